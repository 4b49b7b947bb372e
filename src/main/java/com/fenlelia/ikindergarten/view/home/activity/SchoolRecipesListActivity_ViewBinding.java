/*
 * Connects SchoolRecipesListActivity to its layout. The constructor looks up each required view by
 * id in source and stores it in the matching activity field. It also puts debounced click
 * listeners on select_year, select_month and tv_search_recipes, all forwarding to onViewClicked.
 * unbind clears those fields and listeners and may run only once.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SchoolRecipesListActivity_ViewBinding<T extends SchoolRecipesListActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View selectYearClickView;

  private View selectMonthClickView;

  private View tvSearchRecipesClickView;

  public SchoolRecipesListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_recipesList, "field 'rcList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.empty_order = Utils.findRequiredViewAsType(source, R.id.empty_order, "field 'empty_order'", RelativeLayout.class);
    target.rl_customview = Utils.findRequiredViewAsType(source, R.id.rl_customview, "field 'rl_customview'", RelativeLayout.class);
    target.tv_custom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_year, "field 'selectYear' and method 'onViewClicked'");
    target.selectYear = Utils.castView(view, R.id.select_year, "field 'selectYear'", RelativeLayout.class);
    selectYearClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_month, "field 'selectMonth' and method 'onViewClicked'");
    target.selectMonth = Utils.castView(view, R.id.select_month, "field 'selectMonth'", RelativeLayout.class);
    selectMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_recipes, "field 'tvSearchRecipes' and method 'onViewClicked'");
    target.tvSearchRecipes = Utils.castView(view, R.id.tv_search_recipes, "field 'tvSearchRecipes'", TextView.class);
    tvSearchRecipesClickView = view;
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
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcList = null;
    target.refreshLayout = null;
    target.empty_order = null;
    target.rl_customview = null;
    target.tv_custom = null;
    target.selectYear = null;
    target.selectMonth = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvSearchRecipes = null;

    // Listeners are removed so these views no longer reach the activity through the anonymous
    // classes.
    selectYearClickView.setOnClickListener(null);
    selectYearClickView = null;
    selectMonthClickView.setOnClickListener(null);
    selectMonthClickView = null;
    tvSearchRecipesClickView.setOnClickListener(null);
    tvSearchRecipesClickView = null;

    this.target = null;
  }
}
