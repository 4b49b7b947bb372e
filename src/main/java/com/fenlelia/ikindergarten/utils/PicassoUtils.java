package com.fenlelia.ikindergarten.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Head pictures: a network picture with a placeholder, or the placeholder alone. Loads through
 * Glide.
 */
public class PicassoUtils {

    /**
     * Shows the placeholder picture.
     */
    public static void showBaseImage(Context context, int placeholderRes, ImageView imageView) {
        Glide.with(context).load(placeholderRes).into(imageView);
    }

    /**
     * Shows the picture at url, the placeholder while it loads and when it fails.
     */
    public static void showBaseImage(Context context, int placeholderRes, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }
}
