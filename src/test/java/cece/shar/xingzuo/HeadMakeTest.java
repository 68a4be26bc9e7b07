/*
 * Robolectric tests of the avatar-making screen and the helpers behind it. The main test opens the
 * maker from MainActivity with a cached PNG, then drives its seek bars and its background, texture
 * and corner panels. It then swaps the picture through an album result and saves, checking labels,
 * margins, alpha and a single saved file. The other tests cover the back-confirm dialog, bars that
 * refuse touches before a picture or texture exists, the percent formatter, the blur helper and
 * RoundImageView corner clipping. Native graphics mode makes the pixel reads show what was really
 * drawn.
 */
package cece.shar.xingzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cece.shar.xingzuo.activity.HeadMakeActivity;
import cece.shar.xingzuo.repository.BitmapUtils;
import cece.shar.xingzuo.repository.ProgressFormats;
import cece.shar.xingzuo.view.RoundImageView;

import gxsw.hkaj.comg.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The avatar maker, and the formats, blur, rounding and guards it rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeadMakeTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshProcess();
    }

    /**
     * Writes an 80x80 PNG of one flat colour into the app cache and returns its path. The file is
     * named after the colour int, so the blue start picture and the red album pick land in
     * different files.
     */
    private static String picture(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Starts the maker through HeadMakeActivity.Launcher.start from a real MainActivity, then
     * builds it from the captured intent, so the test uses the intent the launcher builds. The
     * back and bar tests pass an empty path to get a maker with no picture.
     */
    private static HeadMakeActivity open(String picture) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HeadMakeActivity.Launcher.start(main, picture);
        Intent intent = TestSupport.nextStarted(main);
        HeadMakeActivity maker = Robolectric.buildActivity(HeadMakeActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> true);
        return maker;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Dispatches a single ACTION_DOWN at the view's centre with no matching UP; the bar test
     * relies on this alone to get its refusal toast.
     */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }

    @Test
    public void makerEditsTheLoadedPictureAndSavesTheHead() throws Exception {
        HeadMakeActivity maker = open(picture(Color.BLUE));
        RoundImageView riv = maker.findViewById(R.id.riv);
        // Waits until the picture is set into riv before reading its starting left margin of 30,
        // which percentFormats shows reads as 24% (30/125).
        TestSupport.waitUntil(() -> riv.getDrawable() != null);
        assertEquals(30, ((FrameLayout.LayoutParams) riv.getLayoutParams()).leftMargin);

        ((SeekBar) maker.findViewById(R.id.sb_size)).setProgress(125);
        // Size progress 125 reads 100% (125/125), and the same number becomes riv's left margin,
        // up from 30.
        assertEquals("100%", text(maker, R.id.tv_size));
        assertEquals(125, ((FrameLayout.LayoutParams) riv.getLayoutParams()).leftMargin);
        ((SeekBar) maker.findViewById(R.id.sb_border_radius)).setProgress(60);
        // 60/125 = 0.48, shown as 48%.
        assertEquals("48%", text(maker, R.id.tv_border_radius));

        // The background tool shows the ground panel and hides the zoom panel.
        maker.findViewById(R.id.iv_background).performClick();
        assertEquals(View.VISIBLE, maker.findViewById(R.id.group_ground).getVisibility());
        assertEquals(View.GONE, maker.findViewById(R.id.group_zoom).getVisibility());
        // Picking the first background row fills both the blurred background and the texture, and
        // gives that row a background drawable.
        TestSupport.clickRow(maker.findViewById(R.id.recycler_view_1), 0);
        ImageView texture = maker.findViewById(R.id.iv_texture);
        assertNotNull(((ImageView) maker.findViewById(R.id.iv_bg_blur)).getDrawable());
        assertNotNull(texture.getDrawable());
        RecyclerView backgrounds = maker.findViewById(R.id.recycler_view_1);
        assertNotNull(backgrounds.findViewHolderForAdapterPosition(0).itemView.getBackground());
        ((SeekBar) maker.findViewById(R.id.sb_alpha)).setProgress(51);
        // 51/255 = 0.2 shows as 20%, and the texture's image alpha becomes 255 - 51 = 204.
        assertEquals("20%", text(maker, R.id.tv_alpha));
        assertEquals(204, texture.getImageAlpha());

        maker.findViewById(R.id.tv_ls_texture).performClick();
        // Row 1 of the texture list clears the texture. Moving the alpha bar to 100 afterwards
        // leaves the label at 20%.
        TestSupport.clickRow(maker.findViewById(R.id.recycler_view_2), 1);
        assertNull(texture.getDrawable());
        ((SeekBar) maker.findViewById(R.id.sb_alpha)).setProgress(100);
        assertEquals("20%", text(maker, R.id.tv_alpha));

        maker.findViewById(R.id.tv_ls_angle_pos).performClick();
        TestSupport.clickRow(maker.findViewById(R.id.recycler_view_ls_angle), 0);
        // After choosing angle row 0, the angle tool shows its group. iv_border shows iv_cover,
        // and each iv_angle click flips between the cover views: the first hides iv_cover and
        // shows riv_cover, the second hides riv_cover.
        maker.findViewById(R.id.iv_angle_pos).performClick();
        assertEquals(View.VISIBLE, maker.findViewById(R.id.group_angle).getVisibility());
        maker.findViewById(R.id.iv_border).performClick();
        assertEquals(View.VISIBLE, maker.findViewById(R.id.iv_cover).getVisibility());
        maker.findViewById(R.id.iv_angle).performClick();
        assertEquals(View.GONE, maker.findViewById(R.id.iv_cover).getVisibility());
        assertEquals(View.VISIBLE, maker.findViewById(R.id.riv_cover).getVisibility());
        maker.findViewById(R.id.iv_angle).performClick();
        assertEquals(View.GONE, maker.findViewById(R.id.riv_cover).getVisibility());

        maker.findViewById(R.id.iv_open_album).performClick();
        // The album button starts an activity for result. Answering it with the file URI of a red
        // PNG makes riv load that file, which the wait detects by pixel (1, 1) turning red.
        Intent pick = shadowOf(maker).getNextStartedActivityForResult().intent;
        shadowOf(maker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picture(Color.RED)))));
        TestSupport.waitUntil(() -> ((android.graphics.drawable.BitmapDrawable) riv.getDrawable()).getBitmap().getPixel(1, 1) == Color.RED);

        // Saving finishes the maker, shows the expected toast and leaves exactly one file in the
        // public Pictures directory.
        maker.findViewById(R.id.top_bar_right_image).performClick();
        TestSupport.waitUntil(maker::isFinishing);
        assertEquals("保存成功", TestSupport.toast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
    }

    @Test
    public void backAsksToConfirm() throws Exception {
        HeadMakeActivity maker = open("");
        maker.onBackPressed();
        // The first dialog answer is the cancel label and keeps the maker open; the second is the
        // confirm label and finishes it.
        TestSupport.answerDialog(null, "取消");
        assertFalse(maker.isFinishing());
        maker.onBackPressed();
        TestSupport.answerDialog(null, "确定");
        assertTrue(maker.isFinishing());
    }

    @Test
    public void barsRefuseADragBeforeAPicture() throws Exception {
        HeadMakeActivity maker = open("");
        SeekBar size = maker.findViewById(R.id.sb_size);
        touch(size);
        TestSupport.waitUntil(() -> true);
        // With no picture loaded, a touch on the size bar gives the expected toast and leaves the
        // bar disabled; the alpha bar does the same while no texture is set.
        assertEquals("请先选择图片", TestSupport.toast());
        assertFalse(size.isEnabled());
        SeekBar alpha = maker.findViewById(R.id.sb_alpha);
        touch(alpha);
        TestSupport.waitUntil(() -> true);
        assertEquals("请先选择纹理背景", TestSupport.toast());
        assertFalse(alpha.isEnabled());
    }

    @Test
    public void percentFormats() {
        // divide gives the fraction and multiply scales it by "100" with 0 decimals: 30/125 gives
        // 24, 51/255 gives 20 and 125/125 gives 100, the values behind the maker's labels.
        assertEquals("24", ProgressFormats.multiply(ProgressFormats.divide(30, 125), "100", 0));
        assertEquals("20", ProgressFormats.multiply(ProgressFormats.divide(51, 255), "100", 0));
        assertEquals("100", ProgressFormats.multiply(ProgressFormats.divide(125, 125), "100", 0));
    }

    @Test
    public void blurKeepsTheSizeAndMixesNeighbours() {
        // One blue pixel sits in a red 40x30 bitmap. At radius 25, at scale 1 and at scale 0.5
        // alike, the result keeps the 40x30 size, and the centre pixel is neither pure blue nor
        // pure red, so neighbours were mixed in.
        Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        new Canvas(source).drawColor(Color.RED);
        source.setPixel(20, 15, Color.BLUE);
        for (float scale : new float[]{1f, 0.5f}) {
            Bitmap blurred = BitmapUtils.blur(RuntimeEnvironment.getApplication(), source, 25, scale);
            assertEquals(40, blurred.getWidth());
            assertEquals(30, blurred.getHeight());
            assertNotEquals(Color.BLUE, blurred.getPixel(20, 15));
            assertNotEquals(Color.RED, blurred.getPixel(20, 15));
        }
    }

    @Test
    public void roundViewClipsItsCornersByTheRadius() {
        // Built with null attributes, filled green and laid out at 100x100. Radius 0 leaves the
        // corner pixel (1, 1) green, radius 20 makes it transparent, and the centre stays green in
        // both cases.
        RoundImageView view = new RoundImageView(RuntimeEnvironment.getApplication(), null);
        view.setImageDrawable(new android.graphics.drawable.ColorDrawable(Color.GREEN));
        view.layout(0, 0, 100, 100);
        view.setType(RoundImageView.TYPE_ROUND);
        int[] corner = new int[2];
        for (int radius : new int[]{0, 20}) {
            view.setBorderRadius(radius);
            Bitmap drawn = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(drawn));
            corner[radius == 0 ? 0 : 1] = drawn.getPixel(1, 1);
            assertEquals(Color.GREEN, drawn.getPixel(50, 50));
        }
        assertEquals(Color.GREEN, corner[0]);
        assertEquals(Color.TRANSPARENT, corner[1]);
    }
}
