/*
 * Wires AttendanceCalendarActivity's views at construction and takes them apart in unbind. The
 * constructor looks up each view in source by id, checks its type and stores it on the target.
 * Five views also get a click listener that forwards to target.onViewClicked, and those views are
 * kept in this object's own fields so unbind can detach them. unbind may run once: it clears the
 * target's fields, removes the listeners and drops the target.
 */
package com.fenlelia.ikindergarten.view.attendance.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * Binds AttendanceCalendarActivity's @BindView fields and sends the @OnClick views to onViewClicked;
 * a required view missing from the layout throws.
 */
public class AttendanceCalendarActivity_ViewBinding<T extends AttendanceCalendarActivity> implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that to refuse a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener; the target's fields are nulled first and
   * can't be used for that.
   */
  private View view7f0a0100;

  private View view7f0a0101;

  private View view7f0a0102;

  private View view7f0a0103;

  private View view7f0a0104;

  /**
   * Any id absent from source, or a view of another class, throws here with the quoted description
   * in its message, so the layout and the activity's fields must match.
   */
  public AttendanceCalendarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Plain views like this one are only looked up and typed; they get no listener and need no
    // field here.
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_monthDay, "field 'tvMonthDay'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tvLunar'", TextView.class);
    target.ibCalendar = Utils.findRequiredViewAsType(source, R.id.ibCalendar, "field 'ibCalendar'", ImageView.class);
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rlTool, "field 'rlTool'", RelativeLayout.class);
    target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'tvCurrentDay'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_type_title = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
    target.tv_type_text = Utils.findRequiredViewAsType(source, R.id.tv_type_text, "field 'tv_type_text'", TextView.class);
    target.type_view = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'type_view'", View.class);
    target.list_empty = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'list_empty'", View.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView then castView, not findRequiredViewAsType, because the raw view is needed
    // twice: for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.im_lastMonth, "field 'im_lastMonth' and method 'onViewClicked'");
    target.im_lastMonth = Utils.castView(view, R.id.im_lastMonth, "field 'im_lastMonth'", LinearLayout.class);
    view7f0a0100 = view;
    // All five listeners call the same onViewClicked with the clicked view, so the activity tells
    // them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_nextMonth, "field 'im_nextMonth' and method 'onViewClicked'");
    target.im_nextMonth = Utils.castView(view, R.id.im_nextMonth, "field 'im_nextMonth'", LinearLayout.class);
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_current, "field 'flCurrent' and method 'onViewClicked'");
    target.flCurrent = Utils.castView(view, R.id.fl_current, "field 'flCurrent'", FrameLayout.class);
    view7f0a0102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tv_custom' and method 'onViewClicked'");
    target.tv_custom = Utils.castView(view, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    view7f0a0103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customview, "field 'rl_customview' and method 'onViewClicked'");
    target.rl_customview = Utils.castView(view, R.id.rl_customview, "field 'rl_customview'", RelativeLayout.class);
    view7f0a0104 = view;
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
    // Checked before anything else: on a second call the view fields below are already null and
    // setOnClickListener would throw a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's hold on the view tree through them.
    target.tvMonthDay = null;
    target.tvYear = null;
    target.tvLunar = null;
    target.ibCalendar = null;
    target.rlTool = null;
    target.tvCurrentDay = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.tv_title2 = null;
    target.tv_type_title = null;
    target.tv_type_text = null;
    target.type_view = null;
    target.list_empty = null;
    target.recyclerView = null;
    target.im_lastMonth = null;
    target.im_nextMonth = null;
    target.flCurrent = null;
    target.tv_custom = null;
    target.rl_customview = null;

    // Removing each listener also drops its reference to target, which the anonymous listener
    // captured.
    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a0102.setOnClickListener(null);
    view7f0a0102 = null;
    view7f0a0103.setOnClickListener(null);
    view7f0a0103 = null;
    view7f0a0104.setOnClickListener(null);
    view7f0a0104 = null;

    // Marks this binding as spent; see the check at the top.
    this.target = null;
  }
}
