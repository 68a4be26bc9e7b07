/*
 * Demonstrates a media picker in which the four buttons each record a pending action and a tap on
 * the image records an image URL, but neither acts at once. Each handler then calls the inherited
 * requestPendingAction, and the recorded state is consumed later by dispatchPendingAction, which
 * onLazyLoad posts to the top bar's queue. The launcher is registered in onAttach, and
 * onPickResult turns its result into the top bar title, while the top-bar button goes straight to
 * launchImagePicker.
 */
package cece.shar.xingzuo.fragment;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cece.shar.xingzuo.App;
import cece.shar.xingzuo.ad.AdFragment;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.x;
import com.quexin.pickmedialib.y;

import gxsw.hkaj.comg.R;

public class DemoFragment extends AdFragment {
    /**
     * Each action code is stored in pendingAction and passed to j when launching, and onPickResult
     * switches on b() using the same four values.
     */
    private static final int ACTION_PICKER_1 = 1;//普通选择器
    private static final int ACTION_PICKER_2 = 2;//图片选择器
    private static final int ACTION_PICKER_3 = 3;//视频选择器
    private static final int ACTION_PICKER_4 = 4;//音频选择器
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.btn_picker1)
    Button btnPicker1;
    @BindView(R.id.btn_picker2)
    Button btnPicker2;
    @BindView(R.id.btn_picker3)
    Button btnPicker3;
    @BindView(R.id.btn_picker4)
    Button btnPicker4;
    @BindView(R.id.img)
    ImageView img;
    private ActivityResultLauncher<x> pickerLauncher;

    /**
     * -1 means no picker action is waiting, and dispatchPendingAction resets it to -1 after each
     * run.
     */
    private int pendingAction = -1;
    /**
     * Set by an image tap and cleared once the preview is opened; it is checked only when no
     * picker action is waiting.
     */
    private String pendingImageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demo;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("媒体选择Demo");
        topBar.addRightTextButton("选择", R.id.top_bar_right_image).setOnClickListener(this::onMoreClick);
        btnPicker1.setOnClickListener(this::onPicker1Click);
        btnPicker2.setOnClickListener(this::onPicker2Click);
        btnPicker3.setOnClickListener(this::onPicker3Click);
        btnPicker4.setOnClickListener(this::onPicker4Click);
        Glide.with(context).load("https://t12.baidu.com/it/u=1849309218,234098128&fm=30&app=106&f=JPEG?w=640&h=1419&s=A4C0F8176CB34394F68CE1CE0300F033")
                .into(img);
        img.setOnClickListener(this::onImageClick);
    }

    private void onPicker1Click(View view) {
        pendingAction = ACTION_PICKER_1;
        requestPendingAction();
    }

    private void onPicker2Click(View view) {
        pendingAction = ACTION_PICKER_2;
        requestPendingAction();
    }

    private void onPicker3Click(View view) {
        pendingAction = ACTION_PICKER_3;
        requestPendingAction();
    }

    private void onPicker4Click(View view) {
        pendingAction = ACTION_PICKER_4;
        requestPendingAction();
    }

    private void onImageClick(View view) {
        pendingImageUrl = "https://t12.baidu.com/it/u=1849309218,234098128&fm=30&app=106&f=JPEG?w=640&h=1419&s=A4C0F8176CB34394F68CE1CE0300F033";
        requestPendingAction();
    }

    private void onMoreClick(View view) {
        // launchImagePicker is passed as a callback to g.g, together with the CAMERA and
        // MANAGE_EXTERNAL_STORAGE permissions and the storage permission message.
        cc.shinichi.library.permission.g.g(getChildFragmentManager(), activity, App.getContext().getString(R.string.permission_storage),
                () -> launchImagePicker(), Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void launchImagePicker() {
        x parameter = new x();
        parameter.i();
        // Builds the same parameter as case ACTION_PICKER_1 in dispatchPendingAction, but launches
        // it immediately.
        parameter.j(ACTION_PICKER_1);
        pickerLauncher.launch(parameter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // AndroidX requires registerForActivityResult before the fragment is created, and
        // registering in onAttach meets that ordering.
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), this::onPickResult);
    }
    @Override
    protected void onLazyLoad() {
        // Posting defers the dispatch to a later turn of the main thread's message queue.
        topBar.post(this::dispatchPendingAction);
    }


    private void onPickResult(y result) {
        // Nothing happens unless d() is true. Case 1 sets the title from c() of the first element,
        // so the list must be non-empty there. The other cases show a count; for example, b() of 3
        // with two elements gives 选择了2个视频. An unknown b() returns without changing the title.
        if (result.d()) {
            String title = "";
            switch (result.b()) {
                case ACTION_PICKER_1:
                    title = result.c().get(0).c();
                    break;
                case ACTION_PICKER_2:
                    title = "选择了" + result.c().size() + "张图片";
                    break;
                case ACTION_PICKER_3:
                    title = "选择了" + result.c().size() + "个视频";
                    break;
                case ACTION_PICKER_4:
                    title = "选择了" + result.c().size() + "个音频";
                    break;
                default:
                    return;
            }
            setTopBarTitle(topBar, title);
        }
    }

    private void dispatchPendingAction() {
        // With no picker action waiting, a waiting URL is shown via ImagePreview and then cleared.
        // If both were recorded, the picker wins and the URL waits for a later dispatch that has
        // no action.
        if (pendingAction == -1) {
            if (pendingImageUrl != null) {
                ImagePreview.m()
                        .K(activity)
                        .L(pendingImageUrl)
                        .M(true)
                        .N(true)
                        .O();
                pendingImageUrl = null;
            }
            return;
        }

        x parameter;
        // Cases 2 to 4 differ only in the first call (i, k or a), and all of them add h(1) and
        // g(9), which case 1 leaves out. A value outside 1 to 4 launches nothing but is still
        // reset below.
        switch (pendingAction) {
            case ACTION_PICKER_1:
                parameter = new x();
                parameter.i();
                parameter.j(ACTION_PICKER_1);
                pickerLauncher.launch(parameter);
                break;
            case ACTION_PICKER_2:
                parameter = new x();
                parameter.i();
                parameter.h(1);
                parameter.g(9);
                parameter.j(ACTION_PICKER_2);
                pickerLauncher.launch(parameter);
                break;
            case ACTION_PICKER_3:
                parameter = new x();
                parameter.k();
                parameter.h(1);
                parameter.g(9);
                parameter.j(ACTION_PICKER_3);
                pickerLauncher.launch(parameter);
                break;
            case ACTION_PICKER_4:
                parameter = new x();
                parameter.a();
                parameter.h(1);
                parameter.g(9);
                parameter.j(ACTION_PICKER_4);
                pickerLauncher.launch(parameter);
                break;
        }

        pendingAction = -1;
    }
}
