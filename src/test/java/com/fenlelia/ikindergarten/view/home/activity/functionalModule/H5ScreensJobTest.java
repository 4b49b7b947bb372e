/*
 * Tests the H5 screens of the functional module after a login through the login form, and provides
 * helpers that other test classes reuse. logIn fills in the form and waits for MainActivity. inner
 * reaches the system WebView inside a wrapping WebView. js calls a JavaScript bridge method
 * through reflection, the way a page would. One test checks each screen's loaded address and that
 * share.back finishes it. The other covers the error reload, the dial bridge, the share dialogs,
 * URL schemes handed to other apps, and the full-screen video player.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The H5 screens of the functional module, started by their intents after a login. */
@RunWith(RobolectricTestRunner.class)
public class H5ScreensJobTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        logIn(app);
    }

    /** Logs the parent 13800138000 in through the login screen. */
    public static void logIn(Application app) {
        Activity login = AppHost.launch(new Intent(app, LoginActivity.class));
        // Switches the screen to account and password login before typing.
        click(login, R.id.tv_account_pwd_login);
        type(login, R.id.edt_phone, "13800138000");
        type(login, R.id.edt_password, "abc123");
        // The policy box must be ticked before the login request is sent.
        click(login, R.id.cb_user_policy);
        click(login, R.id.btn_login_request);
        // A started MainActivity, within 10 s, marks a successful login.
        awaitStart(MainActivity.class, 10000);
    }

    /** The system WebView inside an X5 one: what it was asked to load and its JavaScript objects. */
    public static android.webkit.WebView inner(View web) {
        // Returns getView() of a wrapping WebView, and otherwise the view itself; the cast fails
        // if the result is not a system WebView.
        return (android.webkit.WebView) (web instanceof WebView ? ((WebView) web).getView() : web);
    }

    /** Calls a method of a JavaScript object as the page would. */
    public static void js(View web, String object, String method, Object... args) throws Exception {
        // Looks up the object registered under that name on the system WebView. If none is
        // registered, the getClass call below throws.
        Object bridge = shadowOf(inner(web)).getJavascriptInterface(object);
        // Uses the first public method with a matching name and argument count. Arguments of the
        // wrong type make invoke throw, and exceptions from the method itself propagate wrapped.
        for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.invoke(bridge, args);
                return;
            }
        }
        // Fails the test when the object has no method of that name and arity.
        throw new AssertionError(object + "." + method + " missing");
    }

    private Activity start(Class<? extends Activity> screen) {
        return AppHost.launch(new Intent(app, screen));
    }

    @Test
    public void eachScreenLoadsItsAddressAndShareBackClosesIt() throws Exception {
        // Each row pairs a screen class with the exact address it must load from the logged-in
        // account's data.
        Object[][] screens = {
                {AttendanceReportH5Activity.class, "https://saas.portal.example/attendance_log?school_id=11&master_id=501&type=2"},
                {ClassNoticeH5Activity.class, "http://wx.school-one.example/gongxue/app/Class_inform/61/13800138000"},
                {GrowReportH5Activity.class, "https://saas.portal.example/growth_list?account_id=401&sid=501"},
                {ParentClassH5Activity.class, "http://weixin.pkucollege.com/edushop/app/paid/?school_type=1&account_id=401&member_id=61&phone=13800138000"},
                {ParentWebActivity.class, "http://parents-site.example/jiazhang/list/index?catid=10"},
                {PictureBookH5Activity.class, "http://i.school-a.example/gongxue/faxian/huiben/"},
                {SchoolNewsH5Activity.class, "http://weixin.school-b.example/gongxue/app/news/61/13800138000"},
                {SchoolNoticeH5Activity.class, "http://weixin.school-b.example/gongxue/app/school_inform/61/13800138000"},
                {SchoolRecipesH5Activity.class, "http://weixin.school-b.example/gongxue/app/recipes/61/13800138000"},
                {SchoolWebActivity.class, "https://wx.school-site.example/gongxue/index/wei_index/?school_id=7"},
                {SelectClassActivity.class, "https://icenter.kindergarten.example/characteristicCourses/choiceCharacteristic.html?student_id=501&account_id=401"},
                {TeachPlanH5Activity.class, "http://weixin.school-one.example/gongxue/app/program/61/13800138000"},
                {TiJianReportH5Activity.class, "https://saas.kindergarten.example/tijian_list?account_id=401&sid=501"},
        };
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = start((Class<? extends Activity>) screen[0]);
            // Two screens hold their web view under web_find; every other screen uses
            // progressWebView.
            int id = screen[0] == ParentClassH5Activity.class || screen[0] == SelectClassActivity.class ? R.id.web_find : R.id.progressWebView;
            View web = activity.findViewById(id);
            assertEquals(screen[1], ((WebView) web).getUrl());
            js(web, "share", "back");
            // The simple class name is the failure message, so a failing row names its screen.
            assertTrue(((Class<?>) screen[0]).getSimpleName(), activity.isFinishing());
        }

        // The advertising screen takes both its title and its address from extras.
        Intent ad = new Intent(app, HomeAdvertisingActivity.class)
                .putExtra("advertisingUrl", "https://act.sunshine-kg.example/sports").putExtra("advertisingTitle", "秋季亲子运动会");
        Activity advertising = AppHost.launch(ad);
        assertTrue(AppHost.screenText(advertising).contains("秋季亲子运动会"));
        assertEquals("https://act.sunshine-kg.example/sports", ((WebView) advertising.findViewById(R.id.progressWebView)).getUrl());
        js(advertising.findViewById(R.id.progressWebView), "share", "back");
        assertTrue(advertising.isFinishing());

        Activity wormhole = start(OpenWormholeH5Activity.class);
        // This screen uses a system WebView directly, so its shadow is reached without inner.
        android.webkit.WebView plain = wormhole.findViewById(R.id.progressWebView);
        assertEquals("https://service.wormhoo.com/special?id=4", plain.getUrl());
        // The app hands a weixin: address to the system as an activity start whose data is that
        // same address.
        shadowOf(plain).getWebViewClient().shouldOverrideUrlLoading(plain, "weixin://dl/business");
        assertEquals("weixin://dl/business", shadowOf(app).getNextStartedActivity().getDataString());
        js(plain, "share", "back");
        assertTrue(wormhole.isFinishing());

        Activity event = AppHost.launch(new Intent(app, HomeActivityH5Activity.class)
                .putExtra("activityUrl", "https://act.sunshine-kg.example/books?ph=13800138000").putExtra("activityName", "绘本漂流"));
        assertEquals("https://act.sunshine-kg.example/books?ph=13800138000", ((WebView) event.findViewById(R.id.progressWebView)).getUrl());
        js(event.findViewById(R.id.progressWebView), "share", "back");
        assertTrue(event.isFinishing());

        Activity course = start(EleCourseActivity.class);
        View chrome = course.findViewById(R.id.progressWebView);
        // The address is read from the inner system view.
        assertEquals("http://courses.portal.example/weixin/user/autologin/13800138000", inner(chrome).getUrl());
        js(chrome, "share", "back");
        assertTrue(course.isFinishing());
    }

    @Test
    public void errorPageReloadsAndPageBridgesDialShareAndPlayFullScreen() throws Exception {
        Activity course = start(EleCourseActivity.class);
        View chrome = course.findViewById(R.id.progressWebView);
        android.webkit.WebView sys = inner(chrome);
        // A link followed within the page is loaded in the same view.
        shadowOf(sys).getWebViewClient().shouldOverrideUrlLoading(sys, "http://courses.portal.example/lesson/3");
        assertEquals("http://courses.portal.example/lesson/3", shadowOf(sys).getLastLoadedUrl());
        // A failed load must show the error layout and hide the web view. Tapping error_iv
        // reverses this and reloads the start address.
        shadowOf(sys).getWebViewClient().onReceivedError(sys, -2, "net::ERR_NAME_NOT_RESOLVED", "http://courses.portal.example/lesson/3");
        assertEquals(View.VISIBLE, course.findViewById(R.id.load_error_layout).getVisibility());
        assertEquals(View.GONE, chrome.getVisibility());
        click(course, R.id.error_iv);
        assertEquals(View.GONE, course.findViewById(R.id.load_error_layout).getVisibility());
        assertEquals("http://courses.portal.example/weixin/user/autologin/13800138000", shadowOf(sys).getLastLoadedUrl());

        Activity select = start(SelectClassActivity.class);
        // The android object's callPhone opens the dialer with a tel: URI and does not place the
        // call.
        js(select.findViewById(R.id.web_find), "android", "callPhone", "13900000001");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // SchoolWebH5Activity reads its address from UserManager, so the address is set before the
        // screen starts.
        UserManager.getInstance().setSchoolWebUrl("https://site.sunshine-kg.example/index");
        Activity site = start(SchoolWebH5Activity.class);
        assertEquals("https://site.sunshine-kg.example/index", ((WebView) site.findViewById(R.id.progressWebView)).getUrl());
        click(site, R.id.tv_custom);
        ShadowDialog.getLatestDialog().findViewById(R.id.wx).performClick();
        AppHost.runUntil(() -> false, 200);
        // A "throw" log line naming WEIXIN is the trace the test relies on to see that the friend
        // share was attempted.
        assertTrue(ShadowLog.getLogsForTag("throw").stream().anyMatch(l -> l.msg.contains("WEIXIN")));
        // Cleared so the next check sees only lines from the second share.
        ShadowLog.clear();
        Activity wormhole = start(OpenWormholeH5Activity.class);
        click(wormhole, R.id.tv_custom);
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_circle).performClick();
        AppHost.runUntil(() -> false, 200);
        assertTrue(ShadowLog.getLogsForTag("throw").stream().anyMatch(l -> l.msg.contains("WEIXIN_CIRCLE")));

        Activity video = start(VideoSurveillanceH5Activity.class);
        View web = video.findViewById(R.id.webView);
        assertEquals("https://saas.kindergarten.example/api/getCameraApiList?user_id=401&phone=13800138000&member_id=501", ((WebView) web).getUrl());
        android.webkit.WebView cameras = inner(web);
        // A weixin pay address is likewise handed off as an activity start.
        shadowOf(cameras).getWebViewClient().shouldOverrideUrlLoading(cameras, "weixin://wap/pay?prepayid=wx1");
        assertEquals("weixin://wap/pay?prepayid=wx1", shadowOf(app).getNextStartedActivity().getDataString());
        View player = new View(video);
        // Showing a custom view puts the player into flVideoContainer and requests landscape
        // orientation.
        shadowOf(inner(web)).getWebChromeClient().onShowCustomView(player, () -> { });
        FrameLayout container = video.findViewById(R.id.flVideoContainer);
        assertEquals(player, container.getChildAt(0));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        Configuration landscape = new Configuration(video.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The test delivers the landscape configuration itself; the full-screen window flag is
        // checked after it.
        video.onConfigurationChanged(landscape);
        assertTrue((video.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Hiding the custom view empties the container and makes the web view visible again.
        shadowOf(inner(web)).getWebChromeClient().onHideCustomView();
        assertEquals(0, container.getChildCount());
        assertEquals(View.VISIBLE, web.getVisibility());
    }
}
