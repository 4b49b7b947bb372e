package com.fenlelia.ikindergarten.probe;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Activity login = AppHost.launch(new Intent(app, LoginActivity.class));
        click(login, R.id.tv_account_pwd_login);
        type(login, R.id.edt_phone, "13800138000");
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.cb_user_policy);
        click(login, R.id.btn_login_request);
        awaitStart(MainActivity.class, 10000);
        String p = "com.fenlelia.ikindergarten.view.";
        String[] names = {"home.activity.functionalModule.AttendanceReportH5Activity","home.activity.functionalModule.ClassNoticeH5Activity","home.activity.functionalModule.EleCourseActivity","home.activity.functionalModule.GrowReportH5Activity","home.activity.functionalModule.HomeAdvertisingActivity","home.activity.functionalModule.OpenWormholeH5Activity","home.activity.functionalModule.ParentClassH5Activity","home.activity.functionalModule.ParentWebActivity","home.activity.functionalModule.PictureBookH5Activity","home.activity.functionalModule.SchoolNewsH5Activity","home.activity.functionalModule.SchoolNoticeH5Activity","home.activity.functionalModule.SchoolRecipesH5Activity","home.activity.functionalModule.SchoolWebActivity","home.activity.functionalModule.SchoolWebH5Activity","home.activity.functionalModule.SelectClassActivity","home.activity.functionalModule.TeachPlanH5Activity","home.activity.functionalModule.TiJianReportH5Activity","home.activity.functionalModule.VideoSurveillanceH5Activity","home.activity.functionalModule.HomeActivityH5Activity",
            "home.activity.ClassNoticeActivity","home.activity.GrowTimeActivity","home.activity.SchoolRecipesActivity","home.activity.SchoolRecipesDetailsActivity","home.activity.VideoSurveillanceActivity","home.activity.HomeActivityCenterActivity","home.activity.PrizesWebActivity","home.activity.GetCouponActivity",
            "contact.ContactDetailsH5Activity","contact.HomeContactH5Activity","materials.TeachingMaterialsH5Activity","splash.activity.ADWebH5Activity",
            "home.activity.MoreActivity","home.activity.SchoolRecipesListActivity","home.activity.NoticeTypeActivity","home.activity.SystemMessageDetailsActivity"};
        for (String n : names) {
            try {
                Activity a = AppHost.launch(new Intent().setClassName(app, p + n));
                AppHost.runUntil(() -> false, 300);
                StringBuilder sb = new StringBuilder();
                find(a.getWindow().getDecorView(), sb);
                System.out.println("PROBE " + n + " OK " + sb);
            } catch (Throwable t) {
                System.out.println("PROBE " + n + " FAIL " + t);
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                System.out.println("PROBE   cause " + c + " @ " + (c.getStackTrace().length > 0 ? c.getStackTrace()[0] : ""));
            }
        }
    }
    static void find(View v, StringBuilder sb) {
        if (v instanceof com.tencent.smtt.sdk.WebView) {
            com.tencent.smtt.sdk.WebView w = (com.tencent.smtt.sdk.WebView) v;
            View inner = w.getView();
            sb.append(" url=").append(w.getUrl()).append(" inner=").append(inner.getClass().getSimpleName());
            if (inner instanceof android.webkit.WebView) {
                sb.append(" js=").append(shadowOf((android.webkit.WebView) inner).getJavascriptInterface("share")).append("/").append(shadowOf((android.webkit.WebView) inner).getJavascriptInterface("android"));
            }
        } else if (v instanceof android.webkit.WebView) {
            sb.append(" sysurl=").append(((android.webkit.WebView) v).getUrl());
        }
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) find(((android.view.ViewGroup) v).getChildAt(i), sb);
    }
}
