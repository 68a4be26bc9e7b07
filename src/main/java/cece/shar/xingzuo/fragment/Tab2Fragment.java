/*
 * Shows a three-column image grid filled from DataRepository.getImages, together with a feed ad.
 * Tapping an image stores its content as the URL to preview and calls showAd. onFirstVisible then
 * passes that URL to ImagePreview and clears it. Loading is posted, and the images are shown 500
 * ms after loading.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cece.shar.xingzuo.repository.DataRepository;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.adapter.ImageAdapter2;
import cece.shar.xingzuo.decoration.GridSpaceItemDecoration;
import cece.shar.xingzuo.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import gxsw.hkaj.comg.R;

import java.util.ArrayList;
import java.util.List;

public class Tab2Fragment extends AdFragment {
    private ImageAdapter2 imageAdapter;
    private String imageUrl;
    private List<DataModel> images = new ArrayList<>();
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private void onImageClick(BaseQuickAdapter adapter, View view, int position) {
        // The item's content field serves as the image address for the preview.
        imageUrl = imageAdapter.getItem(position).content;

        showAd();
    }

    private void refresh() {
        this.fl_feed.post(() -> loadImages());
    }

    /**
     * Example: 45 images show the first 30, 12 images show all 12, and an empty list shows
     * nothing.
     */
    private void showImages() {


        // Shows only the first 30 images, or all of a shorter list.
        imageAdapter.setList(images.subList(0, Math.min(30, images.size())));
    }

    private void loadImages() {
        // The field is replaced before the delayed display, so showImages reads whichever list was
        // loaded last.
        this.images = DataRepository.getImages();
        this.fl_feed.postDelayed(() -> showImages(), 500L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {

        loadFeedAd(fl_feed);


        this.topBar.setTitle("娱乐");
        this.list.setLayoutManager(new GridLayoutManager(activity, 3));

        // Three columns, matching the GridLayoutManager span, with 12 dp and 10 dp spacing
        // converted to pixels for this activity.
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 12), QMUIDisplayHelper.dp2px(activity, 10)));
        this.imageAdapter = new ImageAdapter2();
        this.list.setAdapter(this.imageAdapter);

        this.imageAdapter.setOnItemClickListener((adapter, view, index) -> {
            onImageClick(adapter, view, index);
        });

        this.refresh();
    }

    @Override
    protected void onFirstVisible() {
        // Runs after the current callback. The chained ImagePreview calls receive the activity and
        // the stored URL, and the URL is cleared whether or not a preview opened, so each tap
        // previews at most once.
        fl_feed.post(() -> {
            if (imageUrl != null) {

                ImagePreview preview = ImagePreview.m();
                preview.K(activity);
                preview.L(imageUrl);
                preview.M(true);
                preview.N(true);
                preview.O();
            }
            imageUrl = null;
        });
    }
}
