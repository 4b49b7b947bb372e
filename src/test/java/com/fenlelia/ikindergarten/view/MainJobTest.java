/*
 * Drives the app under Robolectric against a local test server. Each test logs in through the real
 * login screen, then checks the main screen through the activities it starts, the requests the
 * server records, toasts and dialogs. AppHost helpers launch activities, follow the ones that
 * start, and run the looper with runUntil until a condition holds or the time runs out. Pushes
 * arrive as new intents carrying a JSON extra under JPUSH_KEY, the same key the app uses as a
 * preference flag while a tapped push is being routed.
 */
package com.fenlelia.ikindergarten.view;

import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.view.babydrink.activity.WaterListActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.EvaluationTopicInfoActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.ExaminationListActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.GrowthReportH5Activity;
import com.fenlelia.ikindergarten.view.growthtime.fragment.GrowthTimeFragment;
import com.fenlelia.ikindergarten.view.home.activity.HomeMessageListActivity;
import com.fenlelia.ikindergarten.view.home.activity.NewNoticeDetailH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.TeachPlanDetailsActivity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.AttendanceReportH5Activity;
import com.fenlelia.ikindergarten.view.liferecord.activity.LifeRecordInfoActivity;
import com.fenlelia.ikindergarten.view.login.activity.AppScanLoginActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.login.activity.ScanCodeActivity;
import com.fenlelia.ikindergarten.view.mine.fragment.MineFragment;
import com.fenlelia.ikindergarten.view.newhome.fragment.NewHomePageFragment;
import com.fenlelia.ikindergarten.view.newmessage.activity.SystemMessageH5Activity;
import com.fenlelia.ikindergarten.view.newmessage.fragment.NewHomeMessageListFragment;
import com.fenlelia.ikindergarten.view.news.activity.SchoolNewsDetailsActivity;
import com.fenlelia.ikindergarten.view.payment.activity.PayBillListActivity;
import com.fenlelia.ikindergarten.view.recipes.activity.RecipesIndexActivity;
import com.fenlelia.ikindergarten.view.splash.activity.SplashActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The main screen: its tabs, the message badge, push routing, the scan and the back key. */
@RunWith(RobolectricTestRunner.class)
public class MainJobTest {

