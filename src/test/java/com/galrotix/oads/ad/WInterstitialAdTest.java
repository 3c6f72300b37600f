/*
 * Drives WInterstitialAd against StubApi, a local HTTP server built on a temporary folder. load()
 * points the module's api_url setting at the server, creates the ad on a fresh activity, and waits
 * for the load callback. The tests then show the ad, open by hand the full-screen activity that
 * Robolectric only recorded, and click it. Finally they compare the listener calls that Recorder
 * appended to calls.
 */
package com.galrotix.oads.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galrotix.oads.adview.WAppFullscreenActivity;
import com.galrotix.oads.bean.WAdBean;
import com.galrotix.oads.bean.WAdBeanError;
import com.priladex.plus.network.StubApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.AppContextHolder;
import listener.AdListener;

/** The house-ad interstitial, its server address set in its own settings, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WInterstitialAdTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi api;
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private WInterstitialAd ad;

    /**
     * Stops the server after each test, even a failed one. api stays null when a test fails before
     * creating it.
     */
    @After
    public void tearDown() {
        if (api != null) {
            api.stop();
        }
    }

    @Test
    public void anAdLoadsShowsAndItsClickOpensItsLink() throws Exception {
        // The ad's JSON names the server's own ad.mp4 for both v1 and v2, so any media fetch stays
        // on this server.
        api = new StubApi(folder.getRoot(), "default={}", "/ad.mp4={}");
        api.answer(0, "{\"code\":200,\"data\":{\"id\":\"7\",\"v1\":\"" + api.url() + "ad.mp4\",\"v2\":\"" + api.url()
                + "ad.mp4\",\"sl\":\"https://example.com/offer\"}}");
        assertTrue(load());

        // Robolectric records the started activity instead of launching it, so the full-screen
        // screen is built by hand from the recorded intent.
        ad.showAd();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(WAppFullscreenActivity.class.getName(), shown.getComponent().getClassName());
        WAppFullscreenActivity screen = Robolectric.buildActivity(WAppFullscreenActivity.class, shown).setup().get();
        // The activity the click starts carries the view intent as its EXTRA_INTENT, so the link
        // is read from inside that wrapper.
        screen.lay_home.performClick();

        Intent link = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/offer", link.getDataString());
        // Order matters: show, then dialogClick, then click, all with the ad's id "7". Readiness
        // is never recorded, and neither close nor skip should occur.
        assertEquals(Arrays.asList("show 7", "dialogClick 7", "click 7"), calls);
    }

    @Test
    public void anAnswerWithoutAnAdIsNoFill() throws Exception {
        // Code 200 with data null counts as no fill: the load callback answers false.
        api = new StubApi(folder.getRoot(), "default={\"code\":200,\"msg\":\"no ad\",\"data\":null}");
        assertFalse(load());

        // With nothing loaded, showAd starts no activity and reports nothing to the listener, not
        // even an error.
        ad.showAd();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(ad.isReady());
        assertTrue(calls.toString(), calls.isEmpty());
    }

    /** Points the module at the server, as its caller does, and loads an interstitial: the load listener's answer. */
    private boolean load() throws Exception {
        // commit rather than apply, so the address is stored before the load reads it.
        AppContextHolder.getInstance().getSettings().edit().putString("api_url", api.url()).commit();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad = new WInterstitialAd("2", activity);
        ad.setListener(new Recorder());
        // One-element array so the lambda can assign it; it stays null until the callback runs,
        // which is what await polls for.
        final Boolean[] loaded = new Boolean[1];
        ad.loadAd(new HashMap<String, String>(), 1.5, result -> loaded[0] = result);
        StubApi.await(() -> loaded[0] != null);
        return loaded[0];
    }

    /** Notes each of the listener's calls but readiness, which follows the player's own pace. */
    private class Recorder implements AdListener {
        @Override
        public void onAdReady(WAdBean adBean) {
        }

        @Override
        public void onAdError(String message, WAdBeanError error) {
            calls.add("error " + message);
        }

        @Override
        public void onDialogShow(WAdBean adBean) {
            calls.add("dialogShow " + adBean.getId());
        }

        @Override
        public void onDialogClick(WAdBean adBean, String msg) {
            calls.add("dialogClick " + adBean.getId());
        }

        @Override
        public void onAdShow(WAdBean adBean) {
            calls.add("show " + adBean.getId());
        }

        @Override
        public void onAdClick(WAdBean adBean, String msg) {
            calls.add("click " + adBean.getId());
        }

        @Override
        public void onAdClosed(WAdBean adBean, String msg) {
            calls.add("closed " + adBean.getId());
        }

        @Override
        public void onSkipClick(WAdBean adBean, String msg) {
            calls.add("skip " + adBean.getId());
        }
    }
}
