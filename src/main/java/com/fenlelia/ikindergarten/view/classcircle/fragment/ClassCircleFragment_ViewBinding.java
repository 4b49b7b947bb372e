/*
 * Attaches the views of ClassCircleFragment's layout to its fields and sends clicks on six of them
 * to its one onViewClicked handler. The constructor looks up each required view in source and
 * assigns it to the target. The clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners later. unbind undoes the work: it nulls every target field,
 * removes the six listeners and drops the target, and a second call throws.
 */
package com.fenlelia.ikindergarten.view.classcircle.fragment;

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
import com.fenlelia.ikindergarten.view.classcircle.widgets.CustomLinearLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassCircleFragment_ViewBinding<T extends ClassCircleFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; unbind checks for null to
   * detect a repeated call.
   */
  protected T target;

  /**
   * These six fields each hold one clickable view, so unbind can clear that view's listener
   * without looking it up again.
   */
  private View view2131297376;

  private View view2131297230;

  private View view2131297399;

  private View view2131297466;

  private View view2131297475;

  private View view2131297013;

  /**
   * source must contain every id used below; a missing id makes the lookup throw, naming the field
   * from the description string, and the fragment is left partly bound.
   */
  public ClassCircleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step, so a layout element of
    // another class fails here rather than at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_classcircle, "field 'recyclerView'", RecyclerView.class);
    target.edittextbody = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'edittextbody'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.empty_order = Utils.findRequiredViewAsType(source, R.id.empty_order, "field 'empty_order'", RelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'editText'", EditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", ImageView.class);
    target.view_publish = Utils.findRequiredViewAsType(source, R.id.view_publish, "field 'view_publish'", RelativeLayout.class);
    View view;
    // view is reused for each clickable element: find it, cast it into the target field, remember
    // it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'onViewClicked'");
    target.tv_open = Utils.castView(view, R.id.tv_open, "field 'tv_open'", TextView.class);
    view2131297376 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs, so a double
    // tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method with the clicked view, so onViewClicked has to
        // tell the sources apart from that view argument.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tv_photo' and method 'onViewClicked'");
    target.tv_photo = Utils.castView(view, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    view2131297399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'onViewClicked'");
    target.tv_video = Utils.castView(view, R.id.tv_video, "field 'tv_video'", TextView.class);
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuopin, "field 'tv_zuopin' and method 'onViewClicked'");
    target.tv_zuopin = Utils.castView(view, R.id.tv_zuopin, "field 'tv_zuopin'", TextView.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listener, so they are only assigned here and nulled in unbind.
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.customLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'customLinearLayout'", CustomLinearLayout.class);
    // rl_customview is the sixth clickable view and is wired the same way as the text views above.
    view = Utils.findRequiredView(source, R.id.rl_customview, "field 'rl_customview' and method 'onViewClicked'");
    target.rl_customview = Utils.castView(view, R.id.rl_customview, "field 'rl_customview'", RelativeLayout.class);
    view2131297013 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run at most once per binding; usually called when the fragment's views go away.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of failing on the null view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the bound views be freed while the fragment object itself stays
    // alive.
    target.recyclerView = null;
    target.edittextbody = null;
    target.refreshLayout = null;
    target.empty_order = null;
    target.editText = null;
    target.sendIv = null;
    target.view_publish = null;
    target.tv_open = null;
    target.tv_cancel = null;
    target.tv_photo = null;
    target.tv_video = null;
    target.tv_zuopin = null;
    target.title_layout = null;
    target.bodyLayout = null;
    target.title_text = null;
    target.customLinearLayout = null;
    target.rl_customview = null;

    // Each anonymous listener captures target, so removing the listeners also drops the views'
    // references to the fragment.
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297399.setOnClickListener(null);
    view2131297399 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297013.setOnClickListener(null);
    view2131297013 = null;

    // Cleared last so that a later call hits the null check above.
    this.target = null;
  }
}
