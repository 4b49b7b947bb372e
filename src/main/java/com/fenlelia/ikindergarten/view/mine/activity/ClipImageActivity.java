/*
 * Loads the picture named by the intent's data Uri, cuts it according to clipType and previews the
 * cut. On confirm it writes the cut as a JPEG in the app cache and returns that file's Uri as the
 * result data. initData does the loading and cutting and keeps the cut in clipBitmap, which
 * saveClip reads later. If loading fails, initData finishes the screen, so saveClip is reached
 * only after a successful load.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 裁剪图片：读入 intent data 的图片，预览裁剪结果，确定后把裁剪后的图片文件以 data Uri 返回。
 * clipType 1 (default, head pictures) cuts the centred square; clipType 2 (poster photos) keeps the
 * whole picture.
 */
public class ClipImageActivity extends CommonActivity {

    ImageView ivClipPreview;
    Button btnClipCancel;
    Button btnClipSure;

    // longest side of the picture that is kept
    private static final int MAX_SIDE = 1080;

    /**
     * Set once in initData and read by saveClip; with clipType 2 it is the loaded bitmap itself.
     */
    private Bitmap clipBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clip_image;
    }

    @Override
    protected void initView() {
        setTitleText("裁剪图片");
        setTitleBack();
    }

    @Override
    protected void initData() {
        Uri uri = getIntent().getData();
        int clipType = getIntent().getIntExtra("clipType", 1);
        Bitmap source = loadBitmap(uri);
        if (source == null) {
            ToastUtil.getInstance().showToast("图片加载失败");
            finish();
            return;
        }
        // Any clipType other than 2, including an absent extra, takes the square cut.
        if (clipType == 2) {
            clipBitmap = source;
        } else {
            int side = Math.min(source.getWidth(), source.getHeight());
            // Centres a square on the shorter side: 2000 by 1500 gives side 1500, an x offset of
            // (2000 − 1500) / 2 = 250 and a y offset of 0.
            clipBitmap = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        }
        ivClipPreview.setImageBitmap(clipBitmap);
    }

    /**
     * Reads the picture of a file or content Uri, scaled down so that its longest side stays near
     * MAX_SIDE. Null when it cannot be read.
     */
    private Bitmap loadBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The size-only pass consumes this stream, so the picture is opened a second time for
            // the real decode.
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Doubles sample while the halved longest side stays at least MAX_SIDE. For 4000 by
            // 3000, 4000/2 = 2000 ≥ 1080 gives sample 2, then 4000/4 = 1000 < 1080 stops the loop,
            // so the bitmap is 2000 by 1500.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            LogUtils.e("裁剪图片", "loadBitmap " + e.getMessage());
            return null;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clip_cancel:
                finish();
                break;
            case R.id.btn_clip_sure:
                saveClip();
                break;
        }
    }

    /**
     * Writes the cut picture as JPEG into the cache directory and returns its file Uri.
     */
    private void saveClip() {
        // The timestamp gives each save a new file name in the cache directory.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 90. If writing fails, the catch shows a toast and keeps the screen
            // open, so the user can confirm again.
            clipBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            LogUtils.e("裁剪图片", "saveClip " + e.getMessage());
            ToastUtil.getInstance().showToast("图片保存失败");
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.fromFile(file));
        setResult(RESULT_OK, intent);
        finish();
    }
}
