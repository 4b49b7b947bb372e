/*
 * Draws a grey rounded track across the whole view. Over it, a rounded fill runs from the left
 * edge, its width being the score's share of 100 and its shade going from light to deep blue.
 */
package com.fenlelia.ikindergarten.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded progress bar filled with a blue gradient up to the score (a percentage; more than 100
 * shows full).
 */
public class ColorProgressView extends View {

    private static final int START_COLOR = Color.parseColor("#7ED0FF");
    private static final int END_COLOR = Color.parseColor("#2D8CF0");
    private static final int TRACK_COLOR = Color.parseColor("#EEEEEE");

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float score;

    public ColorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(TRACK_COLOR);
    }

    /**
     * @param score the percentage reached, as text (e.g. "75")
     */
    public void setScroce(String score) {
        // Text that is not a number makes parseFloat throw NumberFormatException.
        this.score = Float.parseFloat(score);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The score is clamped to 0..100 before scaling. "150" fills the bar, "-5" draws no fill,
        // and "75" on a 400 px view fills 300 px.
        float fraction = Math.max(0f, Math.min(score, 100f)) / 100f;
        if (fraction > 0) {
            float right = getWidth() * fraction;
            // The gradient ends at the fill's right edge, so the fill shows the whole colour range
            // however short it is.
            progressPaint.setShader(new LinearGradient(0, 0, right, 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
            rect.set(0, 0, right, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