    /**
     * Started fresh before each test. Tests poll requests(path) to see that a screen has asked for
     * its data.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Logs in by password with an 11-digit phone number and the policy box ticked, then waits up
     * to 10 s for MainActivity to start.
     */
    private MainActivity logIn() {
        Activity login = AppHost.launch(new Intent(app, LoginActivity.class));
        click(login, R.id.tv_account_pwd_login);
        type(login, R.id.edt_phone, "13800138000");
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.cb_user_policy);
        click(login, R.id.btn_login_request);
        MainActivity main = (MainActivity) AppHost.follow(MainActivity.class, 10000);
        // The home tab's first loads settle, so their messages come before the test's own.
        runUntil(() -> false, 1500);
        return main;
    }

    /** The tab fragment shown in the main container; fails when more than one is. */
    private static Fragment shown(MainActivity main) {
        // Counts only fragments in the main container that are added and not hidden, so tabs that
        // stay added while hidden are skipped.
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.layout_main_container && fragment.isAdded() && !fragment.isHidden()) {
                assertNull("one tab shown at a time", visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void eachTabShowsItsFragmentAndLoadsItsData() {
        MainActivity main = logIn();
        assertTrue(shown(main) instanceof NewHomePageFragment);
        // The home tab loads three endpoints. The test waits until the server has seen each of
        // them at least once.
        assertTrue(runUntil(() -> !server.requests("getparentinfo").isEmpty()
                && !server.requests("v1/parent/index").isEmpty() && !server.requests("class/circle/list").isEmpty(), 10000));

        click(main, R.id.bottom_classgroup_rbtn);
        assertTrue(shown(main) instanceof GrowthTimeFragment);
        assertTrue(runUntil(() -> !server.requests("v1/time/group/list").isEmpty(), 10000));

        click(main, R.id.bottom_discovery_rbtn);
        assertTrue(shown(main) instanceof NewHomeMessageListFragment);
        assertTrue(runUntil(() -> !server.requests("v1/message/index").isEmpty(), 10000));

        click(main, R.id.bottom_mine_btn);
        assertTrue(shown(main) instanceof MineFragment);
        assertEquals("李华", ((TextView) main.findViewById(R.id.tv_mine_username)).getText().toString());

        TextView badge = main.findViewById(R.id.tv_msg_count);
        // The badge listens for Integer events on the default EventBus. 150 shows as "99+", 7
        // shows as itself with the badge visible, and 0 hides the badge.
        EventBus.getDefault().post(150);
        assertEquals("99+", badge.getText().toString());
        EventBus.getDefault().post(7);
        assertEquals("7", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        EventBus.getDefault().post(0);
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** A push delivered to the running main screen; returns the screen it started, or null. */
    private static Intent push(ActivityController<MainActivity> main, String type, String dataInfo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Every push carries data_id 42 at the top level. data_info is the caller's fragment
        // wrapped in braces, so "\"data_id\":9" yields data_info {"data_id":9}.
        intent.putExtra("JPUSH_KEY", "{\"type\":\"" + type + "\",\"data_id\":42,\"data_info\":{" + dataInfo + "}}");
        main.newIntent(intent);
        // Idling the main looper lets the activity handle the intent and start any screen before
        // nextStarted is read.
        shadowOf(Looper.getMainLooper()).idle();
        return AppHost.nextStarted();
    }

    private static void assertOpens(Intent started, Class<?> screen) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void eachPushTypeOpensItsScreen() {
        logIn();
        // A second MainActivity is built with a controller because push() needs an
        // ActivityController to call newIntent on.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity main = controller.get();
        // Drains the queue of started activities so that each later nextStarted returns only the
        // screen a push opened.
        while (AppHost.nextStarted() != null) {
            // screens started before the pushes
        }

        Intent evaluation = push(controller, "evaluation", "");
        assertOpens(evaluation, EvaluationTopicInfoActivity.class);
        // Here the top-level data_id (42) becomes group_id. The notice and growth report pushes
        // below read data_id from data_info instead (9 and 5).
        assertEquals(42, evaluation.getIntExtra("group_id", 0));
        Intent news = push(controller, "SchoolNews", "\"title\":\"开学典礼\",\"url\":\"https://news.example/1\","
                + "\"share_title\":\"t\",\"share_description\":\"d\",\"share_thumb\":\"https://news.example/1.png\"");
        assertOpens(news, SchoolNewsDetailsActivity.class);
        assertEquals("https://news.example/1", news.getStringExtra("newsURL"));
        assertEquals("开学典礼", news.getStringExtra("newsTitle"));
        assertEquals("d", news.getStringExtra("shareDesc"));

        Intent plan = push(controller, "lessonplan", "\"title\":\"九月计划\",\"url\":\"https://plan.example/9.pdf\",\"url_type\":2");
        assertOpens(plan, TeachPlanDetailsActivity.class);
        assertEquals("https://plan.example/9.pdf", plan.getStringExtra("fileUrl"));
        assertEquals(2, plan.getIntExtra("urlType", 0));
        Intent recipes = push(controller, "recipes", "\"date\":\"2024-09-02\",\"data_id\":7");
        assertOpens(recipes, RecipesIndexActivity.class);
        assertEquals("7", recipes.getStringExtra(RecipesIndexActivity.KEY_RECIPES_ID));
        assertEquals("2024-09-02", recipes.getStringExtra(RecipesIndexActivity.KEY_RECIPES_DATE));
        assertOpens(push(controller, "attendanceCard", ""), AttendanceReportH5Activity.class);
        assertOpens(push(controller, "examination", ""), ExaminationListActivity.class);
        assertOpens(push(controller, "fee-cuijiao", ""), PayBillListActivity.class);
        for (String notice : new String[]{"classNotice", "schoolNotice"}) {
            Intent opened = push(controller, notice, "\"data_id\":9");
            assertOpens(opened, NewNoticeDetailH5Activity.class);
            assertEquals(9, opened.getIntExtra("noticeId", 0));
        }
        assertOpens(push(controller, "journal_week", ""), HomeMessageListActivity.class);
        assertOpens(push(controller, "journal_topten", ""), HomeMessageListActivity.class);
        Intent system = push(controller, "notice-sysnotice", "");
        assertOpens(system, SystemMessageH5Activity.class);
        // The system message page's URL ends with the top-level data_id, 42.
        assertTrue(system.getStringExtra("base_url").endsWith("?data_id=42"));
        Intent report = push(controller, "growreReport", "\"data_id\":5");
        assertOpens(report, GrowthReportH5Activity.class);
        // account_id and student_id come from the logged-in parent's data that the test server
        // supplied, not from the push.
        assertEquals("401", report.getStringExtra("account_id"));
        assertEquals(501, report.getIntExtra("student_id", 0));
        assertEquals(5, report.getIntExtra("id", 0));
        Intent life = push(controller, "life_record", "\"data_id\":8,\"student_id\":\"501\"");
        assertOpens(life, LifeRecordInfoActivity.class);
        assertEquals(8, life.getIntExtra("record_id", 0));
        assertEquals("501", life.getStringExtra("student_id"));
        Intent water = push(controller, "drink_water", "\"data_id\":3,\"y_date\":\"2024-09-02\"");
        assertOpens(water, WaterListActivity.class);
        assertEquals("2024-09-02", water.getStringExtra("date"));

        // Tab pushes switch the tab and open nothing.
        assertNull(push(controller, "timegroup", ""));
        assertTrue(shown(main) instanceof GrowthTimeFragment);
        assertNull(push(controller, "birthday", ""));
        assertTrue(shown(main) instanceof NewHomeMessageListFragment);
        assertNull(push(controller, "circle", ""));
        assertTrue(shown(main) instanceof NewHomePageFragment);
        // A SchoolNews push without its share fields, or no push JSON, opens nothing.
        assertNull(push(controller, "SchoolNews", "\"title\":\"t\""));
        // An intent without a JPUSH_KEY extra must start nothing.
        controller.newIntent(new Intent(app, MainActivity.class));
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void tappedPushStartsTheAppAndOpensItsScreen() {
        logIn();
        // Simulates tapping a notification: the broadcast is limited to the app's own package and
        // carries the push JSON as the notification extra.
        Intent tapped = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        tapped.setPackage(app.getPackageName());
        tapped.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"fee-cuijiao\",\"data_info\":{}}");
        app.sendBroadcast(tapped);

        Activity splash = AppHost.follow(SplashActivity.class, 5000);
        // While a tapped push is being routed, the JPUSH_KEY preference is true. It reads false
        // once the bill list has opened from the push.
        assertTrue(SPUtils.getBoolean(app, "JPUSH_KEY", false));
        // awaitStart returns the Intent without launching it. Launching it here lets MainActivity
        // read the push extra and open the bill list.
        Intent main = AppHost.awaitStart(MainActivity.class, 15000);
        assertTrue(main.getStringExtra("JPUSH_KEY").contains("fee-cuijiao"));
        AppHost.launch(main);
        AppHost.awaitStart(PayBillListActivity.class, 5000);
        assertFalse(SPUtils.getBoolean(app, "JPUSH_KEY", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void scannedCoursewareCodeOpensTheLoginConfirmAndABadScanSaysSo() throws Exception {
        MainActivity main = logIn();
        // The first pass scans a real QR code. The null pass scans a blank picture, which must
        // fail to decode and show the failure toast.
        for (String code : new String[]{"https://courseware.edu-platform.example/interface/user/login/?cdkey=PC8Q2K", null}) {
            main.scanCode();
            Intent scanner = AppHost.awaitStart(ScanCodeActivity.class, 5000);
            Activity scan = AppHost.launch(scanner);
            click(scan, R.id.btn_pick_qr_image);
            Intent gallery = AppHost.nextStarted();
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
            // Returns the generated PNG as the image picked from the gallery, so the scanner
            // decodes a file instead of camera frames.
            shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(code))));
            assertTrue(scan.isFinishing());
            // Hands the scanner's result code and data to MainActivity as its activity result.
            shadowOf(main).receiveResult(scanner, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
            if (code != null) {
                Intent confirm = AppHost.awaitStart(AppScanLoginActivity.class, 5000);
                // Only the query string of the scanned text reaches the confirm screen.
                assertEquals("cdkey=PC8Q2K", confirm.getStringExtra("cdkeyParam"));
            } else {
                assertTrue(AppHost.awaitToast("解析二维码失败", 5000));
            }
        }
    }

    /** A picture holding the QR code of the text, or a blank one. */
    private static File picture(String text) throws Exception {
        int size = 300;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        // A null text gives a matrix with no bits set, so the picture is plain white.
        BitMatrix matrix = text == null ? new BitMatrix(size) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                // Set modules are black and the rest white. The encoder has already scaled the
                // code to 300 px.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("scan", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void backTwiceLeavesAndNoticesOffShowTheNoticeDialog() {
        MainActivity main = logIn();
        // The first back press only shows the press-again toast. It returns true, so the key is
        // consumed.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(AppHost.awaitToast("再按一下退出程序", 1000));
        SPUtils.putBoolean(app, "JPUSH_KEY", true);
        SecurityManager before = System.getSecurityManager();
        int[] exit = {-1};
        // System.exit would end the test JVM, so this SecurityManager records the status and
        // throws instead. The empty checkPermission lets every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException expected) {
            // the app left
        } finally {
            // Restored in finally so later tests run without the exit trap.
            System.setSecurityManager(before);
        }
        // The second back press exits with status 0 and clears the JPUSH_KEY flag set just before
        // it.
        assertEquals(0, exit[0]);
        assertFalse(SPUtils.getBoolean(app, "JPUSH_KEY", true));

        // With notifications disabled, a newly created MainActivity shows the dialog asking to
        // turn them on. Its confirm button opens the app's settings page and closes the dialog.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("打开消息通知", ((TextView) notice.findViewById(R.id.texttitles)).getText().toString());
        notice.findViewById(R.id.dialog_linear_sure).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, AppHost.nextStarted().getAction());
        assertFalse(notice.isShowing());
    }
}
