/*
 * Builds one tab label per title in the bottom bar and swaps the container's fragment when a label
 * is clicked. Fragments are created only on their first visit, kept in fragments[] and hidden
 * rather than removed, so each keeps its state. Each is tagged with its title, so after the
 * activity is recreated findFragmentByTag recovers them instead of adding copies. current holds
 * the shown index and is read and written only by select().
 */
package cece.shar.xingzuo;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cece.shar.xingzuo.base.BaseActivity;
import cece.shar.xingzuo.fragment.DemoFragment;
import cece.shar.xingzuo.fragment.HomeFragment;
import cece.shar.xingzuo.fragment.MineFragment;
import cece.shar.xingzuo.fragment.SearchFragment;
import cece.shar.xingzuo.fragment.StarFragment;
import cece.shar.xingzuo.fragment.Tab2Fragment;
import cece.shar.xingzuo.fragment.Tab3Fragment;
import cece.shar.xingzuo.fragment.Tab4Fragment;

import gxsw.hkaj.comg.R;

/**
 * 主界面：底部一排标签，点击显示对应的页面。
 */
public class MainActivity extends BaseActivity {
    /**
     * The order here must match create()'s switch, and each title doubles as its fragment's tag,
     * so inserting a title shifts both.
     */
    private static final String[] TITLES = {"首页", "星座", "娱乐", "行星", "视频", "搜索", "我的", "演示"};
    private final Fragment[] fragments = new Fragment[TITLES.length];
    private final TextView[] tabs = new TextView[TITLES.length];
    /**
     * -1 means nothing is shown yet, so the first select() has nothing to hide.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        LinearLayout tabBar = findViewById(R.id.tab_bar);
        int start = 0;
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            tabs[i] = new TextView(this);
            tabs[i].setText(TITLES[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setTextColor(getResources().getColorStateList(R.color.tab_text, getTheme()));
            tabs[i].setOnClickListener(view -> select(index));
            // Width 0 with weight 1 splits the bar evenly: eight labels each take an eighth.
            tabBar.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            // 重建后取回已恢复的页面，继续显示原先选中的那个
            fragments[i] = getSupportFragmentManager().findFragmentByTag(TITLES[i]);
            // The visible restored fragment becomes the start tab; on a first launch nothing is
            // restored and start stays 0, the home tab.
            if (fragments[i] != null && !fragments[i].isHidden()) {
                start = i;
            }
        }
        select(start);
    }

    private Fragment create(int index) {
        switch (index) {
            case 0: return new HomeFragment();
            case 1: return new StarFragment();
            case 2: return new Tab2Fragment();
            case 3: return new Tab3Fragment();
            case 4: return new Tab4Fragment();
            case 5: return new SearchFragment();
            case 6: return new MineFragment();
            // Index 7, and any index past it, gets DemoFragment.
            default: return new DemoFragment();
        }
    }

    public void select(int index) {
        // Clicking the tab already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setSelected(false);
        }
        // The first visit adds the fragment under its title; later visits show the existing
        // instance.
        if (fragments[index] == null) {
            fragments[index] = create(index);
            transaction.add(R.id.container, fragments[index], TITLES[index]);
        } else {
            transaction.show(fragments[index]);
        }
        tabs[index].setSelected(true);
        current = index;
        // Runs the transaction at once instead of queueing it, so the chosen fragment is attached
        // before select() returns.
        transaction.commitNow();
    }
}
