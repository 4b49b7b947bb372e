/*
 * Binds PublishSelectClassActivity's rv_class list to its rvClass field and sends taps on
 * btn_submit and title_click_back to its onViewClicked, which tells them apart by id. unbind
 * clears the field, detaches both listeners and can be called only once.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class PublishSelectClassActivity_ViewBinding<T extends PublishSelectClassActivity> implements Unbinder {
    protected T target;
    private View btnSubmitView;
    private View titleClickBackView;

    public PublishSelectClassActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
        View view;
        // These two views are only click targets, not fields. They are found without a cast and
        // kept solely so that unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView = view;
        // The debouncing listener makes a fast double tap on submit post the event and finish only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_click_back, "method 'onViewClicked'");
        titleClickBackView = view;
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
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvClass = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        titleClickBackView.setOnClickListener(null);
        titleClickBackView = null;

        this.target = null;
    }
}
