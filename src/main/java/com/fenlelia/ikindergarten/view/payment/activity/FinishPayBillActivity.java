/*
 * Screen shown after a bill is paid. It reads the bill id from the Intent and gives two buttons
 * whose clicks reach onClick through the generated binding. Going back opens one of two home
 * screens depending on the user's identity id. Viewing the order posts a PayBillDetailsEB event on
 * the default EventBus, opens the bill detail screen with the same id, and then finishes this
 * screen.
 */
package com.fenlelia.ikindergarten.view.payment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.bean.payment.PayBillDetailsEB;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.OfficialWebsiteActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 【完成支付页面】
 */

public class FinishPayBillActivity extends CommonActivity  {


    @BindView(R.id.goFindOrder)
    Button goFindOrder;
    @BindView(R.id.goBackMain)
    Button goBackMain;

    private Intent intent;
    private int billID = 0;//订单id

    private void getIntentMessage() {
        intent = getIntent();
        // A missing extra leaves billID at 0, and that 0 is passed on to the detail screen
        // unchanged.
        billID = intent.getIntExtra("billID", 0);
        LogUtils.d("【完成支付页面】-接intent", "billID=" + billID);
    }


    @Override
    protected void initView() {
        getIntentMessage();

    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finish_bill;
    }

    @OnClick({R.id.goBackMain, R.id.goFindOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goBackMain:
                // Identity id 6 goes to OfficialWebsiteActivity and any other id goes to
                // MainActivity. Both paths then finish this screen, so back does not return here.
                if (UserManager.getInstance().getIdentity_id() == 6){
                    //官网登录
                    startActivity(new Intent(FinishPayBillActivity.this, OfficialWebsiteActivity.class));
                    finish();
                }else {
                    startActivity(new Intent(FinishPayBillActivity.this, MainActivity.class));
                    finish();
                }
                break;
            case R.id.goFindOrder:
                //先发送事件，再跳转详情页
                EventBus.getDefault().post(new PayBillDetailsEB());
                // This local intent hides the field of the same name. It carries only the billID
                // extra.
                Intent intent = new Intent(FinishPayBillActivity.this, PayBillDetailActivity.class);
                intent.putExtra("billID", billID);
                startActivity(intent);
                finish();


                break;
        }
    }
}
