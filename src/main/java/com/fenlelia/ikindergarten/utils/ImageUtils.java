package com.fenlelia.ikindergarten.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses a photo file in place before upload. Runs on the caller's thread.
 */
public class ImageUtils {

    /**
     * Longest side of the compressed picture, in pixels.
     */
    private static final int MAX_SIDE = 1080;

    /**
     * Rewrites the file as a JPEG of at most MAX_SIDE pixels a side, then calls the listener. A file
     * that can't be decoded or rewritten is left as it is, and the listener is still called.
     */
    public static void compressImage(File file, OnBitmapCompressListener listener) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap != null) {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            } catch (IOException e) {
                LogUtils.e("ImageUtils", "compress " + file + ": " + e.getMessage());
            } finally {
                bitmap.recycle();
            }
        }
        listener.onBitmapCompressSuccess();
    }

    public interface OnBitmapCompressListener {
        void onBitmapCompressSuccess();
    }
}
