package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;

/** Stand-in for BaseRecyclerViewAdapterHelper 2.x's OnItemDragListener: told of item drags. */
public interface OnItemDragListener {

    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
