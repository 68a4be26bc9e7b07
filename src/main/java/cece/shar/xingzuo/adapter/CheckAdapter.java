/*
 * Shows a list of strings in item_check rows and marks the selected one, which starts at the first
 * item.
 */
package cece.shar.xingzuo.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import gxsw.hkaj.comg.R;

import java.util.List;

public class CheckAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    public CheckAdapter(List<String> data) {
        super(R.layout.item_check, data);
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.title, item);

        // The row's position is looked up from its string. A match selects the title view and
        // shows the check mark, and any other row clears both.
        if (selectedPosition == getItemPosition(item)) {
            holder.getView(R.id.title).setSelected(true);
            holder.setVisible(R.id.check, true);
        } else {
            holder.getView(R.id.title).setSelected(false);
            holder.setVisible(R.id.check, false);
        }
    }
}
