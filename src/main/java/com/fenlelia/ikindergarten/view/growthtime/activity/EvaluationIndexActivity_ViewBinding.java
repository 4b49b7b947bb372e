/*
 * Looks up EvaluationIndexActivity's views in source, stores them in the activity's fields, and
 * routes taps on the title and the records button to onViewClicked through debouncing listeners.
 * The constructor does every lookup at once; unbind reverses it by nulling the fields and
 * detaching both listeners, and it can run only once per binding, since a second call finds target
 * null and throws.
 */
package com.fenlelia.ikindergarten.view.growthtime.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

/**
 * Binds EvaluationIndexActivity's views. The title (grade picker) and the records button call
 * onViewClicked; a required view missing from the layout throws.
 */
public class EvaluationIndexActivity_ViewBinding<T extends EvaluationIndexActivity> implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can still reach the title view and remove its listener after the activity's
   * field has been nulled.
   */
  private View view7f0a0100;

  private View view7f0a0101;

  public EvaluationIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.ll_evaluation_index_container = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_index_container, "field 'll_evaluation_index_container'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    // The untyped view is kept so the same reference can be cast into title_text, stored in
    // view7f0a0100 and given the listener.
    view = Utils.findRequiredView(source, R.id.title_text, "field 'title_text' and method 'onViewClicked'");
    target.title_text = Utils.castView(view, R.id.title_text, "field 'title_text'", TextView.class);
    view7f0a0100 = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler as the title. Each listener passes the tapped view, p0, so that view is what
    // tells the two apart.
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tv_custom' and method 'onViewClicked'");
    target.tv_custom = Utils.castView(view, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    view7f0a0101 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_layout = null;
    target.img_empty = null;
    target.ll_evaluation_index_container = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.title_text = null;
    target.tv_custom = null;

    // Listeners are detached before the references are dropped, so the views no longer hold a
    // listener that reaches the activity.
    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;

    this.target = null;
  }
}
