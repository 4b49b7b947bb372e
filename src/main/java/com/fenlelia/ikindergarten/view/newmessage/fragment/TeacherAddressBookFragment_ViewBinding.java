/*
 * Stores the rc_list RecyclerView in TeacherAddressBookFragment's rcList field and clears it again
 * on unbind.
 */
package com.fenlelia.ikindergarten.view.newmessage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

/**
 * Binds the staff list of TeacherAddressBookFragment; bind fails at once if the layout lacks
 * rc_list.
 */
public class TeacherAddressBookFragment_ViewBinding<T extends TeacherAddressBookFragment> implements Unbinder {
  protected T target;

  public TeacherAddressBookFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once. target is cleared just after this check, so a second call throws instead
    // of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
  }
}
