/*
 * Binds AddressCityActivity's lv_province list into lvProvince when constructed; unbind nulls that
 * field and the target, so a repeated unbind throws.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class AddressCityActivity_ViewBinding<T extends AddressCityActivity> implements Unbinder {
  protected T target;

  public AddressCityActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Construction fails if lv_province is missing or is not a ListView.
    target.lvProvince = Utils.findRequiredViewAsType(source, R.id.lv_province, "field 'lvProvince'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProvince = null;

    this.target = null;
  }
}
