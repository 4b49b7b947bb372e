/*
 * Binds ParentCalendarListActivity's six view fields from a root view and releases them. Each
 * lookup uses findRequiredViewAsType, which requires the id to exist in source with the given type
 * and names the quoted field in its error. unbind sets every field and then the stored target to
 * null.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ParentCalendarListActivity_ViewBinding<T extends ParentCalendarListActivity> implements Unbinder {
  protected T target;

  public ParentCalendarListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.im_viewbg = Utils.findRequiredViewAsType(source, R.id.im_viewbg, "field 'im_viewbg'", ImageView.class);
    target.empty_order = Utils.findRequiredViewAsType(source, R.id.empty_order, "field 'empty_order'", RelativeLayout.class);
    target.rl_customview = Utils.findRequiredViewAsType(source, R.id.rl_customview, "field 'rl_customview'", RelativeLayout.class);
    target.tv_custom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tv_custom'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rc = null;
    target.refreshLayout = null;
    target.im_viewbg = null;
    target.empty_order = null;
    target.rl_customview = null;
    target.tv_custom = null;

    this.target = null;
  }
}
