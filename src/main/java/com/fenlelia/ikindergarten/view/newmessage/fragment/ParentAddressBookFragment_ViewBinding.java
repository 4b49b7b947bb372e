/*
 * Binds the parent address book fragment's views. The constructor looks up each required view in
 * source by id, checks its type and stores it in the target's field, and unbind clears those
 * fields. The target reference is dropped on unbind, so a second unbind call throws
 * IllegalStateException instead of running twice.
 */
package com.fenlelia.ikindergarten.view.newmessage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class ParentAddressBookFragment_ViewBinding<T extends ParentAddressBookFragment> implements Unbinder {
  protected T target;

  public ParentAddressBookFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.rootLayout = null;
    target.rcList = null;
    target.ivEmpty = null;
  }
}
