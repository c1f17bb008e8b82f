package com.priralio.qcappdiagnose.activity.video;

import android.os.Bundle;
import android.view.View;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 视频播放：播放资讯、通知页面中点开的 .mp4 链接（extra url；extra method 是页面请求的方法，
 * 链接总是 GET，播放器也以 GET 取视频）。点击画面暂停/继续。
 */
public class VideoPlayActivity extends BaseActivity {

    VideoView mVideoView;

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mVideoView = findViewById(R.id.video_view);
        mVideoView.setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else {
                mVideoView.resume();
            }
        });
    }

    @Override
    protected void initData() {
        mVideoView.setUrl(getIntent().getStringExtra("url"));
        mVideoView.start();
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_video_play;
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.release();
    }
}
