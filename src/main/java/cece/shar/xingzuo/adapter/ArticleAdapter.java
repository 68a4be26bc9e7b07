/*
 * Binds DataModel items to the item_article layout. Each row gets the item's image through Glide
 * plus its title and description.
 */
package cece.shar.xingzuo.adapter;

import android.widget.ImageView;

import cece.shar.xingzuo.entity.DataModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import gxsw.hkaj.comg.R;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // Glide loads into the recycled view, so it replaces any earlier request and shows
        // ic_empty in the meantime.
        Glide.with(getContext()).load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, item.title);
        holder.setText(R.id.des,item.des);
    }
}
