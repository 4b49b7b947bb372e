/*
 * Tests the photo post screen opened with publishType 1. setUp starts StandInServer, logs in
 * through ParentSession, makes ten gallery pictures and removes any saved photo_draft. The first
 * test picks all ten, checks the preview position, drags the third picture to the front and
 * publishes. It then matches each uploaded body byte for byte against the expected order and
 * follows the post to the home feed and the all-photos screen. The second test leaves a
 * half-written post, reopens the screen, accepts the restore dialog and checks the grid and the
 * stored draft.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce;

import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.AllPhotosActivity;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.PublishPhotoTypeActivity;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.SelectPhotoPreviewActivity;
import com.fenlelia.ikindergarten.view.newmessage.ParentSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A photo post: pictures picked, previewed, reordered by drag, uploaded to OSS in order and released; the draft. */
@RunWith(RobolectricTestRunner.class)
public class PublishPhotoJobTest {

    private StandInServer server;
    /**
     * File paths of the gallery pictures in gallery order; they are read back with
     * Files.readAllBytes to compare uploads.
     */
    private List<String> photos;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        ParentSession.login();
        photos = ParentSession.gallery(false, 10);
        // SPUtils outlives a test in this JVM: no draft of another test.
        SPUtils.remove(RuntimeEnvironment.getApplication(), "photo_draft");
    }

    /**
     * Builds a new controller on each call. It is returned rather than the activity so the draft
     * test can drive pause, stop and destroy.
     */
    private ActivityController<PublishPhotoTypeActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishPhotoTypeActivity.class).putExtra("publishType", 1);
        return Robolectric.buildActivity(PublishPhotoTypeActivity.class, intent).setup();
    }

    /**
     * The image view inside the grid row at that position, found through ParentSession.row.
     */
    private static View cell(RecyclerView grid, int position) {
        return ParentSession.row(grid, position).findViewById(R.id.img_small);
    }

    /** A long press on a picture, then the finger moves onto another picture and lifts. */
    private static void drag(RecyclerView grid, int from, int to) {
        View source = cell(grid, from);
        View target = cell(grid, to);
        float x = ((View) source.getParent()).getLeft() + source.getWidth() / 2f;
        float y = ((View) source.getParent()).getTop() + source.getHeight() / 2f;
        float toX = ((View) target.getParent()).getLeft() + target.getWidth() / 2f;
        float toY = ((View) target.getParent()).getTop() + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        source.performLongClick();
        for (int i = 1; i <= 20; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + (toX - x) * i / 20, y + (toY - y) * i / 20, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photosPickedReorderedUploadedInOrderAndReleased() throws Exception {
        Activity publish = open().get();
        publish.findViewById(R.id.iv_add_photo).performClick();
        ParentSession.pick(publish, 10);
        RecyclerView grid = publish.findViewById(R.id.rv_photos);
        // Ten picked pictures give 11 items, one more than the pictures.
        assertEquals(11, grid.getAdapter().getItemCount());

        // Position 1 is the second picture, so the preview receives position 1 and shows "2/10".
        cell(grid, 1).performClick();
        Intent preview = AppHost.awaitStart(SelectPhotoPreviewActivity.class, 5000);
        assertEquals(1, preview.getIntExtra("position", -1));
        assertTrue(AppHost.screenText(AppHost.launch(preview)).contains("2/10"));

        // Dragging index 2 to 0 moves the third picture to the front; the expected order below is
        // built the same way, for example p2, p0, p1, p3 and so on.
        drag(grid, 2, 0);
        type(publish, R.id.edt_content, "秋游的照片");
        click(publish, R.id.rl_customview);
        // The long timeout of 20000 ms covers ten uploads plus the release request.
        assertTrue(awaitToast("发布成功", 20000));

        StandInServer.Request release = server.requests("class/circle/release").get(0);
        assertEquals("1", release.param("img_type"));
        assertEquals("秋游的照片", release.param("title"));
        // img_url is comma-separated. Each URL's path without its leading slash keys the server
        // request whose body holds those bytes, which must equal the local file at the same place
        // in the expected order.
        List<String> urls = Arrays.asList(release.param("img_url").split(","));
        List<String> order = new ArrayList<>(photos);
        order.add(0, order.remove(2));
        assertEquals(10, urls.size());
        for (int i = 0; i < 10; i++) {
            byte[] uploaded = server.requests(Uri.parse(urls.get(i)).getPath().substring(1)).get(0).body;
            assertArrayEquals(Files.readAllBytes(Paths.get(order.get(i))), uploaded);
        }

        // the home feed shows the post first; its photos all open in order
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Laid out at full height, as in the class-circle test, so that position 0 has a view
        // holder.
        RecyclerView feed = main.findViewById(R.id.rc_classcircle);
        assertTrue(runUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0, 10000));
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        feed.layout(0, 0, 1080, feed.getMeasuredHeight());
        View post = feed.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("秋游的照片", ((TextView) post.findViewById(R.id.tv_content)).getText().toString());
        TextView all = post.findViewById(R.id.tv_all_photos);
        assertEquals("查看全部10张", all.getText().toString());
        all.performClick();
        Intent allPhotos = AppHost.awaitStart(AllPhotosActivity.class, 5000);
        // The all-photos screen receives exactly the released URLs, in the released order.
        assertEquals(urls, allPhotos.getStringArrayListExtra("photoUrls"));
        Activity shown = AppHost.launch(allPhotos);
        assertEquals(10, ((RecyclerView) shown.findViewById(R.id.rc_photos)).getAdapter().getItemCount());
        assertTrue(AppHost.screenText(shown).contains("所有图片"));
    }

    @Test
    public void draftKeptOnLeavingAndRestoredOnReturn() {
        ActivityController<PublishPhotoTypeActivity> first = open();
        first.get().findViewById(R.id.iv_add_photo).performClick();
        ParentSession.pick(first.get(), 2);
        type(first.get(), R.id.edt_content, "还没写完");
        // The first screen is taken through its full teardown, during which the draft must be
        // saved.
        first.pause().stop().destroy();

        Activity again = open().get();
        // The reopened screen offers to restore the draft in a dialog, and the typed text is
        // already on screen before it is confirmed. Confirming gives 3 grid items for the two
        // pictures. The stored draft is JSON whose pathList begins with the first gallery path.
        assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertTrue(AppHost.screenText(again).contains("还没写完"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_linear_sure).performClick();
        assertEquals(3, ((RecyclerView) again.findViewById(R.id.rv_photos)).getAdapter().getItemCount());
        assertEquals(photos.get(0), ((List<?>) new com.google.gson.Gson().fromJson(
                SPUtils.getString(again, "photo_draft", ""), java.util.Map.class).get("pathList")).get(0));
    }
}
