/*
 * Lists a fixed slice of repository data chosen by the "type" extra and opens an article detail
 * page on tap. initData reads type and wires the adapter, then posts a load to the RecyclerView.
 * The load runs on a new thread and hands the list back to the main thread for setList.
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

import java.util.List;

/**
 * 更多内容列表页（按 type 展示不同来源数据）
 */
public class MoreActivity extends AdActivity {
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private int type;
    private List<DataModel> dataList;
    private ArticleAdapter adapter;

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View adapterView, int position) {
        ArticleDetailActivity.start(mContext, adapter.getItem(position));
    }

    private void updateAdapter() {
        this.adapter.setList(dataList);
    }

    /**
     * Type 1 takes questions 0–89, type 2 takes articles 50–79 (30 items) and type 3 takes
     * articles 80–139 (60 items). subList throws IndexOutOfBoundsException if a repository list is
     * shorter than the end index.
     */
    private void loadData() {
        switch (type) {
            case 1:
                this.dataList = DataRepository.getQuestionList().subList(0, 90);
                break;
            case 2:
                this.dataList = DataRepository.getArticleList().subList(50, 80);
                break;
            case 3:
                this.dataList = DataRepository.getArticleList().subList(80, 140);
                break;
        }

        // Adapter updates must happen on the main thread, so the result is handed back through
        // runOnUiThread.
        mActivity.runOnUiThread(this::updateAdapter);
    }

    private void loadDataAsync() {
        new Thread(this::loadData).start();
    }

    private void scheduleLoad() {
        // Posting to rv defers the load until the current main-thread work is done. loadDataAsync
        // then moves repository access off the main thread.
        rv.post(this::loadDataAsync);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initData() {
        topBar.setTitle("星座问答解析");
        topBar.addLeftBackImageButton().setOnClickListener((view) -> onBackClick(view));
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // type must be read before scheduleLoad because loadData switches on it. A missing extra
        // gives 0, which matches no case.
        this.type = this.getIntent().getIntExtra("type", 0);
        adapter = new ArticleAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, adapterView, position) -> this.onItemClick(quickAdapter, adapterView, position));
        scheduleLoad();
    }
}
