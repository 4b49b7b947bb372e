/*
 * Binds `PayOnlineActivity`'s views and wires its two click targets, then clears them on `unbind`.
 * The constructor assigns five required views to fields of `target`. It attaches debouncing
 * listeners that both call `target.onViewClicked`. The two listener views are also kept here, so
 * `unbind` can detach their listeners after nulling the target's fields.
 */
package com.fenlelia.ikindergarten.view.payonline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class PayOnlineActivity_ViewBinding<T extends PayOnlineActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the save and back views only so `unbind` can clear their listeners.
   */
  private View imgSaveView;

  private View titleClickBackView;

  public PayOnlineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.img_code = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'img_code'", ImageView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.img_send = Utils.findRequiredViewAsType(source, R.id.img_send, "field 'img_send'", ImageView.class);
    View view;
    // One lookup feeds both the `img_save` field and its click listener.
    view = Utils.findRequiredView(source, R.id.img_save, "field 'img_save' and method 'onViewClicked'");
    target.img_save = Utils.castView(view, R.id.img_save, "field 'img_save'", ImageView.class);
    imgSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back view is bound only for its click, so the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.title_click_back, "method 'onViewClicked'");
    titleClickBackView = view;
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
    // A second `unbind` throws, because `target` was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_text = null;
    target.img_code = null;
    target.tv_tel = null;
    target.img_send = null;
    target.img_save = null;

    // Removing the listeners drops their references to the target, whose fields were nulled just
    // above.
    imgSaveView.setOnClickListener(null);
    imgSaveView = null;
    titleClickBackView.setOnClickListener(null);
    titleClickBackView = null;

    this.target = null;
  }
}
