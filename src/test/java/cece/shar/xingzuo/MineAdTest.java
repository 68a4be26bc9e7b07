/*
 * Robolectric tests of the Mine tab, the SDK start and the ad gate on the image tab, each run from
 * the static state that setUp resets. The tests click real views, then pump the main looper
 * through TestSupport.waitUntil so posted work, toasts and dialogs settle before any assert. The
 * personalised-ads choice is read back through TTAdSdk.getConfig, whose data string carries
 * personal_ads_type. Every load that TTAdNative gets fails with no fill, so the gate has to run
 * its pending action without an ad.
 */
package cece.shar.xingzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cece.shar.xingzuo.activity.IcpActivity;
import cece.shar.xingzuo.ad.AdActivity;
import cece.shar.xingzuo.ad.AdConfig;
import cece.shar.xingzuo.ad.AdSdkHelper;
import cece.shar.xingzuo.ad.DislikeDialog;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import gxsw.hkaj.comg.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab and the ad flow. */
@RunWith(RobolectricTestRunner.class)
public class MineAdTest {

    @Before
    public void setUp() throws Exception {
        // Clears the ad flags and timers, AdSdkHelper's initialized flag and the SDK's config and
        // ready flag, so no test inherits an init or a personalised-ads choice from an earlier
        // one.
        TestSupport.freshProcess();
    }

