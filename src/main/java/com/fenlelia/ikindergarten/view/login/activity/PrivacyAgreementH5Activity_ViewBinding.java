/*
 * Connects the privacy-agreement screen's fields to views found under the given root view and
 * routes clicks on the back area and the error image to the activity's onViewClicked. The
 * constructor looks up each view by id and casts it to the field's type. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind clears the activity's fields,
 * those listeners and its own target, so it works once after construction and a second call throws
 * IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class PrivacyAgreementH5Activity_ViewBinding<T extends PrivacyAgreementH5Activity> implements Unbinder {
    protected T target;

    private View view2131297173;

    private View view2131296481;

    public PrivacyAgreementH5Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and the description string is what
        // its error message names.
        view = Utils.findRequiredView(source, R.id.title_click_back, "field 'rl_back' and method 'onViewClicked'");
        target.rl_back = Utils.castView(view, R.id.title_click_back, "field 'rl_back'", RelativeLayout.class);
        view2131297173 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap on the back area reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
        target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
        view = Utils.findRequiredView(source, R.id.error_iv, "field 'ivError' and method 'onViewClicked'");
        target.ivError = Utils.castView(view, R.id.error_iv, "field 'ivError'", ImageView.class);
        view2131296481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutLoadError = Utils.findRequiredViewAsType(source, R.id.load_error_layout, "field 'layoutLoadError'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rl_back = null;
        target.title_text = null;
        target.progressWebView = null;
        target.ivError = null;
        target.layoutLoadError = null;

        view2131297173.setOnClickListener(null);
        view2131297173 = null;
        view2131296481.setOnClickListener(null);
        view2131296481 = null;

        this.target = null;
    }
}
