/*
 * A flat record with public fields, stored through LitePal and marked Serializable, that also
 * tells a multi-type list adapter which layout to use.
 */
package cece.shar.xingzuo.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable, MultiItemEntity {
    public long id;
    public String title;
    public String img;
    public String content;
    public int pos;
    public String rating;
    public String des;
    public String actors;
    public String locationName;
    public String movieContentType;
    public String directors;
    public String movieType;

    @Override
    public int getItemType() {
        // The view type is the pos field itself, so pos selects the item's layout in the adapter.
        return this.pos;
    }
}
