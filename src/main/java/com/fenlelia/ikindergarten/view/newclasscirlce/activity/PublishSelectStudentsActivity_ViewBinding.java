/*
 * Binds the class strip rv_class and the student list rv_students into
 * PublishSelectStudentsActivity's fields and sends taps on title_click_back and btn_submit to its
 * onViewClicked. unbind nulls both fields, detaches both listeners and throws if run a second
 * time.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class PublishSelectStudentsActivity_ViewBinding<T extends PublishSelectStudentsActivity> implements Unbinder {
    protected T target;
    private View titleClickBackView;
    private View btnSubmitView;

    public PublishSelectStudentsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id, or a view that is not a RecyclerView, fails here with an
        // IllegalStateException naming the field.
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
        target.rvStudents = Utils.findRequiredViewAsType(source, R.id.rv_students, "field 'rvStudents'", RecyclerView.class);
        View view;
        // The back and submit views are kept only so that unbind can remove their listeners; the
        // activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.title_click_back, "method 'onViewClicked'");
        titleClickBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView = view;
        // Debouncing keeps a double tap on submit from posting the events or setting a result
        // twice before finish runs.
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
        // A cleared target means this binding was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvClass = null;
        target.rvStudents = null;

        titleClickBackView.setOnClickListener(null);
        titleClickBackView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
