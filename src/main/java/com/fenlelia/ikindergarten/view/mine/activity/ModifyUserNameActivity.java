/*
 * Lets the user edit a name and hand it back to the calling screen. The binding class fills the
 * two view fields and routes save clicks to onViewClicked, which trims the input and refuses an
 * empty one. Only a non-empty result is returned with RESULT_OK; backing out sets no result.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.ToastUtil;

/**
 * 修改姓名：extra "name" 是当前姓名，确定后以 "userName" 返回；保存由家长信息页统一提交
 */
public class ModifyUserNameActivity extends CommonActivity {

    /**
     * Package-private so the binding class in the same package can assign them; both are null
     * until binding runs and after unbind.
     */
    EditText edtUserName;
    Button btnSaveName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_user_name;
    }

    @Override
    protected void initView() {
        setTitleText("修改姓名");
        setTitleBack();
    }

    @Override
    protected void initData() {
        String name = getIntent().getStringExtra("name");
        // Putting the cursor after the last character lets the user keep typing or erase from the
        // end; the guard skips this when there is no name, since length() on null would throw.
        edtUserName.setText(name);
        if (!TextUtils.isEmpty(name)) {
            edtUserName.setSelection(name.length());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save_name:
                // Trimming first means input made only of spaces is rejected like an empty field,
                // and "  Li " comes back as "Li".
                String userName = edtUserName.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.getInstance().showToast("请输入姓名");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("userName", userName);
                // The result Intent carries only the trimmed name; the caller reads it in its
                // activity-result callback.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
