/*
 * Sets up each video of one month in a JCVideoPlayerStandard in list layout, with an empty title.
 * The item's cover URL is loaded into the player's thumbnail view with Glide. No click handling is
 * set here.
 */
package com.fenlelia.ikindergarten.view.growthtime.adapter;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.growthtime.CheckItemPhotosBean;
import com.fenlelia.ikindergarten.global.Global;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The videos of one album month, each in a list player showing its cover until played.
 */
public class CloudAlbumVideoAdapter extends BaseQuickAdapter<CheckItemPhotosBean, BaseViewHolder> {

    public CloudAlbumVideoAdapter(int layoutResId, List<CheckItemPhotosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckItemPhotosBean item) {
        JCVideoPlayerStandard player = helper.getView(R.id.video_player);
        // setUp runs on every bind, because the holder's player may be recycled from another
        // video.
        player.setUp(item.getUrl(), JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
        Glide.with(Global.getInstance()).load(item.getCover_url()).into(player.thumbImageView);
    }
}
