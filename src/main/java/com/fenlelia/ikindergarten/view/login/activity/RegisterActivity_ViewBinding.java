/*
 * Binds RegisterActivity's two password fields and its finish button to views under the given root
 * and sends finish-button clicks to onViewClicked. The button is kept in a field so that unbind
 * can remove its listener. unbind also nulls the activity's fields and its own target, so a second
 * call throws IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ClearEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    protected T target;

    private View view2131296346;

    public RegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", ClearEditText.class);
        target.edtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'edtPasswordAgain'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
        view2131296346 = view;
        // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap
        // submits the form once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtPassword = null;
        target.edtPasswordAgain = null;
        target.btnFinish = null;

        view2131296346.setOnClickListener(null);
        view2131296346 = null;

        this.target = null;
    }
}
