/*
 * Drives the cloud album as a logged-in parent under Robolectric, against the server that
 * StandInServer.start() runs. The tests read that server's request log and edit its store. Each
 * test first calls openAlbum, which waits for the growth tab's album counter and then taps it. The
 * photo test checks grouping by month, the request for the next page and the intent sent to the
 * image pager. The video test checks the player's URL and that it leaves its normal state. The
 * failure test edits server data so that later loads fail.
 */
package com.fenlelia.ikindergarten.view.growthtime;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.follow;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.view.growthtime.Growth.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.classcircle.activity.ImagePagerActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.CloudAlbumActivity;
import com.fenlelia.ikindergarten.view.growthtime.fragment.CloudAlbumPhotosFragment;
import com.fenlelia.ikindergarten.view.growthtime.fragment.CloudAlbumVideoFragment;
import com.fenlelia.ikindergarten.view.growthtime.fragment.GrowthTimeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/** The cloud album opened from the growth tab: photos by month with their pages, a photo opened, a video played. */
@RunWith(RobolectricTestRunner.class)
public class CloudAlbumJobTest {

    /**
     * Started again before each test; the tests assert on its recorded requests and change its
     * store to make later calls fail.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    /**
     * The album counter must read 21 before the tap, so the tap comes after the tab's data has
     * arrived; follow returns the CloudAlbumActivity that the tap starts, within WAIT.
     */
    private Activity openAlbum() {
        View tab = Growth.tab(Growth.growthTab(), GrowthTimeFragment.class);
        assertTrue(runUntil(() -> "21".equals(((TextView) tab.findViewById(R.id.tv_album)).getText().toString()), WAIT));
        tab.findViewById(R.id.ll_album).performClick();
        return follow(CloudAlbumActivity.class, WAIT);
    }

    @Test
    public void photosPageByMonthAndOpenInThePager() {
        Activity album = openAlbum();
        RecyclerView months = Growth.tab(album, CloudAlbumPhotosFragment.class).findViewById(R.id.rc_album);
        assertTrue(runUntil(() -> months.getAdapter().getItemCount() == 6, WAIT));
        View september = months.findViewHolderForAdapterPosition(2).itemView;
        RecyclerView photos = september.findViewById(R.id.rc_month_items);
        // September holds 13 photos in all, but its first page shows only 12, so the count text
        // and the adapter size differ by one until the next page is fetched.
        assertEquals("2026-09 共13张 12", text(september, R.id.tv_month) + " " + text(september, R.id.tv_count) + " " + photos.getAdapter().getItemCount());

        september.findViewById(R.id.tv_more).performClick();
        // After the tap on more, the month must hold all 13 photos, and the first paging request
        // must ask for page 2, the page after the 12 already shown.
        assertTrue(runUntil(() -> ((RecyclerView) months.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.rc_month_items)).getAdapter().getItemCount() == 13, WAIT));
        assertEquals("2", server.requests("v1/time/group/album/paging").get(0).param("page"));

        // Tapping the second photo of the first month must send the pager position 1 and the full
        // URL list, whose entry 1 is that photo's file on the server.
        RecyclerView shown = months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rc_month_items);
        shown.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_photo).performClick();
        Intent pager = awaitStart(ImagePagerActivity.class, WAIT);
        assertEquals(1, pager.getIntExtra("position", -1));
        assertEquals(server.url() + "files/album/p2.png", pager.getStringArrayListExtra("imgurls").get(1));
        AppHost.launch(pager);
    }

    @Test
    public void videoTabPlaysAVideo() {
        Activity album = openAlbum();
        ((TabLayout) album.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView months = Growth.tab(album, CloudAlbumVideoFragment.class).findViewById(R.id.rc_album);
        assertTrue(runUntil(() -> months.getAdapter().getItemCount() == 1, WAIT));
        View june = months.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2026-06 共1个视频", text(june, R.id.tv_month) + " " + text(june, R.id.tv_count));

        JCVideoPlayer player = ((RecyclerView) june.findViewById(R.id.rc_month_items))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_player);
        assertEquals(server.url() + "files/album/v1.mp4", player.url);
        player.startButton.performClick();
        // Starting playback may open a dialog first; if it is showing, its positive button is
        // pressed so playback goes on, otherwise the test goes straight to the state check.
        AlertDialog mobileData = ShadowAlertDialog.getLatestAlertDialog();
        if (mobileData != null && mobileData.isShowing()) {
            mobileData.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Any state other than CURRENT_STATE_NORMAL counts as playback having begun.
        assertTrue(runUntil(() -> player.currentState != JCVideoPlayer.CURRENT_STATE_NORMAL, WAIT));
    }

    @Test
    public void failedAlbumLoadsTellTheUser() {
        Activity album = openAlbum();
        RecyclerView months = Growth.tab(album, CloudAlbumPhotosFragment.class).findViewById(R.id.rc_album);
        assertTrue(runUntil(() -> months.getAdapter().getItemCount() == 6, WAIT));
        // An empty parent_phone makes the next page request end in the toast 无权查看该幼儿; removing
        // parents then makes the pull-down refresh end in 请检查网络重试.
        server.store.find("students", "id", "501").addProperty("parent_phone", "");
        months.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_more).performClick();
        assertTrue(awaitToast("无权查看该幼儿", WAIT));
        server.store.data.remove("parents");
        Growth.pullDown(Growth.tab(album, CloudAlbumPhotosFragment.class).findViewById(R.id.smartlayout));
        assertTrue(awaitToast("请检查网络重试", WAIT));
        // The failed refresh must leave the six months already shown in place.
        assertEquals(6, months.getAdapter().getItemCount());
    }

    /**
     * Throws a NullPointerException if no view has that id, and a ClassCastException if the view
     * is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
