/*
 * Opens the class's teaching plans and checks both kinds of plan. The list is expected to hold two
 * rows. The first row opens TeachPlanDetailsActivity with urlType 1 and renders its file as a
 * single image. The second row opens the same activity, which must show a ProgressWebView loading
 * the plan's address.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.newhome.ParentLogin;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The class's teaching plans, a plan file and a plan page opened. */
@RunWith(RobolectricTestRunner.class)
public class TeachPlanJobTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        ParentLogin.login();
    }

    @Test
    public void plansOfTheClassOpenAsFileOrPage() {
        Activity plans = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), TeachPlanActivity.class));
        RecyclerView list = plans.findViewById(R.id.rc_teach_plan);
        // The test waits for both the adapter count and the laid-out child count, because
        // getChildAt below needs row views, not just data.
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2, 10000));
        assertEquals("第50周教学计划", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // The first row is the plan that opens as a file, marked by urlType 1.
        list.getChildAt(0).performClick();
        Intent file = awaitStart(TeachPlanDetailsActivity.class, 5000);
        assertEquals(1, file.getIntExtra("urlType", 0));
        Activity details = AppHost.launch(file);
        assertEquals("第50周教学计划", ((TextView) details.findViewById(R.id.title_text)).getText().toString());
        // The pages container sits two levels inside xWebview. The file must render there as
        // exactly one ImageView.
        ViewGroup pages = (ViewGroup) ((ViewGroup) ((ViewGroup) details.findViewById(R.id.xWebview)).getChildAt(0)).getChildAt(0);
        assertTrue(runUntil(() -> pages.getChildCount() == 1 && pages.getChildAt(0) instanceof ImageView, 10000));

        // The second row starts the same details activity. That launch must show the web view with
        // the plan's address.
        list.getChildAt(1).performClick();
        Activity page = AppHost.launch(awaitStart(TeachPlanDetailsActivity.class, 5000));
        ProgressWebView web = page.findViewById(R.id.progressWebView);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("https://www.yg-kids.example/plan/winter", web.getUrl());
    }
}
