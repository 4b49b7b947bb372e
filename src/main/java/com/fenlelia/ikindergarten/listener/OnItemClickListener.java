/*
 * Callback that receives the clicked view together with its position.
 */
package com.fenlelia.ikindergarten.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
