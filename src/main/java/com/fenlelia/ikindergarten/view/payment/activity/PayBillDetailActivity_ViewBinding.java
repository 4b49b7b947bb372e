/*
 * Connects PayBillDetailActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's field of the same role, and wires the receipt row and the pay button to the
 * activity's onClick. Every lookup is required, so a layout missing any of these ids, or holding a
 * view of another type, makes construction throw an exception that names the field. unbind
 * reverses all of this by clearing the fields and both listeners, and it may be called only once.
 */
package com.fenlelia.ikindergarten.view.payment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

/**
 * Description：缴费账单详情页面
 */
public class PayBillDetailActivity_ViewBinding<T extends PayBillDetailActivity> implements Unbinder {
    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity's own fields have been set to null.
     */
    private View layoutPayforReceiptView;
    private View goPayforView;
    /**
     * Set to null by unbind; a second unbind call finds it null and throws.
     */
    protected T target;

    public PayBillDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup both finds the view and casts it to the given class; the quoted text names
        // the field in the error message.
        target.ivPayforStatus = Utils.findRequiredViewAsType(source, R.id.iv_payfordetail_status, "field 'ivPayforStatus'", ImageView.class);
        target.tvPayforStatus = Utils.findRequiredViewAsType(source, R.id.tv_payfor_status, "field 'tvPayforStatus'", TextView.class);
        target.tvPayforCard = Utils.findRequiredViewAsType(source, R.id.tv_payfor_cardContent, "field 'tvPayforCard'", TextView.class);
        target.tvPayforStudentName = Utils.findRequiredViewAsType(source, R.id.tv_item_payfor_studentName, "field 'tvPayforStudentName'", TextView.class);
        target.tvPayforAccount = Utils.findRequiredViewAsType(source, R.id.tv_item_payfor_accountContent, "field 'tvPayforAccount'", TextView.class);
        target.tvCardContent = Utils.findRequiredViewAsType(source, R.id.tv_item_payfor_payforContent, "field 'tvCardContent'", TextView.class);
        target.tvPayforSchool = Utils.findRequiredViewAsType(source, R.id.tv_item_payfor_schoolContent, "field 'tvPayforSchool'", TextView.class);
        target.tvPayforClass = Utils.findRequiredViewAsType(source, R.id.tv_item_payfor_payforClassContent, "field 'tvPayforClass'", TextView.class);
        target.tvPayfortime = Utils.findRequiredViewAsType(source, R.id.tv_item_payfor_payfortimeContent, "field 'tvPayfortime'", TextView.class);
        target.tvItemMoneyLeft = Utils.findRequiredViewAsType(source, R.id.tv_item_payfor_moneyLeft, "field 'tvItemMoneyLeft'", TextView.class);
        target.tvItemMoneyRight = Utils.findRequiredViewAsType(source, R.id.tv_item_payfor_moneyRight, "field 'tvItemMoneyRight'", TextView.class);
        /*进入电子收据*/
        View view = Utils.findRequiredView(source, R.id.layout_payfor_receipt, "field 'layoutPayforReceipt' and method 'onClick'");
        target.layoutPayforReceipt = Utils.castView(view, R.id.layout_payfor_receipt, "field 'layoutPayforReceipt'", RelativeLayout.class);
        layoutPayforReceiptView = view;
        // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view
        // has run, so a quick double tap starts the receipt or payment page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same onClick, which tells the two views apart by id.
                target.onClick(p0);
            }
        });

        target.layoutPayforDetail = Utils.findRequiredViewAsType(source, R.id.layout_payfor_Detail, "field 'layoutPayforDetail'", LinearLayout.class);
        target.layoutPayforCard = Utils.findRequiredViewAsType(source, R.id.layout_payfor_card, "field 'layoutPayforCard'", RelativeLayout.class);
        target.layoutPayforWait = Utils.findRequiredViewAsType(source, R.id.layout_payfor_wait, "field 'layoutPayforWait'", LinearLayout.class);
        target.layoutPayforhave = Utils.findRequiredViewAsType(source, R.id.layout_payfor_have, "field 'layoutPayforhave'", LinearLayout.class);
        /*去缴费*/
        View view2 = Utils.findRequiredView(source, R.id.tv_item_payfor_goPayfor, "field 'tvGoPayfor' and method 'onClick'");
        target.tvGoPayfor = Utils.castView(view2, R.id.tv_item_payfor_goPayfor, "field 'tvGoPayfor'", TextView.class);
        goPayforView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvMoneyLeft = Utils.findRequiredViewAsType(source, R.id.tv_payfor_moneyLeft, "field 'tvMoneyLeft'", TextView.class);
        target.tvMoneyRight = Utils.findRequiredViewAsType(source, R.id.tv_payfor_moneyRight, "field 'tvMoneyRight'", TextView.class);
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, after target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPayforStatus = null;
        target.tvPayforStatus = null;
        target.tvPayforCard = null;
        target.tvPayforStudentName = null;
        target.tvPayforAccount = null;
        target.tvCardContent = null;
        target.tvPayforSchool = null;
        target.tvPayforClass = null;
        target.tvPayfortime = null;
        target.tvItemMoneyLeft = null;
        target.tvItemMoneyRight = null;
        target.layoutPayforReceipt = null;
        target.layoutPayforDetail = null;
        target.layoutPayforCard = null;
        target.layoutPayforWait = null;
        target.layoutPayforhave = null;
        target.tvGoPayfor = null;
        target.tvMoneyLeft = null;
        target.tvMoneyRight = null;
        target.tvOtherInfo = null;

        // The anonymous listeners hold the final target, so clearing them ensures the views no
        // longer keep a reference to the activity.
        layoutPayforReceiptView.setOnClickListener(null);
        layoutPayforReceiptView = null;
        goPayforView.setOnClickListener(null);
        goPayforView = null;

        this.target = null;
    }
}
