/*
 * Checks login by password and by SMS code against a StandInServer, starting each test on a
 * freshly launched login screen. Successful logins must open the main screen and leave the session
 * in UserManager and SharedPreferences; wrong passwords, unknown phones, empty fields and an
 * unticked privacy box must stop with a toast. The SMS test types a code without switching modes,
 * so code login is the screen's first mode and tv_account_pwd_login switches to password login.
 */
package com.fenlelia.ikindergarten.view.login;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login by password and by SMS code, and the inputs that end it early. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private static final String PHONE = "13800138000";

    private StandInServer server;
    private Application app;
    private Activity login;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // A new login screen for each test, so typed fields and the privacy tick never carry over.
        login = AppHost.launch(new Intent(app, LoginActivity.class));
    }

    @Test
    public void passwordLoginSavesTheSessionAndOpensMain() {
        click(login, R.id.tv_account_pwd_login);
        type(login, R.id.edt_phone, PHONE);
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.cb_user_policy);
        click(login, R.id.btn_login_request);

        awaitStart(MainActivity.class, 10000);
        // 301 and 501 are the parent and student ids of the account for this phone in the server
        // store.
        assertEquals(301, UserManager.getInstance().getUserId());
        assertEquals(501, UserManager.getInstance().getStudent_id());
        // The password itself must not be saved, while the saved login record must contain the
        // phone.
        assertEquals("", SPUtils.getString(app, "password", ""));
        assertTrue(SPUtils.getString(app, "LoginBean", "").contains(PHONE));
        // The push alias saved in the jpush preferences must equal the hashed member id
        // UserManager gives.
        assertEquals(UserManager.getInstance().getJpushMd5MemberId(),
                app.getSharedPreferences("jpush", 0).getString("alias", null));
    }

    @Test
    public void smsCodeLoginUsesTheCodeTheServerSent() {
        type(login, R.id.edt_phone, PHONE);
        click(login, R.id.btn_get_sms_code);
        assertTrue(awaitToast("验证码已发送，请注意查收", 10000));

        // Types the code the server stored for this phone, as the user would from the SMS.
        type(login, R.id.edt_sms_code, server.store.captchas.get(PHONE));
        click(login, R.id.cb_user_policy);
        click(login, R.id.btn_login_request);

        awaitStart(MainActivity.class, 10000);
        assertEquals(PHONE, UserManager.getInstance().getPhone());
    }

    @Test
    public void wrongPasswordOrUnknownPhoneStaysOnLogin() {
        click(login, R.id.tv_account_pwd_login);
        click(login, R.id.cb_user_policy);
        type(login, R.id.edt_phone, PHONE);
        type(login, R.id.edt_password, "wrong1");
        click(login, R.id.btn_login_request);
        assertTrue(awaitToast("密码错误", 10000));

        // The wrong password stays typed, so the server must report the unknown phone first; no
        // screen may start.
        type(login, R.id.edt_phone, "13700000000");
        click(login, R.id.btn_login_request);
        assertTrue(awaitToast("该手机号未注册", 10000));
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void emptyFieldsOrUntickedPrivacySendNoLogin() {
        // The checks run in order: phone, then SMS code, then privacy tick, each ending the login
        // early with its own toast.
        click(login, R.id.btn_login_request);
        assertTrue(awaitToast("请输入手机号", 10000));

        type(login, R.id.edt_phone, PHONE);
        click(login, R.id.btn_login_request);
        assertTrue(awaitToast("请输入短信验证码", 10000));

        type(login, R.id.edt_sms_code, "123456");
        click(login, R.id.btn_login_request);
        assertTrue(awaitToast("请先阅读并同意用户隐私协议", 10000));
        // Lets 300 ms of work run so a login request, if one were sent, would be recorded before
        // the check.
        runUntil(() -> false, 300);
        assertTrue(server.requests("gardenParentLogin").isEmpty());
    }
}
