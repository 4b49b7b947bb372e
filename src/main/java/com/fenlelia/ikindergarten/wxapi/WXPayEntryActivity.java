/*
 * Receives WeChat's callback for a payment started with PayReq and turns its result code into one
 * of three app broadcasts. The page finishes after every response.
 */
package com.fenlelia.ikindergarten.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：WeChat opens this page with the result of a PayReq; the result goes on as the
 * broadcast PaymentMethodActivity listens for (wxSuccess / wxError / wxCannel).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes getIntent() return this callback when WeChat reuses the
        // running activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are broadcast. Any other response type just closes the page.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                sendBroadcast(new Intent("wxSuccess"));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                sendBroadcast(new Intent("wxCannel"));
            } else {
                // Every code other than success and user cancel is reported as wxError.
                sendBroadcast(new Intent("wxError"));
            }
        }
        finish();
    }
}
