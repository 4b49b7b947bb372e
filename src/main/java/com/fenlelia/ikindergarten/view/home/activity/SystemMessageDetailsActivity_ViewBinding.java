/*
 * Looks up three views by id, assigns them to the activity's fields and clears them again in
 * unbind. Once target is null, a repeated unbind throws IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds the notice list, its refresh layout and the empty view of activity_system_message_details.
 */
public class SystemMessageDetailsActivity_ViewBinding<T extends SystemMessageDetailsActivity> implements Unbinder {
  protected T target;

  public SystemMessageDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lv_message = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lv_message'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The empty view is a RelativeLayout; the lookup throws if the layout gives that id another
    // view type.
    target.empty_order = Utils.findRequiredViewAsType(source, R.id.empty_order, "field 'empty_order'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_message = null;
    target.refreshLayout = null;
    target.empty_order = null;

    // Dropping the target stops this binding from holding on to the activity.
    this.target = null;
  }
}
