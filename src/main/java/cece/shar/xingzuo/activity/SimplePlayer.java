/*
 * start() passes a title and a video address as extras; initData() puts the title in the top bar,
 * attaches play, pause and seek controls, and begins playback of the address.
 */
package cece.shar.xingzuo.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import cece.shar.xingzuo.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import gxsw.hkaj.comg.R;

/**
 * 视频播放
 */
public class SimplePlayer extends BaseActivity {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // Uri.parse accepts any string, so a bad address shows up only when the view tries to open
        // it.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // VideoView allows start() before the source is prepared; playback begins once it is.
        videoView.start();
    }
}
