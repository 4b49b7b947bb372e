/*
 * Shares web pages and images through the UMeng social SDK. Both shareWeb overloads build a UMWeb
 * with a title, a description and a thumbnail. One shares straight to a given platform; the other
 * opens a share board limited to WEIXIN and WEIXIN_CIRCLE. shareBitmap opens the same two-entry
 * board for an image, using the caller's listener and board config. The built-in listeners report
 * outcomes as toasts posted through runOnUiThread.
 */
package com.fenlelia.ikindergarten.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/**
 * description:分享
 */
public class ShareUtils {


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
                                String description, String webUrlIcon, int bitmap, SHARE_MEDIA share_media) {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the local drawable
        // resource id in bitmap. Otherwise the thumbnail is loaded from the webUrlIcon address.
        UMWeb mWeb = new UMWeb(webUrl);
        mWeb.setTitle(title);//标题
        mWeb.setDescription(description);//描述
        if (TextUtils.isEmpty(webUrlIcon)) {
            mWeb.setThumb(new UMImage(activity, bitmap));
        } else {
            UMImage thumb = new UMImage(activity, webUrlIcon);
            mWeb.setThumb(thumb);
        }

        // setPlatform plus share() sends directly to share_media without showing a board.
        new ShareAction(activity).setPlatform(share_media).withMedia(mWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Only a WEIXIN_FAVORITE result produces a toast here; other successful
                        // shares stay silent, unlike the board variant.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (share_media.name().equals("WEIXIN_FAVORITE")) {
                                    Toast.makeText(activity, " 收藏成功", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // In this overload errors reach only the log, with the throwable's message
                        // when one is given.
                        if (t != null) {
                            Log.d("throw", "throw:" + t.getMessage());
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        // A cancellation always shows a toast, posted to the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, " 分享取消", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }).share();

    }


    /**
     * 展示分享网页弹窗
     *
     * @param activity     上下文
     * @param webUrl       网址
     * @param title        标题
     * @param description  分享html的简介
     * @param webUrlIcon 分享网页的图片链接
     * @param bitmap       分享本地图片资源id
     */
    public static void shareWeb(final Activity activity, final String webUrl, String title,
                                String description, String webUrlIcon, int bitmap) {
        UMWeb mWeb = new UMWeb(webUrl);
        mWeb.setTitle(title);//标题
        mWeb.setDescription(description);//描述
        if (TextUtils.isEmpty(webUrlIcon)) {
            mWeb.setThumb(new UMImage(activity, bitmap));
        } else {
            UMImage thumb = new UMImage(activity, webUrlIcon);
            mWeb.setThumb(thumb);
        }

        // open() shows a board restricted to WEIXIN and WEIXIN_CIRCLE with a default
        // ShareBoardConfig. The platform the user picks arrives in the callbacks.
        new ShareAction(activity).withMedia(mWeb)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A favourite shows "收藏成功"; every other platform shows "分享成功".
                        if (share_media.name().equals("WEIXIN_FAVORITE")) {
                            Toast.makeText(activity, " 收藏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, " 分享成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the direct overload, this one shows a failure to the user as a
                        // toast.
                        Toast.makeText(activity, " 分享失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, " 分享取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).open(new ShareBoardConfig());
    }

    /**
     * 分享位图
     *
     * @param activity 上下文
     * @param bitmap   本地位图对象
     * @param listener 回调监听
     * @param config   配置
     */
    public static void shareBitmap(Activity activity, Bitmap bitmap, UMShareListener listener, ShareBoardConfig config) {

        // The fixed text and the bitmap go on one action. Results go only to the caller's
        // listener, and no toasts are shown here.
        new ShareAction(activity).withText("爱幼儿园")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener).withMedia(new UMImage(activity, bitmap))
                .open(config);
    }

}
