/*
 * Tests the bill list reached from the Mine tab and from a fee push, and holds helpers the other
 * payment tests reuse. logIn works the login screen. bills reads the bill numbers from a tab
 * fragment's ListView adapter, tapBill taps a row, and pull drags over a tab's refresh layout
 * after moving its list to the matching edge. These helpers find fragments by class among the
 * activity's support fragments and act on every instance of that class they find. statuses lists
 * the distinct status_id values sent to fee/parent, which ties each tab to the filter it asked
 * for.
 */
package com.fenlelia.ikindergarten.view.payment.activity;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.follow;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.fee.FeeBean;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.payment.fragment.AllPayforFragment;
import com.fenlelia.ikindergarten.view.payment.fragment.ClosePayforFragment;
import com.fenlelia.ikindergarten.view.payment.fragment.HavePayforFragment;
import com.fenlelia.ikindergarten.view.payment.fragment.WaitPayforFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** The bill list from the Mine tab: four tabs by state, refresh and load more, and no network. */
@RunWith(RobolectricTestRunner.class)
public class PayBillListJobTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Logs the parent in on the login screen, as a user does. */
    public static void logIn(Application app, String phone) {
        Activity login = AppHost.launch(new Intent(app, LoginActivity.class));
        click(login, R.id.tv_account_pwd_login);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.cb_user_policy);
        click(login, R.id.btn_login_request);
        awaitStart(MainActivity.class, 10000);
    }

    /** The bill numbers a tab lists. */
    static List<String> bills(Activity list, Class<? extends Fragment> tab) {
        List<String> sns = new ArrayList<>();
        for (Fragment fragment : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            // Fragments without a view yet are skipped, so the result stays empty until the tab
            // exists, and polling conditions can call this early.
            if (tab.isInstance(fragment) && fragment.getView() != null) {
                ListView rows = fragment.getView().findViewById(R.id.lv_payfor);
                for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                    // Each adapter item is a FeeListBean, and its sn is the bill number.
                    sns.add(((FeeBean.DataBean.FeeListBean) rows.getAdapter().getItem(i)).getSn());
                }
            }
        }
        return sns;
    }

    /** Taps a bill of a tab's list. */
    static void tapBill(Activity list, Class<? extends Fragment> tab, int position) {
        for (Fragment fragment : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                ListView rows = fragment.getView().findViewById(R.id.lv_payfor);
                // getChildAt counts from the first visible row, so the child matches the adapter
                // position while the list is at its top.
                rows.performItemClick(rows.getChildAt(position), position, position);
            }
        }
    }

    /** A finger drag over a tab's list: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    static void pull(Activity list, Class<? extends Fragment> tab, int dy) {
        for (Fragment fragment : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                View layout = fragment.getView().findViewById(R.id.refreshLayout);
                ListView rows = layout.findViewById(R.id.lv_payfor);
                // Moves the list to its last row for a pull up and to its first for a pull down,
                // so the drag starts at the matching edge of the content.
                rows.setSelection(dy < 0 ? rows.getCount() - 1 : 0);
                shadowOf(Looper.getMainLooper()).idle();
                float x = layout.getWidth() / 2f;
                float y = layout.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                for (int i = 1; i <= 10; i++) {
                    // Ten moves of dy/10 each: with dy −600 each move goes 60 px up, and the
                    // finger ends 600 px above where it started.
                    layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
                }
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
                // Idling runs the work posted by the gesture before the caller polls.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void tabsListTheBillsByStateWithRefreshAndLoadMore() {
        logIn(app, "13800138000");
        Activity main = AppHost.launch(new Intent(app, MainActivity.class));
        click(main, R.id.bottom_mine_btn);
        click(main, R.id.rl_im_pay_details);
        Activity list = follow(PayBillListActivity.class, 5000);
        TabLayout tabs = list.findViewById(R.id.tab_payfor);
        assertEquals("全部缴费 待缴费 已缴费 已关闭", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText()
                + " " + tabs.getTabAt(2).getText() + " " + tabs.getTabAt(3).getText());

        // page 1 (3 a page) of the five bills of both children, then load more, then no more
        assertTrue(runUntil(() -> bills(list, AllPayforFragment.class).size() == 3, 10000));
        // At three a page, the five bills come as pages of 3 and 2.
        pull(list, AllPayforFragment.class, -600);
        assertTrue(runUntil(() -> bills(list, AllPayforFragment.class).size() == 5, 10000));
        assertEquals(List.of("F202409001", "F202403001", "F202405001", "F202409002", "F202406001"), bills(list, AllPayforFragment.class));
        // refresh starts again from page 1; loading more then gives the same five
        pull(list, AllPayforFragment.class, 600);
        assertTrue(runUntil(() -> bills(list, AllPayforFragment.class).size() == 3, 10000));
        pull(list, AllPayforFragment.class, -600);
        assertTrue(runUntil(() -> bills(list, AllPayforFragment.class).size() == 5, 10000));
        assertEquals(List.of("F202409001", "F202403001", "F202405001", "F202409002", "F202406001"), bills(list, AllPayforFragment.class));

        // The state tabs split the five bills: two to pay, two paid and one closed, 2 + 2 + 1 = 5.
        tabs.getTabAt(1).select();
        assertTrue(runUntil(() -> bills(list, WaitPayforFragment.class).equals(List.of("F202409001", "F202409002")), 10000));
        tabs.getTabAt(2).select();
        assertTrue(runUntil(() -> bills(list, HavePayforFragment.class).equals(List.of("F202403001", "F202406001")), 10000));
        tabs.getTabAt(3).select();
        assertTrue(runUntil(() -> bills(list, ClosePayforFragment.class).equals(List.of("F202405001")), 10000));
        // The All tab sends an empty status_id. The to-pay, paid and closed tabs send 3, 1 and 0,
        // in the order they were first opened.
        assertEquals(List.of("", "3", "1", "0"), statuses());
        // back on 全部缴费 the list starts again from page 1 and loads more again
        tabs.getTabAt(0).select();
        assertTrue(runUntil(() -> bills(list, AllPayforFragment.class).size() == 3, 10000));
        pull(list, AllPayforFragment.class, -600);
        assertTrue(runUntil(() -> bills(list, AllPayforFragment.class).size() == 5, 10000));
    }

    @Test
    public void feePushOpensTheBillsAndWithoutNetworkTheListOffersARetry() {
        logIn(app, "13800138000");
        // The payload's type "fee-cuijiao" leads MainActivity to the bill list; its data_info is
        // empty.
        Intent push = new Intent(app, MainActivity.class).putExtra("JPUSH_KEY", "{\"type\":\"fee-cuijiao\",\"data_info\":{}}");
        // This MainActivity is built without the push, which newIntent delivers only after the
        // network is switched off.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network from here on, the list opens in its no-network state.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.newIntent(push);

        Activity list = follow(PayBillListActivity.class, 5000);
        View noNet = list.findViewById(R.id.layout_noNet);
        assertEquals(View.VISIBLE, noNet.getVisibility());
        assertTrue(AppHost.screenText(list).contains("网络连接失败，点击重试"));
        // While offline, the list sends no fee/parent request at all.
        assertTrue(server.requests("fee/parent").isEmpty());

        // A connected Wi-Fi network lets the retry succeed.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Tapping the no-network layout retries: the first page of three loads and the layout
        // hides.
        noNet.performClick();
        assertTrue(runUntil(() -> bills(list, AllPayforFragment.class).size() == 3, 10000));
        assertEquals(View.GONE, noNet.getVisibility());
    }

    /**
     * Keeps each status_id once, in order of first appearance, across every fee/parent request
     * from every tab and page.
     */
    private List<String> statuses() {
        List<String> found = new ArrayList<>();
        for (StandInServer.Request request : server.requests("fee/parent")) {
            if (!found.contains(request.param("status_id"))) {
                found.add(request.param("status_id"));
            }
        }
        return found;
    }
}
