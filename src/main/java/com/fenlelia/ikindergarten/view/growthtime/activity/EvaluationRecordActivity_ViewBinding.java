/*
 * Looks up EvaluationRecordActivity's three views in source and stores them in its fields. unbind
 * nulls them once and throws on a second call. No listener is attached, so unbind has nothing to
 * detach.
 */
package com.fenlelia.ikindergarten.view.growthtime.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds EvaluationRecordActivity's views; a required view missing from the layout throws.
 */
public class EvaluationRecordActivity_ViewBinding<T extends EvaluationRecordActivity> implements Unbinder {
  protected T target;

  public EvaluationRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The view with id smartlayout is cast to RefreshLayout, so the layout must place a view
    // implementing it there.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rc_evaluation_record = Utils.findRequiredViewAsType(source, R.id.rc_evaluation_record, "field 'rc_evaluation_record'", RecyclerView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.rc_evaluation_record = null;
    target.img_empty = null;

    // This null is what the check at the top of unbind reads.
    this.target = null;
  }
}
