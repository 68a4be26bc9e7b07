package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import gxsw.hkaj.comg.R;

/**
 * Binds the list and feed container and routes clicks on both quick buttons to onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment fragment, View view) {
        fragment.rv = c_2.c(view, R.id.rv, "field 'rv'", RecyclerView.class);
        fragment.flFeed = c_2.c(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        // Both buttons share one handler, which tells them apart by view id.
        View target = c_2.b(view, R.id.qib1, "method 'onClick'");
        target.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                fragment.onClick(clicked);
            }
        });
        target = c_2.b(view, R.id.qib2, "method 'onClick'");
        target.setOnClickListener(new b_2()  {
            @Override
            public void a(View clicked) {
                fragment.onClick(clicked);
            }

        });
    }
}
