/*
 * Binds ClipImageActivity's preview image and its cancel and confirm buttons into fields, and
 * sends clicks on either button to onViewClicked, which then finishes or saves the cut. unbind
 * nulls the three fields, detaches both listeners and clears target, so it can run only once per
 * binding.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class ClipImageActivity_ViewBinding<T extends ClipImageActivity> implements Unbinder {
  protected T target;

  private View viewBtnClipCancel;

  private View viewBtnClipSure;

  public ClipImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivClipPreview = Utils.findRequiredViewAsType(source, R.id.iv_clip_preview, "field 'ivClipPreview'", ImageView.class);
    // Each button is looked up once as a View; that reference is cast into the field, given the
    // listener and kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_clip_cancel, "field 'btnClipCancel' and method 'onViewClicked'");
    target.btnClipCancel = Utils.castView(view, R.id.btn_clip_cancel, "field 'btnClipCancel'", Button.class);
    viewBtnClipCancel = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable has run, so a
    // fast double tap on confirm calls saveClip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clip_sure, "field 'btnClipSure' and method 'onViewClicked'");
    target.btnClipSure = Utils.castView(view, R.id.btn_clip_sure, "field 'btnClipSure'", Button.class);
    viewBtnClipSure = view;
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

    target.ivClipPreview = null;
    target.btnClipCancel = null;
    target.btnClipSure = null;

    viewBtnClipCancel.setOnClickListener(null);
    viewBtnClipCancel = null;
    viewBtnClipSure.setOnClickListener(null);
    viewBtnClipSure = null;

    this.target = null;
  }
}
