/*
 * Composes a picture from several layers: a photo in the rounded image riv, a background or
 * blurred background with a texture layer, and one optional overlay. saveImage later draws the
 * whole bg_head view into a bitmap. Three seek bars write shared fields: size sets riv's margin,
 * radius its corners, and alpha an inverted opacity for iv_texture. The bitmap and texture fields
 * gate those bars, because each drag start checks them and blocks the bar while they are null. lp
 * must be set before loadPicture or the size bar runs, since both write its margin.
 */
package cece.shar.xingzuo.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cece.shar.xingzuo.ad.AdActivity
import cece.shar.xingzuo.repository.BitmapUtils
import cece.shar.xingzuo.repository.HeadMakeImages
import cece.shar.xingzuo.repository.ProgressFormats
import cece.shar.xingzuo.view.RoundImageView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.x

import gxsw.hkaj.comg.R

import kotlinx.android.synthetic.main.activity_head_make.*

import org.jetbrains.anko.margin
import org.jetbrains.anko.startActivity

class HeadMakeActivity : AdActivity() {

    override fun getLayoutId(): Int = R.layout.activity_head_make

    /**
     * Registered in initViews; the album and take-photo buttons do nothing while it is still null.
     */
    private var pickLauncher: ActivityResultLauncher<x>? = null
    /**
     * Shared by loadPicture and the size bar; both rewrite its margin and reassign it to riv.
     */
    private lateinit var lp: FrameLayout.LayoutParams

    override fun initViews() {
        // lp is assigned before any picture loads, so the size bar's listener can always write its margin.
        lp = riv.layoutParams as FrameLayout.LayoutParams
        // An empty extra skips loading. A missing extra is null, which is not equal to the empty
        // string, so it still reaches loadPicture.
        val picture = intent.getStringExtra("PICTURE")
        if (picture != "") {
            loadPicture(picture)
        }

        // This button only calls showAd; the composed image is written by saveImage.
        top_bar.addRightTextButton("保存头像", R.id.top_bar_right_image).setOnClickListener {
            showAd()
        }
        top_bar.setTitle("头像制作")
        top_bar.addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }

        // When d() is true, b() picks the target: 0 loads the first entry's c() into iv_texture
        // through Glide, 1 loads it as the main picture, and any other value is ignored.
        pickLauncher = registerForActivityResult(PickerMediaContract()) {
            if (it.d()) {
                when (it.b()) {
                    0 -> Glide.with(mActivity).load(it.c()[0].c()).into(iv_texture)
                    1 -> loadPicture(it.c()[0].c())
                    else -> {
                    }
                }
            }
        }

