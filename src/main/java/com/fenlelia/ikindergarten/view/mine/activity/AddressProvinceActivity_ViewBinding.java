/*
 * Binds AddressProvinceActivity's lv_province list into lvProvince on construction, and in unbind
 * clears it together with target; a second unbind throws.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class AddressProvinceActivity_ViewBinding<T extends AddressProvinceActivity> implements Unbinder {
  protected T target;

  public AddressProvinceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or one of another class makes this lookup throw.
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
