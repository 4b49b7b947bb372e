/*
 * Connects StudentAttendInfoActivity's fields to views looked up in source, and sends clicks on
 * tv_month, img_qingjia and img_shuakajilu to onViewClicked. The constructor fails if a required
 * id is missing or has the wrong type. The three clickable views are kept in fields so that unbind
 * can remove their listeners before dropping every reference.
 */
package com.fenlelia.ikindergarten.view.newhome.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.openxu.calendar.CustomCalendar;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentAttendInfoActivity_ViewBinding<T extends StudentAttendInfoActivity> implements Unbinder {
  protected T target;

  private View viewTvMonth;

  private View viewImgQingjia;

  private View viewImgShuakajilu;

  public StudentAttendInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'onViewClicked'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
    viewTvMonth = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives in quick
    // succession, so one tap opens only one picker or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_attend_info = Utils.findRequiredViewAsType(source, R.id.tv_attend_info, "field 'tv_attend_info'", TextView.class);
    target.cal = Utils.findRequiredViewAsType(source, R.id.cal, "field 'cal'", CustomCalendar.class);
    // These two views are used only for clicks, so they are looked up without a cast and are not
    // assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.img_qingjia, "method 'onViewClicked'");
    viewImgQingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shuakajilu, "method 'onViewClicked'");
    viewImgShuakajilu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIv = null;
    target.nameTv = null;
    target.tv_class = null;
    target.tv_month = null;
    target.tv_attend_info = null;
    target.cal = null;

    // Removing the listeners stops the views from holding the activity through their anonymous
    // click handlers after the bindings are cleared.
    viewTvMonth.setOnClickListener(null);
    viewTvMonth = null;
    viewImgQingjia.setOnClickListener(null);
    viewImgQingjia = null;
    viewImgShuakajilu.setOnClickListener(null);
    viewImgShuakajilu = null;

    this.target = null;
  }
}
