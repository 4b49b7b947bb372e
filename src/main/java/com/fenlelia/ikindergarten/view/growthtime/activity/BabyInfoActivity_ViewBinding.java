/*
 * Binds the views of BabyInfoActivity's layout to the activity's fields and sends taps on six of
 * them to its onViewClicked method. The constructor looks up each view by id in the given source
 * view and casts it to the field's type. It keeps each clickable view in a private field so that
 * unbind can detach its listener later. unbind clears the activity's view fields, removes the six
 * listeners and then drops the target; a second call throws IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.growthtime.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.CustomScrollView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T lets the binding fill the fields of BabyInfoActivity or of any subclass. target is non-null
 * from construction until unbind, and unbind uses that to detect a repeat call.
 */
public class BabyInfoActivity_ViewBinding<T extends BabyInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon view so unbind can remove the listener set on it. The view fields below do
   * the same, in order, for the header image, sex, birthday, relationship and switch views.
   */
  private View view2131296536;

  private View view2131296588;

  private View view2131297225;

  private View view2131297221;

  private View view2131297424;

  private View view2131296590;

  public BabyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted string names the field in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'refreshLayout'", RefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
    target.rl_header_container = Utils.findRequiredViewAsType(source, R.id.rl_header_container, "field 'rl_header_container'", RelativeLayout.class);
    target.rl_title_container = Utils.findRequiredViewAsType(source, R.id.rl_title_container, "field 'rl_title_container'", RelativeLayout.class);
    // Lookup and cast are split here so the uncast view can be stored and given a listener. The
    // description also names the method because this view is a click target as well as a field.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'icon_back' and method 'onViewClicked'");
    target.icon_back = Utils.castView(view, R.id.icon_back, "field 'icon_back'", ImageView.class);
    view2131296536 = view;
    // DebouncingOnClickListener suppresses taps that come in quick succession, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_babyinfo_bg = Utils.findRequiredViewAsType(source, R.id.img_babyinfo_bg, "field 'img_babyinfo_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_baby_header, "field 'img_baby_header' and method 'onViewClicked'");
    target.img_baby_header = Utils.castView(view, R.id.img_baby_header, "field 'img_baby_header'", CircleImageView.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_baby_name = Utils.findRequiredViewAsType(source, R.id.tv_baby_name, "field 'tv_baby_name'", TextView.class);
    target.tv_baby_name1 = Utils.findRequiredViewAsType(source, R.id.tv_baby_name1, "field 'tv_baby_name1'", TextView.class);
    target.tv_baby_age = Utils.findRequiredViewAsType(source, R.id.tv_baby_age, "field 'tv_baby_age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_baby_sex, "field 'tv_baby_sex' and method 'onViewClicked'");
    target.tv_baby_sex = Utils.castView(view, R.id.tv_baby_sex, "field 'tv_baby_sex'", TextView.class);
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baby_birthday, "field 'tv_baby_birthday' and method 'onViewClicked'");
    target.tv_baby_birthday = Utils.castView(view, R.id.tv_baby_birthday, "field 'tv_baby_birthday'", TextView.class);
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relationship, "field 'tv_relationship' and method 'onViewClicked'");
    target.tv_relationship = Utils.castView(view, R.id.tv_relationship, "field 'tv_relationship'", TextView.class);
    view2131297424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_baby_status = Utils.findRequiredViewAsType(source, R.id.tv_baby_status, "field 'tv_baby_status'", TextView.class);
    target.tv_baby_enter_time = Utils.findRequiredViewAsType(source, R.id.tv_baby_enter_time, "field 'tv_baby_enter_time'", TextView.class);
    // The switch image is bound only for its click and has no field on the activity, so this
    // binding's own field is the only reference to it.
    view = Utils.findRequiredView(source, R.id.img_babyinfo_switch, "method 'onViewClicked'");
    view2131296590 = view;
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
    // target doubles as the bound flag: it is nulled at the end of unbind, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.scrollview = null;
    target.rl_header_container = null;
    target.rl_title_container = null;
    target.icon_back = null;
    target.tv_title = null;
    target.img_babyinfo_bg = null;
    target.img_baby_header = null;
    target.tv_baby_name = null;
    target.tv_baby_name1 = null;
    target.tv_baby_age = null;
    target.tv_baby_sex = null;
    target.tv_baby_birthday = null;
    target.tv_relationship = null;
    target.tv_school_name = null;
    target.tv_class_name = null;
    target.tv_baby_status = null;
    target.tv_baby_enter_time = null;

    // Each listener captures target, so removing the listeners stops the views from keeping the
    // activity reachable after unbind.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;

    this.target = null;
  }
}
