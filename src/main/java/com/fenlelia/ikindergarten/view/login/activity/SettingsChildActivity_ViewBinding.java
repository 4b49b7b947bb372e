/*
 * Binds the finish button and the child RecyclerView into a SettingsChildActivity and sends finish
 * clicks to its onViewClicked method. unbind clears both fields, removes the click listener and
 * drops the target, so calling it again throws IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class SettingsChildActivity_ViewBinding<T extends SettingsChildActivity> implements Unbinder {
  protected T target;

  private View btnFinishClickView;

  public SettingsChildActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The button is first fetched as a plain View so the same reference can be cast into btnFinish
    // and also kept in btnFinishClickView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcChildList = Utils.findRequiredViewAsType(source, R.id.rc_child_list, "field 'rcChildList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnFinish = null;
    target.rcChildList = null;

    // Removing the listener releases the anonymous listener that holds the activity.
    btnFinishClickView.setOnClickListener(null);
    btnFinishClickView = null;

    this.target = null;
  }
}
