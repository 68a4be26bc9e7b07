/*
 * Shows a two-column grid of videos that VideoModel.getVideo reads from 星球认识.json, with a feed ad.
 * Tapping a video stores it and calls showAd. onFirstVisible then posts a call that starts
 * SimplePlayer with the stored title and URL, and clears the selection.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cece.shar.xingzuo.activity.SimplePlayer;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.adapter.VideoAdapter;
import cece.shar.xingzuo.decoration.GridSpaceItemDecoration;
import cece.shar.xingzuo.entity.VideoModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import gxsw.hkaj.comg.R;

import java.util.List;

public class Tab4Fragment extends AdFragment {
    private VideoAdapter videoAdapter;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private VideoModel selectedVideo;
    @BindView(R.id.rv)
    RecyclerView rv;

    private void onVideoClick(BaseQuickAdapter adapter, View view, int position) {
        selectedVideo = videoAdapter.getItem(position);

        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {


        loadFeedAd(flFeed);


        List<VideoModel> video = VideoModel.getVideo(activity, "星球认识.json");
        rv.setLayoutManager(new GridLayoutManager(context, 2));


        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 19)));
        // Only the first 40 videos are shown; the loaded list must have at least 40 entries, or
        // subList throws IndexOutOfBoundsException.
        videoAdapter = new VideoAdapter(video.subList(0, 40));
        rv.setAdapter(videoAdapter);

        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            onVideoClick(adapter, view, position);
        });


    }

    @Override
    protected void onFirstVisible() {
        flFeed.post(() -> {

            if (selectedVideo != null) {

                SimplePlayer.start(activity, selectedVideo.title, selectedVideo.url);
            }
            // Cleared every time, so one tap starts the player at most once.
            selectedVideo = null;

        });
    }
}
