/*
 * Shows an electronic payment receipt built only from Intent extras. initView reads the extras
 * into fields and sets the title bar. initData then writes them into the bound text views and
 * turns the bill time into a yyyy-MM-dd date. initData depends on the fields that initView filled,
 * so it must run after initView.
 */
package com.fenlelia.ikindergarten.view.payment.activity;

import android.content.Intent;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.TimeUtil;

import butterknife.BindView;

public class ElectronicReceiptActivity extends CommonActivity {


    @BindView(R.id.tv_receipt_realMoney)
    TextView tvReceiptRealMoney;
    @BindView(R.id.tv_receipt_cardContent)
    TextView tvReceiptCardContent;
    @BindView(R.id.tv_receipt_payTimeContent)
    TextView tvReceiptPayTimeContent;
    @BindView(R.id.tv_receipt_toContent)
    TextView tvReceiptToContent;
    @BindView(R.id.tv_receipt_fromContent)
    TextView tvReceiptFromContent;
    @BindView(R.id.tv_receipt_amountContent)
    TextView tvReceiptAmountContent;
    @BindView(R.id.tv_receipt_content)
    TextView tvReceiptContent;

    private Intent intent;
    private String billNo = "";//单号
    private String billTitle = "";//标题
    private String billPrice = "";//费用
    private String billPhone = "";//联系电话
    private String schoolName = "";//学校
    private String billTime = "";//时间
    private String billContent = "";//内容
    private String billPriceCN = "";//费用大写
    private String chargeParty= "";//收款方单位
    private String paymentParty= "";//付款方单位
    private String priceCN= "";

    /**
     * An absent extra comes back as null and overwrites the "" default. The receipt texts then get
     * null, and initData fails if billTime is null.
     */
    private void getIntentMessage() {
        intent = getIntent();
        billNo = intent.getStringExtra("billNo");//单号
        billTime = intent.getStringExtra("billTime");//时间
        billContent = intent.getStringExtra("billContent");//内容
        billPrice = intent.getStringExtra("billPrice");//费用
        billPriceCN = intent.getStringExtra("billPriceCN");//金额大写
        chargeParty = intent.getStringExtra("chargeParty");//收款方单位
        paymentParty = intent.getStringExtra("paymentParty");//付款方单位


    }

    @Override
    protected void initView() {
        getIntentMessage();
        setTitleText("电子收据");
        setTitleBack();
    }

    @Override
    protected void initData() {
        // billTime is a count of seconds as a string, and it is scaled to milliseconds for
        // formatting: "1500000000" becomes 1500000000000. A missing or non-numeric value throws
        // NumberFormatException here.
        long bebillTimelong = Long.valueOf(billTime) * 1000;
        String dateString = TimeUtil.formatData("yyyy-MM-dd", bebillTimelong);
        tvReceiptPayTimeContent.setText(dateString);
        tvReceiptCardContent.setText(billNo);
        tvReceiptToContent.setText(chargeParty);
        // The price is shown as sent, with a yuan sign in front: "120.00" becomes "¥120.00".
        tvReceiptRealMoney.setText("¥" + billPrice);
        tvReceiptFromContent.setText(paymentParty);
        tvReceiptAmountContent.setText(billPriceCN);
        tvReceiptContent.setText(billContent);



    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receipt;
    }

}
