/*
 * Binds SearchFragment's feed container and search button by id from the inflated view, and fails
 * at once if either is missing or of another type. No click handlers are wired here, since the
 * fragment sets its own, and unbind does nothing.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import gxsw.hkaj.comg.R;

public class SearchFragment_ViewBinding implements Unbinder {
    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.qibSearch = Utils.findRequiredViewAsType(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
    }

    public void unbind() {
    }
}
