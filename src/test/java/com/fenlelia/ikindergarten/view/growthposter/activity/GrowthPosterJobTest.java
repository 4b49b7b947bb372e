/*
 * Walks the growth poster screen from load to share: the template list, school name and QR code,
 * switching template, placing a gallery photo through the crop screen, saving to the album and a
 * share attempt. setUp logs in, grants storage read and write permissions and waits for the two
 * templates before any check runs. Activity results are answered by hand: each started intent is
 * taken from the shadow and answered with receiveResult, in the order the screen starts them.
 */
package com.fenlelia.ikindergarten.view.growthposter.activity;

import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.newhome.ParentLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The growth poster: templates, a photo set, the QR code, saved to the album and shared. */
@RunWith(RobolectricTestRunner.class)
public class GrowthPosterJobTest {

    private StandInServer server;
    private Activity poster;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        ParentLogin.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        poster = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), GrowthPosterActivity.class));
        // Two adapter items show the template reply has been bound, with the first template's
        // title on screen.
        assertTrue(runUntil(() -> ((RecyclerView) poster.findViewById(R.id.rcv_templates)).getAdapter().getItemCount() == 2, 10000));
    }

    private String text(int id) {
        return ((TextView) poster.findViewById(id)).getText().toString();
    }

    @Test
    public void templatePhotoQrCodeSaveAndShare() throws Exception {
        assertEquals("春日成长", text(R.id.title_text));
        assertEquals("阳光幼儿园", text(R.id.tv_school_name));
        // The poster request must carry the logged-in child's id.
        assertEquals("501", server.requests("v1/play/bill/parent").get(0).param("student_id"));
        assertTrue(runUntil(() -> ((ImageView) poster.findViewById(R.id.img_qr_code)).getDrawable() != null, 5000));

        RecyclerView templates = poster.findViewById(R.id.rcv_templates);
        // The list has no real layout under the test runtime. It is measured and laid out at 3000
        // by 400 so view holders exist; without this, findViewHolderForAdapterPosition(1) returns
        // null.
        templates.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        templates.layout(0, 0, 3000, 400);
        templates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_poster_thumb).performClick();
        assertEquals("毕业季", text(R.id.title_text));

        // a photo picked from the gallery goes through the crop screen onto the poster
        poster.findViewById(R.id.img_growth_poster_content).performClick();
        // The photo choice is looked up in the root view of the newest window.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        windows.get(windows.size() - 1).findViewById(R.id.btn_photo).performClick();
        Intent pick = shadowOf(poster).getNextStartedActivityForResult().intent;
        // The gallery is reached through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        // A 300 by 400 JPEG in external storage serves as the picked image.
        File photo = new File(Environment.getExternalStorageDirectory(), "baby.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(poster).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The pick result makes the screen start the crop screen with clip type 2 and the picked
        // URI as its data. The crop result's data is the image placed on the poster.
        Intent crop = shadowOf(poster).getNextStartedActivityForResult().intent;
        assertEquals("com.fenlelia.ikindergarten.view.mine.activity.ClipImageActivity", crop.getComponent().getClassName());
        assertEquals(2, crop.getIntExtra("clipType", 0));
        assertEquals(Uri.fromFile(photo), crop.getData());
        shadowOf(poster).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(runUntil(() -> ((ImageView) poster.findViewById(R.id.img_growth_poster_content)).getDrawable() != null, 5000));

        poster.findViewById(R.id.tv_custom).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_save_album).performClick();
        assertTrue(awaitToast("保存成功", 5000));
        // Saving inserts into the external images table, and the first recorded insert shows its
        // target.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(poster.getContentResolver()).getInsertStatements().get(0).getUri());

        share.findViewById(R.id.tv_wechat_friends).performClick();
        // Sharing to friends must end in the failure toast here.
        assertTrue(awaitToast("分享失败", 5000));
    }
}
