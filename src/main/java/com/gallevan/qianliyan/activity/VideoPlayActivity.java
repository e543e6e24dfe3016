/*
 * Plays a video from the URL given in the "url" extra, with the platform's standard playback
 * controls. Playback starts as soon as the screen is created. When the video ends, a short toast
 * is shown and the screen closes itself.
 */
package com.gallevan.qianliyan.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;

/**
 * 播放视频界面
 */
public class VideoPlayActivity extends BaseActivity {

    private VideoView vd_video;
    private Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        vd_video = (VideoView) findViewById(R.id.vd_video);
        // Callers must supply the "url" extra, because parsing a missing string would fail before
        // playback starts.
        uri = Uri.parse(getIntent().getStringExtra("url"));

        vd_video.setMediaController(new MediaController(this));//设置视频控制器，自带的

        vd_video.setOnCompletionListener(new MyPlayerOnCompletionListener());//设置播放完成监听

        vd_video.setVideoURI(uri);//设置地址
        vd_video.start();//开始播放
    }

    /**
     * 设置播放完成的监听
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

        /**
         * Runs once playback reaches the end, then finishes the activity so the user returns to
         * the previous screen.
         */
        @Override
        public void onCompletion(MediaPlayer mp) {
            //播放完成之后做的操作
            Toast.makeText(VideoPlayActivity.this, "播放完成了", Toast.LENGTH_SHORT).show();
            VideoPlayActivity.this.finish();//退出播放界面结束播放
        }

    }

}
