/*
 * Shows star-sign articles: a banner of fixed entries, a horizontal row of categories, and a list
 * filtered by a keyword built from the chosen sign and category. Changing the sign through the
 * title popup, or the category through the row, rebuilds keyword and calls refresh, which reloads
 * the list from DataRepository after a short delay. Tapping an article or banner entry, or
 * searching through the dialog, stores what to open and calls showAd. onFirstVisible then opens
 * the stored article or search and clears both.
 */
package cece.shar.xingzuo.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cece.shar.xingzuo.repository.DataRepository;
import cece.shar.xingzuo.activity.ArticleDetailActivity;
import cece.shar.xingzuo.activity.SearchGameActivity;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.adapter.ArticleAdapter;
import cece.shar.xingzuo.adapter.BtnPopAdapter;
import cece.shar.xingzuo.adapter.CheckAdapter;
import cece.shar.xingzuo.adapter.ImageTitleAdapter;
import cece.shar.xingzuo.entity.BtnModel;
import cece.shar.xingzuo.entity.DataModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import gxsw.hkaj.comg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StarFragment extends AdFragment {
    private ArticleAdapter articleAdapter;
    // query key: star sign followed by the selected category
    private String keyword = "白羊座运势";
    /**
     * Together with category, this is the source of keyword; each handler that changes one of them
     * rebuilds keyword right after.
     */
    private String starName = "白羊座";
    private CheckAdapter checkAdapter;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.checkList)
    RecyclerView checkList;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    /**
     * Created lazily on the first title tap and reused afterwards.
     */
    private QMUIPopup popup;
    private String category = "运势";
    // -1: nothing pending; 1: open the search result once the ad is done
    private int pendingAction = -1;
    private String searchText;
    private List<DataModel> articles = new ArrayList<>();
    private String[] categories = {"运势", "百科", "爱情", "事业", "性格", "排行", "故事", "名人"};
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private DataModel selectedArticle;


    /**
     * The list is fetched at once but shown 500 ms later. showArticles reads the field when it
     * runs, so if two refreshes fall within that window, both delayed calls show the newer result.
     */
    private void loadData() {
        Log.d("StarFragment", "loadData: " + this.keyword);
        this.articles = DataRepository.getByKeyword(this.keyword);
        this.flFeed.postDelayed(() -> showArticles(), 500L);
    }

    private void showArticles() {
        this.articleAdapter.setList(this.articles);
    }


    /**
     * A chosen article wins over a pending search: if both were stored, only the article opens.
     * Both are cleared either way, so a stale choice never reopens on a later call.
     */
    private void openPending() {
        if (this.selectedArticle != null) {
            ArticleDetailActivity.start(activity, this.selectedArticle);
        } else if (this.pendingAction != -1) {
            SearchGameActivity.start(activity, this.searchText);
        }
        this.pendingAction = -1;
        this.selectedArticle = null;
    }

    private void onSearchClick(View view) {

        showSearchDialog();
    }

    private void refresh() {
        // Posted, so loading runs after the current click handler has returned.
        this.flFeed.post(() -> loadData());
    }

    private void initPopup() {
        final BtnPopAdapter popupAdapter = new BtnPopAdapter(activity, BtnModel.getData());

        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                starName = popupAdapter.getItem(position).title;
                tvTitle.setText(starName);
                // Example: with category 运势, choosing a sign titled 双子座 gives keyword 双子座运势.
                keyword = starName + category;
                refresh();
                if (popup != null) {
                    popup.dismiss();
                }
            }
        };

        // Sizes are converted with QMUIDisplayHelper.dpToPx, so the popup is 120 by 200 in those units rather than
        // raw pixels.
        popup = QMUIPopups.listPopup(activity, QMUIDisplayHelper.dpToPx(120), QMUIDisplayHelper.dpToPx(200), popupAdapter, onItemClickListener)
                .bgColor(Color.WHITE)
                .radius(QMUIDisplayHelper.dpToPx(8))
                .arrow(true)
                .offsetYIfBottom(QMUIDisplayHelper.dpToPx(15))
                .offsetYIfTop(QMUIDisplayHelper.dpToPx(15))
                .edgeProtection(QMUIDisplayHelper.dpToPx(16));
    }

    /**
     * An empty entry only shows a tip. Otherwise the text is kept, pendingAction becomes 1 and an
     * ad is requested; the dialog closes in every case.
     */
    private void showSearchDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder.setTitle("请输入您的星座");
        builder.addAction("取消", (dialog, index) -> {

            dialog.dismiss();
        });
        builder.addAction("搜索", (dialog, index) -> {

            this.searchText = builder.getEditText().getText().toString();
            if (this.searchText.isEmpty()) {
                showTip("输入内容为空");
            } else {
                this.pendingAction = 1;
                showAd();
            }
            dialog.dismiss();
        });
        builder.create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_star;
    }

    @Override
    protected void initViews() {
        this.qibSearch.setOnClickListener(view -> {
            onSearchClick(view);
        });
        // Takes entries 96 to 123 of the full data set, 28 items, for the banner; the data set
        // must hold at least 124 entries or subList throws IndexOutOfBoundsException.
        List<DataModel> list = DataRepository.getAll().subList(96, 124);
        banner.setAdapter(new ImageTitleAdapter(list));
        // 4000 ms between automatic page turns.
        banner.setLoopTime(4000L);
        banner.setBannerGalleryEffect(0, 12);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The banner hands back the clicked item as an Object, cast here to the DataModel
                // type the adapter was built from.
                selectedArticle = (DataModel) data;
                showAd();
            }
        });

        checkList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        checkAdapter = new CheckAdapter(Arrays.asList(categories));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, index) -> {
            checkAdapter.selectPosition(index);
            category = checkAdapter.getItem(index);
            // Example: tapping index 2 selects 爱情, so with starName 白羊座 the keyword becomes 白羊座爱情.
            keyword = starName + category;
            refresh();
        });
        rv.setLayoutManager(new LinearLayoutManager(context));
        articleAdapter = new ArticleAdapter();
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedArticle = articleAdapter.getItem(position);
            showAd();
        });

        this.tvTitle.setOnClickListener(view -> {
            // Builds the popup on first use only; later taps reuse it, anchored to tvTitle.
            if (popup == null) {
                initPopup();
            }
            popup.show(tvTitle);
        });

        // Loads the initial 白羊座运势 list before the feed ad is requested.
        this.refresh();
        loadFeedAd(flFeed);


    }

    @Override
    protected void onFirstVisible() {
        // Posted so openPending runs on the main thread after the current callback.
        flFeed.post(() -> openPending());
    }
}
