/*
 * EditText that, on every touch, asks its parent not to intercept the rest of the gesture, so an
 * enclosing scroll container leaves the touch to the field.
 */
package com.fenlelia.ikindergarten.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScrollTouchEditText extends AppCompatEditText implements View.OnTouchListener {
    public ScrollTouchEditText(Context context) {
        super(context);
        init(context);
    }

    public ScrollTouchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollTouchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The view is its own touch listener; any later setOnTouchListener call from outside
        // replaces this one.
        super.setOnTouchListener(this);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning false lets normal EditText handling continue, so cursor placement and text
        // scrolling still work.
        return false;
    }
}
