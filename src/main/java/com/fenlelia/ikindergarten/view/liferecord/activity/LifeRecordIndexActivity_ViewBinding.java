/*
 * Wires LifeRecordIndexActivity's layout into its fields and click handler when constructed with
 * the activity and its root view, and reverses that in unbind. Six views are looked up and cast
 * into target fields. tv_semester and ll_liferecord_info also send their clicks to
 * target.onViewClicked, and both are held here so unbind can detach their listeners. unbind may
 * run only once per binding, after construction.
 */
package com.fenlelia.ikindergarten.view.liferecord.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds LifeRecordIndexActivity's views; a required view missing from the layout throws.
 */
public class LifeRecordIndexActivity_ViewBinding<T extends LifeRecordIndexActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  private View view7f0a0100;

  private View view7f0a0101;

  public LifeRecordIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_current_item = Utils.findRequiredViewAsType(source, R.id.tv_current_item, "field 'tv_current_item'", TextView.class);
    // tv_semester is looked up once as a plain View, so the same reference serves the field cast,
    // the click listener and view7f0a0100.
    view = Utils.findRequiredView(source, R.id.tv_semester, "field 'tv_semester' and method 'onViewClicked'");
    target.tv_semester = Utils.castView(view, R.id.tv_semester, "field 'tv_semester'", TextView.class);
    view7f0a0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_liferecord_info only receives the click listener and no target field holds it, so
    // view7f0a0101 is the sole reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.ll_liferecord_info, "method 'onViewClicked'");
    view7f0a0101 = view;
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
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_layout = null;
    target.refreshLayout = null;
    target.tv_student_name = null;
    target.tv_class_name = null;
    target.tv_current_item = null;
    target.tv_semester = null;

    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;

    this.target = null;
  }
}
