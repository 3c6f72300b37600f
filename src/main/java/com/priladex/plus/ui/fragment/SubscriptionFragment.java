/*
 * Shows the subscription page: it loads product prices, draws individual and family plan options,
 * tracks which option is chosen, and starts a purchase through the store billing flow, a web pay
 * type or an external "tools" hand-off. Data moves from getPriceData to BillingManager.loadPrices,
 * then to setFinalShowData and resetProductStatus, which copies the loaded entries into fields and
 * has setPriceShow draw them and pick a default through selectBuyProduct. selectBuyProduct records
 * the choice in selectTrailType or select_tools_type, and the buy button reads that choice to go
 * to buyProduct or selectBuyProductTools. A bus subscription and verifySp keep the current-plan
 * card, drawn by setSubStatus, in step with verified purchases and account changes.
 */
package com.priladex.plus.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.common.AppEnv;
import com.priladex.plus.core.service.billing.AccountManager;
import com.priladex.plus.billing.BillingManager;
import com.priladex.plus.billing.PurchaseCallback;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.core.user.UserStatus;
import com.priladex.plus.data.bean.AccountInfo;
import com.priladex.plus.data.bean.PriceBean;
import com.priladex.plus.data.bean.ProductResponse;
import com.priladex.plus.data.event.MemberChangedEvent;
import com.priladex.plus.data.event.PreviewEvent;
import com.priladex.plus.data.event.RefreshEvent;
import com.priladex.plus.data.event.SubChangedEvent;
import com.priladex.plus.share.ShareUtils;
import com.priladex.plus.ui.activity.FamilyMembersActivity;
import com.priladex.plus.ui.activity.HomeActivity;
import com.priladex.plus.ui.activity.InfoActivity;
import com.priladex.plus.ui.activity.SubscriptionActivity2;
import com.priladex.plus.ui.dialogs.ChoiceDialog2;
import com.priladex.plus.ui.dialogs.GifPromptDialog;
import com.priladex.plus.ui.dialogs.InfoDialog;
import com.priladex.plus.ui.dialogs.PreviewDialog;
import com.priladex.plus.ui.dialogs.PromptDialog2;
import com.priladex.plus.ui.dialogs.SubscriptionDialog;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.AppUtils2;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.DateUtil;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.ShareHelper;
import com.priladex.plus.util.SpanUtil;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.ToastUtil;
import com.priladex.plus.view.ColorClickSpan;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SubscriptionFragment extends BaseFragment {
    /**
     * Read from the arguments in onViewCreated. When true, prices and plan status load right there
     * and lazyLoad returns at once, so the first load never runs on both paths.
     */
    private boolean forceLoad;
    private String mtID;
    /**
     * Source code passed to every EventReporter call and to a few launched pages. It starts at 1
     * and is replaced from the arguments; the value 7 suppresses only the page-show report in
     * onViewCreated, while setUserVisibleHint still reports it.
     */
    private int mSource = 1;
    /**
     * Static, so it is shared by every instance of this fragment in the process: once
     * checkUserDoubleBill has shown its dialog, this stays false until the process restarts, even
     * for a new fragment.
     */
    private static boolean isShowDBDialog = true;
    /**
     * Entries from getOneTimeYear, getOneTimeMonth and getOneTimeWeek, refreshed by
     * setProductValue on each load. setPriceShow dereferences the month and week entries whenever
     * the year entry is non-null, so the three are expected together.
     */
    private PriceBean.PriceData one_week_id;
    private PriceBean.PriceData one_month_id;
    private PriceBean.PriceData one_year_id;

    /**
     * Recurring individual entries. g_p_week_id gates the whole store price block in setPriceShow
     * and its price is the base of every setDiscountPrice call, so month and year texts are filled
     * only when the week entry exists.
     */
    private PriceBean.PriceData g_p_week_id;
    private PriceBean.PriceData g_p_month_id;
    private PriceBean.PriceData g_p_year_id;


    /**
     * Recurring family entries, used by setFamilyPriceShow the same way, with g_f_week_id as the
     * gate and the discount base.
     */
    private PriceBean.PriceData g_f_week_id;
    private PriceBean.PriceData g_f_month_id;
    private PriceBean.PriceData g_f_year_id;

    /**
     * Not set by setProductValue: setPriceShow and setFamilyPriceShow assign them only when the
     * trial entry's getShow() is "1". selectBuyProduct and getProductUrl recognise trials by
     * reference, so these must be the very objects stored here.
     */
    private PriceBean.PriceData g_p_trial_id;
    private PriceBean.PriceData g_f_trial_id;

    /**
     * Family one-time entries, drawn by setFamilyPriceShow under the same rule as the individual
     * ones.
     */
    private PriceBean.PriceData one_f_week_id;
    private PriceBean.PriceData one_f_month_id;
    private PriceBean.PriceData one_f_year_id;

    /**
     * Last PriceBean.Data from loadPrices; setPriceShow and setFamilyPriceShow return early while
     * it is null.
     */
    private PriceBean.Data productBean;

    /**
     * The store entry currently chosen, or null when a tools option is chosen or nothing has been
     * chosen yet. The buy button sends a non-null value to buyProduct and null to
     * selectBuyProductTools. Tab clicks keep it so setPriceShow can move the choice to the
     * matching entry of the other tab; resetProductStatus clears it.
     */
    private PriceBean.PriceData selectTrailType;
    /**
     * Code of the chosen tools option, written by the tools branches of selectBuyProduct and read
     * by selectBuyProductTools and goTools; it keeps "1" until a tools option is chosen.
     */
    private String select_tools_type = "1";

    /**
     * Ids of the individual tools rows; selectBuyProduct compares its toolsId argument against
     * them with TextUtils.equals to pick the panel to highlight and the config entry to read.
     */
    private String t_tools_id = StringResolver.decode(new byte[]{}, new byte[]{});
    private String t_tools_year_id = StringResolver.decode(new byte[]{}, new byte[]{});
    private String t_tools_week_id = StringResolver.decode(new byte[]{}, new byte[]{});

    /**
     * Ids of the family tools rows, compared the same way in selectBuyProduct after the individual
     * checks.
     */
    private String f_tools_id = StringResolver.decode(new byte[]{}, new byte[]{});
    private String f_tools_year_id = StringResolver.decode(new byte[]{}, new byte[]{});
    private String f_tools_week_id = StringResolver.decode(new byte[]{}, new byte[]{});

    /**
     * Id of the tools trial row; passing it to selectBuyProduct reads the trial config entry and
     * PREF_TRIAL_TYPE.
     */
    private String tools_trial_id = StringResolver.decode(new byte[]{}, new byte[]{});

    /**
     * Current tab, set only by setSelectInd and setSelectFam. It decides which entry group every
     * option click, default choice, tab mapping and purchase report uses.
     */
    private int productFlag = 0;//0:ind,1:fam

    /**
     * Regular price named after the trial in the note text. setPriceShow and setFamilyPriceShow
     * write it from the plan the trial belongs to, so prices must be drawn before selectBuyProduct
     * builds the trial note; it stays empty if no trial was ever matched.
     */
    String indTrailOldPrice = "";

    /**
     * Views bound by ButterKnife. The strike* views get a strike-through paint flag in initView,
     * and the option panels mark selection only by their background drawable, which
     * selectBuyProduct resets and sets.
     */
    @BindView(R.id.douj) LinearLayout weekOptionPanel;
    @BindView(R.id.dEXZ) RelativeLayout productPanel;
    @BindView(R.id.dsbS) TextView notSubscribedText;
    @BindView(R.id.dRSp) IconImageView productArtImage;
    @BindView(R.id.dFdf) LinearLayout oneTimeWeekPanel;
    @BindView(R.id.dKhA) TextView familyTab;
    @BindView(R.id.dLnt) TextView monthPeriodLabel;
    @BindView(R.id.dKCT) TextView productNameLabel;
    @BindView(R.id.dmgz) TextView trialPeriodLabel;
    @BindView(R.id.djiP) TextView planPeriodText;
    @BindView(R.id.dOIS) TextView hintLabel;
    @BindView(R.id.dIvr) TextView individualTab;
    @BindView(R.id.dGqX) TextView statusText;
    @BindView(R.id.dFyZ) FrameLayout trialContainer;
    @BindView(R.id.djss) TextView trialPlanLabel;
    @BindView(R.id.dOar) TextView individualLabel;
    @BindView(R.id.dFTk) TextView dealText;
    @BindView(R.id.drXT) RelativeLayout userBadgeBar;
    @BindView(R.id.dbzr) CardView planCard;
    @BindView(R.id.dbTS) View memberPanelBar;
    @BindView(R.id.dnEK) FrameLayout familyMonthPanel;
    @BindView(R.id.djVV) TextView planTypeLabel;
    @BindView(R.id.dQNl) FrameLayout familyPricePanel;
    @BindView(R.id.dNTi) LinearLayout loadingPanel;
    @BindView(R.id.dMIi) TextView manageLink;
    @BindView(R.id.dCRe) NestedScrollView scrollContainer;
    @BindView(R.id.dNop) RadioButton defaultRadio;
    @BindView(R.id.dqVz) TextView yearPriceText;
    @BindView(R.id.ddEq) TextView footerText;
    @BindView(R.id.djfn) TextView restoreText;
    @BindView(R.id.dgyG) TextView noteText;
    @BindView(R.id.dFLh) LinearLayout yearPanel;
    @BindView(R.id.dCPp) LinearLayout yearOptionPanel;
    @BindView(R.id.dkec) TextView weekPriceText;
    @BindView(R.id.dNsz) SmartRefreshLayout refreshLayout;
    @BindView(R.id.dNOn) TextView yearBadgeText;
    @BindView(R.id.dFnO) TextView oneTimeWeekPrice;
    @BindView(R.id.dphr) TextView productNameLabelThree;
    @BindView(R.id.draq) TextView versionText;
    @BindView(R.id.dbQZ) TextView waitMessage;
    @BindView(R.id.dFaN) IconImageView ddArtImage;
    @BindView(R.id.dMVq) LinearLayout waitOverlay;
    @BindView(R.id.dErH) TextView strikeMonthPriceTwo;
    @BindView(R.id.deJl) IconImageView badgeIconImage;
    @BindView(R.id.dmNL) LinearLayout oneTimeYearPanel;
    @BindView(R.id.dJXU) LinearLayout monthOptionPanel;
    @BindView(R.id.dNcD) TextView strikeWeekPriceTwo;
    @BindView(R.id.dLfw) TextView planExpiryText;
    @BindView(R.id.deMB) IconImageView footerArtImage;
    @BindView(R.id.dlRd) TextView priceSuffixText;
    @BindView(R.id.dKuG) LinearLayout weekPanel;
    @BindView(R.id.dpsc) TextView trialOldPrice;
    @BindView(R.id.dfxr) TextView strikeYearPriceTwo;
    @BindView(R.id.deRq) TextView strikeMonthPrice;
    @BindView(R.id.doEw) TextView detailText;
    @BindView(R.id.dqnZ) TextView helpText;
    @BindView(R.id.dklR) LinearLayout priceGroup;
    @BindView(R.id.dfTR) TextView rewardTitle;
    @BindView(R.id.ddyq) IconImageView topArtImage;
    @BindView(R.id.dFpz) TextView monthPeriodPrice;
    @BindView(R.id.dkFI) IconImageView trialArtImage;
    @BindView(R.id.dJLL) TextView familyLabel;
    @BindView(R.id.dRPI) TextView selectedPriceText;
    @BindView(R.id.dRRH) LinearLayout toolsPanel;
    @BindView(R.id.ddIs) TextView monthPriceText;
    @BindView(R.id.dDbH) IconImageView trialBadgeImage;
    @BindView(R.id.ddQl) TextView subDetailText;
    @BindView(R.id.dLuS) TextView introText;
    @BindView(R.id.doBA) TextView planTypeText;
    @BindView(R.id.dAJM) View waitOverlayBg;
    @BindView(R.id.deEm) IconImageView emptyArtImage;
    @BindView(R.id.dNMg) TextView planName;
    @BindView(R.id.drnj) View rewardBanner;
    @BindView(R.id.dRMH) IconImageView cardArtImage;
    @BindView(R.id.djSF) TextView trialTextLabel;
    @BindView(R.id.djUw) TextView trialOptionLabel;
    @BindView(R.id.djVo) TextView familyOptionLabel;
    @BindView(R.id.dFgV) TextView strikeYearPrice;
    @BindView(R.id.djvM) TextView monthOptionLabel;
    @BindView(R.id.djtK) TextView weekOptionLabel;
    @BindView(R.id.djWz) TextView yearOptionLabel;
    @BindView(R.id.dPUi) TextView noSubTitle;
    @BindView(R.id.ddVI) TextView discountBadge;
    @BindView(R.id.djBd) RelativeLayout priceContainer;
    @BindView(R.id.dOLJ) TextView oneTimeMonthPrice;
    @BindView(R.id.djlJ) TextView noSubUpdateLink;
    @BindView(R.id.dprK) TextView yearLabel;
    @BindView(R.id.daSa) HorizontalScrollView tabScroll;
    @BindView(R.id.dfjZ) TextView discountPercentText;
    @BindView(R.id.dDzH) IconImageView headerArtImage;
    @BindView(R.id.dHpq) FrameLayout errorView;
    @BindView(R.id.deBG) RelativeLayout codeGiftBox;
    @BindView(R.id.dFNr) TextView discountHint;
    @BindView(R.id.dJqb) CardView cardViewExtra;
    @BindView(R.id.dRkv) TextView strikeTrialPrice;
    @BindView(R.id.dGPm) TextView monthLabel;
    @BindView(R.id.diWP) LinearLayout oneTimeMonthPanel;
    @BindView(R.id.dGtl) LinearLayout memberPanel;
    @BindView(R.id.djTY) TextView underlinedLink;
    @BindView(R.id.dGeb) TextView oneTimeYearPrice;
    @BindView(R.id.dPsh) LinearLayout familyTrialContainer;
    @BindView(R.id.dBWS) ImageView memberIconImage;
    @BindView(R.id.dBxG) ImageView memberIconRight;
    @BindView(R.id.dCNN) TextView currentPlanBadge;
    @BindView(R.id.djRi) TextView familyWeekPriceText;
    @BindView(R.id.dmEH) TextView familyWeekLabel;
    @BindView(R.id.dfoD) RelativeLayout discountBox;
    @BindView(R.id.dsFT) TextView helpLink;
    @BindView(R.id.dGhy) IconImageView promoArtImage;
    @BindView(R.id.diaq) TextView trialPriceText;
    @BindView(R.id.dPkB) TextView strikeWeekPrice;
    @BindView(R.id.dCNy) TextView familyMonthPriceText;
    @BindView(R.id.daCa) TextView productNameLabelTwo;
    @BindView(R.id.dgXF) LinearLayout trialBox;
    @BindView(R.id.dArf) LinearLayout familyLine;

    @Override
    protected int getLayoutId() {
        return R.layout.k7rosary_showing;
    }

    /**
     * Fills images and texts that come from StringResolver; initView sets the rest. monthLabel and
     * yearBadgeText get the same texts that setPriceShow writes for the individual tab, and
     * setFamilyPriceShow later replaces both.
     */
    @Override
    public void setViewText() {
        emptyArtImage.setMyImageDrawable(207);
        badgeIconImage.setMyImageDrawable(24);
        trialBadgeImage.setMyImageDrawable(555);
        promoArtImage.setMyImageDrawable(659);
        monthLabel.setText(StringResolver.getInstance().get(1476));
        yearBadgeText.setText(StringResolver.getInstance().get(1706));
        rewardTitle.setText(StringResolver.getInstance().get(2056));
        helpLink.setText(StringResolver.getInstance().get(935));
    }

    /**
     * Subscribes to the app-wide RxBus on the main thread and dispatches on the event's value or
     * type. Because doOnNext is followed by subscribe with RxBus.errorHandler(), an exception
     * thrown in this handler is delivered as an error and, as RxJava 1 works, ends the
     * subscription, after which no further bus events reach this fragment.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {
                // Null events are dropped before equals is called on them.
                if (event == null) return;

                // Any of the three AppEnv purchase markers reverifies purchases first, so the
                // price reload and the bind prompt below see the new purchase state.
                if (event.equals(AppEnv.PURCHASE_SUCCESS)
                        || event.equals(AppEnv.PURCHASE_UPDATED)
                        || event.equals(AppEnv.PURCHASE_RESTORED)) {

                    verifySp(new BillingManager.VerifyCallback() {
                        @Override
                        public void onVerified(boolean isPurchased) {
                            // Runs from verifySp's success path, before verifySp redraws the plan
                            // card; the share list and prices are reloaded on every verified
                            // purchase change.
                            ShareHelper.loadShareList(App.getAppContext());
                            getPriceData();
                            // The bind prompt appears only when a store purchase is active, the
                            // user is logged in, and neither tbu nor ubt is set; this is close to
                            // the case where setSubStatus shows currentPlanBadge.
                            if (AccountManager.getInstance().getActivePurchase() != null && UserStatus.isLoggedIn()
                                    && !UserStatus.getUserInfo().tbu && !UserStatus.getUserInfo().ubt) {
                                showBindAccountDialog(getActivity(), StringResolver.getInstance().get(969), "2");
                            }
                        }

                        @Override
                        public void onError(String message) {

                        }
                    });
                } else if (event instanceof RefreshEvent) {
                    // A null callback makes verifySp only end the refresh animation and redraw the
                    // plan card.
                    verifySp(null);
                    if (getActivity() != null) {
                        // The share action runs once per install: the preference starts true and
                        // is cleared before the call, and only a RefreshEvent with type 0 triggers
                        // it. The cast assumes the host is HomeActivity; any other host would
                        // throw ClassCastException.
                        if (((RefreshEvent) event).type == 0
                                && PreferenceUtil.getBoolean(App.getAppContext(), TextConstants.PREF_FIRST_SUB_EVENT, true)) {
                            PreferenceUtil.putBoolean(App.getAppContext(), TextConstants.PREF_FIRST_SUB_EVENT, false);
                            ((HomeActivity) getActivity()).onShareClick();
                        }
                    }
                    // A logged-out user is sent to link page "28" on every RefreshEvent, not only
                    // the first.
                    if (!UserStatus.isLoggedIn() && getActivity() != null) {
                        IntentLauncher.openLinkPage(getActivity(), "28", "");
                    }
                } else if (event instanceof MemberChangedEvent) {
                    // autoRefresh fires the refresh listener set in initView, so a membership
                    // change reverifies purchases and redraws the card.
                    refreshLayout.autoRefresh();
                } else if (event instanceof SubChangedEvent) {
                    // Only the plan card is redrawn; prices are not reloaded.
                    setSubStatus();

                } else if (event instanceof PreviewEvent) {

                    // The preview dialog shows only for the first PreviewEvent, because the flag
                    // is cleared before it opens; a dismissed dialog is not offered again.
                    // Confirming reveals rewardBanner, guarded by a null check on the view.
                    if (PreferenceUtil.getBoolean(App.getAppContext(), TextConstants.PREF_PREVIEW_FIRST, true)) {
                        PreferenceUtil.putBoolean(App.getAppContext(), TextConstants.PREF_PREVIEW_FIRST, false);
                        PreviewDialog previewDialog = new PreviewDialog(getActivity(), new PreviewDialog.PreviewCallback() {
                            @Override
                            public void onConfirm() {
                                if (rewardBanner != null) {
                                    rewardBanner.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        previewDialog.show();

                    }
                } else if (event instanceof String) {
                    // EVENT_PRICE_REFRESH always reloads prices; EVENT_PRICE_REFRESH_VISIBLE
                    // reloads only while getUserVisibleHint() says this page is visible.
                    if (TextUtils.equals((String) event, TextConstants.EVENT_PRICE_REFRESH)) {
                        getPriceData();
                    } else if (TextUtils.equals((String) event, TextConstants.EVENT_PRICE_REFRESH_VISIBLE)) {
                        if (getUserVisibleHint())
                            getPriceData();
                    }
                }
            }
        }).subscribe(RxBus.errorHandler());
    }

    /**
     * Set in onViewCreated before initView runs; lazyLoad does nothing until then, since its work
     * touches bound views.
     */
    private boolean viewCreated = false;

    /**
     * First load for the non-forced case: getPriceData and setSubStatus run once views exist. With
     * forceLoad true the same two calls already ran in onViewCreated, so returning here avoids a
     * second load.
     */
    @Override
    protected void lazyLoad() {
        if (!viewCreated || forceLoad) {
            return;
        }

        getPriceData();
        setSubStatus();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads the values with the same key expressions newInstance writes, one getter per type:
        // int source, String product id, boolean forceLoad. A Bundle without a key yields 0, null
        // or false, and no Bundle leaves mSource at 1 and forceLoad false.
        if (getArguments() != null) {
            mSource = getArguments().getInt(StringResolver.decode(new byte[]{}, new byte[]{}));
            mtID = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}));
        }

        // Source 7 skips only this report; setUserVisibleHint reports page shows without this
        // check.
        if (mSource != 7) {
            EventReporter.reportPageShow(mSource, 1);
        }

        // Must be set before any load, because lazyLoad checks it before touching views.
        viewCreated = true;

        initView();

        // The forced load comes after initView so restore spans, strike-through flags and the
        // default radio are in place before prices are drawn.
        if (forceLoad) {
            getPriceData();
            setSubStatus();
        }
    }

    /**
     * One-time setup of texts, images, paints and spans. setProductName fills the three product
     * labels that setPriceShow rewrites on each draw, and initRestoreTv runs here and again from
     * getPriceData when the price state is "1".
     */
    private void initView() {
        topArtImage.setMyImageDrawable(300);
        ddArtImage.setMyImageDrawable(373);
        trialArtImage.setMyImageDrawable(373);
        cardArtImage.setMyImageDrawable(373);
        headerArtImage.setMyImageDrawable(130);
        productArtImage.setMyImageDrawable(259);
        footerArtImage.setMyImageDrawable(321);
        introText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
        hintLabel.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
        detailText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
        // versionText shows the device's Android ID as returned by AppUtils.
        versionText.setText(AppUtils.getAndroidId(App.getInstance()));

        individualLabel.setText(StringResolver.getInstance().get(931));
        familyLabel.setText(StringResolver.getInstance().get(920));
        currentPlanBadge.setText(StringResolver.getInstance().get(948));

        familyTab.setText(StringResolver.getInstance().get(919));
        individualTab.setText(StringResolver.getInstance().get(921));

        yearOptionLabel.setText(StringResolver.getInstance().get(923));
        familyOptionLabel.setText(StringResolver.getInstance().get(915));
        planTypeLabel.setText(StringResolver.getInstance().get(920));
        trialOptionLabel.setText(StringResolver.getInstance().get(1633));

        monthOptionLabel.setText(StringResolver.getInstance().get(2088));
        weekOptionLabel.setText(StringResolver.getInstance().get(918));
        underlinedLink.setText(StringResolver.getInstance().get(2065));
        // setFlags replaces all paint flags with the underline, so antialiasing is switched back
        // on in the next line.
        underlinedLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        underlinedLink.getPaint().setAntiAlias(true);
        trialTextLabel.setText(StringResolver.getInstance().get(2063));

        planName.setText(StringResolver.getInstance().get(916));
        manageLink.setText(StringResolver.getInstance().get(930));

        setProductName();

        discountHint.setText(StringResolver.getInstance().get(1126));
        dealText.setText(StringResolver.getInstance().get(1135));

        // Struck-through reference prices filled by setDiscountPrice, setPriceShow and
        // setFamilyPriceShow; setFlags replaces any other paint flags on these views.
        strikeYearPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        strikeMonthPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        strikeWeekPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        strikeMonthPriceTwo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        strikeYearPriceTwo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        strikeWeekPriceTwo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        strikeTrialPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Pull-to-refresh reverifies purchases; verifySp ends the refresh animation on both
        // success and failure.
        refreshLayout.setOnRefreshListener(layout -> verifySp(new PriceListenerAdapter(this)));
        initRestoreTv();

        // Builds the help sentence with a tappable keyword that opens InfoActivity. lastIndexOf
        // returns -1 when the keyword is missing, which makes setSpan throw; the empty catch then
        // leaves helpText without this text rather than failing onViewCreated.
        try {
            String restoreString = StringResolver.getInstance().get(1295);
            String restoreKeyword = StringResolver.getInstance().get(728);
            SpannableString spannableString = new SpannableString(restoreString);
            ColorClickSpan clickSpan = new ColorClickSpan(getContext(), "", new ColorClickSpan.onClockRestore() {
                @Override
                public void clockRestore() {
                    InfoActivity.startActivity(getActivity());
                }
            });

            // Only the last occurrence is linked. Example: in "Tap restore to restore" with
            // keyword "restore", lastIndexOf gives 15 and the span covers 15 to 22.
            int applyTextIndex = restoreString.lastIndexOf(restoreKeyword);
            spannableString.setSpan(clickSpan, applyTextIndex, applyTextIndex + restoreKeyword.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod lets the clickable span receive taps; the highlight color
            // replaces the default tap highlight.
            helpText.setMovementMethod(LinkMovementMethod.getInstance());
            helpText.setHighlightColor(getResources().getColor(R.color.aAS));
            helpText.setText(spannableString);
        } catch (Exception e) {
        }

        footerText.setText(StringResolver.getInstance().get(1025));
        // The default radio is checked every time the view is set up.
        defaultRadio.setChecked(true);
    }

    /**
     * Builds the restore sentence whose keyword either reverifies purchases or, in tools mode with
     * a tools account, opens the tools flow with type 1. There is no try/catch here, so the
     * keyword must occur in the sentence, or setSpan throws from onViewCreated or getPriceData.
     */
    private void initRestoreTv() {
        String restoreString = StringResolver.getInstance().get(725);
        String restoreKeyword = StringResolver.getInstance().get(788);

        // The account is read once and captured by the click handler, so a changed account needs
        // another initRestoreTv call, which getPriceData makes when the price state is "1".
        AccountInfo mAccountInfo = AppConfig.getInstance().getToolsAccount();
        if (AppEnv.isToolsMode() && mAccountInfo != null) {
            restoreString = StringFormatter.format(StringResolver.getInstance().get(2076), mAccountInfo.name);
            restoreKeyword = StringFormatter.format(StringResolver.getInstance().get(2075), mAccountInfo.name);
        }

        SpannableString spannableString = new SpannableString(restoreString);
        ColorClickSpan clickSpan = new ColorClickSpan(getContext(), "", new ColorClickSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                // Reports tag 63 for the tools path and 5 for the restore path; the restore path
                // shows a success toast only after verification succeeds and stays silent on
                // error.
                if (AppEnv.isToolsMode() && mAccountInfo != null) {
                    EventReporter.reportClick(63, mSource, 1);
                    goTools(1);
                } else {
                    EventReporter.reportClick(5, mSource, 1);
                    verifySp(new BillingManager.VerifyCallback() {
                        @Override
                        public void onVerified(boolean isPurchased) {
                            ToastUtils.show(ResourceUtils.getString(R.string.refresh_success));
                        }

                        @Override
                        public void onError(String message) {

                        }
                    });
                }
            }
        });

        int applyTextIndex = restoreString.lastIndexOf(restoreKeyword);
        spannableString.setSpan(clickSpan, applyTextIndex, applyTextIndex + restoreKeyword.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        restoreText.setMovementMethod(LinkMovementMethod.getInstance());
        restoreText.setHighlightColor(getResources().getColor(R.color.aAS));
        restoreText.setText(spannableString);
    }

    /**
     * Decides whether prices can be shown and, if so, requests them. Three gates run in order: the
     * notice state of SubscriptionDialog.currentProduct, the stored PREF_PRICE_STATE, and for
     * state "1" the tools price config. A failed gate shows the loading panel and returns before
     * any request is made.
     */
    void getPriceData() {
        // With notices enabled and a current product whose status is non-zero, the price area
        // gives way to setNoSubNotice and nothing loads. This null check is what lets
        // setNoSubNotice dereference currentProduct without its own check.
        if (AppConfig.getInstance().isNoticeEnabled())
            if (SubscriptionDialog.currentProduct != null && SubscriptionDialog.currentProduct.getStatus() != 0) {
                priceContainer.setVisibility(View.GONE);
                loadingPanel.setVisibility(View.VISIBLE);
                priceGroup.setVisibility(View.GONE);
                setNoSubNotice();
                return;
            }

        // An empty state means prices are not ready: the progress dialog stays up until a later
        // getPriceData call gets past these checks, for example one from the EVENT_PRICE_REFRESH
        // bus event.
        String restorePrice = PreferenceUtil.getString(ResourceUtils.getAppContext(), TextConstants.PREF_PRICE_STATE, "");
        if (TextUtils.isEmpty(restorePrice)) {
            priceContainer.setVisibility(View.INVISIBLE);
            loadingPanel.setVisibility(View.VISIBLE);
            priceGroup.setVisibility(View.GONE);
            showProgressDialog();
            return;
        }

        // State "1" also needs the tools price config; once it exists, the restore text is rebuilt
        // so its tools wording and captured account are current. Any other non-empty state goes
        // straight to loading.
        if (TextUtils.equals(restorePrice, "1")) {
            PriceBean.PriceData2 restoreProduct = AppConfig.getInstance().getToolsPrices();
            if (restoreProduct == null) {
                priceContainer.setVisibility(View.INVISIBLE);
                loadingPanel.setVisibility(View.VISIBLE);
                priceGroup.setVisibility(View.GONE);
                showProgressDialog();
                return;
            }
            initRestoreTv();
        }

        // The price area becomes visible before loadPrices answers, so the previous texts stay on
        // screen until setFinalShowData redraws them.
        dismissProgressDialog();
        priceGroup.setVisibility(View.VISIBLE);
        priceContainer.setVisibility(View.VISIBLE);
        loadingPanel.setVisibility(View.GONE);
        BillingManager.getInstance().loadPrices(new PurchaseCallback() {
            @Override
            public void onSuccess(Object result) {
                // Only a PriceBean.Data result is drawn; any other success result is treated like
                // a failure and shows the error view.
                if (result instanceof PriceBean.Data) {
                    productBean = (PriceBean.Data) result;
                    setFinalShowData();
                } else {
                    if (errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                        priceContainer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Object error) {
                if (errorView != null) {
                    errorView.setVisibility(View.VISIBLE);
                    priceContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Handles a successful load: results that arrive after the activity is gone or finishing are
     * ignored, the error view is hidden, and resetProductStatus clears the choice and redraws.
     */
    private void setFinalShowData() {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
            priceContainer.setVisibility(View.VISIBLE);
        }
        priceContainer.setVisibility(View.VISIBLE);

        resetProductStatus();
    }

    /**
     * Draws the current tab's options and then makes sure one is chosen. The individual tab fills
     * tools prices from AppConfig and store prices from the copied fields here; the family tab
     * delegates to setFamilyPriceShow. Any exception, such as a null entry or trial, is caught and
     * shows the error view instead of prices.
     */
    private void setPriceShow() {
        try {
            if (productBean == null) return;
            if (AppEnv.isToolsMode()) {
                toolsPanel.setVisibility(View.VISIBLE);
            } else {
                toolsPanel.setVisibility(View.GONE);
            }
            // Every option panel starts visible on each call, so the hiding below is recomputed
            // from the current data and tab rather than carried over from the last draw.
            monthOptionPanel.setVisibility(View.VISIBLE);
            yearOptionPanel.setVisibility(View.VISIBLE);
            weekOptionPanel.setVisibility(View.VISIBLE);
            familyTrialContainer.setVisibility(View.VISIBLE);
            oneTimeWeekPanel.setVisibility(View.VISIBLE);
            oneTimeMonthPanel.setVisibility(View.VISIBLE);
            oneTimeYearPanel.setVisibility(View.VISIBLE);
            setProductName();
            if (productFlag == 0) {

                // Tools prices come from AppConfig, not from productBean. Each slot is written
                // only when its config entry and the checked fields are non-empty, otherwise it
                // keeps its previous text; the shown price concatenates d1 with h2 and the struck
                // price d1 with y1.
                PriceBean.PriceData2 config = AppConfig.getInstance().getToolsPrices();
                if (config != null && config.month != null) {
                    monthPeriodLabel.setText(StringResolver.getInstance().get(885));
                    if (!TextUtils.isEmpty(config.month.d1) && !TextUtils.isEmpty(config.month.h1) && !TextUtils.isEmpty(config.month.y1)) {
                        monthPeriodPrice.setText(config.month.d1 + config.month.h2);
                        strikeMonthPriceTwo.setText(config.month.d1 + config.month.y1);
                    }

                    // The badge text and drawable are set again here because setFamilyPriceShow
                    // changes both, so switching back to the individual tab restores them.
                    monthLabel.setText(StringResolver.getInstance().get(1476));
                    monthLabel.setBackground(getResources().getDrawable(R.drawable.k6creative_retry));
                }
                if (config != null && config.year != null) {
                    yearLabel.setText(StringResolver.getInstance().get(881));
                    if (!TextUtils.isEmpty(config.year.d1) && !TextUtils.isEmpty(config.year.h2) && !TextUtils.isEmpty(config.year.y1)) {
                        familyMonthPriceText.setText(config.year.d1 + config.year.h2);
                        strikeYearPriceTwo.setText(config.year.d1 + config.year.y1);
                    }
                    yearBadgeText.setText(StringResolver.getInstance().get(1706));
                    yearBadgeText.setBackground(getResources().getDrawable(R.drawable.p22badge_available));
                }

                if (config != null && config.week != null) {
                    familyWeekLabel.setText(StringResolver.getInstance().get(898));
                    if (!TextUtils.isEmpty(config.week.d1) && !TextUtils.isEmpty(config.week.h2) && !TextUtils.isEmpty(config.week.y1)) {
                        familyWeekPriceText.setText(config.week.d1 + config.week.h2);
                        strikeWeekPriceTwo.setText(config.week.d1 + config.week.y1);
                    }
                }

                // The tools trial box appears only when the feature flag is on, the config has a
                // trial entry and PREF_TRIAL_TYPE is non-empty; the stored type also chooses
                // between label texts 881 and 885.
                if (AppConfig.getInstance().isToolsTrialEnabled() && config != null && config.trial != null
                        && !TextUtils.isEmpty(PreferenceUtil.getString(App.getAppContext(), TextConstants.PREF_TRIAL_TYPE, ""))) {
                    trialBox.setVisibility(View.VISIBLE);

                    if (PreferenceUtil.getString(App.getAppContext(), TextConstants.PREF_TRIAL_TYPE, "").contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        trialPlanLabel.setText(StringResolver.getInstance().get(881));
                    } else {
                        trialPlanLabel.setText(StringResolver.getInstance().get(885));
                    }

                    if (!TextUtils.isEmpty(config.trial.d1) && !TextUtils.isEmpty(config.trial.h2) && !TextUtils.isEmpty(config.trial.y1)) {
                        trialPriceText.setText(config.trial.d1 + config.trial.h2);
                        strikeTrialPrice.setText(config.trial.d1 + config.trial.y1);
                    }
                } else {
                    trialBox.setVisibility(View.GONE);
                }

                // Store prices are drawn only when the weekly entry exists, since its price is the
                // base of every discount calculation below.
                if (g_p_week_id != null) {
                    PriceBean.PriceData trailIsShowType = productBean.getTrail();
                    // A trial whose getShow() is "1" hides the panel of the plan it belongs to,
                    // since the trial panel takes its place, and records that plan's price in
                    // indTrailOldPrice for the note.
                    if (TextUtils.equals("1", trailIsShowType.getShow())) {
                        String name = trailIsShowType.getName();
                        // index of the plan the trial belongs to, matched by name hash first
                        int trialIndex = -1;
                        // For example "year".hashCode() is 3704893 and "month".hashCode() is
                        // 104080000, giving index 2 and 1; any other name leaves -1, so no panel
                        // is hidden and indTrailOldPrice keeps its previous value.
                        int hashCode = name.hashCode();
                        if (hashCode == 3645428) {
                            if (name.equals("")) {
                                trialIndex = 0;
                            }
                        } else if (hashCode == 3704893) {
                            if (name.equals("year")) {
                                trialIndex = 2;
                            }
                        } else if (hashCode == 104080000 && name.equals("month")) {
                            trialIndex = 1;
                        }
                        if (trialIndex == 0) {
                            weekOptionPanel.setVisibility(View.GONE);
                            indTrailOldPrice = g_p_week_id.getPrice() + StringResolver.decode(new byte[]{}, new byte[]{});
                        } else if (trialIndex == 1) {
                            monthOptionPanel.setVisibility(View.GONE);
                            indTrailOldPrice = g_p_month_id.getPrice() + StringResolver.decode(new byte[]{}, new byte[]{});
                            trialPeriodLabel.setText(StringResolver.getInstance().get(885));
                            setDiscountPrice(StringResolver.decode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_month_id.getPrice());

                            trialOldPrice.setText(g_p_month_id.getPrice());
                        } else if (trialIndex == 2) {
                            indTrailOldPrice = g_p_year_id.getPrice() + StringResolver.decode(new byte[]{}, new byte[]{});
                            yearOptionPanel.setVisibility(View.GONE);
                            trialPeriodLabel.setText(StringResolver.getInstance().get(881));
                            setDiscountPrice(StringResolver.decode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_year_id.getPrice());

                            trialOldPrice.setText(g_p_year_id.getPrice());
                        }
                        // Stored only when shown, so selectBuyProduct and getProductUrl can
                        // recognise the trial by reference.
                        g_p_trial_id = trailIsShowType;
                    } else {
                        // Without a shown trial the trial panel is hidden and all three recurring
                        // panels are shown again.
                        familyTrialContainer.setVisibility(View.GONE);
                        monthOptionPanel.setVisibility(View.VISIBLE);
                        yearOptionPanel.setVisibility(View.VISIBLE);
                        weekOptionPanel.setVisibility(View.VISIBLE);
                    }


                    // One-time panels are filled only when the year entry is non-null; the month
                    // and week entries are then dereferenced as well, and a null one throws into
                    // the catch at the end. Each panel hides when its price text is empty.
                    if (oneTimeYearPrice != null && one_year_id != null) {
                        if (TextUtils.isEmpty(one_year_id.getPrice())) {
                            oneTimeYearPanel.setVisibility(View.GONE);
                        } else {
                            oneTimeYearPanel.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(one_month_id.getPrice())) {
                            oneTimeMonthPanel.setVisibility(View.GONE);
                        } else {
                            oneTimeMonthPanel.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(one_week_id.getPrice())) {
                            oneTimeWeekPanel.setVisibility(View.GONE);
                        } else {
                            oneTimeWeekPanel.setVisibility(View.VISIBLE);
                        }
                        oneTimeYearPrice.setText(one_year_id.getPrice());
                        oneTimeMonthPrice.setText(one_month_id.getPrice());
                        oneTimeWeekPrice.setText(one_week_id.getPrice());
                    } else {
                        oneTimeMonthPanel.setVisibility(View.GONE);
                        oneTimeWeekPanel.setVisibility(View.GONE);
                        oneTimeYearPanel.setVisibility(View.GONE);
                    }

                    // The week price is the base for both discount calls that follow, which fill
                    // the struck monthly and yearly reference prices.
                    if (weekPriceText != null) {
                        weekPriceText.setText(g_p_week_id.getPrice());
                    }
                    if (monthPriceText != null) {
                        monthPriceText.setText(g_p_month_id.getPrice());
                        setDiscountPrice(StringResolver.decode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_month_id.getPrice());
                    }
                    if (yearPriceText != null) {
                        yearPriceText.setText(g_p_year_id.getPrice());
                        setDiscountPrice(StringResolver.decode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_year_id.getPrice());
                    }

                }


                // In tools mode any non-empty hidden list hides the store trial panel outright,
                // and each listed id equal to one of three fixed ids hides that period's one-time
                // and recurring panels.
                if (AppEnv.isToolsMode()) {
                    String[] hidePoArr = AppConfig.getInstance().hiddenProducts;
                    if (hidePoArr != null && hidePoArr.length > 0) {
                        familyTrialContainer.setVisibility(View.GONE);
                        for (String postId : hidePoArr) {
                            if (TextUtils.equals(postId, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                oneTimeYearPanel.setVisibility(View.GONE);
                                yearOptionPanel.setVisibility(View.GONE);
                            } else if (TextUtils.equals(postId, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                oneTimeMonthPanel.setVisibility(View.GONE);
                                monthOptionPanel.setVisibility(View.GONE);
                            } else if (TextUtils.equals(postId, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                oneTimeWeekPanel.setVisibility(View.GONE);
                                weekOptionPanel.setVisibility(View.GONE);
                            }
                        }
                    }
                }


            } else {
                // The family tab is drawn by setFamilyPriceShow, which shares the option panels
                // with the individual tab.
                setFamilyPriceShow();
            }
            // No current choice, as after every load since resetProductStatus clears it: a default
            // is picked for the tab.
            if (selectTrailType == null) {
                if (productFlag == 0) {
                    if (AppEnv.isToolsMode()) {
                        toolsPanel.setVisibility(View.VISIBLE);
                        // In tools mode the default is a tools row: t_tools_id when no trial type
                        // is stored, otherwise the tools trial. A stored type containing "year"
                        // hides familyLine, any other hides yearPanel.
                        if (TextUtils.isEmpty(PreferenceUtil.getString(App.getAppContext(), TextConstants.PREF_TRIAL_TYPE, ""))) {
                            selectBuyProduct(t_tools_id, g_p_trial_id);
                        } else {
                            if (PreferenceUtil.getString(App.getAppContext(), TextConstants.PREF_TRIAL_TYPE, "").contains("year")) {
                                familyLine.setVisibility(View.GONE);
                            } else {
                                yearPanel.setVisibility(View.GONE);
                            }
                            selectBuyProduct(tools_trial_id, g_p_trial_id);
                        }
                    } else {
                        // Outside tools mode the shown trial is preferred, then the monthly plan.
                        if (g_p_trial_id != null) {
                            selectBuyProduct("", g_p_trial_id);
                        } else {
                            selectBuyProduct("", g_p_month_id);
                        }
                    }
                } else {
                    // The family tab in tools mode shows both tools rows and defaults to
                    // f_tools_year_id; the g_p_trial_id passed along is replaced by null in
                    // selectBuyProduct once the family year config entry exists.
                    if (AppEnv.isToolsMode()) {
                        yearPanel.setVisibility(View.VISIBLE);
                        familyLine.setVisibility(View.VISIBLE);
                        toolsPanel.setVisibility(View.VISIBLE);
                        selectBuyProduct(f_tools_year_id, g_p_trial_id);
                    } else {
                        if (g_f_trial_id != null) {
                            selectBuyProduct("", g_f_trial_id);
                        } else {
                            selectBuyProduct("", g_f_month_id);
                        }
                    }
                }
            } else {
                // A choice exists, so this draw follows a tab click: the old choice's id markers
                // pick the same period in the new tab's group, preferring that tab's shown trial
                // for the two periods checked against a trial.
                if (productFlag == 1) {
                    toolsPanel.setVisibility(View.GONE);

                    // pType "0" is handled as a subscription and anything else as a one-time
                    // entry, matching the inline comments.
                    if (TextUtils.equals(selectTrailType.getpType(), "0")) {//Subscription mode
                        if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            if (g_f_trial_id != null && TextUtils.equals(g_f_trial_id.getShow(), "1") && g_f_trial_id.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct("", g_f_trial_id);
                            } else {
                                selectBuyProduct("", g_f_month_id);
                            }
                        } else if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            if (g_f_trial_id != null && TextUtils.equals(g_f_trial_id.getShow(), "1") && g_f_trial_id.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct("", g_f_trial_id);
                            } else {
                                selectBuyProduct("", g_f_year_id);
                            }
                        } else if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", g_f_week_id);
                        }
                    } else {//inapp mode
                        if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", one_f_month_id);
                        } else if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", one_f_year_id);
                        } else if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", one_f_week_id);
                        }
                    }
                    // This call runs last in tools mode, so the family tools row replaces whatever
                    // store option was just chosen and the tools panel stays visible.
                    if (AppEnv.isToolsMode()) {
                        toolsPanel.setVisibility(View.VISIBLE);
                        selectBuyProduct(f_tools_year_id, g_f_month_id);
                    }
                } else {
                    if (TextUtils.equals(selectTrailType.getpType(), "0")) {
                        if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            if (g_p_trial_id != null && TextUtils.equals(g_p_trial_id.getShow(), "1") && g_p_trial_id.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct("", g_p_trial_id);
                            } else {
                                selectBuyProduct("", g_p_month_id);
                            }
                        } else if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            if (g_p_trial_id != null && TextUtils.equals(g_p_trial_id.getShow(), "1") && g_p_trial_id.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct("", g_p_trial_id);
                            } else {
                                selectBuyProduct("", g_p_year_id);
                            }
                        } else if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", g_p_week_id);
                        }
                    } else {
                        if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", one_month_id);
                        } else if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", one_year_id);
                        } else if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", one_week_id);
                        }
                    }
                    // Same override for the individual tab: in tools mode the t_tools_id row
                    // always ends as the choice after a tab click.
                    if (AppEnv.isToolsMode()) {
                        toolsPanel.setVisibility(View.VISIBLE);
                        selectBuyProduct(t_tools_id, g_p_month_id);
                    }
                }
            }


        } catch (Exception e) {
            // Any failure while drawing, including a NullPointerException from a missing entry,
            // shows the error view in place of the prices.
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
                priceContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills a struck-through reference price and, in one branch, a discount percentage. The week
     * price in one is scaled to 30 days for a month and 365 for a year, and dis picks the target
     * views. Example: if parsePrice(one) returns 7.0, week is 1.0, monthStr "30.00" and yearStr
     * "365.00"; with other parsing to 20.0, the month branch computes 1 - 20/30 ≈ 0.333, which the
     * percent format shows as "33%" in an English locale, giving "-33%".
     */
    private void setDiscountPrice(String dis, String one, String other) {
        try {
            // The formatted text of one prefixes each computed figure.
            String choicePrice = ResourceUtils.formatPrice(one);

            double week = ResourceUtils.parsePrice(one) / 7.0;
            double month = 30.0 * week;
            double year = week * 365.0;
            // The pattern ##0.00 always prints two decimals and at least one integer digit, so 1.5
            // becomes "1.50".
            DecimalFormat df = new DecimalFormat("##0.00");

            String monthStr = df.format(month);
            String yearStr = df.format(year);

            NumberFormat nf = NumberFormat.getPercentInstance();
            if (TextUtils.equals(dis, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                strikeYearPrice.setText(choicePrice + yearStr);

                nf.format(1.0 - ResourceUtils.parsePrice(other) / year);
                discountBadge.setText(StringResolver.getInstance().get(1706));
                // The year badge is visible only when no individual trial is stored and otherwise
                // invisible but still taking space; the next branch tests g_f_trial_id instead.
                if (g_p_trial_id == null) {
                    discountBadge.setVisibility(View.VISIBLE);
                } else {
                    discountBadge.setVisibility(View.INVISIBLE);
                }
            } else if (TextUtils.equals(dis, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                strikeYearPrice.setText(choicePrice + yearStr);

                nf.format(1.0 - ResourceUtils.parsePrice(other) / year);
                discountBadge.setText(StringResolver.getInstance().get(1706));
                if (g_f_trial_id == null) {
                    discountBadge.setVisibility(View.VISIBLE);
                } else {
                    discountBadge.setVisibility(View.INVISIBLE);
                }
            } else if (TextUtils.equals(dis, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                strikeMonthPrice.setText(choicePrice + monthStr);

                String discount = nf.format(1.0 - ResourceUtils.parsePrice(other) / month);
                discountPercentText.setText("-" + discount);
            } else if (TextUtils.equals(dis, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                // Both week branches write strikeWeekPrice, one with the month figure and one with
                // the year figure.
                strikeWeekPrice.setText(choicePrice + monthStr);
            } else if (TextUtils.equals(dis, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                strikeWeekPrice.setText(choicePrice + yearStr);
            }
        } catch (Exception e) {
            // Parsing or formatting failures end here, leaving the views with their previous text.
            System.out.println();
        }


    }

    /**
     * Overwrites width and height on the view's current layout params and reapplies them; a view
     * with no params yet would make getLayoutParams return null and this would throw.
     */
    private void setLayoutParams(LinearLayout linearLayout, int width, int height) {
        ViewGroup.LayoutParams mParams = linearLayout.getLayoutParams();
        mParams.width = width;
        mParams.height = height;
        linearLayout.setLayoutParams(mParams);
    }

    /**
     * Runs after each successful load: clears the choice, hides productPanel and discountBox,
     * returns to the individual tab, copies the new entries and redraws. A refresh therefore
     * always lands on the individual tab with its default option.
     */
    private void resetProductStatus() {
        selectTrailType = null;
        productPanel.setVisibility(View.GONE);
        discountBox.setVisibility(View.GONE);
        setSelectInd();

        setProductValue(productBean);
        setPriceShow();
    }

    /**
     * Redraws the current-plan card from AppConfig.isSubscribed, the login state and the user info
     * flags. Subscribed and logged in, the server plan is used when bb is true or there are no
     * local purchases; otherwise the local purchase is used, with the member panel for ubt and the
     * bind badge only when neither tbu nor ubt is set. Any exception stops the redraw part-way and
     * is swallowed by the catch.
     */
    private void setSubStatus() {
        try {
            if (AppConfig.getInstance().isSubscribed()) {
                planCard.setVisibility(View.VISIBLE);
                cardViewExtra.setVisibility(View.VISIBLE);
                notSubscribedText.setVisibility(View.GONE);
                memberIconRight.setVisibility(View.VISIBLE);
                planExpiryText.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                if (UserStatus.isLoggedIn()) {

                    if (UserStatus.getUserInfo().bb || AccountManager.getInstance().getPurchases().size() < 1) {
                        setUserServerCurrentPlan();
                        currentPlanBadge.setVisibility(View.GONE);
                        memberPanel.setVisibility(View.GONE);
                        memberPanelBar.setVisibility(View.GONE);
                        memberIconImage.setVisibility(View.GONE);
                    } else {
                        if (UserStatus.getUserInfo().tbu || UserStatus.getUserInfo().ubt) {
                            if (UserStatus.getUserInfo().ubt) {
                                setUserLocalCurrentPlan(true);
                                currentPlanBadge.setVisibility(View.GONE);
                            } else if (UserStatus.getUserInfo().tbu && !UserStatus.getUserInfo().ubt) {
                                setUserLocalCurrentPlan(false);
                                currentPlanBadge.setVisibility(View.GONE);
                            }
                        } else {
                            setUserLocalCurrentPlan(false);
                            currentPlanBadge.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    setUserLocalCurrentPlan(false);
                    currentPlanBadge.setVisibility(View.GONE);
                }

                if (AppConfig.getInstance().isManageHidden()) {
                    manageLink.setVisibility(View.GONE);
                }
            } else {
                currentPlanBadge.setVisibility(View.GONE);
                userBadgeBar.setVisibility(View.GONE);
                cardViewExtra.setVisibility(View.GONE);
                planCard.setCardBackgroundColor(getResources().getColor(R.color.aHf));
                planCard.setVisibility(View.GONE);
                notSubscribedText.setVisibility(View.VISIBLE);
                memberIconRight.setVisibility(View.GONE);
                planExpiryText.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);
                memberPanel.setVisibility(View.GONE);
                memberPanelBar.setVisibility(View.GONE);
                memberIconImage.setVisibility(View.GONE);
            }

            // Also asks the home activity to show its code gift, but only while this page is the
            // visible one.
            if (getActivity() instanceof HomeActivity) {
                if (getUserVisibleHint())
                    ((HomeActivity) getActivity()).showCodeGift();
            }
            // isPriceHidden overrides the visibility getPriceData set, so a later getPriceData can
            // show the group again until setSubStatus runs once more.
            if (AppConfig.getInstance().isPriceHidden()) {
                priceGroup.setVisibility(View.GONE);
            }
            // The promo box appears only for non-subscribers and only when a promo URL is
            // configured.
            if (!AppConfig.getInstance().isSubscribed() && !TextUtils.isEmpty(AppConfig.getInstance().promoUrl)) {
                codeGiftBox.setVisibility(View.VISIBLE);
            } else {
                codeGiftBox.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }


    }

    /**
     * Fills the card from server-side user info. val 1 picks the highlight color, status string
     * 919 and the badge bar; family owners always get the manage link, other users only while a
     * store purchase is active.
     */
    private void setUserServerCurrentPlan() {
        if (UserStatus.getUserInfo().val == 1) {
            userBadgeBar.setVisibility(View.VISIBLE);
            planCard.setCardBackgroundColor(getResources().getColor(R.color.aGG));
            statusText.setText(StringResolver.getInstance().get(919));
            if (UserStatus.isFamilyOwner()) {
                subDetailText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
                manageLink.setVisibility(View.VISIBLE);
            } else {
                subDetailText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
                if (AccountManager.getInstance().getActivePurchase() == null) {
                    manageLink.setVisibility(View.GONE);
                } else {
                    manageLink.setVisibility(View.VISIBLE);
                }
            }
        } else {
            userBadgeBar.setVisibility(View.GONE);
            planCard.setCardBackgroundColor(getResources().getColor(R.color.aIi));
            statusText.setText(StringResolver.getInstance().get(921));

        }

        // sub "0" shows an expiry line: expires_date_ms must be a non-empty, non-"0" decimal count
        // of milliseconds for DateUtil.formatDate, otherwise fixed string 1148 is shown. A
        // non-numeric value throws NumberFormatException into setSubStatus's catch.
        if (TextUtils.equals(UserStatus.getUserInfo().sub, "0")) {
            if (!TextUtils.isEmpty(UserStatus.getUserInfo().expires_date_ms) && !TextUtils.equals("0", UserStatus.getUserInfo().expires_date_ms)) {
                planExpiryText.setText(StringFormatter.format(StringResolver.getInstance().get(877), DateUtil.formatDate(Long.parseLong(TextUtils.isEmpty(UserStatus.getUserInfo().expires_date_ms) ? "0" : UserStatus.getUserInfo().expires_date_ms))));
            } else {
                planExpiryText.setText(StringResolver.getInstance().get(1148));
            }
        } else {
            // Otherwise the card shows pn, or the part after the first "-" of the label
            // getGoogleSubName gives for pid; a label without "-" throws
            // ArrayIndexOutOfBoundsException into setSubStatus's catch.
            if (!TextUtils.isEmpty(UserStatus.getUserInfo().pn)) {
                planExpiryText.setText(UserStatus.getUserInfo().pn);
            } else if (!TextUtils.isEmpty(UserStatus.getUserInfo().pid)) {
                String pansInfo = getGoogleSubName(UserStatus.getUserInfo().pid);
                if (!TextUtils.isEmpty(pansInfo)) {
                    planExpiryText.setText(pansInfo.split("-")[1]);
                } else {
                    planExpiryText.setText("");
                }
            } else {
                planExpiryText.setText("");
            }
        }
    }

    /**
     * Fills the card from local store purchases. isAcc toggles the member panel; the String at
     * index 0 of purchase.f() for the first purchase goes through getGoogleSubName, and the
     * label's two "-" separated parts become status and expiry. A tools subscription fills plan
     * type and period from its own label and shows the member panel whatever isAcc is.
     */
    private void setUserLocalCurrentPlan(boolean isAcc) {
        if (isAcc) {
            memberPanel.setVisibility(View.VISIBLE);
            memberPanelBar.setVisibility(View.VISIBLE);
            memberIconImage.setVisibility(View.VISIBLE);
        } else {
            memberPanel.setVisibility(View.GONE);
            memberPanelBar.setVisibility(View.GONE);
            memberIconImage.setVisibility(View.GONE);
        }
        List<Purchase> subs = AccountManager.getInstance().getPurchases();
        // Only the first purchase is used here; checkUserDoubleBill handles the case of more than
        // one.
        if (subs.size() > 0) {
            Purchase purchase = subs.get(0);
            String pansInfo = getGoogleSubName((String) purchase.f().get(0));
            // An id that getGoogleSubName does not recognise leaves the card untouched.
            if (!TextUtils.isEmpty(pansInfo)) {

                if (AppConfig.getInstance().hasToolsSubscription()) {
                    memberPanel.setVisibility(View.VISIBLE);
                    memberPanelBar.setVisibility(View.VISIBLE);
                    memberIconImage.setVisibility(View.VISIBLE);
                    planCard.setCardBackgroundColor(getResources().getColor(R.color.aIi));
                    String toolsInfo = getGoogleSubName(AppConfig.getInstance().getToolsSubscriptionId());

                    if (!TextUtils.isEmpty(toolsInfo)) {
                        planTypeText.setText(toolsInfo.split("-")[0]);
                        planPeriodText.setText(toolsInfo.split("-")[1]);
                    }

                    if (pansInfo.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        subDetailText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
                        userBadgeBar.setVisibility(View.VISIBLE);
                        planCard.setCardBackgroundColor(getResources().getColor(R.color.aGG));
                    } else {
                        userBadgeBar.setVisibility(View.GONE);
                        planCard.setCardBackgroundColor(getResources().getColor(R.color.aIi));
                    }
                } else if (isAcc) {
                    // isAcc without a tools subscription repeats the styling of
                    // setUserServerCurrentPlan, but writes the status string to planTypeText
                    // instead of statusText.
                    if (UserStatus.getUserInfo().val == 1) {
                        userBadgeBar.setVisibility(View.VISIBLE);
                        planCard.setCardBackgroundColor(getResources().getColor(R.color.aGG));
                        planTypeText.setText(StringResolver.getInstance().get(919));
                        if (UserStatus.isFamilyOwner()) {
                            subDetailText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
                            manageLink.setVisibility(View.VISIBLE);
                        } else {
                            subDetailText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
                            if (AccountManager.getInstance().getActivePurchase() == null) {
                                manageLink.setVisibility(View.GONE);
                            } else {
                                manageLink.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        userBadgeBar.setVisibility(View.GONE);
                        planCard.setCardBackgroundColor(getResources().getColor(R.color.aIi));
                        planTypeText.setText(StringResolver.getInstance().get(921));
                    }
                    if (TextUtils.equals(UserStatus.getUserInfo().sub, "0")) {
                        if (!TextUtils.isEmpty(UserStatus.getUserInfo().expires_date_ms) && !TextUtils.equals("0", UserStatus.getUserInfo().expires_date_ms)) {
                            planExpiryText.setText(StringFormatter.format(StringResolver.getInstance().get(877), DateUtil.formatDate(Long.parseLong(TextUtils.isEmpty(UserStatus.getUserInfo().expires_date_ms) ? "0" : UserStatus.getUserInfo().expires_date_ms))));
                        } else {
                            planExpiryText.setText(StringResolver.getInstance().get(1148));
                        }
                    } else {
                        // For a sub other than "0" the period view gets pn, or the part after "-"
                        // of the pid label.
                        if (!TextUtils.isEmpty(UserStatus.getUserInfo().pn)) {
                            planPeriodText.setText(UserStatus.getUserInfo().pn);
                        } else if (!TextUtils.isEmpty(UserStatus.getUserInfo().pid)) {
                            String info = getGoogleSubName(UserStatus.getUserInfo().pid);
                            if (!TextUtils.isEmpty(info)) {
                                planPeriodText.setText(info.split("-")[1]);
                            }
                        }
                    }
                } else if (pansInfo.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    subDetailText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
                    userBadgeBar.setVisibility(View.VISIBLE);
                    planCard.setCardBackgroundColor(getResources().getColor(R.color.aGG));
                } else {
                    userBadgeBar.setVisibility(View.GONE);
                    planCard.setCardBackgroundColor(getResources().getColor(R.color.aIi));
                }
                // These two lines run for every recognised purchase, after whichever branch above
                // was taken.
                statusText.setText(pansInfo.split("-")[0]);
                planExpiryText.setText(pansInfo.split("-")[1]);
                // When purchase.n() is false the expiry text becomes string 1148, the same text
                // shown for a missing expiry date.
                if (!purchase.n()) {
                    planExpiryText.setText(StringResolver.getInstance().get(1148));

                }
            }
        } else {
            // Without any local purchase, a tools subscription alone can still fill the card.
            if (AppConfig.getInstance().hasToolsSubscription()) {
                planCard.setCardBackgroundColor(getResources().getColor(R.color.aIi));
                String pansInfo = getGoogleSubName(AppConfig.getInstance().getToolsSubscriptionId());
                if (!TextUtils.isEmpty(pansInfo)) {
                    statusText.setText(pansInfo.split("-")[0]);
                    planExpiryText.setText(pansInfo.split("-")[1]);
                    if (pansInfo.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        subDetailText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
                        userBadgeBar.setVisibility(View.VISIBLE);
                        planCard.setCardBackgroundColor(getResources().getColor(R.color.aGG));
                    } else {
                        userBadgeBar.setVisibility(View.GONE);
                        planCard.setCardBackgroundColor(getResources().getColor(R.color.aIi));
                    }
                }
            }
        }
    }

    /**
     * Family counterpart of the individual block in setPriceShow: it hides the tools trial box,
     * fills the tools slots from the family config entries, then the one-time and recurring store
     * prices, and applies the hidden list. Exceptions from here are caught by setPriceShow's try.
     */
    private void setFamilyPriceShow() {
        if (productBean == null) return;
        trialBox.setVisibility(View.GONE);
        PriceBean.PriceData2 fam_config = AppConfig.getInstance().getToolsPrices();
        // The two slots are used crosswise: the first slot, which holds config.month on the
        // individual tab, holds fy with label 881 and badge 1706, while the second holds fm with
        // label 885 and no badge. setPriceShow writes them back when the individual tab returns.
        if (fam_config != null && fam_config.fy != null) {
            monthPeriodLabel.setText(StringResolver.getInstance().get(881));

            if (!TextUtils.isEmpty(fam_config.fy.d1) && !TextUtils.isEmpty(fam_config.fy.h1) && !TextUtils.isEmpty(fam_config.fy.y1)) {
                monthPeriodPrice.setText(fam_config.fy.d1 + fam_config.fy.h2);
                strikeMonthPriceTwo.setText(fam_config.fy.d1 + fam_config.fy.y1);
            }

            monthLabel.setText(StringResolver.getInstance().get(1706));
            monthLabel.setBackground(getResources().getDrawable(R.drawable.p22badge_available));

        }
        if (fam_config != null && fam_config.fm != null) {
            yearLabel.setText(StringResolver.getInstance().get(885));

            if (!TextUtils.isEmpty(fam_config.fm.d1) && !TextUtils.isEmpty(fam_config.fm.h2) && !TextUtils.isEmpty(fam_config.fm.y1)) {
                familyMonthPriceText.setText(fam_config.fm.d1 + fam_config.fm.h2);
                strikeYearPriceTwo.setText(fam_config.fm.d1 + fam_config.fm.y1);
            }
            yearBadgeText.setText("");
            yearBadgeText.setBackground(null);
        }
        if (fam_config != null && fam_config.fw != null) {
            familyWeekLabel.setText(StringResolver.getInstance().get(898));

            if (!TextUtils.isEmpty(fam_config.fw.d1) && !TextUtils.isEmpty(fam_config.fw.h2) && !TextUtils.isEmpty(fam_config.fw.y1)) {
                familyWeekPriceText.setText(fam_config.fw.d1 + fam_config.fw.h2);
                strikeWeekPriceTwo.setText(fam_config.fw.d1 + fam_config.fw.y1);
            }
        }

        setProductName();

        // Same one-time rule as the individual tab, using the family entries: the year entry gates
        // the block and the other two are dereferenced with it.
        if (oneTimeYearPrice != null && one_f_year_id != null) {
            if (TextUtils.isEmpty(one_f_year_id.getPrice())) {
                oneTimeYearPanel.setVisibility(View.GONE);
            } else {
                oneTimeYearPanel.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(one_f_month_id.getPrice())) {
                oneTimeMonthPanel.setVisibility(View.GONE);
            } else {
                oneTimeMonthPanel.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(one_f_week_id.getPrice())) {
                oneTimeWeekPanel.setVisibility(View.GONE);
            } else {
                oneTimeWeekPanel.setVisibility(View.VISIBLE);
            }
            oneTimeYearPrice.setText(one_f_year_id.getPrice());
            oneTimeMonthPrice.setText(one_f_month_id.getPrice());
            oneTimeWeekPrice.setText(one_f_week_id.getPrice());
        } else {
            oneTimeMonthPanel.setVisibility(View.GONE);
            oneTimeWeekPanel.setVisibility(View.GONE);
            oneTimeYearPanel.setVisibility(View.GONE);
        }


        // Same trial handling as the individual tab with the family entries, except that the trial
        // panel is made visible here explicitly.
        if (g_f_week_id != null) {
            PriceBean.PriceData familyTrialType = productBean.getFamilyTrial();
            if (TextUtils.equals("1", familyTrialType.getShow())) {
                familyTrialContainer.setVisibility(View.VISIBLE);
                String name = familyTrialType.getName();
                // index of the plan the trial belongs to, matched by name hash first
                int trialIndex = -1;
                int hashCode = name.hashCode();
                if (hashCode == 3645428) {
                    if (name.equals("")) {
                        trialIndex = 0;
                    }
                } else if (hashCode == 3704893) {
                    if (name.equals("year")) {
                        trialIndex = 2;
                    }
                } else if (hashCode == 104080000 && name.equals("month")) {
                    trialIndex = 1;
                }
                if (trialIndex == 0) {
                    weekOptionPanel.setVisibility(View.GONE);
                    indTrailOldPrice = g_f_week_id.getPrice() + StringResolver.decode(new byte[]{}, new byte[]{});
                } else if (trialIndex == 1) {
                    monthOptionPanel.setVisibility(View.GONE);
                    indTrailOldPrice = g_f_month_id.getPrice() + StringResolver.decode(new byte[]{}, new byte[]{});
                    trialPeriodLabel.setText(StringResolver.getInstance().get(885));
                    trialOldPrice.setText(g_f_month_id.getPrice());
                    setDiscountPrice(StringResolver.decode(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_month_id.getPrice());
                } else if (trialIndex == 2) {
                    yearOptionPanel.setVisibility(View.GONE);
                    indTrailOldPrice = g_f_year_id.getPrice() + StringResolver.decode(new byte[]{}, new byte[]{});
                    trialPeriodLabel.setText(StringResolver.getInstance().get(881));
                    trialOldPrice.setText(g_f_year_id.getPrice());
                    setDiscountPrice(StringResolver.decode(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_year_id.getPrice());
                }
                g_f_trial_id = familyTrialType;
            } else {
                familyTrialContainer.setVisibility(View.GONE);
                monthOptionPanel.setVisibility(View.VISIBLE);
                yearOptionPanel.setVisibility(View.VISIBLE);
                weekOptionPanel.setVisibility(View.VISIBLE);
            }
            if (weekPriceText != null) {
                weekPriceText.setText(g_f_week_id.getPrice());
            }
            if (monthPriceText != null) {
                monthPriceText.setText(g_f_month_id.getPrice());
                setDiscountPrice(StringResolver.decode(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_month_id.getPrice());
            }
            if (yearPriceText != null) {
                yearPriceText.setText(g_f_year_id.getPrice());
                setDiscountPrice(StringResolver.decode(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_year_id.getPrice());
            }
        }

        // Unlike the individual tab, the family trial panel is hidden only by a listed id
        // containing a specific marker, not by any non-empty list.
        if (AppEnv.isToolsMode()) {
            String[] hidePoArr = AppConfig.getInstance().hiddenProducts;
            if (hidePoArr != null && hidePoArr.length > 0) {
                for (String postId : hidePoArr) {
                    if (postId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        familyTrialContainer.setVisibility(View.GONE);
                    }
                    if (TextUtils.equals(postId, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        oneTimeYearPanel.setVisibility(View.GONE);
                        yearOptionPanel.setVisibility(View.GONE);
                    } else if (TextUtils.equals(postId, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        oneTimeMonthPanel.setVisibility(View.GONE);
                        monthOptionPanel.setVisibility(View.GONE);
                    } else if (TextUtils.equals(postId, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        oneTimeWeekPanel.setVisibility(View.GONE);
                        weekOptionPanel.setVisibility(View.GONE);
                    }
                }
            }

        }


    }

    /**
     * Managing needs a subscription; without one a toast appears and nothing opens.
     */
    private void cancelSub() {
        if (!AppConfig.getInstance().isSubscribed()) {
            ToastUtil.showToast(mActivity, ResourceUtils.getString(R.string.Not_subscribed));
            return;

        }
        IntentLauncher.openPlaylist(getActivity(), mSource);
    }


    /**
     * Shared click handler bound by ButterKnife. The switch matches R.id constants, and an id with
     * no case does nothing. Most cases choose an option for the current tab through
     * selectBuyProduct, passing an empty tools id for store entries and a tools id for tools rows.
     */
    @OnClick({2131362561, 2131362642, 2131362924, 2131362360, 2131362117, 2131362588, 2131362201, 2131363858,
            2131362726, 2131363408, 2131363218, 2131363318, 2131363456, 2131362255, 2131362197, 2131363364, 2131362320,
            2131364031, 2131363001, 2131363721, 2131363505, 2131362379, 2131362145, 2131362176, 2131362907, 2131363394,
            2131362656, 2131363561, 2131364039})
    public void onActionClicked(View view) {
        switch (view.getId()) {
            // Tools rows pass g_p_month_id as the product on both tabs; it becomes the choice only
            // when that row's config entry is missing, because the tools branch of
            // selectBuyProduct otherwise sets selectTrailType back to null.
            case R.id.dArf:
                if (productFlag == 0) {
                    selectBuyProduct(t_tools_year_id, g_p_month_id);
                } else {
                    selectBuyProduct(f_tools_id, g_p_month_id);
                }
                break;
            case R.id.dBWS:
                EventReporter.reportClick(22, mSource, 1);
                SubscriptionActivity2.startActivity(getActivity(), 0);
                break;
            // Opens SubscriptionActivity2 with argument 1 while the member icon is showing and 0
            // otherwise, the same 0 that dBWS uses.
            case R.id.dBxG:
                EventReporter.reportClick(22, mSource, 1);
                if (memberIconImage.getVisibility() == View.VISIBLE) {
                    SubscriptionActivity2.startActivity(getActivity(), 1);
                } else {
                    SubscriptionActivity2.startActivity(getActivity(), 0);
                }
                break;
            // Tapping the current-plan badge offers account binding with source "1".
            case R.id.dCNN:
                EventReporter.reportClick(17, mSource, 1);
                showBindAccountDialog(getActivity(), StringResolver.getInstance().get(958), "1");
                break;
            case R.id.dCPp:
                if (productFlag == 0) {
                    selectBuyProduct("", g_p_year_id);
                } else {
                    selectBuyProduct("", g_f_year_id);
                }
                break;
            // Opens the help URL from preferences with ACTION_VIEW; an empty URL does nothing.
            case R.id.dDMh:
                if (TextUtils.isEmpty(PreferenceUtil.getString(getContext(), TextConstants.PREF_HELP_URL, ""))) return;
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PreferenceUtil.getString(getContext(), TextConstants.PREF_HELP_URL, ""))));
                break;
            case R.id.dFLh:
                if (productFlag == 0) {
                    selectBuyProduct(t_tools_id, g_p_month_id);
                } else {
                    selectBuyProduct(f_tools_year_id, g_p_month_id);
                }
                break;
            case R.id.dFdf:
                if (productFlag == 0) {
                    selectBuyProduct("", one_week_id);
                } else {
                    selectBuyProduct("", one_f_week_id);
                }
                break;
            // Tab clicks keep selectTrailType, so setPriceShow maps the old choice onto the new
            // tab instead of picking a default.
            case R.id.dIvr:
                setSelectInd();
                setPriceShow();
                break;
            case R.id.dJXU:
                if (productFlag == 0) {
                    selectBuyProduct("", g_p_month_id);
                } else {
                    selectBuyProduct("", g_f_month_id);
                }
                break;
            case R.id.dKhA:
                setSelectFam();
                setPriceShow();
                break;
            case R.id.dKuG:
                if (productFlag == 0) {
                    selectBuyProduct(t_tools_week_id, g_p_month_id);
                } else {
                    selectBuyProduct(f_tools_week_id, g_p_month_id);
                }
                break;
            case R.id.dMIi:
                EventReporter.reportClick(14, mSource, 1);
                cancelSub();
                break;
            // Buy buttons: a store choice goes to buyProduct with AppConfig's googlePayType, a
            // tools choice (selectTrailType null) to selectBuyProductTools.
            case R.id.dPbX:
            case R.id.dRPI:
            case R.id.drya:
                if (selectTrailType != null) {
                    buyProduct(AppConfig.getInstance().googlePayType, selectTrailType.getId(), selectTrailType);
                } else {
                    selectBuyProductTools();
                }
                break;
            case R.id.dPsh:
                if (productFlag == 0) {
                    selectBuyProduct("", g_p_trial_id);
                } else {
                    selectBuyProduct("", g_f_trial_id);
                }
                break;
            // Logged-in users open the family members page; others go to link page "6".
            case R.id.ddQl:
                if (UserStatus.isLoggedIn()) {
                    FamilyMembersActivity.startActivity(getActivity(), "3");
                } else {
                    IntentLauncher.openLinkPage(getActivity(), "6", "");
                }
                break;
            case R.id.dewo:
                FeedbackFragment.jumpTelegram(mActivity);
                break;
            case R.id.dgXF:
                if (productFlag == 0) {
                    selectBuyProduct(tools_trial_id, g_p_trial_id);
                } else {
                    selectBuyProduct(f_tools_id, g_f_trial_id);
                }
                break;
            // Retry triggers a pull-to-refresh, which reverifies purchases and redraws the card,
            // but does not reload prices.
            case R.id.dgiE:
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.dhWr:
                FeedbackFragment.jumpWhatsapp(mActivity);
                break;
            case R.id.diWP:
                if (productFlag == 0) {
                    selectBuyProduct("", one_month_id);
                } else {
                    selectBuyProduct("", one_f_month_id);
                }
                break;
            // Needs at least two support URLs; the second gets a fixed prefix when it does not
            // contain a fixed marker, and is opened as is otherwise.
            case R.id.djTY:
                EventReporter.reportClick(63, mSource, 1);
                if (AppConfig.getInstance().supportUrls != null && AppConfig.getInstance().supportUrls.length > 1) {
                    String userUrl = AppConfig.getInstance().supportUrls[1];
                    String url;
                    if (!TextUtils.isEmpty(userUrl) && !userUrl.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        url = StringResolver.decode(new byte[]{}, new byte[]{}) + userUrl;
                    } else {
                        url = userUrl;
                    }
                    ScreenUtils.openWebUrl(getActivity(), url);
                }
                break;
            case R.id.dmNL:
                if (productFlag == 0) {
                    selectBuyProduct("", one_year_id);
                } else {
                    selectBuyProduct("", one_f_year_id);
                }
                break;
            case R.id.douj:
                if (productFlag == 0) {
                    selectBuyProduct("", g_p_week_id);
                } else {
                    selectBuyProduct("", g_f_week_id);
                }
                break;
            // Reports the promo click with code "3" and opens the configured promo URL.
            case R.id.dsFT:
                EventReporter.reportPromoClick("3");
                ScreenUtils.openWebUrl(getActivity(), AppConfig.getInstance().promoUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Marks one option as chosen and rewrites the price line and note. Every panel first gets its
     * unselected background, then the branch for toolsId (tools row) or for the product's identity
     * (store entry) highlights one panel, sets choicePrice and the note. Store branches compare
     * selectTrailType by reference and read prices from TextViews, so product must be a stored
     * entry and setPriceShow must have filled those views.
     */
    private void selectBuyProduct(String toolsId, PriceBean.PriceData product) {
        // Nothing is chosen when both are empty, for example a tab without a trial passing a null
        // trial and an empty id; the previous choice then stays.
        if (TextUtils.isEmpty(toolsId) && product == null) {
            return;
        }
        oneTimeWeekPanel.setBackgroundResource(R.drawable.e7quote_liked);
        oneTimeMonthPanel.setBackgroundResource(R.drawable.e7quote_liked);
        oneTimeYearPanel.setBackgroundResource(R.drawable.e7quote_liked);
        familyTrialContainer.setBackgroundResource(R.drawable.e7quote_liked);
        monthOptionPanel.setBackgroundResource(R.drawable.e7quote_liked);
        weekOptionPanel.setBackgroundResource(R.drawable.e7quote_liked);
        yearOptionPanel.setBackgroundResource(R.drawable.e7quote_liked);
        yearOptionPanel.setBackgroundResource(R.drawable.e7quote_liked);
        yearPanel.setBackgroundResource(R.drawable.e7quote_liked);
        familyLine.setBackgroundResource(R.drawable.e7quote_liked);
        weekPanel.setBackgroundResource(R.drawable.e7quote_liked);

        // Secondary panels and badges get their unselected look too; trialBox uses its own
        // unselected drawable.
        trialContainer.setBackgroundResource(R.drawable.i6indefinite_unnerved);
        familyMonthPanel.setBackgroundResource(R.drawable.i6indefinite_unnerved);
        familyPricePanel.setBackgroundResource(R.drawable.i6indefinite_unnerved);
        discountPercentText.setBackgroundResource(R.drawable.i6indefinite_unnerved);
        discountBadge.setBackgroundResource(R.drawable.i6indefinite_unnerved);
        trialBox.setBackgroundResource(R.drawable.r25request_player);


        // Individual tools ids show familyMonthPanel and keep familyPricePanel's space; family
        // tools ids do the reverse.
        if (TextUtils.equals(toolsId, t_tools_id) || TextUtils.equals(toolsId, t_tools_year_id) || TextUtils.equals(toolsId, tools_trial_id)
                || TextUtils.equals(toolsId, t_tools_week_id)) {
            familyMonthPanel.setVisibility(View.VISIBLE);
            familyPricePanel.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals(toolsId, f_tools_id) || TextUtils.equals(toolsId, f_tools_year_id) || TextUtils.equals(toolsId, f_tools_week_id)) {
            familyMonthPanel.setVisibility(View.INVISIBLE);
            familyPricePanel.setVisibility(View.VISIBLE);
        }
        // Set before the branches; each tools branch sets it back to null once its config entry
        // exists, so the buy button then goes to the tools flow.
        selectTrailType = product;
        String choicePrice = "";
        String trialPrice = "";
        String trialPeriod = "";
        noteText.setTextColor(getResources().getColor(R.color.acE));
        noteText.setVisibility(View.VISIBLE);
        trialBadgeImage.setVisibility(View.GONE);

        noteText.setText("* " + StringResolver.getInstance().get(925));
        // Tools trial: the stored trial type picks code "0" or "1" for selectBuyProductTools; an
        // empty stored type keeps the previous code.
        if (TextUtils.equals(toolsId, tools_trial_id)) {

            String userAccount = PreferenceUtil.getString(App.getAppContext(), TextConstants.PREF_TRIAL_TYPE, "");
            if (!TextUtils.isEmpty(userAccount)) {
                if (userAccount.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    select_tools_type = "0";
                } else {
                    select_tools_type = "1";
                }
            }

            PriceBean.PriceData2 fam_config = AppConfig.getInstance().getToolsPrices();
            if (fam_config != null && fam_config.trial != null) {
                selectTrailType = null;
                trialBox.setBackgroundResource(R.drawable.o2buffering_class);
                choicePrice = fam_config.trial.d1 + fam_config.trial.h1;

                if (!TextUtils.isEmpty(fam_config.trial.t1)) {
                    noteText.setTextColor(getResources().getColor(R.color.akq));
                    String tip = "* " + fam_config.trial.t1 + StringResolver.getInstance().get(1143);
                    String suffix = StringResolver.getInstance().get(1143);
                    SpannableString spannableString = SpanUtil.colorSuffix(getResources().getColor(R.color.acE), tip, suffix);
                    noteText.setText(spannableString);

                    // The text before the first comma of t1 becomes priceSuffixText's tag, which
                    // the price-line step at the end reads and clears.
                    String[] allWord = fam_config.trial.t1.split(",");
                    if (allWord.length > 0) {
                        priceSuffixText.setTag(allWord[0]);
                    }
                }
                // selectedPriceText's tag carries the text that selectBuyProductTools passes to
                // GifPromptDialog.
                selectedPriceText.setTag(StringResolver.decode(new byte[]{}, new byte[]{}) + fam_config.trial.t1);
            }

        } else if (TextUtils.equals(toolsId, t_tools_id)) {
            select_tools_type = "1";
            PriceBean.PriceData2 fam_config = AppConfig.getInstance().getToolsPrices();
            if (fam_config != null && fam_config.month != null) {
                selectTrailType = null;
                familyMonthPanel.setVisibility(TextUtils.isEmpty(fam_config.month.t1) ? View.INVISIBLE : View.VISIBLE);
                familyMonthPanel.setBackgroundResource(R.drawable.n9nicholas_reachable);
                yearPanel.setBackgroundResource(R.drawable.o13size_selection);
                choicePrice = fam_config.month.d1 + fam_config.month.h1;

                // When AppUtils2.shouldShowDialog() is true, the monthly tools note comes from
                // string 1662 with h2, or a fixed fallback when h2 is empty, and the price line
                // later shows string 1671 instead of a price.
                if (AppUtils2.shouldShowDialog()) {
                    noteText.setTextColor(getResources().getColor(R.color.akq));
                    String addPrice = !TextUtils.isEmpty(fam_config.month.h2) ? fam_config.month.h2
                            : StringResolver.decode(new byte[]{}, new byte[]{});
                    String planText = StringFormatter.format(StringResolver.getInstance().get(1662), addPrice);
                    String tip = "* " + planText + StringResolver.getInstance().get(1143);
                    String suffix = StringResolver.getInstance().get(1143);
                    SpannableString spannableString = SpanUtil.colorSuffix(getResources().getColor(R.color.acE), tip, suffix);
                    noteText.setText(spannableString);
                    selectedPriceText.setTag(planText);
                } else {
                    if (!TextUtils.isEmpty(fam_config.month.t1)) {
                        noteText.setTextColor(getResources().getColor(R.color.akq));
                        String tip = "* " + fam_config.month.t1 + StringResolver.getInstance().get(1143);
                        String suffix = StringResolver.getInstance().get(1143);
                        SpannableString spannableString = SpanUtil.colorSuffix(getResources().getColor(R.color.acE), tip, suffix);
                        noteText.setText(spannableString);
                        String[] allWord = fam_config.month.t1.split(",");
                        if (allWord != null && allWord.length > 0) {
                            priceSuffixText.setTag(allWord[0]);
                        }
                    }
                    selectedPriceText.setTag(StringResolver.decode(new byte[]{}, new byte[]{}) + fam_config.month.t1);

                }
            }
        } else if (TextUtils.equals(toolsId, t_tools_week_id)) {
            // Each tools branch sets its own code: week row "6", family week "7", family month
            // "3", family year "2", year row "0", month row "1"; selectBuyProductTools maps these
            // to report tags and hand-off codes.
            select_tools_type = "6";
            PriceBean.PriceData2 fam_config = AppConfig.getInstance().getToolsPrices();
            if (fam_config != null && fam_config.week != null) {
                selectTrailType = null;
                weekPanel.setBackgroundResource(R.drawable.o13size_selection);
                choicePrice = fam_config.week.d1 + fam_config.week.h1;
                if (!TextUtils.isEmpty(fam_config.week.t1)) {
                    noteText.setTextColor(getResources().getColor(R.color.akq));
                    String tip = "* " + fam_config.week.t1 + StringResolver.getInstance().get(1143);
                    String suffix = StringResolver.getInstance().get(1143);
                    SpannableString spannableString = SpanUtil.colorSuffix(getResources().getColor(R.color.acE), tip, suffix);
                    noteText.setText(spannableString);

                    String[] allWord = fam_config.week.t1.split(",");
                    if (allWord != null && allWord.length > 0) {
                        priceSuffixText.setTag(allWord[0]);
                    }

                }
                selectedPriceText.setTag(StringResolver.decode(new byte[]{}, new byte[]{}) + choicePrice);
            }
        } else if (TextUtils.equals(toolsId, f_tools_week_id)) {
            select_tools_type = "7";
            PriceBean.PriceData2 fam_config = AppConfig.getInstance().getToolsPrices();
            if (fam_config != null && fam_config.fw != null) {
                selectTrailType = null;
                weekPanel.setBackgroundResource(R.drawable.o13size_selection);
                choicePrice = fam_config.fw.d1 + fam_config.fw.h1;
                if (!TextUtils.isEmpty(fam_config.fw.t1)) {
                    noteText.setTextColor(getResources().getColor(R.color.akq));
                    String tip = "* " + fam_config.fw.t1 + StringResolver.getInstance().get(1143);
                    String suffix = StringResolver.getInstance().get(1143);
                    SpannableString spannableString = SpanUtil.colorSuffix(getResources().getColor(R.color.acE), tip, suffix);
                    noteText.setText(spannableString);

                    String[] allWord = fam_config.fw.t1.split(",");
                    if (allWord != null && allWord.length > 0) {
                        priceSuffixText.setTag(allWord[0]);
                    }
                }
                selectedPriceText.setTag(StringResolver.decode(new byte[]{}, new byte[]{}) + choicePrice);
            }
        } else if (TextUtils.equals(toolsId, f_tools_id)) {
            select_tools_type = "3";
            PriceBean.PriceData2 fam_config = AppConfig.getInstance().getToolsPrices();
            if (fam_config != null && fam_config.fm != null) {
                selectTrailType = null;
                familyPricePanel.setVisibility(!TextUtils.isEmpty(fam_config.fm.t1) ? View.VISIBLE : View.INVISIBLE);
                familyPricePanel.setBackgroundResource(R.drawable.n9nicholas_reachable);
                familyLine.setBackgroundResource(R.drawable.o13size_selection);
                choicePrice = fam_config.fm.d1 + fam_config.fm.h1;
                if (!TextUtils.isEmpty(fam_config.fm.t1)) {
                    noteText.setTextColor(getResources().getColor(R.color.akq));
                    String tip = "* " + fam_config.fm.t1 + StringResolver.getInstance().get(1143);
                    String suffix = StringResolver.getInstance().get(1143);
                    SpannableString spannableString = SpanUtil.colorSuffix(getResources().getColor(R.color.acE), tip, suffix);
                    noteText.setText(spannableString);

                    String[] allWord = fam_config.fm.t1.split(",");
                    if (allWord != null && allWord.length > 0) {
                        priceSuffixText.setTag(allWord[0]);
                    }

                }
                selectedPriceText.setTag(StringResolver.decode(new byte[]{}, new byte[]{}) + fam_config.fm.t1);
            }
        } else if (TextUtils.equals(toolsId, f_tools_year_id)) {
            select_tools_type = "2";
            PriceBean.PriceData2 fam_config = AppConfig.getInstance().getToolsPrices();
            if (fam_config != null && fam_config.fy != null) {
                familyMonthPanel.setVisibility(!TextUtils.isEmpty(fam_config.fy.t1) ? View.VISIBLE : View.INVISIBLE);
                selectTrailType = null;
                yearPanel.setBackgroundResource(R.drawable.o13size_selection);
                choicePrice = fam_config.fy.d1 + fam_config.fy.h2;
                if (!TextUtils.isEmpty(fam_config.fy.t1)) {
                    noteText.setTextColor(getResources().getColor(R.color.akq));
                    String tip = "* " + fam_config.fy.t1 + StringResolver.getInstance().get(1143);
                    String suffix = StringResolver.getInstance().get(1143);
                    SpannableString spannableString = SpanUtil.colorSuffix(getResources().getColor(R.color.acE), tip, suffix);
                    noteText.setText(spannableString);
                }
                selectedPriceText.setTag(StringResolver.decode(new byte[]{}, new byte[]{}) + choicePrice);
            }
        } else if (TextUtils.equals(toolsId, t_tools_year_id)) {
            select_tools_type = "0";
            PriceBean.PriceData2 fam_config = AppConfig.getInstance().getToolsPrices();
            if (fam_config != null && fam_config.year != null) {
                familyPricePanel.setVisibility(!TextUtils.isEmpty(fam_config.year.t1) ? View.VISIBLE : View.INVISIBLE);
                selectTrailType = null;
                familyLine.setBackgroundResource(R.drawable.o13size_selection);
                choicePrice = fam_config.year.d1 + fam_config.year.h2;
                if (!TextUtils.isEmpty(fam_config.year.t1)) {
                    noteText.setTextColor(getResources().getColor(R.color.akq));
                    String tip = "* " + fam_config.year.t1 + StringResolver.getInstance().get(1143);
                    String suffix = StringResolver.getInstance().get(1143);
                    SpannableString spannableString = SpanUtil.colorSuffix(getResources().getColor(R.color.acE), tip, suffix);
                    noteText.setText(spannableString);
                }
                selectedPriceText.setTag(StringResolver.decode(new byte[]{}, new byte[]{}) + choicePrice);
            }
        } else if (selectTrailType == g_p_trial_id || selectTrailType == g_f_trial_id) {
            // Store trial, matched by reference. getCntNew holds price and period split by "##":
            // "0.99##7 days" gives trialPrice "0.99" and trialPeriod "7 days". A value without
            // "##" throws ArrayIndexOutOfBoundsException, which only setPriceShow's caller path
            // catches. Without getCntNew the note uses string 1142 with indTrailOldPrice and the
            // entry's plain price.
            noteText.setTextColor(getResources().getColor(R.color.akq));
            trialContainer.setBackgroundResource(R.drawable.n9nicholas_reachable);
            familyTrialContainer.setBackgroundResource(R.drawable.o13size_selection);

            if (!TextUtils.isEmpty(selectTrailType.getCntNew())) {
                trialPrice = selectTrailType.getCntNew().split("##")[0];
                trialPeriod = selectTrailType.getCntNew().split("##")[1];
                choicePrice = trialPrice + StringResolver.decode(new byte[]{}, new byte[]{}) + trialPeriod;
                String tip = "* " + choicePrice + ", then " + indTrailOldPrice + StringResolver.getInstance().get(1143);
                String suffix = StringResolver.getInstance().get(1143);
                SpannableString spannableString = SpanUtil.colorSuffix(getResources().getColor(R.color.acE), tip, suffix);
                noteText.setText(spannableString);
                // The trial badge image appears only for the individual trial whose price contains
                // a specific marker.
                if (selectTrailType == g_p_trial_id
                        && trialPrice.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    trialBadgeImage.setVisibility(View.VISIBLE);
                }
            } else {
                String tip = StringFormatter.format(StringResolver.getInstance().get(1142), indTrailOldPrice);
                String suffix = StringResolver.getInstance().get(1143);
                SpannableString spannableString = SpanUtil.colorSuffix(getResources().getColor(R.color.acE), tip, suffix);
                noteText.setText(spannableString);

                choicePrice = selectTrailType.getPrice();
            }

        } else if (selectTrailType == g_p_month_id || selectTrailType == g_f_month_id) {
            // Recurring and one-time options take the price already shown in their panel's
            // TextView, so choosing before setPriceShow filled them would show stale text. The
            // one-time branches also replace the note with string 1405.
            discountPercentText.setBackgroundResource(R.drawable.n9nicholas_reachable);
            monthOptionPanel.setBackgroundResource(R.drawable.o13size_selection);
            choicePrice = monthPriceText.getText().toString();
        } else if (selectTrailType == g_p_year_id || selectTrailType == g_f_year_id) {
            discountBadge.setBackgroundResource(R.drawable.n9nicholas_reachable);
            yearOptionPanel.setBackgroundResource(R.drawable.o13size_selection);
            choicePrice = yearPriceText.getText().toString();
        } else if (selectTrailType == g_p_week_id || selectTrailType == g_f_week_id) {
            weekOptionPanel.setBackgroundResource(R.drawable.o13size_selection);
            choicePrice = weekPriceText.getText().toString();
        } else if (selectTrailType == one_week_id || selectTrailType == one_f_week_id) {
            noteText.setText(StringResolver.getInstance().get(1405));
            oneTimeWeekPanel.setBackgroundResource(R.drawable.o13size_selection);
            choicePrice = oneTimeWeekPrice.getText().toString();
        } else if (selectTrailType == one_month_id || selectTrailType == one_f_month_id) {
            noteText.setText(StringResolver.getInstance().get(1405));
            oneTimeMonthPanel.setBackgroundResource(R.drawable.o13size_selection);
            choicePrice = oneTimeMonthPrice.getText().toString();
        } else if (selectTrailType == one_year_id || selectTrailType == one_f_year_id) {
            noteText.setText(StringResolver.getInstance().get(1405));
            oneTimeYearPanel.setBackgroundResource(R.drawable.o13size_selection);
            choicePrice = oneTimeYearPrice.getText().toString();
        }

        // Price line: the monthly tools row under shouldShowDialog shows string 1671. Without a
        // trial price it shows string 1144 and the price; if priceSuffixText has a tag, it shows
        // only the price and the tag minus that price as suffix, e.g. tag "4.99/mo" and
        // choicePrice "4.99" give "4.99" and "/mo". The tag is then cleared so it is used once.
        if (TextUtils.equals(toolsId, t_tools_id) && AppUtils2.shouldShowDialog()) {
            selectedPriceText.setText(StringResolver.getInstance().get(1671));
            priceSuffixText.setText("");
        } else if (TextUtils.isEmpty(trialPrice)) {
            selectedPriceText.setText(StringResolver.getInstance().get(1144) + " " + choicePrice);
            priceSuffixText.setText("");
            String timeTag = (String) priceSuffixText.getTag();
            if (!TextUtils.isEmpty(timeTag)) {
                selectedPriceText.setText(choicePrice);
                timeTag = timeTag.replace(choicePrice, "");
                priceSuffixText.setText(timeTag);
                priceSuffixText.setTag("");
            }
        } else {
            // With a trial price the line shows that price, and the suffix shows the period after
            // a fixed prefix.
            selectedPriceText.setText(trialPrice);
            priceSuffixText.setText(StringResolver.decode(new byte[]{}, new byte[]{}) + trialPeriod);
        }
    }

    /**
     * Starts the tools hand-off for the chosen tools row. select_tools_type sets the report tag,
     * product type and the code passed to the prompt: "1" gives 38, type 1 without a stored trial
     * type else 2, code "1"; "0" gives 39 and code "2"; "6" gives 42, 1, "3"; "2" gives 39, 3,
     * "6"; "3" gives 38, 3, "5"; "7" gives 42, 3, "4"; any other value 38, 1, "1".
     */
    private void selectBuyProductTools() {
        int tagNo = 42;
        int productType = 2;
        String googlePlay = "1";
        if (TextUtils.equals(select_tools_type, "1")) {
            tagNo = 38;
            if (TextUtils.isEmpty(PreferenceUtil.getString(App.getAppContext(), TextConstants.PREF_TRIAL_TYPE, ""))) {
                productType = 1;
            }
        } else if (TextUtils.equals(select_tools_type, "0")) {
            googlePlay = "2";
            tagNo = 39;
            if (TextUtils.isEmpty(PreferenceUtil.getString(App.getAppContext(), TextConstants.PREF_TRIAL_TYPE, ""))) {
                productType = 1;
            }
        } else if (TextUtils.equals(select_tools_type, "6")) {
            googlePlay = "3";
            productType = 1;
        } else if (TextUtils.equals(select_tools_type, "2")) {
            googlePlay = "6";
            tagNo = 39;
            productType = 3;
        } else if (TextUtils.equals(select_tools_type, "3")) {
            googlePlay = "5";
            tagNo = 38;
            productType = 3;
        } else if (TextUtils.equals(select_tools_type, "7")) {
            googlePlay = "4";
            productType = 3;
        } else {
            tagNo = 38;
            productType = 1;
        }
        EventReporter.reportClick(tagNo, mSource, productType);

        // The text selectBuyProduct stored; it is null if no tools row has set it since the view
        // was built.
        String choicePrice = (String) selectedPriceText.getTag();
        int showCount = PreferenceUtil.getInt(getActivity(), TextConstants.PREF_TOOLS_TIP_COUNT, 0);
        // The first three hand-offs (stored counts 0, 1 and 2) show the animated prompt and bump
        // the count; from the fourth on, a wait overlay appears and goTools runs after 3000 ms, or
        // at once when the overlay is tapped.
        if (showCount < 3) {
            PreferenceUtil.putInt(getActivity(), TextConstants.PREF_TOOLS_TIP_COUNT, showCount + 1);
            GifPromptDialog gifPromptDialog = new GifPromptDialog(getActivity(), new GifPromptDialog.GifPromptListener() {
                @Override
                public void onPrimary() {
                    goTools(0);
                }

                @Override
                public void close() {

                }
            }, googlePlay, choicePrice);
            gifPromptDialog.show();
        } else {
            AccountInfo mAccountInfo = AppConfig.getInstance().getToolsAccount();
            if (mAccountInfo != null) {
                waitMessage.setText(StringFormatter.format(StringResolver.getInstance().get(1696), mAccountInfo.name));
            }
            waitOverlay.setVisibility(View.VISIBLE);
            waitOverlayBg.setVisibility(View.VISIBLE);
            waitOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing the pending runnable keeps the delayed call from launching the
                    // hand-off a second time after the tap.
                    if (goBuyHandler != null) {
                        goBuyHandler.removeCallbacks(runnable);
                    }
                    goTools(0);
                    waitOverlay.setVisibility(View.GONE);
                    waitOverlayBg.setVisibility(View.GONE);
                }
            });

            // Each call posts the same runnable object again; removeCallbacks in the tap handler
            // removes every pending post of it.
            goBuyHandler.postDelayed(runnable, 3000);
        }
    }

    /**
     * new Handler() binds to the looper of the thread that constructs the fragment; the runnable
     * touches views, so that must be the main thread.
     */
    private Handler goBuyHandler = new Handler();

    /**
     * Delayed hand-off: launches the tools flow with type 0 and hides the overlay; exceptions, for
     * example after the views are gone, are swallowed.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                goTools(0);
                waitOverlay.setVisibility(View.GONE);
                waitOverlayBg.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Sends the user to the tools flow. With shouldShowDialog and a tools account it opens the
     * encoded URL built from the account, stored Android ID and app ID; otherwise an installed
     * target package gets ShareUtils.shareRecord with the code and type, and without it the report
     * URL is opened if an account exists. Without account or package nothing happens; type is 0
     * from purchases and 1 from the restore text.
     */
    private void goTools(int type) {
        AccountInfo mAccountInfo = AppConfig.getInstance().getToolsAccount();
        if (AppUtils2.shouldShowDialog() && mAccountInfo != null) {
            String appId = PreferenceUtil.getString(App.getAppContext(), TextConstants.PREF_APP_ID, "");
            String androidId = PreferenceUtil.getString(App.getAppContext(), TextConstants.PREF_ANDROID_ID, "");
            // App.resumeLock is cleared before each external URL opens; the share path leaves it
            // unchanged.
            App.resumeLock = false;
            StoragePaths.openUrl(getActivity(), AppUtils.buildEncodedUrl(mAccountInfo.l3, mAccountInfo.bundleid, "2", mAccountInfo.l2, "0", androidId, appId));
        } else {
            if (ShareUtils.isPackageInstalled(getActivity(), ShareUtils.getBundleId())) {
                ShareUtils.shareRecord(getActivity(), select_tools_type, type);
            } else if (mAccountInfo != null) {
                App.resumeLock = false;
                StoragePaths.openUrl(getActivity(), AppUtils.buildReportUrl(mAccountInfo.l3, mAccountInfo.bundleid, "2", mAccountInfo.l2, select_tools_type, type));
            }
        }
    }

    /**
     * Copies the loaded entries into fields; trials are not copied here but by the draw methods. A
     * null data leaves the previous fields in place.
     */
    private void setProductValue(PriceBean.Data data) {
        if (data == null) {
            return;
        }
        g_p_week_id = data.getWeek();
        g_p_month_id = data.getMonth();
        g_p_year_id = data.getYear();

        one_year_id = data.getOneTimeYear();
        one_month_id = data.getOneTimeMonth();
        one_week_id = data.getOneTimeWeek();

        one_f_week_id = data.getOneTimeFamilyWeek();
        one_f_month_id = data.getOneTimeFamilyMonth();
        one_f_year_id = data.getOneTimeFamilyYear();

        g_f_week_id = data.getFamilyWeek();
        g_f_month_id = data.getFamilyMonth();
        g_f_year_id = data.getFamilyYear();
    }

    /**
     * Switches to the individual tab: productFlag 0, swapped tab backgrounds and the plan type
     * label's color and icon. It does not redraw; callers follow with setPriceShow.
     */
    private void setSelectInd() {
        productFlag = 0;
        individualTab.setBackground(mActivity.getResources().getDrawable(R.drawable.u17close_accurse));
        familyTab.setBackground(mActivity.getResources().getDrawable(R.drawable.c20tearless_edge));
        planTypeLabel.setTextColor(getResources().getColor(R.color.aAz));
        Drawable individualDrawable = getResources().getDrawable(R.drawable.g25maneuvers_original);
        planTypeLabel.setCompoundDrawablesWithIntrinsicBounds(individualDrawable, null, null, null);
    }

    /**
     * Family counterpart of setSelectInd: productFlag 1 with the opposite backgrounds and the
     * family color and icon, again without redrawing.
     */
    private void setSelectFam() {
        productFlag = 1;
        familyTab.setBackground(mActivity.getResources().getDrawable(R.drawable.u17close_accurse));
        individualTab.setBackground(mActivity.getResources().getDrawable(R.drawable.c20tearless_edge));
        planTypeLabel.setTextColor(getResources().getColor(R.color.agW));
        Drawable individualDrawable = getResources().getDrawable(R.drawable.e17collins_password);
        planTypeLabel.setCompoundDrawablesWithIntrinsicBounds(individualDrawable, null, null, null);
    }

    /**
     * Resets the three product name labels to strings 885, 881 and 898; both draw methods call it
     * so the names are rewritten on every draw.
     */
    private void setProductName() {
        productNameLabel.setText(StringResolver.getInstance().get(885));
        productNameLabelTwo.setText(StringResolver.getInstance().get(881));
        productNameLabelThree.setText(StringResolver.getInstance().get(898));
    }


    /**
     * Each time the fragment becomes visible it reports a page show, may show the double-billing
     * dialog and may show the notice dialog. This hint can arrive before the view exists, and both
     * dialog methods build dialogs from getActivity().
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            EventReporter.reportPageShow(mSource, 1);
            checkUserDoubleBill();
            showNoSubNoticeDialog();
        }
    }

    /**
     * Logged-out users get the plan card redrawn on every resume; logged-in users only get the
     * reward banner visibility from PREF_REWARD_SHOWN.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!UserStatus.isLoggedIn())
            setSubStatus();
        else {
            if (rewardBanner != null) {
                rewardBanner.setVisibility(PreferenceUtil.getBoolean(getContext(), TextConstants.PREF_REWARD_SHOWN, false) ? View.VISIBLE : View.GONE);

            }
        }
    }

    /**
     * Shows the notice dialog under the same condition getPriceData uses to hide prices.
     * AppUtils2.getVipStatus must return at least two strings; two specific combinations are
     * reported as skipped with code "4" instead of opening the dialog.
     */
    private void showNoSubNoticeDialog() {

        if (AppConfig.getInstance().isNoticeEnabled()) {
            if (SubscriptionDialog.currentProduct != null && SubscriptionDialog.currentProduct.getStatus() != 0) {
                String[] showData = AppUtils2.getVipStatus();
                if (showData.length < 2) return;
                String firstTime = showData[0];
                String secondTime = showData[1];
                if (TextUtils.equals(firstTime, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportNoticeSkip("" + SubscriptionDialog.currentProduct.getStatus(), firstTime, secondTime, "4");
                    return;
                } else if (TextUtils.equals(firstTime, StringResolver.decode(new byte[]{}, new byte[]{})) && TextUtils.equals(secondTime, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportNoticeSkip("" + SubscriptionDialog.currentProduct.getStatus(), firstTime, secondTime, "4");
                    return;
                }
                SubscriptionDialog subscriptionDialog = new SubscriptionDialog(getActivity(), firstTime, secondTime, "5", SubscriptionDialog.currentProduct);
                subscriptionDialog.show();
            }
        }
    }

    /**
     * Shows the current product's title and update text; a click reports the notice and opens the
     * URL built from its fields. The listener captures currentProduct as it is now, and a null one
     * would throw here, which getPriceData's check prevents.
     */
    private void setNoSubNotice() {
        ProductResponse.DataBean.GdNstllBean currentProduct = SubscriptionDialog.currentProduct;
        noSubTitle.setText(currentProduct.getT4());
        noSubUpdateLink.setText(currentProduct.getUpdate());

        noSubUpdateLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportNoticeClick("" + currentProduct.getStatus(), "1", currentProduct.getU_status(), currentProduct.getU_product(), currentProduct.getA1(), "4");
                if (getActivity() != null) {
                    StoragePaths.openUrl(getActivity(), AppUtils.buildTypeUrl(currentProduct.getL3(), currentProduct.getA1(), currentProduct.getU_product(), currentProduct.getU_status()));
                }
            }
        });
    }

    /**
     * Maps a product id to a display label by the markers it contains: a first check with three
     * nested sub-checks, then three top-level checks, and the first match wins. Callers split the
     * label on "-", taking the part before as type and the part after as period. Empty input or no
     * match returns "".
     */
    private String getGoogleSubName(String googleSubName) {
        if (TextUtils.isEmpty(googleSubName)) {
            return "";
        }

        String price = "";
        if (googleSubName.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            if (googleSubName.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                price = StringResolver.decode(new byte[]{}, new byte[]{});
            } else if (googleSubName.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                price = StringResolver.decode(new byte[]{}, new byte[]{});
            } else if (googleSubName.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                price = StringResolver.decode(new byte[]{}, new byte[]{});
            }
        } else if (googleSubName.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            price = StringResolver.decode(new byte[]{}, new byte[]{});
        } else if (googleSubName.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            price = StringResolver.decode(new byte[]{}, new byte[]{});
        } else if (googleSubName.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            price = StringResolver.decode(new byte[]{}, new byte[]{});
        }
        return price;
    }

    /**
     * Decides whether productId counts as the user's current plan pid. An empty pid never matches
     * and equal strings always do. If either id contains one specific marker, only exact equality
     * counts; otherwise they match when both contain the same one of three marker pairs.
     */
    private boolean isSameProduct(String productId) {
        String googleAccountId = UserStatus.getUserInfo().pid;
        if (TextUtils.isEmpty(googleAccountId)) {
            return false;
        }
        if (TextUtils.equals(productId, googleAccountId)) {
            return true;
        }

        if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            if (googleAccountId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                return TextUtils.equals(productId, googleAccountId);
            } else {
                return false;
            }
        } else if (googleAccountId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }

        if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{})) && googleAccountId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            return true;
        } else if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{})) && googleAccountId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            return true;
        } else
            return productId.contains(StringResolver.decode(new byte[]{}, new byte[]{})) && googleAccountId.contains(StringResolver.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts a web or store purchase after gates in order: a fast-click guard, login for the
     * family tab, and no child status for logged-in users. The only caller in this class passes
     * AppConfig's googlePayType.
     */
    private void buyProduct(String payType, String productId, PriceBean.PriceData period) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (productFlag == 1) {
            if (!UserStatus.isLoggedIn()) {
                IntentLauncher.openSubscriptionPage(getActivity(), "5");
                return;
            }
        }

        if (UserStatus.isLoggedIn() && UserStatus.hasChildStatus()) {
            showSubErrorDialog();
            return;
        }


        // Web payments need a login and a product id, and a missing id reloads prices instead. A
        // subscriber with val 1 buying on the individual tab, or val 0 on the family tab, gets the
        // mismatch dialog 961.
        if (TextUtils.equals(payType, AppConfig.getInstance().webPayType)) {
            if (!UserStatus.isLoggedIn()) {
                IntentLauncher.openSubscriptionPage(getActivity(), "8");
                return;
            }
            if (TextUtils.isEmpty(productId)) {
                getPriceData();
                return;
            }

            if (AppConfig.getInstance().isSubscribed()) {
                if (UserStatus.getUserInfo().val == 1 && productFlag == 0 || UserStatus.getUserInfo().val == 0 && productFlag == 1) {
                    showUserBuyStatusDialog(StringResolver.getInstance().get(961), StringResolver.getInstance().get(619), "", true);
                    return;
                }
            }

            getProductUrl(payType, productId);
        } else if (TextUtils.equals(payType, AppConfig.getInstance().googlePayType)) {
            // A null period reloads prices and shows a toast instead of buying.
            if (period == null) {
                getPriceData();
                ToastUtils.show(ResourceUtils.getString(R.string.no_login_google_text));
            } else {
                Purchase purchase = AccountManager.getInstance().getActivePurchase();
                // With an active purchase: tbu and ubt together buy directly when bb is true and
                // go to showSwitchPlanPrompt otherwise; tbu alone asks which account to buy for;
                // ubt alone goes to showSwitchPlanPrompt; neither buys directly. Without one, ubt
                // leads to showOwnedPlanPrompt unless the history check below allows a direct
                // purchase.
                if (UserStatus.isLoggedIn()) {
                    if (purchase != null) {
                        if (UserStatus.getUserInfo().tbu) {
                            if (UserStatus.getUserInfo().ubt) {
                                if (UserStatus.getUserInfo().bb) {
                                    getProductUrl(payType, period);
                                } else {
                                    showSwitchPlanPrompt(payType, purchase, period);
                                }
                                return;
                            }

                            // Option B buys for uid and option C for brand_uid through
                            // getProductUrlGoogle, which reverifies first; option A does nothing.
                            ChoiceDialog2 dialog = new ChoiceDialog2(getActivity(), "", UserStatus.getUserInfo().brand_mail, UserStatus.getUserInfo().email, StringResolver.getInstance().get(589), new ChoiceDialog2.ChoiceListener() {
                                @Override
                                public void onOptionB() {
                                    getProductUrlGoogle(period, UserStatus.getUserInfo().uid);
                                }

                                @Override
                                public void onOptionC() {
                                    getProductUrlGoogle(period, UserStatus.getUserInfo().brand_uid);
                                }

                                @Override
                                public void onOptionA() {
                                }
                            });
                            dialog.show();
                            String tip = StringResolver.getInstance().get(960);
                            dialog.showExtraText(tip);

                        } else {

                            if (UserStatus.getUserInfo().ubt) {
                                showSwitchPlanPrompt(payType, purchase, period);
                                return;
                            }
                            getProductUrl(payType, period);
                        }

                    } else {
                        if (AccountManager.getInstance().hasPurchaseHistory()) {
                            String androidId = PreferenceUtil.getString(App.getAppContext(), TextConstants.PREF_ANDROID_ID, "");
                            // The condition reduces to: androidId is non-empty and does not
                            // contain a specific marker, in which case the purchase proceeds
                            // directly whatever ubt is.
                            if (!TextUtils.isEmpty(androidId) && (TextUtils.isEmpty(androidId) || !androidId.contains(StringResolver.decode(new byte[]{}, new byte[]{})))) {
                                getProductUrl(payType, period);
                            } else {
                                if (UserStatus.getUserInfo().ubt) {
                                    showOwnedPlanPrompt(period);
                                } else {
                                    getProductUrl(payType, period);
                                }
                            }
                        } else {
                            if (UserStatus.getUserInfo().ubt) {
                                showOwnedPlanPrompt(period);
                            } else {
                                getProductUrl(payType, period);
                            }

                        }
                    }
                } else {
                    // Logged-out users go straight to the purchase.
                    getProductUrl(payType, period);
                }
            }
        }
    }

    // prompts shown when a Google purchase already exists on this device
    private void showSwitchPlanPrompt(String payType, Purchase purchase, PriceBean.PriceData period) {
        // Four cases from two tests: whether the String at index 0 of purchase.f() equals period's
        // id, and isSameProduct. Equal id and same plan shows dialog 957; equal id otherwise shows
        // 955, 956 or 953 by shelf and app id; a different id shows an InfoDialog whose OK starts
        // the purchase.
        if (TextUtils.equals((String) purchase.f().get(0), period.getId()) && isSameProduct(period.getId())) {
            showUserBuyStatusDialog(StringResolver.getInstance().get(957), StringResolver.getInstance().get(619), "", "3", true);
        } else if (TextUtils.equals((String) purchase.f().get(0), period.getId()) && !isSameProduct(period.getId())) {
            if (TextUtils.equals(UserStatus.getUserInfo().shelf, "1")) {
                showUserBuyStatusDialog(StringResolver.getInstance().get(955), StringResolver.getInstance().get(619), "", true);
            } else if (TextUtils.equals("" + AppEnv.APP_ID, UserStatus.getUserInfo().app_id)) {
                showUserBuyStatusDialog(StringResolver.getInstance().get(956), StringResolver.getInstance().get(619), "", true);
            } else {
                String tip = StringResolver.getInstance().get(953);
                tip = StringFormatter.format(tip, UserStatus.getUserInfo().app_name);
                showUserBuyStatusDialog(tip, StringResolver.getInstance().get(619), "", true);
            }
        } else if (!TextUtils.equals((String) purchase.f().get(0), period.getId()) && isSameProduct(period.getId())) {
            InfoDialog dialog = new InfoDialog(getActivity(), "", StringResolver.getInstance().get(942), StringResolver.getInstance().get(589), new InfoDialog.Listener() {
                @Override
                public void onOk() {
                    getProductUrl(payType, period);
                }

                @Override
                public void onAction() {

                }
            });
            dialog.show();
            String tip = StringResolver.getInstance().get(954);
            tip = StringFormatter.format(tip, getGoogleSubName(period.getId()));
            dialog.setMessage(tip);
        } else if (!TextUtils.equals((String) purchase.f().get(0), period.getId()) && !isSameProduct(period.getId())) {
            InfoDialog dialog = new InfoDialog(getActivity(), "", StringResolver.getInstance().get(942), StringResolver.getInstance().get(589), new InfoDialog.Listener() {
                @Override
                public void onOk() {
                    getProductUrl(payType, period);
                }

                @Override
                public void onAction() {

                }
            });
            dialog.show();
            if (TextUtils.equals(UserStatus.getUserInfo().shelf, "1")) {
                dialog.setMessage(StringResolver.getInstance().get(951));
            } else if (TextUtils.equals("" + AppEnv.APP_ID, UserStatus.getUserInfo().app_id)) {
                dialog.setMessage(StringResolver.getInstance().get(952));
            } else {
                String tip = StringResolver.getInstance().get(959);
                tip = StringFormatter.format(tip, UserStatus.getUserInfo().app_name);
                dialog.setMessage(tip);
            }
        }
    }

    // prompts shown when the account already owns a plan but no local purchase is found
    private void showOwnedPlanPrompt(PriceBean.PriceData period) {
        // isSameProduct decides first; otherwise the message depends on shelf "1", then on whether
        // the user's app_id equals AppEnv.APP_ID, else it names the other app. None of these
        // dialogs starts a purchase.
        if (isSameProduct(period.getId())) {
            showUserBuyStatusDialog(StringResolver.getInstance().get(957), StringResolver.getInstance().get(619), "", "3", true);
        } else if (TextUtils.equals(UserStatus.getUserInfo().shelf, "1")) {
            showUserBuyStatusDialog(StringResolver.getInstance().get(961), StringResolver.getInstance().get(619), "", true);
        } else if (TextUtils.equals("" + AppEnv.APP_ID, UserStatus.getUserInfo().app_id)) {
            String tip = StringResolver.getInstance().get(962);
            tip = StringFormatter.format(tip, getGoogleSubName(period.getId()));
            showUserBuyStatusDialog(tip, StringResolver.getInstance().get(619), "", true);
        } else {
            String tip = StringResolver.getInstance().get(963);
            tip = StringFormatter.format(tip, getGoogleSubName(period.getId()), UserStatus.getUserInfo().app_name);
            showUserBuyStatusDialog(tip, StringResolver.getInstance().get(619), "", true);
        }
    }


    /**
     * Informational dialog whose buttons do nothing: the message is set after show(), and
     * oneButton hides the action button.
     */
    private void showUserBuyStatusDialog(String tip, String prompt, String prompt2, String state, boolean oneButton) {
        String content = tip;
        InfoDialog dialog = new InfoDialog(getActivity(), "", prompt, prompt2, new InfoDialog.Listener() {
            @Override
            public void onOk() {

            }

            @Override
            public void onAction() {

            }
        });
        dialog.show();
        dialog.setMessage(content);
        if (oneButton) {
            dialog.hideAction();
        }
    }

    /**
     * Same dialog as the five-argument overload, taking only the message, button texts and
     * oneButton.
     */
    private void showUserBuyStatusDialog(String tip, String prompt, String p2, boolean oneButton) {
        String content = tip;
        InfoDialog dialog = new InfoDialog(getActivity(), "", prompt, p2, new InfoDialog.Listener() {
            @Override
            public void onOk() {

            }

            @Override
            public void onAction() {

            }
        });
        dialog.show();
        dialog.setMessage(content);
        if (oneButton) {
            dialog.hideAction();
        }
    }


    /**
     * Reports the purchase with a product-type code, then starts it. The first argument is the pay
     * type; object is a product id String or an entry. A String gives "2" or "3" by marker, ""
     * without a third marker, else "7"; trial entries give "9"; other entries give "2"/"3", or
     * "20"/"21" when pType is "1", "19" for the third marker only with pType "1" (else "7"), and
     * "" when no marker matches.
     */
    private void getProductUrl(String period, Object object) {
        String pType = "7";
        if ((object instanceof String)) {
            String productId = (String) object;
            if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                pType = "2";
            } else if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                pType = "3";
            } else if (!productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                pType = "";
            }


        } else if (!(object instanceof PriceBean.PriceData)) {
            pType = "";
        } else if (object == g_p_trial_id || object == g_f_trial_id) {
            pType = "9";
        } else {
            PriceBean.PriceData product = (PriceBean.PriceData) object;
            if (product.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                if (TextUtils.equals("1", product.getpType())) {
                    pType = "20";
                } else {
                    pType = "2";
                }
            } else if (product.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                if (TextUtils.equals("1", product.getpType())) {
                    pType = "21";
                } else {
                    pType = "3";
                }

            } else if (product.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                if (TextUtils.equals("1", product.getpType())) {
                    pType = "19";
                }
            } else {
                pType = "";
            }
        }

        //trial
        if (selectTrailType != null && (!TextUtils.isEmpty(selectTrailType.getCntNew())) && selectTrailType.getCntNew().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            // A chosen trial whose getCntNew contains a marker overrides the code: "35" for ids
            // containing "year", "34" for "month", and no change for other ids.
            if (!TextUtils.isEmpty(selectTrailType.getId())) {
                if (selectTrailType.getId().contains("year")) {
                    pType = "35";
                } else if (selectTrailType.getId().contains("month")) {
                    pType = "34";
                }
            }
        }

        // familyType is "1" for the individual tab and "3" for family; the Google pay type reports
        // buyType and productType "1", other pay types "2".
        String familyType = "3";
        if (productFlag == 0) {
            familyType = "1";
        }
        String buyType = "2";
        String productType = "2";
        if (TextUtils.equals(period, AppConfig.getInstance().googlePayType)) {
            buyType = "1";
            productType = "1";
        }
        EventReporter.reportPurchase(pType, mSource, familyType, buyType, productType);
        // Store purchases pass no callback, so their outcome is not handled in this method; other
        // pay types show a progress dialog that either callback dismisses, with toast 1266 on
        // failure.
        if (TextUtils.equals(period, AppConfig.getInstance().googlePayType)) {

            BillingManager.getInstance().purchase(getActivity(), period, object, null);
        } else {
            showProgressDialog();
            BillingManager.getInstance().purchase(getActivity(), period, object, new PurchaseCallback() {
                @Override
                public void onSuccess(Object result) {
                    dismissProgressDialog();

                }

                @Override
                public void onFailure(Object error) {
                    dismissProgressDialog();
                    ToastUtils.show(StringResolver.getInstance().get(1266));
                }
            });

        }
    }

    /**
     * Confirming opens the family members page with mSource as a string; a missing activity skips
     * the dialog.
     */
    private void showSubErrorDialog() {
        if (getActivity() == null) return;
        new PromptDialog2(getActivity(), new PromptDialog2.PromptListener() {
            @Override
            public void onConfirm() {
                FamilyMembersActivity.startActivity(getActivity(), String.valueOf(mSource));
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Reverifies purchases, then buys period for the given user id; both purchase callbacks do
     * nothing, and a verification error drops the purchase without notice.
     */
    private void getProductUrlGoogle(PriceBean.PriceData period, String userId) {
        verifySp(new BillingManager.VerifyCallback() {
            @Override
            public void onVerified(boolean isPurchased) {
                BillingManager.getInstance().purchaseForUser(getActivity(), "", period, userId, new PurchaseCallback() {
                    @Override
                    public void onSuccess(Object result) {

                    }

                    @Override
                    public void onFailure(Object error) {

                    }
                });
            }

            @Override
            public void onError(String message) {

            }
        });

    }

    /**
     * On success it ends the refresh animation, passes the result to callback and redraws the plan
     * card; on failure it only ends the refresh. The success result must be a Boolean or the cast
     * throws; a null callback is allowed.
     */
    private void verifySp(BillingManager.VerifyCallback callback) {
        BillingManager.getInstance().verifyPurchases(new PurchaseCallback() {
            @Override
            public void onSuccess(Object result) {
                if (refreshLayout != null) refreshLayout.finishRefresh();
                if (callback != null) {
                    callback.onVerified((Boolean) result);
                }
                setSubStatus();
            }

            @Override
            public void onFailure(Object error) {
                if (refreshLayout != null) refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Warns about more than one local purchase when the preference flag is still true and the
     * static flag allows it; OK opens a fixed URL. Clearing isShowDBDialog limits this to once per
     * process.
     */
    private void checkUserDoubleBill() {
        List<Purchase> subs = AccountManager.getInstance().getPurchases();
        if (subs.size() > 1 && PreferenceUtil.getBoolean(getContext(), TextConstants.PREF_DOUBLE_BILL_TIP, true) && isShowDBDialog) {
            InfoDialog dialog = new InfoDialog(getActivity(), StringResolver.getInstance().get(1145), StringResolver.getInstance().get(930), StringResolver.getInstance().get(1147), new InfoDialog.Listener() {
                @Override
                public void onOk() {
                    ScreenUtils.openWebUrl(getActivity(), StringResolver.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAction() {

                }
            });
            dialog.show();
            dialog.setMessage(StringResolver.getInstance().get(1146));
            dialog.bindIconToggle();
            isShowDBDialog = false;
        }
    }

    /**
     * Static and taking its own Context; shows the bind prompt with message p, and OK calls
     * AccountManager.bindAccount, toasting 972 on success or 970 on failure.
     */
    public static void showBindAccountDialog(Context context, String p, String source) {
        InfoDialog dialog = new InfoDialog(context, source, StringResolver.getInstance().get(948), StringResolver.getInstance().get(941), StringResolver.getInstance().get(589), new InfoDialog.Listener() {
            @Override
            public void onOk() {
                AccountManager.getInstance().bindAccount(new AccountManager.BindCallback() {
                    @Override
                    public void onFail() {
                        ToastUtils.show(StringResolver.getInstance().get(970));
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtils.show(StringResolver.getInstance().get(972));
                    }
                });
            }

            @Override
            public void onAction() {

            }
        });
        dialog.show();
        dialog.setMessage(p);
    }

    /**
     * Request code 500 resumes the tools hand-off only if the user came back logged in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 500) {
            if (UserStatus.isLoggedIn()) {
                selectBuyProductTools();
            }
        }
    }

    /**
     * Stores forceLoad, source and product id under the keys onViewCreated reads back with
     * matching getters; forceLoad true makes the first load run in onViewCreated instead of
     * lazyLoad.
     */
    public static SubscriptionFragment newInstance(boolean forceLoad, int source, String productId) {
        Bundle args = new Bundle();
        args.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putInt(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), productId);
        SubscriptionFragment fragment = new SubscriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
