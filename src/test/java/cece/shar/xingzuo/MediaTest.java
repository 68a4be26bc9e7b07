/*
 * Robolectric tests of MainActivity's images and videos tabs, the SimplePlayer screen and the
 * media-picker demo tab. The helpers wrap the repeated steps: wait for a grid to fill and check
 * its column count, check that the next start is a PreviewActivity for a URL, click a picker
 * button and check its MIME type, and build a multi-URI result. Expected values come from
 * DataRepository and VideoModel, so the row positions follow those lists' order.
 */
package cece.shar.xingzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.PreviewActivity;

import cece.shar.xingzuo.activity.SimplePlayer;
import cece.shar.xingzuo.entity.VideoModel;
import cece.shar.xingzuo.repository.DataRepository;

import gxsw.hkaj.comg.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** The images and videos tabs, the player, and the media picker demo. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshProcess();
    }

    /**
     * Waits for the adapter to reach the expected item count before checking the span count, since
     * the list fills after the tab is shown.
     */
    private static RecyclerView grid(View root, int id, int columns, int items) throws InterruptedException {
        RecyclerView grid = root.findViewById(id);
        TestSupport.waitUntil(() -> grid.getAdapter().getItemCount() == items);
        assertEquals(columns, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        return grid;
    }

    private static Intent previewOf(Activity from, String url) throws InterruptedException {
        Intent preview = TestSupport.nextStarted(from);
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview screen gets its image address in the "url" extra.
        assertEquals(url, preview.getStringExtra("url"));
        return preview;
    }

    @Test
    public void imageTapPreviewsThatImageFullScreen() throws Exception {
        // Tab 2 is the image grid: 3 columns, 30 items. Row 4 previews the matching DataRepository
        // image.
        MainActivity main = TestSupport.mainTab(2);
        RecyclerView grid = grid(TestSupport.shown(main), R.id.list, 3, 30);
        TestSupport.clickRow(grid, 4);
        Intent preview = previewOf(main, DataRepository.getImages().get(4).content);
        Activity screen = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        android.view.ViewGroup content = screen.findViewById(android.R.id.content);
        // The preview's image is the first child of the first child of the content view, and
        // tapping it finishes the screen.
        ImageView image = (ImageView) ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0);
        image.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoTapPlaysItsUrl() throws Exception {
        // Loads the same JSON list the tab uses, so row 3 can be matched by title and URL.
        List<VideoModel> videos = VideoModel.getVideo(RuntimeEnvironment.getApplication(), "星球认识.json");
        MainActivity main = TestSupport.mainTab(4);
        RecyclerView grid = grid(TestSupport.shown(main), R.id.rv, 2, 40);
        TestSupport.clickRow(grid, 3);
        Intent intent = TestSupport.nextStarted(main);
        assertEquals(videos.get(3).title, intent.getStringExtra("title"));
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        // The player sets row 3's URL, starts playback and shows the title in its top bar; back
        // then finishes it.
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals(videos.get(3).url, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(videos.get(3).title, TestSupport.title(player.findViewById(R.id.topBar)));
        TestSupport.back(player.getWindow().getDecorView());
        assertTrue(player.isFinishing());
    }

    @Test
    public void missingVideoListIsEmpty() {
        // A missing asset gives an empty list rather than an error.
        assertTrue(VideoModel.getVideo(RuntimeEnvironment.getApplication(), "none.json").isEmpty());
    }

    /**
     * Clicks a picker button, waits, then takes the next activity-for-result start and checks its
     * MIME type.
     */
    private static Intent pick(MainActivity main, View demo, int button, String type) throws InterruptedException {
        demo.findViewById(button).performClick();
        TestSupport.waitUntil(() -> true);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(type, pick.getType());
        return pick;
    }

    private static Intent picked(int count) {
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://media/1"));
        for (int i = 2; i <= count; i++) {
            clip.addItem(new ClipData.Item(Uri.parse("content://media/" + i)));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        return result;
    }

    @Test
    public void pickerButtonsStartTheirPickersAndTheTitleTellsTheResult() throws Exception {
        MainActivity main = TestSupport.mainTab(7);
        View demo = TestSupport.shown(main);
        View topBar = demo.findViewById(R.id.topBar);

        // The multi-image picker allows multiple picks. Each OK result with clip data sets a title
        // with its count and media kind; a cancelled pick leaves the last title unchanged.
        Intent images = pick(main, demo, R.id.btn_picker2, "image/*");
        assertTrue(images.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        shadowOf(main).receiveResult(images, Activity.RESULT_OK, picked(3));
        assertEquals("选择了3张图片", TestSupport.title(topBar));
        shadowOf(main).receiveResult(pick(main, demo, R.id.btn_picker3, "video/*"), Activity.RESULT_OK, picked(2));
        assertEquals("选择了2个视频", TestSupport.title(topBar));
        shadowOf(main).receiveResult(pick(main, demo, R.id.btn_picker4, "audio/*"), Activity.RESULT_OK, picked(4));
        assertEquals("选择了4个音频", TestSupport.title(topBar));
        shadowOf(main).receiveResult(pick(main, demo, R.id.btn_picker1, "image/*"), Activity.RESULT_CANCELED, null);
        assertEquals("选择了4个音频", TestSupport.title(topBar));
        // A single pick returned as data, not clip data, puts the URI's path in the title.
        shadowOf(main).receiveResult(pick(main, demo, R.id.btn_picker1, "image/*"), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/a.png")));
        assertEquals("/sdcard/a.png", TestSupport.title(topBar));

        demo.findViewById(R.id.img).performClick();
        TestSupport.waitUntil(() -> true);
        // Tapping the demo image opens a preview of a fixed remote image.
        previewOf(main, "https://t12.baidu.com/it/u=1849309218,234098128&fm=30&app=106&f=JPEG?w=640&h=1419&s=A4C0F8176CB34394F68CE1CE0300F033");

        demo.findViewById(R.id.top_bar_right_image).performClick();
        TestSupport.waitUntil(() -> true);
        // The first tap on the top-bar button asks for permissions. Once camera and storage access
        // are granted, the same button starts an image picker.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
        pick(main, demo, R.id.top_bar_right_image, "image/*");
    }
}
