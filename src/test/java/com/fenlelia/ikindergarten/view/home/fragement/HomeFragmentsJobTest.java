/*
 * Drives the home tab and message tab fragments inside a launched MainActivity that talks to a
 * StandInServer, then checks what they show, what they request and which screens their taps start.
 * Setup starts the server, logs in, launches MainActivity and drains the starts it made on its
 * own, so later awaitStart calls see only starts the test caused. host attaches a fragment over
 * the activity's content synchronously, tap clicks and then idles the main looper, and pages
 * collects a banner's image pages in child order so tests can pick a page by index.
 */
package com.fenlelia.ikindergarten.view.home.fragement;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.home.activity.AlumniWebActivity;
import com.fenlelia.ikindergarten.view.home.activity.GetCouponActivity;
import com.fenlelia.ikindergarten.view.home.activity.MoreActivity;
import com.fenlelia.ikindergarten.view.home.activity.NoticeListActivity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.H5ScreensJobTest;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.HomeActivityH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.HomeAdvertisingActivity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.SchoolWebH5Activity;
import com.fenlelia.ikindergarten.view.payment.activity.PayBillListActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The older home tab and message tab. No screen hosts them now: each is added to MainActivity,
 * the screen that implements the home tab's FragmentInteraction, as a tab would be.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentsJobTest {

    /**
     * Kept so tests can check the parameters of the first request the app sent to a named
     * endpoint.
     */
    private StandInServer server;
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        H5ScreensJobTest.logIn(app);
        main = (MainActivity) AppHost.launch(new Intent(app, MainActivity.class));
        // Calls nextStarted until it returns null; the body is empty because each call already
        // takes one start, and skipping this would let the first awaitStart match a screen the
        // main activity opened at launch.
        while (AppHost.nextStarted() != null) {
            // what the main screen started on its own
        }
    }

    /** The windows of a test's screens go with them (the coupon dialog's holder is app-wide). */
    @After
    public void tearDown() {
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
    }

    private View host(Fragment fragment) {
        // commitNow runs the transaction before returning, so getView is already non-null here,
        // which a plain commit would not ensure; android.R.id.content lays the fragment over the
        // whole activity, as a tab would sit.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if root
        // does not contain it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted, so toasts, dialogs and starts
        // exist before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<ImageView> pages(View banner) {
        List<ImageView> found = new ArrayList<>();
        collect(banner, found);
        return found;
    }

    /**
     * Depth-first, so the list follows the banner's child order; views that are neither ImageView
     * nor ViewGroup are skipped.
     */
    private static void collect(View view, List<ImageView> found) {
        if (view instanceof ImageView) {
            found.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void homeTabShowsTheChildBannersUnreadCountFeeNoticeScrollerAndCouponDialog() throws Exception {
        View home = host(HomePageFragment.newInstance());
        // Polls for up to ten seconds until the child's name arrives; the age, height and school
        // fields are then read without waiting, on the rule that they are filled along with the
        // name.
        assertTrue(runUntil(() -> "李小明".equals(text(home, R.id.tv_homepage_name)), 10000));
        assertEquals("4岁6个月", text(home, R.id.tv_homepage_age_cotent));
        assertEquals("106cm", text(home, R.id.tv_homepage_tall_content));
        assertEquals("阳光幼儿园", text(home, R.id.home_school_name));
        // The unread count is filled on its own, so it gets its own wait.
        assertTrue(runUntil(() -> "25".equals(text(home, R.id.tv_unreadNum)), 10000));
        // requests(name).get(0) is the first call to that endpoint; it must carry the logged-in
        // parent's id.
        assertEquals("301", server.requests("getindexinfo").get(0).param("parent_id"));
        assertEquals("1", server.requests("activity_list").get(0).param("school_type"));
        // The balance lands in UserManager rather than in a view, so the wait polls there.
        assertTrue(runUntil(() -> "30.00".equals(UserManager.getInstance().getUserBalance()), 10000));
        assertEquals("https://site.sunshine-kg.example/index", UserManager.getInstance().getSchoolWebUrl());

        // the notice scroller
        ViewGroup scroller = home.findViewById(R.id.rl_prizes_view);
        assertEquals("2018示例集团首届幼儿园校友会", ((TextView) scroller.getChildAt(0)).getText().toString());
        // Tapping the first scroller entry must start the alumni web page.
        tap(scroller.getChildAt(0));
        awaitStart(AlumniWebActivity.class, 5000);

        // the coupon dialog opens the coupon page
        tap(ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.im_open) != null)
                .findFirst().get().findViewById(R.id.im_open));
        // The coupon dialog is the shown dialog that is still showing and holds im_open; tapping
        // that button starts GetCouponActivity, which is launched so its WebView gets its URL.
        Activity coupon = AppHost.launch(awaitStart(GetCouponActivity.class, 5000));
        assertEquals("http://coupon.example/edushop/app/draw/?phone=13800138000&&school_type=1&&account_id=401&&member_id=61",
                ((WebView) coupon.findViewById(R.id.progressWebView)).getUrl());
        // Calls the page's script bridge with share and then back; back alone must finish the
        // coupon screen.
        H5ScreensJobTest.js(coupon.findViewById(R.id.progressWebView), "share", "back");
        assertTrue(coupon.isFinishing());

        // two unpaid bills: the fee notice opens them; closing hides it
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_home_notice).getVisibility());
        // The notice is visible because the server holds two unpaid bills; tapping its text opens
        // the bill list with the unpaid flag.
        tap(home.findViewById(R.id.tv_notice_msg));
        assertEquals("待缴费", awaitStart(PayBillListActivity.class, 5000).getStringExtra("flag"));
        // The close button must set the whole notice to GONE, not merely hide its text.
        tap(home.findViewById(R.id.rl_notice_close));
        assertEquals(View.GONE, home.findViewById(R.id.layout_home_notice).getVisibility());

        // banners: a poster with a link, an open activity and one not yet begun
        assertTrue(runUntil(() -> pages(home.findViewById(R.id.advertisingBanner)).size() > 0
                && pages(home.findViewById(R.id.activityBanner)).size() > 1, 10000));
        // Page 0 of the advertising banner is the poster with a link, so it starts the advertising
        // screen with that link and title.
        tap(pages(home.findViewById(R.id.advertisingBanner)).get(0));
        Intent poster = awaitStart(HomeAdvertisingActivity.class, 5000);
        assertEquals("https://act.sunshine-kg.example/sports", poster.getStringExtra("advertisingUrl"));
        assertEquals("秋季亲子运动会", poster.getStringExtra("advertisingTitle"));
        // Page 0 of the activity banner is the open activity; its link is passed on with the
        // user's phone, member, school type and account ids appended as query parameters.
        tap(pages(home.findViewById(R.id.activityBanner)).get(0));
        assertEquals("https://act.sunshine-kg.example/books?ph=13800138000&m_id=61&s_type=1&saas_account_id=401&saas_sid_id=501&saas_type_id=2",
                awaitStart(HomeActivityH5Activity.class, 5000).getStringExtra("activityUrl"));
        // Page 1 is an activity not yet begun, so the tap shows a toast instead of starting a
        // screen.
        tap(pages(home.findViewById(R.id.activityBanner)).get(1));
        assertEquals("活动即将开始", ShadowToast.getTextOfLatestToast());

        // the school site from the home info, and the more menu
        tap(home.findViewById(R.id.iv_school_web));
        // The school site screen must load the URL stored in UserManager from the home info.
        Activity site = AppHost.launch(awaitStart(SchoolWebH5Activity.class, 5000));
        assertEquals("https://site.sunshine-kg.example/index", ((WebView) site.findViewById(R.id.progressWebView)).getUrl());
        tap(home.findViewById(R.id.iv_home_more));
        awaitStart(MoreActivity.class, 5000);
    }

    @Test
    public void messageTabListsMessagesAndReadingOneLowersTheHomeBadge() {
        // Both fragments sit on the same activity, so the home badge can react to a read made in
        // the message tab.
        View home = host(HomePageFragment.newInstance());
        View messages = host(HomeMessageListFragment.newInstance());
        assertTrue(runUntil(() -> "25".equals(text(home, R.id.tv_unreadNum)), 10000));
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null until row 0 is laid out, so the wait needs
        // both at least ten items and a bound first row.
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() >= 10 && list.findViewHolderForAdapterPosition(0) != null, 10000));
        assertEquals("消息通知", text(messages, R.id.title_text));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // screenText runs over the whole main screen, so the message text is found wherever the
        // list placed it.
        assertTrue(AppHost.screenText(main).contains("小一班第1条班级通知"));

        // Reading message 701 opens notice type 3 and lowers the badge from 25 to 24.
        tap(first);
        assertEquals("3", awaitStart(NoticeListActivity.class, 5000).getStringExtra("noticeType"));
        assertTrue(runUntil(() -> "24".equals(text(home, R.id.tv_unreadNum)), 10000));
        assertEquals("701", server.requests("message_read_state").get(0).param("msg_id"));
    }
}
