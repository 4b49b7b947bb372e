/*
 * Checks the older web screens of the home area after a login through the login form. One test
 * launches each screen and compares the loaded address with the one expected from the account
 * data. It then calls the page bridge's share.back, which must finish the screen. The other test
 * covers the error layout and its reload, saving a picture sent by a page, and sharing a recipe
 * through a share dialog. The inner and js helpers come from H5ScreensJobTest and reach the system
 * WebView and its JavaScript objects.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.view.home.activity.functionalModule.H5ScreensJobTest.inner;
import static com.fenlelia.ikindergarten.view.home.activity.functionalModule.H5ScreensJobTest.js;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.H5ScreensJobTest;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** The older web screens of the home area, started by their intents after a login. */
@RunWith(RobolectricTestRunner.class)
public class OldWebScreensJobTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        H5ScreensJobTest.logIn(app);
    }

    private static String url(Activity activity) {
        return ((WebView) activity.findViewById(R.id.progressWebView)).getUrl();
    }

    @Test
    public void eachScreenLoadsItsAddressAndShareBackClosesIt() throws Exception {
        // Each row pairs a screen class with the exact address it must load when launched with no
        // extras.
        Object[][] screens = {
                {ClassNoticeActivity.class, "http://wx.school-a.example/gongxue/app/Class_inform/401/13800138000"},
                {GrowTimeActivity.class, "http://wx.school-a.example/gongxue/app/growth/401/13800138000"},
                {SchoolRecipesActivity.class, "http://portal-one.example/gongxue/app/recipes/101/13800138000"},
                {VideoSurveillanceActivity.class, "http://portal-one.example/gongxue/app/camera_class/101/13800138000"},
                {PrizesWebActivity.class, "http://weixin.shop.example/edushop/app/ccie/?account_id=401&member_id=61"},
        };
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = AppHost.launch(new Intent(app, (Class<? extends Activity>) screen[0]));
            assertEquals(screen[1], url(activity));
            // Calls the share object's back method as the page would; the screen must then be
            // finishing.
            js(activity.findViewById(R.id.progressWebView), "share", "back");
            assertTrue(activity.isFinishing());
        }

        // HomeActivityCenterActivity loads the address from its url extra unchanged.
        Activity center = AppHost.launch(new Intent(app, HomeActivityCenterActivity.class).putExtra("url", "https://act.sunshine-kg.example/center"));
        assertEquals("https://act.sunshine-kg.example/center", url(center));
        js(center.findViewById(R.id.progressWebView), "share", "back");
        assertTrue(center.isFinishing());
    }

    @Test
    public void errorPageReloadsAndBridgesSaveThePictureAndShareTheRecipe() throws Exception {
        Activity notice = AppHost.launch(new Intent(app, ClassNoticeActivity.class));
        View web = notice.findViewById(R.id.progressWebView);
        android.webkit.WebView sys = inner(web);
        // Simulates the page navigating elsewhere, then failing there.
        shadowOf(sys).getWebViewClient().shouldOverrideUrlLoading(sys, "http://wx.school-a.example/notice/9");
        // The failed load must show the error layout and hide the web view.
        shadowOf(sys).getWebViewClient().onReceivedError(sys, -2, "net::ERR_CONNECTION_REFUSED", "http://wx.school-a.example/notice/9");
        assertEquals(View.VISIBLE, notice.findViewById(R.id.load_error_layout).getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // Tapping the error image shows the web view again and reloads the screen's start address,
        // not the address that failed.
        click(notice, R.id.error_iv);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("http://wx.school-a.example/gongxue/app/Class_inform/401/13800138000", shadowOf(sys).getLastLoadedUrl());

        Activity prizes = AppHost.launch(new Intent(app, PrizesWebActivity.class));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a 4x4 PNG as Base64 and passes it to receivePicture, as a page sending a picture
        // would.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        js(prizes.findViewById(R.id.progressWebView), "share", "receivePicture", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        assertEquals("已保存相册", ShadowToast.getTextOfLatestToast());
        // The content resolver's recorded inserts must include one under the external images URI
        // with the given display name, so the picture was stored in the gallery.
        assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().stream().anyMatch(s ->
                s.getUri().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())
                        && "九艺大赛奖状".equals(s.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME))));

        Activity recipe = AppHost.launch(new Intent(app, SchoolRecipesDetailsActivity.class)
                .putExtra("recipesURL", "https://recipes.sunshine-kg.example/week/41").putExtra("urlApi", ""));
        View page = recipe.findViewById(R.id.progressWebView);
        assertEquals("https://recipes.sunshine-kg.example/week/41", url(recipe));
        // The share button runs shareRecipe() in the page. The page's answer is then played by
        // calling shareRecipeListen directly.
        click(recipe, R.id.tv_custom);
        assertEquals("javascript:shareRecipe()", shadowOf(inner(page)).getLastLoadedUrl());
        // The arguments are the title, the address, an empty value and two share texts.
        js(page, "share", "shareRecipeListen", "九月第一周食谱", "https://recipes.sunshine-kg.example/week/41", "", "好友看的", "朋友圈看的");
        // Picks the circle target in the share dialog the bridge call opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_circle).performClick();
        // Lets posted work run for 200 ms before the log is read.
        AppHost.runUntil(() -> false, 200);
        // A line under the tag "throw" that names WEIXIN_CIRCLE is the trace the test relies on to
        // see that the circle share was attempted.
        assertTrue(ShadowLog.getLogsForTag("throw").stream().anyMatch(l -> l.msg.contains("WEIXIN_CIRCLE")));
    }
}
