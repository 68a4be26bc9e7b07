/*
 * Shows each background, texture or frame drawable in a grid cell. The cell whose adapterPosition
 * equals selectedPosition gets the bg_f_ea5b67_1 background; all others are cleared with 0.
 */
package cece.shar.xingzuo.activity

import android.widget.ImageView

import androidx.annotation.DrawableRes

import cece.shar.xingzuo.adapter.BaseCheckPositionAdapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import gxsw.hkaj.comg.R

internal class BackgroundAdapter(data: MutableList<Int>?) :
    BaseCheckPositionAdapter<Int, BaseViewHolder>(R.layout.item_background, data) {
    override fun convert(holder: BaseViewHolder, @DrawableRes item: Int) {
        val iv = holder.getView<ImageView>(R.id.iv_item)
        // The selection check runs only when a holder is bound, so changing selectedPosition shows
        // no highlight until that cell rebinds.
        iv.setBackgroundResource(if (selectedPosition == holder.adapterPosition) R.drawable.bg_f_ea5b67_1 else 0)
        iv.setImageResource(item)
    }
}
