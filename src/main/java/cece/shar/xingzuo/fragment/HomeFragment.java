/*
 * Shows a feed ad and a button list, loads the article list on a background thread, and routes
 * taps through recorded pending state. Item taps store pendingItem and the two image buttons store
 * pendingClickId, and both then call requestPendingAction. dispatchPendingClick, posted from
 * onLazyLoad, then opens the article, the more screen or the image picker before clearing both,
 * and a picked image leads to HeadMakeActivity.
 */
package cece.shar.xingzuo.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cece.shar.xingzuo.repository.DataRepository;
import cece.shar.xingzuo.activity.ArticleDetailActivity;
import cece.shar.xingzuo.activity.HeadMakeActivity;
import cece.shar.xingzuo.activity.MoreActivity;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.adapter.BtnAdapter;
import cece.shar.xingzuo.entity.BtnModel;
import cece.shar.xingzuo.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.x;
import com.quexin.pickmedialib.y;

import gxsw.hkaj.comg.R;

import java.util.List;

public class HomeFragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private BtnAdapter adapter;
    private ActivityResultLauncher<x> pickerLauncher;

    /**
     * Written by the loader thread and read on the main thread, hence volatile; it stays null
     * until the first load ends.
     */
    private volatile List<DataModel> dataList;

    private int pendingClickId = -1;
    private DataModel pendingItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        loadFeedAd(flFeed);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BtnAdapter(BtnModel.getData());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClicked);
        // The list data is loaded on a separate thread; an item clicked before it ends loads the data
        // itself.
        loadDataAsync();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered in onAttach so that the launcher exists before the fragment is created, as
        // AndroidX requires.
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), this::onHeadImagePicked);
    }

    @Override
    protected void onLazyLoad() {
        flFeed.post(this::dispatchPendingClick);
    }


    @OnClick({R.id.qib1, R.id.qib2})
    public void onClick(View view) {
        pendingClickId = view.getId();
        requestPendingAction();
    }

    private void onHeadImagePicked(y result) {
        if (result.d()) {
            // Only a result with d() true starts HeadMakeActivity, which is passed c() of the
            // first element.
            HeadMakeActivity.Launcher.start(context, result.c().get(0).c());
        }
        // Dispatch has cleared the click id already; it is cleared again once the pick returns.
        pendingClickId = -1;
    }

    private void loadDataAsync() {
        // 在后台线程加载列表数据
        flFeed.post(this::fetchDataInBackground);
    }
    private void loadData(){
        dataList = DataRepository.getDataList();
    }
    private void fetchDataInBackground() {
        // The post delays starting the thread until the main thread runs the queued task, and the
        // thread then assigns dataList once.
        new Thread(this::loadData).start();
    }

    private void dispatchPendingClick() {
        // 处理数据项点击
        if (pendingItem != null) {
            // A waiting item wins, and a button id recorded at the same time is dropped by the
            // reset below.
            ArticleDetailActivity.start(context, pendingItem);
        } else if (pendingClickId != -1) {
            // 处理按钮点击
            switch (pendingClickId) {
                case R.id.qib1:
                    MoreActivity.start(context, 1);
                    break;
                case R.id.qib2:
                    x parameter = new x();
                    parameter.i();
                    pickerLauncher.launch(parameter);
                    break;
            }
        }

        // 重置状态
        pendingItem = null;
        pendingClickId = -1;
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        if (dataList == null) {
            // If the background load has not finished, the list is fetched again on the main
            // thread before indexing, and position is used directly as an index into dataList.
            loadData();
        }
        pendingItem = dataList.get(position);
        requestPendingAction();
    }
}
