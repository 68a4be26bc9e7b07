/*
 * Read-only holder of the reply: a status code, a map of string settings and two int flags;
 * toString() prints all four.
 */
package cece.shar.xingzuo.entity;

import java.util.Map;

/**
 * 配置服务器对 api/queryConfigByKey 的回复。
 */
public class AdConfigModel {
    private int code;
    private Map<String, String> obj;
    private int closeAd;
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }

    @Override
    public String toString() {
        return "AdConfigModel(code=" + code + ", obj=" + obj + ", closeAd=" + closeAd + ", vacation=" + vacation + ")";
    }
}
