/*
 * Feeds DataModel entries into a banner carousel. onCreateHolder inflates banner_image_title and
 * caches its views in ImageTitleHolder, and onBindView loads the item's image and sets its title
 * for each page.
 */
package cece.shar.xingzuo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cece.shar.xingzuo.entity.DataModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;

import gxsw.hkaj.comg.R;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<DataModel, ImageTitleAdapter.ImageTitleHolder> {

    public ImageTitleAdapter(List<DataModel> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(ImageTitleHolder holder, DataModel data, int position, int size) {
        // Bypasses both Glide's memory and disk caches, so every bind fetches item.img again
        // instead of reusing a cached copy.
        Glide.with(holder.itemView)
                .load(data.img)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.image);
        holder.title.setText(data.title);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page is inflated with parent but not attached, leaving the banner to add it.
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    /**
     * Finds the image, title and des views once per page, so binding does not repeat the lookups.
     */
    class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView des;

        public ImageTitleHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.img);
            title = view.findViewById(R.id.title);
            des = view.findViewById(R.id.des);
        }
    }
}
