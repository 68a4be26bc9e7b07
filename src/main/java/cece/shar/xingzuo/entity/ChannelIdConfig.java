/*
 * Translates the channel name held in a string resource into a fixed integer id, using a static
 * table that is built once when the class loads.
 */
package cece.shar.xingzuo.entity;

import cece.shar.xingzuo.App;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import gxsw.hkaj.comg.R;

import java.util.HashMap;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String,Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei",8),
            TuplesKt.to("vivo",9),
            TuplesKt.to("xiaomi",11),
            TuplesKt.to("oppo",12),
            TuplesKt.to("tecent",13),
            TuplesKt.to("wandoujia",14),
            TuplesKt.to("three",15),
            TuplesKt.to("baidu",16),
            TuplesKt.to("meizu",17)
    );

    private ChannelIdConfig(){}

    public static final Integer getValue(){
        // Reads the resource on every call, and a name that is not a key in the table yields null
        // rather than an exception.
        return values.get(App.getContext().getString(R.string.channel));
    }

}
