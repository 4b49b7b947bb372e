/*
 * Lets the user pick a payment channel for one bill and then launches either WeChat or Alipay
 * payment. On start it reads billID from the launching intent, registers the WeChat API and asks
 * the presenter for the school's payment types. The first type returned is preselected, and item
 * taps replace that choice. Submitting sends paytype and feeid to the presenter for a prepay
 * order, and getPaymentView routes the reply by paytype_id to WeChat's SDK or to Alipay on a
 * background thread. Alipay results come back through mHandler and WeChat results through a
 * receiver registered in onResume; success either way opens FinishPayBillActivity and closes this
 * screen.
 */
package com.fenlelia.ikindergarten.view.payment.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.payment.GetPaymentListBean;
import com.fenlelia.ikindergarten.bean.payment.SelectPaymentTypeBean;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;
import com.fenlelia.ikindergarten.payconfig.alipay.PayResult;
import com.fenlelia.ikindergarten.presenter.payment.PaymentPresenter;
import com.fenlelia.ikindergarten.utils.AppUtils;
import com.fenlelia.ikindergarten.utils.JSONUtils;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.payment.adapter.PaymentItemAdapter;
import com.fenlelia.ikindergarten.view.payment.impl.IPaymentView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 *支付方式
 */
public class PaymentMethodActivity extends BaseActivity<IPaymentView, PaymentPresenter> implements IPaymentView {

    /**
     * Filled by PaymentMethodActivity_ViewBinding, together with the next two fields; they are
     * null before binding and after unbind.
     */
    RecyclerView rcPayment;
    Button btnSubmitPay;
    TextView tv_no_payment;

    private Intent intent;
    /**
     * Sent to the server as feeid and passed on to FinishPayBillActivity; stays 0 when the
     * launching intent has no "billID" extra.
     */
    private int billID = 0; //费用id
    /**
     * 0 means nothing chosen yet, 1 WeChat, 2 Alipay, matching the cases in doSubmitPay; it is set
     * only by selectPaymentBean.
     */
    private int mPayType = 0;
    private String paymentName = "";

    private PaymentPresenter paymentPresenter;
    private IWXAPI api;

    /**
     * Filled with addAll, so a second list response would append to the earlier entries instead of
     * replacing them.
     */
    private List<GetPaymentListBean.DataBean.PaymentListBean> dataList = new ArrayList<>();
    private PaymentItemAdapter paymentItemAdapter;

    /**
     * Created once in onResume and unregistered in onDestroy, so returning to the screen does not
     * register a second receiver.
     */
    private MyBrodCast brodCast;

    /**
     * The what code for Alipay result messages; mHandler handles only this value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * These carry the same values as the literal cases 1 and 2 that doSubmitPay compares mPayType
     * against.
     */
    private static final int WEIXIN_PAY_FLAG = 1; //微信支付标识
    private static final int ALI_PAY_FLAG = 2;  //阿里支付标识

    @Override
    protected int getLayoutId() {
        return R.layout.layout_payment_method;
    }

    @Override
    public PaymentPresenter initPresenter() {
        paymentPresenter = new PaymentPresenter(this);
        return paymentPresenter;
    }

    @Override
    protected void initView() {
        getIntentMessage();
        setTitleText("支付方式");
        setTitleBack();

        // isWXAppInstalledAndSupported and doWeChatPay both use api, so they depend on this having
        // run.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");

        // onClikLisnter and paymentListData both use paymentItemAdapter, so it must exist before
        // the list request's reply arrives.
        paymentItemAdapter = new PaymentItemAdapter(activity);
        rcPayment.setLayoutManager(new LinearLayoutManager(activity));
        rcPayment.setAdapter(paymentItemAdapter);

    }


    private void getIntentMessage() {
        intent = getIntent();
        // Falls back to 0 when the extra is missing.
        billID = intent.getIntExtra("billID",0);
        LogUtils.d("【支付方式】-接intent","billID="+billID);
    }
    /**
     * 请求预支付接口
     */
    private void requestPayData(String paymentType) {
        LogUtils.d("【请求预支付接口】-requestPayData-","payType="+ paymentType);
        HashMap<String, Object> map = new HashMap<>();
        // The string form of mPayType, for example "2" for Alipay; the reply arrives in
        // getPaymentView.
        map.put("paytype",paymentType);
        map.put("feeid",billID);

        paymentPresenter.getPaymentRequest(map);
    }

    public void onViewClicked(View view) {
        // Only the submit button starts payment; clicks on any other id are ignored.
        if (view.getId() != R.id.btn_submit_pay) {
            return;
        }
        doSubmitPay();
    }

