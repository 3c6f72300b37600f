/*
 * Manages one MAX rewarded ad tied to a single attached activity. load attaches the activity,
 * builds the ad and its listener once for that activity, and starts a load; show plays the ad when
 * it is ready. The listener posts the unlock event on reward and reloads after the ad closes or
 * fails to show. Both attach with a new activity and removeActivity drop the ad, so a fresh one is
 * built for the next activity.
 */
package com.priladex.plus.core.manager.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.TextConstants;

/**
 * The rewarded ad that unlocks an episode: loaded for the activity it is attached to (and let go with it),
 * shown when ready, and once the user has earned the reward it posts EVENT_UNLOCK_EPISODE_AD, which the short
 * video screen waits for. A new ad is loaded after each one closes.
 */
public class ActivityStack {
    // The rewarded unit id is not in the first commit.
    private static final String REWARDED_UNIT_ID = "";

    /** Set while a start is waiting for the home screen. */
    public static boolean pendingStart;

    private static ActivityStack instance;

    private MaxRewardedAd rewardedAd;
    private Activity activity;
    /**
     * One-shot callback for the next finished load; cleared when it runs or when the activity is
     * removed.
     */
    private Runnable onLoaded;

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /** The activity the ad is made for. */
    public void attach(Activity activity) {
        // Switching to a different activity drops the old ad, which was built with the previous
        // activity; the same activity keeps its ad, and null changes nothing.
        if (activity != null && activity != this.activity) {
            this.activity = activity;
            rewardedAd = null;
        }
    }

    public boolean hasActivity(Activity activity) {
        return activity != null && activity == this.activity;
    }

    /** Lets go of the activity (and its ad) when it is the one attached. */
    public void removeActivity(Activity activity) {
        if (hasActivity(activity)) {
            this.activity = null;
            rewardedAd = null;
            onLoaded = null;
        }
    }

    public void load(Activity activity) {
        load(null, activity);
    }

    /** Loads an ad; onLoaded (may be null) runs once one is there. */
    public void load(Runnable onLoaded, Activity activity) {
        attach(activity);
        // attach ignores null, so without a new activity the one already attached is used; with
        // none attached at all nothing loads.
        if (this.activity == null) {
            return;
        }
        // A later load replaces an earlier pending onLoaded, so only the latest caller hears about
        // the next finished load.
        this.onLoaded = onLoaded;
        // The ad and its listener are made only once per attached activity; later calls just start
        // another load.
        if (rewardedAd == null) {
            rewardedAd = MaxRewardedAd.getInstance(REWARDED_UNIT_ID, this.activity);
            rewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {
                    RxBus.getInstance().post(TextConstants.EVENT_UNLOCK_EPISODE_AD);
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    // Cleared before running so the callback fires once, even if another load
                    // finishes later.
                    Runnable loaded = ActivityStack.this.onLoaded;
                    ActivityStack.this.onLoaded = null;
                    if (loaded != null) {
                        loaded.run();
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // After close, the next ad loads right away so one is ready for the next
                    // unlock; the null check covers an activity removed in the meantime.
                    if (rewardedAd != null) {
                        rewardedAd.loadAd();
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
                    if (rewardedAd != null) {
                        rewardedAd.loadAd();
                    }
                }
            });
        }
        rewardedAd.loadAd();
    }

    public boolean isReady(Activity activity) {
        // False until a load has finished; a null activity is never ready.
        return rewardedAd != null && activity != null && rewardedAd.isReady();
    }

    public void show(Activity activity) {
        if (isReady(activity)) {
            rewardedAd.showAd();
        }
    }
}
