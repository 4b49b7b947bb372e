/*
 * Walks the forgotten-password flow from the login screen: request an SMS code, enter the code the
 * server stored, set a new password, then prove at login that only the new password works. A
 * second test checks that an unknown phone, a wrong code or two different passwords each stop with
 * a toast and leave the stored password unchanged. Codes are read from the StandInServer store's
 * captchas map in place of a real SMS.
 */
package com.fenlelia.ikindergarten.view.login;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.follow;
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
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.ForgetPasswordActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.login.activity.SettingsPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A forgotten password: the SMS check, the new password, and the login that takes it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordJobTest {

    private static final String PHONE = "13800138000";
    /**
     * Each wait for a toast or start gives up after fifteen seconds.
     */
    private static final long WAIT = 15000;

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void newPasswordReplacesTheOldOneAtTheNextLogin() {
        Activity login = AppHost.launch(new Intent(app, LoginActivity.class));
        click(login, R.id.tv_forget_password);
        Activity forget = follow(ForgetPasswordActivity.class, WAIT);

        type(forget, R.id.edt_phone, PHONE);
        click(forget, R.id.btn_get_sms_code);
        assertTrue(awaitToast("验证码已发送，请注意查收", WAIT));
        // The code the server would have texted is read straight from its store by phone number.
        String code = server.store.captchas.get(PHONE);
        type(forget, R.id.edt_sms_code, code);
        click(forget, R.id.btn_forget_next);

        // The reset screen hands phone and code on to the password screen, which is then launched
        // by hand.
        Intent next = awaitStart(SettingsPasswordActivity.class, WAIT);
        assertEquals(PHONE, next.getStringExtra("phone"));
        assertEquals(code, next.getStringExtra("smsCode"));
        Activity settings = AppHost.launch(next);
        type(settings, R.id.edt_password, "new456");
        type(settings, R.id.edt_password_again, "new456");
        click(settings, R.id.btn_finish);
        assertTrue(awaitToast("密码设置成功", WAIT));
        // A successful reset closes the password screen.
        assertTrue(settings.isFinishing());

        // Back on the login screen: the old password is refused, the new one logs in.
        click(login, R.id.tv_account_pwd_login);
        // Switches to password login and ticks the privacy box first; without the tick the login
        // is refused before any request.
        click(login, R.id.cb_user_policy);
        type(login, R.id.edt_phone, PHONE);
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.btn_login_request);
        // The old password must now be refused.
        assertTrue(awaitToast("密码错误", WAIT));

        type(login, R.id.edt_password, "new456");
        click(login, R.id.btn_login_request);
        // The new password must log in and open the main screen.
        awaitStart(MainActivity.class, WAIT);
        assertEquals(PHONE, UserManager.getInstance().getPhone());
    }

    @Test
    public void unknownPhoneWrongCodeOrMismatchedPasswordsChangeNothing() {
        Activity forget = AppHost.launch(new Intent(app, ForgetPasswordActivity.class));
        type(forget, R.id.edt_phone, "13700000000");
        click(forget, R.id.btn_get_sms_code);
        assertTrue(awaitToast("该手机号未注册", WAIT));

        type(forget, R.id.edt_phone, PHONE);
        click(forget, R.id.btn_get_sms_code);
        assertTrue(awaitToast("验证码已发送，请注意查收", WAIT));
        String code = server.store.captchas.get(PHONE);
        // Adding one mod 1000000 and zero-padding to six digits gives a code that always differs
        // from the real one yet keeps its length; for example 999999 becomes 000000.
        type(forget, R.id.edt_sms_code, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        click(forget, R.id.btn_forget_next);
        assertTrue(awaitToast("验证码错误", WAIT));
        // A wrong code must start no screen.
        assertNull(AppHost.nextStarted());

        // The password screen is launched straight with valid extras, so only the mismatch is
        // under test.
        Intent intent = new Intent(app, SettingsPasswordActivity.class);
        intent.putExtra("phone", PHONE);
        intent.putExtra("smsCode", code);
        Activity settings = AppHost.launch(intent);
        type(settings, R.id.edt_password, "new456");
        type(settings, R.id.edt_password_again, "new789");
        click(settings, R.id.btn_finish);
        assertTrue(awaitToast("两次密码不一致", WAIT));
        // A condition that is never true just lets 300 ms of work run, so a request, if one were
        // sent, would be recorded before the check.
        runUntil(() -> false, 300);
        assertTrue(server.requests("forgetPass").isEmpty());
        // The stored password must still be the original one.
        assertEquals("abc123", server.store.find("parents", "phone", PHONE).get("password").getAsString());
    }
}
