/*
 * Shows one fee bill, fetched by the id passed in the launching intent, and lets the parent open
 * its electronic receipt or go on to pay it. initView reads that id and registers with EventBus.
 * initData asks the presenter for the bill details and the payment method list, and onResume asks
 * for the list again. The presenter answers through getPayBillDetailView and getPaymentListView,
 * which keep the response in fields; billDetailsData copies the bill into fields and dataBindView
 * fills the text rows, the status card, one row per fee item and the totals. onClick later reads
 * those stored fields, so until a response has arrived its intents carry empty strings and 0.
 */
package com.fenlelia.ikindergarten.view.payment.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.payment.GetPaymentListBean;
import com.fenlelia.ikindergarten.bean.payment.PayBillDetailsBean;
import com.fenlelia.ikindergarten.bean.payment.PayBillDetailsEB;
import com.fenlelia.ikindergarten.presenter.payment.PayBillDetailPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.payment.impl.IPayBillDetailView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description：缴费账单详情页面
 */
public class PayBillDetailActivity extends BaseActivity<IPayBillDetailView, PayBillDetailPresenter> implements IPayBillDetailView {
    /**
     * PayBillDetailActivity_ViewBinding assigns these view fields directly by name, so they must
     * stay non-private and keep these names.
     */
    ImageView ivPayforStatus;   /*状态*/
    TextView tvPayforStatus;
    TextView tvPayforCard;
    TextView tvPayforStudentName;
    TextView tvPayforAccount;
    TextView tvCardContent;
    TextView tvPayforSchool;
    TextView tvPayforClass;
    TextView tvPayfortime;
    TextView tvItemMoneyLeft;
    TextView tvItemMoneyRight;
    RelativeLayout layoutPayforReceipt;
    LinearLayout layoutPayforDetail;/*费用明细容器*/
    RelativeLayout layoutPayforCard;/*状态卡片*/
    LinearLayout layoutPayforWait;  /*待缴费--总价*/
    LinearLayout layoutPayforhave;  /*已缴费--总价*/
    TextView tvGoPayfor;
    TextView tvMoneyLeft;   /*"￥"符号和整数部分*/
    TextView tvMoneyRight;  /*小数部分*/
    TextView tvOtherInfo; //其他说明


    /**
     * Set in initPresenter; both request methods call it, so they only work after initPresenter
     * has run.
     */
    private PayBillDetailPresenter mPayBillPresenter;
    private LayoutInflater mLayountInflater;
    private LinearLayout linearlayout;
    private Intent intent;
    /**
     * Read from the "billID" extra and 0 when the extra is missing; it is used only for the detail
     * request, while billID below comes from the response and is what onClick passes to the
     * payment page.
     */
    private int intentBillID = 0;/*缴费单详情 获取的id*/
    int billID;/*账单id*/
    int studentId;/*小孩id*/
    /**
     * Only 0, 1 and 3 change the status card in dataBindView.
     */
    int status;/*账单状态：0已关闭1已缴费3待缴费*/
    int billTypeId;/*账单类型id*/
    int userId;/*用户id*/
    int schoolId;/*对应分园id*/

    private String billPriceCN = "";/*转化后的费用总数*/
    /**
     * Remains 0 until a payment list response arrives; onClick treats 0 as "no payment method" and
     * shows paymentListMsg instead of opening the payment page.
     */
    int paymentTypeCount;/*支付方式数*/
    String paymentListMsg = "";

    /*账单详情 缴费*/
    private String billNo = "";/*账单编号*/
    private String billTitle = "";/*账单标题*/
    private String billPrice = "";/*费用总数*/
    private String billPhone = "";/*缴费人手机号*/

    /*账单详情 收费方*/
    private String schoolName = "";
    private String className = "";
    private String studentName = "";/*学生名字*/

    private String startTime = "";
    private String endTime = "";
    private String other = "";

    private String createdTime = "";/*账单生成时间*/

    /**
     * Kept so dataBindView can read the fee item list; null until the first successful detail
     * response.
     */
    PayBillDetailsBean.DataBean.InfoBean infoBean;


    @Override
    protected void initView() {

        // Fills intentBillID, which requestBillDetails sends as the "id" parameter.
        getIntentMessage();/*获取账单id*/
        // Paired with the unregister in onDestroy; without it onEventMainThread would never
        // receive PayBillDetailsEB.
        EventBus.getDefault().register(this);

        // Reused by addView for every fee item row.
        mLayountInflater = LayoutInflater.from(this);
        setTitleText("账单详情");
        setTitleBack();
    }

