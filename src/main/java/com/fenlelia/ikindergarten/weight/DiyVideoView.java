/*
 * A VideoView whose measured size is either a fixed width and height set through setMeasure or, by
 * default, a square whose side is the width from the parent's measure spec.
 */
package com.fenlelia.ikindergarten.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

/**
 * 自定义videoView-宽高
 */

public class DiyVideoView extends VideoView {

    private int width;
    private int height;

    public DiyVideoView(Context context) {
        super(context);
    }

    public DiyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMeasure(int width, int height) {
        this.width = width;
        // Nothing here requests a layout, so the new size applies from the next measure pass.
        this.height = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);

        int measureWidth = widthSpecSize, measureHeight = widthSpecSize;
        // Both values must be positive. Example: setMeasure(640, 0) is ignored, and a 720-wide
        // spec yields 720 by 720.
        if (width > 0 && height > 0) {
            measureWidth = width;
            measureHeight = height;
        }

        setMeasuredDimension(measureWidth,measureHeight);
    }

}
