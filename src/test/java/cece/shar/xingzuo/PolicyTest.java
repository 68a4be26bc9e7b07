/*
 * Robolectric tests that open the privacy policy and the user agreement from the Mine tab against
 * a local ConfigServer on port 8089. openFromMine starts the server with a data file, clicks a
 * Mine button, builds PrivacyActivity from the intent it started and waits until its WebView has
 * loaded a URL. tearDown stops the server after each test. The asserts then read the URL loaded,
 * the top bar's title and the parameters of the first request the server recorded.
 */
package cece.shar.xingzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cece.shar.xingzuo.activity.PrivacyActivity;

import configserver.ConfigServer;

import gxsw.hkaj.comg.R;

import java.nio.file.Path;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Mine's policy buttons, the policy request and its channel id. */
@RunWith(RobolectricTestRunner.class)
public class PolicyTest {
    /**
     * Set by openFromMine; tearDown calls stop on it, so a test that never opens a page ends in a
     * NullPointerException.
     */
    private ConfigServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private PrivacyActivity openFromMine(Path data, int button) throws Exception {
        server = ConfigServer.start(8089, data);
        MainActivity main = TestSupport.mainTab(6);
        main.findViewById(button).performClick();
        Intent intent = TestSupport.nextStarted(main);
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        // The page picks its URL only after the server replies, so the looper is pumped until a
        // URL appears, the server's page or the bundled file.
        TestSupport.waitUntil(() -> web.getLastLoadedUrl() != null);
        return page;
    }

    @Test
    public void privacyPolicyLoadsTheServersPageAndFillsInTheNames() throws Exception {
        PrivacyActivity page = openFromMine(ConfigServer.DEFAULT_DATA, R.id.qib_private);
        WebView webView = page.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        // With the default data the server's page URL is loaded, and the request carries the
        // package name as umengid and channel id 8.
        assertEquals("https://policy-server.example/m/xingzuo/privacy.html", web.getLastLoadedUrl());
        assertEquals("隐私政策", TestSupport.title(page.findViewById(R.id.topBar)));
        Map<String, String> request = server.requests().get(0);
        assertEquals("gxsw.hkaj.comg", request.get("umengid"));
        assertEquals("8", request.get("channelId"));

        // Robolectric's WebView loads nothing, so onPageFinished is called by hand; it must inject
        // the app name through textModify.
        web.getWebViewClient().onPageFinished(webView, web.getLastLoadedUrl());
        assertEquals("textModify('星座大全')", web.getLastEvaluatedJavascript());

        // The top bar's back button must finish the page.
        TestSupport.back(page.getWindow().getDecorView());
        assertTrue(page.isFinishing());
    }

    @Test
    public void userAgreementFallsBackToTheBundledPageOnANon200Reply() throws Exception {
        // With rules.json as the server data the page falls back to the asset file.
        PrivacyActivity page = openFromMine(TestSupport.RULES, R.id.qib_user);
        assertEquals("file:///android_asset/user_agreement.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("用户协议", TestSupport.title(page.findViewById(R.id.topBar)));
        // The agreement's request is told apart by umengid, which is the package name with
        // .UserRule appended.
        assertEquals("gxsw.hkaj.comg.UserRule", server.requests().get(0).get("umengid"));
    }
}
