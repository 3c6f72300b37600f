/*
 * Connects a VipPurchaseActivity to its layout. Display-only fields are looked up and typed in one
 * step. Each of fifteen clickable views gets a debounced listener that passes the tapped view to
 * the activity's onViewClicked, which has to tell them apart by id. Clickable views are found
 * untyped, cast into the activity field where one exists, and also kept in a private viewd field
 * here, because unbind needs them to remove the listeners. Three clickable views have no activity
 * field and are referenced only from this class. unbind runs once: it nulls every activity field,
 * then detaches each listener and drops the kept views.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VipPurchaseActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set in the constructor and cleared by unbind, which treats null as the
     * sign that unbinding already happened.
     */
    private VipPurchaseActivity target;

    /**
     * Each of these fields holds the view that got a click listener and is named after its id.
     * They stay non-null from the end of the constructor until unbind, which relies on that when
     * it clears each listener.
     */
    private View viewdouj;
    private View viewdCPp;
    private View viewdPbX;
    private View viewdgiE;
    private View viewdNVx;
    private View viewdJXU;
    private View viewdKuG;
    private View viewdjTY;
    private View viewdArf;
    private View viewdPsh;
    private View viewdmNL;
    private View viewdiWP;
    private View viewdFdf;
    private View viewdrya;
    private View viewdFLh;

    @UiThread
    public VipPurchaseActivity_ViewBinding(final VipPurchaseActivity target, View source) {
        this.target = target;

        // Reused for every clickable view; each value is copied into its own kept field before the
        // next lookup overwrites it.
        View view;
        // Found untyped first so that one View can be cast into the activity field, kept for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.dArf, "");
        // castView checks the view against LinearLayout and throws if the id names some other kind
        // of view.
        target.toolsMonthLayout = Utils.castView(view, R.id.dArf, "", LinearLayout.class);
        viewdArf = view;
        // ButterKnife's debouncing listener ignores taps that arrive before it re-enables itself
        // on a later main-thread pass, so a fast double tap on a plan row reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here forwards to the same method with the tapped view, so adding
                // a clickable view also needs a matching id case in onViewClicked.
                target.onViewClicked(p0);
            }
        });
        // Same pattern for the next row. The order of these lookups does not affect the result,
        // since each one touches only its own fields.
        view = Utils.findRequiredView(source, R.id.dKuG, "");
        target.toolsWeekLayout = Utils.castView(view, R.id.dKuG, "", LinearLayout.class);
        viewdKuG = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound, kept in viewdFdf and given the shared forwarding listener, like the other plan
        // rows.
        view = Utils.findRequiredView(source, R.id.dFdf, "");
        target.oneTimeWeekLayout = Utils.castView(view, R.id.dFdf, "", LinearLayout.class);
        viewdFdf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The kept field viewdmNL is what unbind later uses to clear this row's listener.
        view = Utils.findRequiredView(source, R.id.dmNL, "");
        target.oneTimeYearLayout = Utils.castView(view, R.id.dmNL, "", LinearLayout.class);
        viewdmNL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Another clickable LinearLayout row; its tap reaches onViewClicked with the row itself as
        // the argument.
        view = Utils.findRequiredView(source, R.id.dJXU, "");
        target.monthPlanLayout = Utils.castView(view, R.id.dJXU, "", LinearLayout.class);
        viewdJXU = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // trialPlanLayout follows the clickable pattern, and viewdPsh keeps the view for unbind.
        view = Utils.findRequiredView(source, R.id.dPsh, "");
        target.trialPlanLayout = Utils.castView(view, R.id.dPsh, "", LinearLayout.class);
        viewdPsh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The views from here on are display-only: found and typed in one step, with no listener
        // and no field kept here, so unbind only has to null them on the activity.
        target.familyYearPrice = Utils.findRequiredViewAsType(source, R.id.dFpz, "", TextView.class);
        target.familyYearStrikePrice = Utils.findRequiredViewAsType(source, R.id.dErH, "", TextView.class);
        target.familyWeekOldPrice = Utils.findRequiredViewAsType(source, R.id.dNcD, "", TextView.class);
        target.familyWeekPriceText = Utils.findRequiredViewAsType(source, R.id.djRi, "", TextView.class);
        target.oneTimeWeekPrice = Utils.findRequiredViewAsType(source, R.id.dFnO, "", TextView.class);
        target.familyMonthStrikePrice = Utils.findRequiredViewAsType(source, R.id.dfxr, "", TextView.class);
        target.toolsLabelThree = Utils.findRequiredViewAsType(source, R.id.djtK, "", TextView.class);
        target.introTextTwo = Utils.findRequiredViewAsType(source, R.id.doEw, "", TextView.class);
        target.noticeText = Utils.findRequiredViewAsType(source, R.id.dgyG, "", TextView.class);
        target.monthTitleLabel = Utils.findRequiredViewAsType(source, R.id.dKCT, "", TextView.class);
        // IconImageView is the app's own widget, and the lookup casts to that class, so the layout
        // must declare that widget or a subclass for this id.
        target.trialIcon = Utils.findRequiredViewAsType(source, R.id.dkFI, "", IconImageView.class);
        target.familyYearLabel = Utils.findRequiredViewAsType(source, R.id.dprK, "", TextView.class);
        target.familyLabelText = Utils.findRequiredViewAsType(source, R.id.daCa, "", TextView.class);
        target.noSubNoticeContent = Utils.findRequiredViewAsType(source, R.id.dAiM, "", TextView.class);
        target.toolsWeekLabel = Utils.findRequiredViewAsType(source, R.id.djUw, "", TextView.class);
        // Typed as LinearLayout; if the layout declares another container for this id, the cast
        // fails when binding runs.
        target.subscribedLayout = Utils.findRequiredViewAsType(source, R.id.ddCO, "", LinearLayout.class);
        target.toolsIcon = Utils.findRequiredViewAsType(source, R.id.dgzW, "", IconImageView.class);
        // yearPlanLayout sits among display-only fields but uses the clickable pattern, with
        // viewdCPp kept for unbind.
        view = Utils.findRequiredView(source, R.id.dCPp, "");
        target.yearPlanLayout = Utils.castView(view, R.id.dCPp, "", LinearLayout.class);
        viewdCPp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.familyIcon = Utils.findRequiredViewAsType(source, R.id.dFaN, "", IconImageView.class);
        target.noSubNoticeText = Utils.findRequiredViewAsType(source, R.id.dDMh, "", TextView.class);
        target.oneTimeYearPrice = Utils.findRequiredViewAsType(source, R.id.dGeb, "", TextView.class);
        // The lookup checks the view against the requested class, so the layout must declare a
        // RelativeLayout or a subclass here.
        target.productContentLayout = Utils.findRequiredViewAsType(source, R.id.djBd, "", RelativeLayout.class);
        // Binding only fills the field; no refresh listener is set in this class.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dNsz, "", SmartRefreshLayout.class);
        target.weekPriceText = Utils.findRequiredViewAsType(source, R.id.dkec, "", TextView.class);
        target.yearStrikePrice = Utils.findRequiredViewAsType(source, R.id.dFgV, "", TextView.class);
        target.trialCountText = Utils.findRequiredViewAsType(source, R.id.dpsc, "", TextView.class);
        // errorLayout is bound as a FrameLayout, unlike the LinearLayout rows, so the layout must
        // declare a FrameLayout or a subclass for this id.
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.dHpq, "", FrameLayout.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.dKyc, "", TextView.class);
        target.toolsYearBadge = Utils.findRequiredViewAsType(source, R.id.dnEK, "", FrameLayout.class);
        target.yearDiscountText = Utils.findRequiredViewAsType(source, R.id.ddVI, "", TextView.class);
        target.toolsMonthLabel = Utils.findRequiredViewAsType(source, R.id.djvM, "", TextView.class);
        target.introTextOne = Utils.findRequiredViewAsType(source, R.id.dOIS, "", TextView.class);
        target.toolsPriceLabel = Utils.findRequiredViewAsType(source, R.id.djSF, "", TextView.class);
        target.passwordHintText = Utils.findRequiredViewAsType(source, R.id.djVV, "", TextView.class);
        target.familyHeaderText = Utils.findRequiredViewAsType(source, R.id.dphr, "", TextView.class);
        target.familyWeekTag = Utils.findRequiredViewAsType(source, R.id.dNOn, "", TextView.class);
        target.trialPriceText = Utils.findRequiredViewAsType(source, R.id.dPkB, "", TextView.class);
        // selectedPriceText is a TextView that also takes taps. It goes through the same find,
        // cast, keep and listen steps as the plan rows.
        view = Utils.findRequiredView(source, R.id.drya, "");
        target.selectedPriceText = Utils.castView(view, R.id.drya, "", TextView.class);
        viewdrya = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // trialFrame, toolsYearBadge and toolsBadgeLayout are FrameLayouts; they are only bound
        // here and take no taps through this class.
        target.trialFrame = Utils.findRequiredViewAsType(source, R.id.dFyZ, "", FrameLayout.class);
        target.familyBadgeText = Utils.findRequiredViewAsType(source, R.id.dGPm, "", TextView.class);
        target.familyMonthPrice = Utils.findRequiredViewAsType(source, R.id.dCNy, "", TextView.class);
        target.toolsTrialText = Utils.findRequiredViewAsType(source, R.id.dlRd, "", TextView.class);
        target.monthStrikePrice = Utils.findRequiredViewAsType(source, R.id.deRq, "", TextView.class);
        target.toolsBadgeLayout = Utils.findRequiredViewAsType(source, R.id.dQNl, "", FrameLayout.class);
        target.introTextThree = Utils.findRequiredViewAsType(source, R.id.dLuS, "", TextView.class);
        // weekPlanLayout's view is kept in viewdouj, the first kept field that unbind clears.
        view = Utils.findRequiredView(source, R.id.douj, "");
        target.weekPlanLayout = Utils.castView(view, R.id.douj, "", LinearLayout.class);
        viewdouj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.trialPeriodLabel = Utils.findRequiredViewAsType(source, R.id.dmgz, "", TextView.class);
        target.toolsSubLabel = Utils.findRequiredViewAsType(source, R.id.djWz, "", TextView.class);
        target.familyWeekLabel = Utils.findRequiredViewAsType(source, R.id.dmEH, "", TextView.class);
        target.monthIcon = Utils.findRequiredViewAsType(source, R.id.dRMH, "", IconImageView.class);
        target.familyTitleLabel = Utils.findRequiredViewAsType(source, R.id.dLnt, "", TextView.class);
        // oneTimeMonthLayout is bound between display-only fields, and viewdiWP keeps its view for
        // unbind.
        view = Utils.findRequiredView(source, R.id.diWP, "");
        target.oneTimeMonthLayout = Utils.castView(view, R.id.diWP, "", LinearLayout.class);
        viewdiWP = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.yearPriceText = Utils.findRequiredViewAsType(source, R.id.dqVz, "", TextView.class);
        // termsLinkText is clickable text; its tap reaches onViewClicked like the plan rows do.
        view = Utils.findRequiredView(source, R.id.djTY, "");
        target.termsLinkText = Utils.castView(view, R.id.djTY, "", TextView.class);
        viewdjTY = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last clickable row with an activity field; viewdFLh keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.dFLh, "");
        target.toolsYearLayout = Utils.castView(view, R.id.dFLh, "", LinearLayout.class);
        viewdFLh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining display fields are plain TextViews with no listener.
        target.monthDiscountText = Utils.findRequiredViewAsType(source, R.id.dfjZ, "", TextView.class);
        target.oneTimeMonthPrice = Utils.findRequiredViewAsType(source, R.id.dOLJ, "", TextView.class);
        target.monthPriceText = Utils.findRequiredViewAsType(source, R.id.ddIs, "", TextView.class);
        target.toolsYearLabel = Utils.findRequiredViewAsType(source, R.id.djVo, "", TextView.class);
        // dPbX, dgiE and dNVx only need a listener, so they are found untyped and never written
        // into the activity. The kept field is the only reference to them in this class.
        view = Utils.findRequiredView(source, R.id.dPbX, "");
        viewdPbX = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dgiE, "");
        viewdgiE = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last listener set; after this every kept viewd field is non-null, which unbind
        // relies on.
        view = Utils.findRequiredView(source, R.id.dNVx, "");
        viewdNVx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipPurchaseActivity target = this.target;
        // A second call throws here, before any field is touched, so the listener removal below
        // never runs on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call to unbind sees null and throws.
        this.target = null;

        // Nulls the activity's fields in the order they were bound, the clickable ones included,
        // so the activity stops holding layout views once unbind returns.
        target.toolsMonthLayout = null;
        target.toolsWeekLayout = null;
        target.oneTimeWeekLayout = null;
        target.oneTimeYearLayout = null;
        target.monthPlanLayout = null;
        target.trialPlanLayout = null;
        target.familyYearPrice = null;
        target.familyYearStrikePrice = null;
        target.familyWeekOldPrice = null;
        target.familyWeekPriceText = null;
        target.oneTimeWeekPrice = null;
        target.familyMonthStrikePrice = null;
        target.toolsLabelThree = null;
        target.introTextTwo = null;
        target.noticeText = null;
        target.monthTitleLabel = null;
        target.trialIcon = null;
        target.familyYearLabel = null;
        target.familyLabelText = null;
        target.noSubNoticeContent = null;
        target.toolsWeekLabel = null;
        target.subscribedLayout = null;
        target.toolsIcon = null;
        target.yearPlanLayout = null;
        target.familyIcon = null;
        target.noSubNoticeText = null;
        target.oneTimeYearPrice = null;
        target.productContentLayout = null;
        target.refreshLayout = null;
        target.weekPriceText = null;
        target.yearStrikePrice = null;
        target.trialCountText = null;
        target.errorLayout = null;
        target.headerText = null;
        target.toolsYearBadge = null;
        target.yearDiscountText = null;
        target.toolsMonthLabel = null;
        target.introTextOne = null;
        target.toolsPriceLabel = null;
        target.passwordHintText = null;
        target.familyHeaderText = null;
        target.familyWeekTag = null;
        target.trialPriceText = null;
        target.selectedPriceText = null;
        target.trialFrame = null;
        target.familyBadgeText = null;
        target.familyMonthPrice = null;
        target.toolsTrialText = null;
        target.monthStrikePrice = null;
        target.toolsBadgeLayout = null;
        target.introTextThree = null;
        target.weekPlanLayout = null;
        target.trialPeriodLabel = null;
        target.toolsSubLabel = null;
        target.familyWeekLabel = null;
        target.monthIcon = null;
        target.familyTitleLabel = null;
        target.oneTimeMonthLayout = null;
        target.yearPriceText = null;
        target.termsLinkText = null;
        target.toolsYearLayout = null;
        target.monthDiscountText = null;
        target.oneTimeMonthPrice = null;
        target.monthPriceText = null;
        target.toolsYearLabel = null;

        // Listeners are removed from the kept views because each anonymous listener captured
        // target and would otherwise keep the activity reachable from those views.
        viewdouj.setOnClickListener(null);
        viewdouj = null;
        viewdCPp.setOnClickListener(null);
        viewdCPp = null;
        // These three views have no activity field, so this is the only place their listeners are
        // removed.
        viewdPbX.setOnClickListener(null);
        viewdPbX = null;
        viewdgiE.setOnClickListener(null);
        viewdgiE = null;
        viewdNVx.setOnClickListener(null);
        viewdNVx = null;
        viewdJXU.setOnClickListener(null);
        viewdJXU = null;
        viewdKuG.setOnClickListener(null);
        viewdKuG = null;
        viewdjTY.setOnClickListener(null);
        viewdjTY = null;
        viewdArf.setOnClickListener(null);
        viewdArf = null;
        viewdPsh.setOnClickListener(null);
        viewdPsh = null;
        viewdmNL.setOnClickListener(null);
        viewdmNL = null;
        viewdiWP.setOnClickListener(null);
        viewdiWP = null;
        viewdFdf.setOnClickListener(null);
        viewdFdf = null;
        viewdrya.setOnClickListener(null);
        viewdrya = null;
        // After the last pair, every kept field is null and this binding holds no views and no
        // activity.
        viewdFLh.setOnClickListener(null);
        viewdFLh = null;
    }
}
