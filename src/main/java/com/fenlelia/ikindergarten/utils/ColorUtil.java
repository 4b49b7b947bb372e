package com.fenlelia.ikindergarten.utils;

import android.graphics.Color;

/**
 * Colour helpers.
 */
public class ColorUtil {

    /**
     * The colour with its alpha multiplied by fraction (0..1).
     */
    public static int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
