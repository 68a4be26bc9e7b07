/*
 * Keeps the running Application in a static field for code that has no context of its own, then
 * starts the utility library and copies two string resources into static fields.
 */
package cece.shar.xingzuo;

import android.app.Application;
import android.content.Context;

import cece.shar.xingzuo.ad.AdConfig;

import com.blankj.utilcode.util.Utils;

import f.f.i.o;

import gxsw.hkaj.comg.R;

public class App extends Application {
    private static App context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: DataRepository and AdConfig reach resources through getContext(), which
        // returns null until this line runs.
        context = this;
        Utils.init(this);
        // 配置服务器地址与友盟 key 均来自设置（res/values/config.xml）
        o.baseUrl = getString(R.string.server_url);
        AdConfig.umengAppKey = getString(R.string.umeng_app_key);
    }
}
