package com.fenlelia.ikindergarten.view.classcircle.listener;

/**
 * 给Item设置监听
 */
public interface RecycleViewItemListener{

    /**
     *
     * @param position:点击的位置
     *
     */
    void onItemClick(int position);

    /**
     *
     * @param position:长按的位置
     */
    boolean onItemLongClick(int position);
}
