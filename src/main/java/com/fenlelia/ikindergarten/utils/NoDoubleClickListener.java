/*
 * Drops AdapterView item clicks that follow the last accepted one too soon; only accepted clicks
 * reach the abstract NoDoubleItemClickListener.
 */
package com.fenlelia.ikindergarten.utils;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener that ignores a click coming within MIN_CLICK_DELAY_TIME of the previous
 * accepted one.
 */
public abstract class NoDoubleClickListener implements AdapterView.OnItemClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long currentTime = System.currentTimeMillis();
        // Strict >, and dropped clicks leave lastClickTime alone: after one accepted at 5000 ms,
        // clicks at 5800 and 6000 are dropped, and one at 6001 passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            NoDoubleItemClickListener(parent, view, position, id);
        }
    }

    public abstract void NoDoubleItemClickListener(AdapterView<?> parent, View view, int position, long id);
}
