/*
 * Assigns the ListView with id lv_message to the activity's lv_message field. unbind clears it,
 * and a second unbind throws because target is already null.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

/**
 * Binds the list of message types in activity_system_message.
 */
public class NoticeTypeActivity_ViewBinding<T extends NoticeTypeActivity> implements Unbinder {
  protected T target;

  public NoticeTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks lv_message or if that view is not a ListView.
    target.lv_message = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lv_message'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_message = null;

    this.target = null;
  }
}
