/*
 * Robolectric tests of start-up against a local ConfigServer on port 8089 that serves a chosen
 * data set. Each launch goes through TestSupport.launch, whose next intent must target
 * MainActivity. Each test then reads the requests the server logged and the static state left in
 * AdConfig, AdActivity, AdSdkHelper and UMConfigure. On a first launch the request key is the
 * package name; once a channel config is stored, its first field is the key. The RULES data
 * answers per key to close ads, change the ad mode or give a delay the code does not take, and
 * DOWN gives a server that never answers well.
 */
package cece.shar.xingzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cece.shar.xingzuo.ad.AdActivity;
import cece.shar.xingzuo.ad.AdConfig;
import cece.shar.xingzuo.ad.AdSdkHelper;

import com.umeng.commonsdk.UMConfigure;

import configserver.ConfigServer;

import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app started from its launcher intent, against the config server from stubs/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
    /**
     * Started by launchWith and stopped in tearDown. Tests that launch more than once stop it
     * themselves first, because each launchWith starts a new server on the same port.
     */
    private ConfigServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshProcess();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private Intent launchWith(Path data) throws Exception {
        server = ConfigServer.start(8089, data);
        Intent next = TestSupport.launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void firstLaunchStoresAppConfigStartsAdsAndOpensMainScreen() throws Exception {
        Intent main = launchWith(ConfigServer.DEFAULT_DATA);

        // On a first launch the request key is the package name. The stored channel key, splash
        // id, mode 2, a 60 s delay, a ready ad SDK and Umeng init all come back from it.
        assertEquals("gxsw.hkaj.comg", server.requests().get(0).get("key"));
        assertEquals("xz_huawei", AdConfig.getConfigKey());
        assertEquals("887421001", AdConfig.getSplashCodeId());
        assertEquals(2, AdConfig.adMode);
        assertEquals(60_000, AdActivity.adDelayMillis);
        assertFalse(AdConfig.adClosed);
        assertTrue(AdSdkHelper.isReady());
        assertTrue(UMConfigure.isInit);

        Activity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TestSupport.waitUntil(() -> true);
        TestSupport.screenshot(screen, "main");
    }

    @Test
    public void laterLaunchAsksForTheChannelsAdConfig() throws Exception {
        // Pre-stores a comma-separated channel config. Its first field becomes the request key and
        // its third the splash code id, as the first test reads back.
        AdConfig.setHuaweiConfig("xz_huawei,5389001,887421001");
        launchWith(ConfigServer.DEFAULT_DATA);

        assertEquals("xz_huawei", server.requests().get(0).get("key"));
        assertEquals(2, AdConfig.adMode);
        // A later launch gets 120 s here, against 60 s on a first launch.
        assertEquals(120_000, AdActivity.adDelayMillis);
        assertTrue(AdConfig.showSplash);
        assertTrue(AdSdkHelper.isReady());
    }

    @Test
    public void closeAdOrReviewedChannelVersionClosesAdsAndSkipsTheSdk() throws Exception {
        for (String key : new String[]{"closed", "review"}) {
            // Resets the process on each pass so the static ad state from the previous key does
            // not carry over.
            TestSupport.freshProcess();
            AdConfig.setHuaweiConfig(key + ",5389001,887421001");
            launchWith(TestSupport.RULES);
            assertTrue(key, AdConfig.adClosed);
            assertFalse(key, AdSdkHelper.isReady());
            server.stop();
        }
    }

    @Test
    public void adModeWinsOverVacationAndABadDelayIsIgnored() throws Exception {
        // Presets the delay to 7, so the later check shows the delay in the "mode" answer was not
        // taken.
        AdActivity.adDelayMillis = 7;
        AdConfig.setHuaweiConfig("mode,5389001,887421001");
        launchWith(TestSupport.RULES);
        assertEquals(3, AdConfig.adMode);
        assertEquals(7, AdActivity.adDelayMillis);
        assertFalse(AdConfig.showSplash);
        server.stop();

        // No process reset here, so the "vacation" answer is applied on top of the state left by
        // "mode".
        AdConfig.setHuaweiConfig("vacation,5389001,887421001");
        launchWith(TestSupport.RULES);
        assertEquals(4, AdConfig.adMode);
    }

    @Test
    public void noSplashCodeIdClosesAds() throws Exception {
        // Without a stored config, RULES give an empty splash code id, and that alone closes ads
        // and skips the SDK.
        launchWith(TestSupport.RULES);
        assertEquals("", AdConfig.getSplashCodeId());
        assertTrue(AdConfig.adClosed);
        assertFalse(AdSdkHelper.isReady());
    }

    @Test
    public void serverDownTriesThreeTimesThenOpensMainScreen() throws Exception {
        launchWith(TestSupport.DOWN);
        // Three requests are logged, and launchWith has already checked that MainActivity still
        // opens.
        assertEquals(3, server.requests().size());
    }
}
