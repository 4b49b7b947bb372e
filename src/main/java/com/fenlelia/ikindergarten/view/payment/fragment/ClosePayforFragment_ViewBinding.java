/*
 * Binds the views of ClosePayforFragment by resource id, as the Butter Knife Unbinder contract it
 * implements requires. The constructor fills the fragment's package-private fields and routes
 * clicks on layout_noNet to onViewClicked. unbind reverses this, and it may run only once.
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

public class ClosePayforFragment_ViewBinding<T extends ClosePayforFragment> implements Unbinder {
  protected T target;

  private View noNetView;

  public ClosePayforFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView* fails when the id is missing from the layout, so each of these views must
    // exist in fragment_payfor.
    target.lvPayfor = Utils.findRequiredViewAsType(source, R.id.lv_payfor, "field 'lvPayfor'", ListView.class);
    View view = Utils.findRequiredView(source, R.id.layout_noNet, "field 'mLayoutNoNet' and method 'onViewClicked'");
    target.mLayoutNoNet = Utils.castView(view, R.id.layout_noNet, "field 'mLayoutNoNet'", RelativeLayout.class);
    // Kept so unbind can detach the click listener.
    noNetView = view;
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
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvPayfor = null;
    target.mLayoutNoNet = null;
    target.empty_order = null;
    target.refreshLayout = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // class.
    noNetView.setOnClickListener(null);
    noNetView = null;

    this.target = null;
  }
}
