/*
 * Plays one video from the path or URL passed to startVideoPreviewActivity. initView attaches a
 * MediaController for playback controls; initData sets the source and starts playback once the
 * player reports it is prepared. onPause pauses and onDestroy stops playback so the player is
 * released with the screen.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;

/**
 * 视频预览：播放本地或网络上的一个视频
 */
public class VideoPreviewActivity extends CommonActivity {

    private static final String INTENT_VIDEO_PATH = "videoPath";

    private VideoView videoView;

    /**
     * Accepts any Context; the path is read back under the same key in initData.
     */
    public static void startVideoPreviewActivity(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra(INTENT_VIDEO_PATH, videoPath);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void initView() {
        setTitleText("视频预览");
        setTitleBack();
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
    }

    @Override
    protected void initData() {
        videoView.setVideoPath(getIntent().getStringExtra(INTENT_VIDEO_PATH));
        // Starting inside the prepared callback avoids calling start before the source has loaded.
        videoView.setOnPreparedListener(mp -> videoView.start());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing keeps the video from playing on while the screen is hidden.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback releases the media player tied to this view.
        videoView.stopPlayback();
    }
}
