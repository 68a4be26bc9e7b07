/*
 * Binds the demo fragment's top bar, four buttons and image view by id from its inflated layout,
 * assigning the package-visible fields directly.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import gxsw.hkaj.comg.R;

public class DemoFragment_ViewBinding implements Unbinder {
    @UiThread
    public DemoFragment_ViewBinding(DemoFragment fragment, View view) {
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name only feeds that error message.
        fragment.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        fragment.btnPicker1 = Utils.findRequiredViewAsType(view, R.id.btn_picker1, "field 'btnPicker1'", Button.class);
        fragment.btnPicker2 = Utils.findRequiredViewAsType(view, R.id.btn_picker2, "field 'btnPicker2'", Button.class);
        fragment.btnPicker3 = Utils.findRequiredViewAsType(view, R.id.btn_picker3, "field 'btnPicker3'", Button.class);
        fragment.btnPicker4 = Utils.findRequiredViewAsType(view, R.id.btn_picker4, "field 'btnPicker4'", Button.class);
        fragment.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    }

    public void unbind() {
    }
}
