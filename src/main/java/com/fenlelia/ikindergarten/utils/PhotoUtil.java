package com.fenlelia.ikindergarten.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenlelia.ikindergarten.global.Global;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo before it is shown or uploaded.
 */
public class PhotoUtil {

    /**
     * Longest side of the compressed picture, in pixels.
     */
    private static final int MAX_SIDE = 800;

    /**
     * Scales the photo at path down to at most MAX_SIDE pixels a side, saves it as a JPEG in the
     * app's cache and returns the new file's path (the original path when it can't be decoded).
     */
    public static String onPhotoFromCamera(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File out = new File(Global.getInstance().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return out.getAbsolutePath();
    }
}
