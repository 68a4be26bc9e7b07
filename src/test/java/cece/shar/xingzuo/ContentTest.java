/*
 * Robolectric tests that drive the screens through clicks, then check the intents they start, the
 * adapters' data and the visible fragments. Before each test setUp() calls
 * TestSupport.freshProcess(). Helper detailOf() asserts that an intent opens ArticleDetailActivity
 * and returns its DataModel; items() waits until a list's adapter has data and returns it. Several
 * tests pin exact counts and indices of the bundled JSON data.
 */
package cece.shar.xingzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cece.shar.xingzuo.activity.ArticleDetailActivity;
import cece.shar.xingzuo.activity.HeadMakeActivity;
import cece.shar.xingzuo.activity.MoreActivity;
import cece.shar.xingzuo.activity.SearchGameActivity;
import cece.shar.xingzuo.adapter.CheckAdapter;
import cece.shar.xingzuo.entity.BtnModel;
import cece.shar.xingzuo.entity.DataModel;
import cece.shar.xingzuo.repository.DataRepository;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import gxsw.hkaj.comg.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main tabs, Home, More, detail, Star, search and the planets, by clicks. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshProcess();
    }

    private static DataModel detailOf(Intent intent) {
        // Fails when the intent opens another screen, so the callers' title checks run only on
        // detail intents.
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        return (DataModel) intent.getSerializableExtra("data");
    }

    private static List<?> items(View root, int list) throws InterruptedException {
        RecyclerView view = root.findViewById(list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) view.getAdapter();
        // The lists load their data in the background, so the adapter is read only after it has
        // rows.
        TestSupport.waitUntil(() -> !adapter.getData().isEmpty());
        return adapter.getData();
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        // Names in TITLES order; each class name is the name plus "Fragment".
        String[] fragments = {"Home", "Star", "Tab2", "Tab3", "Tab4", "Search", "Mine", "Demo"};
        for (int i = 0; i < fragments.length; i++) {
            MainActivity main = TestSupport.mainTab(i);
            List<androidx.fragment.app.Fragment> added = main.getSupportFragmentManager().getFragments();
            // The last fragment in the manager's list is taken as the one on screen.
            androidx.fragment.app.Fragment shown = added.get(added.size() - 1);
            assertEquals(fragments[i] + "Fragment", shown.getClass().getSimpleName());
            assertTrue(shown.isVisible());
            // Home is added first: for tab 0 it is visible, for every other tab it must be hidden.
            assertEquals(i > 0, !added.get(0).isVisible());
        }
    }

    @Test
    public void afterARecreateOnlyTheChosenTabShows() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.tab_bar)).getChildAt(3).performClick();
        // Recreation restores the fragments with their hidden state, so initViews() picks
        // Tab3Fragment as the start tab.
        MainActivity main = controller.recreate().get();
        // The joined visible names must be exactly one name, so no second fragment shows.
        assertEquals("Tab3Fragment", visibleFragments(main));
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(1).performClick();
        TestSupport.waitUntil(() -> true);
        assertEquals("StarFragment", visibleFragments(main));
        // Home and Tab3 restored plus a new Star makes 3, so the restored ones were reused rather
        // than added again.
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
    }

    /**
     * Joins the class names of the visible fragments in the manager's order.
     */
    private static String visibleFragments(MainActivity main) {
        StringBuilder names = new StringBuilder();
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            names.append(fragment.isVisible() ? fragment.getClass().getSimpleName() : "");
        }
        return names.toString();
    }

    @Test
    public void homeRowsOpenTheirSignAndButtonsOpenMoreAndTheAvatarMaker() throws Exception {
        MainActivity main;
        // The row is tapped while the list's background load still waits on the repository.
        synchronized (DataRepository.class) {
            main = TestSupport.mainTab(0);
            TestSupport.clickRow(TestSupport.shown(main).findViewById(R.id.rv), 2);
        }
        View home = TestSupport.shown(main);
        RecyclerView rows = home.findViewById(R.id.rv);
        // Twelve rows, one per BtnModel sign.
        assertEquals(12, rows.getAdapter().getItemCount());
        TextView name = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.title);
        assertEquals(BtnModel.getData().get(2).title, name.getText().toString());
        // Row 2 is 双子座, whose detail title is 双子座星座解析.
        assertEquals("双子座星座解析", detailOf(TestSupport.nextStarted(main)).title);

        home.findViewById(R.id.qib1).performClick();
        TestSupport.waitUntil(() -> true);
        Intent more = TestSupport.nextStarted(main);
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        // qib1 opens MoreActivity with type 1.
        assertEquals(1, more.getIntExtra("type", 0));

        home.findViewById(R.id.qib2).performClick();
        TestSupport.waitUntil(() -> true);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("file:///sdcard/me.png")));
        Intent maker = TestSupport.nextStarted(main);
        assertEquals(HeadMakeActivity.class.getName(), maker.getComponent().getClassName());
        assertEquals("/sdcard/me.png", maker.getStringExtra("PICTURE"));
    }

    @Test
    public void moreListsItsSliceAndOpensARow() throws Exception {
        List<DataModel> articles = DataRepository.getArticleList();
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pairs of type and expected row count: type 1 lists 90 rows, type 2 lists 30, type 3
        // lists 60.
        int[][] slices = {{1, 90}, {2, 30}, {3, 60}};
        for (int[] slice : slices) {
            MoreActivity.start(home, slice[0]);
            Intent intent = TestSupport.nextStarted(home);
            MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
            View root = more.getWindow().getDecorView();
            assertEquals(slice[1], items(root, R.id.rv).size());
            // All three types share one top bar title.
            assertEquals("星座问答解析", TestSupport.title(more.findViewById(R.id.topBar)));
            if (slice[0] == 2) {
                TestSupport.clickRow(more.findViewById(R.id.rv), 0);
                // Type 2's first row is article 50, so its slice starts at index 50 of the article
                // list.
                assertEquals(articles.get(50).title, detailOf(TestSupport.nextStarted(more)).title);
                TestSupport.back(root);
                // Back on More finishes it.
                assertTrue(more.isFinishing());
            }
        }
    }

    @Test
    public void detailShowsTitlePictureAndContent() throws Exception {
        // Article 100 is opened; the picture check waits until Glide has set a drawable.
        DataModel item = DataRepository.getArticleList().get(100);
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArticleDetailActivity.start(home, item);
        Intent intent = TestSupport.nextStarted(home);
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals(item.title, ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(item.content, ((TextView) detail.findViewById(R.id.content)).getText().toString());
        TestSupport.waitUntil(() -> ((android.widget.ImageView) detail.findViewById(R.id.img)).getDrawable() != null);
        TestSupport.back(detail.getWindow().getDecorView());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void starBannerCategoriesSignPopupAndSearch() throws Exception {
        MainActivity main = TestSupport.mainTab(1);
        View star = TestSupport.shown(main);
        BannerAdapter<?, ?> banner = (BannerAdapter<?, ?>) ((Banner<?, ?>) star.findViewById(R.id.banner)).getAdapter();
        // The banner holds 28 items, and its first is item 96 of getAll().
        assertEquals(28, banner.getRealCount());
        assertEquals(DataRepository.getAll().get(96).title, ((DataModel) banner.getData(0)).title);
        for (Object item : items(star, R.id.rv)) {
            // The first category shows only 白羊座运势 items.
            assertTrue(((DataModel) item).title.startsWith("白羊座运势"));
        }

        // The third category row switches the list to 爱情.
        TestSupport.clickRow(star.findViewById(R.id.checkList), 2);
        TestSupport.waitUntil(() -> ((DataModel) ((BaseQuickAdapter<?, ?>) ((RecyclerView) star.findViewById(R.id.rv)).getAdapter()).getItem(0)).title.startsWith("白羊座爱情"));

        star.findViewById(R.id.tv_title).performClick();
        TestSupport.waitUntil(() -> true);
        android.widget.ListView signs = (android.widget.ListView) TestSupport.find(
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "金牛座").getParent();
        // Position 1 in the sign popup is 金牛座; choosing it updates the title and reloads the list
        // for 金牛座爱情.
        signs.performItemClick(null, 1, 1);
        assertEquals("金牛座", ((TextView) star.findViewById(R.id.tv_title)).getText().toString());
        TestSupport.waitUntil(() -> ((DataModel) ((BaseQuickAdapter<?, ?>) ((RecyclerView) star.findViewById(R.id.rv)).getAdapter()).getItem(0)).title.startsWith("金牛座爱情"));

        TestSupport.clickRow(star.findViewById(R.id.rv), 0);
        assertTrue(detailOf(TestSupport.nextStarted(main)).title.startsWith("金牛座爱情"));

        star.findViewById(R.id.qib_search).performClick();
        TestSupport.answerDialog("", "搜索");
        // An empty query shows a toast and starts nothing; "狮子" starts a screen whose "title"
        // extra is the query.
        assertEquals("输入内容为空", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStarted(main));
        star.findViewById(R.id.qib_search).performClick();
        TestSupport.answerDialog("狮子", "搜索");
        assertEquals("狮子", TestSupport.nextStarted(main).getStringExtra("title"));
    }

    @Test
    public void searchTabOpensResultsWhichListMatchesOrTheEmptyLayout() throws Exception {
        MainActivity main = TestSupport.mainTab(5);
        TestSupport.shown(main).findViewById(R.id.qib_search).performClick();
        // The search tab's query opens SearchGameActivity.
        TestSupport.answerDialog("守护星", "搜索");
        Intent intent = TestSupport.nextStarted(main);
        assertEquals(SearchGameActivity.class.getName(), intent.getComponent().getClassName());

        SearchGameActivity results = Robolectric.buildActivity(SearchGameActivity.class, intent).setup().get();
        View root = results.getWindow().getDecorView();
        // The results title is the query followed by 搜索结果.
        assertEquals("守护星搜索结果", TestSupport.title(results.findViewById(R.id.topBar)));
        for (Object item : items(root, R.id.rv)) {
            DataModel model = (DataModel) item;
            // Each row holds the query in its title, summary or content, the same rule as
            // DataRepository.search().
            assertTrue((model.title + model.des + model.content).contains("守护星"));
        }
        TestSupport.clickRow(results.findViewById(R.id.rv), 0);
        assertTrue(detailOf(TestSupport.nextStarted(results)).content.contains("守护星"));

        // Reusing the intent with a query that matches nothing must show the empty layout's text.
        intent.putExtra("title", "不存在的内容");
        SearchGameActivity none = Robolectric.buildActivity(SearchGameActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> TestSupport.find(none.getWindow().getDecorView(), "没有找到相关内容") != null);
    }

    @Test
    public void planetRowFillsTheGridAndTheSecondRowListsPlanets() throws Exception {
        MainActivity main = TestSupport.mainTab(3);
        View planets = TestSupport.shown(main);
        // The grid starts on 金星 and the second list shows 行星 items.
        for (Object item : items(planets, R.id.rv)) {
            assertTrue(((DataModel) item).title.startsWith("金星"));
        }
        for (Object item : items(planets, R.id.rv2)) {
            assertTrue(((DataModel) item).title.startsWith("行星"));
        }
        String[] names = {"金星", "火星", "土星", "天王星"};
        // Starts at 1 because 金星, index 0, is already chosen; each click waits until the grid's
        // first row starts with that planet.
        for (int i = 1; i < names.length; i++) {
            TestSupport.clickRow(planets.findViewById(R.id.checkList), i);
            String name = names[i];
            TestSupport.waitUntil(() -> ((DataModel) ((BaseQuickAdapter<?, ?>) ((RecyclerView) planets.findViewById(R.id.rv)).getAdapter()).getItem(0)).title.startsWith(name));
        }
        TestSupport.clickRow(planets.findViewById(R.id.rv), 1);
        // After the loop 天王星 is chosen, so grid row 1 opens a 天王星 article.
        assertTrue(detailOf(TestSupport.nextStarted(main)).title.startsWith("天王星"));
        TestSupport.clickRow(planets.findViewById(R.id.rv2), 0);
        assertTrue(detailOf(TestSupport.nextStarted(main)).title.startsWith("行星"));
        // Opening details leaves the main activity running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void repositoryFindsEverySignCategoryAndPlanetAndSearchesText() {
        // Lower bounds on the row counts of each list.
        assertTrue(DataRepository.getQuestionList().size() >= 90);
        assertTrue(DataRepository.getArticleList().size() >= 140);
        assertTrue(DataRepository.getAll().size() >= 124);
        assertTrue(DataRepository.getImages().size() >= 30);
        List<BtnModel> signs = BtnModel.getData();
        List<DataModel> signItems = DataRepository.getDataList();
        assertEquals(12, signItems.size());
        for (int i = 0; i < 12; i++) {
            // Sign item i starts with sign name i, so both lists share one order.
            assertTrue(signItems.get(i).title.startsWith(signs.get(i).title));
            // Eight categories for each of 12 signs: every tag must find items, each starting with
            // the tag.
            for (String category : new String[]{"运势", "百科", "爱情", "事业", "性格", "排行", "故事", "名人"}) {
                String keyword = signs.get(i).title + category;
                List<DataModel> found = DataRepository.getByKeyword(keyword);
                assertFalse(keyword, found.isEmpty());
                for (DataModel item : found) {
                    assertTrue(keyword, item.title.startsWith(keyword));
                }
            }
        }
        for (String planet : new String[]{"金星", "火星", "土星", "天王星", "行星"}) {
            List<DataModel> found = DataRepository.getByCategory(planet);
            assertFalse(planet, found.isEmpty());
            for (DataModel item : found) {
                // Planet titles start with the name and a full-width colon.
                assertTrue(item.title.startsWith(planet + "："));
            }
        }
        // A bare sign name matches no tag, since tags must be equal.
        assertTrue(DataRepository.getByKeyword("白羊座").isEmpty());
        List<DataModel> lucky = DataRepository.search("幸运色");
        // Exactly 12 matches end with the lucky-colour question, one per sign.
        assertEquals(12, lucky.stream().filter(item -> item.title.endsWith("的幸运色是什么？")).count());
        assertTrue(DataRepository.search("").isEmpty());
        assertTrue(DataRepository.search("不存在的内容").isEmpty());
    }

    @Test
    public void selectionRefusesTheSamePositionAndPastTheEndAndRedrawsOldAndNewRows() {
        // Reselecting the current row 0 or selecting past the end returns false and redraws
        // nothing; selecting 2 returns true and redraws old row 0, then new row 2.
        CheckAdapter adapter = new CheckAdapter(Arrays.asList("运势", "百科", "爱情"));
        List<Integer> redrawn = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                redrawn.add(positionStart);
            }
        });
        assertFalse(adapter.selectPosition(0));
        assertFalse(adapter.selectPosition(3));
        assertTrue(redrawn.isEmpty());
        assertTrue(adapter.selectPosition(2));
        assertEquals(Arrays.asList(0, 2), redrawn);
        assertEquals(2, adapter.selectedPosition);
    }

    @Test
    public void starOpensAPendingArticleBeforeAPendingSearchAndClearsBoth() throws Exception {
        MainActivity main = TestSupport.mainTab(1);
        // Index 1 is StarFragment, because home was added first.
        Object star = main.getSupportFragmentManager().getFragments().get(1);
        DataModel article = DataRepository.getArticleList().get(0);
        // With an article and search text both pending, the first onFirstVisible() opens only the
        // article; the second starts nothing, so both were cleared.
        TestSupport.setField(star.getClass(), star, "pendingAction", 1);
        TestSupport.setField(star.getClass(), star, "searchText", "狮子");
        TestSupport.setField(star.getClass(), star, "selectedArticle", article);
        Method onFirstVisible = star.getClass().getDeclaredMethod("onFirstVisible");
        onFirstVisible.setAccessible(true);
        onFirstVisible.invoke(star);
        TestSupport.waitUntil(() -> true);
        assertEquals(article.title, detailOf(TestSupport.nextStarted(main)).title);
        assertNull(TestSupport.nextStarted(main));
        onFirstVisible.invoke(star);
        TestSupport.waitUntil(() -> true);
        assertNull(TestSupport.nextStarted(main));
    }
}
