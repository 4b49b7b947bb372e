/*
 * Turns a picture into the text of the QR code it contains and finishes with that text as the
 * activity result. The picture arrives either as the launching intent's data, handled at startup,
 * or from the image picker started by the pick button, handled in onActivityResult; both paths
 * meet in decodeImage. loadBitmap decodes the picture at a power-of-two sample size, decodeQrCode
 * runs the ZXing QR reader over its pixels, and decodeImage packs the outcome and closes the
 * screen.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫描二维码：读取一张二维码图片（相册选择的，或随 intent data 传入的）并解码。
 * The result goes back as the extras "result_type" (1 decoded, 2 not decoded) and "result_string"
 * (the text of the code).
 */
public class ScanCodeActivity extends CommonActivity {

    Button btnPickQrImage;

    /**
     * Request code that onActivityResult matches to recognise the picker's reply.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = 2;
    // longest side the picture is scaled down to before decoding
    private static final int MAX_SIDE = 1024;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void initView() {
        setTitleText("扫一扫");
        setTitleBack();
    }

    @Override
    protected void initData() {
        Uri imageUri = getIntent().getData();
        // Without intent data the screen stays open and waits for the user to pick an image.
        if (imageUri != null) {
            decodeImage(imageUri);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pick_qr_image:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICK_IMAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a reply without a Uri leaves the screen open, so the user can pick
        // again.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            decodeImage(data.getData());
        }
    }

    /**
     * Decodes the QR code in the picture at uri and finishes with the result.
     */
    private void decodeImage(Uri uri) {
        Intent result = new Intent();
        String text = decodeQrCode(loadBitmap(uri));
        if (text != null) {
            result.putExtra(RESULT_TYPE, RESULT_SUCCESS);
            result.putExtra(RESULT_STRING, text);
        } else {
            result.putExtra(RESULT_TYPE, RESULT_FAILED);
            result.putExtra(RESULT_STRING, "");
        }
        // The result code is RESULT_OK even when nothing was decoded, so callers must read
        // result_type to tell success (1) from failure (2); a failure carries an empty
        // result_string.
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * The text of the QR code in bitmap, or null when there is none.
     */
    private String decodeQrCode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, filled row by row with a stride equal to the width; for example,
        // 2000 by 1500 pixels needs 3,000,000 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes the reader search longer for a code. CHARACTER_SET has it read text
        // bytes as UTF-8 when the code does not name its own encoding.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new QRCodeReader().decode(binaryBitmap, hints).getText();
        } catch (ReaderException e) {
            LogUtils.d("扫描二维码", "no code: " + e);
            return null;
        }
    }

    /**
     * Reads the picture of a file or content Uri, scaled down to about MAX_SIDE. Null when it cannot
     * be read.
     */
    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The first pass, with inJustDecodeBounds set, reads only the picture's size. It
            // consumes the stream, so a second stream is opened for the real decode.
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Doubles sample while halving again would still leave the longest side at least
            // MAX_SIDE. For 4000 by 3000: 4000/2 = 2000 ≥ 1024, so sample becomes 2; then 4000/4 =
            // 1000 < 1024 stops the loop, and the bitmap is decoded at 2000 by 1500.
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
            LogUtils.e("扫描二维码", "loadBitmap " + e.getMessage());
            return null;
        }
    }
}
