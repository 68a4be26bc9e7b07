/*
 * The constructor looks up two views in source and assigns them to target's fields rv and flFeed;
 * a missing id or wrong type throws an error naming the field by its description string. unbind()
 * leaves the fields set.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gxsw.hkaj.comg.R;

/**
 * Binds the video grid and the ad container for Tab4Fragment.
 */
public class Tab4Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

    public void unbind() {
    }
}
