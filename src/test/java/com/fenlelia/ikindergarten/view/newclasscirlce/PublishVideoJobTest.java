/*
 * Follows one video post from pick to feed: a gallery video is picked, previewed, captioned and
 * released, then the test checks what StandInServer recorded. The log must hold an upload-auth
 * request whose fileName is a VID_ .mp4 path, an upload whose body equals the picked file's bytes
 * at the path stored for the video, and a release carrying that video's VideoId with img_type 2.
 * Finally the home feed is laid out by hand, and its first row must show the caption and open the
 * uploaded url.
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.PublishVideoTypeActivity;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.VideoPreviewActivity;
import com.fenlelia.ikindergarten.view.newmessage.ParentSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** A video post: picked, compressed, uploaded with the auth the platform gave, released with its video id. */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoJobTest {

    @Test
    public void videoPickedUploadedAndReleased() throws Exception {
        StandInServer server = StandInServer.start();
        ParentSession.login();
        // true seeds videos; the returned path is compared later with both the preview's path and
        // the uploaded bytes.
        List<String> videos = ParentSession.gallery(true, 1);
        Activity publish = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), PublishVideoTypeActivity.class).putExtra("publishType", 2));
        click(publish, R.id.iv_video_cover);
        ParentSession.pick(publish, 1);
        click(publish, R.id.iv_video_play);
        // Playing from the cover opens the preview, whose VideoView must be given the picked file
        // itself.
        Activity preview = AppHost.follow(VideoPreviewActivity.class, 5000);
        assertTrue(AppHost.screenText(preview).contains("视频预览"));
        assertEquals(videos.get(0), shadowOf((VideoView) preview.findViewById(R.id.video_view)).getVideoPath());
        // The caption goes into the publish screen, which remains behind the preview.
        type(publish, R.id.edt_content, "运动会接力赛");
        click(publish, R.id.rl_customview);

        // The long budget leaves time for the auth request, the upload and the release to finish
        // before the success toast; success also finishes the screen.
        assertTrue(awaitToast("发布成功", 15000));
        assertTrue(publish.isFinishing());
        StandInServer.Request auth = server.requests("get/oss/video/acs").get(0);
        // Only the shape of the file name is checked: any path ending in VID_ and something, then
        // .mp4.
        assertTrue(auth.param("fileName").matches(".*/VID_.*\\.mp4"));
        JsonObject video = server.store.list("videos").get(0).getAsJsonObject();
        // The store's video record names the path the upload was sent to, and the bytes received
        // there must equal the gallery file exactly.
        assertArrayEquals(Files.readAllBytes(Paths.get(videos.get(0))), server.requests(video.get("path").getAsString()).get(0).body);
        StandInServer.Request release = server.requests("class/circle/release").get(0);
        // The release links the post to the video by the VideoId the store gave it.
        assertEquals(video.get("VideoId").getAsString(), release.param("video_id"));
        assertEquals("2", release.param("img_type"));
        JsonArray posts = server.store.list("class_circles");
        // The new post is taken as the last entry of the stored list.
        JsonObject post = posts.get(posts.size() - 1).getAsJsonObject();
        assertEquals("运动会接力赛", post.get("title").getAsString());
        // video_url must be the server's base url followed by the upload path.
        assertEquals(server.url() + video.get("path").getAsString(), post.get("video_url").getAsString());

        // the home feed shows the post first; its video plays from where it was uploaded
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView feed = main.findViewById(R.id.rc_classcircle);
        assertTrue(runUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0, 10000));
        // A 1080 px wide pass with unbounded height, then a layout at the measured height, creates
        // row holders; without it findViewHolderForAdapterPosition(0) finds nothing.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        feed.layout(0, 0, 1080, feed.getMeasuredHeight());
        View row = feed.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("运动会接力赛", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        row.findViewById(R.id.rl_video).performClick();
        // Tapping the row's video area must start the preview with the stored video_url as
        // videoPath.
        assertEquals(post.get("video_url").getAsString(), AppHost.awaitStart(VideoPreviewActivity.class, 5000).getStringExtra("videoPath"));
    }
}
