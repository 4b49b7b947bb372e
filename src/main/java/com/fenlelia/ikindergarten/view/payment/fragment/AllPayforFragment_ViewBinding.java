/*
 * Connects AllPayforFragment's list, retry layout, empty view and refresh layout to views found by
 * id. It forwards debounced clicks on the retry layout to onViewClicked, and unbind clears all of
 * these again.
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

public class AllPayforFragment_ViewBinding<T extends AllPayforFragment> implements Unbinder {
  protected T target;

  private View layoutNoNetView;

  public AllPayforFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvPayfor = Utils.findRequiredViewAsType(source, R.id.lv_payfor, "field 'lvPayfor'", ListView.class);
    View view;
    // The view is kept in layoutNoNetView so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.layout_noNet, "field 'mLayoutNoNet' and method 'onViewClicked'");
    target.mLayoutNoNet = Utils.castView(view, R.id.layout_noNet, "field 'mLayoutNoNet'", RelativeLayout.class);
    layoutNoNetView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty_order = Utils.findRequiredViewAsType(source, R.id.empty_order, "field 'empty_order'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvPayfor = null;
    target.mLayoutNoNet = null;
    target.empty_order = null;
    target.refreshLayout = null;

    // The listener is removed before the reference is dropped, so later clicks cannot reach the
    // fragment.
    layoutNoNetView.setOnClickListener(null);
    layoutNoNetView = null;

    this.target = null;
  }
}
