/*
 * Logs in through the account-and-password form, starts the app a second time, and follows it to
 * OfficialWebsiteActivity instead of stopping at the main screen. The site's web address and its
 * notice are checked first. Tapping the notice then opens the unpaid bill list, and the site's
 * exit control ends the session. Login state lives in UserManager and SPUtils, so the login must
 * reach MainActivity before launchApp is called.
 */
package com.fenlelia.ikindergarten.view.login;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.follow;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.server.AppHost.screenText;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.login.activity.OfficialWebsiteActivity;
import com.fenlelia.ikindergarten.view.payment.activity.PayBillListActivity;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The school micro site that a visitor parent (identity 6) gets at the next start. */
@RunWith(RobolectricTestRunner.class)
public class OfficialWebsiteJobTest {

    @Test
    public void microSiteShowsTheUnpaidNoticeOpensTheBillsAndLogsOut() throws Exception {
        // The server is started before any screen so the login request below has something to
        // answer it; its handle is not needed in this test.
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Activity login = AppHost.launch(new Intent(app, LoginActivity.class));
        // Switches the login screen to the password mode before the phone and password fields are
        // typed into.
        click(login, R.id.tv_account_pwd_login);
        type(login, R.id.edt_phone, "13800138001");
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.cb_user_policy);
        click(login, R.id.btn_login_request);
        // The first start after login still reaches MainActivity; only the later app start is
        // expected to land on the site.
        awaitStart(MainActivity.class, 10000);

        AppHost.launchApp();
        Activity site = follow(OfficialWebsiteActivity.class, 20000);
        ProgressWebView web = site.findViewById(R.id.progressWebView);
        // The whole address is compared, query string included, so a change to the host, path or
        // school_id parameter fails here.
        assertEquals("http://weixin.school-portal-one.example/site-a/index/wei_index/?school_id=7", web.getUrl());
        View notice = site.findViewById(R.id.layout_home_notice);
        // Polled, not read once, because the notice may show only after later work on the site
        // screen; the boolean from runUntil is asserted so a timeout fails the test.
        assertTrue(runUntil(() -> notice.getVisibility() == View.VISIBLE, 10000));

        click(site, R.id.tv_notice_msg);
        Intent bills = awaitStart(PayBillListActivity.class, 5000);
        // The flag extra must hold the unpaid label exactly as written.
        assertEquals("待缴费", bills.getStringExtra("flag"));
        // The caught intent is launched by hand so the list itself can be checked for bill
        // F202409004.
        Activity billList = AppHost.launch(bills);
        assertTrue(runUntil(() -> screenText(billList).contains("F202409004"), 10000));

        // Exit is pressed on the site screen itself; the bill list launched above does not have to
        // be closed first.
        click(site, R.id.exit);
        awaitStart(LoginActivity.class, 5000);
        // Logging out clears the session in memory and in preferences, where the saved phone falls
        // back to the empty default.
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("", SPUtils.getString(app, "phone", ""));
    }
}
