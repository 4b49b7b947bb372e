/*
 * Launches HomeChildPayActivity with no login and no extras, and checks that every expected label
 * appears in the screen text. It then types an amount and presses submit, which must leave no
 * trace. After a 500 ms wait the server must have received nothing, no activity may have been
 * started and no toast may have been shown.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.server.AppHost.screenText;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 幼儿缴费: built and declared, started by nothing; it shows an empty form and its button does nothing. */
@RunWith(RobolectricTestRunner.class)
public class HomeChildPayJobTest {

    @Test
    public void opensAnEmptyFormWhoseButtonSendsNothing() throws Exception {
        StandInServer server = StandInServer.start();
        Activity pay = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), HomeChildPayActivity.class));
        String shown = screenText(pay);
        // Each label is passed as the assertion message, so a failure names the missing text.
        for (String text : new String[]{"幼儿缴费", "收款方", "缴费幼儿", "缴费人", "缴费金额", "确认缴费"}) {
            assertTrue(text, shown.contains(text));
        }
        type(pay, R.id.et_pay_money, "100");
        click(pay, R.id.btn_submit_pay);
        // The condition never holds, so runUntil simply lets the app run for the full 500 ms. This
        // gives any late request, start or toast time to appear before the negative checks.
        runUntil(() -> false, 500);
        assertTrue(server.received.isEmpty());
        assertNull(AppHost.nextStarted());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
