/*
 * Shows only each DataModel's image in item_image2 rows, loaded through Glide.
 */
package cece.shar.xingzuo.adapter;

import android.widget.ImageView;

import cece.shar.xingzuo.entity.DataModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import gxsw.hkaj.comg.R;

public class ImageAdapter2 extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ImageAdapter2() {
        super(R.layout.item_image2);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // findView looks up the iv image view, and ic_empty stays visible until the image has
        // loaded.
        Glide.with(getContext()).load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.findView(R.id.iv));
    }
}
