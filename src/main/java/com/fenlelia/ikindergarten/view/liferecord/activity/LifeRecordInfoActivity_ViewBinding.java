/*
 * Copies view references from an inflated layout into the fields of a LifeRecordInfoActivity and
 * later clears them. The constructor looks up each view by resource id under the given root view
 * and casts it to the field's type. Butter Knife's findRequiredViewAsType throws an exception
 * naming the field if the id is absent or the view has another type. unbind sets every one of
 * those fields back to null and then drops its own target reference, so it can succeed only once
 * per binding.
 */
package com.fenlelia.ikindergarten.view.liferecord.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 生活汇总详情页
 *
 */
public class LifeRecordInfoActivity_ViewBinding<T extends LifeRecordInfoActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; kept so unbind can reach the same instance, and null
   * after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Lookups run top to bottom against source; if one fails, the fields assigned before it stay
   * set, the rest stay untouched, and no binding object is returned.
   */
  public LifeRecordInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description string is only used to build the error message when the lookup fails;
    // it does not affect which view is found.
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    // The field is refreshLayout but the layout id is smartlayout, so searching for one name will
    // not find the other.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'refreshLayout'", RefreshLayout.class);
    target.ll_liferecord_info_container = Utils.findRequiredViewAsType(source, R.id.ll_liferecord_info_container, "field 'll_liferecord_info_container'", LinearLayout.class);
    target.img_liferecord_info_empty = Utils.findRequiredViewAsType(source, R.id.img_liferecord_info_empty, "field 'img_liferecord_info_empty'", ImageView.class);
    // Nine groups (emotion, eat, sleep, game, life, contact, water, wc_pee, wc_shit) each bind
    // three ImageViews with suffixes 1 to 3; adding a view to a group needs a field, a lookup here
    // and a matching null in unbind.
    target.img_emotion_1 = Utils.findRequiredViewAsType(source, R.id.img_emotion_1, "field 'img_emotion_1'", ImageView.class);
    target.img_emotion_2 = Utils.findRequiredViewAsType(source, R.id.img_emotion_2, "field 'img_emotion_2'", ImageView.class);
    target.img_emotion_3 = Utils.findRequiredViewAsType(source, R.id.img_emotion_3, "field 'img_emotion_3'", ImageView.class);
    target.img_eat_1 = Utils.findRequiredViewAsType(source, R.id.img_eat_1, "field 'img_eat_1'", ImageView.class);
    target.img_eat_2 = Utils.findRequiredViewAsType(source, R.id.img_eat_2, "field 'img_eat_2'", ImageView.class);
    target.img_eat_3 = Utils.findRequiredViewAsType(source, R.id.img_eat_3, "field 'img_eat_3'", ImageView.class);
    target.img_sleep_1 = Utils.findRequiredViewAsType(source, R.id.img_sleep_1, "field 'img_sleep_1'", ImageView.class);
    target.img_sleep_2 = Utils.findRequiredViewAsType(source, R.id.img_sleep_2, "field 'img_sleep_2'", ImageView.class);
    target.img_sleep_3 = Utils.findRequiredViewAsType(source, R.id.img_sleep_3, "field 'img_sleep_3'", ImageView.class);
    target.img_game_1 = Utils.findRequiredViewAsType(source, R.id.img_game_1, "field 'img_game_1'", ImageView.class);
    target.img_game_2 = Utils.findRequiredViewAsType(source, R.id.img_game_2, "field 'img_game_2'", ImageView.class);
    target.img_game_3 = Utils.findRequiredViewAsType(source, R.id.img_game_3, "field 'img_game_3'", ImageView.class);
    target.img_life_1 = Utils.findRequiredViewAsType(source, R.id.img_life_1, "field 'img_life_1'", ImageView.class);
    target.img_life_2 = Utils.findRequiredViewAsType(source, R.id.img_life_2, "field 'img_life_2'", ImageView.class);
    target.img_life_3 = Utils.findRequiredViewAsType(source, R.id.img_life_3, "field 'img_life_3'", ImageView.class);
    target.img_contact_1 = Utils.findRequiredViewAsType(source, R.id.img_contact_1, "field 'img_contact_1'", ImageView.class);
    target.img_contact_2 = Utils.findRequiredViewAsType(source, R.id.img_contact_2, "field 'img_contact_2'", ImageView.class);
    target.img_contact_3 = Utils.findRequiredViewAsType(source, R.id.img_contact_3, "field 'img_contact_3'", ImageView.class);
    target.img_water_1 = Utils.findRequiredViewAsType(source, R.id.img_water_1, "field 'img_water_1'", ImageView.class);
    target.img_water_2 = Utils.findRequiredViewAsType(source, R.id.img_water_2, "field 'img_water_2'", ImageView.class);
    target.img_water_3 = Utils.findRequiredViewAsType(source, R.id.img_water_3, "field 'img_water_3'", ImageView.class);
    target.img_wc_pee_1 = Utils.findRequiredViewAsType(source, R.id.img_wc_pee_1, "field 'img_wc_pee_1'", ImageView.class);
    target.img_wc_pee_2 = Utils.findRequiredViewAsType(source, R.id.img_wc_pee_2, "field 'img_wc_pee_2'", ImageView.class);
    target.img_wc_pee_3 = Utils.findRequiredViewAsType(source, R.id.img_wc_pee_3, "field 'img_wc_pee_3'", ImageView.class);
    target.img_wc_shit_1 = Utils.findRequiredViewAsType(source, R.id.img_wc_shit_1, "field 'img_wc_shit_1'", ImageView.class);
    target.img_wc_shit_2 = Utils.findRequiredViewAsType(source, R.id.img_wc_shit_2, "field 'img_wc_shit_2'", ImageView.class);
    target.img_wc_shit_3 = Utils.findRequiredViewAsType(source, R.id.img_wc_shit_3, "field 'img_wc_shit_3'", ImageView.class);
    // The drink count text, its card container and the RecyclerView for drink rows are bound
    // separately from the image groups above.
    target.tv_drink_count = Utils.findRequiredViewAsType(source, R.id.tv_drink_count, "field 'tv_drink_count'", TextView.class);
    target.cv_drink_container = Utils.findRequiredViewAsType(source, R.id.cv_drink_container, "field 'cv_drink_container'", CardView.class);
    target.rv_drink_list = Utils.findRequiredViewAsType(source, R.id.rv_drink_list, "field 'rv_drink_list'", RecyclerView.class);
    target.cv_comment_container = Utils.findRequiredViewAsType(source, R.id.cv_comment_container, "field 'cv_comment_container'", CardView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the null check and all later assignments use one value.
    T target = this.target;
    // A second unbind, or any call after the target was cleared, fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here; the two lists must stay in step, or
    // a removed view would remain referenced by the activity.
    target.title_text = null;
    target.title_layout = null;
    target.refreshLayout = null;
    target.ll_liferecord_info_container = null;
    target.img_liferecord_info_empty = null;
    target.img_emotion_1 = null;
    target.img_emotion_2 = null;
    target.img_emotion_3 = null;
    target.img_eat_1 = null;
    target.img_eat_2 = null;
    target.img_eat_3 = null;
    target.img_sleep_1 = null;
    target.img_sleep_2 = null;
    target.img_sleep_3 = null;
    target.img_game_1 = null;
    target.img_game_2 = null;
    target.img_game_3 = null;
    target.img_life_1 = null;
    target.img_life_2 = null;
    target.img_life_3 = null;
    target.img_contact_1 = null;
    target.img_contact_2 = null;
    target.img_contact_3 = null;
    target.img_water_1 = null;
    target.img_water_2 = null;
    target.img_water_3 = null;
    target.img_wc_pee_1 = null;
    target.img_wc_pee_2 = null;
    target.img_wc_pee_3 = null;
    target.img_wc_shit_1 = null;
    target.img_wc_shit_2 = null;
    target.img_wc_shit_3 = null;
    target.tv_drink_count = null;
    target.cv_drink_container = null;
    target.rv_drink_list = null;
    target.cv_comment_container = null;
    target.tv_comment = null;

    // Cleared last, after the activity's fields, so the guard above trips on any later call.
    this.target = null;
  }
}
