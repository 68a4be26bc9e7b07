/*
 * Shows articles about one planet at a time: a row of four planet names, a two-column grid of that
 * planet's articles, a horizontal list of general planet articles and a feed ad. Selecting a
 * planet posts loadPlanetData, which fetches both lists from DataRepository and posts showData to
 * fill the adapters. Tapping an article in either list stores it and calls showAd. onFirstVisible
 * posts openPending, which opens the stored article and clears it. The screen starts on 金星.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cece.shar.xingzuo.repository.DataRepository;
import cece.shar.xingzuo.activity.ArticleDetailActivity;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.adapter.Article2Adapter;
import cece.shar.xingzuo.adapter.Article3Adapter;
import cece.shar.xingzuo.adapter.CheckAdapter;
import cece.shar.xingzuo.decoration.GridSpaceItemDecoration;
import cece.shar.xingzuo.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import gxsw.hkaj.comg.R;

import java.util.Arrays;
import java.util.List;

public class Tab3Fragment extends AdFragment {

    private Article2Adapter article2Adapter;
    private Article3Adapter article3Adapter;
    /**
     * Initial planet, loaded from initViews; it is not updated when the row selection changes.
     */
    private String currentPlanet = "金星";
    private CheckAdapter checkAdapter;
    private List<DataModel> planetArticles;
    private DataModel selectedArticle;
    @BindView(R.id.checkList)
    RecyclerView checkList;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    /**
     * This order fixes both the row labels and the index onCategorySelected uses, since
     * checkAdapter is built from this same array.
     */
    private String[] planets = {"金星", "火星", "土星", "天王星"};


    private void onArticle3Click(BaseQuickAdapter adapter, View view, int position) {
        selectedArticle = article3Adapter.getItem(position);

        showAd();
    }


    private void onArticle2Click(BaseQuickAdapter adapter, View view, int position) {
        selectedArticle = article2Adapter.getItem(position);

        showAd();
    }
    private void onCategorySelected(BaseQuickAdapter adapter, View view, int position) {
        checkAdapter.selectPosition(position);
        // position maps straight into planets: for example, tapping the second chip loads 火星.
        loadPlanet(planets[position]);
    }

    private void loadPlanet(String planet) {
        this.flFeed.post(() -> loadPlanetData(planet));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {


        loadFeedAd(flFeed);


        checkList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        checkAdapter = new CheckAdapter(Arrays.asList(planets));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, index) -> {

            onCategorySelected(adapter, view, index);
        });
        this.rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 25)));
        article3Adapter = new Article3Adapter();
        rv.setAdapter(article3Adapter);

        this.article3Adapter.setOnItemClickListener((adapter, view, position) -> {

            onArticle3Click(adapter, view, position);
        });

        rv2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        article2Adapter = new Article2Adapter();
        rv2.setAdapter(article2Adapter);

        article2Adapter.setOnItemClickListener((adapter, view, position) -> {

            onArticle2Click(adapter, view, position);
        });



        this.loadPlanet(this.currentPlanet);



    }

    /**
     * Works in two steps: the name is turned into an index, then each index fetches the category
     * of its matching name. A name outside the four leaves index at -1, so no case runs and
     * planetArticles keeps its previous value, which is null before the first match. title only
     * carries the name to the query.
     */
    private void loadPlanetData(String planet) {
        String title;
        int index = -1;
        switch (planet) {
            case "土星":
                index = 0;
                break;
            case "火星":
                index = 1;
                break;
            case "金星":
                index = 2;
                break;
            case "天王星":
                index = 3;
                break;
            default:
                break;
        }
        // each case looks up the same name again in the planets array
        switch (index) {
            case 0:
                title = this.planets[2];
                this.planetArticles = DataRepository.getByCategory(title);
                break;
            case 1:
                title = this.planets[1];
                this.planetArticles = DataRepository.getByCategory(title);
                break;
            case 2:
                title = this.planets[0];
                this.planetArticles = DataRepository.getByCategory(title);
                break;
            case 3:
                title = this.planets[3];
                this.planetArticles = DataRepository.getByCategory(title);
                break;
        }

        // Fetched the same way for every planet, so the horizontal list shows the same entries
        // whichever planet is picked.
        List<DataModel> list = DataRepository.getByCategory("行星");

        // list is captured now, but showData reads planetArticles only when it runs, after this
        // post.
        this.rv.post(() -> showData(list));
    }

    private void openPending() {
        // Cleared after the check, so a chosen article opens at most once.
        this.flFeed.post(() -> {

            if (selectedArticle != null) {
                ArticleDetailActivity.start(activity, selectedArticle);
            }
            selectedArticle = null;
        });

    }

    private void showData(List<DataModel> list) {
        hideLoading();
        // Both adapters are replaced together, so the grid and the row come from the same load.
        article3Adapter.setList(planetArticles);
        article2Adapter.setList(list);
    }



    @Override
    protected void onFirstVisible() {

        openPending();

    }
}
