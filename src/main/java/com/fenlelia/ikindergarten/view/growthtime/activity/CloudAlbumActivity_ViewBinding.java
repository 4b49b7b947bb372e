/*
 * Binds CloudAlbumActivity's tab layout, pager, bottom bar and count label, and sends taps on the
 * preview button to onViewClicked. unbind may run only once: it nulls those fields, removes the
 * preview listener and clears target, and a second call throws.
 */
package com.fenlelia.ikindergarten.view.growthtime.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class CloudAlbumActivity_ViewBinding<T extends CloudAlbumActivity> implements Unbinder {
  protected T target;

  private View view2131297402;

  public CloudAlbumActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.rlSelectBottom = Utils.findRequiredViewAsType(source, R.id.rl_select_bottom, "field 'rlSelectBottom'", RelativeLayout.class);
    target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tvFinishNum'", TextView.class);
    // The preview button has no field on the activity and is held only here, so unbind can still
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'onViewClicked'");
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target being null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.rlSelectBottom = null;
    target.tvFinishNum = null;

    view2131297402.setOnClickListener(null);
    view2131297402 = null;

    this.target = null;
  }
}
