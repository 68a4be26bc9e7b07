/*
 * Fills item_btn rows from BtnModel entries, each with an image, a title and a second line of
 * text.
 */
package cece.shar.xingzuo.adapter;

import cece.shar.xingzuo.entity.BtnModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import gxsw.hkaj.comg.R;

import java.util.List;

public class BtnAdapter extends BaseQuickAdapter<BtnModel, BaseViewHolder> {
    public BtnAdapter(List<BtnModel> data) {
        super(R.layout.item_btn, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BtnModel item) {
        // item.img is used directly as a drawable resource id, and title2 fills the des view.
        holder.setImageResource(R.id.img, item.img);
        holder.setText(R.id.title, item.title);
        holder.setText(R.id.des, item.title2);
    }
}