        initListener()
        initRecyclerViews()
    }

    /**
     * This override is the only caller of the private saveImage.
     */
    override fun onFirstLayout() {
        super.onFirstLayout()
        // The save is posted so that bg_head has normally been measured by then; createBitmap
        // throws on a zero width or height.
        top_bar.post {
            saveImage()
        }
    }

    private fun saveImage() {
        // ARGB_8888 keeps an alpha channel, so any area bg_head leaves undrawn stays transparent
        // after the TRANSPARENT fill.
        val bitmap = Bitmap.createBitmap(bg_head.width, bg_head.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        bg_head.draw(canvas)
        BitmapUtils.saveBitmap(mContext, bitmap)
        ToastUtils.showShort("保存成功")
        // The screen closes as soon as the file is written and the toast is queued.
        finish()
    }

    /**
     * Asks before leaving. Only the confirm action runs the base-class exit; cancel just dismisses
     * the dialog.
     */
    override fun showExitDialog() {
        QMUIDialog.MessageDialogBuilder(mActivity)
            .setMessage("制作的头像还未保存,确认退出吗？")
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction("确定") { dialog, _ ->
                dialog.dismiss()
                super.showExitDialog()
            }
            .show()
    }


    companion object Launcher {

        /**
         * Passes -1 as the type. A null context makes both launchers do nothing.
         */
        fun start(context: Context?, picture: String) {
            startWithType(context, picture, -1)
        }

        /**
         * PICTURE and TYPE are put as intent extras; initViews reads PICTURE.
         */
        fun startWithType(context: Context?, picture: String, type: Int) {
            context?.startActivity<HeadMakeActivity>(
                "PICTURE" to picture,
                "TYPE" to type
            )
        }
    }

    /**
     * A margin in dp applied to all four sides of riv, so a larger value shrinks the picture
     * inside its parent.
     */
    private var imageSize = 30
    /**
     * The last corner value sent to riv.setBorderRadius by the radius bar.
     */
    private var borderRadius = 30
    /**
     * Holds 255 minus the alpha bar's progress. A newly picked texture reuses it, so the texture
     * layer keeps the last chosen opacity.
     */
    private var alpha = 255

    /**
     * Null until a picture finishes loading; the three bars refuse to start a drag while it is
     * null.
     */
    private var bitmap: Bitmap? = null
    /**
     * Set only when a blurred background from the first list is shown, and nulled when a texture
     * or frame is picked. While it is null, the alpha bar ignores changes and blocks drags.
     */
    private var texture: Drawable? = null

    /**
     * Loads asynchronously. On success it reapplies the current size margin, switches riv to round
     * mode, shows the bitmap and enables all three bars. Example: imageSize 30 on a density-2
     * screen gives a 60 px margin on every side.
     */
    private fun loadPicture(path: String?) {
        Glide.with(this).asBitmap().load(path).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val pxSize = SizeUtils.dp2px(imageSize.toFloat())
                lp.margin = pxSize
                riv.setLayoutParams(lp)
                bitmap = resource
                riv.setType(RoundImageView.TYPE_ROUND)
                riv.setImageBitmap(bitmap)

                // The bars are enabled here even if an earlier drag attempt disabled them.
                sb_size.isEnabled = true
                sb_border_radius.isEnabled = true
                sb_alpha.isEnabled = true
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    private fun initRecyclerViews() {
        // Only the first list passes rvLevel, so only backgrounds get the blurred background with
        // a texture layer. Textures and frames replace the background directly.
        val backgrounds = HeadMakeImages.getBackgroundList()
        initBackgroundAdapter(backgrounds, recycler_view_1, rvLevel = true)
        val textures = HeadMakeImages.getTextureList()
        initBackgroundAdapter(textures, recycler_view_2)
        val frames = HeadMakeImages.getFrameList()
        initBackgroundAdapter(frames, recycler_view_3)

        initAnglePosAdapter()
    }

    /**
     * The icon list and getAnglePosList are indexed by the same click position, so both must hold
     * matching entries in the same order.
     */
    private fun initAnglePosAdapter() {
        val icons = HeadMakeImages.getAnglePosIconList()
        val anglePosAdapter = AnglePosAdapter(icons).apply {
            // -1 leaves no cell highlighted until the first pick.
            selectedPosition = -1
            setOnItemClickListener { _, _, position ->
                if (selectPosition(position)) {
                    // All four overlay views get the same drawable; the toggle buttons in
                    // initListener decide which one is visible.
                    iv_cover.setImageResource(HeadMakeImages.getAnglePosList()[position])
                    riv_cover.setImageResource(HeadMakeImages.getAnglePosList()[position])
                    riv_border.setImageResource(HeadMakeImages.getAnglePosList()[position])
                    iv_frame_cover.setImageResource(HeadMakeImages.getAnglePosList()[position])
                }
            }
        }
        recycler_view_ls_angle.adapter = anglePosAdapter
        // Five columns here, against four in the background grids.
        recycler_view_ls_angle.layoutManager = GridLayoutManager(mContext, 5)
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recycler_view_ls_angle.setHasFixedSize(true)
    }

    // rvLevel: the picked item is shown blurred as background and laid over it as a texture
    private fun initBackgroundAdapter(images: MutableList<Int>, view: RecyclerView, rvLevel: Boolean = false) {
        // Each call builds its own adapter, so a selection in one grid does not clear the
        // highlight in another.
        val adapter = BackgroundAdapter(images).apply {
            selectedPosition = -1
            setOnItemClickListener { _, _, position ->
                if (selectPosition(position)) {
                    if (rvLevel) {
                        // Decodes the picked resource into a new bitmap on every click, on the
                        // main thread.
                        val bm = BitmapFactory.decodeResource(resources, getItem(position))
                        iv_bg_blur.setImageBitmap(BitmapUtils.blur(mContext, bm, 25, 1F))
                        // texture and the alpha bar are updated only inside this posted block, so
                        // until it runs the alpha bar still treats the texture as absent.
                        iv_bg_blur.post {
                            texture = iv_bg_blur.drawable
                            sb_alpha.isEnabled = true
                            iv_texture.setImageResource(getItem(position))
                            // Applies the stored inverted alpha, so the new texture keeps the
                            // opacity chosen last.
                            iv_texture.imageAlpha = alpha
                        }

                    } else {
                        // Textures and frames show unblurred in the background slot and clear the
                        // texture layer. This also makes the alpha bar refuse drags again.
                        iv_bg_blur.setImageResource(getItem(position))
                        texture = null
                        iv_texture.setImageResource(0)
                    }
                }
            }
        }
        view.adapter = adapter
        view.layoutManager = GridLayoutManager(mContext, 4)
        view.setHasFixedSize(true)
    }

    private fun initListener() {

        iv_open_album.setOnClickListener {
            // Both picker buttons build a new parameter and call i(); they differ only in the
            // value passed to j, 1 here and 0 for the take-photo button.
            pickLauncher?.let { launcher ->
                val parameter = x()
                parameter.i()
                parameter.j(1)
                launcher.launch(parameter)
            }
        }

        iv_take_photo.setOnClickListener {
            pickLauncher?.let { launcher ->
                val parameter = x()
                parameter.i()
                parameter.j(0)
                launcher.launch(parameter)
            }
        }

        // The three tool tabs swap each icon between its plain and _s resource and show one of the
        // three groups, so exactly one group is visible after any click.
        iv_zoom.setOnClickListener {

            iv_zoom.setImageResource(R.mipmap.ic_zoom_s)
            iv_background.setImageResource(R.mipmap.ic_background)
            iv_angle_pos.setImageResource(R.mipmap.ic_angle)

            group_zoom.visibility = View.VISIBLE
            group_ground.visibility = View.GONE
            group_angle.visibility = View.GONE
        }

        iv_background.setOnClickListener {

            iv_zoom.setImageResource(R.mipmap.ic_zoom)
            iv_background.setImageResource(R.mipmap.ic_background_s)
            iv_angle_pos.setImageResource(R.mipmap.ic_angle)

            group_zoom.visibility = View.GONE
            group_ground.visibility = View.VISIBLE
            group_angle.visibility = View.GONE
        }

        iv_angle_pos.setOnClickListener {

            iv_zoom.setImageResource(R.mipmap.ic_zoom)
            iv_background.setImageResource(R.mipmap.ic_background)
            iv_angle_pos.setImageResource(R.mipmap.ic_angle_s)

            group_zoom.visibility = View.GONE
            group_ground.visibility = View.GONE
            group_angle.visibility = View.VISIBLE
        }


        // Progress becomes a dp margin on every side of riv, so a higher setting gives a smaller
        // picture. The label is formatted from progress against 125.
        sb_size.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                imageSize = progress
                tv_size.text = ProgressFormats.multiply(ProgressFormats.divide(imageSize, 125), "100", 0) + "%"

                val pxSize = SizeUtils.dp2px(imageSize.toFloat())

                lp.margin = pxSize
                riv.setLayoutParams(lp)
            }

            // Disabling here blocks only the drag in progress. onStopTrackingTouch always
            // re-enables the bar, so the next touch is checked again.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (bitmap == null) {
                    ToastUtils.showShort("请先选择图片")
                    sb_size.isEnabled = false
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                sb_size.isEnabled = true
            }

        })

        sb_border_radius.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                borderRadius = progress
                tv_border_radius.text =
                    ProgressFormats.multiply(
                        ProgressFormats.divide(borderRadius, 125),
                        "100", 0
                    ) + "%"

                // Sent to riv on every change, whether or not the user made it.
                riv.setBorderRadius(borderRadius)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (bitmap == null) {
                    ToastUtils.showShort("请先选择图片")
                    sb_border_radius.isEnabled = false
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                sb_border_radius.isEnabled = true
            }

        })

        sb_alpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                // Changes made while no texture is shown are dropped, so alpha and its label keep
                // their last values.
                if (texture != null) {
                    // Reads seekBar.progress instead of the progress argument, and falls back to 0
                    // for a null bar. Example: progress 64 gives the texture an imageAlpha of 191.
                    alpha = seekBar?.progress ?: 0
                    tv_alpha.text = ProgressFormats.multiply(
                        ProgressFormats.divide(
                            alpha, 255
                        ), "100", 0
                    ) + "%"
                    // stored inverted: the texture gets more transparent as the bar grows
                    alpha = 255 - alpha
                    // imageAlpha fades only iv_texture's drawable, not its background.
                    iv_texture.imageAlpha = alpha
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (bitmap == null) {
                    ToastUtils.showShort("请先选择图片")
                    sb_alpha.isEnabled = false
                }

                // Either check can disable the bar; with no picture and no texture, both toasts
                // are shown.
                if (texture == null) {
                    ToastUtils.showShort("请先选择纹理背景")
                    sb_alpha.isEnabled = false
                }
            }

            // The bar is re-enabled after every drag, including one that was blocked.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                sb_alpha.isEnabled = true
            }

        })

        // Each of the four list tabs colors its own label with topBar and the rest grey. It then
        // shows only the matching grid or the overlay group.
        tv_ls_bg.setOnClickListener {
            tv_ls_bg.setTextColor(ColorUtils.getColor(R.color.topBar))
            tv_ls_texture.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tv_ls_frame.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tv_ls_angle_pos.setTextColor(ColorUtils.getColor(R.color.color_949494))

            recycler_view_1.visibility = View.VISIBLE
            recycler_view_2.visibility = View.GONE
            recycler_view_3.visibility = View.GONE
            group_angle_pos.visibility = View.GONE
        }

        tv_ls_texture.setOnClickListener {
            tv_ls_bg.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tv_ls_texture.setTextColor(ColorUtils.getColor(R.color.topBar))
            tv_ls_frame.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tv_ls_angle_pos.setTextColor(ColorUtils.getColor(R.color.color_949494))

            recycler_view_1.visibility = View.GONE
            recycler_view_2.visibility = View.VISIBLE
            recycler_view_3.visibility = View.GONE
            group_angle_pos.visibility = View.GONE
        }

        tv_ls_frame.setOnClickListener {
            tv_ls_bg.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tv_ls_texture.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tv_ls_frame.setTextColor(ColorUtils.getColor(R.color.topBar))
            tv_ls_angle_pos.setTextColor(ColorUtils.getColor(R.color.color_949494))

            recycler_view_1.visibility = View.GONE
            recycler_view_2.visibility = View.GONE
            recycler_view_3.visibility = View.VISIBLE
            group_angle_pos.visibility = View.GONE
        }

        tv_ls_angle_pos.setOnClickListener {
            tv_ls_bg.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tv_ls_texture.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tv_ls_frame.setTextColor(ColorUtils.getColor(R.color.color_949494))
            tv_ls_angle_pos.setTextColor(ColorUtils.getColor(R.color.topBar))

            recycler_view_1.visibility = View.GONE
            recycler_view_2.visibility = View.GONE
            recycler_view_3.visibility = View.GONE
            group_angle_pos.visibility = View.VISIBLE
        }

        // The four overlay buttons are mutually exclusive. Selecting one clears the others and
        // shows only its own overlay, while tapping the selected one hides just its overlay.
        // iv_border drives iv_cover, iv_angle drives riv_cover, iv_frame drives riv_border, and
        // iv_watermark drives iv_frame_cover.
        iv_border.setOnClickListener {
            if (iv_border.isSelected) {
                iv_border.isSelected = false
                iv_cover.visibility = View.GONE
            } else {
                iv_border.isSelected = true
                iv_angle.isSelected = false
                iv_frame.isSelected = false
                iv_watermark.isSelected = false

                iv_cover.visibility = View.VISIBLE
                riv_cover.visibility = View.GONE
                riv_border.visibility = View.GONE
                iv_frame_cover.visibility = View.GONE
            }
        }

        // As with iv_border, deselecting hides only riv_cover; the other overlays were already
        // hidden when this one was selected.
        iv_angle.setOnClickListener {
            if (iv_angle.isSelected) {
                iv_angle.isSelected = false
                riv_cover.visibility = View.GONE
            } else {
                iv_border.isSelected = false
                iv_angle.isSelected = true
                iv_frame.isSelected = false
                iv_watermark.isSelected = false

                iv_cover.visibility = View.GONE
                riv_cover.visibility = View.VISIBLE
                riv_border.visibility = View.GONE
                iv_frame_cover.visibility = View.GONE
            }
        }

        // Selecting this one shows riv_border and hides the other three overlays.
        iv_frame.setOnClickListener {
            if (iv_frame.isSelected) {
                iv_frame.isSelected = false
                riv_border.visibility = View.GONE
            } else {
                iv_border.isSelected = false
                iv_angle.isSelected = false
                iv_frame.isSelected = true
                iv_watermark.isSelected = false

                iv_cover.visibility = View.GONE
                riv_cover.visibility = View.GONE
                riv_border.visibility = View.VISIBLE
                iv_frame_cover.visibility = View.GONE
            }
        }

        // Selecting this one shows iv_frame_cover; a second tap hides it, so that no overlay is
        // visible.
        iv_watermark.setOnClickListener {
            if (iv_watermark.isSelected) {
                iv_watermark.isSelected = false
                iv_frame_cover.visibility = View.GONE
            } else {
                iv_border.isSelected = false
                iv_angle.isSelected = false
                iv_frame.isSelected = false
                iv_watermark.isSelected = true

                iv_cover.visibility = View.GONE
                riv_cover.visibility = View.GONE
                riv_border.visibility = View.GONE
                iv_frame_cover.visibility = View.VISIBLE
            }
        }
    }
}
