/*
 * Drives registration of an unregistered phone through RegisterNextActivity, which looks the
 * school up by code, requests an SMS code and hands off to SettingsPasswordActivity; the new
 * account must then log in. A second test feeds one screen its failure cases in sequence, a third
 * starts the older RegisterActivity directly with its extras, and a fourth picks the second child
 * in SettingsChildActivity and checks the choice survives a fresh login. Every test starts its own
 * StandInServer in setUp, and the helpers read codes and requests from it.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.login.activity.RegisterActivity;
import com.fenlelia.ikindergarten.view.login.activity.RegisterNextActivity;
import com.fenlelia.ikindergarten.view.login.activity.ScanCodeActivity;
import com.fenlelia.ikindergarten.view.login.activity.SettingsChildActivity;
import com.fenlelia.ikindergarten.view.login.activity.SettingsPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Registering a parent (the current flow and the old one), and picking the current child. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    /** Not registered yet; the school links a child to this phone. */
    private static final String NEW_PHONE = "13800138002";
    /**
     * The school code that resolves to the known kindergarten; each register flow enters it before
     * asking for an SMS code.
     */
    private static final String SCHOOL_CODE = "YG2024";
    /**
     * One wait limit shared by every polling and start check in the class.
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
    public void newParentRegistersSetsAPasswordAndLogsIn() {
        Activity register = AppHost.launch(new Intent(app, RegisterNextActivity.class));
        enterSchoolCode(register, SCHOOL_CODE);
        // The school name fills only after the lookup reply, so it is polled rather than read
        // once.
        assertTrue(runUntil(() -> "阳光幼儿园".equals(text(register, R.id.tv_school_name)), WAIT));

        // The code is taken from the server's captcha store and then typed, just as a user would
        // copy it from the SMS.
        String code = requestSmsCode(register, NEW_PHONE);
        type(register, R.id.edt_sms_code, code);
        click(register, R.id.btn_register_next);

        Intent next = awaitStart(SettingsPasswordActivity.class, WAIT);
        // getIntExtra falls back to 0 when the extra is missing, so reading 1 shows the register
        // screen set both flags.
        assertEquals(1, next.getIntExtra("isNeedPwd", 0));
        assertEquals(1, next.getIntExtra("isRegister", 0));
        // The register request sends school_id 11, not the typed code YG2024.
        assertEquals("11", server.requests("wxregister").get(0).param("school_id"));
        Activity settings = AppHost.launch(next);
        type(settings, R.id.edt_password, "pass88");
        type(settings, R.id.edt_password_again, "pass88");
        click(settings, R.id.btn_finish);

        Activity login = follow(LoginActivity.class, WAIT);
        // No password is kept in preferences after registering, so the login below has to type it
        // again.
        assertEquals("", SPUtils.getString(app, "password", ""));
        logIn(login, NEW_PHONE, "pass88");
        awaitStart(MainActivity.class, WAIT);
        // The new session holds the registered phone, parent id 303 and the linked child's id 503.
        assertEquals(NEW_PHONE, UserManager.getInstance().getPhone());
        assertEquals(303, UserManager.getInstance().getUserId());
        assertEquals(503, UserManager.getInstance().getStudent_id());
    }

    @Test
    public void unknownSchoolWrongCodeOrRegisteredPhoneRegisterNobody() {
        Activity register = AppHost.launch(new Intent(app, RegisterNextActivity.class));
        // a QR code that is not a school's
        click(register, R.id.im_scan_code);
        // The scanner's answer is delivered by hand with result_type 1 and an address that is not
        // a school's code.
        shadowOf(register).receiveResult(awaitStart(ScanCodeActivity.class, WAIT), Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "https://shop.example/item"));
        assertTrue(awaitToast("解析二维码失败", WAIT));
        // An unknown code shows the not-found toast and leaves the school name empty.
        enterSchoolCode(register, "XX0000");
        assertTrue(awaitToast("未找到该幼儿园", WAIT));
        assertEquals("", text(register, R.id.tv_school_name));

        // The same screen recovers: after both failures, the valid code still fills the school
        // name.
        enterSchoolCode(register, SCHOOL_CODE);
        assertTrue(runUntil(() -> "阳光幼儿园".equals(text(register, R.id.tv_school_name)), WAIT));

        // A registered phone gets no register code; whatever code is typed, the app sends it to login.
        type(register, R.id.edt_phone, "13800138000");
        click(register, R.id.btn_get_sms_code);
        assertTrue(awaitToast("该手机号已注册", WAIT));
        type(register, R.id.edt_sms_code, "123456");
        click(register, R.id.btn_register_next);
        assertTrue(awaitToast("该手机号已注册，请直接登录", WAIT));
        awaitStart(LoginActivity.class, WAIT);

        String code = requestSmsCode(register, NEW_PHONE);
        // Builds a code that cannot be the real one: the real code plus one, wrapped and padded to
        // six digits, so 004213 gives 004214 and 999999 gives 000000.
        type(register, R.id.edt_sms_code, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        click(register, R.id.btn_register_next);
        assertTrue(awaitToast("验证码错误", WAIT));
        // A wrong code starts no screen, and the parents list stays at two entries, so neither the
        // registered phone nor the wrong code added a parent.
        assertNull(AppHost.nextStarted());
        assertEquals(2, server.store.list("parents").size());
    }

    @Test
    public void oldRegisterScreenRegistersWithThePasswordTyped() {
        Activity first = AppHost.launch(new Intent(app, RegisterNextActivity.class));
        // Unlike enterSchoolCode, the field is typed without moving focus; only the SMS code is
        // needed from this screen.
        type(first, R.id.edt_kindergartens_num, SCHOOL_CODE);
        String code = requestSmsCode(first, NEW_PHONE);

        // RegisterActivity is launched directly, with phone, smsCode and realCode set to the same
        // SMS code, plus school_NO.
        Intent intent = new Intent(app, RegisterActivity.class);
        intent.putExtra("phone", NEW_PHONE);
        intent.putExtra("smsCode", code);
        intent.putExtra("realCode", code);
        intent.putExtra("school_NO", SCHOOL_CODE);
        Activity register = AppHost.launch(intent);
        type(register, R.id.edt_password, "pass88");
        type(register, R.id.edt_password_again, "pass89");
        click(register, R.id.btn_finish);
        // The mismatch is refused on the phone: the toast shows and no register request reaches
        // the server.
        assertTrue(awaitToast("两次密码不一致", WAIT));
        assertTrue(server.requests("register").isEmpty());

        // Retyping only the confirmation field makes the pair match.
        type(register, R.id.edt_password_again, "pass88");
        click(register, R.id.btn_finish);
        Activity login = follow(LoginActivity.class, WAIT);
        // The register screen is finishing by the time the login screen opens.
        assertTrue(register.isFinishing());

        logIn(login, NEW_PHONE, "pass88");
        awaitStart(MainActivity.class, WAIT);
        assertEquals(NEW_PHONE, UserManager.getInstance().getPhone());
    }

    @Test
    public void pickedChildBecomesTheCurrentOneAtTheNextLogin() {
        logIn(AppHost.launch(new Intent(app, LoginActivity.class)), "13800138000", "abc123");
        awaitStart(MainActivity.class, WAIT);
        // This parent's current child starts as 501.
        assertEquals(501, UserManager.getInstance().getStudent_id());

        Intent intent = new Intent(app, SettingsChildActivity.class);
        // CLEAR_TASK together with NEW_TASK starts the settings screen as the only screen of a new
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity settings = AppHost.launch(intent);
        RecyclerView list = settings.findViewById(R.id.rc_child_list);
        // Exactly two child rows must appear once loaded; they are then read by position.
        assertTrue(runUntil(() -> list.getChildCount() == 2, WAIT));
        assertEquals("李小明", ((TextView) list.getChildAt(0).findViewById(R.id.tv_child_name)).getText().toString());
        assertEquals("李小红", ((TextView) list.getChildAt(1).findViewById(R.id.tv_child_name)).getText().toString());

        // Clicking the second row selects it, and finishing must send changechild with student_id
        // 502 and return to MainActivity.
        list.getChildAt(1).performClick();
        click(settings, R.id.btn_finish);
        awaitStart(MainActivity.class, WAIT);
        assertEquals("502", server.requests("changechild").get(0).param("student_id"));

        // A fresh login shows the server kept the choice: both the new session and the saved
        // LoginBean JSON carry student_id 502.
        logIn(AppHost.launch(new Intent(app, LoginActivity.class)), "13800138000", "abc123");
        awaitStart(MainActivity.class, WAIT);
        assertEquals(502, UserManager.getInstance().getStudent_id());
        assertTrue(SPUtils.getString(app, "LoginBean", "").contains("\"student_id\":502"));
    }

    /** Types the school code and leaves the field, which looks the school up. */
    private static void enterSchoolCode(Activity register, String serial) {
        // Focus goes to the code field first, so that moving it to the phone field afterwards
        // counts as leaving the code field.
        register.findViewById(R.id.edt_kindergartens_num).requestFocus();
        type(register, R.id.edt_kindergartens_num, serial);
        register.findViewById(R.id.edt_phone).requestFocus();
    }

    /** Asks for the register SMS and returns the code the user reads off it. */
    private String requestSmsCode(Activity register, String phone) {
        type(register, R.id.edt_phone, phone);
        click(register, R.id.btn_get_sms_code);
        assertTrue(awaitToast("验证码已发送，请注意查收", WAIT));
        // Must run after the sent toast, so the server already holds a code for this phone.
        return server.store.captchas.get(phone);
    }

    /**
     * Password login with the policy box ticked; it does not wait for the next screen, so each
     * caller follows it with awaitStart.
     */
    private static void logIn(Activity login, String phone, String password) {
        click(login, R.id.tv_account_pwd_login);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_password, password);
        click(login, R.id.cb_user_policy);
        click(login, R.id.btn_login_request);
    }

    /**
     * The view found by id must be a TextView; its text is returned as a plain String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
