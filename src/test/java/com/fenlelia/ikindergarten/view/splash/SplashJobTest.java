/*
 * Launches the app's splash against the server and checks what it does in turn: the version check,
 * the boot ad with its countdown, the skip and click reports, auto-login from a saved login, and
 * the forced update's download and install request. setUp wipes the saved login keys and
 * UserManager before each test. launchUntilAdShown runs the main looper without moving its clock,
 * so no countdown time has passed when a test starts timing it. saveLogin fills the same SPUtils
 * keys the login screen writes, and bootpage exposes the server's shown, ignore and click
 * counters.
 */
package com.fenlelia.ikindergarten.view.splash;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.nextStarted;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.login.LoginBean;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.login.activity.OfficialWebsiteActivity;
import com.fenlelia.ikindergarten.view.splash.activity.ADWebH5Activity;
import com.fenlelia.ikindergarten.weight.AppUpdateProgressDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The launcher: version check, boot ad, auto-login from the saved login, and the forced update. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // SPUtils and UserManager keep one instance per JVM: start every test logged out.
        for (String key : new String[]{"phone", "password", "LoginBean", "is_jump", "url"}) {
            SPUtils.remove(app, key);
        }
        // The in-memory user is cleared as well as the saved keys.
        UserManager.getInstance().clear();
    }

    @Test
    public void withoutSavedLoginChecksVersionThenCountsDownTheAdIntoLogin() {
        Activity splash = launchUntilAdShown();
        List<String> paths = server.received.stream().map(r -> r.path).collect(Collectors.toList());
        assertTrue(paths.contains("getversioninfo"));
        // getversioninfo must reach the server before getbootpage.
        assertTrue(paths.indexOf("getversioninfo") < paths.indexOf("getbootpage"));
        assertEquals(1, server.requests("files/ad.png").size());
        // The server has counted one showing of the ad and one ad picture download.
        assertEquals(1, bootpage().get("shown").getAsInt());

        // Two of the ad's three seconds pass: the countdown runs and no screen follows yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("2s", ((TextView) splash.findViewById(R.id.tv_second)).getText().toString());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layout_skip).getVisibility());
        assertNull(nextStarted());

        // Letting the rest of the time run starts LoginActivity; ignore stays 0, because running
        // out the countdown is not reported as a skip.
        awaitStart(LoginActivity.class, 10000);
        assertTrue(splash.isFinishing());
        assertEquals(0, bootpage().get("ignore").getAsInt());
    }

    @Test
    public void skipReportsIgnoreAndGoesOnAtOnceAndAdClickOpensTheAdPage() {
        Activity splash = launchUntilAdShown();
        // Skip starts LoginActivity at once, so nextStarted needs no wait.
        click(splash, R.id.layout_skip);
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The ignore report arrives asynchronously, with operate_type ignore and the ad's id 1.
        assertTrue(runUntil(() -> bootpage().get("ignore").getAsInt() == 1, 10000));
        assertEquals("ignore", server.requests("setbootpagenumber").get(0).param("operate_type"));
        assertEquals("1", server.requests("setbootpagenumber").get(0).param("id"));

        // A second launch against the same server store: clicking the ad opens ADWebH5Activity
        // with ad.html and finishes the splash.
        splash = launchUntilAdShown();
        click(splash, R.id.iv_advertising);
        Intent page = awaitStart(ADWebH5Activity.class, 10000);
        assertEquals(server.url() + "files/ad.html", page.getStringExtra("adWebUrl"));
        assertTrue(splash.isFinishing());
        assertTrue(runUntil(() -> bootpage().get("click").getAsInt() == 1, 10000));
        // ignore is still 1, left over from the skip in the first launch.
        assertEquals(1, bootpage().get("ignore").getAsInt());
    }

    @Test
    public void savedLoginGoesToMainAndSavedIdentitySixLoginToOfficialWebsite() throws Exception {
        // This phone's saved login leads to MainActivity with user 301 and student 501.
        saveLogin("13800138000");
        AppHost.launchApp();
        awaitStart(MainActivity.class, 20000);
        assertEquals(301, UserManager.getInstance().getUserId());
        assertEquals(501, UserManager.getInstance().getStudent_id());

        // Cleared between the launches so the second user's ids cannot mix with the first's.
        UserManager.getInstance().clear();
        saveLogin("13800138001");
        AppHost.launchApp();
        // The second phone's login has identity 6, and it leads to OfficialWebsiteActivity
        // instead.
        awaitStart(OfficialWebsiteActivity.class, 20000);
        assertEquals(302, UserManager.getInstance().getUserId());
        assertEquals(6, UserManager.getInstance().getIdentity_id());
    }

    @Test
    public void flaggedUpdateDownloadsThePackageAndAsksToInstallIt() throws Exception {
        // A device's Download folder lies in its external storage, which the FileProvider serves.
        Path storage = RuntimeEnvironment.getTempDirectory().create("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // update_flag makes the version answer force an update; getbootpage is then never
        // requested.
        server.store.data.getAsJsonObject("version").addProperty("update_flag", true);
        Activity splash = AppHost.launchApp();
        assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateProgressDialog, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(server.requests("getbootpage").isEmpty());

        // btn_updata swaps the prompt layout for the progress layout.
        dialog.findViewById(R.id.btn_updata).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_updata).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_updataMsg).getVisibility());

        // A one-element array lets the lambda store the found Intent.
        Intent[] install = new Intent[1];
        assertTrue(runUntil(() -> {
            Intent started;
            // Each round drains every started Intent and keeps the ACTION_VIEW one; other starts
            // are passed over.
            while ((started = nextStarted()) != null) {
                if (Intent.ACTION_VIEW.equals(started.getAction())) {
                    install[0] = started;
                }
            }
            return install[0] != null;
        }, 20000));
        // The install request carries the package archive type and a read grant for its content
        // URI.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(1, server.requests("files/ikindergarten.apk").size());
        // The finished download shows 100 on the bar and in the text, then toasts 下载完成, closes the
        // dialog and finishes the splash.
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.pb_updata)).getProgress());
        assertEquals("正在下载 100%", ((TextView) dialog.findViewById(R.id.tv_updata_progress)).getText().toString());
        assertTrue(awaitToast("下载完成", 10000));
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());

        // The file lands in the Download folder of the storage set above, and the Intent's data
        // must be its FileProvider URI under the app's fileprovider authority.
        File saved = storage.resolve(Environment.DIRECTORY_DOWNLOADS).resolve("ikindergarten.apk").toFile();
        assertEquals(FileProvider.getUriForFile(app, "com.fenlelia.ikindergarten.fileprovider", saved), install[0].getData());
        byte[] apk = Files.readAllBytes(Paths.get("stubs/server/files/ikindergarten.apk"));
        // Polled, because read gives null while the file can't be read, and null never equals the
        // served bytes.
        assertTrue(runUntil(() -> Arrays.equals(apk, read(saved)), 10000));
    }

    /** Launches the app and lets its requests come back without moving the clock, until the ad picture shows. */
    private Activity launchUntilAdShown() {
        Activity splash = AppHost.launchApp();
        ImageView ad = splash.findViewById(R.id.iv_advertising);
        // A 10 s wall-clock limit; idle runs posted tasks without moving time, and each 20 ms
        // sleep lets network threads answer.
        long end = System.currentTimeMillis() + 10000;
        while (ad.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertNotNull("the ad picture did not show", ad.getDrawable());
        // Nothing may have been started while the ad loaded.
        assertNull(nextStarted());
        return splash;
    }

    /** Logs the parent in at the server and keeps the login as LoginActivity's login keeps it. */
    private void saveLogin(String phone) throws Exception {
        // POST with an empty body and the phone and password in the query string.
        Request request = new Request.Builder()
                .url(server.url() + "gardenParentLogin?phone=" + phone + "&pwd=abc123")
                .post(RequestBody.create(null, new byte[0]))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body is parsed into LoginBean and written back out with Gson under the LoginBean
            // key, beside the phone and password keys; try-with-resources closes the response.
            LoginBean bean = new Gson().fromJson(response.body().string(), LoginBean.class);
            SPUtils.putString(app, "phone", phone);
            SPUtils.putString(app, "password", "abc123");
            SPUtils.putString(app, "LoginBean", new Gson().toJson(bean));
        }
    }

    private JsonObject bootpage() {
        return server.store.data.getAsJsonObject("bootpage");
    }

    /**
     * Gives null on IOException, so callers can poll while the file is missing or still being
     * written.
     */
    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching InterruptedException clears.
            Thread.currentThread().interrupt();
        }
    }
}
