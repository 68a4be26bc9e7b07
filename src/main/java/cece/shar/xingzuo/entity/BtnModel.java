/*
 * Pairs an icon resource with a name and a second text line; getData() builds a new list of twelve
 * signs each time it is called, so a caller may change its copy freely.
 */
package cece.shar.xingzuo.entity;

import gxsw.hkaj.comg.R;

import java.util.ArrayList;
import java.util.List;

public class BtnModel {
    /**
     * A drawable resource id, not an image.
     */
    public int img;
    public String title;
    /**
     * In getData() this holds the month.day range of the sign.
     */
    public String title2;

    public BtnModel(int img, String title, String title2) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
    }

    /**
     * The 12 signs in order from 白羊座: icon, name and date range.
     */
    public static List<BtnModel> getData() {
        // The order matters: DataRepository.getDataList() and the home list rely on index i being
        // the same sign.
        List<BtnModel> list = new ArrayList<>();
        list.add(new BtnModel(R.mipmap.ic_sign_1, "白羊座", "3.21-4.19"));
        list.add(new BtnModel(R.mipmap.ic_sign_2, "金牛座", "4.20-5.20"));
        list.add(new BtnModel(R.mipmap.ic_sign_3, "双子座", "5.21-6.21"));
        list.add(new BtnModel(R.mipmap.ic_sign_4, "巨蟹座", "6.22-7.22"));
        list.add(new BtnModel(R.mipmap.ic_sign_5, "狮子座", "7.23-8.22"));
        list.add(new BtnModel(R.mipmap.ic_sign_6, "处女座", "8.23-9.22"));
        list.add(new BtnModel(R.mipmap.ic_sign_7, "天秤座", "9.23-10.23"));
        list.add(new BtnModel(R.mipmap.ic_sign_8, "天蝎座", "10.24-11.22"));
        list.add(new BtnModel(R.mipmap.ic_sign_9, "射手座", "11.23-12.21"));
        // This range runs past the year's end, from December into January; it is display text
        // only.
        list.add(new BtnModel(R.mipmap.ic_sign_10, "摩羯座", "12.22-1.19"));
        list.add(new BtnModel(R.mipmap.ic_sign_11, "水瓶座", "1.20-2.18"));
        list.add(new BtnModel(R.mipmap.ic_sign_12, "双鱼座", "2.19-3.20"));
        return list;
    }
}