    @Override
    protected void initData() {
        requestBillDetails();/*获取账单详情*/
        // The payment list is fetched here and again in every onResume.
        requestPaymentList();
    }

    private void requestPaymentList() {
        HashMap<String, Object> params = new HashMap<>();
        // Uses the signed-in user's school id from UserManager, not the schoolId field taken from
        // the bill response.
        params.put("school_id", UserManager.getInstance().getSchool_id());//分园id
        LogUtils.d("支付方式=schoolId=",UserManager.getInstance().getSchool_id()+"");
        mPayBillPresenter.getPaymentListRequest(params);
    }

    /*接intent消息*/
    private void getIntentMessage() {
        intent = getIntent();
        /*获取账单id*/
        intentBillID = intent.getIntExtra("billID", 0);
        LogUtils.d("【缴费账单详情】-接intent", "billID=" + intentBillID);

    }

    /*获取账单详情*/
    private void requestBillDetails() {
        HashMap<String, Object> params = new HashMap<>();
        /*账单id*/
        params.put("id", intentBillID);

        mPayBillPresenter.getPayBillDetailsData(params);
    }

    @Override
    public PayBillDetailPresenter initPresenter() {
        mPayBillPresenter = new PayBillDetailPresenter(this);
        return mPayBillPresenter;
    }

    /**
     * 获取布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_payfordetail;
    }

    /**
     * Handles the two views wired by the view binding, told apart by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_payfor_receipt:  /*进入电子收据*/
                // Every extra comes from a field set in billDetailsData; before a detail response
                // they are all empty strings.
                Intent intent = new Intent(this, ElectronicReceiptActivity.class);
                intent.putExtra("billNo", billNo);/*账单编号*/
                intent.putExtra("billTime", createdTime);/*账单生成时间*/
                intent.putExtra("billContent", billTitle);/*账单标题*/
                intent.putExtra("billPrice", billPrice);/*费用总数*/
                intent.putExtra("billPriceCN", billPriceCN);/*转化后的费用总数*/
                intent.putExtra("chargeParty", schoolName);/*收费方--这里传的是schoolName*/
                intent.putExtra("paymentParty", billPhone);/*付款方--这里传的是：缴费人手机号*/
                startActivity(intent);
                break;
            case R.id.tv_item_payfor_goPayfor:  /*去缴费--支付方式页*/

