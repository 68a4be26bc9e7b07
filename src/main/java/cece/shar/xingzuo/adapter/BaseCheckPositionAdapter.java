package cece.shar.xingzuo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Adds single-selection tracking to a quick adapter. Subclasses read selectedPosition in convert
 * to draw the checked row.
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * 已经选中的item position
     */
    public int selectedPosition;

    public BaseCheckPositionAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 选中某个item
     *
     * @param position 选中item position
     * @return 是否选中成功
     */
    public boolean selectPosition(int position) {
        if (selectedPosition == position) {
            return false;
        }

        // For example, on a five-item list position 5 is rejected because the last index is 4.
        // Selecting 2 while 0 is selected redraws rows 0 and 2 and returns true.
        if (position > (getItemCount() - 1)) {
            return false;
        }
        int selectedP = selectedPosition;
        selectedPosition = position;

        // Both the old and the new row must be refreshed so that only one shows as selected.
        notifyItemChanged(selectedP);
        notifyItemChanged(selectedPosition);

        return true;
    }
}
