/*
 * Changes the signed-in parent's password. The button checks the three inputs and sends the old
 * and new password, with the parent id, through ModifyPasswordPresenter. The presenter reports
 * back through getModityPasswordView with the response and a status text. The new password waits
 * in a field between request and reply, because only the reply decides whether it becomes the
 * in-memory password.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.mine.ModifyPasswordBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.presenter.mine.ModifyPasswordPresenter;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.mine.impl.IModifyPasswordView;

import java.util.HashMap;

/**
 * 修改密码：原密码 + 两次新密码
 */
public class ModifyPasswordActivity extends BaseActivity<IModifyPasswordView, ModifyPasswordPresenter> implements IModifyPasswordView {

    EditText edtOldPassword;
    EditText edtNewPassword;
    EditText edtNewPasswordAgain;
    Button btnModifyPassword;

    private ModifyPasswordPresenter modifyPasswordPresenter;
    // the new password, kept once the server accepts it
    private String newPassword = "";

    @Override
    public ModifyPasswordPresenter initPresenter() {
        // The presenter is kept in a field as well as returned, because doModifyPassword calls it
        // directly.
        return modifyPasswordPresenter = new ModifyPasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        setTitleText("修改密码");
        setTitleBack();
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_modify_password:
                doModifyPassword();
                break;
        }
    }

    private void doModifyPassword() {
        String oldPassword = edtOldPassword.getText().toString();
        String password1 = edtNewPassword.getText().toString();
        String password2 = edtNewPasswordAgain.getText().toString();
        // The checks run in order and stop at the first problem, so only one toast shows: empty
        // old password, empty new password, empty repeat, then mismatch.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.getInstance().showToast("请输入原密码");
            return;
        } else if (TextUtils.isEmpty(password1)) {
            ToastUtil.getInstance().showToast("请输入新密码");
            return;
        } else if (TextUtils.isEmpty(password2)) {
            ToastUtil.getInstance().showToast("请再次输入新密码");
            return;
        } else if (!password1.equals(password2)) {
            ToastUtil.getInstance().showToast("两次密码不一致");
            return;
        }
        // password2 equals password1 at this point, so either one could be sent.
        newPassword = password2;
        HashMap map = new HashMap();
        map.put("parent_id", UserManager.getInstance().getUserId());
        map.put("old_pwd", oldPassword);
        map.put("pwd", newPassword);
        modifyPasswordPresenter.getModifyPasswordRequest(map);
    }

    @Override
    public void getModityPasswordView(ModifyPasswordBean data, String msg) {
        // String.valueOf turns a null status into the text "null", which matches no case, so the
        // screen does nothing.
        switch (String.valueOf(msg)) {
            case "NET_SUCCESS":
                ToastUtil.getInstance().showToast(data.getMessage());
                // The password in memory follows the change; none is stored on the device.
                UserManager.getInstance().setPassword(newPassword);
                SPUtils.remove(Global.getInstance(), "password");
                finish();
                break;
            case "NET_FAIL":
                // On a refused change the screen stays open and shows the server's message, so the
                // user can correct the input.
                ToastUtil.getInstance().showToast(data.getMessage());
                break;
            case "NET_ERROR":
                // A network or server error shows a fixed retry message; data is not read in this
                // branch.
                ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
                break;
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
}
