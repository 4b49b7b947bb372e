/*
 * Drives unpaid bill 601 from its detail screen into PaymentMethodActivity and checks what each
 * payment route does to the server's requests, its fee_orders rows and the bill's status. setUp
 * starts the server and logs a parent in before every test, and openPayment depends on that
 * session to load the bill. install puts a WeChat or Alipay package on the device, and
 * weChatAnswers replays a PayResp into WXPayEntryActivity. billStatus reads the status back from
 * the server's store, where it starts at 3 and, in these tests, stays there until a test changes
 * it by hand.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Paying a bill: the order from fee/pay, then WeChat pay or Alipay. No WeChat or Alipay app is
 * here, so a payment ends unpaid; WeChat's answers are played by the test through the SDK's own
 * channel to WXPayEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodJobTest {

    /**
     * Started in setUp before each test; tests read both its store (fees, fee_orders) and its log
     * of requests by path.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        PayBillListJobTest.logIn(app, "13800138000");
    }

    /** The detail of the unpaid bill 601, then its 去缴费. */
    private Activity openPayment() {
        // Opens the detail straight from a billID extra and waits up to 10 s for the bill number
        // F202409001, so the 去缴费 click below reaches a loaded item.
        Activity detail = AppHost.launch(new Intent(app, PayBillDetailActivity.class).putExtra("billID", 601));
        assertTrue(runUntil(() -> screenText(detail).contains("F202409001"), 10000));
        click(detail, R.id.tv_item_payfor_goPayfor);
        Activity payment = follow(PaymentMethodActivity.class, 5000);
        // 支付宝 appearing means the payment rows are bound, so choose can find their view holders.
        assertTrue(runUntil(() -> screenText(payment).contains("支付宝"), 10000));
        return payment;
    }

    /**
     * Clicks the row at an adapter position. As the tests use it, position 0 is the WeChat row,
     * which submit uses when nothing is chosen, and position 1 is Alipay.
     */
    private static void choose(Activity payment, int row) {
        RecyclerView rows = payment.findViewById(R.id.rc_payment);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** A package of that name on the device (for WeChat, signed as the SDK checks), with no pay entry. */
    private void install(String pkg) throws Exception {
        // A bare PackageInfo with only a name is enough for Alipay.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        if (pkg.equals("com.tencent.mm")) {
            // For WeChat, the signature is read by reflection from the SDK's private static
            // WX_APP_SIGNATURE so that it matches the value the SDK compares installed WeChat
            // against.
            java.lang.reflect.Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            signature.setAccessible(true);
            info.signatures = new Signature[]{new Signature((String) signature.get(null))};
        }
        // Registers the package with Robolectric's package manager, where the app's
        // is-it-installed checks look.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** WeChat's answer to a PayReq, sent as WeChat sends it, opened in the app's result entry. */
    private void weChatAnswers(int errCode) {
        // Serialises a PayResp with the given errCode into a Bundle, the form the SDK's channel
        // carries.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // The SDK only asks for WXPayEntryActivity to be started; awaitStart captures that Intent
        // so the test can launch it itself.
        MMessageActV2.send(app, args);
        Intent answer = awaitStart(WXPayEntryActivity.class, 5000);
        // Launched with the wx_token_key extra added; the entry activity must have finished itself
        // once it has passed the answer on.
        assertTrue(AppHost.launch(answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token")).isFinishing());
    }

    private int billStatus() {
        // Reads bill 601's status straight from the fees table, so the checks see server state
        // rather than screen text.
        return server.store.find("fees", "id", "601").get("status").getAsInt();
    }

    @Test
    public void withNoWeChatOrAlipayAppThePaymentEndsUnpaid() {
        Activity payment = openPayment();
        String shown = screenText(payment);
        assertTrue(shown.contains("微信支付") && shown.contains("微信安全支付") && shown.contains("支付宝安全支付"));

        // With nothing installed, submit on the default WeChat row only toasts 请安装微信; row 1 then
        // toasts 请安装支付宝.
        click(payment, R.id.btn_submit_pay);
        assertTrue(awaitToast("请安装微信", 5000));
        choose(payment, 1);
        click(payment, R.id.btn_submit_pay);
        assertTrue(awaitToast("请安装支付宝", 5000));
        // No fee/pay call at all: neither route places an order when its app is missing.
        assertTrue(server.requests("fee/pay").isEmpty());
        assertEquals(3, billStatus());
    }

    @Test
    public void weChatPayPlacesTheOrderAndItsAnswersReachThePaymentScreen() throws Exception {
        // WeChat installed with the matching signature lets submit go on to place an order.
        install("com.tencent.mm");
        Activity payment = openPayment();
        click(payment, R.id.btn_submit_pay);
        // Waits for the single order row, then checks the request: paytype 1 is WeChat and feeid
        // is the bill.
        assertTrue(runUntil(() -> server.store.list("fee_orders").size() == 1, 10000));
        StandInServer.Request order = server.requests("fee/pay").get(0);
        assertEquals("1", order.param("paytype"));
        assertEquals("601", order.param("feeid"));
        // the SDK finds no pay entry in this WeChat, so the PayReq goes nowhere: still unpaid
        runUntil(() -> false, 500);
        assertNull(AppHost.nextStarted());
        assertEquals("unpaid", server.store.list("fee_orders").get(0).getAsJsonObject().get("state").getAsString());
        assertEquals(3, billStatus());

        // A cancel answer toasts 取消支付 and keeps the payment screen open for another try.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(awaitToast("取消支付", 5000));
        assertFalse(payment.isFinishing());

        // paid: the platform's notice is not rebuilt, so the test marks the bill paid
        JsonObject bill = server.store.find("fees", "id", "601");
        // Status 1 is set before ERR_OK so that the detail opened from the finish screen shows
        // 已缴费.
        bill.addProperty("status", 1);
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        // ERR_OK leads to FinishPayBillActivity and finishes the payment screen; goFindOrder then
        // opens the bill's detail.
        Activity finish = follow(FinishPayBillActivity.class, 5000);
        assertTrue(payment.isFinishing());
        click(finish, R.id.goFindOrder);
        Activity detail = follow(PayBillDetailActivity.class, 5000);
        assertTrue(runUntil(() -> screenText(detail).contains("已缴费"), 10000));

        // Back to status 3 before a second payment screen is opened for the same bill.
        bill.addProperty("status", 3);
        Activity again = openPayment();
        // ERR_COMM toasts 支付错误 and, unlike a cancel, finishes the payment screen.
        weChatAnswers(BaseResp.ErrCode.ERR_COMM);
        assertTrue(awaitToast("支付错误", 5000));
        assertTrue(again.isFinishing());
    }

    @Test
    public void alipayRunsPayTaskWhichEndsUnpaidHere() throws Exception {
        // The Alipay package needs no signature to pass the app's check.
        install("com.eg.android.AlipayGphone");
        Activity payment = openPayment();
        choose(payment, 1);
        click(payment, R.id.btn_submit_pay);
        // A 30 s wait, longer than elsewhere, for the toast 支付失败 once Alipay's PayTask ends
        // without an Alipay app to pay in.
        assertTrue(awaitToast("支付失败", 30000));
        // paytype 2 is Alipay; one order is placed, the bill stays at 3 and the payment screen
        // stays open.
        assertEquals("2", server.requests("fee/pay").get(0).param("paytype"));
        assertEquals(1, server.store.list("fee_orders").size());
        assertEquals(3, billStatus());
        assertFalse(payment.isFinishing());
    }
}
