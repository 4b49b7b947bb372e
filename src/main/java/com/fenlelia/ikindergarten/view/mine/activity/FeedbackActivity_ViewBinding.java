/*
 * Connects FeedbackActivity's three view fields to views in an inflated layout and routes
 * submit-button clicks to its onViewClicked; unbind reverses all of it. The constructor looks up
 * each view by id through the ButterKnife helpers, which throw if a view is missing or has the
 * wrong type. The button is also kept in a field of its own, so that unbind can detach its
 * listener.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * This holds the submit button only so that unbind can clear its click listener.
   */
  private View view2131296355;

  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rcFeedback = Utils.findRequiredViewAsType(source, R.id.rc_feedback, "field 'rcFeedback'", RecyclerView.class);
    target.etFeedInfo = Utils.findRequiredViewAsType(source, R.id.et_feed_info, "field 'etFeedInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_feed, "field 'btnSubmitFeed' and method 'onViewClicked'");
    target.btnSubmitFeed = Utils.castView(view, R.id.btn_submit_feed, "field 'btnSubmitFeed'", Button.class);
    view2131296355 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcFeedback = null;
    target.etFeedInfo = null;
    target.btnSubmitFeed = null;

    view2131296355.setOnClickListener(null);
    view2131296355 = null;

    this.target = null;
  }
}
