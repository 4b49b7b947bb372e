/*
 * Assigns the three views a TeachPlanActivity needs from its inflated layout and clears them
 * again; the constructor must run before the activity uses those fields, and unbind may run only
 * once.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds the plan list, its refresh layout and the empty view of activity_teach_plan.
 */
public class TeachPlanActivity_ViewBinding<T extends TeachPlanActivity> implements Unbinder {
  protected T target;

  public TeachPlanActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.rcTeachPlan = Utils.findRequiredViewAsType(source, R.id.rc_teach_plan, "field 'rcTeachPlan'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.empty_order = Utils.findRequiredViewAsType(source, R.id.empty_order, "field 'empty_order'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcTeachPlan = null;
    target.refreshLayout = null;
    target.empty_order = null;

    this.target = null;
  }
}
