package com.youth.banner.listener;

/** Stand-in for Banner 1.x's OnBannerListener: told which banner image was tapped. */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
