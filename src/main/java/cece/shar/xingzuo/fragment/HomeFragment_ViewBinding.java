/*
 * Binds the home fragment's list and feed container by id and wires both image buttons to the same
 * onClick, which reads the view id to tell them apart.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gxsw.hkaj.comg.R;

public class HomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment fragment, View view) {
        fragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        View target = Utils.findRequiredView(view, R.id.qib1, "method 'onClick'");
        // DebouncingOnClickListener drops a tap that arrives before its re-enable runs, so a quick
        // double tap calls onClick once.
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });
        // Reuses target for the second button, and the required lookup throws if qib2 is absent.
        target = Utils.findRequiredView(view, R.id.qib2, "method 'onClick'");
        target.setOnClickListener(new DebouncingOnClickListener()  {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }

        });
    }

    public void unbind() {
    }
}
