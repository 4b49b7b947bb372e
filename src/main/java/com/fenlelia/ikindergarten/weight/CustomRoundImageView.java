/*
 * Clips the picture to a rounded rectangle with a 6 dp corner radius, sized to the view on each
 * draw.
 */
package com.fenlelia.ikindergarten.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose picture is drawn with rounded corners.
 */
public class CustomRoundImageView extends AppCompatImageView {

    private static final float RADIUS_DP = 6f;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is converted to pixels once; for example, density 3 gives an 18 px radius.
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip is saved and restored around the picture alone, so later drawing on this canvas
        // is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
