/*
 * Builds the "我的" screen, with links to the policy pages and IcpActivity, a feedback panel that
 * slides up and down, and a switch for personalized ads. All taps arrive in viewClick, which
 * branches on the view id. The ad icon is kept in step with AdSdkHelper.isAdOpen both when the
 * view is built and on each toggle.
 */
package cece.shar.xingzuo.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cece.shar.xingzuo.activity.IcpActivity;
import cece.shar.xingzuo.activity.PrivacyActivity;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.ad.AdSdkHelper;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import gxsw.hkaj.comg.R;

public class MineFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    //反馈意见所需的控件
    @BindView(R.id.et_des)
    EditText etDes;

    @BindView(R.id.cl_advice)
    ConstraintLayout clAdvice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的").setTextColor(Color.BLACK);
        // The icon shows the current ad flag when the view is built.
        qib_user_notice.setImageResource(AdSdkHelper.isAdOpen() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
    }

    /**
     * Each id listed here has a case in the switch, and an id added only to this annotation would
     * be ignored.
     */
    @OnClick({R.id.qib_private, R.id.qib_advice, R.id.qib_user, R.id.qib_submit, R.id.qib_close, R.id.tv_icp,R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_private:
                // PrivacyActivity.start gets 0 here and 1 for qib_user, and that argument is the
                // only difference.
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.qib_advice:
                showAdviceLayer(clAdvice);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.qib_submit:
                // Text is trimmed before the check, so input such as three spaces counts as empty
                // and gets the prompt, and the return keeps the confirmation dialog from showing.
                if (etDes.getText().toString().trim().isEmpty()) {
                    new QMUIDialog.MessageDialogBuilder(activity)
                            .setMessage("请多写几个字呐~")
                            .addAction("确定", (dialog, which) -> dialog.dismiss())
                            .show();
                    return;
                }

                new QMUIDialog.MessageDialogBuilder(activity)
                        .setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！")
                        .addAction("确定", (dialog1, which) -> onFeedbackConfirmed(dialog1, which))
                        .show();
                break;
            case R.id.qib_close:
                // Clearing before hiding means a reopened panel starts empty.
                etDes.setText("");
                hideAdviceLayer(clAdvice);
                break;
            case R.id.tv_icp:
                Intent i = new Intent(context, IcpActivity.class);
                startActivity(i);
                break;
            case R.id.qib_user_notice:
                // Flips the flag and the icon together, choosing the icon and the toast from the
                // value before the flip.
                if (AdSdkHelper.isAdOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkHelper.setAdOpen(false);
                    Toast.makeText(activity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkHelper.setAdOpen(true);
                    Toast.makeText(activity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //提交反馈后隐藏反馈层并清空输入
    private void onFeedbackConfirmed(QMUIDialog dialog, int which) {
        hideAdviceLayer(clAdvice);
        etDes.setText("");
        dialog.dismiss();
    }

    //反馈意见加载动画
    private void showAdviceLayer(final View v) {
        // Slides in over 500 ms from the bottom, and VISIBLE is set only when the animation ends.
        QMUIViewHelper.slideIn(v, 500, new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }
        }, true, QMUIDirection.BOTTOM_TO_TOP);
    }

    //加载反馈意见的隐藏动画
    private void hideAdviceLayer(final View v) {
        // Slides out over 200 ms toward the bottom, and its listener changes nothing, so
        // visibility is left to slideOut.
        QMUIViewHelper.slideOut(v, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }
}
