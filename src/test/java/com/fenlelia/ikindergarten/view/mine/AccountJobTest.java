/*
 * Each test logs in phone 13800138000 against a fresh StandInServer and opens either
 * ModifyPasswordActivity, through the AccountSecurityActivity row, or FeedbackActivity. Password
 * checks compare the screen's toasts with what the server kept: a good change finishes the screen
 * and only the new password works afterwards, while every check made on the phone must stop before
 * any repassword request. Feedback checks compare toasts the same way, against the feedback
 * requests and the stored feedbacks list.
 */
package com.fenlelia.ikindergarten.view.mine;

import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.mine.activity.AccountSecurityActivity;
import com.fenlelia.ikindergarten.view.mine.activity.FeedbackActivity;
import com.fenlelia.ikindergarten.view.mine.activity.ModifyPasswordActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The password change and the feedback. The feedback's chosen categories live app-wide, so the
 * empty-feedback case runs before the one that picks a category.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountJobTest {

    /**
     * Kept from setUp so tests can read recorded requests and server.store.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Submits the password login without waiting; callers decide whether to expect MainActivity or
     * an error toast.
     */
    private void logIn(String password) {
        Activity login = AppHost.launch(new Intent(app, LoginActivity.class));
        click(login, R.id.tv_account_pwd_login);
        type(login, R.id.edt_phone, "13800138000");
        type(login, R.id.edt_password, password);
        click(login, R.id.cb_user_policy);
        click(login, R.id.btn_login_request);
    }

    /**
     * Reaches the change screen from the account security row rather than launching it directly.
     */
    private Activity passwordScreen() {
        logIn("abc123");
        AppHost.awaitStart(MainActivity.class, 10000);
        Activity security = AppHost.launch(new Intent(app, AccountSecurityActivity.class));
        click(security, R.id.rl_modify_password);
        return AppHost.follow(ModifyPasswordActivity.class, 1000);
    }

    /**
     * Fills old, new and repeated new password, in that order, then presses the change button.
     */
    private static void change(Activity screen, String old, String password, String again) {
        type(screen, R.id.edt_old_password, old);
        type(screen, R.id.edt_new_password, password);
        type(screen, R.id.edt_new_password_again, again);
        click(screen, R.id.btn_modify_password);
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginTakes() {
        Activity screen = passwordScreen();
        change(screen, "abc123", "xyz789", "xyz789");
        assertTrue(awaitToast("密码修改成功", 10000));
        assertTrue(screen.isFinishing());
        // A successful change leaves no password in preferences.
        assertEquals("", SPUtils.getString(app, "password", ""));

        // The old password is now refused and the new one reaches MainActivity, which shows the
        // change took effect on the server.
        logIn("abc123");
        assertTrue(awaitToast("密码错误", 10000));
        logIn("xyz789");
        AppHost.awaitStart(MainActivity.class, 10000);
    }

    @Test
    public void emptyMismatchedOrWrongOldPasswordChangesNothing() {
        Activity screen = passwordScreen();
        change(screen, "", "xyz789", "xyz789");
        // Cases are fed in turn on the same screen: missing old password, missing new one, then a
        // mismatched repeat, each with its own toast.
        assertTrue(awaitToast("请输入原密码", 1000));
        change(screen, "abc123", "", "xyz789");
        assertTrue(awaitToast("请输入新密码", 1000));
        change(screen, "abc123", "xyz789", "xyz780");
        assertTrue(awaitToast("两次密码不一致", 1000));
        // None of the three refusals above may send a repassword request.
        assertTrue(server.requests("repassword").isEmpty());
        // A wrong old password does reach the server and gets its error toast back, yet the screen
        // stays open and the stored password is still abc123.
        change(screen, "abc999", "xyz789", "xyz789");
        assertTrue(awaitToast("原密码错误", 10000));
        assertFalse(screen.isFinishing());
        assertEquals("abc123", server.store.find("parents", "phone", "13800138000").get("password").getAsString());
    }

    private Activity feedbackScreen() {
        logIn("abc123");
        AppHost.awaitStart(MainActivity.class, 10000);
        return AppHost.launch(new Intent(app, FeedbackActivity.class));
    }

    /**
     * Under NAME_ASCENDING this sorts before feedbackWithCategoryAndTextIsStored ('E' before 'W'),
     * so it runs before any category has been picked.
     */
    @Test
    public void feedbackEmptyOrShortTextIsNotSent() {
        Activity screen = feedbackScreen();
        click(screen, R.id.btn_submit_feed);
        assertTrue(awaitToast("请输入内容", 1000));
        // Three characters fall short of the 10-character minimum the toast names, so this text is
        // refused too.
        type(screen, R.id.et_feed_info, "太卡了");
        click(screen, R.id.btn_submit_feed);
        assertTrue(awaitToast("请输入10-1000字内容", 1000));
        // Waits 300 on a condition that never holds, leaving time for any late request before the
        // server is checked; the result is ignored.
        runUntil(() -> false, 300);
        assertTrue(server.requests("feedback").isEmpty());
    }

    @Test
    public void feedbackWithCategoryAndTextIsStored() {
        Activity screen = feedbackScreen();
        RecyclerView categories = screen.findViewById(R.id.rc_feedback);
        // The fourth row (index 3) holds the category that is expected to be sent as type 4.
        TextView slow = (TextView) categories.getChildAt(3).findViewById(R.id.tv_selected);
        assertEquals("非常卡顿", slow.getText().toString());
        // Clicking the label's TextView selects the category.
        slow.performClick();
        type(screen, R.id.et_feed_info, "打开班级圈时很慢，要等十几秒");
        click(screen, R.id.btn_submit_feed);
        assertTrue(awaitToast("感谢您的反馈", 10000));
        assertTrue(screen.isFinishing());
        JsonObject stored = server.store.list("feedbacks").get(0).getAsJsonObject();
        // The stored entry carries the session's parent id 301, the chosen type as the string 4,
        // and the text unchanged.
        assertEquals(301, stored.get("parent_id").getAsInt());
        assertEquals("4", stored.get("type").getAsString());
        assertEquals("打开班级圈时很慢，要等十几秒", stored.get("content").getAsString());
    }
}
