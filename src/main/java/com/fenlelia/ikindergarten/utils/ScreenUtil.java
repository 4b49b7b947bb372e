package com.fenlelia.ikindergarten.utils;

import android.content.Context;

/**
 * Screen unit conversion.
 */
public class ScreenUtil {

    /**
     * dp to px, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
