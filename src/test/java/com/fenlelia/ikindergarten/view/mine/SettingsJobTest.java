/*
 * Drives the settings screen under Robolectric against StandInServer, after a real login through
 * the login screen. setUp fills in the account-and-password form and waits for MainActivity, so
 * each test starts with a logged-in session. The first test seeds the cache directory with a file.
 * It then checks that the version label survives recreation, the cache size and its clear dialog,
 * the notification label in both system states, and the instruction and about pages. The second
 * test clicks logout while this object listens on the default EventBus, then checks that the
 * session, the stored credentials and the jpush alias are gone.
 */
package com.fenlelia.ikindergarten.view.mine;

import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.login.ExitLoginEB;
import com.fenlelia.ikindergarten.http.UrlConfig;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.mine.activity.AboutUsActivity;
import com.fenlelia.ikindergarten.view.mine.activity.InstructionActivity;
import com.fenlelia.ikindergarten.view.mine.activity.SettingsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The settings screen: version, cache, notifications, its pages and logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /**
     * Robolectric's application, used to build intents and to reach the cache directory and shared
     * preferences.
     */
    private Application app;
    /**
     * Each ExitLoginEB delivered while this object is registered on EventBus; the logout test
     * expects exactly one.
     */
    private final List<ExitLoginEB> exits = new ArrayList<>();

    /**
     * The server must be running before the login request is sent. The click order matters: switch
     * to account-and-password mode, fill both fields, tick the user-policy box, then submit.
     * awaitStart allows up to 10000 ms for MainActivity to start, which is the sign that login
     * worked.
     */
    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        Activity login = AppHost.launch(new Intent(app, LoginActivity.class));
        click(login, R.id.tv_account_pwd_login);
        type(login, R.id.edt_phone, "13800138000");
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.cb_user_policy);
        click(login, R.id.btn_login_request);
        AppHost.awaitStart(MainActivity.class, 10000);
    }

    /**
     * Called by EventBus only between register and unregister in the logout test.
     */
    @Subscribe
    public void onExit(ExitLoginEB event) {
        exits.add(event);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * activity has no such view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowVersionCacheAndNoticesAndOpenTheirPages() throws Exception {
        // 3 * 1024 * 1024 = 3145728 zero bytes, which the size label must show as "3.00M", with
        // two decimals.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "old.img"))) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        Activity settings = AppHost.launch(new Intent(app, SettingsActivity.class));
        assertEquals("V1.6.3", text(settings, R.id.tv_app_version));
        // A second instance is set up and then recreated, as on a rotation, so the version label
        // must be filled in again after recreate.
        Activity turned = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().recreate().get();
        assertEquals("V1.6.3", text(turned, R.id.tv_app_version));
        // Read from the first instance, which was launched after the file was written.
        assertEquals("3.00M", text(settings, R.id.tv_currentCache));
        click(settings, R.id.rl_clear_cache);
        Dialog clear = ShadowDialog.getLatestDialog();
        assertEquals("确定清空 ?", ((TextView) clear.findViewById(R.id.texttitles)).getText().toString());
        // Confirming empties the cache: the label reads "0M" and the directory lists no files. A
        // second click on the now empty cache gives a toast instead of the dialog.
        clear.findViewById(R.id.dialog_linear_sure).performClick();
        assertEquals("0M", text(settings, R.id.tv_currentCache));
        assertEquals(0, app.getCacheDir().listFiles().length);
        click(settings, R.id.rl_clear_cache);
        assertTrue(awaitToast("无缓存数据", 1000));

        // Robolectric reports notifications as enabled by default. After the shadow
        // NotificationManager disables them, a freshly launched screen is checked, because the
        // label is read when the screen starts. Its click opens a dialog instead of a toast.
        assertEquals("已开启", text(settings, R.id.tv_app_notice));
        click(settings, R.id.rl_app_notice);
        assertTrue(awaitToast("已开启", 1000));
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        settings = AppHost.launch(new Intent(app, SettingsActivity.class));
        assertEquals("未开启", text(settings, R.id.tv_app_notice));
        click(settings, R.id.rl_app_notice);
        assertEquals("打开消息通知", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.texttitles)).getText().toString());

        click(settings, R.id.rl_instruction);
        Activity instruction = AppHost.follow(InstructionActivity.class, 1000);
        WebView page = instruction.findViewById(R.id.web_view);
        // The instruction screen loads a bundled asset, not a remote page.
        assertEquals("file:///android_asset/Instructions.html", shadowOf(page).getLastLoadedUrl());
        // once loaded, the page reports its width; the asset can't take the viewport tag, so it is not reloaded
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/Instructions.html");
        // The bridge is found by its registered name "HTMLWidth". getContentWidth is looked up and
        // called by reflection because its class is not visible here, and setAccessible allows the
        // call. Idling the main looper runs whatever the callback posted, after which the last URL
        // is a javascript: call on window.HTMLWidth.
        Object bridge = shadowOf(page).getJavascriptInterface("HTMLWidth");
        Method report = bridge.getClass().getMethod("getContentWidth", String.class);
        report.setAccessible(true);
        report.invoke(bridge, "360");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:window.HTMLWidth"));
        click(settings, R.id.rl_about_us);
        Activity about = AppHost.follow(AboutUsActivity.class, 1000);
        // The about page uses the Tencent X5 WebView; its getView is cast to an android WebView so
        // that the shadow can report the loaded URL, UrlConfig.ABOUT_US.
        com.tencent.smtt.sdk.WebView aboutPage = about.findViewById(R.id.progressWebView);
        assertEquals(UrlConfig.ABOUT_US, shadowOf((WebView) aboutPage.getView()).getLastLoadedUrl());
    }

    @Test
    public void logoutClearsTheSessionAndShowsLogin() {
        // Precondition: the login in setUp stored a jpush alias. Without this check, the closing
        // assertNull would pass even if logout did nothing.
        assertNotNull(app.getSharedPreferences("jpush", 0).getString("alias", null));
        Activity settings = AppHost.launch(new Intent(app, SettingsActivity.class));
        assertEquals(app.getString(R.string.exit_login), text(settings, R.id.btn_exit_login));
        // Registered only around the click. The finally block unregisters even if the click
        // throws, since the default EventBus instance outlives this test.
        EventBus.getDefault().register(this);
        try {
            click(settings, R.id.btn_exit_login);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        Intent login = AppHost.awaitStart(LoginActivity.class, 1000);
        // The login screen must be started with FLAG_ACTIVITY_CLEAR_TASK so that the screens of
        // the old session are cleared from the task.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(1, exits.size());
        assertFalse(UserManager.getInstance().isLogin());
        // SPUtils falls back to "" here, so these checks pass when the phone, password and
        // LoginBean keys are either removed or emptied.
        assertEquals("", SPUtils.getString(app, "phone", ""));
        assertEquals("", SPUtils.getString(app, "password", ""));
        assertEquals("", SPUtils.getString(app, "LoginBean", ""));
        assertNull(app.getSharedPreferences("jpush", 0).getString("alias", null));
    }
}
