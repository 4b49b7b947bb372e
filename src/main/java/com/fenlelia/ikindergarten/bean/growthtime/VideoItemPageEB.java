/*
 * Carries a month string and a list position from whoever builds it to whoever reads it; with no
 * setters, both values are fixed once the constructor runs.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

/**
 * 时光相册-列表-平滑滚动 - 点击子列表 -页面埋点
 */
public class VideoItemPageEB {

    /**
     * These defaults stay in place for any argument a shorter constructor leaves out, so the
     * one-argument form keeps position 0.
     */
    private String month_ym = "";
    private int layoutPosition = 0;

    public VideoItemPageEB() {
    }

    public VideoItemPageEB(String month_ym) {
        this.month_ym = month_ym;
    }

    public VideoItemPageEB(String month_ym, int layoutPosition) {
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
