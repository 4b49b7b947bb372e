/*
 * Finds GrowEvaluationDetailsActivity's list, pinned header, header text and teacher title views
 * by id and stores them in the activity's fields. unbind clears them and may run only once.
 */
package com.fenlelia.ikindergarten.view.growevaluation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class GrowEvaluationDetailsActivity_ViewBinding<T extends GrowEvaluationDetailsActivity> implements Unbinder {
  protected T target;

  public GrowEvaluationDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or holds a different view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.stickyheader_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.sticky_header, "field 'headerView'", LinearLayout.class);
    target.headerViewText = Utils.findRequiredViewAsType(source, R.id.header_textview, "field 'headerViewText'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.headerView = null;
    target.headerViewText = null;
    target.tv_teacher = null;

    // Dropping the target makes a second unbind throw.
    this.target = null;
  }
}
