/*
 * Finds the refresh layout and the two RecyclerViews by id in the activity's root view and assigns
 * them to the activity's fields. unbind clears those fields once; calling it again throws because
 * target is already null.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds the two menu grids and the over-scroll layout of activity_more.
 */
public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  protected T target;

  public MoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here rather than at first use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rc_more1 = Utils.findRequiredViewAsType(source, R.id.rc_more1, "field 'rc_more1'", RecyclerView.class);
    target.rc_more2 = Utils.findRequiredViewAsType(source, R.id.rc_more2, "field 'rc_more2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.rc_more1 = null;
    target.rc_more2 = null;

    this.target = null;
  }
}
