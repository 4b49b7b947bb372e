/*
 * Binds the payment-list fragment's views after inflation and clears them again afterwards. The
 * constructor looks up four required views in `source` and stores each in a field of `target`. It
 * also routes clicks on the no-network layout to `target.onViewClicked` through a debouncing
 * listener. `unbind` nulls those fields and detaches the listener, so it must run after the
 * constructor and only once.
 */
package com.fenlelia.ikindergarten.view.payment.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class WaitPayforFragment_ViewBinding<T extends WaitPayforFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so `unbind` can remove the click listener it set on the no-network layout.
   */
  private View layoutNoNetView;

  public WaitPayforFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.lvPayfor = Utils.findRequiredViewAsType(source, R.id.lv_payfor, "field 'lvPayfor'", ListView.class);
    View view;
    // A single lookup serves both the `mLayoutNoNet` field and the click handler, so the same view
    // gets the cast and the listener.
    view = Utils.findRequiredView(source, R.id.layout_noNet, "field 'mLayoutNoNet' and method 'onViewClicked'");
    target.mLayoutNoNet = Utils.castView(view, R.id.layout_noNet, "field 'mLayoutNoNet'", RelativeLayout.class);
    layoutNoNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.empty_order = Utils.findRequiredViewAsType(source, R.id.empty_order, "field 'empty_order'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // `target` is nulled at the end of `unbind`, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvPayfor = null;
    target.mLayoutNoNet = null;
    target.empty_order = null;
    target.refreshLayout = null;

    layoutNoNetView.setOnClickListener(null);
    layoutNoNetView = null;

    this.target = null;
  }
}
