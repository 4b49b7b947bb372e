/*
 * Screen for a child payment that creates its ChildPayPresenter in initPresenter and keeps it in a
 * field. The presenter's showLoading and closeLoading calls map to the base class's startDialog
 * and stopDialog. onDestroy also calls stopDialog, so a loading dialog does not outlive the
 * screen.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.presenter.payment.ChildPayPresenter;
import com.fenlelia.ikindergarten.view.payment.impl.IChildPayView;
import com.fenlelia.ikindergarten.weight.MoneyEditText;

/**
 * @ Description: 幼儿缴费
 */

public class HomeChildPayActivity extends BaseActivity<IChildPayView, ChildPayPresenter> implements IChildPayView {
    TextView tvPayChild;
    TextView tvPayPhone;
    TextView tvPayee;
    TextView tvPayeePhone;
    MoneyEditText etPayMoney;
    TextView tvPayUser;
    Button btn_submit_pay;
    private ChildPayPresenter childPayPresenter;

    @Override
    public ChildPayPresenter initPresenter() {
        // The activity passes itself as the IChildPayView the presenter reports to.
        childPayPresenter = new ChildPayPresenter(this);
        return childPayPresenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitleText("幼儿缴费");
        setTitleBack();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_pay;
    }

    public void onClick(View view){
        view.getId();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still open when the screen is destroyed.
        stopDialog();
    }

    @Override
    public void showLoading() {
        startDialog();
    }

    @Override
    public void closeLoading() {
        stopDialog();
    }

}
