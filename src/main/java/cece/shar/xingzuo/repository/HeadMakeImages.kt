package cece.shar.xingzuo.repository

import gxsw.hkaj.comg.R

/**
 * The image lists of the avatar maker, as drawable ids.
 */
object HeadMakeImages {
    /**
     * Each call returns a new mutable list, so a caller may change it without affecting later
     * calls.
     */
    fun getBackgroundList(): MutableList<Int> = mutableListOf(
        R.mipmap.bg_1, R.mipmap.bg_2, R.mipmap.bg_3, R.mipmap.bg_4, R.mipmap.bg_5, R.mipmap.bg_6
    )

    fun getTextureList(): MutableList<Int> = mutableListOf(
        R.mipmap.texture_1, R.mipmap.texture_2, R.mipmap.texture_3, R.mipmap.texture_4
    )

    fun getFrameList(): MutableList<Int> = mutableListOf(
        R.mipmap.frame_1, R.mipmap.frame_2, R.mipmap.frame_3, R.mipmap.frame_4
    )

    // the icons shown in the corner list; getAnglePosList() holds the overlay of each, same order
    fun getAnglePosIconList(): MutableList<Int> = mutableListOf(
        R.mipmap.angle_icon_1, R.mipmap.angle_icon_2, R.mipmap.angle_icon_3, R.mipmap.angle_icon_4
    )

    /**
     * Must keep the length and order of getAnglePosIconList(), because index i there pairs with
     * index i here.
     */
    fun getAnglePosList(): MutableList<Int> = mutableListOf(
        R.mipmap.angle_1, R.mipmap.angle_2, R.mipmap.angle_3, R.mipmap.angle_4
    )
}
