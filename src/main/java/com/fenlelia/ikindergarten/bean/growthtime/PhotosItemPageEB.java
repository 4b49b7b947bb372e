/*
 * Carries a month string, which defaults to an empty string rather than null, and a layout
 * position, which defaults to 0. Three constructors set neither, one or both values, and only
 * getters are exposed.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

public class PhotosItemPageEB {

    private String month_ym = "";
    private int layoutPosition;

    public PhotosItemPageEB() {

    }

    public PhotosItemPageEB(String month_ym) {
        this.month_ym = month_ym;
    }

    public PhotosItemPageEB(String month_ym, int layoutPosition) {
        this.month_ym = month_ym;
        this.layoutPosition = layoutPosition;
    }

    public String getMonth_ym() {
        return month_ym;
    }

    public int getLayoutPosition() {
        return layoutPosition;
    }
}
