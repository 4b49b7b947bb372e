/*
 * Connects ScanCodeActivity's pick button. Construction stores the button in btnPickQrImage and
 * sends its clicks to onViewClicked; unbind clears the field and detaches the listener, and may
 * run only once.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class ScanCodeActivity_ViewBinding<T extends ScanCodeActivity> implements Unbinder {
  protected T target;

  private View viewBtnPickQrImage;

  public ScanCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Construction throws if btn_pick_qr_image is missing or is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_pick_qr_image, "field 'btnPickQrImage' and method 'onViewClicked'");
    target.btnPickQrImage = Utils.castView(view, R.id.btn_pick_qr_image, "field 'btnPickQrImage'", Button.class);
    viewBtnPickQrImage = view;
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

    target.btnPickQrImage = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    viewBtnPickQrImage.setOnClickListener(null);
    viewBtnPickQrImage = null;

    this.target = null;
  }
}
