/*
 * Supplies BtnModel titles to a ListView-style widget as item_pop rows. The constructor copies the
 * given entries into an internal list, and the adapter is read from that copy alone.
 */
package cece.shar.xingzuo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cece.shar.xingzuo.entity.BtnModel;

import gxsw.hkaj.comg.R;

import java.util.ArrayList;
import java.util.List;

public class BtnPopAdapter extends BaseAdapter {
    /**
     * The caller's list is copied, so later changes to it do not reach this adapter unless a new
     * adapter is created.
     */
    private final ArrayList<BtnModel> items = new ArrayList<>();
    private final Context context;

    public BtnPopAdapter(Context context, List<BtnModel> items) {
        this.context = context;
        this.items.clear();
        // A null list passed to the constructor throws here.
        this.items.addAll(items);
    }

    @Override
    public BtnModel getItem(int i) {
        // An out-of-range index throws IndexOutOfBoundsException.
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // An existing row is reused when the list provides one, and only its text is replaced.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pop, viewGroup, false);
        }
        TextView tvItem = view.findViewById(R.id.tv_item);
        BtnModel item = getItem(i);
        tvItem.setText(item.title);
        return view;
    }
}
