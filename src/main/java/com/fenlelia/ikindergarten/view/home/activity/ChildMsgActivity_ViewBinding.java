/*
 * Binds ten display views and three clickable rows to fields on ChildMsgActivity, and attaches
 * debounced click listeners to seven views. Every listener forwards to target.onClick, which must
 * tell the rows apart by view id. The binding keeps its own reference to each clicked view so
 * unbind can detach the listeners. unbind nulls the target's fields, detaches and drops those
 * references, and then drops target, so a second call throws.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildMsgActivity_ViewBinding<T extends ChildMsgActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener; the field on the target is nulled
   * separately.
   */
  private View layoutRelationshipView;

  private View rlHeadLayoutView;

  private View rlSaveView;

  /**
   * The birthday, sex, height and weight rows have no field on the target, so these references are
   * the only handle unbind has for removing their listeners.
   */
  private View layoutBirthdayView;

  private View layoutSexView;

  private View layoutHeightView;

  private View layoutWeightView;

  public ChildMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view has a different type, so a layout change surfaces at bind time.
    target.ivChildmsgHead = Utils.findRequiredViewAsType(source, R.id.iv_childmsg_head, "field 'ivChildmsgHead'", CircleImageView.class);
    target.tvChildmsgName = Utils.findRequiredViewAsType(source, R.id.tv_childmsg_name, "field 'tvChildmsgName'", TextView.class);
    target.tvChildmsgAddr = Utils.findRequiredViewAsType(source, R.id.tv_childmsg_addr, "field 'tvChildmsgAddr'", TextView.class);
    target.tvChildmsgBirthday = Utils.findRequiredViewAsType(source, R.id.tv_childmsg_birthday, "field 'tvChildmsgBirthday'", TextView.class);
    target.tvChildmsgGender = Utils.findRequiredViewAsType(source, R.id.tv_childmsg_gender, "field 'tvChildmsgGender'", TextView.class);
    target.tvChildmsgHeight = Utils.findRequiredViewAsType(source, R.id.tv_childmsg_height, "field 'tvChildmsgHeight'", TextView.class);
    target.tvChildmsgWeight = Utils.findRequiredViewAsType(source, R.id.tv_childmsg_weight, "field 'tvChildmsgWeight'", TextView.class);
    target.tvChildmsgRelation = Utils.findRequiredViewAsType(source, R.id.tv_childmsg_relation, "field 'tvChildmsgRelation'", TextView.class);
    target.tvChildmsgStatus = Utils.findRequiredViewAsType(source, R.id.tv_childmsg_status, "field 'tvChildmsgStatus'", TextView.class);
    target.tvChildmsgSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_childmsg_schoolName, "field 'tvChildmsgSchoolName'", TextView.class);
    // The description names both the field and the method, so a lookup failure reports everything
    // that depended on this view.
    view = Utils.findRequiredView(source, R.id.layout_relationship, "field 'layout_relationship' and method 'onClick'");
    target.layout_relationship = Utils.castView(view, R.id.layout_relationship, "field 'layout_relationship'", RelativeLayout.class);
    layoutRelationshipView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick with the clicked view, so onClick must branch
        // on p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_layout, "field 'rlHeadLayout' and method 'onClick'");
    target.rlHeadLayout = Utils.castView(view, R.id.rl_head_layout, "field 'rlHeadLayout'", RelativeLayout.class);
    rlHeadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onClick'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These rows are looked up only to attach a listener and are not stored on the target.
    view = Utils.findRequiredView(source, R.id.layout_birthday, "method 'onClick'");
    layoutBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onClick'");
    layoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_height, "method 'onClick'");
    layoutHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weight, "method 'onClick'");
    layoutWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The guard makes a second unbind fail loudly instead of dereferencing null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivChildmsgHead = null;
    target.tvChildmsgName = null;
    target.tvChildmsgAddr = null;
    target.tvChildmsgBirthday = null;
    target.tvChildmsgGender = null;
    target.tvChildmsgHeight = null;
    target.tvChildmsgWeight = null;
    target.tvChildmsgRelation = null;
    target.tvChildmsgStatus = null;
    target.tvChildmsgSchoolName = null;
    target.layout_relationship = null;
    target.rlHeadLayout = null;
    target.rlSave = null;

    // Each anonymous listener captures target, so removing the listeners releases those references
    // to the activity along with the view references.
    layoutRelationshipView.setOnClickListener(null);
    layoutRelationshipView = null;
    rlHeadLayoutView.setOnClickListener(null);
    rlHeadLayoutView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    layoutBirthdayView.setOnClickListener(null);
    layoutBirthdayView = null;
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
    layoutHeightView.setOnClickListener(null);
    layoutHeightView = null;
    layoutWeightView.setOnClickListener(null);
    layoutWeightView = null;

    this.target = null;
  }
}
