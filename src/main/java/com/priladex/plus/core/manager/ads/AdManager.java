/*
 * Keeps one MAX banner view and the container it sits in. Every show or load name ends in the
 * private load, which destroys any existing banner, builds a new view whose listener forwards
 * events to the caller's listener, places it in the container and starts the load. Every hide,
 * stop and release name ends in destroyBanner, which destroys the view and takes it out of its
 * container. pauseBanner stops auto refresh, and resumeAd restarts it or loads anew.
 */
package com.priladex.plus.core.manager.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

/**
 * The banner ad of the app: one MAX banner at a time, placed in the container a screen gives. The screens call
 * it under several names (show/load, hide/stop, pause, destroy/release); each is below.
 */
public class AdManager {
    // The banner unit id is not in the first commit.
    private static final String BANNER_UNIT_ID = "";

    private static AdManager instance;

    /**
     * The banner now shown and the container it was put in. load sets both together and
     * destroyBanner clears both together, and resumeAd compares the container to choose between
     * refreshing and reloading.
     */
    private MaxAdView bannerView;
    private ViewGroup bannerContainer;

    /**
     * A simpler callback for callers that only need to know a banner has loaded.
     */
    public interface AdCallback {
        void onAdReady();
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Loads a banner into the container; the listener hears how the load went. */
    public void loadBanner(ViewGroup container, Activity activity, final MaxAdViewAdListener listener) {
        load(container, activity, listener);
    }

    private void load(ViewGroup container, Context context, final MaxAdViewAdListener listener) {
        if (container == null || context == null) {
            return;
        }
        // Only one banner exists at a time: any earlier one is destroyed and removed from its old
        // container before the new one is made.
        destroyBanner();
        final MaxAdView view = new MaxAdView(BANNER_UNIT_ID, context);
        // Wraps the caller's listener so a null listener is allowed and so a failed load can
        // remove the banner before the caller hears of it.
        view.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdDisplayed(ad);
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked(ad);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // nothing to show: take the empty banner out again
                if (bannerView == view) {
                    destroyBanner();
                }
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, error);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, error);
                }
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdExpanded(ad);
                }
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdCollapsed(ad);
                }
            }
        });
        // Fields are set before the load starts, so both the failure check above and destroyBanner
        // see this view.
        bannerView = view;
        bannerContainer = container;
        // Clears anything else in the container first, so the banner is its only child; the view
        // spans the full width and takes its own height.
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.VISIBLE);
        view.loadAd();
    }

    public void showBanner(ViewGroup container, Activity activity) {
        loadBanner(container, activity, null);
    }

    /** Loads a banner into the container and tells the callback once one is there. */
    public void showBanner(ViewGroup container, AdCallback callback, Activity activity) {
        loadWithCallback(container, callback, activity);
    }

    /** The ad among the comments: a banner-format ad in the container, the callback told once it is there. */
    public void showNativeAd(ViewGroup container, AdCallback callback, Context context) {
        loadWithCallback(container, callback, context);
    }

    /**
     * Adapts AdCallback to the full listener: only a finished load is passed on, and every other
     * event, failure included, is ignored, so the callback never hears of a failed load.
     */
    private void loadWithCallback(ViewGroup container, final AdCallback callback, Context context) {
        load(container, context, new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (callback != null) {
                    callback.onAdReady();
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }
        });
    }

    public void showAd(ViewGroup container, Activity activity) {
        showBanner(container, activity);
    }

    public void load(ViewGroup container, Activity activity) {
        showBanner(container, activity);
    }

    /** Takes the banner off the screen. */
    public void hideBanner() {
        destroyBanner();
    }

    public void hideAd() {
        hideBanner();
    }

    public void stop() {
        hideBanner();
    }

    /** Stops the banner refreshing while its screen is in the background. */
    public void pauseBanner() {
        if (bannerView != null) {
            // Only a live banner is paused; with none, nothing happens. resumeAd undoes this.
            bannerView.stopAutoRefresh();
        }
    }

    public void pauseAd() {
        pauseBanner();
    }

    /** Refreshes the banner again, or loads one when the container has none. */
    public void resumeAd(ViewGroup container, Activity activity) {
        // With a live banner in the same container, refresh simply restarts. In any other case,
        // including a different container or no banner after a hide, a new banner is built there.
        if (bannerView != null && bannerContainer == container) {
            bannerView.startAutoRefresh();
        } else {
            showBanner(container, activity);
        }
    }

    public void destroyBanner() {
        // The view is destroyed before it leaves the container; with no banner the fields are
        // still cleared, so repeated calls do nothing more.
        if (bannerView != null) {
            bannerView.destroy();
            if (bannerContainer != null) {
                bannerContainer.removeView(bannerView);
            }
        }
        bannerView = null;
        bannerContainer = null;
    }

    public void releaseBanner() {
        destroyBanner();
    }

    public void release() {
        destroyBanner();
    }
}
