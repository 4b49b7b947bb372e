/*
 * Opens MainActivity with a ParentSession login, waits for the home feed, and uses the share
 * button to reach PublishHomePageActivity. Before any screen loads, one like is added to post 706
 * in the server's store. After the class/circle/count request, the chooser then shows 2 posts and
 * 1 like. The video choice starts PublishVideoTypeActivity with publishType 2 and finishes the
 * chooser. Reopening the chooser and taking the photo choice starts PublishPhotoTypeActivity with
 * publishType 1.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.PublishHomePageActivity;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.PublishPhotoTypeActivity;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.PublishVideoTypeActivity;
import com.fenlelia.ikindergarten.view.newmessage.ParentSession;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The publish chooser opened from the home feed: the parent's post and like counts, and the photo and video choices. */
@RunWith(RobolectricTestRunner.class)
public class PublishHomePageJobTest {

    @Test
    public void countsShownAndEachChoiceOpensItsScreen() throws Exception {
        StandInServer server = StandInServer.start();
        ParentSession.login();
        // The like is added before MainActivity launches, so the count request already sees it.
        JsonObject like = new JsonObject();
        like.addProperty("account_id", 402);
        like.addProperty("account_name", "赵静");
        server.store.find("class_circles", "id", "706").getAsJsonArray("data_zan").add(like);

        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView feed = main.findViewById(R.id.rc_classcircle);
        assertTrue(runUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0, 10000));
        click(main, R.id.img_share_now);
        Activity chooser = AppHost.follow(PublishHomePageActivity.class, 5000);
        // A recorded request does not mean its response has been applied. runUntil with a
        // condition that never holds just keeps the loop running for 200 ms so the labels can
        // update; its false result is ignored.
        assertTrue(runUntil(() -> !server.requests("class/circle/count").isEmpty(), 5000));
        runUntil(() -> false, 200);
        // Non-breaking spaces are turned into plain ones, so the check passes whichever kind of
        // space the label uses.
        assertEquals("累计发布动态  2  条", ((TextView) chooser.findViewById(R.id.tv_hub)).getText().toString().replace('\u00a0', ' '));
        assertEquals("收获点赞  1  个", ((TextView) chooser.findViewById(R.id.tv_hub_zan)).getText().toString().replace('\u00a0', ' '));

        click(chooser, R.id.tv_video);
        assertEquals(2, awaitStart(PublishVideoTypeActivity.class, 5000).getIntExtra("publishType", 0));
        // The chooser finishes after a choice, so the photo path needs the share button clicked
        // again.
        assertTrue(chooser.isFinishing());
        click(main, R.id.img_share_now);
        click(AppHost.follow(PublishHomePageActivity.class, 5000), R.id.tv_photo);
        assertEquals(1, awaitStart(PublishPhotoTypeActivity.class, 5000).getIntExtra("publishType", 0));
    }
}
