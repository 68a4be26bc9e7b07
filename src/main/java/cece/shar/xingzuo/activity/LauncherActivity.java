/*
 * Runs the launch flow. initData sends one of two config requests, and each success handler writes
 * the shared static flags in AdConfig (adClosed, adMode, showSplash) and AdActivity.adDelayMillis,
 * then calls proceedToSplash. proceedToSplash waits 500 ms and calls initAdSdk. initAdSdk goes
 * straight to MainActivity when ads are closed; otherwise it starts analytics and the ad SDK and,
 * on success, loads a splash ad into mSplashContainer if showSplash is set. The ads-closed case,
 * an SDK init failure, a splash load or render failure and a dismissed ad each lead to
 * navigateToMain, which opens MainActivity and finishes this screen.
 */
package cece.shar.xingzuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import c.a.a.g.a;

import cece.shar.xingzuo.MainActivity;
import cece.shar.xingzuo.ad.AdActivity;
import cece.shar.xingzuo.ad.AdConfig;
import cece.shar.xingzuo.ad.AdSdkHelper;
import cece.shar.xingzuo.ad.AdSizeUtil;
import cece.shar.xingzuo.base.BaseActivity;
import cece.shar.xingzuo.entity.AdConfigModel;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.h;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import f.f.i.o;
import f.f.i.q;

import gxsw.hkaj.comg.R;

import java.util.Map;

/**
 * 启动/开屏页
 * 负责初始化广告配置与 SDK，并在合适的时机跳转至主界面。
 */
public class LauncherActivity extends BaseActivity {
    // 开屏广告容器
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    // 重试计数器
    private int retryCount = 1;

    /**
     * 跳转到主界面并清理资源
     */
    private void navigateToMain() {
        Intent toMain = new Intent(LauncherActivity.this, MainActivity.class);
        startActivity(toMain);
        // The splash ad view is detached from the container before this activity finishes.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * 加载广告渠道配置
     */
    private void loadAdConfig() {
        // The request carries the channel-specific key from AdConfig. Errors retry through the
        // shared retryCount, so at most three attempts are made before the flow moves on.
        o request = o.n("api/queryConfigByKey");
        request.d("key", AdConfig.getConfigKey());
        ((q) request).b(AdConfigModel.class).g(h.c(this)).a(new a<AdConfigModel>() {
            @Override
            public void a() {
            }

            @Override
            public void f(AdConfigModel model) {
                Log.i("广告TAG", "http--" + model.toString());
                // Only a 200 response with a non-null obj map updates adMode, adDelayMillis and
                // showSplash. Otherwise adClosed is set straight from closeAd: 1 closes ads and
                // any other value sets it to false.
                if (model.getCode() == 200) {
                    Map<String, String> obj = model.getObj();
                    if (null != obj) {
                        // Closes ads when status is "0" and the map entry keyed by this build's
                        // channel string equals "1.1", ignoring case. A missing entry fails the
                        // comparison.
                        if ("0".equals(obj.get("status")) && "1.1".equalsIgnoreCase(obj.get(LauncherActivity.this.getString(R.string.channel)))) {
                            AdConfig.adClosed = true;
                        }

                        // In this branch adClosed can only be set to true, never back to false, so
                        // an earlier true value survives.
                        if (model.getCloseAd() == 1) {
                            AdConfig.adClosed = true;
                        }

                        // adMode starts from the vacation field and is overridden only when the
                        // map's adMode is exactly "1" to "5". For example, "7" or null keeps the
                        // vacation value.
                        AdConfig.adMode = model.getVacation();
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }

                        // adDelay is read as whole minutes, so "5" gives 5 * 60 * 1000 = 300000
                        // ms. A non-numeric value is logged and the previous adDelayMillis stays.
                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                AdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        // && binds tighter than ||, so the splash is shown when zol is empty and
                        // adMode is not 3, or whenever canSkipSplash() is false. For example, zol
                        // "x" with canSkipSplash() true gives showSplash false.
                        if (TextUtils.isEmpty(obj.get("zol")) && AdConfig.adMode != 3 || !AdConfig.canSkipSplash()) {
                            AdConfig.showSplash = true;
                        } else {
                            AdConfig.showSplash = false;
                        }
                    } else if (model.getCloseAd() == 1) {
                        AdConfig.adClosed = true;
                    } else {
                        AdConfig.adClosed = false;
                    }
                } else if (model.getCloseAd() == 1) {
                    AdConfig.adClosed = true;
                } else {
                    AdConfig.adClosed = false;
                }

                // Reached on every success response, whichever branch ran above.
                LauncherActivity.this.proceedToSplash();
            }

            @Override
            public void onError(Throwable e) {
                // retryCount starts at 1. The first two errors bump it to 2 and 3 and retry; the
                // third error finds it above 2 and moves on with whatever AdConfig already holds.
                if (LauncherActivity.this.retryCount > 2) {
                    LauncherActivity.this.proceedToSplash();
                } else {
                    LauncherActivity.this.retryCount++;
                    LauncherActivity.this.loadAdConfig();
                }

            }
        });
    }

