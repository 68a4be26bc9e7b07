/*
 * Stand-in for the Pangle ad SDK (an ad service, not rebuilt here): it starts, and fills no ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        ready = config != null;
        if (ready) {
            callback.success();
        } else {
            callback.fail(4000, "init was not called");
        }
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config != null) {
            config = new TTAdConfig(config.getAppId(), adConfig.getData());
        }
    }

    /** The configuration the SDK runs with (null before init). */
    public static TTAdConfig getConfig() {
        return config;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
