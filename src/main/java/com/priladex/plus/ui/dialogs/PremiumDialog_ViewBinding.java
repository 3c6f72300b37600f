/*
 * Binds a PremiumDialog's views from a source view tree and sends every clickable one to the
 * dialog's single onButtonClick(View), which must tell the buttons apart by the clicked view's id.
 * The constructor looks up each view by resource id. Butter Knife's Utils throws as soon as a
 * required view is missing or has the wrong type. The binding keeps its own reference to each view
 * that got a listener. unbind() undoes this: it clears the dialog's fields and removes those
 * listeners, and it may run only once per binding.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Filling the dialog's fields from outside works only because those fields are package-visible to
 * this class in the same package.
 */
public class PremiumDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields are filled. unbind() sets it to null, and that null is how a second
     * unbind() is detected.
     */
    private PremiumDialog target;

    /**
     * Each click-view field holds a view that received a listener here, so unbind() can still
     * detach it after the dialog's own fields have been nulled.
     */
    private View primaryClickView;
    private View secondaryClickView;
    private View monthlyClickView;
    private View yearlyClickView;
    private View trialClickView;
    private View lifetimeClickView;
    private View subscriptionClickView;
    private View restoreClickView;
    private View termsClickView;
    private View privacyClickView;
    /**
     * This view has a listener but no matching dialog field, so this reference is the only handle
     * unbind() has for clearing it.
     */
    private View footerView;

    /**
     * Must run on the UI thread after source has been inflated. A missing id throws before the
     * later views are bound, which leaves the dialog only partly filled.
     */
    @UiThread
    public PremiumDialog_ViewBinding(PremiumDialog target, View source) {
        this.target = target;

        target.logoImage = Utils.findRequiredViewAsType(source, R.id.dOzS, "field 'fg49p'", ImageView.class);
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.dlAI, "", ImageView.class);
        target.closeIcon = Utils.findRequiredViewAsType(source, R.id.dfCz, "field 'feaff'", ImageView.class);
        target.crownIcon = Utils.findRequiredViewAsType(source, R.id.dGxE, "field 'fgx24'", IconImageView.class);
        target.titleLabel = Utils.findRequiredViewAsType(source, R.id.dRHL, "", TextView.class);

        // Clickable views are first found untyped, so the same View can be cast for the field and
        // also kept for removing the listener later.
        View primaryView = Utils.findRequiredView(source, R.id.dREf, "field 'fffa8' and method 'fgjqg'");
        target.primaryButton = Utils.castView(primaryView, R.id.dREf, "field 'fffa8'", TextView.class);
        primaryClickView = primaryView;
        // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread
        // has handled the current one, so a quick double tap calls onButtonClick only once.
        primaryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onButtonClick(view); }
        });

        View secondaryView = Utils.findRequiredView(source, R.id.dQGH, "field 'fg2ri' and method 'fgjqg'");
        target.secondaryButton = Utils.castView(secondaryView, R.id.dQGH, "", TextView.class);
        secondaryClickView = secondaryView;
        secondaryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onButtonClick(view); }
        });

        target.benefitsContainer = Utils.findRequiredViewAsType(source, R.id.dFwX, "field 'fe4f8'", LinearLayout.class);
        target.benefitIconA = Utils.findRequiredViewAsType(source, R.id.daoB, "field 'ffkea'", IconImageView.class);
        target.benefitTextA = Utils.findRequiredViewAsType(source, R.id.dIfB, "", TextView.class);
        target.benefitsRow = Utils.findRequiredViewAsType(source, R.id.dHoB, "", LinearLayout.class);
        target.benefitIconB = Utils.findRequiredViewAsType(source, R.id.dnrJ, "", IconImageView.class);
        target.benefitTextB = Utils.findRequiredViewAsType(source, R.id.dDru, "", TextView.class);
        // Bound as a plain View with no cast, so any view type at this id is accepted.
        target.divider = Utils.findRequiredView(source, R.id.dqKN, "field 'fe434'");
        target.priceRow = Utils.findRequiredViewAsType(source, R.id.dcab, "", RelativeLayout.class);
        target.badgeImage = Utils.findRequiredViewAsType(source, R.id.dQcX, "field 'fecav'", ImageView.class);

        View monthlyView = Utils.findRequiredView(source, R.id.diYs, "field 'fgp6h' and method 'fgjqg'");
        target.monthlyPlanCard = Utils.castView(monthlyView, R.id.diYs, "", RelativeLayout.class);
        monthlyClickView = monthlyView;
        monthlyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onButtonClick(view); }
        });

        target.planIcon = Utils.findRequiredViewAsType(source, R.id.dRgj, "", IconImageView.class);

        View yearlyView = Utils.findRequiredView(source, R.id.dLFA, "field 'fgq7a' and method 'fgjqg'");
        target.yearlyPlanCard = Utils.castView(yearlyView, R.id.dLFA, "", RelativeLayout.class);
        yearlyClickView = yearlyView;
        yearlyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onButtonClick(view); }
        });

        // Only the player view is assigned here. The binding starts no playback and attaches no
        // player.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.ddKX, "", StyledPlayerView.class);
        target.videoLoading = Utils.findRequiredViewAsType(source, R.id.dDTr, "field 'ff2q3'", ProgressBar.class);
        target.videoOverlay = Utils.findRequiredView(source, R.id.dmHV, "field 'fexc0'");

        View trialView = Utils.findRequiredView(source, R.id.dQbt, "");
        target.trialButton = Utils.castView(trialView, R.id.dQbt, "", Button.class);
        trialClickView = trialView;
        trialView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onButtonClick(view); }
        });

        View lifetimeView = Utils.findRequiredView(source, R.id.dOgU, "field 'ffac4' and method 'fgjqg'");
        target.lifetimePlanCard = Utils.castView(lifetimeView, R.id.dOgU, "field 'ffac4'", RelativeLayout.class);
        lifetimeClickView = lifetimeView;
        lifetimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onButtonClick(view); }
        });

        View subscriptionView = Utils.findRequiredView(source, R.id.dLwU, "field 'ff5hg' and method 'fgjqg'");
        target.subscriptionCard = Utils.castView(subscriptionView, R.id.dLwU, "", RelativeLayout.class);
        subscriptionClickView = subscriptionView;
        subscriptionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onButtonClick(view); }
        });

        target.cardIcon = Utils.findRequiredViewAsType(source, R.id.dcgp, "", IconImageView.class);
        target.cardTitle = Utils.findRequiredViewAsType(source, R.id.dKyT, "", TextView.class);
        target.cardBadgeIcon = Utils.findRequiredViewAsType(source, R.id.dNKg, "", IconImageView.class);

        target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.dDwy, "field 'fg8o8'", ProgressBar.class);

        // The icon itself is the click target, so taps elsewhere in the surrounding restore row do
        // not reach onButtonClick.
        View restoreView = Utils.findRequiredView(source, R.id.dkhX, "");
        target.restoreIcon = Utils.castView(restoreView, R.id.dkhX, "", IconImageView.class);
        restoreClickView = restoreView;
        restoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onButtonClick(view); }
        });

        target.restoreRow = Utils.findRequiredViewAsType(source, R.id.dfMz, "", RelativeLayout.class);
        target.restoreText = Utils.findRequiredViewAsType(source, R.id.dOvN, "", TextView.class);

        View termsView = Utils.findRequiredView(source, R.id.dkmo, "");
        target.termsLink = Utils.castView(termsView, R.id.dkmo, "", TextView.class);
        termsClickView = termsView;
        termsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onButtonClick(view); }
        });

        View privacyView = Utils.findRequiredView(source, R.id.drCL, "");
        target.privacyLink = Utils.castView(privacyView, R.id.drCL, "", TextView.class);
        privacyClickView = privacyView;
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onButtonClick(view); }
        });

        // The footer is clickable but never stored on the dialog, so onButtonClick sees it only
        // through its view id.
        footerView = Utils.findRequiredView(source, R.id.dhOG, "");
        footerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onButtonClick(view); }
        });
    }

    /**
     * A second call is not allowed. Because target is checked and nulled first, a repeat call
     * throws IllegalStateException instead of touching the fields again.
     */
    @Override
    @CallSuper
    public void unbind() {
        PremiumDialog t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target before clearing the fields marks the binding as spent even if a later
        // line throws.
        target = null;
        t.logoImage = null;
        t.backgroundImage = null;
        t.closeIcon = null;
        t.crownIcon = null;
        t.titleLabel = null;
        t.primaryButton = null;
        t.secondaryButton = null;
        t.benefitsContainer = null;
        t.benefitIconA = null;
        t.benefitTextA = null;
        t.benefitsRow = null;
        t.benefitIconB = null;
        t.benefitTextB = null;
        t.divider = null;
        t.priceRow = null;
        t.badgeImage = null;
        t.monthlyPlanCard = null;
        t.planIcon = null;
        t.yearlyPlanCard = null;
        t.videoPlayer = null;
        t.videoLoading = null;
        t.videoOverlay = null;
        t.trialButton = null;
        t.lifetimePlanCard = null;
        t.subscriptionCard = null;
        t.cardIcon = null;
        t.cardTitle = null;
        t.cardBadgeIcon = null;
        t.loadingSpinner = null;
        t.restoreIcon = null;
        t.restoreRow = null;
        t.restoreText = null;
        t.termsLink = null;
        t.privacyLink = null;

        // Listeners are removed through this class's own references because the dialog's fields
        // are already null at this point. Removing them also drops the anonymous listeners' hold
        // on the dialog.
        primaryClickView.setOnClickListener(null);
        primaryClickView = null;
        secondaryClickView.setOnClickListener(null);
        secondaryClickView = null;
        monthlyClickView.setOnClickListener(null);
        monthlyClickView = null;
        yearlyClickView.setOnClickListener(null);
        yearlyClickView = null;
        trialClickView.setOnClickListener(null);
        trialClickView = null;
        lifetimeClickView.setOnClickListener(null);
        lifetimeClickView = null;
        subscriptionClickView.setOnClickListener(null);
        subscriptionClickView = null;
        restoreClickView.setOnClickListener(null);
        restoreClickView = null;
        termsClickView.setOnClickListener(null);
        termsClickView = null;
        privacyClickView.setOnClickListener(null);
        privacyClickView = null;
        footerView.setOnClickListener(null);
        footerView = null;
    }
}
