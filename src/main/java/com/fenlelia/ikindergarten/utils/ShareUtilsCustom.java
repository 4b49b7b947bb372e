/*
 * Shares a web page straight to one given platform through the UMeng SDK, like the direct overload
 * in ShareUtils. Every outcome goes to a caller-supplied listener instead of built-in toasts. The
 * thumbnail is the webUrlIcon address when that is non-empty, and otherwise the local resource id
 * in bitmap.
 */
package com.fenlelia.ikindergarten.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * description:分享自己定义分享平台
 */
public class ShareUtilsCustom {


    /**
     * 分享网页
     *
     * @param activity     上下文
     * @param webUrl       网址
     * @param title        标题
     * @param description  分享html的简介
     * @param webUrlIcon 分享网页的图片链接
     * @param bitmap       分享本地图片资源id
     */
    public static void shareWeb(final Activity activity, final String webUrl, String title,
                                String description, String webUrlIcon, int bitmap, SHARE_MEDIA share_media, UMShareListener listener) {
        UMWeb mWeb = new UMWeb(webUrl);
        mWeb.setTitle(title);//标题
        mWeb.setDescription(description);//描述
        if (TextUtils.isEmpty(webUrlIcon)) {
            mWeb.setThumb(new UMImage(activity, bitmap));
        } else {
            UMImage thumb = new UMImage(activity, webUrlIcon);
            mWeb.setThumb(thumb);
        }

        // share() sends without a share board, so share_media alone decides the target.
        new ShareAction(activity).setPlatform(share_media).withMedia(mWeb)
                .setCallback(listener).share();

    }

}
