/*
 * Connects fragments to AdActivity.showInterstitial: showAd() runs onFirstVisible() and
 * requestPendingAction() runs onLazyLoad() once the gate lets them through, and subclasses
 * override those two hooks. loadFeedAd() fills a container with a single native express ad.
 */
package cece.shar.xingzuo.ad;

import android.widget.FrameLayout;

import cece.shar.xingzuo.base.BaseFragment;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import gxsw.hkaj.comg.R;

import java.util.List;

/**
 * 带广告的 Fragment 基类：点击先记下待办动作，插屏闸门之后由 onFirstVisible()/onLazyLoad() 执行。
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        // activity is set in onAttach, so this must be called while the fragment is attached.
        AdActivity.showInterstitial(activity, this::onFirstVisible);
    }

    protected void requestPendingAction() {
        AdActivity.showInterstitial(activity, this::onLazyLoad);
    }

    protected void onFirstVisible() {
    }

    protected void onLazyLoad() {
    }

    /**
     * Asks for one feed ad and shows it in the container; with none filled the container stays
     * empty. Choosing a dislike reason removes the ad.
     */
    protected void loadFeedAd(FrameLayout container) {
        // With ads switched off or the SDK not ready, the container is left as it is.
        if (AdConfig.adClosed || !AdSdkHelper.isReady()) {
            return;
        }
        AdSdkHelper.getAdManager().createAdNative(activity).loadNativeExpressAd(AdActivity.adSlot(activity, R.string.feed_code_id), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load clears the container, so an ad from an earlier load does not stay.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A result that arrives after the fragment has left its activity is dropped, along
                // with an empty result.
                if (ads == null || ads.isEmpty() || !isAdded()) {
                    return;
                }
                // Only the first ad is used, even when more are returned.
                TTNativeExpressAd ad = ads.get(0);
                DislikeDialog dislikeDialog = new DislikeDialog(activity, ad.getDislikeInfo());
                dislikeDialog.setListener(word -> container.removeAllViews());
                ad.setDislikeDialog(dislikeDialog);
                // Clearing first keeps at most one ad view in the container across repeated loads.
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
                ad.render();
            }
        });
    }
}
