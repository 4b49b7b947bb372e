// Stand-in for the ImagePicker library (com.lcw.library.imagepicker): the image loader the app
// hands to the picker (utils.GlideLoaderUtil); the picker screen draws each thumbnail through it.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
