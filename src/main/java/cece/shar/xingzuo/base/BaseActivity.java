/*
 * Runs a fixed start-up order for activities: onCreate sets the layout from getLayoutId(), binds
 * the annotated views, then calls initViews() and initData(), so both hooks can use bound views.
 * Holds at most one loading dialog at a time.
 */
package cece.shar.xingzuo.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;
    private Unbinder unbinder;
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getLayoutId());
        // Binding needs the views inflated, so it comes after setContentView.
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();
    }

    public void showLoading(String message) {
        // Dismisses any earlier dialog first, so repeated calls never stack dialogs.
        hideLoading();
        loading = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, and unbinding releases the bound
        // views; unbinder is always set, since onCreate ran.
        hideLoading();
        unbinder.unbind();
        super.onDestroy();
    }
}
