package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Stand-in for SmartRefreshHeader's MaterialHeader: a round progress arc that grows as the
 * content is pulled down and spins while the refresh runs, changing through the scheme colours
 * at each turn.
 */
public class MaterialHeader extends View implements RefreshHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int[] colors = {Color.DKGRAY};
    private float percent;
    private boolean refreshing;
    private float rotation;
    private int turns;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(DensityUtil.dp2px(3));
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        this.colors = colors;
        invalidate();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(float percent, boolean refreshing) {
        this.percent = percent;
        this.refreshing = refreshing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (percent <= 0 || colors.length == 0) {
            return;
        }
        // Only the arc is drawn here, while the library's MaterialHeader draws its arc on a round,
        // shadowed disc.
        float radius = DensityUtil.dp2px(10);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(colors[turns % colors.length]);
        if (refreshing) {
            canvas.drawArc(oval, rotation, 270, false, paint);
            rotation += 8;
            if (rotation >= 360) {
                rotation -= 360;
                turns++;
            }
            postInvalidateOnAnimation();
        } else {
            canvas.drawArc(oval, -90, 300 * Math.min(percent, 1f), false, paint);
        }
    }
}
