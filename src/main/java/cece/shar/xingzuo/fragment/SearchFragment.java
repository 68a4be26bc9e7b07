/*
 * Offers a search button that opens a text-input dialog. A non-empty query is stored, a search is
 * marked pending and the ad base class is asked to show an ad. When onFirstVisible runs, the
 * pending query opens in SearchGameActivity and the flag is reset. The feed ad is loaded into
 * flFeed during view setup.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cece.shar.xingzuo.activity.SearchGameActivity;
import cece.shar.xingzuo.ad.AdFragment;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import gxsw.hkaj.comg.R;

public class SearchFragment extends AdFragment {
    private String searchText;
    // -1: nothing pending; 1: open the search result once the ad is done
    private int pendingAction = -1;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;

    private void showSearchDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
         builder.setTitle("请输入您想知道的知识");
        builder.addAction("取消", (dialog, index) ->  dialog.dismiss());
        builder.addAction("搜索", (dialog, index) -> {


            this.searchText = builder.getEditText().getText().toString();
            // An empty query shows a tip and leaves pendingAction unchanged; the dialog is
            // dismissed in both cases.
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

    private void openPendingSearch() {
        if (this.pendingAction != -1) {
            SearchGameActivity.start(activity, this.searchText);
        }
        // Reset after every call, so a stored query opens at most once.
        this.pendingAction = -1;
    }
    private void onSearchClick(View view) {

        showSearchDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initViews() {
        qibSearch.setOnClickListener(view -> {
            onSearchClick(view);
        });
        loadFeedAd(flFeed);

    }

    @Override
    protected void onFirstVisible() {
        // Posted to flFeed so openPendingSearch runs on the main thread after the current callback
        // returns.
        flFeed.post(() -> openPendingSearch());
    }
}
