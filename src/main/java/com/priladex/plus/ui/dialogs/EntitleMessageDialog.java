/*
 * Shows a centered dialog whose title, value, notice and two buttons depend on actionType. It
 * reports the display and each click with actionType, source and price, and forwards the two
 * choices to a ChoiceListener. populateViews fills the texts. show() sets the width to four fifths
 * of the screen width, or of the screen height when layoutMode is 2, and otherwise loads a banner
 * into adContainer, which dismiss() releases.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;

public class EntitleMessageDialog extends BaseDialog {
    @BindView(R.id.dRUT)
    IconImageView headerIcon;
    @BindView(R.id.drOw)
    IconImageView closeIcon;
    @BindView(R.id.dRWT)
    TextView titleText;
    @BindView(R.id.dGtQ)
    TextView noticeText;
    @BindView(R.id.dKyc)
    TextView valueText;
    @BindView(R.id.dOhf)
    TextView linkButton;
    @BindView(R.id.dIYV)
    TextView primaryButton;
    @BindView(R.id.dmAj)
    RelativeLayout adContainer;
    /**
     * May be null; the primary and alternate clicks then neither report nor dismiss.
     */
    private ChoiceListener listener;
    private String price;
    private String source;
    private String actionType;
    private int layoutMode;
    /**
     * Set only by the second constructor, and shown only when actionType is "4".
     */
    private String notice;

    /**
     * Leaves notice null; use the other constructor for actionType "4".
     */
    public EntitleMessageDialog(final Context context, final String actionType, final String price, final String source, final ChoiceListener listener, final int layoutMode) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.price = price;
        this.source = source;
        this.actionType = actionType;
        this.layoutMode = layoutMode;
    }

    public EntitleMessageDialog(final Context context, final String actionType, final String price, final String notice, final String source, final ChoiceListener listener, final int layoutMode) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.price = price;
        this.source = source;
        this.actionType = actionType;
        this.layoutMode = layoutMode;
        this.notice = notice;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.z0message_entitle;
    }

    @OnClick({R.id.drOw})
    public void onCloseClick() {
        // Click reports end with a code: "2" for close, "4" for alternate, "1" for primary.
        EventReporter.reportFourField(this.actionType, this.source, this.price, "2");
        this.dismiss();
    }

    @OnClick({R.id.dOhf})
    public void onAlternateClick() {
        if (this.listener != null) {
            EventReporter.reportFourField(this.actionType, this.source, this.price, "4");
            this.listener.onAlternate();
            this.dismiss();
        }
    }

    @OnClick({R.id.dIYV})
    public void onPrimaryClick() {
        if (this.listener != null) {
            EventReporter.reportFourField(this.actionType, this.source, this.price, "1");
            this.listener.onPrimary();
            // For actionType "5" the dialog stays open after onPrimary, so the listener is
            // responsible for closing it. Every other type dismisses here.
            if (!TextUtils.equals(this.actionType, "5")) {
                this.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void populateViews() {
        this.closeIcon.setMyImageDrawable(205);
        // Three layouts: "1" or "4" show a price value and a link; "5" hides the link; any other
        // type puts the price into the title.
        if (!TextUtils.equals("1", this.actionType) && !TextUtils.equals("4", this.actionType)) {
            if (TextUtils.equals("5", this.actionType)) {
                this.titleText.setText(StringResolver.getInstance().getString(1192));
                this.linkButton.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(StoragePaths.fallbackText)) {
                    this.primaryButton.setText(StringResolver.getInstance().getString(766));
                } else {
                    // A non-empty fallbackText is prefixed to the Get_Premium label, separated by
                    // a space.
                    this.primaryButton.setText(StoragePaths.fallbackText + " " + DisplayUtils.getString(R.string.Get_Premium));
                }
            } else {
                // Resolver string 914 is a format with the price inserted into it.
                this.titleText.setText(StringFormatter.format(StringResolver.getInstance().getString(914), this.price));
                this.primaryButton.setText(StringResolver.getInstance().getString(774));
                this.linkButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                this.linkButton.getPaint().setAntiAlias(true);
                this.linkButton.setText(DisplayUtils.getString(R.string.cancel));
            }
        } else {
            // Only actionType "4" reveals the notice line, on top of everything type "1" shows.
            if (TextUtils.equals("4", this.actionType)) {
                this.noticeText.setVisibility(View.VISIBLE);
                this.noticeText.setText(this.notice);
            }
            this.titleText.setText(StringResolver.getInstance().getString(767));
            this.valueText.setText(this.price);
            this.valueText.setVisibility(View.VISIBLE);
            this.primaryButton.setText(StringResolver.getInstance().getString(765));
            this.linkButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            this.linkButton.getPaint().setAntiAlias(true);
            if (TextUtils.isEmpty(StoragePaths.fallbackText)) {
                this.linkButton.setText(StringResolver.getInstance().getString(766));
            } else {
                // With a fallbackText, the link uses resolver format 763 filled with it; otherwise
                // it uses plain string 766.
                this.linkButton.setText(StringFormatter.format(StringResolver.getInstance().getString(763), StoragePaths.fallbackText));
            }
            if (!AppConfig.getInstance().isBillingReady()) {
                // 4 is View.INVISIBLE. The link keeps its space but cannot be seen or tapped while
                // billing is not ready.
                this.linkButton.setVisibility(4);
            }
        }
        this.headerIcon.setMyImageDrawable(56);
    }

    @Override
    public void show() {
        if (((Activity) this.context).isFinishing()) {
            return;
        }
        super.show();
        final Window window = this.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        if (this.layoutMode == 2) {
            // The division runs first, so the remainder is dropped. Example: a height of 1082
            // gives 1082 / 5 = 216, and 216 * 4 = 864.
            attributes.width = ScreenUtils.getScreenHeight(this.context) / 5 * 4;
        } else {
            attributes.width = ScreenUtils.getScreenWidth(this.context) / 5 * 4;
        }
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        EventReporter.reportThreeField(this.actionType, this.source, this.price);
        // A banner is requested only outside layoutMode 2, and the container is revealed only once
        // an ad loads. The null check covers a load that finishes after the views were cleared.
        if (this.layoutMode != 2) {
            AdManager.getInstance().loadBanner(this.adContainer, (Activity) this.context, new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(final MaxAd maxAd) {
                    if (EntitleMessageDialog.this.adContainer != null) {
                        EntitleMessageDialog.this.adContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdDisplayed(final MaxAd maxAd) {
                }

                @Override
                public void onAdHidden(final MaxAd maxAd) {
                }

                @Override
                public void onAdClicked(final MaxAd maxAd) {
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError maxError) {
                }

                @Override
                public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
                }

                @Override
                public void onAdExpanded(final MaxAd maxAd) {
                }

                @Override
                public void onAdCollapsed(final MaxAd maxAd) {
                }
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The banner is released on every dismiss, including in layoutMode 2 where none was
        // requested.
        AdManager.getInstance().releaseBanner();
    }

    /**
     * onPrimary answers primaryButton and onAlternate answers linkButton; each is called before
     * the report-then-dismiss step completes.
     */
    public interface ChoiceListener {
        void onPrimary();

        void onAlternate();
    }
}
