/*
 * Shows the premium offer from a layout resource and sends every click through one handler keyed
 * by view id. Four ids select a plan card, three go to the purchase page, two open web pages and
 * one closes the dialog. The source given at construction is passed on to the purchase page
 * unchanged.
 */
package com.priladex.plus.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.priladex.plus.R;
import com.priladex.plus.mvc.activity.WebViewActivity;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.ui.activity.VipPurchaseActivity;
import com.priladex.plus.ui.widget.IconImageView;

/**
 * The premium offer: pick a plan card, go on to the purchase page, or read the terms and privacy\npages. Nothing in the first commit opens it yet.
 */
public class PremiumDialog extends BaseDialog {
    ImageView logoImage;
    ImageView backgroundImage;
    ImageView closeIcon;
    IconImageView crownIcon;
    TextView titleLabel;
    TextView primaryButton;
    TextView secondaryButton;
    LinearLayout benefitsContainer;
    IconImageView benefitIconA;
    TextView benefitTextA;
    LinearLayout benefitsRow;
    IconImageView benefitIconB;
    TextView benefitTextB;
    View divider;
    RelativeLayout priceRow;
    ImageView badgeImage;
    RelativeLayout monthlyPlanCard;
    IconImageView planIcon;
    RelativeLayout yearlyPlanCard;
    StyledPlayerView videoPlayer;
    ProgressBar videoLoading;
    View videoOverlay;
    Button trialButton;
    RelativeLayout lifetimePlanCard;
    RelativeLayout subscriptionCard;
    IconImageView cardIcon;
    TextView cardTitle;
    IconImageView cardBadgeIcon;
    ProgressBar loadingSpinner;
    IconImageView restoreIcon;
    RelativeLayout restoreRow;
    TextView restoreText;
    TextView termsLink;
    TextView privacyLink;

    /**
     * Where the offer was opened from; it is read only when starting VipPurchaseActivity.
     */
    private final int source;

    public PremiumDialog(Context context, int source) {
        super(context, R.style.NoBackGroundDialog);
        this.source = source;
    }

    /**
     * Views whose ids are not listed fall through the switch and do nothing.
     */
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.diYs:
            case R.id.dLFA:
            case R.id.dOgU:
            case R.id.dLwU:
                // Compares the clicked view with each card, so the clicked card becomes selected
                // and the other three are cleared; for example, a click on the yearly card leaves
                // monthly, lifetime and subscription unselected.
                monthlyPlanCard.setSelected(view == monthlyPlanCard);
                yearlyPlanCard.setSelected(view == yearlyPlanCard);
                lifetimePlanCard.setSelected(view == lifetimePlanCard);
                subscriptionCard.setSelected(view == subscriptionCard);
                break;
            case R.id.dREf:
            case R.id.dQGH:
            case R.id.dQbt:
                // Starts the purchase page with the source, then closes the dialog.
                VipPurchaseActivity.startActivity(context, source);
                dismiss();
                break;
            case R.id.dkmo:
                // The terms and privacy links open the web page without dismissing the dialog, so
                // it is still there afterwards.
                openPage(ApiUrls.TERMS_URL);
                break;
            case R.id.drCL:
                openPage(ApiUrls.PRIVACY_URL);
                break;
            case R.id.dhOG:
                dismiss();
                break;
        }
    }

    /**
     * Passes the URL under WebViewActivity's own key. Starting the activity this way relies on
     * context being able to start activities, as an Activity can.
     */
    private void openPage(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.BUNDLE_URL, url);
        context.startActivity(intent);
    }

    /**
     * Nothing is set up here; all behaviour comes through onButtonClick.
     */
    @Override
    public void populateViews() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.s21disable_head;
    }
}
