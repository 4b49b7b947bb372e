/*
 * Tests MainActivity's home tab after a parent login: the school and class headers, the menu and
 * banner, the class-circle feed with its second page and teacher-only filter, and like, comment
 * and delete. It also covers each menu entry's launched screen and extras, the birthday dialog and
 * the error toasts. openHome launches the activity and waits for both the feed and the school
 * name, and row() lays the feed out before reading a holder, since holders exist only after a
 * layout pass. Checks compare what the screen shows with the server's request log or store.
 */
package com.fenlelia.ikindergarten.view.newhome.fragment;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.PublishHomePageActivity;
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
    /**
     * main and feed are set by openHome and are valid only after it has run.
     */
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
        // Waits until the feed has rows and the school name is filled, so every test starts with
        // both on screen.
        assertTrue(runUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0
                && ((TextView) main.findViewById(R.id.title_school_name)).getText().length() > 0, 10000));
    }

    private View row(int position) {
        // A 1080 px wide pass with unbounded height lays out the rows so a holder exists for the
        // position asked; it runs on every call because adapter changes need a fresh layout.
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
        // 23 menu entries, matching the 23 routes in the menu test.
        assertEquals(23, ((RecyclerView) main.findViewById(R.id.rv_menu)).getAdapter().getItemCount());
        // The first page holds 10 posts.
        assertEquals(10, feed.getAdapter().getItemCount());
        assertEquals("家长开放日回顾", rowText(0));

        // the second page comes with a pull up at the end of the page
        View scroll = main.findViewById(R.id.scrollview);
        // After scrolling to the bottom, the pull-up gesture is a down at y 400, moves upward, and
        // an up at y 0 at t+500 ms.
        scroll.scrollTo(0, 100000);
        View refresh = main.findViewById(R.id.smartlayout);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        // Twenty moves from y 380 to 0 in 20 px steps, with event times rising from t+20 to t+400.
        for (int y = 380; y >= 0; y -= 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 0, 0));
        // The second page adds 2 posts, for 12 in all, and the last list request must have asked
        // for page 2.
        assertTrue(runUntil(() -> feed.getAdapter().getItemCount() == 12, 10000));
        assertEquals("2", server.requests("class/circle/list").get(server.requests("class/circle/list").size() - 1).param("page"));

        // only the teachers' posts
        main.findViewById(R.id.img_only_teacher).performClick();
        // The filter must send list_type 1, reload to 10 rows, and put the expected text in row 9.
        assertTrue(runUntil(() -> "1".equals(server.requests("class/circle/list").get(server.requests("class/circle/list").size() - 1).param("list_type"))
                && feed.getAdapter().getItemCount() == 10 && rowText(9).equals("今天我们学习了认识颜色"), 10000));

        // publishing starts with the parent's post and like counts
        main.findViewById(R.id.img_share_now).performClick();
        Intent publish = awaitStart(PublishHomePageActivity.class, 5000);
        // The extras carry the parent's post and like counts, 2 and 0; the -1 defaults make a
        // missing extra fail.
        assertEquals(2, publish.getIntExtra("hub", -1));
        assertEquals(0, publish.getIntExtra("hub_zan", -1));

        // a banner poster is recorded and opens its screen
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // The banner's first child is its ViewPager, and two posters are seeded.
        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        awaitStart(GrowthPosterActivity.class, 5000);
        assertTrue(runUntil(() -> !server.requests("v1/poster/record").isEmpty(), 5000));
        // The click must be counted on the first stored poster.
        assertEquals(1, server.store.data.getAsJsonObject("home_page").getAsJsonArray("posters").get(0).getAsJsonObject().get("clicks").getAsInt());
    }

    @Test
    public void likeCommentAndDeleteOwnPostReachTheStore() {
        openHome();
        // like the first post: the parent's name shows under it and the store keeps it
        row(0).findViewById(R.id.tv_praise).performClick();
        // The label switches to the liked text, and the names line gains the parent's name; stored
        // post 712 then holds two likes.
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
        // The delete control is hidden on post 712 in row 0 and shown on the parent's own post
        // 706.
        assertEquals(View.GONE, row(0).findViewById(R.id.tv_delete).getVisibility());
        row(6).findViewById(R.id.tv_delete).performClick();
        // Deleting leaves 9 rows and removes 706 from the store; rows 5 and 6 show that its
        // neighbours close up.
        assertTrue(runUntil(() -> feed.getAdapter().getItemCount() == 9, 5000));
        assertNull(server.store.find("class_circles", "id", "706"));
        assertEquals("绘本阅读时间", rowText(5));
        assertEquals("美术课作品展示", rowText(6));
    }

    @Test
    public void eachMenuCodeOpensItsScreenWithItsExtras() {
        // Storage permissions are granted before any menu entry is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openHome();
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        // A 30000 px width gives every menu item a holder in one layout pass, so the loop reaches
        // positions 0 to 22 without scrolling.
        menu.measure(View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 30000, 600);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // code, screen, extras (name=value ...), in the seed's menu order
        String[][] routes = {
                {"11", "home.activity.NoticeListActivity", "noticeType=4"},
                {"30", "home.activity.NoticeListActivity", "noticeType=8"},
                {"42", "home.activity.ParentCalendarListActivity", ""},
                {"32", "newhome.activity.StudentAttendInfoActivity", "student_id=501"},
                {"48", "babydrink.activity.WaterListActivity", "date=" + today, "student_id=501"},
                {"5", "recipes.activity.RecipesIndexActivity", "KEY_RECIPES_DATE=", "KEY_RECIPES_ID="},
                {"46", "face.activity.FaceActivity", ""},
                {"51", "growthposter.activity.GrowthPosterActivity", ""},
                {"8", "home.activity.TeachPlanActivity", ""},
                {"38", "home.activity.AroundShopH5Activity", "url=https://shop.example/around/index?token="},
                {"41", "payonline.PayOnlineActivity", "account_type=1", "account_id=401"},
                {"28", "MainActivity", "MSG_TYPE=timegroup"},
                {"34", "home.activity.functionalModule.AttendanceReportH5Activity", "url="},
                {"35", "attendance.activity.LeaveAuditActivity", ""},
                {"39", "payment.activity.PayBillListActivity", ""},
                {"29", "contact.HomeContactH5Activity", "system=android", "admin_user_id=401", "student_id=501", "type=1"},
                {"3", "home.activity.functionalModule.SchoolWebH5Activity", "title=阳光幼儿园"},
                {"4", "news.activity.SchoolNewsActivity", ""},
                {"33", "materials.TeachingMaterialsH5Activity", ""},
                {"9", "home.activity.functionalModule.VideoSurveillanceH5Activity", "url="},
                {"18", "home.activity.functionalModule.OpenWormholeH5Activity", "url="},
                {"37", "home.activity.functionalModule.ParentClassH5Activity", "url="},
                {"20", "home.activity.functionalModule.PictureBookH5Activity", "url="},
        };
        for (int i = 0; i < routes.length; i++) {
            // Positions follow the route table's order.
            menu.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_menu_item).performClick();
            String code = routes[i][0];
            // A one-element array lets the lambda hand back the intent that AppHost.nextStarted
            // reports for this tap.
            Intent[] started = new Intent[1];
            assertTrue(code, runUntil(() -> (started[0] = AppHost.nextStarted()) != null, 5000));
            // Screen class names are given relative to the view package, and the menu code is the
            // failure message.
            assertEquals(code, "com.fenlelia.ikindergarten.view." + routes[i][1], started[0].getComponent().getClassName());
            for (int e = 2; e < routes[i].length; e++) {
                // An empty entry means the route has no extras to check.
                if (routes[i][e].isEmpty()) {
                    continue;
                }
                // The limit of 2 keeps any '=' inside the value, so an entry like url=...?token=
                // splits into the name url and a value ending in token=.
                String[] extra = routes[i][e].split("=", 2);
                if (code.equals("38")) {
                    // the around shop opens with the token the stand-in issued for the parent
                    extra[1] += server.store.data.getAsJsonObject("around_shop").getAsJsonArray("tokens").get(0).getAsString();
                }
                // String.valueOf turns a missing extra into "null", so an expected empty value
                // fails when the extra is absent rather than empty.
                assertEquals(code + " " + extra[0], extra[1], String.valueOf(started[0].getExtras().get(extra[0])));
            }
        }
    }

    @Test
    public void birthdayCardShowsOnTheChildsBirthday() {
        JsonObject child = server.store.find("students", "id", "501");
        // The year differs from today's and only the month and day match, so the dialog must key
        // on month and day.
        child.addProperty("birth", "2021-" + new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date()));
        openHome();
        // Waits until the latest dialog is the birthday card; closing it must hide it.
        assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() instanceof BirthWishGetDialog, 5000));
        BirthWishGetDialog dialog = (BirthWishGetDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_birth_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyCommentAFailedPageOrShopTokenShowTheirMessage() {
        openHome();
        row(0).findViewById(R.id.tv_comment).performClick();
        main.findViewById(R.id.sendIv).performClick();
        // An empty comment is stopped on the screen with a toast, and no comment request is sent.
        assertEquals("评论内容不能为空...", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("class/circle/comment").isEmpty());

        // the child left the parent's account: the page and the feed report it on refresh
        server.store.find("students", "id", "501").addProperty("parent_phone", "");
        // Clearing the child's parent phone and moving the parent to member 999 leaves logged-in
        // id 401 unmatched, so a refresh must bring the unknown-user toast.
        server.store.list("parents").get(0).getAsJsonObject().addProperty("member_id", 999);
        ((com.scwang.smartrefresh.layout.api.RefreshLayout) main.findViewById(R.id.smartlayout)).autoRefresh();
        assertTrue(AppHost.awaitToast("用户不存在", 5000));

        // the shop refuses the token when its password changed
        server.store.data.getAsJsonObject("around_shop").addProperty("password", "changed");
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        menu.scrollToPosition(9);
        // Scrolling to position 9 and waiting ensures its holder exists before the tap.
        assertTrue(runUntil(() -> menu.findViewHolderForAdapterPosition(9) != null, 2000));
        menu.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.ll_menu_item).performClick();
        // shown whether or not the refresh's second refusal comes after it
        assertTrue(runUntil(() -> ShadowToast.showedToast("账号或密码错误"), 10000));
        // Drains every started intent; each one must have no component, so no shop screen was
        // opened.
        for (Intent started; (started = AppHost.nextStarted()) != null; ) {
            assertNull(started.getComponent());
        }
    }
}
