/*
 * Connects NewHomeMessageListFragment to its layout by storing its tab strip, pager and empty
 * image in the fragment's fields. unbind clears them and works once; a second call throws
 * IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.newmessage.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

/**
 * Binds the tab strip, the pager and the empty image of NewHomeMessageListFragment by id.
 */
public class NewHomeMessageListFragment_ViewBinding<T extends NewHomeMessageListFragment> implements Unbinder {
  protected T target;

  public NewHomeMessageListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Field names differ from the ids (tab_layout, vp, iv_empty). The quoted text names the field
    // in the error thrown when an id is missing or its view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivEmpty = null;
  }
}
