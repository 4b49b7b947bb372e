/*
 * Binds the campus news activity's views. The constructor finds each required view in source by
 * id, checks its type and assigns it to the target's field, and unbind nulls those same fields.
 * Clearing the target reference first makes a repeated unbind throw IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.news.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SchoolNewsActivity_ViewBinding<T extends SchoolNewsActivity> implements Unbinder {
  protected T target;

  public SchoolNewsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids fails here rather than
    // leaving a null field.
    target.rcTeachPlan = Utils.findRequiredViewAsType(source, R.id.rc_center_news, "field 'rcTeachPlan'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.im_viewbg = Utils.findRequiredViewAsType(source, R.id.im_viewbg, "field 'im_viewbg'", ImageView.class);
    target.empty_order = Utils.findRequiredViewAsType(source, R.id.empty_order, "field 'empty_order'", RelativeLayout.class);
    target.rl_customview = Utils.findRequiredViewAsType(source, R.id.rl_customview, "field 'rl_customview'", RelativeLayout.class);
    target.tv_custom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tv_custom'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcTeachPlan = null;
    target.refreshLayout = null;
    target.im_viewbg = null;
    target.empty_order = null;
    target.rl_customview = null;
    target.tv_custom = null;
  }
}
