/*
 * Looks up the student name, the total, completed and exceeded text views and the three evaluation
 * progress bars of an EvaluationIndexFragment, and assigns each to the matching package-private
 * field. unbind sets all seven fields to null and drops the target. The fragment reads these
 * fields in its result handler, so they must be bound before any network answer is shown.
 */
package com.fenlelia.ikindergarten.view.growthtime.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.DefaultEvaluationNumberProgressBar;

/**
 * Binds EvaluationIndexFragment's views; a required view missing from the layout throws.
 */
public class EvaluationIndexFragment_ViewBinding<T extends EvaluationIndexFragment> implements Unbinder {
  protected T target;

  public EvaluationIndexFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class; the quoted
    // name only appears in that message.
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.tv_exceed = Utils.findRequiredViewAsType(source, R.id.tv_exceed, "field 'tv_exceed'", TextView.class);
    target.progress_you_shi = Utils.findRequiredViewAsType(source, R.id.progress_you_shi, "field 'progress_you_shi'", DefaultEvaluationNumberProgressBar.class);
    target.progress_neng = Utils.findRequiredViewAsType(source, R.id.progress_neng, "field 'progress_neng'", DefaultEvaluationNumberProgressBar.class);
    target.progress_bu_neng = Utils.findRequiredViewAsType(source, R.id.progress_bu_neng, "field 'progress_bu_neng'", DefaultEvaluationNumberProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise null already cleared fields without
    // notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_student_name = null;
    target.tv_total = null;
    target.tv_complete = null;
    target.tv_exceed = null;
    target.progress_you_shi = null;
    target.progress_neng = null;
    target.progress_bu_neng = null;

    this.target = null;
  }
}
