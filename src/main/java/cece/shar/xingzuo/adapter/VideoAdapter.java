/*
 * Lists VideoModel entries in item_video rows, each showing a Glide-loaded cover image and a
 * title.
 */
package cece.shar.xingzuo.adapter;

import android.widget.ImageView;

import cece.shar.xingzuo.entity.VideoModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import gxsw.hkaj.comg.R;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel item) {
        // A placeholder is shown until the image loads, and the image view is found through
        // findView.
        Glide.with(getContext()).load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.findView(R.id.img));

        holder.setText(R.id.title, item.title);
    }
}