                // paymentTypeCount is 0 both before any list response and when the server sends an
                // empty list; the toast then shows the stored message, which is still empty if no
                // response has come yet.
                if (paymentTypeCount == 0) {
                    ToastUtil.getInstance().showToast(paymentListMsg);
                } else {
                    // billID here comes from the detail response, not from the intent; finish
                    // removes this page, so going back from the payment page skips it.
                    Intent it = new Intent(this, PaymentMethodActivity.class);
                    it.putExtra("billID", billID);
                    LogUtils.d("缴费账单详情-传billID == ", billID + "");
                    startActivity(it);
                    finish();
                }
                break;
        }
    }

    /**
     * Inflates one fee item row and appends it to layoutPayforDetail; index is the 1-based row
     * number as text, and detail is shown with a ¥ prefix.
     */
    private void addView(String index, String content, String detail) {
        LogUtils.i("payfordetail", "index:" + index + ",content:" + content + ",detail:" + detail);

        // Inflated with a null parent, so the row root gets no layout params from its parent and
        // they are set explicitly below.
        linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.layout_payfor_detail, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 6, 0, 0);/*上边距*/
        linearlayout.setLayoutParams(params);

        TextView tvIndex = (TextView) linearlayout.findViewById(R.id.tv_payfor_index);
        TextView tvContent = (TextView) linearlayout.findViewById(R.id.tv_payfor_content);
        TextView tvDetail = (TextView) linearlayout.findViewById(R.id.tv_payfor_detail);
        tvIndex.setText(index);
        tvContent.setText(content);
        tvDetail.setText("¥" + detail);

        /*设置明细背景色*/
        if ((Integer.valueOf(index) % 2) != 0) {/*奇数*/
            Drawable drawable = getResources().getDrawable(R.drawable.bg_payfordetail_odd);
            tvIndex.setBackgroundDrawable(drawable);
            tvContent.setBackgroundDrawable(drawable);
            tvDetail.setBackgroundDrawable(drawable);
        } else {/*偶数*/
            Drawable drawable = getResources().getDrawable(R.drawable.bg_payfordetail_even);
            tvIndex.setBackgroundDrawable(drawable);
            tvContent.setBackgroundDrawable(drawable);
            tvDetail.setBackgroundDrawable(drawable);
        }
        // Appends without clearing, so each call adds a row after whatever the container already
        // holds.
        layoutPayforDetail.addView(linearlayout);

    }

    @Override
    public void getPayBillDetailView(PayBillDetailsBean payBillDetailsBean, String netTag) {
        // String.valueOf turns a null tag into "null", so a null tag matches no case instead of
        // throwing in the string switch.
        switch (String.valueOf(netTag)) {
            case "NET_SUCCESS":
                /*账单详情获取成功*/
                billDetailsData(payBillDetailsBean);
                break;
            case "NET_FAIL":
                /*请求失败*/
                ToastUtil.getInstance().showToast(payBillDetailsBean.getMessage());
                break;
            case "NET_ERROR":
                /*服务器请求失败*/
                ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
                break;
        }
    }

    @Override
    public void getPaymentListView(GetPaymentListBean getPaymentListBean, String netTag) {
        // NET_SUCCESS and NET_FAIL both store the list size and message; NET_ERROR and any other
        // tag leave paymentTypeCount and paymentListMsg unchanged.
        switch (String.valueOf(netTag)) {
            case "NET_SUCCESS":
                paymentListData(getPaymentListBean);
                break;
            case "NET_FAIL":
                paymentListData(getPaymentListBean);
                break;
        }
    }

    private void paymentListData(GetPaymentListBean getPaymentListBean) {
        // Needs getData() and getPayment_list() to be non-null, even on a NET_FAIL response.
        paymentTypeCount = getPaymentListBean.getData().getPayment_list().size();/*支付方式列表数*/
        LogUtils.d("支付方式列表dataList.size()=", paymentTypeCount + "");
        paymentListMsg = getPaymentListBean.getMessage();
    }

    /**
     * Copies the response's info block into fields for onClick and the receipt intent, then
     * renders it.
     */
    private void billDetailsData(PayBillDetailsBean payBillDetailsBean) {
        /*账单基本信息*/
        billID = payBillDetailsBean.getData().getInfo().getId();/*账单id*/
        studentId = payBillDetailsBean.getData().getInfo().getStudent_id();/*小孩id*/
        status = payBillDetailsBean.getData().getInfo().getStatus();/*0已关闭1已缴费3待缴费*/
        billTypeId = payBillDetailsBean.getData().getInfo().getType_id();/*账单类型id*/
        userId = payBillDetailsBean.getData().getInfo().getParent_id();/*用户id*/
        schoolId = payBillDetailsBean.getData().getInfo().getSchool_id();/*收费方id*/

        /*账单详情-缴费方*/
        billNo = payBillDetailsBean.getData().getInfo().getSn();/*账单编号*/
        billTitle = payBillDetailsBean.getData().getInfo().getTitle();/*账单标题*/
        billPrice = payBillDetailsBean.getData().getInfo().getPrice();/*费用总数*/
        billPhone = payBillDetailsBean.getData().getInfo().getPhone();/*缴费人手机号*/

        /*账单详情-收费方*/
        schoolName = payBillDetailsBean.getData().getInfo().getSchool_name();/*收费方*/
        className = payBillDetailsBean.getData().getInfo().getClass_name();/*班级*/
        studentName = payBillDetailsBean.getData().getInfo().getStudent_name();/*学生名字*/

        /*账单详情-缴费周期*/
        startTime = payBillDetailsBean.getData().getInfo().getStart_date();/*开始时间*/
        endTime = payBillDetailsBean.getData().getInfo().getEnd_date();/*结束时间*/

        other = payBillDetailsBean.getData().getInfo().getOther();/*其他说明*/

        infoBean = payBillDetailsBean.getData().getInfo();
        /*转化后的费用总数*/
        billPriceCN = payBillDetailsBean.getData().getInfo().getPrice_zh();
        /*账单生成时间*/
        createdTime = payBillDetailsBean.getData().getInfo().getCreated_at();

        dataBindView(billNo, studentName, billPhone, billTitle, schoolName, className, startTime, endTime, billPrice, status, other);

    }

    /*绑定数据*/
    private void dataBindView(String billNo, String studentName, String billPhone, String billTitle, String schoolName, String className, String startTime, String endTime, String billPrice, int status, String other) {

        // The parameters shadow the fields of the same names; the text rows are filled first, then
        // the status card, the fee rows and the two total displays.
        tvPayforCard.setText(billNo);/*账单编号*/
        tvPayforStudentName.setText(studentName);/*小孩*/
        tvPayforAccount.setText(billPhone);/*缴费人手机号*/
        tvCardContent.setText(billTitle);/*缴费项目*/
        tvPayforSchool.setText(schoolName);/*缴费分园-收费方*/
        tvPayforClass.setText(className);/*小孩班级*/
        // The period is shown as the start and end strings joined by "至".
        tvPayfortime.setText(startTime + "至" + endTime);/*缴费周期*/

        tvOtherInfo.setText(other); //其他说明

        //0已关闭 1已缴费 3待缴费
        switch (status) {
            // Each known status sets the icon, card colour and label, and shows at most one of the
            // two total blocks: closed hides both, paid shows layoutPayforhave, pending shows
            // layoutPayforWait. Any other value leaves all of these views as they were.
            case 0:/*已关闭--
            状态图标
            标题 状态
            状态item容器的卡片颜色
            缴费的合计
            缴费的合计item容器*/

                ivPayforStatus.setImageResource(R.mipmap.iv_payfordetail_close);/*image*/
                layoutPayforCard.setBackgroundColor(getResources().getColor(R.color.bill_pay_close));/*bg*/
                tvPayforStatus.setText("已关闭");/*text*/
                layoutPayforWait.setVisibility(View.GONE);
                layoutPayforhave.setVisibility(View.GONE);
                break;
            case 1:/*已缴费*/
                ivPayforStatus.setImageResource(R.mipmap.iv_payfordetail_yes);/*image*/
                layoutPayforCard.setBackgroundColor(getResources().getColor(R.color.bill_pay_success));/*bg*/
                tvPayforStatus.setText("已缴费");/*text*/
                layoutPayforWait.setVisibility(View.GONE);
                layoutPayforhave.setVisibility(View.VISIBLE);
                break;
            case 3:/*待缴费*/
                ivPayforStatus.setImageResource(R.mipmap.iv_payfordetail_wait);/*image*/
                layoutPayforCard.setBackgroundColor(getResources().getColor(R.color.bill_pay_wait));/*bg*/
                tvPayforStatus.setText("待缴费");/*text*/
                layoutPayforWait.setVisibility(View.VISIBLE);
                layoutPayforhave.setVisibility(View.GONE);
                break;
        }

        // Rows are numbered from 1, so addView gives the first row the odd stripe.
        List<PayBillDetailsBean.DataBean.InfoBean.FormListBean> formList = infoBean.getForm_list();/*费用明细列表集合*/
        for (int i = 0; i < formList.size(); i++) {
            /*addView(缴费明细项id,明细内容,明细内容费用)*/
            addView((i + 1) + "", formList.get(i).getProject_name(), formList.get(i).getPrice_one());
        }
        /*分割总数的.*/
        String[] money = billPrice.split("\\.");

        // Splits on a literal dot: "120.50" gives ["120", "50"], shown as "¥120" and ".50"; "300"
        // gives a single part and is shown as "¥300" and ".00". The same pair of strings goes into
        // both total displays.
        if (money.length > 1) {/*有小数部分*/
            tvItemMoneyLeft.setText("¥" + money[0]);/*合计总额--整数*/
            tvMoneyLeft.setText("¥" + money[0]);/*合计总额--整数*/
            tvMoneyRight.setText("." + money[1]);/*合计总额--小数*/
            tvItemMoneyRight.setText("." + money[1]);/*合计总额--小数*/
        } else {/*无小数部分，补.00*/
            tvMoneyLeft.setText("¥" + billPrice);/*合计总额--整数*/
            tvMoneyRight.setText(".00");/*合计总额--小数*/

            tvItemMoneyLeft.setText("¥" + billPrice);/*合计总额--整数*/
            tvItemMoneyRight.setText(".00");/*合计总额--小数*/
        }

    }

    @Override
    protected void onDestroy() {
        // Closes a loading dialog that may still be open from showLoading.
        super.onDestroy();
        /*关闭加载动画*/
        stopDialog();

        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no threadMode given, EventBus delivers the event on the thread that posted it, whatever
     * the method is called; each PayBillDetailsEB triggers a new detail request.
     */
    @Subscribe
    public void onEventMainThread(PayBillDetailsEB event) {
        /*缴费账单详情更新*/
        requestBillDetails();
    }

    @Override
    public void showLoading() {
        startDialog();
    }

    @Override
    public void closeLoading() {
        stopDialog();
    }

    @Override
    protected void onResume() {
        // Refreshes the payment methods each time the page comes back to the foreground, so the
        // check in onClick uses the latest list.
        super.onResume();
        requestPaymentList();
    }
}
