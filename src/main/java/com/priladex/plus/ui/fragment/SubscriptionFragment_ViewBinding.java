/*
 * Binds a SubscriptionFragment to its inflated layout. The constructor looks up each required view
 * under a root view by resource id, casts it to the class the fragment's field expects, and stores
 * it in that field. It also attaches click listeners. Every clickable view, whether or not it also
 * fills a fragment field, forwards to the one method target.onActionClicked, so any per-view
 * behaviour has to be decided there. Views that carry a listener are kept in this object's own
 * fields so that unbind can later detach them. unbind clears the fragment's fields, removes each
 * listener and drops every reference; calling it a second time throws.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment and its click-bound views from construction until unbind, and implements
 * ButterKnife's Unbinder so the owner can release the bindings without knowing this class.
 */
public class SubscriptionFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set back to null at the start of unbind. A null value here is
     * what marks the binding as released and makes a second unbind throw.
     */
    private SubscriptionFragment target;
    /**
     * Each View field from here down holds a view that received a click listener, so unbind can
     * call setOnClickListener(null) on it. Views bound without a listener are never stored in this
     * object; only the fragment holds them.
     */
    private View individualTabView;
    private View familyTabView;
    private View familyTrialContainerView;
    private View yearPanelView;
    private View trialOptionPanelView;
    private View familyLineView;
    private View monthOptionPanelView;
    private View yearOptionPanelView;
    private View weekOptionPanelView;
    private View oneTimeMonthPanelView;
    private View oneTimeWeekPanelView;
    private View oneTimeYearPanelView;
    private View currentPlanBadgeView;
    private View planStatusTextView;
    private View manageTextView;
    private View memberIconImageView;
    private View memberIconRightView;
    private View underlinedLinkView;
    private View selectedPriceTextView;
    private View weekPricePanelView;
    private View discountBoxView;
    private View trialBoxView;
    private View helpLinkView;
    /**
     * These last six hold views that get a click listener but no fragment field. The fragment only
     * ever sees them as the View argument passed to onActionClicked.
     */
    private View proceedActionView;
    private View buyActionView;
    private View confirmActionView;
    private View backActionView;
    private View skipActionView;
    private View cancelActionView;

    /**
     * Must run on the main thread, because it calls setOnClickListener on live views. Every lookup
     * is required: if source lacks an id, or the found view is not of the requested class, the
     * library throws. Binding then stops partway, leaving the fragment with only the fields
     * assigned before the failure, and no Unbinder is returned to release them.
     */
    @UiThread
    public SubscriptionFragment_ViewBinding(final SubscriptionFragment target, View source) {
        // Stored so unbind can reach the fragment later. The listeners below do not read this
        // field; they capture the final constructor parameter directly.
        this.target = target;

        // findRequiredViewAsType finds the view by id under source and casts it in one step. The
        // quoted string is only a description that the library places in its exception message
        // when the lookup or cast fails; it plays no part in a successful bind.
        target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.dCRe, "field 'feu2b'", NestedScrollView.class);
        target.loadingPanel = Utils.findRequiredViewAsType(source, R.id.dNTi, "field 'ferlx'", LinearLayout.class);
        target.tabScroll = Utils.findRequiredViewAsType(source, R.id.daSa, "field 'fgagq'", HorizontalScrollView.class);
        target.noSubTitle = Utils.findRequiredViewAsType(source, R.id.dPUi, "field 'fg3y4'", TextView.class);
        target.noSubUpdateLink = Utils.findRequiredViewAsType(source, R.id.djlJ, "field 'fg5yr'", TextView.class);

        // Views that also take a click use two steps. findRequiredView fetches the raw View, and
        // castView converts it for the fragment field. The same uncast reference is then kept in
        // individualTabView so unbind can detach the listener even after the fragment field is
        // null.
        View individualTabRef = Utils.findRequiredView(source, R.id.dIvr, "field 'febcv' and method 'fgjqg'");
        target.individualTab = Utils.castView(individualTabRef, R.id.dIvr, "field 'febcv'", TextView.class);
        individualTabView = individualTabRef;
        // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables
        // itself, then calls doClick. Each handler passes the clicked view on, so onActionClicked
        // receives the exact view object that was tapped.
        individualTabRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // The anonymous listener captures target. While it stays attached, the view keeps
                // the fragment reachable, which is why unbind removes every listener rather than
                // only nulling fields.
                target.onActionClicked(source);
            }
        });
        // Bound exactly like the individual tab and routed to the same handler, so any difference
        // in behaviour between the two tabs lives entirely inside onActionClicked.
        View familyTabRef = Utils.findRequiredView(source, R.id.dKhA, "field 'fe4sh' and method 'fgjqg'");
        target.familyTab = Utils.castView(familyTabRef, R.id.dKhA, "field 'fe4sh'", TextView.class);
        familyTabView = familyTabRef;
        familyTabRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // Plain bindings like these only fill fragment fields. They get no listener and are not
        // tracked here, so unbind needs nothing more than to null the fragment field.
        target.restoreText = Utils.findRequiredViewAsType(source, R.id.djfn, "field 'feyos'", TextView.class);
        target.helpText = Utils.findRequiredViewAsType(source, R.id.dqnZ, "field 'ffiox'", TextView.class);
        // SmartRefreshLayout comes from an external refresh library. The cast succeeds only if the
        // layout declares that class or a subclass of it.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dNsz, "field 'ff16y'", SmartRefreshLayout.class);
        // CardView here is the androidx widget; a layout declaring a different card class would
        // fail this cast.
        target.planCard = Utils.findRequiredViewAsType(source, R.id.dbzr, "field 'fegh0'", CardView.class);
        target.trialPeriodLabel = Utils.findRequiredViewAsType(source, R.id.dmgz, "field 'fe8qk'", TextView.class);
        target.monthPeriodLabel = Utils.findRequiredViewAsType(source, R.id.dLnt, "field 'fe5ls'", TextView.class);
        target.yearLabel = Utils.findRequiredViewAsType(source, R.id.dprK, "field 'fgafi'", TextView.class);
        target.familyWeekLabel = Utils.findRequiredViewAsType(source, R.id.dmEH, "field 'fgpky'", TextView.class);
        target.monthPeriodPrice = Utils.findRequiredViewAsType(source, R.id.dFpz, "field 'ffnkl'", TextView.class);
        target.familyMonthPriceText = Utils.findRequiredViewAsType(source, R.id.dCNy, "field 'fgvho'", TextView.class);
        target.familyWeekPriceText = Utils.findRequiredViewAsType(source, R.id.djRi, "field 'fgpc4'", TextView.class);
        target.trialOldPrice = Utils.findRequiredViewAsType(source, R.id.dpsc, "field 'ffgnf'", TextView.class);

        // A LinearLayout used as a clickable container. The listener sits on the container itself,
        // so taps on children that do not consume clicks reach onActionClicked with the container
        // as source.
        View familyTrialContainerRef = Utils.findRequiredView(source, R.id.dPsh, "field 'fgj9p' and method 'fgjqg'");
        target.familyTrialContainer = Utils.castView(familyTrialContainerRef, R.id.dPsh, "field 'fgj9p'", LinearLayout.class);
        familyTrialContainerView = familyTrialContainerRef;
        familyTrialContainerRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // Its listener reference goes to yearPanelView; the fragment field yearPanel points to the
        // same object.
        View yearPanelRef = Utils.findRequiredView(source, R.id.dFLh, "field 'feyvr' and method 'fgjqg'");
        target.yearPanel = Utils.castView(yearPanelRef, R.id.dFLh, "field 'feyvr'", LinearLayout.class);
        yearPanelView = yearPanelRef;
        yearPanelRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // The reference named for a trial option is stored in target.weekPanel. unbind clears that
        // field, and detaches the listener through trialOptionPanelView. Renaming either side
        // means keeping the field assignment, the null in unbind and the listener removal in step.
        View trialOptionPanelRef = Utils.findRequiredView(source, R.id.dKuG, "field 'ffews' and method 'fgjqg'");
        target.weekPanel = Utils.castView(trialOptionPanelRef, R.id.dKuG, "field 'ffews'", LinearLayout.class);
        trialOptionPanelView = trialOptionPanelRef;
        trialOptionPanelRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // Another clickable LinearLayout routed to the shared handler; it is tracked in
        // familyLineView for listener removal.
        View familyLineRef = Utils.findRequiredView(source, R.id.dArf, "field 'fgzgs' and method 'fgjqg'");
        target.familyLine = Utils.castView(familyLineRef, R.id.dArf, "field 'fgzgs'", LinearLayout.class);
        familyLineView = familyLineRef;
        familyLineRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // The label and price bound just before each option panel are not clickable themselves.
        // Only the panel that follows carries the listener.
        target.productNameLabel = Utils.findRequiredViewAsType(source, R.id.dKCT, "field 'fe8ho'", TextView.class);
        target.monthPriceText = Utils.findRequiredViewAsType(source, R.id.ddIs, "field 'ffsbg'", TextView.class);

        // The clickable panel of the monthly option. Its label and price views above are plain
        // fields, so taps on them reach the handler through this panel.
        View monthOptionPanelRef = Utils.findRequiredView(source, R.id.dJXU, "field 'ff8wx' and method 'fgjqg'");
        target.monthOptionPanel = Utils.castView(monthOptionPanelRef, R.id.dJXU, "field 'ff8wx'", LinearLayout.class);
        monthOptionPanelView = monthOptionPanelRef;
        monthOptionPanelRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        target.productNameLabelTwo = Utils.findRequiredViewAsType(source, R.id.daCa, "field 'fgvwf'", TextView.class);
        target.yearPriceText = Utils.findRequiredViewAsType(source, R.id.dqVz, "field 'feuqu'", TextView.class);

        // Yearly option panel, bound with the same find-cast-listen pattern and kept in
        // yearOptionPanelView.
        View yearOptionPanelRef = Utils.findRequiredView(source, R.id.dCPp, "field 'fezbr' and method 'fgjqg'");
        target.yearOptionPanel = Utils.castView(yearOptionPanelRef, R.id.dCPp, "field 'fezbr'", LinearLayout.class);
        yearOptionPanelView = yearOptionPanelRef;
        yearOptionPanelRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        target.productNameLabelThree = Utils.findRequiredViewAsType(source, R.id.dphr, "field 'ff26p'", TextView.class);
        target.weekPriceText = Utils.findRequiredViewAsType(source, R.id.dkec, "field 'ff13o'", TextView.class);

        // Weekly option panel. It is distinct from target.weekPanel, which is filled from a
        // different id above.
        View weekOptionPanelRef = Utils.findRequiredView(source, R.id.douj, "field 'f7hle' and method 'fgjqg'");
        target.weekOptionPanel = Utils.castView(weekOptionPanelRef, R.id.douj, "field 'f7hle'", LinearLayout.class);
        weekOptionPanelView = weekOptionPanelRef;
        weekOptionPanelRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // The three one-time panels that follow are bound identically. Each is a required
        // LinearLayout with its own listener reference, and all three feed the same handler.
        View oneTimeMonthPanelRef = Utils.findRequiredView(source, R.id.diWP, "field 'fghh4' and method 'fgjqg'");
        target.oneTimeMonthPanel = Utils.castView(oneTimeMonthPanelRef, R.id.diWP, "field 'fghh4'", LinearLayout.class);
        oneTimeMonthPanelView = oneTimeMonthPanelRef;
        oneTimeMonthPanelRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // One-time weekly panel, tracked in oneTimeWeekPanelView.
        View oneTimeWeekPanelRef = Utils.findRequiredView(source, R.id.dFdf, "field 'fe4qe' and method 'fgjqg'");
        target.oneTimeWeekPanel = Utils.castView(oneTimeWeekPanelRef, R.id.dFdf, "field 'fe4qe'", LinearLayout.class);
        oneTimeWeekPanelView = oneTimeWeekPanelRef;
        oneTimeWeekPanelRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // One-time yearly panel, tracked in oneTimeYearPanelView. Its price view,
        // target.oneTimeYearPrice, is bound later as a plain field.
        View oneTimeYearPanelRef = Utils.findRequiredView(source, R.id.dmNL, "field 'ff8p3' and method 'fgjqg'");
        target.oneTimeYearPanel = Utils.castView(oneTimeYearPanelRef, R.id.dmNL, "field 'ff8p3'", LinearLayout.class);
        oneTimeYearPanelView = oneTimeYearPanelRef;
        oneTimeYearPanelRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // A run of plain TextView bindings with no listeners. Order here matters only for which
        // fields are already set if a later lookup throws.
        target.strikeWeekPrice = Utils.findRequiredViewAsType(source, R.id.dPkB, "field 'fgv9j'", TextView.class);
        target.strikeMonthPriceTwo = Utils.findRequiredViewAsType(source, R.id.dErH, "field 'ff83h'", TextView.class);
        target.strikeYearPriceTwo = Utils.findRequiredViewAsType(source, R.id.dfxr, "field 'ffgsy'", TextView.class);
        target.strikeWeekPriceTwo = Utils.findRequiredViewAsType(source, R.id.dNcD, "field 'ff8xi'", TextView.class);
        target.monthLabel = Utils.findRequiredViewAsType(source, R.id.dGPm, "field 'fggrn'", TextView.class);
        target.yearBadgeText = Utils.findRequiredViewAsType(source, R.id.dNOn, "field 'ff1bv'", TextView.class);
        target.strikeMonthPrice = Utils.findRequiredViewAsType(source, R.id.deRq, "field 'ffgza'", TextView.class);
        target.strikeYearPrice = Utils.findRequiredViewAsType(source, R.id.dFgV, "field 'fg3ei'", TextView.class);
        target.discountPercentText = Utils.findRequiredViewAsType(source, R.id.dfjZ, "field 'fgb2h'", TextView.class);
        target.discountBadge = Utils.findRequiredViewAsType(source, R.id.ddVI, "field 'fg4k0'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.dGqX, "field 'febsa'", TextView.class);
        target.planExpiryText = Utils.findRequiredViewAsType(source, R.id.dLfw, "field 'ffc4p'", TextView.class);
        target.notSubscribedText = Utils.findRequiredViewAsType(source, R.id.dsbS, "field 'f7jhb'", TextView.class);

        // A TextView that is both a fragment field and a click target, so it gets the two-step
        // binding and a tracked reference.
        View currentPlanBadgeRef = Utils.findRequiredView(source, R.id.dCNN, "field 'fgp7j' and method 'fgjqg'");
        target.currentPlanBadge = Utils.castView(currentPlanBadgeRef, R.id.dCNN, "field 'fgp7j'", TextView.class);
        currentPlanBadgeView = currentPlanBadgeRef;
        currentPlanBadgeRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // This reference fills target.manageLink, while the binder tracks it as
        // planStatusTextView. unbind pairs the two by clearing manageLink and detaching through
        // planStatusTextView.
        View planStatusTextRef = Utils.findRequiredView(source, R.id.dMIi, "field 'ferox' and method 'fgjqg'");
        target.manageLink = Utils.castView(planStatusTextRef, R.id.dMIi, "field 'ferox'", TextView.class);
        planStatusTextView = planStatusTextRef;
        planStatusTextRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // RelativeLayout and FrameLayout containers bound as plain fields; the casts require those
        // exact layout classes or subclasses in the layout.
        target.priceContainer = Utils.findRequiredViewAsType(source, R.id.djBd, "field 'fg57n'", RelativeLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.dHpq, "field 'fgchf'", FrameLayout.class);
        target.userBadgeBar = Utils.findRequiredViewAsType(source, R.id.drXT, "field 'feggo'", RelativeLayout.class);
        target.planTypeLabel = Utils.findRequiredViewAsType(source, R.id.djVV, "field 'feqjk'", TextView.class);

        // This reference fills target.subDetailText, while unbind detaches its listener through
        // manageTextView.
        View manageTextRef = Utils.findRequiredView(source, R.id.ddQl, "field 'ffuwr' and method 'fgjqg'");
        target.subDetailText = Utils.castView(manageTextRef, R.id.ddQl, "field 'ffuwr'", TextView.class);
        manageTextView = manageTextRef;
        manageTextRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        target.cardViewExtra = Utils.findRequiredViewAsType(source, R.id.dJqb, "field 'fge0a'", CardView.class);
        target.discountHint = Utils.findRequiredViewAsType(source, R.id.dFNr, "field 'fgcza'", TextView.class);
        target.dealText = Utils.findRequiredViewAsType(source, R.id.dFTk, "field 'feffn'", TextView.class);

        // An ImageView click target. castView accepts any ImageView subclass, so the layout may
        // use a more specific image class here.
        View memberIconImageRef = Utils.findRequiredView(source, R.id.dBWS, "field 'fgn48' and method 'fgjqg'");
        target.memberIconImage = Utils.castView(memberIconImageRef, R.id.dBWS, "field 'fgn48'", ImageView.class);
        memberIconImageView = memberIconImageRef;
        memberIconImageRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // Second member icon, bound and tracked the same way, with the same handler.
        View memberIconRightRef = Utils.findRequiredView(source, R.id.dBxG, "field 'fgnq3' and method 'fgjqg'");
        target.memberIconRight = Utils.castView(memberIconRightRef, R.id.dBxG, "field 'fgnq3'", ImageView.class);
        memberIconRightView = memberIconRightRef;
        memberIconRightRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        target.priceSuffixText = Utils.findRequiredViewAsType(source, R.id.dlRd, "field 'ffejv'", TextView.class);
        // IconImageView is an app-specific widget. The binding checks only the class; how the
        // image is drawn is up to that widget.
        target.footerArtImage = Utils.findRequiredViewAsType(source, R.id.deMB, "field 'ffe4f'", IconImageView.class);
        target.ddArtImage = Utils.findRequiredViewAsType(source, R.id.dFaN, "field 'ff4ce'", IconImageView.class);
        target.trialArtImage = Utils.findRequiredViewAsType(source, R.id.dkFI, "field 'ffpn0'", IconImageView.class);
        target.cardArtImage = Utils.findRequiredViewAsType(source, R.id.dRMH, "field 'fg1kl'", IconImageView.class);
        target.topArtImage = Utils.findRequiredViewAsType(source, R.id.ddyq, "field 'ffkvi'", IconImageView.class);
        target.productArtImage = Utils.findRequiredViewAsType(source, R.id.dRSp, "field 'fe3bw'", IconImageView.class);
        target.headerArtImage = Utils.findRequiredViewAsType(source, R.id.dDzH, "field 'fgbnv'", IconImageView.class);
        target.yearOptionLabel = Utils.findRequiredViewAsType(source, R.id.djWz, "field 'fg3uo'", TextView.class);
        target.familyOptionLabel = Utils.findRequiredViewAsType(source, R.id.djVo, "field 'fg34k'", TextView.class);
        target.trialOptionLabel = Utils.findRequiredViewAsType(source, R.id.djUw, "field 'fg33w'", TextView.class);
        target.monthOptionLabel = Utils.findRequiredViewAsType(source, R.id.djvM, "field 'fg3pw'", TextView.class);
        target.weekOptionLabel = Utils.findRequiredViewAsType(source, R.id.djtK, "field 'fg3sc'", TextView.class);

        // Clickable text, kept in underlinedLinkView so its listener can be removed.
        View underlinedLinkRef = Utils.findRequiredView(source, R.id.djTY, "field 'fgiiy' and method 'fgjqg'");
        target.underlinedLink = Utils.castView(underlinedLinkRef, R.id.djTY, "field 'fgiiy'", TextView.class);
        underlinedLinkView = underlinedLinkRef;
        underlinedLinkRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        target.trialTextLabel = Utils.findRequiredViewAsType(source, R.id.djSF, "field 'fg32g'", TextView.class);
        target.planName = Utils.findRequiredViewAsType(source, R.id.dNMg, "field 'ffzbl'", TextView.class);
        target.familyLabel = Utils.findRequiredViewAsType(source, R.id.dJLL, "field 'ffqhu'", TextView.class);
        target.individualLabel = Utils.findRequiredViewAsType(source, R.id.dOar, "field 'fec9z'", TextView.class);
        target.versionText = Utils.findRequiredViewAsType(source, R.id.draq, "field 'ff3cp'", TextView.class);
        target.memberPanel = Utils.findRequiredViewAsType(source, R.id.dGtl, "field 'fghzr'", LinearLayout.class);
        // Taken with findRequiredView and no cast, so this fragment field only has to accept a
        // View. rewardBanner and waitOverlayBg below are bound the same way.
        target.memberPanelBar = Utils.findRequiredView(source, R.id.dbTS, "field 'fegiq'");
        target.planTypeText = Utils.findRequiredViewAsType(source, R.id.doBA, "field 'ffvez'", TextView.class);
        target.planPeriodText = Utils.findRequiredViewAsType(source, R.id.djiP, "field 'feb2a'", TextView.class);
        target.footerText = Utils.findRequiredViewAsType(source, R.id.ddEq, "field 'fevfn'", TextView.class);
        target.trialContainer = Utils.findRequiredViewAsType(source, R.id.dFyZ, "field 'febus'", FrameLayout.class);
        target.familyMonthPanel = Utils.findRequiredViewAsType(source, R.id.dnEK, "field 'fepfu'", FrameLayout.class);
        target.familyPricePanel = Utils.findRequiredViewAsType(source, R.id.dQNl, "field 'ferac'", FrameLayout.class);
        target.noteText = Utils.findRequiredViewAsType(source, R.id.dgyG, "field 'feypk'", TextView.class);
        // A RadioButton bound as a plain field. It gets no listener here, so any checked-state
        // handling must be set up by the fragment itself.
        target.defaultRadio = Utils.findRequiredViewAsType(source, R.id.dNop, "field 'feulu'", RadioButton.class);

        // A TextView that takes clicks. It fills target.selectedPriceText and is tracked in
        // selectedPriceTextView.
        View selectedPriceTextRef = Utils.findRequiredView(source, R.id.dRPI, "field 'ffqki' and method 'fgjqg'");
        target.selectedPriceText = Utils.castView(selectedPriceTextRef, R.id.dRPI, "field 'ffqki'", TextView.class);
        selectedPriceTextView = selectedPriceTextRef;
        selectedPriceTextRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // This reference fills target.productPanel, a RelativeLayout, and its listener is tracked
        // as weekPricePanelView.
        View weekPricePanelRef = Utils.findRequiredView(source, R.id.dEXZ, "field 'f7hpg' and method 'fgjqg'");
        target.productPanel = Utils.castView(weekPricePanelRef, R.id.dEXZ, "field 'f7hpg'", RelativeLayout.class);
        weekPricePanelView = weekPricePanelRef;
        weekPricePanelRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // A RelativeLayout that is both a fragment field and a click target, tracked in
        // discountBoxView.
        View discountBoxRef = Utils.findRequiredView(source, R.id.dfoD, "field 'fgrho' and method 'fgjqg'");
        target.discountBox = Utils.castView(discountBoxRef, R.id.dfoD, "field 'fgrho'", RelativeLayout.class);
        discountBoxView = discountBoxRef;
        discountBoxRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        target.priceGroup = Utils.findRequiredViewAsType(source, R.id.dklR, "field 'ffjan'", LinearLayout.class);
        target.introText = Utils.findRequiredViewAsType(source, R.id.dLuS, "field 'ffv9b'", TextView.class);
        target.oneTimeYearPrice = Utils.findRequiredViewAsType(source, R.id.dGeb, "field 'fgj3p'", TextView.class);
        target.hintLabel = Utils.findRequiredViewAsType(source, R.id.dOIS, "field 'febbp'", TextView.class);
        target.oneTimeMonthPrice = Utils.findRequiredViewAsType(source, R.id.dOLJ, "field 'fg5oj'", TextView.class);
        target.detailText = Utils.findRequiredViewAsType(source, R.id.doEw, "field 'ffi9o'", TextView.class);
        target.oneTimeWeekPrice = Utils.findRequiredViewAsType(source, R.id.dFnO, "field 'ff1iz'", TextView.class);
        target.emptyArtImage = Utils.findRequiredViewAsType(source, R.id.deEm, "field 'ffxz3'", IconImageView.class);
        target.badgeIconImage = Utils.findRequiredViewAsType(source, R.id.deJl, "field 'ff8ck'", IconImageView.class);
        target.trialBadgeImage = Utils.findRequiredViewAsType(source, R.id.dDbH, "field 'ffskn'", IconImageView.class);
        // Bound as an uncast View, like memberPanelBar above.
        target.rewardBanner = Utils.findRequiredView(source, R.id.drnj, "field 'ffzr0'");

        // Clickable LinearLayout kept in trialBoxView. Its label and price views that follow are
        // plain fields.
        View trialBoxRef = Utils.findRequiredView(source, R.id.dgXF, "field 'fgylj' and method 'fgjqg'");
        target.trialBox = Utils.castView(trialBoxRef, R.id.dgXF, "field 'fgylj'", LinearLayout.class);
        trialBoxView = trialBoxRef;
        trialBoxRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        target.trialPlanLabel = Utils.findRequiredViewAsType(source, R.id.djss, "field 'fec7j'", TextView.class);
        target.trialPriceText = Utils.findRequiredViewAsType(source, R.id.diaq, "field 'fguhr'", TextView.class);
        target.strikeTrialPrice = Utils.findRequiredViewAsType(source, R.id.dRkv, "field 'fgfxa'", TextView.class);
        target.toolsPanel = Utils.findRequiredViewAsType(source, R.id.dRRH, "field 'ffrgs'", LinearLayout.class);
        target.waitOverlay = Utils.findRequiredViewAsType(source, R.id.dMVq, "field 'ff5xa'", LinearLayout.class);
        target.waitMessage = Utils.findRequiredViewAsType(source, R.id.dbQZ, "field 'ff3o8'", TextView.class);
        // Uncast View binding; the fragment field must be typed View or a supertype for this
        // assignment to compile.
        target.waitOverlayBg = Utils.findRequiredView(source, R.id.dAJM, "field 'ffxpl'");
        target.codeGiftBox = Utils.findRequiredViewAsType(source, R.id.deBG, "field 'fgcrb'", RelativeLayout.class);
        target.promoArtImage = Utils.findRequiredViewAsType(source, R.id.dGhy, "field 'fgufa'", IconImageView.class);
        target.rewardTitle = Utils.findRequiredViewAsType(source, R.id.dfTR, "field 'ffjrr'", TextView.class);

        // The last binding that also fills a fragment field. Every lookup after it binds only a
        // listener.
        View helpLinkRef = Utils.findRequiredView(source, R.id.dsFT, "field 'fgrwn' and method 'fgjqg'");
        target.helpLink = Utils.castView(helpLinkRef, R.id.dsFT, "field 'fgrwn'", TextView.class);
        helpLinkView = helpLinkRef;
        helpLinkRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // From here on only the click method is bound. findRequiredView still throws if the id is
        // missing, but no fragment field is assigned, so the reference kept in this object is the
        // only one.
        View proceedActionRef = Utils.findRequiredView(source, R.id.dgiE, "method 'fgjqg'");
        proceedActionView = proceedActionRef;
        proceedActionRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // Another method-only binding; its view is reachable only through this field and the
        // handler's argument.
        View buyActionRef = Utils.findRequiredView(source, R.id.dewo, "method 'fgjqg'");
        buyActionView = buyActionRef;
        buyActionRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // Method-only binding, tracked in confirmActionView.
        View confirmActionRef = Utils.findRequiredView(source, R.id.dhWr, "method 'fgjqg'");
        confirmActionView = confirmActionRef;
        confirmActionRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // Method-only binding, tracked in backActionView.
        View backActionRef = Utils.findRequiredView(source, R.id.dDMh, "method 'fgjqg'");
        backActionView = backActionRef;
        backActionRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // Method-only binding, tracked in skipActionView.
        View skipActionRef = Utils.findRequiredView(source, R.id.drya, "method 'fgjqg'");
        skipActionView = skipActionRef;
        skipActionRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
        // The last listener attached. Once this returns, every tracked field in this object is
        // non-null until unbind.
        View cancelActionRef = Utils.findRequiredView(source, R.id.dPbX, "method 'fgjqg'");
        cancelActionView = cancelActionRef;
        cancelActionRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onActionClicked(source);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be cleared immediately while the fragment's fields
        // can still be reached through the local.
        SubscriptionFragment target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of succeeding
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because this is cleared before any other step, any later call, even after a partial run,
        // reaches the exception above.
        this.target = null;
        // Every fragment view field is set to null so the fragment no longer holds views once its
        // layout is gone. Fragment code that reads these fields after unbind will see null.
        target.scrollContainer = null;
        target.loadingPanel = null;
        target.tabScroll = null;
        target.noSubTitle = null;
        target.noSubUpdateLink = null;
        target.individualTab = null;
        target.familyTab = null;
        target.restoreText = null;
        target.helpText = null;
        target.refreshLayout = null;
        target.planCard = null;
        target.trialPeriodLabel = null;
        target.monthPeriodLabel = null;
        target.yearLabel = null;
        target.familyWeekLabel = null;
        target.monthPeriodPrice = null;
        target.familyMonthPriceText = null;
        target.familyWeekPriceText = null;
        target.trialOldPrice = null;
        // Fields whose views also carried listeners are nulled in this same pass. Their listeners
        // are removed separately below, through the references this object kept.
        target.familyTrialContainer = null;
        target.yearPanel = null;
        target.weekPanel = null;
        target.familyLine = null;
        target.productNameLabel = null;
        target.monthPriceText = null;
        target.monthOptionPanel = null;
        target.productNameLabelTwo = null;
        target.yearPriceText = null;
        target.yearOptionPanel = null;
        target.productNameLabelThree = null;
        target.weekPriceText = null;
        target.weekOptionPanel = null;
        target.oneTimeMonthPanel = null;
        target.oneTimeWeekPanel = null;
        target.oneTimeYearPanel = null;
        target.strikeWeekPrice = null;
        target.strikeMonthPriceTwo = null;
        target.strikeYearPriceTwo = null;
        target.strikeWeekPriceTwo = null;
        target.monthLabel = null;
        target.yearBadgeText = null;
        target.strikeMonthPrice = null;
        target.strikeYearPrice = null;
        target.discountPercentText = null;
        // Plain bindings and click-bound ones are mixed in this list in the same order as the
        // constructor, which makes it easier to check that each assignment has a matching null.
        target.discountBadge = null;
        target.statusText = null;
        target.planExpiryText = null;
        target.notSubscribedText = null;
        target.currentPlanBadge = null;
        target.manageLink = null;
        target.priceContainer = null;
        target.errorView = null;
        target.userBadgeBar = null;
        target.planTypeLabel = null;
        target.subDetailText = null;
        target.cardViewExtra = null;
        target.discountHint = null;
        target.dealText = null;
        target.memberIconImage = null;
        target.memberIconRight = null;
        target.priceSuffixText = null;
        target.footerArtImage = null;
        target.ddArtImage = null;
        target.trialArtImage = null;
        target.cardArtImage = null;
        target.topArtImage = null;
        target.productArtImage = null;
        target.headerArtImage = null;
        target.yearOptionLabel = null;
        target.familyOptionLabel = null;
        target.trialOptionLabel = null;
        target.monthOptionLabel = null;
        target.weekOptionLabel = null;
        target.underlinedLink = null;
        target.trialTextLabel = null;
        target.planName = null;
        target.familyLabel = null;
        target.individualLabel = null;
        target.versionText = null;
        target.memberPanel = null;
        // The uncast View fields are cleared the same way as the typed ones.
        target.memberPanelBar = null;
        target.planTypeText = null;
        target.planPeriodText = null;
        target.footerText = null;
        target.trialContainer = null;
        target.familyMonthPanel = null;
        target.familyPricePanel = null;
        target.noteText = null;
        target.defaultRadio = null;
        target.selectedPriceText = null;
        target.productPanel = null;
        target.discountBox = null;
        target.priceGroup = null;
        target.introText = null;
        target.oneTimeYearPrice = null;
        target.hintLabel = null;
        target.oneTimeMonthPrice = null;
        target.detailText = null;
        target.oneTimeWeekPrice = null;
        target.emptyArtImage = null;
        target.badgeIconImage = null;
        target.trialBadgeImage = null;
        target.rewardBanner = null;
        target.trialBox = null;
        target.trialPlanLabel = null;
        target.trialPriceText = null;
        target.strikeTrialPrice = null;
        target.toolsPanel = null;
        target.waitOverlay = null;
        target.waitMessage = null;
        target.waitOverlayBg = null;
        target.codeGiftBox = null;
        target.promoArtImage = null;
        target.rewardTitle = null;
        // Last fragment field. After this the fragment holds no reference to any view bound by
        // this object.
        target.helpLink = null;

        // Second pass: detach each listener through the kept reference, then drop the reference.
        // Removing the listener breaks the view-to-fragment link formed by the captured target. A
        // completed constructor set each of these fields, so none is null on the first call.
        individualTabView.setOnClickListener(null);
        individualTabView = null;
        familyTabView.setOnClickListener(null);
        familyTabView = null;
        familyTrialContainerView.setOnClickListener(null);
        familyTrialContainerView = null;
        yearPanelView.setOnClickListener(null);
        yearPanelView = null;
        // Detaches the listener of the view the fragment knew as weekPanel.
        trialOptionPanelView.setOnClickListener(null);
        trialOptionPanelView = null;
        familyLineView.setOnClickListener(null);
        familyLineView = null;
        monthOptionPanelView.setOnClickListener(null);
        monthOptionPanelView = null;
        yearOptionPanelView.setOnClickListener(null);
        yearOptionPanelView = null;
        weekOptionPanelView.setOnClickListener(null);
        weekOptionPanelView = null;
        oneTimeMonthPanelView.setOnClickListener(null);
        oneTimeMonthPanelView = null;
        oneTimeWeekPanelView.setOnClickListener(null);
        oneTimeWeekPanelView = null;
        oneTimeYearPanelView.setOnClickListener(null);
        oneTimeYearPanelView = null;
        currentPlanBadgeView.setOnClickListener(null);
        currentPlanBadgeView = null;
        // Detaches the listener of the view the fragment knew as manageLink.
        planStatusTextView.setOnClickListener(null);
        planStatusTextView = null;
        // Detaches the listener of the view the fragment knew as subDetailText.
        manageTextView.setOnClickListener(null);
        manageTextView = null;
        memberIconImageView.setOnClickListener(null);
        memberIconImageView = null;
        memberIconRightView.setOnClickListener(null);
        memberIconRightView = null;
        underlinedLinkView.setOnClickListener(null);
        underlinedLinkView = null;
        selectedPriceTextView.setOnClickListener(null);
        selectedPriceTextView = null;
        // Detaches the listener of the view the fragment knew as productPanel.
        weekPricePanelView.setOnClickListener(null);
        weekPricePanelView = null;
        discountBoxView.setOnClickListener(null);
        discountBoxView = null;
        trialBoxView.setOnClickListener(null);
        trialBoxView = null;
        helpLinkView.setOnClickListener(null);
        helpLinkView = null;
        // The six method-only views are touched only in this pass, because the fragment had no
        // field for them.
        proceedActionView.setOnClickListener(null);
        proceedActionView = null;
        buyActionView.setOnClickListener(null);
        buyActionView = null;
        confirmActionView.setOnClickListener(null);
        confirmActionView = null;
        backActionView.setOnClickListener(null);
        backActionView = null;
        skipActionView.setOnClickListener(null);
        skipActionView = null;
        // Last listener removed. This object now holds no views and no fragment, and any further
        // unbind call fails at the check above.
        cancelActionView.setOnClickListener(null);
        cancelActionView = null;
    }
}
