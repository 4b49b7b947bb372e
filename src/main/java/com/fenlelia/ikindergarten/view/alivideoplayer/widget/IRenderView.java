/*
 * Describes a render target that hands out its Android View and reports its Surface being created,
 * resized and destroyed to registered callbacks.
 */
package com.fenlelia.ikindergarten.view.alivideoplayer.widget;

import android.view.Surface;
import android.view.View;

public interface IRenderView {
    View getView();

    void addRenderCallback(IRenderCallback callback);

    /**
     * Interface to respond to the status of SurfaceView
     */
    interface IRenderCallback {
        void onSurfaceCreate(Surface surface);
        void onSurfaceChanged(int width, int height);
        void onSurfaceDestroyed();
    }
}
