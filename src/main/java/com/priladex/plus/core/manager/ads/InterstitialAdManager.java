/*
 * Owns one MAX interstitial and the callback of the showing in progress. init replaces any earlier
 * ad and starts the first load; show plays a ready ad and stores the caller's onClosed. The
 * listener runs that callback once when the ad closes or fails to show, then loads the next ad.
 * release destroys the ad and drops the callback.
 */
package com.priladex.plus.core.manager.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * The interstitial ad of the app: loaded once the ad SDK is set up, shown when the home screen asks and one
 * is ready, and loaded again after it closes.
 */
public class InterstitialAdManager {
    // The interstitial unit id is not in the first commit.
    private static final String INTERSTITIAL_UNIT_ID = "";

    /** Set once the home screen has started. */
    public static boolean homeReady;

    private static InterstitialAdManager instance;

    private MaxInterstitialAd interstitialAd;
    private Runnable onClosed;

    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        // Calling init again destroys the previous ad first, so only one interstitial and one
        // listener exist.
        release();
        interstitialAd = new MaxInterstitialAd(INTERSTITIAL_UNIT_ID, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Taken and cleared before running so it fires once; then a new ad loads for the
                // next show.
                Runnable closed = onClosed;
                onClosed = null;
                if (closed != null) {
                    closed.run();
                }
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // the caller goes on as after a closed ad, and the next ad loads
                onAdHidden(ad);
            }
        });
        interstitialAd.loadAd();
    }

    /** Shows the interstitial when one is ready; onClosed (may be null) runs after it closes. */
    public boolean show(Activity activity, Runnable onClosed) {
        // Returns false without storing onClosed when no ad is ready, so in that case the caller
        // must go on by itself.
        if (interstitialAd == null || activity == null || !interstitialAd.isReady()) {
            return false;
        }
        this.onClosed = onClosed;
        interstitialAd.showAd();
        return true;
    }

    public void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
        onClosed = null;
    }
}
