// Stand-in for AppLovin MAX's interstitial (com.applovin.mediation.ads.MaxInterstitialAd; the SDK is an
// outside ad service): loads no ad; each load ends in onAdLoadFailed on the main thread, and it is never ready.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "no ad served here"));
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Shows nothing and calls no listener, where the SDK's shows a loaded ad and reports display
     * and hide.
     */
    public void showAd() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