    /**
     * 支付
     */
    private void doSubmitPay() {

        // Example: WeChat is first in the list, so mPayType is 1; the install check passes and
        // requestPayData("1") is called.
        switch (mPayType) {
            case 0:
                ToastUtil.getInstance().showToast("请选择支付方式");
                break;
            case 1:
                // If the app is missing, no prepay request is sent, so no order is created on the
                // server.
                if (isWXAppInstalledAndSupported()){
                    requestPayData(String.valueOf(mPayType));
                }else {
                    ToastUtil.getInstance().showToast("请安装微信");
                }
                break;
            case 2:
                if (AppUtils.isAvilible(activity, "com.eg.android.AlipayGphone")) {
                    requestPayData(String.valueOf(mPayType));
                } else {
                    ToastUtil.getInstance().showToast("请安装支付宝");
                }

                break;

        }
    }

    /**
     *微信相关
     */

    private void wxPaySuccessData(JSONObject jsonObject) {
        // The WeChat signing fields sit in a nested "api" object inside the reply's data.
        JSONObject apiObject = JSONUtils.getJSONObject(jsonObject, "api");
        String appid = JSONUtils.getString(apiObject, "appid");
        String partnerid = JSONUtils.getString(apiObject, "partnerid");
        String noncestr = JSONUtils.getString(apiObject, "noncestr");
        String sign = JSONUtils.getString(apiObject, "sign");
        String prepayid = JSONUtils.getString(apiObject, "prepayid");
        String timestamp = JSONUtils.getString(apiObject, "timestamp");

        doWeChatPay(appid, partnerid, noncestr, sign, prepayid, timestamp);
    }

    /**
     * 微信支付
     *
     * @param appId
     * @param partnerId
     * @param nonceStr
     * @param sign
     * @param prepayId
     * @param timeStamp
     */
    private void doWeChatPay(String appId, String partnerId, String nonceStr, String sign, String prepayId, String timeStamp) {
        // The button is disabled only for the duration of sendReq; the payment outcome arrives
        // later through MyBrodCast.
        btnSubmitPay.setEnabled(false);
        PayReq req = new PayReq();
        req.appId = appId;
        req.nonceStr = nonceStr;
        // A fixed package value rather than one taken from the server reply.
        req.packageValue = "Sign=WXPay";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.timeStamp = timeStamp;
        req.sign = sign;
        req.extData = "app data"; // optional
        // The result comes back later as a wxSuccess, wxError or wxCannel broadcast handled by
        // MyBrodCast.
        api.sendReq(req);
        btnSubmitPay.setEnabled(true);

    }

    /**
     *缴费成功
     */
    private void doPaySuccess() {
        // This local intent shadows the field of the same name.
        Intent intent = new Intent();
        intent.setClass(activity, FinishPayBillActivity.class);
        intent.putExtra("billID", billID);
        startActivity(intent);
        // Finishing means Back from the result screen does not return to payment selection.
        activity.finish();
    }

    /**
     * 判断微信是否安装
     *
     * @return 微信已安装返回true, 否则false
     */
    private boolean isWXAppInstalledAndSupported() {
        return api.isWXAppInstalled();
    }


    /**
     * 支付宝平台
     * */

    public void doAliPay(final String orderInfo){

        // payV2 runs on a new thread, and its result map is posted to mHandler, so doPaySuccess
        // and the toast run on the thread that created the Handler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                LogUtils.d("doAliPay", orderInfo);
                Message msg = new Message();
                // Tags the message so that handleMessage takes the Alipay branch.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void initData() {
        // Sends the list request, then attaches the click listener to the adapter created in
        // initView.
        requestPaymentList();
        onClikLisnter();

    }

