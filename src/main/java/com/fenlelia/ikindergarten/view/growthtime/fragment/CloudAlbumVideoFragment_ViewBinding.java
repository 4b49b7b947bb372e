/*
 * Wires the refresh container, the album list and the empty-state image of a
 * CloudAlbumVideoFragment into its package-private fields, and clears them again in unbind. The
 * target is held until unbind, which can run only once.
 */
package com.fenlelia.ikindergarten.view.growthtime.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds CloudAlbumVideoFragment's views; a required view missing from the layout throws.
 */
public class CloudAlbumVideoFragment_ViewBinding<T extends CloudAlbumVideoFragment> implements Unbinder {
  protected T target;

  public CloudAlbumVideoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rc_album = Utils.findRequiredViewAsType(source, R.id.rc_album, "field 'rc_album'", RecyclerView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.rc_album = null;
    target.img_empty = null;

    this.target = null;
  }
}
