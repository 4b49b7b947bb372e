/*
 * Connects FaceActivity to its layout. The constructor finds the refresh layout, the stored-face
 * image and the upload image in source and stores them in the activity's fields. It also makes a
 * tap on the upload image call onViewClicked. unbind clears those fields and the listener, and it
 * throws if called twice.
 */
package com.fenlelia.ikindergarten.view.face.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FaceActivity_ViewBinding<T extends FaceActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the listener set on the upload image.
     */
    private View view2131296613;

    @UiThread
    public FaceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The view with id smartlayout is bound through the RefreshLayout interface; each required
        // lookup throws with its quoted description if the view is missing or has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'refreshLayout'", RefreshLayout.class);
        target.img_face_default = Utils.findRequiredViewAsType(source, R.id.img_face_default, "field 'img_face_default'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_face_upload, "field 'img_face_upload' and method 'onViewClicked'");
        target.img_face_upload = Utils.castView(view, R.id.img_face_upload, "field 'img_face_upload'", ImageView.class);
        view2131296613 = view;
        // Debounced so that rapid repeat taps on the upload image do not start several permission
        // requests at once.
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
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.img_face_default = null;
        target.img_face_upload = null;

        view2131296613.setOnClickListener(null);
        view2131296613 = null;

        this.target = null;
    }
}
