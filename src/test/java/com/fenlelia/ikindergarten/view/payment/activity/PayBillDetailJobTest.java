/*
 * Opens a bill from the home menu and checks the detail screen's fields, the requests behind them
 * and the step on to payment, plus two failure cases. setUp starts the server and logs the parent
 * in. openFirstBill reuses helpers from PayOnlineJobTest and PayBillListJobTest and waits for the
 * All tab's first page of three before tapping. The first bill is 601, F202409001, still to be
 * paid.
 */
package com.fenlelia.ikindergarten.view.payment.activity;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.follow;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.server.AppHost.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.payment.fragment.AllPayforFragment;
import com.fenlelia.ikindergarten.view.payonline.PayOnlineJobTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bill tapped in the list: its details from fee/show and the way on to payment. */
@RunWith(RobolectricTestRunner.class)
public class PayBillDetailJobTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        PayBillListJobTest.logIn(app, "13800138000");
    }

    /** Opens the bill list from the home menu (我的票据) and taps the first bill of the All tab. */
    private Activity openFirstBill() {
        PayOnlineJobTest.tapHomeMenu(AppHost.launch(new Intent(app, MainActivity.class)), "我的票据");
        Activity list = follow(PayBillListActivity.class, 5000);
        assertTrue(runUntil(() -> PayBillListJobTest.bills(list, AllPayforFragment.class).size() == 3, 10000));
        PayBillListJobTest.tapBill(list, AllPayforFragment.class, 0);
        return follow(PayBillDetailActivity.class, 5000);
    }

    @Test
    public void billShowsItsDetailsAndGoesOnToPayment() {
        Activity detail = openFirstBill();
        // The detail fills in after loading, so the bill number is awaited first.
        assertTrue(runUntil(() -> screenText(detail).contains("F202409001"), 10000));
        String shown = screenText(detail);
        for (String text : new String[]{"账单详情", "待缴费", "李小明", "13800138000", "2024秋季学期保教费", "阳光幼儿园", "小一班",
                "2024-09-01至2025-01-15", "请于9月15日前缴清", "保教费", "¥900.00", "伙食费", "¥300.00", "¥1200", ".00"}) {
            assertTrue(text, shown.contains(text));
        }
        // One child view per fee line.
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.layout_payfor_Detail)).getChildCount());
        // The detail asks fee/show for id 601 and sends school_id 11 to fee/paylist.
        assertEquals("601", server.requests("fee/show").get(0).param("id"));
        assertEquals("11", server.requests("fee/paylist").get(0).param("school_id"));

        // With payment methods present, going on starts PaymentMethodActivity with billID 601 and
        // closes the detail.
        click(detail, R.id.tv_item_payfor_goPayfor);
        Intent payment = awaitStart(PaymentMethodActivity.class, 5000);
        assertEquals(601, payment.getIntExtra("billID", 0));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aSchoolWithoutPaymentMethodsOrAFailedRequestSaysSo() {
        // Removes the first two payment methods from the store; the test then expects the school
        // to have none.
        server.store.list("payment_methods").remove(0);
        server.store.list("payment_methods").remove(0);
        Activity detail = openFirstBill();
        assertTrue(runUntil(() -> screenText(detail).contains("F202409001"), 10000));
        click(detail, R.id.tv_item_payfor_goPayfor);
        assertTrue(awaitToast("该园所暂未开通在线缴费", 5000));
        // With no methods the detail only shows the toast and stays open.
        assertFalse(detail.isFinishing());

        // Bill id 999 gets the not-found toast, and the screen never shows the waiting state.
        Activity missing = AppHost.launch(new Intent(app, PayBillDetailActivity.class).putExtra("billID", 999));
        assertTrue(awaitToast("账单不存在", 10000));
        assertFalse(screenText(missing).contains("待缴费"));
    }
}