    /**
     * 友盟初始化
     */
    private void initAnalytics() {
        // Analytics is set up only from initAdSdk's open-ads branch, so it is skipped entirely
        // when ads are closed; the channel string resource is reported as the channel.
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), 1, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始化广告 SDK
     */
    private void initAdSdk() {
        // When ads are closed, by config or by the empty-code-id check in proceedToSplash, this
        // goes directly to the main screen.
        if (!AdConfig.adClosed) {
            initAnalytics();
            Log.i("广告TAG", "开始初始化");
            AdSdkHelper.initAds(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    // Records the init failure in the shared flag before leaving the screen.
                    AdConfig.adClosed = true;
                    // runOnUiThread runs the navigation on the main thread, whichever thread
                    // delivers the SDK callback.
                    LauncherActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LauncherActivity.this.navigateToMain();
                        }
                    });
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    // With showSplash false the SDK is still initialised but no splash is
                    // requested. loadSplashAd is called directly on the callback's thread.
                    if (AdConfig.showSplash) {
                        LauncherActivity.this.loadSplashAd();
                    } else {
                        LauncherActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LauncherActivity.this.navigateToMain();
                            }
                        });
                    }

                }
            });
        } else {
            navigateToMain();
        }
    }

    /**
     * 加载穿山甲开屏广告
     */
    private void loadSplashAd() {
        if (!AdSdkHelper.isReady()) {
            return;
        }

        // The image size is given in pixels and the express view size in dp. Both cover the full
        // screen, with the height converted from pixels through pxToDp.
        int width = AdSizeUtil.getScreenWidth(this);
        int height = AdSizeUtil.getScreenHeight(this);
        float expressViewWidth = AdSizeUtil.getScreenWidthDp(this);
        float expressViewHeight = AdSizeUtil.pxToDp(this, height);
        AdSlot adSlot = (new AdSlot.Builder()).setCodeId(AdConfig.getSplashCodeId()).setExpressViewAcceptedSize(expressViewWidth, expressViewHeight).setImageAcceptedSize(width, height).setAdLoadType(TTAdLoadType.LOAD).build();
        // The trailing 5000 is the load timeout in milliseconds. The ad is shown only from
        // onSplashRenderSuccess, not on load success.
        AdSdkHelper.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // The ad fills the now visible container, and closing it moves on to MainActivity.
                if (ad != null) {
                    LauncherActivity.this.mSplashContainer.setVisibility(View.VISIBLE);
                    ad.showSplashView(LauncherActivity.this.mSplashContainer);
                    ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd ad) {
                            Log.d("广告TAG", "onAdShow");
                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd ad) {
                            Log.d("广告TAG", "onAdClicked");
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                            LauncherActivity.this.navigateToMain();
                        }
                    });
                }

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d("广告TAG", "onSplashLoadFail--" + csjAdError.getCode() + "--" + csjAdError.getMsg());
                // Load and render failures both go straight to the main screen without showing
                // anything.
                LauncherActivity.this.navigateToMain();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                Log.d("广告TAG", "csjAdError-:" + csjAdError.getCode() + "---" + csjAdError.getMsg());
                LauncherActivity.this.navigateToMain();
            }

            // Left empty because showing waits for the render callback.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }
        }, 5000);
    }

    /**
     * 拉取应用配置（备用入口）
     */
    private void fetchAppConfig() {
        // Uses a fixed key instead of AdConfig.getConfigKey(). Unlike loadAdConfig, it also stores
        // the app name and per-vendor config strings and has no status/channel check; the
        // remaining handling matches loadAdConfig.
        o request = o.n("api/queryConfigByKey");
        request.d("key", "gxsw.hkaj.comg");
        ((q) request).b(AdConfigModel.class).g(h.c(this)).a(new a<AdConfigModel>() {
            @Override
            public void a() {
            }

            @Override
            public void f(AdConfigModel model) {
                if (model.getCode() == 200) {
                    Map<String, String> obj = model.getObj();
                    if (obj != null) {
                        // Each setter receives the raw map value, which is null when the key is
                        // absent.
                        AdConfig.setAppName(obj.get("appName"));
                        AdConfig.setHuaweiConfig(obj.get("huawei"));
                        AdConfig.setVivoConfig(obj.get("vivo"));
                        AdConfig.setXiaomiConfig(obj.get("xiaomi"));
                        AdConfig.setOppoConfig(obj.get("oppo"));
                        AdConfig.setThreeConfig(obj.get("three"));
                        if (model.getCloseAd() == 1) {
                            AdConfig.adClosed = true;
                        }

                        AdConfig.adMode = model.getVacation();
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }

                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                AdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        if (TextUtils.isEmpty(obj.get("zol")) && AdConfig.adMode != 3 || !AdConfig.canSkipSplash()) {
                            AdConfig.showSplash = true;
                        } else {
                            AdConfig.showSplash = false;
                        }
                    } else if (model.getCloseAd() == 1) {
                        AdConfig.adClosed = true;
                    } else {
                        AdConfig.adClosed = false;
                    }
                } else if (model.getCloseAd() == 1) {
                    AdConfig.adClosed = true;
                } else {
                    AdConfig.adClosed = false;
                }

                LauncherActivity.this.proceedToSplash();
            }

            @Override
            public void onError(Throwable e) {
                // Shares retryCount with loadAdConfig and retries itself in the same way.
                if (LauncherActivity.this.retryCount > 2) {
                    LauncherActivity.this.proceedToSplash();
                } else {
                    LauncherActivity.this.retryCount++;
                    LauncherActivity.this.fetchAppConfig();
                }

            }
        });
    }

    /**
     * 最后阶段：检查流程并启动广告 SDK
     */
    private void proceedToSplash() {
        Log.i("广告TAG", "showMain--" + AdConfig.adClosed);
        // Without a splash code id no ad can be requested, so ads are treated as closed.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adClosed = true;
        }
        // initAdSdk runs 500 ms later. A Handler built with no arguments posts to the calling
        // thread's looper.
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this screen finishes at
        // once and none of the config or ad flow runs.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            this.finish();
        } else {
            // Resets the static ad timing fields in AdActivity so the first ad screen after launch
            // is treated as a first show.
            AdActivity.lastAdShowTime = 0L;
            AdActivity.lastAdLoadTime = 0L;
            AdActivity.isFirstShow = true;
            // The channel-key path needs a config key other than "1" and a non-empty splash code
            // id; otherwise the fixed-key request is used.
            if (!"1".equals(AdConfig.getConfigKey()) && !TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
                Log.i("广告TAG", "开始InitAdConfig");
                this.loadAdConfig();
            } else {
                this.fetchAppConfig();
            }

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation for every finish, including the one in
        // navigateToMain.
        this.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both window settings come before super.onCreate because requestWindowFeature must run
        // before any content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume so analytics can time the page session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
