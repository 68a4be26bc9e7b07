package cece.shar.xingzuo.ad;

import android.app.Activity;

import cece.shar.xingzuo.base.BaseActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import gxsw.hkaj.comg.R;

/**
 * 带插屏广告的页面基类：showAd() 先过插屏广告闸门，广告关闭或没有广告时再回调 onFirstLayout()。
 */
public abstract class AdActivity extends BaseActivity {
    /**
     * 0 means no ad has been shown yet, so the interval never holds back the first ad.
     */
    public static long lastAdShowTime = 0L;
    public static long lastAdLoadTime = 0L;
    public static boolean isFirstShow = true;
    // 两次插屏之间的最短间隔，由配置的 adDelay（分钟）换算
    public static int adDelayMillis = 0;

    /**
     * The gate: with ads closed, the SDK not ready, or within adDelayMillis of the last shown ad,
     * the action runs at once; otherwise an interstitial is asked for and the action runs when it
     * closes, or when none is filled.
     */
    static void showInterstitial(Activity activity, Runnable action) {
        long now = System.currentTimeMillis();
        // With adDelayMillis 0 the interval never holds an ad back. Example: with 60000 and the
        // last ad shown 30 s ago, the action runs at once.
        if (AdConfig.adClosed || !AdSdkHelper.isReady() || now - lastAdShowTime < adDelayMillis) {
            action.run();
            return;
        }
        // Only the load time is recorded here. The interval counts from lastAdShowTime, which is
        // set only when an ad actually shows.
        lastAdLoadTime = now;
        AdSdkHelper.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot(activity, R.string.interstitial_code_id), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                action.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        lastAdShowTime = System.currentTimeMillis();
                        isFirstShow = false;
                    }

                    @Override
                    public void onAdClose() {
                        action.run();
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    /** A slot for the ad code id stored under codeId, as wide as the screen. */
    static AdSlot adSlot(Activity activity, int codeId) {
        return new AdSlot.Builder()
                .setCodeId(activity.getString(codeId))
                .setExpressViewAcceptedSize(AdSizeUtil.getScreenWidthDp(activity), 0)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
    }

    public void showAd() {
        showInterstitial(this, this::onFirstLayout);
    }

    protected void onFirstLayout() {
    }

    /**
     * Back goes through showExitDialog, so a subclass that overrides it changes what back does.
     */
    public void showExitDialog() {
        finish();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}
