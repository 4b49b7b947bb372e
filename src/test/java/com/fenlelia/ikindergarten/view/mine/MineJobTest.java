/*
 * Reaches the Mine tab as the logged-in parent, checks the header name, and checks that each row
 * starts its own screen. It then launches the account web pages those rows start, checking the
 * address each one loads and that calling back() on its share JavaScript object finishes it.
 * mineTab empties the started-intent queue, so that open can take the next started intent as the
 * one its own row click made; any start left over would be compared in its place.
 */
package com.fenlelia.ikindergarten.view.mine;

import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.CertificateWebActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.mine.activity.AccountSecurityActivity;
import com.fenlelia.ikindergarten.view.mine.activity.ChangeChildActivity;
import com.fenlelia.ikindergarten.view.mine.activity.FeedbackActivity;
import com.fenlelia.ikindergarten.view.mine.activity.MineBalanceActivity;
import com.fenlelia.ikindergarten.view.mine.activity.MineCouponActivity;
import com.fenlelia.ikindergarten.view.mine.activity.MineWebH5Activity;
import com.fenlelia.ikindergarten.view.mine.activity.SettingsActivity;
import com.fenlelia.ikindergarten.view.mine.activity.UserInfoActivity;
import com.fenlelia.ikindergarten.view.payment.activity.PayBillListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** The Mine tab: its header, its rows and the web pages it opens for the account. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {

    /**
     * Only the application is kept; this test reads nothing back from the server.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Logs in, opens the Mine tab and empties the started-intent queue.
     */
    private MainActivity mineTab() {
        Activity login = AppHost.launch(new Intent(app, LoginActivity.class));
        click(login, R.id.tv_account_pwd_login);
        type(login, R.id.edt_phone, "13800138000");
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.cb_user_policy);
        click(login, R.id.btn_login_request);
        MainActivity main = (MainActivity) AppHost.follow(MainActivity.class, 10000);
        click(main, R.id.bottom_mine_btn);
        // Loops until nextStarted returns null, dropping every start queued so far.
        while (AppHost.nextStarted() != null) {
            // screens started before the tab
        }
        return main;
    }

    /** Taps a row of the tab and returns the screen it started. */
    private static Intent open(MainActivity main, int row, Class<? extends Activity> screen) {
        click(main, row);
        // Takes only the first start after the click; a row that starts nothing leaves started
        // null, and the next line throws.
        Intent started = AppHost.nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void headerShowsTheSessionAndEachRowOpensItsScreen() {
        MainActivity main = mineTab();
        // The header must show the logged-in parent's name.
        assertEquals("李华", ((TextView) main.findViewById(R.id.tv_mine_username)).getText().toString());

        // Rows are clicked one after another on the same MainActivity; each open call takes the
        // start its own click made.
        open(main, R.id.rl_account_security, AccountSecurityActivity.class);
        open(main, R.id.rl_mine_settings, SettingsActivity.class);
        open(main, R.id.rl_feedback, FeedbackActivity.class);
        open(main, R.id.rl_user_info, UserInfoActivity.class);
        open(main, R.id.tv_switch_child, ChangeChildActivity.class);
        open(main, R.id.rl_im_pay_details, PayBillListActivity.class);
        open(main, R.id.rl_course_histroy, MineWebH5Activity.class);
        open(main, R.id.rl_coupon, MineCouponActivity.class);
        open(main, R.id.rl_mine_balance, MineBalanceActivity.class);
        open(main, R.id.rl_certificate, CertificateWebActivity.class);
    }

    /** Launches the page as the tab starts it; checks what it loaded and that share.back() closes it. */
    private static void pageFor(Intent started, String... expected) throws Exception {
        Activity page = AppHost.launch(started);
        // The X5 WebView runs on the system WebView it wraps.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.progressWebView)).getView();
        // Each expected part is matched as a substring of the last loaded address, so query
        // parameters may come in any order.
        String url = shadowOf(web).getLastLoadedUrl();
        for (String part : expected) {
            assertTrue(url + " has " + part, url.contains(part));
        }
        // The object registered under the name share is fetched from the shadow WebView, and its
        // public back() is called by reflection, as the page's script would call it.
        Object share = shadowOf(web).getJavascriptInterface("share");
        Method back = share.getClass().getMethod("back");
        back.invoke(share);
        // Idling the main looper first lets any work queued by back() run before isFinishing is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void accountPagesLoadForTheSessionAndShareBackClosesThem() throws Exception {
        MainActivity main = mineTab();
        // The coupon and balance pages carry account_id 401 and member_id 61 from the session; the
        // coupon page adds the phone as well.
        pageFor(open(main, R.id.rl_coupon, MineCouponActivity.class), "account_id=401", "member_id=61", "phone=13800138000");
        pageFor(open(main, R.id.rl_mine_balance, MineBalanceActivity.class), "account_id=401", "member_id=61");
        // The course history part is one substring, so student_id 501 must come before account_id
        // 401, in exactly that form.
        pageFor(open(main, R.id.rl_course_histroy, MineWebH5Activity.class), "class_history.html?student_id=501&account_id=401");
        // The certificate page sends the same phone, account 401 and student 501 under its own
        // parameter names.
        pageFor(open(main, R.id.rl_certificate, CertificateWebActivity.class), "ph=13800138000", "saas_account_id=401", "saas_sid_id=501");
    }
}
