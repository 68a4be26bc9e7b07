package cece.shar.xingzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cece.shar.xingzuo.activity.LauncherActivity;
import cece.shar.xingzuo.ad.AdActivity;
import cece.shar.xingzuo.ad.AdConfig;
import cece.shar.xingzuo.ad.AdSdkHelper;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** J1: the app started from its launcher intent, against the config server from stubs/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
    private ConfigServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshProcess();
        server = ConfigServer.start(8089, ConfigServer.DEFAULT_DATA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherAppliesServerConfigAndOpensMainScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("gxsw.hkaj.comg");
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        Intent[] next = new Intent[1];
        TestSupport.waitUntil(() -> (next[0] = TestSupport.nextStarted(launcher)) != null);

        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertEquals("gxsw.hkaj.comg", server.requests().get(0).get("key"));
        assertEquals("xz_huawei", AdConfig.getConfigKey());
        assertEquals(2, AdConfig.adMode);
        assertEquals(60_000, AdActivity.adDelayMillis);
        assertFalse(AdConfig.adClosed);
        assertTrue(AdSdkHelper.isReady());

        Activity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        TestSupport.waitUntil(() -> true);
        TestSupport.screenshot(main, "main");
        assertNotNull(main.findViewById(gxsw.hkaj.comg.R.id.tab_bar));
    }
}
