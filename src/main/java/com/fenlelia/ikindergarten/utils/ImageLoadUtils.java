package com.fenlelia.ikindergarten.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a network picture into an ImageView through Glide.
 */
public class ImageLoadUtils {

    /**
     * @param isCircle crop the picture to a circle
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholderRes,
                                 int errorRes, boolean isCircle) {
        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(errorRes);
        if (isCircle) {
            options = options.circleCrop();
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
