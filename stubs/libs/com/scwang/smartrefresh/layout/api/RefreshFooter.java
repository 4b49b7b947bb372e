package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter: the view shown below the content when it
 * is pulled up.
 */
public interface RefreshFooter {

    View getView();
}
