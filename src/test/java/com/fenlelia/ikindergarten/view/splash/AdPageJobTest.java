/*
 * Launches ADWebH5Activity with an ad address and intoType Login, as the splash does, then drives
 * its WebView's client by hand. A reported error shows the error layout, tapping error_iv reloads
 * the ad address, and back presses end in LoginActivity. The com.tencent.smtt WebView wraps a
 * system WebView, reached through H5ScreensJobTest.inner, and Robolectric's shadow of that view
 * exposes the client and the last loaded URL.
 */
package com.fenlelia.ikindergarten.view.splash;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.view.home.activity.functionalModule.H5ScreensJobTest.inner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.splash.activity.ADWebH5Activity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The boot ad's page as the splash starts it: its address, the error page and the way on. */
@RunWith(RobolectricTestRunner.class)
public class AdPageJobTest {

    @Test
    public void adPageLoadsReloadsAfterAnErrorAndBackGoesToLogin() throws Exception {
        StandInServer server = StandInServer.start();
        String ad = server.url() + "files/ad.html";
        Activity page = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ADWebH5Activity.class)
                .putExtra("adWebUrl", ad).putExtra("intoType", "Login"));
        WebView web = page.findViewById(R.id.progressWebView);
        // The first load is the adWebUrl extra.
        assertEquals(ad, web.getUrl());
        android.webkit.WebView sys = inner(web);
        // A link to a missing page is offered to the client first, then reported as failed with
        // code -1.
        shadowOf(sys).getWebViewClient().shouldOverrideUrlLoading(sys, server.url() + "files/missing.html");
        shadowOf(sys).getWebViewClient().onReceivedError(sys, -1, "404", server.url() + "files/missing.html");
        assertEquals(View.VISIBLE, page.findViewById(R.id.load_error_layout).getVisibility());
        click(page, R.id.error_iv);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The retry loads the ad address again, not the page that failed.
        assertEquals(ad, shadowOf(sys).getLastLoadedUrl());

        // The back key walks the page history first, then goes on where the splash would have.
        for (int i = 0; i < 3 && !page.isFinishing(); i++) {
            // Pressed at most three times, stopping as soon as the page is finishing.
            page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
        // intoType Login is why LoginActivity follows.
        awaitStart(LoginActivity.class, 5000);
        assertTrue(page.isFinishing());
    }
}