    /**
     * 点击监听
     */
    private void onClikLisnter() {
        paymentItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Turns the tapped position into the type bean held by the adapter.
                SelectPaymentTypeBean currentData = paymentItemAdapter.getCurrentData(position);
                selectPaymentBean(currentData);

            }
        });
    }

    /**
     * 获取支付方式列表
     */
    private void requestPaymentList() {
        HashMap<String, Object> map = new HashMap<>();
        // Payment types are requested per school, using the logged-in user's school id.
        map.put("school_id", UserManager.getInstance().getSchool_id());
        LogUtils.d("支付方式=schoolId=",""+UserManager.getInstance().getSchool_id());
        paymentPresenter.getPaymentListRequest(map);
    }

    /**
     * 选中支付方式
     */
    public void selectPaymentBean(SelectPaymentTypeBean bean) {

        // Replaces any earlier choice; paymentName is only logged here.
        mPayType = bean.getTypeId();
        paymentName = bean.getTypeName();
        Log.e(">>activity - 支付类型id", "" + mPayType);
        Log.e(">>activity - 支付名字name", paymentName);

    }


    /**
     * 获取预支付接口-data
     */
    @Override
    public void getPaymentView(JSONObject jsonObject, String status) {

        // String.valueOf turns a null status into "null", which matches no case, so the call does
        // nothing instead of throwing.
        switch (String.valueOf(status)) {
            case "NET_SUCCESS":
                payData(jsonObject);
                break;

            case "NET_ERROR":
                ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
                break;
        }
    }

    /**
     * 获取支付方式列表
     */
    @Override
    public void getPaymentListView(GetPaymentListBean data, String status) {
        switch (String.valueOf(status)) {
            // Both NET_SUCCESS and NET_FAIL are parsed, so a failed reply still shows its message
            // when the list is empty; NET_ERROR leaves the screen unchanged.
            case "NET_SUCCESS":
                paymentListData(data);
                break;

            case "NET_FAIL":
                paymentListData(data);
                break;

            case "NET_ERROR":
                break;
        }
    }

    /**
     * 解析数据
     */
    private void paymentListData(GetPaymentListBean data) {
        int size = data.getData().getPayment_list().size();
        // With no types, the server message replaces the list and mPayType stays 0, so submitting
        // only asks the user to choose.
        if (size == 0) {
            LogUtils.d("支付方式列表dataList.size()=",""+size);
            tv_no_payment.setVisibility(View.VISIBLE);
            rcPayment.setVisibility(View.GONE);
            tv_no_payment.setText(data.getMessage());
        } else {
            dataList.addAll(data.getData().getPayment_list());//获取数据源
            LogUtils.d("支付方式列表dataList.size()=",""+dataList.size());
            tv_no_payment.setVisibility(View.GONE);
            rcPayment.setVisibility(View.VISIBLE);
            paymentItemAdapter.setData(dataList);
            // Preselects the first entry, so the user can submit without tapping the list.
            SelectPaymentTypeBean currentData = paymentItemAdapter.getCurrentData(0);
            selectPaymentBean(currentData);

        }
    }

    /**
     * 解析支付后数据
     */
    private void payData(JSONObject jsonObject) {
        JSONObject data = JSONUtils.getJSONObject(jsonObject, "data");
        // The channel is taken from the server reply, not from mPayType: 1 goes to WeChat, and any
        // other value is treated as Alipay.
        int payType = JSONUtils.getInt(data, "paytype_id");
        String payName = JSONUtils.getString(data, "paytype_name");
        if (payType == 1) { //1:微信
            wxPaySuccessData(data);
        } else {//其他
            String response = JSONUtils.getString(data, "response");
            // An empty Alipay order string ends the flow silently, with no toast.
            if (!TextUtils.isEmpty(response)) {
                doAliPay(response);
            }
        }
    }

    @Override
    public void showLoading() {
        startDialog();
    }

    @Override
    public void closeLoading() {
        stopDialog();
    }

    /**
     * 阿里处理回调结果
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Any status other than the success code below ends in the 支付失败 toast, and the
                    // screen stays open.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        doPaySuccess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still showing from a pending request.
        stopDialog();
        if (brodCast != null) {
            // Only unregisters a receiver that onResume actually registered.
            unregisterReceiver(brodCast);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps repeated resumes from registering the receiver again.
        if (brodCast == null) {
            brodCast = new MyBrodCast();
            IntentFilter filter = new IntentFilter();
            // These three action strings are also compared in MyBrodCast.onReceive, so both places
            // must change together.
            filter.addAction("wxSuccess");
            filter.addAction("wxError");
            filter.addAction("wxCannel");
            registerReceiver(brodCast, filter);
        }
    }


    /**
     * 微信支付结果广播
     */
    class MyBrodCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The three checks are separate ifs, but each action string can match only one of
            // them.
            String action = intent.getAction();
            if ("wxSuccess".equals(action)) {
                Log.e("wxSuccess", "onReceive");
                Intent sendIntent = new Intent();
                sendBroadcast(sendIntent);
                doPaySuccess();
            }

            if ("wxError".equals(action)) {
                Log.e("wxError", "onReceive");
                // An error closes the screen, while a cancel only shows a toast and leaves the
                // user free to try again.
                activity.finish();
                ToastUtil.getInstance().showToast("支付错误");
            }

            if ("wxCannel".equals(action)) {
                Log.e("wxCannel", "onReceive");
                ToastUtil.getInstance().showToast("取消支付");
            }
        }
    }

}
