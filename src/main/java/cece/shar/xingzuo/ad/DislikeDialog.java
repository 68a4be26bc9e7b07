/*
 * Builds a dislike dialog for an ad from the SDK's DislikeInfo. The constructor flattens the
 * nested filter words into one list, and FilterAdapter shows each entry in the SDK's
 * TTDislikeListView as a centred black text row. Tapping a row closes the dialog and passes the
 * chosen word to the listener registered through setListener.
 */
package cece.shar.xingzuo.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import gxsw.hkaj.comg.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {
    final DislikeInfo dislikeInfo;
    /**
     * Holds only leaf words, built once in the constructor, so the list cannot change while the
     * dialog is open.
     */
    final List<FilterWord> filterWords;
    private FilterSelectListener listener;

    public DislikeDialog(@NonNull Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
    }

    /**
     * Recurses into any word that has second-level options and keeps only the leaves, at any
     * depth. For example, [A, B with options [B1, B2]] becomes [A, B1, B2], and B itself is left
     * out. A null list gives an empty list.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> list) {
        List<FilterWord> filterWords = new ArrayList<>();
        if (list != null) {
            for (FilterWord item : list) {
                if (item.hasSecondOptions()) {
                    List<FilterWord> options = item.getOptions();
                    filterWords.addAll(flattenFilterWords(options));
                } else {
                    filterWords.add(item);
                }
            }
        }
        return filterWords;
    }

    public void setListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Tells the SDK which list view in the custom layout holds the dislike options.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView lvDislike = findViewById(R.id.lv_dislike_custom);
        lvDislike.setAdapter(new FilterAdapter());
        lvDislike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed even when no listener is set.
                dismiss();
                if (listener != null) {
                    FilterWord word = null;
                    // If the item lookup or the cast throws, the error is swallowed and the
                    // listener receives null, so onSelected must handle a null word.
                    try {
                        word = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable e) {
                    }

                    listener.onSelected(word);
                }
            }
        });
    }

    /**
     * Reads the enclosing dialog's flattened filterWords, so row positions match that list's
     * indices.
     */
    class FilterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord item = (FilterWord) getItem(position);
            // Creates a new TextView on every call and does not reuse convertView. The padding of
            // 40 is in pixels, not dp.
            TextView textView = new TextView(getContext());
            int pad = 40;
            textView.setPadding(pad, pad, pad, pad);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(item.getName());
            notifyDataSetChanged();
            return textView;
        }
    }

    /**
     * Receives the tapped leaf word, or null if it could not be read from the adapter.
     */
    public interface FilterSelectListener {
        void onSelected(FilterWord word);
    }
}
