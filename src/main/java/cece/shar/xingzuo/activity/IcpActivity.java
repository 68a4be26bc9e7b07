/*
 * Shows a top bar titled 备案信息, whose back button finishes the screen, above the text of the string
 * resource icp.
 */
package cece.shar.xingzuo.activity;

import android.widget.TextView;

import cece.shar.xingzuo.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import gxsw.hkaj.comg.R;

/**
 * ICP 备案信息
 */
public class IcpActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("备案信息");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_icp)).setText(getString(R.string.icp));
    }
}
