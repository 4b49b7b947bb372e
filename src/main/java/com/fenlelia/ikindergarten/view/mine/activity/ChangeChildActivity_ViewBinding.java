/*
 * Binds the rv_list RecyclerView of ChangeChildActivity into rvList when constructed; unbind nulls
 * that field and the target, so a repeated unbind throws.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class ChangeChildActivity_ViewBinding<T extends ChangeChildActivity> implements Unbinder {
  protected T target;

  public ChangeChildActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This is the support-library RecyclerView, so the layout's view must be that class or a
    // subclass of it.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;

    this.target = null;
  }
}
