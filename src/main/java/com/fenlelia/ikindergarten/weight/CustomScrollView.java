/*
 * A ScrollView that passes each scroll change to one optional listener and lets horizontal drags
 * go to its children. Touch interception compares each move with the point saved on the last down
 * event.
 */
package com.fenlelia.ikindergarten.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //滚动的回调接口
    private ScrollViewListener scrollViewListener = null;

    //只能通过代码来设置
    public void setScrollViewListener(ScrollViewListener scrollViewListener)
    {
        // Replaces any earlier listener; passing null stops the callbacks.
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The base scroll handling always runs first, and the callback fires only when a listener
        // is set.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }


    //处理ScrollView滚动事件的回调接口
    public interface ScrollViewListener
    {
        void onScrollChanged(CustomScrollView scrollView,
                             int x, int y, int oldx, int oldy);

    }

    /**
     * 滑动冲突
     */
    private float mDownPosX;
    /**
     * The down point is kept between calls because each move event is measured against where the
     * gesture began.
     */
    private float mDownPosY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();

        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                mDownPosX = x;
                mDownPosY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                final float dx = x - mDownPosX;
                final float dy = y - mDownPosY;
                // Example: a move from (100,100) to (130,110) gives dx 30 and dy 10, so this view
                // does not intercept and the child keeps the gesture. A tie or a mostly vertical
                // move goes to the normal ScrollView interception.
                if (Math.abs(dx) > Math.abs(dy)){
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

}
