/*
 * Follows a paid bill from the list's third tab to its detail and electronic receipt, then tries
 * both buttons on the payment-complete page. That page is launched directly with billID 602. Its
 * order button must open the detail showing F202403001, the same number reached from the list, and
 * its home button must start MainActivity. Each button must also finish the page.
 */
package com.fenlelia.ikindergarten.view.payment.activity;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.follow;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.server.AppHost.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.payment.fragment.HavePayforFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bill the platform holds as paid: its detail and electronic receipt, and the payment-complete page. */
@RunWith(RobolectricTestRunner.class)
public class FinishPayBillJobTest {

    @Test
    public void paidBillShowsItsReceiptAndTheFinishPageLeadsToItOrHome() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        PayBillListJobTest.logIn(app, "13800138000");
        Activity list = AppHost.launch(new Intent(app, PayBillListActivity.class));
        ((TabLayout) list.findViewById(R.id.tab_payfor)).getTabAt(2).select();
        // Tab 2 lists the paid bills, two in the seed; the first is F202403001.
        assertTrue(runUntil(() -> PayBillListJobTest.bills(list, HavePayforFragment.class).size() == 2, 10000));
        PayBillListJobTest.tapBill(list, HavePayforFragment.class, 0);
        Activity detail = follow(PayBillDetailActivity.class, 5000);
        // The detail fills in after the activity starts, so the bill number is awaited before the
        // other checks.
        assertTrue(runUntil(() -> screenText(detail).contains("F202403001"), 10000));
        assertTrue(screenText(detail).contains("已缴费"));
        // A paid bill shows the paid layout and hides the one for bills still to pay.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_payfor_have).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.layout_payfor_wait).getVisibility());

        click(detail, R.id.layout_payfor_receipt);
        Activity receipt = follow(ElectronicReceiptActivity.class, 5000);
        String shown = screenText(receipt);
        // The receipt must show the bill number, date, item, the amount ¥1150.00 in figures and in
        // words, the school and the parent's phone.
        for (String text : new String[]{"电子收据", "F202403001", "2024-03-01", "2024春季学期保教费", "¥1150.00", "壹仟壹佰伍拾元整",
                "阳光幼儿园", "13800138000"}) {
            assertTrue(text, shown.contains(text));
        }

        // the page PaymentMethodActivity opens once a payment succeeded
        Activity finish = AppHost.launch(new Intent(app, FinishPayBillActivity.class).putExtra("billID", 602));
        assertTrue(screenText(finish).contains("缴费成功"));
        click(finish, R.id.goFindOrder);
        Activity order = follow(PayBillDetailActivity.class, 5000);
        assertTrue(runUntil(() -> screenText(order).contains("F202403001"), 10000));
        // Opening the detail also finishes the complete page, so it leaves the back stack.
        assertTrue(finish.isFinishing());

        // A second instance is launched because the first has already finished.
        Activity again = AppHost.launch(new Intent(app, FinishPayBillActivity.class).putExtra("billID", 602));
        click(again, R.id.goBackMain);
        awaitStart(MainActivity.class, 5000);
        assertTrue(again.isFinishing());
    }
}
