/*
 * Pairs an Android View with a Bitmap in one mutable holder. The constructor sets both, and the
 * setters can replace either later.
 */
package com.fenlelia.ikindergarten.bean;

import android.graphics.Bitmap;
import android.view.View;

import java.io.Serializable;

public class VideoViewBean implements Serializable {

    private View v;
    private Bitmap bitmap;

    /**
     * Stores both references as given; either may be null.
     */
    public VideoViewBean(View v, Bitmap bitmap) {
        this.v = v;
        this.bitmap = bitmap;
    }

    public View getV() {
        return v;
    }

    public void setV(View v) {
        this.v = v;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
