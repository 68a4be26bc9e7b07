/*
 * Wraps the ad SDK's setup and the user's personalised-ads choice. Callers go through initAds,
 * which initialises the SDK once per process with a config built from the stored preference, then
 * starts it and reports the outcome to the caller's callback. The preference lives in private
 * SharedPreferences and defaults to on. setAdOpen saves the new choice and also pushes it to the
 * running SDK.
 */
package cece.shar.xingzuo.ad;

import android.content.Context;
import android.content.SharedPreferences;

import cece.shar.xingzuo.App;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkHelper {
    private static final String SHARED_PREFS_NAME = "ADNotice";
    private static final String KEY_IS_OPEN = "isOpen";

    /**
     * Set only after TTAdSdk.init has run, so the SDK is initialised at most once even if initAds
     * is called repeatedly.
     */
    private static boolean initialized = false;

    /**
     * The personalised-ads flag is read when the config is built, so a later change reaches the
     * SDK only through setAdOpen.
     */
    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .directDownloadNetworkType()
                .data(buildPersonalAdsData(isAdOpen()))
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .build();
    }

    private static void initSdk(final TTAdSdk.Callback callback) {
        if (!initialized) {
            TTAdSdk.init(App.getContext(), buildConfig());
            initialized = true;
        }
        startSdk(callback);
    }

    /**
     * Skips TTAdSdk.start when the SDK already reports ready and calls success at once; otherwise
     * it forwards start's success or failure to the caller's callback, if one was given.
     */
    private static void startSdk(final TTAdSdk.Callback callback) {
        if (AdSdkHelper.isReady()) {
            if (callback != null) {
                callback.success();
            }
            return;
        }
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                if (callback != null) {
                    callback.success();
                }
            }

            @Override
            public void fail(int code, String msg) {
                if (callback != null) {
                    callback.fail(code, msg);
                }
            }
        });
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * For isOpen true this yields [{"name":"personal_ads_type","value":"1"}], and "0" for false;
     * if JSON building throws, it returns an empty string.
     */
    private static String buildPersonalAdsData(boolean isOpen) {
        try {
            JSONArray array = new JSONArray();
            JSONObject dataItem = new JSONObject();
            dataItem.put("name", "personal_ads_type");
            dataItem.put("value", isOpen ? "1" : "0");
            array.put(dataItem);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * With no stored value this returns true, so personalised ads are on until the user turns them
     * off.
     */
    public static boolean isAdOpen() {
        SharedPreferences preferences = App.getContext().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_IS_OPEN, true);
    }

    public static void initAds(TTAdSdk.Callback callback) {
        initSdk(callback);
    }

    /**
     * Both conditions are required: the SDK's own ready state counts only after init has run here.
     */
    public static boolean isReady() {
        return initialized && TTAdSdk.isSdkReady();
    }

    public static void setAdOpen(boolean isOpen) {
        SharedPreferences preferences = App.getContext().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putBoolean(KEY_IS_OPEN, isOpen)
                .apply();

        // apply writes the preference asynchronously, but the SDK is updated right away with the
        // same value.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(buildPersonalAdsData(isOpen))
                .build());
    }
}
