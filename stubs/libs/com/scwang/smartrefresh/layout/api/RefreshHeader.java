package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader: the view shown above the content when it
 * is pulled down.
 */
public interface RefreshHeader {

    View getView();

    /**
     * Told how far the header is pulled out (1 = its full height) and whether a refresh is
     * running.
     */
    void onMoving(float percent, boolean refreshing);
}
