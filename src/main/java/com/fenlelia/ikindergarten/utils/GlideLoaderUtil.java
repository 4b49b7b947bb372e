/*
 * Lets the image picker library draw each thumbnail by handing the path to Glide, tied to the
 * image view's own context.
 */
package com.fenlelia.ikindergarten.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * The image picker's thumbnail loader, through Glide.
 */
public class GlideLoaderUtil implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }
}
