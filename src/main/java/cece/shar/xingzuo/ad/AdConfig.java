/*
 * Holds the switches as static fields and keeps each channel's configuration string in the private
 * preferences file "AdConfig" under a fixed key per channel. Every getter reads the entry whose
 * key is the string resource channel, splits it on commas and picks one field.
 */
package cece.shar.xingzuo.ad;

import android.content.Context;
import android.content.SharedPreferences;

import cece.shar.xingzuo.App;

import gxsw.hkaj.comg.R;

/**
 * 广告配置。开关与模式由启动页按服务器的回复设置；各渠道的配置（"configKey,appId,splashCodeId"）
 * 由应用配置写入并保存，本包的渠道（R.string.channel）读取自己的那一份。
 */
public class AdConfig {
    public static boolean adClosed = false;
    public static int adMode = 0;
    public static boolean showSplash = true;
    public static String umengAppKey = "";

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("AdConfig", Context.MODE_PRIVATE);
    }

    private static String channelPart(int index) {
        String config = prefs().getString(App.getContext().getString(R.string.channel), "");
        // Limit -1 keeps trailing empty fields, so "k,a," splits into three parts with an empty
        // third.
        String[] parts = config.split(",", -1);
        // Example: "k, a" gives "a" for index 1 and "" for index 2, which is past the end.
        return index < parts.length ? parts[index].trim() : "";
    }

    private static void store(String key, String value) {
        // apply() writes to disk in the background; reads in this process see the new value at
        // once.
        prefs().edit().putString(key, value).apply();
    }

    /**
     * "1" while this channel has no stored configuration.
     */
    public static String getConfigKey() {
        String key = channelPart(0);
        // With nothing stored the entry is "", whose first part is "", so "1" is returned.
        return key.isEmpty() ? "1" : key;
    }

    public static String getAppId() {
        return channelPart(1);
    }

    public static String getSplashCodeId() {
        return channelPart(2);
    }

    public static boolean canSkipSplash() {
        return App.getContext().getResources().getBoolean(R.bool.can_skip_splash);
    }

    public static void setAppName(String appName) {
        store("appName", appName);
    }

    /**
     * Each setter writes under its own key; a getter sees a stored value only when
     * R.string.channel equals that key.
     */
    public static void setHuaweiConfig(String config) {
        store("huawei", config);
    }

    public static void setVivoConfig(String config) {
        store("vivo", config);
    }

    public static void setXiaomiConfig(String config) {
        store("xiaomi", config);
    }

    public static void setOppoConfig(String config) {
        store("oppo", config);
    }

    public static void setThreeConfig(String config) {
        store("three", config);
    }
}
