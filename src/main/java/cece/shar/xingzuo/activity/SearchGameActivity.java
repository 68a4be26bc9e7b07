/*
 * Shows search results for a keyword passed in the "title" extra and opens an article detail page
 * on tap. initData sets the title and adapter, then posts the search to the top bar. The search
 * runs on the main thread, and the results reach the adapter 500 ms later, with an empty layout
 * shown when nothing matches.
 */
package cece.shar.xingzuo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cece.shar.xingzuo.repository.DataRepository;
import cece.shar.xingzuo.ad.AdActivity;
import cece.shar.xingzuo.adapter.ArticleAdapter;
import cece.shar.xingzuo.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import gxsw.hkaj.comg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 星座搜索结果
 */
public class SearchGameActivity extends AdActivity {
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private String keyword;
    private List<DataModel> dataList = new ArrayList<>();
    private ArticleAdapter adapter;

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses this.adapter because the parameter named adapter hides the field.
        ArticleDetailActivity.start(mContext, this.adapter.getItem(position));
    }

    private void updateAdapter() {
        adapter.setList(dataList);
    }

    /**
     * 根据关键词搜索星座结果
     */
    private void loadSearchResults() {
        // DataRepository.search runs here on the main thread, inside the posted callback.
        this.dataList = DataRepository.search(this.keyword);
        // dataList is replaced, not filled, so updateAdapter reads whatever the field holds when
        // it runs 500 ms later.
        topBar.postDelayed(this::updateAdapter, 500);

    }

    // 视图就绪后再加载搜索结果
    private void postLoad() {
        topBar.post(this::loadSearchResults);
    }

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchGameActivity.class);
        // The keyword travels under the "title" key, which initData reads back.
        intent.putExtra("title", keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        topBar.addLeftBackImageButton().setOnClickListener((view) -> onBackClick(view));
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        this.keyword = this.getIntent().getStringExtra("title");
        topBar.setTitle(this.keyword + "搜索结果");
        adapter = new ArticleAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, adapterView, position) -> this.onItemClick(quickAdapter, adapterView, position));
        // The adapter shows this layout when the list set in updateAdapter is empty.
        adapter.setEmptyView(R.layout.empty_layout);
        this.postLoad();
    }
}
