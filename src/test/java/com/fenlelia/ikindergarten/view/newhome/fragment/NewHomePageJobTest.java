package com.fenlelia.ikindergarten.view.newhome.fragment;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.growthposter.activity.GrowthPosterActivity;
import com.fenlelia.ikindergarten.view.newhome.ParentLogin;
import com.fenlelia.ikindergarten.weight.BirthWishGetDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The home tab: page, banner, class-circle feed with paging, like, comment and delete, birthday card. */
@RunWith(RobolectricTestRunner.class)
public class NewHomePageJobTest {

    private StandInServer server;
    private Activity main;
    private RecyclerView feed;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        ParentLogin.login();
    }

    private void openHome() {
        main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        feed = main.findViewById(R.id.rc_classcircle);
        assertTrue(runUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0
                && ((TextView) main.findViewById(R.id.title_school_name)).getText().length() > 0, 10000));
    }

    private View row(int position) {
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        feed.layout(0, 0, 1080, feed.getMeasuredHeight());
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void homeShowsPageBannerMenuAndPagedFeed() {
        openHome();
        assertEquals("阳光幼儿园", ((TextView) main.findViewById(R.id.title_school_name)).getText().toString());
        assertEquals("班级圈·小一班", ((TextView) main.findViewById(R.id.tv_class_name)).getText().toString());
        assertEquals(23, ((RecyclerView) main.findViewById(R.id.rv_menu)).getAdapter().getItemCount());
        assertEquals(10, feed.getAdapter().getItemCount());
        assertEquals("家长开放日回顾", rowText(0));

        // the second page comes with a pull up at the end of the page
        View scroll = main.findViewById(R.id.scrollview);
        scroll.scrollTo(0, 100000);
        View refresh = main.findViewById(R.id.smartlayout);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 380; y >= 0; y -= 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 0, 0));
        assertTrue(runUntil(() -> feed.getAdapter().getItemCount() == 12, 10000));
        assertEquals("2", server.requests("class/circle/list").get(server.requests("class/circle/list").size() - 1).param("page"));

        // a banner poster is recorded and opens its screen
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        awaitStart(GrowthPosterActivity.class, 5000);
        assertTrue(runUntil(() -> !server.requests("v1/poster/record").isEmpty(), 5000));
        assertEquals(1, server.store.data.getAsJsonObject("home_page").getAsJsonArray("posters").get(0).getAsJsonObject().get("clicks").getAsInt());
    }

    @Test
    public void likeCommentAndDeleteOwnPostReachTheStore() {
        openHome();
        // like the first post: the parent's name shows under it and the store keeps it
        row(0).findViewById(R.id.tv_praise).performClick();
        assertTrue(runUntil(() -> "已赞".equals(((TextView) row(0).findViewById(R.id.tv_praise)).getText().toString()), 5000));
        assertEquals("赵静、李华", ((TextView) row(0).findViewById(R.id.tv_praise_names)).getText().toString());
        assertEquals(2, server.store.find("class_circles", "id", "712").getAsJsonArray("data_zan").size());

        // comment on the second post
        row(1).findViewById(R.id.tv_comment).performClick();
        ((TextView) main.findViewById(R.id.circleEt)).setText("真棒");
        main.findViewById(R.id.sendIv).performClick();
        assertTrue(runUntil(() -> server.store.find("class_circles", "id", "711").getAsJsonArray("data_comment").size() == 2, 5000));

        // delete the parent's own post (706, the 7th row): only that row goes
        assertEquals("音乐课学唱新歌", rowText(6));
        assertEquals(View.GONE, row(0).findViewById(R.id.tv_delete).getVisibility());
        row(6).findViewById(R.id.tv_delete).performClick();
        assertTrue(runUntil(() -> feed.getAdapter().getItemCount() == 9, 5000));
        assertNull(server.store.find("class_circles", "id", "706"));
        assertEquals("绘本阅读时间", rowText(5));
        assertEquals("美术课作品展示", rowText(6));
    }

    @Test
    public void birthdayCardShowsOnTheChildsBirthday() {
        JsonObject child = server.store.find("students", "id", "501");
        child.addProperty("birth", "2021-" + new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date()));
        openHome();
        assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() instanceof BirthWishGetDialog, 5000));
        BirthWishGetDialog dialog = (BirthWishGetDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_birth_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyCommentOrAFailedPageSendsOrShowsNothing() {
        openHome();
        row(0).findViewById(R.id.tv_comment).performClick();
        main.findViewById(R.id.sendIv).performClick();
        assertEquals("评论内容不能为空...", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("class/circle/comment").isEmpty());

        // the child left the parent's account: the page and the feed report it on refresh
        server.store.find("students", "id", "501").addProperty("parent_phone", "");
        server.store.list("parents").get(0).getAsJsonObject().addProperty("member_id", 999);
        ((com.scwang.smartrefresh.layout.api.RefreshLayout) main.findViewById(R.id.smartlayout)).autoRefresh();
        assertTrue(AppHost.awaitToast("用户不存在", 5000));
    }
}
