/*
 * Looks up the refresh container, the topic title, the three count text views, the item list and
 * the empty-state image of an EvaluationTopicInfoFragment, and stores each in the matching
 * package-private field. unbind sets all seven fields back to null and drops the target. The
 * fragment's listeners and result handler use these fields, so binding has to happen before its
 * initView runs.
 */
package com.fenlelia.ikindergarten.view.growthtime.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds EvaluationTopicInfoFragment's views; a required view missing from the layout throws.
 */
public class EvaluationTopicInfoFragment_ViewBinding<T extends EvaluationTopicInfoFragment> implements Unbinder {
  protected T target;

  public EvaluationTopicInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The refresh container has the id smartlayout, unlike the field name; a missing id or wrong
    // class throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_data_title = Utils.findRequiredViewAsType(source, R.id.tv_data_title, "field 'tv_data_title'", TextView.class);
    target.tv_you_shi = Utils.findRequiredViewAsType(source, R.id.tv_you_shi, "field 'tv_you_shi'", TextView.class);
    target.tv_neng = Utils.findRequiredViewAsType(source, R.id.tv_neng, "field 'tv_neng'", TextView.class);
    target.tv_bu_neng = Utils.findRequiredViewAsType(source, R.id.tv_bu_neng, "field 'tv_bu_neng'", TextView.class);
    target.rc_topic_info = Utils.findRequiredViewAsType(source, R.id.rc_topic_info, "field 'rc_topic_info'", RecyclerView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.tv_data_title = null;
    target.tv_you_shi = null;
    target.tv_neng = null;
    target.tv_bu_neng = null;
    target.rc_topic_info = null;
    target.img_empty = null;

    this.target = null;
  }
}
