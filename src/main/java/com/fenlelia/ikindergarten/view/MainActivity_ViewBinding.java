/*
 * Links MainActivity's bound view fields to views found under a root view, and clears them again
 * on unbind.
 */
package com.fenlelia.ikindergarten.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing id or a view of another type throws at once with the field
   * named in the message, instead of leaving the field null.
   */
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.layout_main_container = Utils.findRequiredViewAsType(source, R.id.layout_main_container, "field 'layout_main_container'", FrameLayout.class);
    target.rbHomePage = Utils.findRequiredViewAsType(source, R.id.bottom_homepage_rbtn, "field 'rbHomePage'", RadioButton.class);
    target.rbDiscovery = Utils.findRequiredViewAsType(source, R.id.bottom_discovery_rbtn, "field 'rbDiscovery'", RadioButton.class);
    target.rbClassGroup = Utils.findRequiredViewAsType(source, R.id.bottom_classgroup_rbtn, "field 'rbClassGroup'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.bottom_mine_btn, "field 'rbMine'", RadioButton.class);
    target.rgBottom = Utils.findRequiredViewAsType(source, R.id.radiogroup_bottom, "field 'rgBottom'", RadioGroup.class);
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
  }

  /**
   * Nulls every bound field so the activity stops holding its views. A second call finds target
   * already null and throws IllegalStateException, so unbind must run at most once.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_main_container = null;
    target.rbHomePage = null;
    target.rbDiscovery = null;
    target.rbClassGroup = null;
    target.rbMine = null;
    target.rgBottom = null;
    target.tv_msg_count = null;

    this.target = null;
  }
}