    /**
     * Resource id the ImageView's drawable was created from, read through Robolectric's shadow; a
     * view that is not an ImageView throws ClassCastException.
     */
    private static int icon(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mineSwitchesPersonalisedAdsTakesFeedbackAndShowsTheIcp() throws Exception {
        // Starts the SDK first so TTAdSdk holds a config whose data the switch below can be
        // checked against.
        AdSdkHelper.initAds(null);
        // Index 6 is the child of tab_bar that opens Mine, as the title check confirms.
        MainActivity main = TestSupport.mainTab(6);
        View mine = TestSupport.shown(main);
        assertEquals("我的", TestSupport.title(mine.findViewById(R.id.topBar)));
        View notice = mine.findViewById(R.id.qib_user_notice);
        // Personalised ads start switched on after freshProcess, shown by the open icon.
        assertEquals(R.mipmap.icon_set_notice_open, icon(notice));
        notice.performClick();
        // A condition that is already true still idles the main looper once for 100 ms, which lets
        // the click's posted work run.
        TestSupport.waitUntil(() -> true);
        assertEquals(R.mipmap.icon_set_notice_close, icon(notice));
        assertEquals("个性化广告已关闭", TestSupport.toast());
        assertFalse(AdSdkHelper.isAdOpen());
        // One click turns the choice off, and the SDK config now carries value 0.
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.getConfig().getData());

        View panel = mine.findViewById(R.id.cl_advice);
        EditText text = mine.findViewById(R.id.et_des);
        mine.findViewById(R.id.qib_advice).performClick();
        TestSupport.waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        // Whitespace-only feedback is refused: a dialog asks for more text and the panel stays
        // visible after its button is tapped.
        text.setText("   ");
        mine.findViewById(R.id.qib_submit).performClick();
        TestSupport.waitUntil(() -> true);
        assertTrue(TestSupport.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请多写几个字呐~") != null);
        TestSupport.answerDialog(null, "确定");
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Real text is accepted; confirming the dialog hides the panel and empties the field.
        text.setText("很好用");
        mine.findViewById(R.id.qib_submit).performClick();
        TestSupport.waitUntil(() -> true);
        TestSupport.answerDialog(null, "确定");
        TestSupport.waitUntil(() -> panel.getVisibility() != View.VISIBLE);
        assertEquals("", text.getText().toString());
        mine.findViewById(R.id.qib_advice).performClick();
        TestSupport.waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        // Closing the panel drops an unsent draft, so the field is empty after it closes.
        text.setText("草稿");
        mine.findViewById(R.id.qib_close).performClick();
        TestSupport.waitUntil(() -> panel.getVisibility() != View.VISIBLE);
        assertEquals("", text.getText().toString());

        // The ICP link starts IcpActivity, which is built from that intent and must show the icp
        // string resource.
        mine.findViewById(R.id.tv_icp).performClick();
        Intent icp = TestSupport.nextStarted(main);
        IcpActivity page = Robolectric.buildActivity(IcpActivity.class, icp).setup().get();
        assertEquals(page.getString(R.string.icp), ((TextView) page.findViewById(R.id.tv_icp)).getText().toString());
    }

    @Test
    public void sdkStartsOnceWithThePersonalisedChoice() {
        // The choice is made before init, so the SDK must start with value 0 and a later change
        // must still reach the running config.
        AdSdkHelper.setAdOpen(false);
        // Only index 0 is used; success sets it and fail leaves it false, so a failed start breaks
        // the assert below.
        boolean[] started = new boolean[2];
        AdSdkHelper.initAds(new TTAdSdk.Callback() {
            @Override
            public void success() {
                started[0] = true;
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        // The callback has already run here, since TTAdSdk.start calls it directly inside initAds.
        assertTrue(started[0] && AdSdkHelper.isReady());
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.getConfig().getData());
        assertEquals(AdConfig.getAppId(), TTAdSdk.getConfig().getAppId());
        // Turning ads back on after the start rewrites the data to value 1 while the app id stays.
        AdSdkHelper.setAdOpen(true);
        assertTrue(AdSdkHelper.isAdOpen());
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]", TTAdSdk.getConfig().getData());
    }

    @Test
    public void gateRunsThePendingActionWhetherAnAdIsSkippedAskedForOrUnfilled() throws Exception {
        AdSdkHelper.initAds(null);
        MainActivity main = TestSupport.mainTab(2);
        View images = TestSupport.shown(main);
        // The feed container stays empty because no express ad is filled.
        assertEquals(0, ((FrameLayout) images.findViewById(R.id.fl_feed)).getChildCount());
        // Rows can be clicked only once the list holds its 30 images.
        TestSupport.waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) images.findViewById(R.id.list)).getAdapter().getItemCount() == 30);
        long now = System.currentTimeMillis();
        // One row per branch: 0 has ads closed, 1 had an ad shown just now within a 60 000 ms
        // delay, 2 has neither and is the only one expected to start an ad load.
        for (int branch = 0; branch < 3; branch++) {
            // Zeroed on each pass, so a positive value afterwards proves this click started a
            // load.
            AdActivity.lastAdLoadTime = 0L;
            AdConfig.adClosed = branch == 0;
            AdActivity.adDelayMillis = 60_000;
            AdActivity.lastAdShowTime = branch == 1 ? now : 0L;
            TestSupport.clickRow(images.findViewById(R.id.list), branch);
            assertEquals("branch " + branch, branch == 2, AdActivity.lastAdLoadTime > 0);
            // Row n opens a preview whose url ends in /(n+1).png, e.g. branch 2 clicks row 2 and
            // expects /3.png, so the pending action ran in every branch.
            assertTrue("branch " + branch, TestSupport.nextStarted(main).getStringExtra("url").endsWith("/" + (branch + 1) + ".png"));
        }
    }

    @Test
    public void dislikeDialogListsTheLeafWordsAndReportsThePick() {
        // The parent has two second-level options, so the dialog should list word 1 and both
        // leaves, three rows, but not the parent itself.
        FilterWord parent = new FilterWord("2", "不感兴趣");
        FilterWord leaf = new FilterWord("3", "内容重复");
        parent.addOption(new FilterWord("4", "内容太差"));
        parent.addOption(leaf);
        FilterWord[] picked = new FilterWord[1];
        DislikeDialog dialog = new DislikeDialog(RuntimeEnvironment.getApplication(), () -> Arrays.asList(new FilterWord("1", "看过了"), parent));
        dialog.setListener(word -> picked[0] = word);
        dialog.show();
        ListView list = dialog.findViewById(R.id.lv_dislike_custom);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("内容重复", ((TextView) list.getAdapter().getView(2, null, list)).getText().toString());
        // Position 2 is the leaf 内容重复; picking it must close the dialog and hand that same object
        // to the listener.
        list.performItemClick(null, 2, 2);
        assertFalse(dialog.isShowing());
        assertSame(leaf, picked[0]);
    }
}
