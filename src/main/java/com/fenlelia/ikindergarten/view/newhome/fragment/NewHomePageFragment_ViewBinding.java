/*
 * Looks up the home page fragment's views inside an inflated source view and stores them in the
 * fragment's fields. It also wires three image views to the fragment's shared onViewClicked
 * handler. Every lookup is required, so the library's Utils throws at bind time if an id is
 * missing or a view has the wrong type. unbind reverses this: it nulls each field, detaches the
 * three click listeners and clears target, so it can succeed only once per binding.
 */
package com.fenlelia.ikindergarten.view.newhome.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.CustomScrollView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class NewHomePageFragment_ViewBinding<T extends NewHomePageFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept, like the two view fields below it, so that unbind can remove the click listener from the
   * exact view it was set on.
   */
  private View imgShareNowView;

  private View imgOnlyTeacherView;

  private View imgRollBackView;

  public NewHomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.home_title_layout = Utils.findRequiredViewAsType(source, R.id.home_title_layout, "field 'home_title_layout'", RelativeLayout.class);
    target.title_school_name = Utils.findRequiredViewAsType(source, R.id.title_school_name, "field 'title_school_name'", TextView.class);
    // The field refreshLayout is bound from id smartlayout, and the names differ, so renaming
    // either side means keeping this pairing in step.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'refreshLayout'", RefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
    target.advertisingBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'advertisingBanner'", Banner.class);
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    target.img_indicator = Utils.findRequiredViewAsType(source, R.id.img_indicator, "field 'img_indicator'", ImageView.class);
    target.img_main_indicator = Utils.findRequiredViewAsType(source, R.id.img_main_indicator, "field 'img_main_indicator'", ImageView.class);
    // Bound as a plain View with no cast, so the fragment's field only needs a type that accepts
    // View.
    target.layout_circle_empty = Utils.findRequiredView(source, R.id.layout_circle_empty, "field 'layout_circle_empty'");
    View view;
    // Each clickable view is found once and cast for the field. The uncast reference is kept for
    // removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.img_share_now, "field 'img_share_now' and method 'onViewClicked'");
    target.img_share_now = Utils.castView(view, R.id.img_share_now, "field 'img_share_now'", ImageView.class);
    imgShareNowView = view;
    // The debouncing listener suppresses rapid repeat clicks. All three clickable views forward to
    // the same onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_only_teacher, "field 'img_only_teacher' and method 'onViewClicked'");
    target.img_only_teacher = Utils.castView(view, R.id.img_only_teacher, "field 'img_only_teacher'", ImageView.class);
    imgOnlyTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.rc_classcircle = Utils.findRequiredViewAsType(source, R.id.rc_classcircle, "field 'rc_classcircle'", RecyclerView.class);
    target.rl_input_container = Utils.findRequiredViewAsType(source, R.id.rl_input_container, "field 'rl_input_container'", RelativeLayout.class);
    // Two more name mismatches: edittextbody is bound from editTextBodyLl, and editText below is
    // bound from circleEt.
    target.edittextbody = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'edittextbody'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'editText'", EditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_roll_back, "field 'img_roll_back' and method 'onViewClicked'");
    target.img_roll_back = Utils.castView(view, R.id.img_roll_back, "field 'img_roll_back'", ImageView.class);
    imgRollBackView = view;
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
    // A repeated unbind fails loudly instead of passing silently, because target is cleared at the
    // end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.home_title_layout = null;
    target.title_school_name = null;
    target.refreshLayout = null;
    target.scrollview = null;
    target.advertisingBanner = null;
    target.rv_menu = null;
    target.img_indicator = null;
    target.img_main_indicator = null;
    target.layout_circle_empty = null;
    target.img_share_now = null;
    target.img_only_teacher = null;
    target.tv_class_name = null;
    target.rc_classcircle = null;
    target.rl_input_container = null;
    target.edittextbody = null;
    target.editText = null;
    target.sendIv = null;
    target.img_roll_back = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the fragment.
    imgShareNowView.setOnClickListener(null);
    imgShareNowView = null;
    imgOnlyTeacherView.setOnClickListener(null);
    imgOnlyTeacherView = null;
    imgRollBackView.setOnClickListener(null);
    imgRollBackView = null;

    // Clearing target marks this binding as spent.
    this.target = null;
  }
}
