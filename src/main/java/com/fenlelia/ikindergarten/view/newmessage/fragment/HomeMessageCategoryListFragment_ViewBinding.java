/*
 * Connects HomeMessageCategoryListFragment to its layout. The constructor looks up the empty
 * image, scroll view, list and refresh layout in source and stores them in the fragment's fields.
 * unbind clears those fields again and works only once per binding.
 */
package com.fenlelia.ikindergarten.view.newmessage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.CustomScrollView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds the four view fields of HomeMessageCategoryListFragment by id. A missing id or a view of
 * another type throws, naming the field.
 */
public class HomeMessageCategoryListFragment_ViewBinding<T extends HomeMessageCategoryListFragment> implements Unbinder {
  /**
   * The bound fragment. It becomes null in unbind, and that null is how a second unbind is
   * detected.
   */
  protected T target;

  public HomeMessageCategoryListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
    target.rc_message_category_list = Utils.findRequiredViewAsType(source, R.id.rc_message_category_list, "field 'rc_message_category_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call fail at the check above instead of
    // clearing the fields again.
    this.target = null;

    target.img_empty = null;
    target.scrollview = null;
    target.rc_message_category_list = null;
    target.refreshLayout = null;
  }
}
