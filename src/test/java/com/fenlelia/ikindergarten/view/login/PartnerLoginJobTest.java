/*
 * Covers three flows reached from login: the privacy link opening its web page, a scanned QR code
 * confirming a PC login, and a quick login handed to a partner app. Each test starts a fresh
 * StandInServer in setUp and keeps its handle, so checks can read what the server stored (scan
 * sessions, partner users) as well as what the screens show. The scan and partner tests call logIn
 * first, since both act for a logged-in parent.
 */
package com.fenlelia.ikindergarten.view.login;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.AppScanLoginActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.login.activity.PrivacyAgreementH5Activity;
import com.fenlelia.ikindergarten.view.login.activity.ScanCodeActivity;
import com.fenlelia.ikindergarten.view.login.activity.WormholeAppLoginActivity;
import com.fenlelia.ikindergarten.weight.ProgressWebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The privacy page, the courseware QR login and the partner app's quick login. */
@RunWith(RobolectricTestRunner.class)
public class PartnerLoginJobTest {

    /**
     * Kept from setUp so tests can read server.store after the app has talked to it.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Logs in phone 13800138000 through the password form and returns the MainActivity that
     * follows; the helper waits for that screen, unlike a bare button press.
     */
    private Activity logIn() {
        Activity login = AppHost.launch(new Intent(app, LoginActivity.class));
        click(login, R.id.tv_account_pwd_login);
        type(login, R.id.edt_phone, "13800138000");
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.cb_user_policy);
        click(login, R.id.btn_login_request);
        return AppHost.follow(MainActivity.class, 10000);
    }

    @Test
    public void privacyLinkOpensThePolicyPage() {
        Activity login = AppHost.launch(new Intent(app, LoginActivity.class));
        click(login, R.id.tv_privacy_agreement);
        Activity privacy = AppHost.follow(PrivacyAgreementH5Activity.class, 5000);
        ProgressWebView web = privacy.findViewById(R.id.progressWebView);
        // Only the loaded address is checked, not the page content.
        assertEquals("https://saas.kids-app.example/app/privacy", web.getUrl());
    }

    @Test
    public void scannedCoursewareCodeLogsThePcIn() {
        MainActivity main = (MainActivity) logIn();
        // scanCode is called directly on MainActivity rather than through a view, and it must
        // start ScanCodeActivity.
        main.scanCode();
        Intent scanner = awaitStart(ScanCodeActivity.class, 5000);
        // Builds the scanner's reply by hand: result_type 1 with the scanned text in
        // result_string, delivered to MainActivity as a RESULT_OK answer to the scanner intent.
        Intent scan = new Intent();
        scan.putExtra("result_type", 1);
        scan.putExtra("result_string", "https://courseware.edu-platform.example/interface/user/login/?cdkey=PC8Q2K");
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, scan);

        // The cdkey inside the scanned address is the key the confirmation acts on; it must match
        // the key looked up in scan_sessions below.
        Activity confirm = AppHost.launch(awaitStart(AppScanLoginActivity.class, 5000));
        click(confirm, R.id.btn_login_request);
        // After the confirm button, the session found by PC8Q2K must reach state logged_in and
        // carry the phone that is logged in.
        JsonObject session = server.store.find("scan_sessions", "cdkey", "PC8Q2K");
        assertTrue(runUntil(() -> "logged_in".equals(session.get("state").getAsString()), 10000));
        assertEquals("13800138000", session.get("mobile").getAsString());
        // The confirm screen is expected to close itself after the login, so isFinishing is polled
        // rather than read once.
        assertTrue(runUntil(confirm::isFinishing, 5000));
    }

    @Test
    public void partnerAppGetsTheSyncedAccount() {
        logIn();
        // Adds a package with the partner's name to the shadow package manager so the app sees the
        // partner as installed.
        PackageInfo partner = new PackageInfo();
        partner.packageName = "com.pku.chongdong";
        shadowOf(app.getPackageManager()).installPackage(partner);

        Activity quick = AppHost.launch(new Intent(app, WormholeAppLoginActivity.class));
        click(quick, R.id.btn_login_request);
        // A one-element array lets the lambda record the matching intent, since a lambda can only
        // capture effectively final locals.
        Intent[] launched = new Intent[1];
        assertTrue(runUntil(() -> {
            // Each poll drains every started intent and keeps the last one aimed at the partner
            // package; intents without a component are skipped instead of throwing.
            for (Intent started; (started = AppHost.nextStarted()) != null; ) {
                if (started.getComponent() != null && "com.pku.chongdong".equals(started.getComponent().getPackageName())) {
                    launched[0] = started;
                }
            }
            return launched[0] != null;
        }, 10000));
        // The data extra is a JSON string, and it must carry code 0.
        JsonObject data = JsonParser.parseString(launched[0].getStringExtra("data")).getAsJsonObject();
        assertEquals(0, data.get("code").getAsInt());
        // The server must also hold a wormhole_users record for the phone, so the sync is checked
        // on the server side as well as in the app.
        assertNotNull(server.store.find("wormhole_users", "mobile", "13800138000"));
    }
}
