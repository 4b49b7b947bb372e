/*
 * ListView that takes over a gesture from its own item views once it turns mostly vertical, and
 * leaves mostly horizontal moves to them.
 */
package com.fenlelia.ikindergarten.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/*有滚动的LISTVIEW
 * */

public class ScrollListView extends ListView {


    public ScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListView(Context context) {
        super(context);
    }

    private int flag = 0;
    private float StartX;
    private float StartY;

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event also goes to the list's own onTouchEvent first, so the list follows the
        // gesture even while a child still receives it.
        onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            StartX = ev.getX();
            StartY = ev.getY();
            flag = 0;
            return false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float absDiffX = ev.getX() - StartX;
            float absDiffY = ev.getY() - StartY;
            // Example: a move of dx = 30, dy = -50 gives 30 < 50, so the gesture is vertical and
            // is intercepted.
            if (Math.abs(absDiffX)<Math.abs(absDiffY)) {
                flag = 1;
                return true;
            }else
                return false;
        }else if(ev.getAction() == MotionEvent.ACTION_UP) {
            // flag keeps a gesture that was once vertical intercepted through the lift as well.
            if (flag == 1) {
                return true;
            }else
                return false;
        }else{
            return super.onInterceptTouchEvent(ev);
        }

    }




}
