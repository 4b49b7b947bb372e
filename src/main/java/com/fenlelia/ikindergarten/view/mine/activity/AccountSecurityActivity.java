/*
 * Account security screen with a single row. A click on that row, routed in by the binding class,
 * opens ModifyPasswordActivity. The screen loads no data.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;

/**
 *
 *  账号安全   修改密码
 */
public class AccountSecurityActivity extends CommonActivity {


    RelativeLayout rl_modify_password;

    @Override
    protected void initView() {

        setTitleText("账号安全");
        setTitleBack();

    }

    @Override
    protected void initData() {
    }


    /**
     * Only the password row is handled; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_modify_password:
                startActivity(new Intent(activity, ModifyPasswordActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }
}
