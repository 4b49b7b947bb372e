package com.fenlelia.ikindergarten.global;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads each asset font once and keeps it, so views sharing a font share one Typeface.
 */
public class FontCache {

    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    /**
     * @param assetPath path of the font under assets, e.g. "fonts/PingFangMedium.ttf"
     * @return the font, or null when the asset can't be read
     */
    public static Typeface getTypeface(String assetPath, Context context) {
        Typeface typeface = fontCache.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (Exception e) {
                return null;
            }
            fontCache.put(assetPath, typeface);
        }
        return typeface;
    }
}
