/*
 * Checks that the publish screens refuse three kinds of post: a photo or video post with nothing
 * in it, a pick of more pictures than the grid accepts, and a release after the stored class 101
 * has been renumbered. Each test starts a StandInServer, logs the parent in through ParentSession
 * and clears both saved drafts. The assertions then read the server's request log and store to
 * show what did or did not reach it.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce;

import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.PublishPhotoTypeActivity;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.PublishVideoTypeActivity;
import com.fenlelia.ikindergarten.view.newmessage.ParentSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Publishing's rules: an empty post, the 50-picture limit, a post the platform refuses. */
@RunWith(RobolectricTestRunner.class)
public class PublishRulesTest {

    /**
     * Kept so the tests can read the request log and store of the server started for them.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        ParentSession.login();
        // Both draft keys are removed so each screen opens without content left by an earlier
        // test, which the empty-post test depends on.
        SPUtils.remove(RuntimeEnvironment.getApplication(), "photo_draft");
        SPUtils.remove(RuntimeEnvironment.getApplication(), "video_draft");
    }

    /**
     * Launches a publish screen with the publishType extra; the tests pair 1 with the photo screen
     * and 2 with the video screen.
     */
    private static Activity open(Class<? extends Activity> screen, int publishType) {
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("publishType", publishType));
    }

    @Test
    public void emptyPostsAreNotSent() {
        // R.id.rl_customview is the control these tests tap to send; with no text or media the
        // screen itself must refuse with the add-content toast.
        click(open(PublishPhotoTypeActivity.class, 1), R.id.rl_customview);
        assertTrue(awaitToast("请添加内容", 5000));
        click(open(PublishVideoTypeActivity.class, 2), R.id.rl_customview);
        assertTrue(awaitToast("请添加内容", 5000));
        // The condition never holds, so this waits the whole 300 ms and gives any late request
        // time to arrive before the log is checked.
        runUntil(() -> false, 300);
        // Neither the video upload auth nor the release may have been requested.
        assertTrue(server.requests("get/oss/video/acs").isEmpty());
        assertTrue(server.requests("class/circle/release").isEmpty());
    }

    @Test
    public void fiftyPicturesAtMostThenNoMoreToAdd() throws Exception {
        // Seeds 51 pictures, one more than the limit; false picks pictures where the video test
        // passes true.
        ParentSession.gallery(false, 51);
        Activity publish = open(PublishPhotoTypeActivity.class, 1);
        publish.findViewById(R.id.iv_add_photo).performClick();
        // Picking all 51 shows the limit toast, and the grid must still hold exactly 50, so only
        // the extra picture is dropped rather than the whole pick.
        ParentSession.pick(publish, 51);
        assertTrue(awaitToast("最多只能选择50个", 5000));
        RecyclerView grid = publish.findViewById(R.id.rv_photos);
        assertEquals(50, grid.getAdapter().getItemCount());
    }

    @Test
    public void aRefusedPostStaysOnTheScreenAndIsNotStored() throws Exception {
        ParentSession.gallery(false, 1);
        // Counted before publishing so the last assertion can show that nothing was added.
        int posts = server.store.list("class_circles").size();
        // Renumbering class 101 to 199 leaves no class 101 in the store, and the release is
        // expected to fail with the choose-a-class toast.
        server.store.find("classes", "id", "101").addProperty("id", 199);
        Activity publish = open(PublishPhotoTypeActivity.class, 1);
        publish.findViewById(R.id.iv_add_photo).performClick();
        ParentSession.pick(publish, 1);
        click(publish, R.id.rl_customview);
        assertTrue(awaitToast("请先选择班级", 20000));
        // A refused post must leave the screen open, with the stored post count unchanged.
        assertFalse(publish.isFinishing());
        assertEquals(posts, server.store.list("class_circles").size());
    }
}
