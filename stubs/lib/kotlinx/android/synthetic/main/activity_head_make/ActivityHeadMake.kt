/*
 * Stand-in for the output of the removed kotlin-android-extensions plugin: one view accessor per id
 * of activity_head_make that HeadMakeActivity uses, each a findViewById.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_head_make

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cece.shar.xingzuo.view.RoundImageView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import gxsw.hkaj.comg.R

/**
 * Each of these getters calls findViewById again on every read. The kotlin-android-extensions
 * plugin differs: inside an Activity's own code it looks each view up once and keeps it in a cache
 * on that activity.
 */
val Activity.bg_head: FrameLayout get() = findViewById(R.id.bg_head)
val Activity.group_angle: LinearLayout get() = findViewById(R.id.group_angle)
val Activity.group_angle_pos: LinearLayout get() = findViewById(R.id.group_angle_pos)
val Activity.group_ground: LinearLayout get() = findViewById(R.id.group_ground)
val Activity.group_zoom: LinearLayout get() = findViewById(R.id.group_zoom)
val Activity.iv_angle: TextView get() = findViewById(R.id.iv_angle)
val Activity.iv_angle_pos: ImageView get() = findViewById(R.id.iv_angle_pos)
val Activity.iv_background: ImageView get() = findViewById(R.id.iv_background)
val Activity.iv_bg_blur: ImageView get() = findViewById(R.id.iv_bg_blur)
val Activity.iv_border: TextView get() = findViewById(R.id.iv_border)
val Activity.iv_cover: ImageView get() = findViewById(R.id.iv_cover)
val Activity.iv_frame: TextView get() = findViewById(R.id.iv_frame)
val Activity.iv_frame_cover: ImageView get() = findViewById(R.id.iv_frame_cover)
val Activity.iv_open_album: TextView get() = findViewById(R.id.iv_open_album)
val Activity.iv_take_photo: TextView get() = findViewById(R.id.iv_take_photo)
val Activity.iv_texture: ImageView get() = findViewById(R.id.iv_texture)
val Activity.iv_watermark: TextView get() = findViewById(R.id.iv_watermark)
val Activity.iv_zoom: ImageView get() = findViewById(R.id.iv_zoom)
val Activity.recycler_view_1: RecyclerView get() = findViewById(R.id.recycler_view_1)
val Activity.recycler_view_2: RecyclerView get() = findViewById(R.id.recycler_view_2)
val Activity.recycler_view_3: RecyclerView get() = findViewById(R.id.recycler_view_3)
val Activity.recycler_view_ls_angle: RecyclerView get() = findViewById(R.id.recycler_view_ls_angle)
val Activity.riv: RoundImageView get() = findViewById(R.id.riv)
val Activity.riv_border: RoundImageView get() = findViewById(R.id.riv_border)
val Activity.riv_cover: RoundImageView get() = findViewById(R.id.riv_cover)
val Activity.sb_alpha: SeekBar get() = findViewById(R.id.sb_alpha)
val Activity.sb_border_radius: SeekBar get() = findViewById(R.id.sb_border_radius)
val Activity.sb_size: SeekBar get() = findViewById(R.id.sb_size)
val Activity.top_bar: QMUITopBarLayout get() = findViewById(R.id.top_bar)
val Activity.tv_alpha: TextView get() = findViewById(R.id.tv_alpha)
val Activity.tv_border_radius: TextView get() = findViewById(R.id.tv_border_radius)
val Activity.tv_ls_angle_pos: TextView get() = findViewById(R.id.tv_ls_angle_pos)
val Activity.tv_ls_bg: TextView get() = findViewById(R.id.tv_ls_bg)
val Activity.tv_ls_frame: TextView get() = findViewById(R.id.tv_ls_frame)
val Activity.tv_ls_texture: TextView get() = findViewById(R.id.tv_ls_texture)
val Activity.tv_size: TextView get() = findViewById(R.id.tv_size)
