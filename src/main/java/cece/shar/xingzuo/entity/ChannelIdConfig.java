package cece.shar.xingzuo.entity;

import cece.shar.xingzuo.App;

import d.q;
import d.w.b0;

import gxsw.hkaj.comg.R;

import java.util.HashMap;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    /**
     * Maps the build's channel name string to its numeric channel id; lookup is by exact,
     * case-sensitive key.
     */
    private static final HashMap<String,Integer> values = b0.e(
            q.a("huawei",8),
            q.a("vivo",9),
            q.a("xiaomi",11),
            q.a("oppo",12),
            q.a("tecent",13),
            q.a("wandoujia",14),
            q.a("three",15),
            q.a("baidu",16),
            q.a("meizu",17)
    );

    private ChannelIdConfig(){}

    public static final Integer getValue(){
        // Returns null when the channel resource string is not one of the keys above, so callers
        // must handle a missing id.
        return values.get(App.getContext().getString(R.string.channel));
    }

}
