/*
 * Hosts two web fragments, each in its own bare FragmentActivity. It checks the page address each
 * loads for the logged-in account and how the course page's scan call returns a school id to the
 * page. The find fragment must load its shop address again when shown after the page went
 * elsewhere. The course fragment's scan call starts the scan screen. A type 1 result passes the
 * scanned school id into the page by script, and a type 2 result gives a failure toast.
 */
package com.fenlelia.ikindergarten.view.fragment;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.view.home.activity.functionalModule.H5ScreensJobTest.inner;
import static com.fenlelia.ikindergarten.view.home.activity.functionalModule.H5ScreensJobTest.js;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.H5ScreensJobTest;
import com.fenlelia.ikindergarten.view.login.activity.ScanCodeActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The find page and the course menu: no screen of the app hosts them now, so a plain
 * FragmentActivity hosts each as a screen would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentsJobTest {

    /**
     * commitNow attaches the fragment at once, so its view and web view exist when this returns.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void findPageLoadsTheShopAndCourseMenuHandsTheScannedSchoolToThePage() throws Exception {
        // The server and login must exist before the fragments are created, since their addresses
        // carry the account's ids.
        StandInServer.start();
        H5ScreensJobTest.logIn(RuntimeEnvironment.getApplication());

        FindFragment find = FindFragment.getInstance();
        FragmentActivity findHost = host(find);
        WebView shop = (WebView) find.getProgressWebView();
        String page = "https://shop.example/edushop/app/paid/?school_type=1&account_id=401&member_id=61&phone=13800138000";
        assertEquals(page, shop.getUrl());
        // Hiding the fragment, loading a blank page and showing it again checks that showing
        // restores the shop address.
        findHost.getSupportFragmentManager().beginTransaction().hide(find).commitNow();
        shop.loadUrl("about:blank");
        findHost.getSupportFragmentManager().beginTransaction().show(find).commitNow();
        assertEquals(page, shop.getUrl());

        CourseMenuFragment menu = CourseMenuFragment.getInstance();
        FragmentActivity menuHost = host(menu);
        View web = (View) menu.getProgressWebView();
        assertEquals("https://portal.example/characteristicCourses/index.html?student_id=501&account_id=401", ((WebView) web).getUrl());
        // Calls appScan through the object the page sees as android, as the page's script would.
        js(web, "android", "appScan");
        Intent scan = awaitStart(ScanCodeActivity.class, 5000);
        // A type 1 result carries the scanned address. Its iCenter_schoolID parameter, 42 here, is
        // the value passed to appDataFromNative.
        shadowOf(menuHost).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "https://icenter.example/?iCenter_schoolID=42"));
        assertEquals("appDataFromNative('42')", shadowOf(inner(web)).getLastEvaluatedJavascript());
        js(web, "android", "appScan");
        // Type 2 with no address is treated as a failed scan and shows the parse-failure toast.
        shadowOf(menuHost).receiveResult(awaitStart(ScanCodeActivity.class, 5000), Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }
}
