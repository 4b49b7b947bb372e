/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id
 * and stores it in the fragment's field. Ten of the thirteen views also get a click listener that
 * forwards the click to MineFragment.onViewClicked, and those ten are kept in private fields.
 * unbind nulls the fragment's fields, removes the ten listeners and clears target, and a second
 * call throws IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的页面
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * The fragment being bound. Its being null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each private View field holds one clickable view so unbind can remove that view's listener.
   */
  private View view2131297001;

  private View view2131297008;

  private View view2131297028;

  private View view2131297014;

  private View view2131297009;

  private View view2131297004;

  private View view2131297042;

  private View view2131297027;

  private View view2131297443;

  private View view2131297019;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type; the description
    // string names the field in that error.
    target.person_head = Utils.findRequiredViewAsType(source, R.id.person_head, "field 'person_head'", CircleImageView.class);
    // The assignment inside the call keeps the found view in local view, so the same instance gets
    // the listener and is saved for unbind.
    target.rl_account_security = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_account_security, "field 'rl_account_security' and method 'onViewClicked'"), R.id.rl_account_security, "field 'rl_account_security'", RelativeLayout.class);
    view2131297001 = view;
    // Ignores further clicks until the main thread re-enables it after the previous click, so a
    // quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_mine_settings = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_mine_settings, "field 'rl_mine_settings' and method 'onViewClicked'"), R.id.rl_mine_settings, "field 'rl_mine_settings'", RelativeLayout.class);
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_feedback = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rl_feedback' and method 'onViewClicked'"), R.id.rl_feedback, "field 'rl_feedback'", RelativeLayout.class);
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_user_info = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rl_user_info' and method 'onViewClicked'"), R.id.rl_user_info, "field 'rl_user_info'", RelativeLayout.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_course_histroy = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_course_histroy, "field 'rl_course_histroy' and method 'onViewClicked'"), R.id.rl_course_histroy, "field 'rl_course_histroy'", RelativeLayout.class);
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_mine_username = Utils.findRequiredViewAsType(source, R.id.tv_mine_username, "field 'tv_mine_username'", TextView.class);
    target.rl_coupon = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon' and method 'onViewClicked'"), R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Field balancePrice is bound to the view with id tv_mine_balance_price; the field and id
    // names differ.
    target.balancePrice = Utils.findRequiredViewAsType(source, R.id.tv_mine_balance_price, "field 'balancePrice'", TextView.class);
    target.rl_mine_balance = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_mine_balance, "field 'rl_mine_balance' and method 'onViewClicked'"), R.id.rl_mine_balance, "field 'rl_mine_balance'", RelativeLayout.class);
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The switch-child control is cast to TextView, not RelativeLayout, matching its field type.
    target.tv_switch_child = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_switch_child, "field 'tv_switch_child' and method 'onViewClicked'"), R.id.tv_switch_child, "field 'tv_switch_child'", TextView.class);
    view2131297443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_certificate = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_certificate, "field 'rl_certificate' and method 'onViewClicked'"), R.id.rl_certificate, "field 'rl_certificate'", RelativeLayout.class);
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_im_pay_details = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_im_pay_details, "field 'rl_im_pay_details' and method 'onViewClicked'"), R.id.rl_im_pay_details, "field 'rl_im_pay_details'", RelativeLayout.class);
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since the fields and listeners have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields stops it from holding views after its layout is gone.
    // Afterwards, any code that uses these fields must expect null.
    target.person_head = null;
    target.rl_account_security = null;
    target.rl_mine_settings = null;
    target.rl_feedback = null;
    target.rl_user_info = null;
    target.rl_course_histroy = null;
    target.tv_mine_username = null;
    target.rl_coupon = null;
    target.balancePrice = null;
    target.rl_mine_balance = null;
    target.tv_switch_child = null;
    target.rl_certificate = null;
    target.rl_im_pay_details = null;

    // Removing each listener drops that listener's reference to the fragment before the view field
    // is cleared.
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;

    // Clearing target makes any later unbind call fail the check above.
    this.target = null;
  }
}
