/*
 * Binds AllPhotosActivity's single RecyclerView field from the source view and releases it on
 * unbind. unbind clears target after nulling the field, so calling it twice throws.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

/**
 * Binds the photo grid of AllPhotosActivity; bind fails at once if the layout lacks rc_photos.
 */
public class AllPhotosActivity_ViewBinding<T extends AllPhotosActivity> implements Unbinder {
  protected T target;

  public AllPhotosActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rc_photos = Utils.findRequiredViewAsType(source, R.id.rc_photos, "field 'rc_photos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The null check on the local copy is what makes unbind one-shot.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rc_photos = null;

    this.target = null;
  }
}
