/*
 * Connects LeaveCalendarActivity to its layout. It looks up six views by id, stores them in the
 * activity's fields, and sends clicks on four of them to onViewClicked. The constructor does all
 * binding at once. unbind() undoes it and may be called only once per instance.
 */
package com.fenlelia.ikindergarten.view.attendance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class LeaveCalendarActivity_ViewBinding<T extends LeaveCalendarActivity> implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  protected T target;

  /**
   * These four fields keep the clickable views so that unbind() can detach their listeners.
   */
  private View view2131297173;

  private View view2131297037;

  private View view2131296357;

  private View view2131296565;

  @UiThread
  public LeaveCalendarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.title_click_back, "field 'title_click_back' and method 'onViewClicked'");
    target.title_click_back = Utils.castView(view, R.id.title_click_back, "field 'title_click_back'", RelativeLayout.class);
    view2131297173 = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding a click to the
    // shared onViewClicked handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleText and tvDate are only displayed, so they are bound by type with no listener.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_thisDay, "field 'btnThisDay' and method 'onViewClicked'");
    target.btnThisDay = Utils.castView(view, R.id.btn_thisDay, "field 'btnThisDay'", Button.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_nextMonth, "field 'imNextMonth' and method 'onViewClicked'");
    target.imNextMonth = Utils.castView(view, R.id.im_nextMonth, "field 'imNextMonth'", ImageView.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_click_back = null;
    target.titleText = null;
    target.rlSave = null;
    target.btnThisDay = null;
    target.tvDate = null;
    target.imNextMonth = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;

    this.target = null;
  }
}
