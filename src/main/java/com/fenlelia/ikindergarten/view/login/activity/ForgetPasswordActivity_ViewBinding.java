/*
 * Connects a ForgetPasswordActivity to its layout. The constructor looks up the phone and SMS-code
 * inputs and the two buttons by id, stores them in the activity's fields, and routes both button
 * clicks to the activity's onViewClicked. unbind undoes all of this and may run only once per
 * binding.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ClearEditText;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept here so unbind can detach the click listener even after the activity's own field has
     * been cleared.
     */
    private View btnForgetNextView;
    private View btnGetSmsCodeView;

    public ForgetPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", ClearEditText.class);
        target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'edtSmsCode'", EditText.class);
        View view;
        // A required lookup throws an exception naming the field and method when the id is absent,
        // instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.btn_forget_next, "field 'btnForgetNext' and method 'onViewClicked'");
        target.btnForgetNext = Utils.castView(view, R.id.btn_forget_next, "field 'btnForgetNext'", Button.class);
        btnForgetNextView = view;
        // The debouncing listener drops clicks that arrive while an earlier one is still pending,
        // so each tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_sms_code, "field 'btnGetSmsCode' and method 'onViewClicked'");
        target.btnGetSmsCode = Utils.castView(view, R.id.btn_get_sms_code, "field 'btnGetSmsCode'", Button.class);
        btnGetSmsCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtPhone = null;
        target.edtSmsCode = null;
        target.btnForgetNext = null;
        target.btnGetSmsCode = null;

        btnForgetNextView.setOnClickListener(null);
        btnForgetNextView = null;
        btnGetSmsCodeView.setOnClickListener(null);
        btnGetSmsCodeView = null;

        this.target = null;
    }
}
