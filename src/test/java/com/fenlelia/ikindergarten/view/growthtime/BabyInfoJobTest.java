/*
 * Opens the child's profile by clicking the name on the growth tab, then checks its fields, edits
 * made through the pickers, the head photo upload and the failure toasts. Each picker choice is
 * expected to be saved at once: the tests read the student record in the store right after the
 * screen shows the new value. openProfile waits for the tab to show the child before clicking, and
 * each test waits again for the profile itself to load. text() reads a TextView from either an
 * activity or a view.
 */
package com.fenlelia.ikindergarten.view.growthtime;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.follow;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.view.growthtime.Growth.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.growthtime.activity.BabyInfoActivity;
import com.fenlelia.ikindergarten.view.growthtime.fragment.GrowthTimeFragment;
import com.fenlelia.ikindergarten.view.mine.activity.ChangeChildActivity;
import com.fenlelia.ikindergarten.view.mine.activity.ClipImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The child's profile opened from the growth tab: shown, edited through the pickers, the child switch. */
@RunWith(RobolectricTestRunner.class)
public class BabyInfoJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    /**
     * Waiting for the name first means the tab's data has loaded before the click.
     */
    private Activity openProfile() {
        View tab = Growth.tab(Growth.growthTab(), GrowthTimeFragment.class);
        assertTrue(runUntil(() -> "李小明".equals(text(tab, R.id.tv_baby_name)), WAIT));
        tab.findViewById(R.id.tv_baby_name).performClick();
        return follow(BabyInfoActivity.class, WAIT);
    }

    @Test
    public void profileIsShownEditedThroughThePickersAndSaved() {
        Activity info = openProfile();
        assertTrue(runUntil(() -> "李小明".equals(text(info, R.id.tv_baby_name)), WAIT));
        // One joined string checks five fields at once; the expected order follows the
        // concatenation.
        assertEquals("男 2021-03-15 爸爸 阳光幼儿园 小一班", text(info, R.id.tv_baby_sex) + " " + text(info, R.id.tv_baby_birthday) + " "
                + text(info, R.id.tv_relationship) + " " + text(info, R.id.tv_school_name) + " " + text(info, R.id.tv_class_name));

        click(info, R.id.tv_baby_sex);
        // pick(2) takes the second option. For sex it gives 女 and for relationship 妈妈, and both
        // are stored as 2.
        Growth.pick(2);
        assertTrue(runUntil(() -> "女".equals(text(info, R.id.tv_baby_sex)), WAIT));
        click(info, R.id.tv_relationship);
        Growth.pick(2);
        assertTrue(runUntil(() -> "妈妈".equals(text(info, R.id.tv_relationship)), WAIT));
        click(info, R.id.tv_baby_birthday);
        // The three-argument pick sets year, month and day, and the display pads month and day to
        // two digits.
        Growth.pick(2021, 5, 20);
        assertTrue(runUntil(() -> "2021-05-20".equals(text(info, R.id.tv_baby_birthday)), WAIT));

        com.google.gson.JsonObject child = server.store.find("students", "id", "501");
        // sex and relationship print through toString, so the numbers print bare; birth is read as
        // a string.
        assertEquals("2 2 2021-05-20", child.get("sex") + " " + child.get("relationship") + " " + child.get("birth").getAsString());
        click(info, R.id.img_babyinfo_switch);
        // The switch button only has to start the child switch screen.
        awaitStart(ChangeChildActivity.class, WAIT);
    }

    @Test
    public void headPhotoPickedCroppedUploadedAndShownAgain() throws Exception {
        Activity info = openProfile();
        assertTrue(runUntil(() -> "李小明".equals(text(info, R.id.tv_baby_name)), WAIT));
        // Read permission is granted before the header click so the gallery choice can proceed.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info, R.id.img_baby_header);
        // The photo choice appears in a popup window, found as the application's latest one.
        shadowOf(info.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_photo).performClick();
        Intent gallery = AppHost.nextStarted();
        // A 120 by 80 PNG in a temp file is returned as the gallery pick.
        File photo = File.createTempFile("head", ".png");
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", photo);
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = awaitStart(ClipImageActivity.class, WAIT);
        Activity clip = AppHost.launch(crop);
        click(clip, R.id.btn_clip_sure);
        // The crop screen's own result code and intent are handed back to the profile, as the
        // system would do.
        shadowOf(info).receiveResult(crop, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        // The null check comes first because the head address can still be unset while the upload
        // runs.
        assertTrue(runUntil(() -> UserManager.getInstance().getStudentHeadUrl() != null
                && UserManager.getInstance().getStudentHeadUrl().contains("heads/s501"), WAIT));
        assertEquals("2", server.requests("uploadheadimg").get(0).param("flag"));

        // shown again: the profile reads the stored photo back
        info.finish();
        // A fresh profile screen makes the second student-info request, and the stored img_url
        // must equal the head address UserManager holds.
        AppHost.launch(new Intent(info, BabyInfoActivity.class));
        assertTrue(runUntil(() -> server.requests("v1/student/info").size() == 2, WAIT));
        assertEquals(UserManager.getInstance().getStudentHeadUrl(), server.store.find("students", "id", "501").get("img_url").getAsString());
    }

    @Test
    public void failedSavesTellTheUser() {
        Activity info = openProfile();
        assertTrue(runUntil(() -> "李小明".equals(text(info, R.id.tv_baby_name)), WAIT));
        // An empty parent phone on the record makes the server refuse the edit with the
        // no-permission toast.
        server.store.find("students", "id", "501").addProperty("parent_phone", "");
        click(info, R.id.tv_baby_sex);
        Growth.pick(2);
        assertTrue(awaitToast("无权修改该幼儿", WAIT));
        // Removing the students list makes the next save fail, which the screen reports with the
        // network toast.
        server.store.data.remove("students");
        click(info, R.id.tv_relationship);
        Growth.pick(2);
        assertTrue(awaitToast("请检查网络重试", WAIT));
        // After both failures the screen still shows the original sex and relationship, so a
        // choice whose save failed is not kept on screen.
        assertEquals("男 爸爸", text(info, R.id.tv_baby_sex) + " " + text(info, R.id.tv_relationship));
    }

    static String text(Object root, int id) {
        // Activity and View both declare findViewById but share no type for it, so the root is
        // cast by kind; any other object fails the View cast.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
