/*
 * Shows a full-height side panel, one third of the screen width, that slides in from the right. It
 * offers a watch option, a second option and a close text, with a banner ad loaded on every show
 * and destroyed on every dismiss. Tapping watch closes the panel and calls Callback.onStart, then
 * checkAccess decides whether onConfirm follows. Subscribers always pass. Other users pass while
 * the stored watch count is below 3, and a video not yet recorded brings up a remaining-count
 * prompt and is recorded. From 3 on, only recorded videos pass and the rest open SearchActivity2.
 * Watched videos are kept in LiteOrm and the count in AppConfig.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.priladex.plus.R;
import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.WatchedVideo;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.ui.activity.SearchActivity2;
import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;

public class VideoUnlockDialog extends BaseDialog {

    /**
     * Fixed at construction and read by populateViews: showOption shows the option row, canWatch
     * shows the second option, and hideAd keeps the ad icon from being shown.
     */
    private boolean showOption = false;
    private boolean canWatch = false;
    private boolean hideAd = false;
    private String videoId;
    /**
     * Context for the prompt dialog and SearchActivity2. The one-argument constructor sets only
     * this, leaving mode 0, every flag false, and videoId and callback null.
     */
    private Context ownerContext;
    /**
     * Obtained when the dialog is constructed and used both for looking up watched videos and for
     * inserting them.
     */
    private LiteOrm db = DatabaseHolder.getLiteOrm();

    /**
     * Modes 1 and 2 swap the highlight of the two options; mode 3 leaves only the close text.
     */
    private int mode;
    private Callback callback;

    @BindView(R.id.dlDE)
    RelativeLayout optionContainer;

    @BindView(R.id.dgwc)
    TextView watchText;

    @BindView(R.id.dMNw)
    TextView titleText;

    @BindView(R.id.dDdY)
    ImageView premiumIcon;

    @BindView(R.id.daRM)
    ImageView adIcon;

    @BindView(R.id.dHDZ)
    TextView closeText;

    @BindView(R.id.dmAj)
    RelativeLayout adContainer;

    public VideoUnlockDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
        ownerContext = context;
    }

    public VideoUnlockDialog(Context context, int mode, boolean showOption, boolean canWatch, String videoId, boolean hideAd, Callback callback) {
        super(context, R.style.NoBackGroundDialog);
        this.callback = callback;
        this.ownerContext = context;
        this.mode = mode;
        this.showOption = showOption;
        this.canWatch = canWatch;
        this.videoId = videoId;
        this.hideAd = hideAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.g1attributed_shadow;
    }

    private void recordVideo(String videoId) {
        // A row is inserted only when none matches videoId, so replays are not duplicated, but the
        // watch count goes up on every call.
        ArrayList<WatchedVideo> videos = db.query(QueryBuilder.create(WatchedVideo.class).whereIn("", videoId));
        if (videos == null || videos.size() <= 0) {
            WatchedVideo video = new WatchedVideo();
            video.videoId = videoId;
            db.insert(video);
        }

        AppConfig.getInstance().incrementWatchCount();
    }

    private boolean checkAccess() {

        // All inputs are read up front, so isWatched queries the database even when a subscriber
        // returns straight away.
        boolean isSubscribed = AppConfig.getInstance().isSubscribed();
        int watchCount = AppConfig.getInstance().getWatchCount();
        boolean isWatched = isWatched(videoId);

        if (isSubscribed) {
            return true;
        }

        // Both isFreeMode branches run the same threshold logic with the limit of 3.
        if (AppConfig.getInstance().isFreeMode() == false) {
            // If the count is 3 and the video is recorded, the method returns true. A new video at
            // count 3 opens SearchActivity2 and returns false, so onWatchClick skips onConfirm.
            if (watchCount >= 3) {

                if (isWatched) {
                    return true;
                } else {
                    openSearch();
                    return false;
                }
            } else {

                // Remaining count after this watch
                showCountPrompt(3 - (watchCount + 1));

                // Counts 0, 1 and 2 pass 2, 1 and 0 to the prompt. Access is granted whether or
                // not the prompt actually appears.
                return true;
            }

        } else if (AppConfig.getInstance().isFreeMode() == true) {

            if (watchCount >= 3) {

                if (isWatched) {
                    return true;
                } else {
                    openSearch();
                    return false;
                }
            } else {

                // Remaining count after this watch
                showCountPrompt(3 - (watchCount + 1));
                return true;
            }
        }

        return false;
    }

    private boolean isWatched(String videoId) {
        // Any matching row counts as watched; a null or empty result means the video was not
        // watched.
        ArrayList<WatchedVideo> videos = db.query(QueryBuilder.create(WatchedVideo.class).whereIn("", videoId));
        if (videos == null || videos.size() <= 0) {
            return false;
        }
        return true;
    }

    private void openSearch() {
        SearchActivity2.startActivity(ownerContext, 23);
    }

    private void showCountPrompt(int count) {

        // A recorded video gets no prompt and is not recorded again, so replaying it does not
        // raise the watch count.
        if (isWatched(videoId)) return;

        // The prompt's confirm opens SearchActivity2 only outside free mode, and its cancel does
        // nothing.
        CountPromptDialog dialog = new CountPromptDialog(ownerContext, count, new CountPromptDialog.CountPromptCallback() {
            @Override
            public void onConfirm() {

                if (AppConfig.getInstance().isFreeMode() == false) {
                    openSearch();
                } else if (AppConfig.getInstance().isFreeMode() == true) {
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // The prompt appears after this panel has already been dismissed by onWatchClick and
        // before the video is recorded.
        dialog.show();

        // Re-reads the count instead of using checkAccess's value. Recording increments it, so the
        // third new video moves it from 2 to 3 and later new videos are sent to search.
        if (AppConfig.getInstance().getWatchCount() < 3) recordVideo(videoId);
    }

    @Override
    public void dismiss() {
        // Every close path, including all three clicks, comes through here, so the banner
        // requested in show is destroyed each time.
        super.dismiss();
        AdManager.getInstance().destroyBanner();
    }

    @OnClick(R.id.dHDZ)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.dgwc)
    public void onWatchClick() {
        // Dismissing first destroys the banner before any callback or prompt runs.
        dismiss();

        // In mode 2 the watch option only closes the panel: onStart, the access check and
        // onConfirm are all skipped.
        if (mode == 2) return;
        // onStart fires before the access check, so it is called even when access is then refused.
        if (callback != null) callback.onStart();

        if (!checkAccess()) return;

        if (callback != null) callback.onConfirm();
    }

    @OnClick(R.id.dMNw)
    public void onLaterClick() {
        dismiss();

        // In mode 1 the second option only closes the panel, without onSkip.
        if (mode == 1) return;
        if (callback != null) callback.onSkip();
    }

    @Override
    public void populateViews() {
        // Texts come from StringResolver by numeric id.
        watchText.setText(StringResolver.getInstance().getString(984));
        titleText.setText(StringResolver.getInstance().getString(987));
        closeText.setText(StringResolver.getInstance().getString(983));

        boolean isSubscribed = AppConfig.getInstance().isSubscribed();
        int watchCount = AppConfig.getInstance().getWatchCount();

        // The premium icon shows for non-subscribers at or past the limit of 3 when options are
        // shown and watching is possible, and for subscribers whenever options are shown.
        // Otherwise the ad icon may show instead.
        if (!isSubscribed && showOption && canWatch && watchCount >= 3) {
            premiumIcon.setVisibility(View.VISIBLE);
        } else if (isSubscribed && showOption) {
            premiumIcon.setVisibility(View.VISIBLE);
        } else {
            premiumIcon.setVisibility(View.GONE);

            if (!hideAd) {
                // This check still matters, because subscribers reach this branch when showOption
                // is false.
                if (!AppConfig.getInstance().isSubscribed())
                    this.adIcon.setVisibility(View.VISIBLE);
            }

            // Overrides the lines above: with options shown but watching unavailable, the ad icon
            // is hidden. Outside this else branch adIcon is left as it is.
            if (showOption && !canWatch) {
                this.adIcon.setVisibility(View.GONE);
            }
        }

        if (!showOption) {
            optionContainer.setVisibility(View.GONE);
        } else {
            optionContainer.setVisibility(View.VISIBLE);
        }

        if (!canWatch) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
        }

        // The switch runs last, so mode 3 overrides the titleText and option row visibility set
        // above. Other modes leave the colors from the layout.
        switch (mode) {
            case 1:
                titleText.setTextColor(DisplayUtils.getColor(R.color.akq));
                watchText.setTextColor(DisplayUtils.getColor(R.color.agW));
                break;
            case 2:
                titleText.setTextColor(DisplayUtils.getColor(R.color.agW));
                watchText.setTextColor(DisplayUtils.getColor(R.color.akq));
                break;
            case 3:

                titleText.setVisibility(View.GONE);
                optionContainer.setVisibility(View.GONE);
                closeText.setVisibility(View.VISIBLE);
                closeText.setTextColor(DisplayUtils.getColor(R.color.akq));
                break;
        }
    }

    @Override
    public void show() {

        // The same finishing check and Activity cast as in NoticeDialog.show.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A third of the screen width, for example 1920 / 3 = 640 pixels, at full height, pinned
        // to the right and animated with right_to_left.
        lp.width = ScreenUtils.getScreenWidth(context) / 3;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.RIGHT);
        dialogWindow.setWindowAnimations(R.style.right_to_left);
        dialogWindow.setAttributes(lp);

        // A banner is requested on each show. The container is revealed only when an ad loads, and
        // every other ad event is ignored.
        AdManager.getInstance().loadBanner(adContainer, ((Activity) context), new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

                // unbind sets adContainer to null, so a load that finishes after unbinding does
                // nothing.
                if (adContainer != null)
                    adContainer.setVisibility(View.VISIBLE);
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

    /**
     * Listener for the panel's choices: onStart fires before the access check, onConfirm only
     * after it passes, and onSkip from the second option.
     */
    public interface Callback {
        public void onConfirm();

        public void onSkip();

        public void onStart();
    }

}
