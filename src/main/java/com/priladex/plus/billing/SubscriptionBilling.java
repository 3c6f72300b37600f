/*
 * Wraps a billing client behind the PaymentProvider methods. getInstance builds the singleton and
 * the static billingClient, whose registered lambda flags AppConfig and hands each reported r to
 * acknowledgePurchase. loadPrices, loadPriceById, loadSinglePrice and checkTrialEligibility each
 * call billingClient.q, query product details with billingClient.j once the result code is 0, and
 * turn offers and their pricing phases into PriceBean.PriceData values for a callback. purchase
 * and purchaseForProfile launch billingClient.g and set the static pendingProfileId, which
 * acknowledgePurchase later sends to the server. restorePurchases, refreshMemberStatus and
 * acknowledgePurchase apply member-status replies to AppConfig, UserInfo, RxBus and EventReporter.
 * getInstance must run first, because billingClient stays null until then and the methods that
 * guard on it silently do nothing.
 */
package com.priladex.plus.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.b;
import com.android.billingclient.api.c;
import com.android.billingclient.api.d;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.p;
import com.android.billingclient.api.q;
import com.android.billingclient.api.r;
import com.android.billingclient.api.s;
import com.android.billingclient.api.t;
import com.android.billingclient.api.u;
import com.android.billingclient.api.w;
import com.android.billingclient.api.x;
import com.android.billingclient.api.y;
import com.priladex.plus.base.App;
import com.priladex.plus.core.service.billing.AccountManager;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.data.bean.MemberStatusBean;
import com.priladex.plus.data.bean.PriceBean;
import com.priladex.plus.data.bean.PurchaseBean;
import com.priladex.plus.data.event.BackNoticeEvent;
import com.priladex.plus.data.event.LoginEvent;
import com.priladex.plus.data.event.NoticeEvent;
import com.priladex.plus.data.event.RefreshEvent;
import com.priladex.plus.mvc.model.UserInfo;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Exposed through getInstance. The instance fields are per-object, but billingClient and
 * pendingProfileId are static, so every caller and the static acknowledgePurchase share one client
 * and one pending profile id.
 */
public class SubscriptionBilling implements PaymentProvider {
    /**
     * Assigned once, lazily, by getInstance; nothing else in this class writes it.
     */
    private static SubscriptionBilling instance;

    /**
     * Holds the constructor's context weakly, so this object does not by itself keep that context
     * alive.
     */
    WeakReference<Context> contextRef;

    /**
     * Package-private so that getInstance, which passes App.getAppContext(), is the usual way to
     * obtain the object.
     */
    SubscriptionBilling(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * The first call creates the instance and, in the same step, builds billingClient with the
     * application context and a purchase lambda. Later calls return the stored instance and reuse
     * that client, so the lambda is registered once per process. Every other method that touches
     * billingClient depends on this having run.
     */
    public static SubscriptionBilling getInstance() {
        if (instance == null) {
            instance = new SubscriptionBilling(App.getAppContext());
            billingClient = d.i(App.getAppContext())
                    .c((billingResult, list) -> {
                        // The lambda acts only when the result's b() is 0 and the list is
                        // non-null. An empty list changes nothing. For each element the two
                        // AppConfig flags are set to true before acknowledgePurchase runs, so the
                        // flags are already raised when that method starts its server call.
                        if ((billingResult.b() == 0)
                                && list != null) {
                            for (r purchase : list) {
                                AppConfig.getInstance().setHasPurchases(true);
                                AppConfig.getInstance().setPendingSync(true);
                                acknowledgePurchase(purchase);
                            }
                        }
                    })
                    .b()
                    .a();
        }
        return instance;
    }

    /**
     * Static and written only by getInstance, so it stays null until getInstance has been called.
     * It is shared by the instance methods and by the static acknowledgePurchase.
     */
    static d billingClient;

    String singleProductId;
    String familyProductId;
    /**
     * checkTrialEligibility resets this field and loaded to false, but reports its answer through
     * TrialCallback. A local variable of the same name in its details listener shadows this field,
     * so the field itself stays false.
     */
    boolean hasTrial = false;
    boolean loaded = false;

    /**
     * A null or empty input returns "". Otherwise the character at index 1 is read as a one-digit
     * count, and the character at index 2 picks the suffix wording. The input must be at least
     * three characters long, or charAt throws. A non-digit at index 1 makes Integer.valueOf throw
     * NumberFormatException. Only one digit is read, so the count can be at most 9.
     */
    final String formatFreePeriod(String freePeriod){
        if(TextUtils.isEmpty(freePeriod)){
            return "";
        }
        char unit = freePeriod.charAt(2);
        char num = freePeriod.charAt(1);
        String str_num = String.valueOf(num);
        // Parses the single character. For example, '3' gives 3, which later picks the plural
        // wording. '1' gives 1, which picks the "st" wording.
        int int_num = Integer.valueOf(str_num);
        String description = "";
        // Each branch builds the count text plus a suffix. In the day branch a count of 3 gives "3
        // days" and a count of 1 gives "1st day". If no branch matches, the method returns the
        // initial "".
        if(TextUtils.equals(unit + "", "")){
            description = str_num + (int_num > 1 ? " days" : "st day");
        } else if(TextUtils.equals(unit + "", "")){
            description = str_num + (int_num > 1 ? " months" : "st month");
        } else if(TextUtils.equals(unit + "", "")){
            description = str_num + (int_num > 1 ? " years" : "st year");
        } else if(TextUtils.equals(unit + "", "")){
            // Unlike the other branches, a count of 1 here appends an empty suffix, so the result
            // is just "1".
            description = str_num + (int_num > 1 ? " weeks" : "");
        }
        return description;
    }

    /**
     * Unlike formatFreePeriod, there is no null or empty guard. A null title throws
     * NullPointerException, and a title shorter than three characters throws
     * StringIndexOutOfBoundsException. The character at index 2 selects a StringResolver text. The
     * callers pass the period string of the last pricing phase they read, and the result becomes
     * the plan's name.
     */
    final String localizeTitle(String title){
        char type = title.charAt(2);
        String des = "";
        // When no branch matches, des stays "" and the plan name is set to an empty string.
        if(TextUtils.equals(type + "", "")){
            des = StringResolver.decode(new byte[]{}, new byte[]{});
        } else if(TextUtils.equals(type + "", "")){
            des = StringResolver.decode(new byte[]{}, new byte[]{});
        } else if(TextUtils.equals(type + "", "")){
            des = StringResolver.decode(new byte[]{}, new byte[]{});
        }
        return des;
    }

    /**
     * Parses the input the same way as formatFreePeriod: "" for null or empty, digit at index 1,
     * selector at index 2, with the same exceptions. The result is expressed in days. A count of 2
     * in the month branch gives "60 Days", a count of 1 in the year branch gives "365 Days", and a
     * count of 3 in the week branch gives "21 Days".
     */
    final String formatFreeTrial(String freePeriod){
        if(TextUtils.isEmpty(freePeriod)){
            return "";
        }
        char unit = freePeriod.charAt(2);
        char num = freePeriod.charAt(1);
        String str_num = String.valueOf(num);
        int int_num = Integer.valueOf(str_num);
        String description = "";
        if(TextUtils.equals(unit + "", "")){
            description = str_num + (int_num > 1 ? " Days" : "st day");
        } else if(TextUtils.equals(unit + "", "")){
            // Months are counted as 30 days each, so the figure is approximate for calendar
            // months.
            description = int_num * 30 + " Days";
        } else if(TextUtils.equals(unit + "", "")){
            description = int_num * 365 + " Days";
        } else if(TextUtils.equals(unit + "", "")){
            description = int_num * 7 + " Days";
        }
        return description;
    }

    /**
     * Returns without invoking the callback when the activity is null or finishing, when details
     * is null, or when the PriceData has no product details. details must be a
     * PriceBean.PriceData, such as one filled by loadPrices, or the cast throws
     * ClassCastException. billingClient is not null-checked here, so getInstance must have run.
     */
    @Override
    public void purchase(Activity activity, String sku, Object details, PurchaseCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (details == null) {
            return;
        }
        // Clears the static profile id so that the next acknowledgePurchase does not send an id
        // left by an earlier purchaseForProfile call.
        pendingProfileId = "";
        String obfuscatedProfileId = AccountManager.getInstance().getCurrentPurchaseToken();
        PriceBean.PriceData bean = (PriceBean.PriceData) details;

        if (bean.getProductDetails() == null) {
            return;
        }
        // With a non-empty token from AccountManager, the flow parameters also carry a g.d part
        // built from that token and the constant 5. Otherwise only the product details and offer
        // token are passed.
        if (!TextUtils.isEmpty(obfuscatedProfileId)) {
            g flowParams = g.a()
                    .e(ImmutableList.of(
                            g.b.a()
                                    .c(bean.getProductDetails())
                                    .b(bean.getOfferToken())
                                    .a()
                    ))
                    .g(g.d.a()
                            .b(obfuscatedProfileId)
                            .d(5)
                            .a())
                    .a();

            // 弹页面
            billingClient.g(activity, flowParams);

        } else {
            g flowParams = g.a()
                    .e(ImmutableList.of(
                            g.b.a()
                                    .c(bean.getProductDetails())
                                    .b(bean.getOfferToken())
                                    .a()
                    ))
                    .a();

            // 弹页面
            billingClient.g(activity, flowParams);
        }

        // onSuccess(true) is sent as soon as billingClient.g returns. It reports that the flow was
        // launched, not that anything was bought.
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /**
     * Opens a StringResolver-decoded target through ScreenUtils.open. Success is reported right
     * after, with no result from the opened screen. The activity is passed through without a null
     * or finishing check.
     */
    @Override
    public void manageSubscription(Activity activity, String sku, PurchaseCallback callback) {
        ScreenUtils.open(activity, StringResolver.decode(new byte[]{}, new byte[]{}));

        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    @Override
    public void changePaymentMethod(Activity activity, String sku, PurchaseCallback callback) {

    }

    /**
     * Builds fourteen PriceData placeholders, then connects through billingClient.q and asks for
     * details on six product ids. A second query through billingClient.m decides which trial
     * placeholders to hide, and only then does onSuccess(priceData) fire. A nonzero connection
     * code, an empty details list, or onBillingServiceDisconnected each lead to onFailure(null).
     * If billingClient is null, the callback is never invoked.
     */
    @Override
    public void loadPrices(PurchaseCallback callback) {
        PriceBean.Data priceData = new PriceBean.Data();
        // Computed once on the calling thread and captured by the details listener. There,
        // split("-") must yield at least two parts whenever the first part matches, because
        // plans[1] is read.
        String planKey = getPlanKey();
        /**一次性的购买计划**/
        PriceBean.PriceData oneTimeWeek = new PriceBean.PriceData();
        {
            // The one-time and subscription placeholders of the same period share one product id,
            // for example weekProductId for both oneTimeWeek and week. pType "1" marks the
            // one-time copy, and the recurrence mode of the first phase later decides which copy
            // receives the price.
            oneTimeWeek.setId(ApiUrls.weekProductId);
            oneTimeWeek.setpType("1");
            priceData.setOneTimeWeek(oneTimeWeek);
        }
        PriceBean.PriceData oneTimeMonth = new PriceBean.PriceData();
        {
            oneTimeMonth.setId(ApiUrls.getPrimaryUrl());
            oneTimeMonth.setpType("1");
            priceData.setOneTimeMonth(oneTimeMonth);
        }
        PriceBean.PriceData oneTimeYear = new PriceBean.PriceData();
        {
            oneTimeYear.setId(ApiUrls.getAltUrl());
            oneTimeYear.setpType("1");
            priceData.setOneTimeYear(oneTimeYear);
        }

        /***订阅类型**/
        PriceBean.PriceData week = new PriceBean.PriceData();
        {
            week.setId(ApiUrls.weekProductId);
            week.setpType("0");
            priceData.setWeek(week);
        }
        PriceBean.PriceData month = new PriceBean.PriceData();
        {
            month.setId(ApiUrls.getPrimaryUrl());
            month.setpType("0");
            priceData.setMonth(month);
        }
        PriceBean.PriceData year = new PriceBean.PriceData();
        {
            year.setId(ApiUrls.getAltUrl());
            year.setpType("0");
            priceData.setYear(year);
        }
        // The trial placeholder starts hidden and without an id. It shows only after an offer with
        // more than one pricing phase matches in the details listener, and the purchase check can
        // hide it again.
        PriceBean.PriceData trial = new PriceBean.PriceData();
        {
            trial.setShow("0");
            trial.setpType("0");
            priceData.setTrail(trial);
        }

        /***一次性家庭购购买类型**/
        PriceBean.PriceData oneTimeFamilyWeek = new PriceBean.PriceData();
        {
            oneTimeFamilyWeek.setId(ApiUrls.familyWeekProductId);
            oneTimeFamilyWeek.setpType("1");
            priceData.setOneTimeFamilyWeek(oneTimeFamilyWeek);
        }
        PriceBean.PriceData oneTimeFamilyMonth = new PriceBean.PriceData();
        {
            oneTimeFamilyMonth.setId(ApiUrls.familyMonthProductId);
            oneTimeFamilyMonth.setpType("1");
            priceData.setOneTimeFamilyMonth(oneTimeFamilyMonth);
        }
        PriceBean.PriceData oneTimeFamilyYear = new PriceBean.PriceData();
        {
            oneTimeFamilyYear.setId(ApiUrls.familyYearProductId);
            oneTimeFamilyYear.setpType("1");
            priceData.setOneTimeFamilyYear(oneTimeFamilyYear);
        }
        /**家庭订阅类型**/
        PriceBean.PriceData familyWeek = new PriceBean.PriceData();
        {
            familyWeek.setId(ApiUrls.familyWeekProductId);
            familyWeek.setpType("0");
            priceData.setFamilyWeek(familyWeek);
        }
        PriceBean.PriceData familyMonth = new PriceBean.PriceData();
        {
            familyMonth.setId(ApiUrls.familyMonthProductId);
            familyMonth.setpType("0");
            priceData.setFamilyMonth(familyMonth);
        }
        PriceBean.PriceData familyYear = new PriceBean.PriceData();
        {
            familyYear.setId(ApiUrls.familyYearProductId);
            familyYear.setpType("0");
            priceData.setFamilyYear(familyYear);
        }

        // The family trial placeholder also starts hidden. It is shown only by the family branch
        // of the details listener, for familyMonthProductId.
        PriceBean.PriceData familyTrial = new PriceBean.PriceData();
        {
            familyTrial.setShow("0");
            familyTrial.setpType("0");
            priceData.setFamilyTrial(familyTrial);
        }

        // When billingClient is null, nothing is queried and the callback is not invoked, so the
        // caller gets no reply.
        if (billingClient != null) {
            billingClient.q(new f() {

                // These two ids belong to this one listener object, so each loadPrices call starts
                // with both empty. They record which product supplied trial and familyTrial, and
                // the purchase check compares purchased items against them. An id that stays ""
                // means no offer of that kind matched.
                private String lastSingleProductId = "";
                private String lastFamilyProductId = "";

                @Override
                public void a(@NonNull h billingResult) {
                    // Only a result code of 0 proceeds to the details query. Any other code goes
                    // straight to onFailure(null).
                    if (billingResult.b() == 0) {
                        // The BillingClient is ready. You can query purchases here.
                        List<w.b> productList = ImmutableList.of(
                                w.b.a()
                                        .b(ApiUrls.getAltUrl())
                                        .c("subs")
                                        .a(),
                                w.b.a()
                                        .b(ApiUrls.getPrimaryUrl())
                                        .c("subs")
                                        .a(),
                                w.b.a()
                                        .b(ApiUrls.weekProductId)
                                        .c("subs")
                                        .a(),
                                /**家庭订阅类型**/
                                w.b.a()
                                        .b(ApiUrls.familyWeekProductId)
                                        .c("subs")
                                        .a(),
                                w.b.a()
                                        .b(ApiUrls.familyMonthProductId)
                                        .c("subs")
                                        .a(),
                                w.b.a()
                                        .b(ApiUrls.familyYearProductId)
                                        .c("subs")
                                        .a()
                        );
                        // All six ids are requested as "subs", including those behind the one-time
                        // placeholders. The one-time placeholders are therefore filled from the
                        // same products, based on recurrence mode.
                        w queryProductDetailsParams =
                                w.a()
                                        .b(productList)
                                        .a();

                        billingClient.j(queryProductDetailsParams, new q() {
                            @Override
                            public void a(@NonNull h billingResult, @NonNull List<p> list) {
                                // The reply is moved to the main thread before the shared
                                // PriceData objects are written and the callback runs.
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null or empty list reports onFailure(null), and the
                                        // purchase query below is skipped.
                                        if (list != null && list.size() > 0) {
                                            for (p productDetails : list) {
                                                List<p.e> offers = productDetails.f();
                                                if (offers != null) {
                                                    for (p.e offer : offers) {
                                                        String offerToken = offer.c();
                                                        // Phase 0 is read unconditionally, so an offer with
                                                        // no pricing phases would throw
                                                        // IndexOutOfBoundsException here.
                                                        List<p.b> updatedPricingPhases = offer.d().a();
                                                        String firstPrice = updatedPricingPhases.get(0).c();
                                                        int size = updatedPricingPhases.size();

                                                        // More than one phase sends the offer to the trial
                                                        // handling. A single phase fills a plain plan
                                                        // according to its recurrence mode.
                                                        if (size > 1) {
                                                            /**家庭订阅类型的计划购买**/
                                                            if (productDetails.d().toLowerCase().contains(StringResolver.decode(new byte[]{}, new byte[]{})) && TextUtils.equals(productDetails.d(), ApiUrls.familyMonthProductId)) {
                                                                // Phase 0 supplies the text for formatFreePeriod and
                                                                // the intro price, and phase 1 supplies the name and
                                                                // the regular price. If phase 0's price is "$1.99"
                                                                // and formatFreePeriod yields "3 days", cntNew
                                                                // becomes "$1.99##3 days".
                                                                String offerId = updatedPricingPhases.get(0).b();
                                                                String familyPrice = updatedPricingPhases.get(0).c();
                                                                String familyPayType = updatedPricingPhases.get(1).b();
                                                                // 优惠期
                                                                String freeTrial = formatFreePeriod(offerId);
                                                                // Remembered so that a later purchase of this same
                                                                // product hides familyTrial.
                                                                lastFamilyProductId = productDetails.d();
                                                                // 优惠时间和优惠金额
                                                                familyTrial.setCntNew(familyPrice + "##" + freeTrial);
                                                                // 真实支付类型的描述
                                                                familyTrial.setName(localizeTitle(familyPayType));
                                                                familyTrial.setOfferToken(offerToken);
                                                                familyTrial.setProductDetails(productDetails);
                                                                familyTrial.setId(productDetails.d());
                                                                familyTrial.setShow("1");
                                                                familyTrial.setPrice(updatedPricingPhases.get(1).c());

                                                            } else {
                                                                // The stored preference picks one of three ways to
                                                                // find the trial phase. The first test also requires
                                                                // a logged-in, non-VIP user. If that test fails, the
                                                                // second test runs on its own marker with no login
                                                                // or VIP condition. If neither marker matches, the
                                                                // default from planKey is used.
                                                                String oldUid = PreferenceUtil.getString2(App.getInstance(), TextConstants.encodedString191, "");

                                                                p.b trialPurchase = null;
                                                                if (!TextUtils.isEmpty(oldUid) && oldUid.contains(StringResolver.decode(new byte[]{}, new byte[]{})
                                                                ) && UserManager.isLoggedIn()
                                                                        && !AppConfig.getInstance().isVip()
                                                                ) {
                                                                    // Takes the first phase on the getAltUrl() product
                                                                    // whose price text c() equals the decoded string.
                                                                    // Offers of other products leave trialPurchase null.
                                                                    for (p.b purchase : updatedPricingPhases) {
                                                                        if (TextUtils.equals(StringResolver.decode(new byte[]{}, new byte[]{}), purchase.c()) && TextUtils.equals(productDetails.d(), ApiUrls.getAltUrl())) {
                                                                            trialPurchase = purchase;
                                                                            break;
                                                                        }
                                                                    }
                                                                } else if (!TextUtils.isEmpty(oldUid) && oldUid.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                                                    // Same search as above, but restricted to the
                                                                    // getPrimaryUrl() product.
                                                                    for (p.b purchase : updatedPricingPhases) {
                                                                        if (TextUtils.equals(StringResolver.decode(new byte[]{}, new byte[]{}), purchase.c()) && TextUtils.equals(productDetails.d(), ApiUrls.getPrimaryUrl())) {
                                                                            trialPurchase = purchase;
                                                                            break;
                                                                        }
                                                                    }
                                                                } else {
                                                                    // 没有更新计划时默认使用计划
                                                                    String[] plans = planKey.split("-");
                                                                    // && binds tighter than ||, so this reads as: the
                                                                    // first planKey part matches and the product is
                                                                    // either getPrimaryUrl() or getAltUrl(). plans[1] is
                                                                    // then compared with each phase's b().
                                                                    if (TextUtils.equals("", plans[0]) && TextUtils.equals(productDetails.d(), ApiUrls.getPrimaryUrl())
                                                                            || TextUtils.equals("", plans[0]) && TextUtils.equals(productDetails.d(), ApiUrls.getAltUrl())) {
                                                                        String phase = plans[1];
                                                                        for (p.b purchase : updatedPricingPhases) {
                                                                            if (TextUtils.equals(phase, purchase.b())) {
                                                                                trialPurchase = purchase;
                                                                                break;
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                                // The trial is filled only when a phase matched, its
                                                                // b() is non-empty, and the product id does not
                                                                // contain the decoded marker. A later matching offer
                                                                // overwrites an earlier one, so the last match wins.
                                                                if (trialPurchase != null) {
                                                                    String billingPeriod = trialPurchase.b();
                                                                    String priceFormat = trialPurchase.c();
                                                                    String name = updatedPricingPhases.get(1).b();
                                                                    // The period and price come from the matched phase.
                                                                    // The name and the price set below come from phase
                                                                    // 1, whichever phase matched.
                                                                    String freeTrial = formatFreePeriod(billingPeriod);
                                                                    if (!TextUtils.isEmpty(billingPeriod) && !productDetails.d().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                                                        // Recording the product lets the purchase check hide
                                                                        // the trial once this same product has been bought.
                                                                        lastSingleProductId = productDetails.d();
                                                                        trial.setCntNew(priceFormat + "##" + freeTrial);
                                                                        trial.setName(localizeTitle(name));
                                                                        trial.setOfferToken(offerToken);
                                                                        trial.setProductDetails(productDetails);
                                                                        trial.setId(productDetails.d());
                                                                        trial.setShow("1");
                                                                        trial.setPrice(updatedPricingPhases.get(1).c());
                                                                    }
                                                                }

                                                            }
                                                        } else {
                                                            // For a single-phase offer, a mode of 1 fills the
                                                            // subscription placeholders and any other value
                                                            // fills the one-time placeholders. The product id
                                                            // picks which placeholder is written; ids not listed
                                                            // here are ignored.
                                                            int recurrenceMode = updatedPricingPhases.get(0).f();
                                                            if (recurrenceMode == 1) {
                                                                if (TextUtils.equals(productDetails.d(), ApiUrls.weekProductId)) {
                                                                    week.setPrice(firstPrice);
                                                                    week.setProductDetails(productDetails);
                                                                    week.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetails.d(), ApiUrls.getPrimaryUrl())) {
                                                                    month.setPrice(firstPrice);
                                                                    month.setProductDetails(productDetails);
                                                                    month.setOfferToken(offerToken);

                                                                } else if (TextUtils.equals(productDetails.d(), ApiUrls.getAltUrl())) {
                                                                    year.setPrice(firstPrice);
                                                                    year.setProductDetails(productDetails);
                                                                    year.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetails.d(), ApiUrls.familyYearProductId)) {
                                                                    familyYear.setPrice(firstPrice);
                                                                    familyYear.setProductDetails(productDetails);
                                                                    familyYear.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetails.d(), ApiUrls.familyWeekProductId)) {
                                                                    familyWeek.setPrice(firstPrice);
                                                                    familyWeek.setProductDetails(productDetails);
                                                                    familyWeek.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetails.d(), ApiUrls.familyMonthProductId)) {
                                                                    familyMonth.setPrice(firstPrice);
                                                                    familyMonth.setProductDetails(productDetails);
                                                                    familyMonth.setOfferToken(offerToken);
                                                                }

                                                            } else {
                                                                // Mirrors the branch above with the one-time
                                                                // placeholders. A given product's single-phase offer
                                                                // writes only one of the two copies.
                                                                if (TextUtils.equals(productDetails.d(), ApiUrls.weekProductId)) {
                                                                    oneTimeWeek.setPrice(firstPrice);
                                                                    oneTimeWeek.setProductDetails(productDetails);
                                                                    oneTimeWeek.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetails.d(), ApiUrls.getPrimaryUrl())) {
                                                                    oneTimeMonth.setPrice(firstPrice);
                                                                    oneTimeMonth.setProductDetails(productDetails);
                                                                    oneTimeMonth.setOfferToken(offerToken);

                                                                } else if (TextUtils.equals(productDetails.d(), ApiUrls.getAltUrl())) {
                                                                    oneTimeYear.setPrice(firstPrice);
                                                                    oneTimeYear.setProductDetails(productDetails);
                                                                    oneTimeYear.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetails.d(), ApiUrls.familyYearProductId)) {
                                                                    oneTimeFamilyYear.setPrice(firstPrice);
                                                                    oneTimeFamilyYear.setProductDetails(productDetails);
                                                                    oneTimeFamilyYear.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetails.d(), ApiUrls.familyWeekProductId)) {
                                                                    oneTimeFamilyWeek.setPrice(firstPrice);
                                                                    oneTimeFamilyWeek.setProductDetails(productDetails);
                                                                    oneTimeFamilyWeek.setOfferToken(offerToken);
                                                                } else if (TextUtils.equals(productDetails.d(), ApiUrls.familyMonthProductId)) {
                                                                    oneTimeFamilyMonth.setPrice(firstPrice);
                                                                    oneTimeFamilyMonth.setProductDetails(productDetails);
                                                                    oneTimeFamilyMonth.setOfferToken(offerToken);
                                                                }
                                                            }

                                                        }
                                                    }
                                                }
                                            }


                                            // Runs after every product has been processed.
                                            // onSuccess reaches the caller only after this second
                                            // query replies, so the caller waits on both queries.
                                            billingClient.m(

                                                    y.a().b("subs").a(),
                                                    new u() {
                                                        @Override
                                                        public void c(@NonNull h billingResult, @NonNull List<r> list) {
                                                            ThreadUtils.runOnMainThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // A non-empty list sets hasPurchases, then uses the
                                                                    // first product id of each purchase to hide trials.
                                                                    if (list.size() > 0) {
                                                                        AppConfig.getInstance().setHasPurchases(true);
                                                                        // 已订阅的商品不再展示对应的试用
                                                                        for (int i = 0; i < list.size(); i++) {
                                                                            r pruchase = list.get(i);
                                                                            List<String> products = pruchase.l();
                                                                            String item = products.get(0);
                                                                            // The single trial is hidden only when a family
                                                                            // product was recorded, the item differs from it,
                                                                            // and the item either equals lastSingleProductId or
                                                                            // no single product was recorded. The family trial
                                                                            // is hidden for items equal to the family product,
                                                                            // and for every item when no family product was
                                                                            // recorded. Example: with family "F" and single "S",
                                                                            // item "S" hides trial, item "F" hides familyTrial,
                                                                            // and item "X" hides nothing.
                                                                            if (!TextUtils.equals(lastFamilyProductId, item) && !TextUtils.isEmpty(lastFamilyProductId)) {
                                                                                if (TextUtils.equals(lastSingleProductId, item) || TextUtils.isEmpty(lastSingleProductId)) {
                                                                                    trial.setShow("0");
                                                                                }
                                                                            } else {
                                                                                familyTrial.setShow("0");
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // An empty list clears the flag, so hasPurchases
                                                                        // follows the latest query.
                                                                        AppConfig.getInstance().setHasPurchases(false);

                                                                    }

                                                                    // priceData is delivered whatever this query's
                                                                    // result code was. Placeholders that no offer
                                                                    // matched keep only their id and pType.
                                                                    if (callback != null) {
                                                                        callback.onSuccess(priceData);
                                                                    }
                                                                }
                                                            });

                                                        }
                                                    });
                                        } else {
                                            if (callback != null) {
                                                callback.onFailure(null);
                                            }
                                        }
                                    }
                                });

                            }
                        });

                    } else {
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                    }
                }

                // A disconnect reported by billingClient.q becomes onFailure(null) for the caller.
                @Override
                public void onBillingServiceDisconnected() {
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            });

        }
    }

    /**
     * Unlike loadPrices, the connection result code is not inspected here; the purchase query runs
     * either way. It stores the purchases, sends a profile update, and applies the member-status
     * reply. A null billingClient means no callback at all.
     */
    @Override
    public void restorePurchases(PurchaseCallback callback) {
        if (billingClient != null) {
            billingClient.q(new f() {
                @Override
                public void a(@NonNull h billingResult) {
                    billingClient.m(
                            y.a().b("subs").a(),
                            new u() {
                                @Override
                                public void c(@NonNull h billingResult, @NonNull List<r> list) {
                                    ThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // hasPurchases becomes true exactly when the list is
                                            // non-empty. The whole list is passed to
                                            // AccountManager before the server call, so later
                                            // getActivePurchase lookups see it.
                                            AppConfig.getInstance().setHasPurchases(list.size() > 0);
                                            AccountManager.savePurchases(list);
                                            String email = PreferenceUtil.getString2(App.getAppContext(), TextConstants.emailKey, "");
                                            String gid = PreferenceUtil.getString2(App.getAppContext(), TextConstants.gidKey, "");
                                            // Sends the stored uid, email and gid along with fixed
                                            // values. The callback fires from the reply, not from
                                            // the purchase query.
                                            ApiRequests.submitProfileUpdate(UserManager.getUserInfo().uid,
                                                    email,
                                                    "",
                                                    "1",
                                                    "0",
                                                    "0",
                                                    gid,
                                                    new ResultCallback() {
                                                        @Override
                                                        public void onFailed(int errorCode, String msg) {
                                                            if (callback != null) {
                                                                callback.onFailure(msg);
                                                            }
                                                        }

                                                        @Override
                                                        public void onSuccess(int responseCode, String response) {
                                                            // If parsing fails and statusBean is null, neither
                                                            // onSuccess nor onFailure runs.
                                                            MemberStatusBean statusBean = JsonParser.fromJson(response, MemberStatusBean.class);
                                                            if (statusBean != null) {
                                                                MemberStatusBean.Data2 data2 = statusBean.getData2();
                                                                // These defaults apply when the reply has no data2:
                                                                // fdn "0", isV2 "0", pid "", type "1" and startTime
                                                                // "0". They feed the flags and the event report
                                                                // below.
                                                                String fdn = "0";
                                                                String isV2 = "0";
                                                                String pid = "";
                                                                String type = "1";
                                                                String startTime = "0";
                                                                if (data2 != null) {
                                                                    fdn = data2.getF1();
                                                                    pid = data2.getPid();
                                                                    isV2 = data2.getT1();
                                                                    startTime = data2.getStartTime();
                                                                    // type is "1" when data2's value is 1 and "2"
                                                                    // otherwise.
                                                                    type = data2.getValue() == 1 ? "1" : "2";

                                                                    // Four data2 values are copied into AppConfig. This
                                                                    // path also stores getF2(), which applyServerData
                                                                    // does not.
                                                                    AppConfig.getInstance().setExtraPid(data2.getPid());
                                                                    AppConfig.getInstance().setExtraSubscribed(data2.getValue() == 1 ? true : false);
                                                                    AppConfig.getInstance().setExtraType(data2.getT1());
                                                                    AppConfig.getInstance().setExtraFlag(data2.getF2());
                                                                }
                                                                List<MemberStatusBean.Data> listData = statusBean.getData();
                                                                // The reply must hold a non-null, non-empty data
                                                                // list, or this line throws. A null first element
                                                                // skips straight to the data3 handling.
                                                                MemberStatusBean.Data data = listData.get(0);
                                                                if (data != null) {

                                                                    // 服务器要求登出时同步登出
                                                                    if (data.getLogout() == 1) {
                                                                        UserManager.logout(true);
                                                                        return;
                                                                    }

                                                                    // The subscribed flag is set when either value or
                                                                    // val equals 1.
                                                                    AppConfig.getInstance().setSubscribed(data.getValue() == 1 || data.getVal() == 1);
                                                                    UserInfo userInfo = UserManager.getUserInfo();
                                                                    userInfo.fid = data.getFid();
                                                                    userInfo.master = data.getMaster();
                                                                    userInfo.val = data.getVal();
                                                                    userInfo.pid = data.getPid();
                                                                    userInfo.sub = data.getSub();
                                                                    userInfo.bb = data.isBb();
                                                                    userInfo.app_id = data.getApp_id();
                                                                    userInfo.shelf = data.getShelf();
                                                                    userInfo.app_os = data.getApp_os();
                                                                    userInfo.brand_uid = data.getUid();
                                                                    userInfo.brand_mail = data.getMail();
                                                                    userInfo.app_name = data.getApp_name();
                                                                    userInfo.tbu = data.isTbu();
                                                                    userInfo.ubt = data.isUbt();
                                                                    userInfo.expires_date_ms = data.getExpires_date_ms();
                                                                    String startTime2 = data.getStartTimeMillis();
                                                                    // The updated UserInfo is saved before LoginEvent is
                                                                    // posted, so listeners read the new fields.
                                                                    UserManager.saveUserInfo(null, userInfo);
                                                                    RxBus.getDefault().post(new LoginEvent());

                                                                    // The active purchase supplies the auto-renew flag
                                                                    // (1 when n() is true, otherwise 2) and the order
                                                                    // id. Without one they stay 2 and "0".
                                                                    r pruchase = AccountManager.getInstance().getActivePurchase();
                                                                    int isAutoRenew = 2;
                                                                    String orderId = "0";
                                                                    if (pruchase != null) {
                                                                        isAutoRenew = pruchase.n() ? 1 : 2;
                                                                        orderId = pruchase.h() + "";
                                                                    }


                                                                    // NoticeEvent is posted only when data2 supplied an
                                                                    // fdn of "1".
                                                                    if (TextUtils.equals(fdn, "1")) {
                                                                        RxBus.getDefault().post(new NoticeEvent());
                                                                    }
                                                                    // With value 1 the result is "3" when isV2 is "2"
                                                                    // and "1" otherwise. With any other value it is "2".
                                                                    // For example, value 1 with isV2 "1" gives "1".
                                                                    String isGetFree = data.getValue() == 1 ? (TextUtils.equals(isV2, "2") ? "3" : "1") : "2";
                                                                    // With val 1, isV2 "1" gives "1" and isV2 "2" gives
                                                                    // "3". Every other case gives "2".
                                                                    String type1 = "2";
                                                                    if (data.getVal() == 1) {
                                                                        if (TextUtils.equals(isV2, "1")) {
                                                                            type1 = "1";
                                                                        } else if (TextUtils.equals(isV2, "2")) {
                                                                            type1 = "3";
                                                                        }
                                                                    }
                                                                    // For a non-VIP user the result is "0". For a VIP
                                                                    // user the chain takes the first value that is
                                                                    // neither empty nor "0": data2's startTime, then
                                                                    // data's startTimeMillis, then the order id, and
                                                                    // finally "0". Example: VIP, startTime "0",
                                                                    // startTime2 "", orderId "A1" gives "A1".
                                                                    startTime = AppConfig.getInstance().isVip() ?
                                                                            ((TextUtils.isEmpty(startTime) || TextUtils.equals(startTime, "0")) ?
                                                                                    (!TextUtils.isEmpty(startTime2) && !TextUtils.equals(startTime2, "0") ? startTime2 : (!TextUtils.isEmpty(orderId) && !TextUtils.equals(orderId, "0") ? orderId : "0")) : startTime) : "0";


                                                                    // subType is "2" when either tbu or ubt is set, and
                                                                    // "1" otherwise.
                                                                    String subType = data.isTbu() || data.isUbt() ? "2" : "1";

                                                                    EventReporter.reportPurchaseEvent(data.getPid(), AppConfig.getInstance().isVip() ? 1 : 2,
                                                                            4,
                                                                            AppConfig.getInstance().isTrialUser() ? "1" : "2", isGetFree
                                                                            , type1,
                                                                            data.getMaster(), data.getFid(), UserManager.getUserInfo().email, startTime, isAutoRenew, subType
                                                                            , pid, type);
                                                                    // The callback gets the same subscribed test as
                                                                    // setSubscribed above. It runs before statusSynced
                                                                    // and the pending-sync check.
                                                                    if (callback != null) {
                                                                        callback.onSuccess((data.getValue() == 1 || data.getVal() == 1));
                                                                    }

                                                                    App.statusSynced = true;

                                                                    // The pending-sync flag is cleared in three cases:
                                                                    // val 1 with master "1", value 1 with val other than
                                                                    // 1, or data2 value 1. Otherwise it keeps the true
                                                                    // value set by the purchase lambda in getInstance.
                                                                    if ((data.getVal() == 1 && TextUtils.equals(data.getMaster(), "1")) || (data.getValue() == 1 && data.getVal() != 1)
                                                                            || (data2 != null && data2.getValue() == 1)
                                                                    ) {
                                                                        AppConfig.getInstance().setPendingSync(false);
                                                                    }
                                                                }

                                                                // data3 is read even when the first data element was
                                                                // null. It is skipped only after a logout return.
                                                                MemberStatusBean.Data3 data3 = statusBean.getData3();
                                                                if (data3 != null) {
                                                                    if (data3.getBack() != null && TextUtils.equals(data3.getBack().getK1(), "1")) {
                                                                        String text = data3.getBack().getF1();
                                                                        RxBus.getDefault().post(new BackNoticeEvent(text));
                                                                    }
                                                                    if (data3.getTbu() != null && TextUtils.equals(data3.getTbu().getK1(), "1")) {
                                                                        RxBus.getDefault().post(TextConstants.encodedString245);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    });
                                        }
                                    });
                                }
                            });
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (callback != null) {
                        // A disconnect reports a decoded message rather than null.
                        callback.onFailure(StringResolver.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
    }

    /**
     * Returns silently when no user is logged in, without invoking the callback. On a parsed reply
     * it runs applyServerData with 1, which posts RefreshEvent(1), before the callback decides.
     */
    public void refreshMemberStatus(final MemberStatusCallback callback) {
        if (!UserManager.isLoggedIn()) {
            return;
        }
        String email = PreferenceUtil.getString2(App.getAppContext(), TextConstants.emailKey, "");
        ApiRequests.fetchLoginStatus(UserManager.getUserInfo().uid, email, new ResultCallback() {
            @Override
            public void onFailed(int errorCode, String msg) {
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onSuccess(int responseCode, String response) {
                // A reply that cannot be parsed invokes neither callback method.
                MemberStatusBean statusBean = JsonParser.fromJson(response, MemberStatusBean.class);
                if (statusBean != null) {
                    applyServerData(statusBean, 1);
                    if (callback != null) {
                        // When getData() is null, applyServerData has already thrown, since it
                        // reads that list unguarded. onSuccess requires the first element to have
                        // both tbu and ubt true. Any other combination calls onFail.
                        if (statusBean.getData() != null) {
                            if (statusBean.getData().get(0).isTbu() && statusBean.getData().get(0).isUbt()) {
                                callback.onSuccess();
                            } else {
                                callback.onFail();
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * callback must be non-null, because onLoaded is called without a check. A null billingClient,
     * or a nonzero connection code, means onLoaded is never called.
     */
    public void queryPurchaseHistory(HistoryCallback callback) {
        if (billingClient != null) {
            // Created before connecting and shared by the query reply and the disconnect handler.
            // A disconnect therefore delivers whatever has been collected, which may be nothing.
            final List<PurchaseBean> items = new ArrayList<>();
            billingClient.q(new f() {
                @Override
                public void a(@NonNull h billingResult) {
                    if (billingResult.b() == 0) {
                        // The BillingClient is ready. You can query purchases here.
                        billingClient.k(
                                x.a().b("subs").a(),
                                new t() {
                                    @Override
                                    public void f(@NonNull h billingResult, @Nullable List<s> purchaseList) {
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A null or empty purchase list delivers an empty
                                                // list rather than a failure.
                                                if (purchaseList != null && purchaseList.size() > 0) {
                                                    for (int i = 0; i < purchaseList.size(); i++) {
                                                        s purchase = purchaseList.get(i);
                                                        // Each entry's b() JSON is parsed into a
                                                        // PurchaseBean. A failed parse adds a null entry
                                                        // instead of skipping it.
                                                        PurchaseBean bean = JsonParser.fromJson(purchase.b(), PurchaseBean.class);
                                                        items.add(bean);
                                                    }
                                                }

                                                callback.onLoaded(items);
                                            }
                                        });
                                    }
                                }
                        );


                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A disconnect still reports through onLoaded, with the shared list as it
                    // stands.
                    callback.onLoaded(items);
                }
            });

        }
    }

    /**
     * Receives the parsed history list, which may be empty and may contain null entries.
     */
    public interface HistoryCallback {
        void onLoaded(List<PurchaseBean> data);
    }

    @Override
    public void changePlan(Activity activity, String sku, PurchaseCallback callback) {

    }

    // 购买确认时随订单一起提交给服务器
    private static String pendingProfileId;

    /**
     * Same launch as purchase, except that tempProfileId is kept for the next acknowledgePurchase
     * call and details is not null-checked. A null details throws at getProductDetails.
     */
    public void purchaseForProfile(Activity activity, String sku, Object details, String tempProfileId,
                  PurchaseCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The id stays in the static field until the next purchase or purchaseForProfile call.
        // Every acknowledgePurchase call in between that gets past canAcknowledge sends it with
        // its purchase.
        pendingProfileId = tempProfileId;
        String obfuscatedProfileId = AccountManager.getInstance().getCurrentPurchaseToken();
        PriceBean.PriceData bean = (PriceBean.PriceData) details;

        if (bean.getProductDetails() == null) {
            return;
        }


        // The token from AccountManager chooses between the two flow parameter shapes, exactly as
        // in purchase.
        if (!TextUtils.isEmpty(obfuscatedProfileId)) {
            g flowParams = g.a()
                    .e(ImmutableList.of(
                            g.b.a()
                                    .c(bean.getProductDetails())
                                    .b(bean.getOfferToken())
                                    .a()
                    ))
                    .g(g.d.a()
                            .b(obfuscatedProfileId)
                            .d(5)
                            .a())
                    .a();

            // 弹页面
            billingClient.g(activity, flowParams);

        } else {
            g flowParams = g.a()
                    .e(ImmutableList.of(
                            g.b.a()
                                    .c(bean.getProductDetails())
                                    .b(bean.getOfferToken())
                                    .a()
                    ))
                    .a();

            // 弹页面
            billingClient.g(activity, flowParams);
        }

        // Reported right after the launch call, not after a purchase completes.
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /**
     * Runs for each r delivered to the getInstance lambda, and only when
     * AccountManager.canAcknowledge() is true. In order, it may clear a stored preference, sends
     * the purchase JSON to the server, saves the purchase locally, and then calls billingClient.a
     * when the state checks pass. The server submission does not wait for that call.
     */
    private static void acknowledgePurchase(r purchaseMap) {
        if (!AccountManager.getInstance().canAcknowledge()) {
            return;
        }
        String oldUid = PreferenceUtil.getString2(App.getInstance(), TextConstants.encodedString191, "");
        // The preference is cleared in two cases. Either it contains the decoded marker and the
        // first product equals fallbackAltUrl, or, whatever it contains, the first product equals
        // fallbackUrl.
        if (!TextUtils.isEmpty(oldUid)) {
            if (oldUid.contains(StringResolver.decode(new byte[]{}, new byte[]{}))
                    && TextUtils.equals((String) purchaseMap.l().get(0), ApiUrls.fallbackAltUrl)) {
                PreferenceUtil.putString2(App.getInstance(), TextConstants.encodedString191, "");
            } else if (TextUtils.equals((String) purchaseMap.l().get(0), ApiUrls.fallbackUrl)) {
                PreferenceUtil.putString2(App.getInstance(), TextConstants.encodedString191, "");
            }
        }

        List<PurchaseBean> bills = new ArrayList<>();
        // The purchase's d() JSON is wrapped in a one-element list for the server. A failed parse
        // sends a list holding null.
        PurchaseBean bean = JsonParser.fromJson(purchaseMap.d(), PurchaseBean.class);
        bills.add(bean);
        String email = PreferenceUtil.getString2(App.getAppContext(), TextConstants.emailKey, "");
        // Sends pendingProfileId, which is "" after purchase and the caller's id after
        // purchaseForProfile. A successful reply goes through applyServerData with 0, so the
        // resulting RefreshEvent carries 0. Failures are ignored.
        ApiRequests.submitLoginCredentials(UserManager.getUserInfo().uid,
                pendingProfileId,
                email,
                JsonParser.toJson(bills),
                new ResultCallback() {
                    @Override
                    public void onSuccess(int responseCode, String response) {
                        MemberStatusBean statusBean = JsonParser.fromJson(response, MemberStatusBean.class);
                        if (statusBean != null) {
                            applyServerData(statusBean, 0);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {

                    }
                });


        // The purchase is saved locally even when the server call fails.
        List<r> purchases = new ArrayList<>();
        purchases.add(purchaseMap);
        AccountManager.savePurchases(purchases);


        // Runs when billingClient.a replies. A code of 0 queries the current "subs" purchases and
        // reports each one's first product id, h() value and auto-renew flag (1 when n() is true,
        // otherwise 2). This listener does not switch to the main thread.
        c billingListener = new c() {
            @Override
            public void e(@NonNull h billingResult) {

                if (billingResult.b() == 0) {
                    if (billingClient != null) {
                        billingClient.m(
                                y.a().b("subs").a(),
                                new u() {
                                    @Override
                                    public void c(@NonNull h billingResult,
                                                  @NonNull List<r> list) {
                                        if (list.size() > 0) {
                                            for (int index = 0; index < list.size(); index++) {
                                                r purchase = list.get(index);
                                                List<String> products = purchase.l();
                                                String item = products.get(0);

                                                EventReporter.reportAccountEvent(item,
                                                        1,
                                                        3,
                                                        purchase.h(),
                                                        purchase.n()
                                                                ? 1
                                                                : 2);
                                            }
                                        }
                                    }
                                });
                    }

                }

                System.out.println();
            }
        };
        // 已购买但尚未确认的订单需要确认
        if (purchaseMap.g() == 1) {
            if (!purchaseMap.m()) {
                c acknowledgePurchaseResponseListener = billingListener;
                b acknowledgeParams =
                        b.b()
                                .b(purchaseMap.i())
                                .a();

                billingClient.a(acknowledgeParams, acknowledgePurchaseResponseListener);
            }
        }


    }

    /**
     * Shared by acknowledgePurchase (appOs 0) and refreshMemberStatus (appOs 1). Compared with the
     * restorePurchases reply handling, it stores the c1/c2/c3 preference and posts
     * RefreshEvent(appOs). It does not post LoginEvent or NoticeEvent, does not change the
     * pending-sync flag, and does not read data3.
     */
    private static void applyServerData(MemberStatusBean statusBean, int appOs) {
        List<MemberStatusBean.Data> listData = statusBean.getData();
        // The data list must be non-null and non-empty, or this throws. A null first element skips
        // the whole update.
        MemberStatusBean.Data data = listData.get(0);
        if (data != null) {
            String isV2 = "0";
            String pid = "";
            String type = "1";
            String startTime = "0";
            // The data2 extras are written before the logout check, so they are stored even when
            // the user is logged out below.
            if (statusBean.getData2() != null) {
                pid = statusBean.getData2().getPid();
                isV2 = statusBean.getData2().getT1();

                startTime = statusBean.getData2().getStartTime();

                type = statusBean.getData2().getValue() == 1 ? "1" : "2";

                AppConfig.getInstance().setExtraPid(statusBean.getData2().getPid());
                AppConfig.getInstance().setExtraSubscribed(statusBean.getData2().getValue() == 1 ? true : false);
                AppConfig.getInstance().setExtraType(statusBean.getData2().getT1());
            }
            // 服务器要求登出时同步登出
            if (data.getLogout() == 1) {
                UserManager.logout(true);
                return;
            }

            AppConfig.getInstance().setSubscribed(data.getValue() == 1 || data.getVal() == 1);
            UserInfo userInfo = UserManager.getUserInfo();
            userInfo.fid = data.getFid();
            userInfo.master = data.getMaster();
            userInfo.val = data.getVal();
            userInfo.pid = data.getPid();
            userInfo.sub = data.getSub();
            userInfo.bb = data.isBb();
            userInfo.app_id = data.getApp_id();
            userInfo.shelf = data.getShelf();
            userInfo.app_os = data.getApp_os();
            userInfo.brand_uid = data.getUid();
            userInfo.brand_mail = data.getMail();
            userInfo.app_name = data.getApp_name();
            userInfo.tbu = data.isTbu();
            userInfo.ubt = data.isUbt();
            userInfo.expires_date_ms = data.getExpires_date_ms();

            String c1 = data.getC1();
            String c2 = data.getC2();
            String c3 = data.getC3();
            String startTime2 = data.getStartTimeMillis();

            // Stored only when c1 and c2 are non-empty, c1 is not "0", and nothing is stored yet,
            // so the first qualifying reply wins. c3 is not checked. c1 "5", c2 "a" and a null c3
            // store "5##a##null".
            if (!TextUtils.isEmpty(c1) && !TextUtils.isEmpty(c2) && !TextUtils.equals(c1, "0")) {
                if (TextUtils.isEmpty(PreferenceUtil.getString2(App.getInstance(), TextConstants.encodedString133,
                        ""))) {
                    PreferenceUtil.putString2(App.getInstance(), TextConstants.encodedString133, c1 + "##" + c2 + "##" + c3);
                }
            }


            UserManager.saveUserInfo(null, userInfo);

            r pruchase = AccountManager.getInstance().getActivePurchase();
            int isAutoRenew = 2;
            String orderId = "0";
            if (pruchase != null) {
                isAutoRenew = pruchase.n() ? 1 : 2;
                orderId = pruchase.h() + "";
            }

            // Same rule as in restorePurchases: value 1 gives "3" when isV2 is "2" and "1"
            // otherwise. Any other value gives "2".
            String isGetFree = data.getValue() == 1 ? (TextUtils.equals(isV2, "2") ? "3" : "1") : "2";

            // Same fallback chain as in restorePurchases: non-VIP gives "0". VIP takes the first
            // of data2's startTime, startTimeMillis and the order id that is neither empty nor
            // "0".
            startTime = AppConfig.getInstance().isVip() ?
                    ((TextUtils.isEmpty(startTime) || TextUtils.equals(startTime, "0")) ?
                            (!TextUtils.isEmpty(startTime2) && !TextUtils.equals(startTime2, "0") ? startTime2 : (!TextUtils.isEmpty(orderId) && !TextUtils.equals(orderId, "0") ? orderId : "0")) : startTime) : "0";

            // Unlike restorePurchases, the sixth argument here is simply "1" when val is 1 and "2"
            // otherwise, with no isV2 refinement.
            EventReporter.reportPurchaseEvent(data.getPid(), AppConfig.getInstance().isVip() ? 1 : 2,
                    4,
                    AppConfig.getInstance().isTrialUser() ? "1" : "2", isGetFree
                    , data.getVal() == 1 ? "1" : "2",
                    data.getMaster(), data.getFid(), UserManager.getUserInfo().email, startTime, isAutoRenew,
                    !data.isTbu() && !data.isUbt() ? "1" : "2", pid, type);
            // Posted last, after the user info is saved, so receivers see the updated state. The
            // value tells receivers which caller produced the event.
            RxBus.getDefault().post(new RefreshEvent(appOs));


        }
    }

    /**
     * Used by refreshMemberStatus. onSuccess requires both tbu and ubt on the first data element.
     */
    public interface MemberStatusCallback {
        void onFail();

        void onSuccess();
    }

    /**
     * Maps the stored preference value onto one of several decoded keys, falling back to a
     * default. The first match in the chain wins. loadPrices and checkTrialEligibility split the
     * result on "-" and read parts 0 and 1, so each key they can act on needs at least one "-".
     */
    public String getPlanKey() {
        String oldUid = PreferenceUtil.getString2(App.getInstance(), TextConstants.encodedString130, "");
        String key = StringResolver.decode(new byte[]{}, new byte[]{});

        if (TextUtils.equals(oldUid, StringResolver.decode(new byte[]{}, new byte[]{})) || TextUtils.equals(oldUid, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            key = StringResolver.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(oldUid, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            key = StringResolver.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(oldUid, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            key = StringResolver.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(oldUid, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            key = StringResolver.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(oldUid, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            key = StringResolver.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(oldUid, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            key = StringResolver.decode(new byte[]{}, new byte[]{});
        }

        return key;
    }

    /**
     * Looks up one sku. Only offers whose first phase has f() equal to 1 are used, and the phase
     * count (3, 2 or 1) decides which fields are set. Later qualifying offers overwrite earlier
     * ones. onSuccess(plan) fires whenever the details list is non-empty, even if no offer
     * qualified, in which case plan carries only the id.
     */
    public void loadPriceById(String sku, PurchaseCallback callback) {
        PriceBean.PriceData plan = new PriceBean.PriceData();
        plan.setId(sku);
        if (billingClient != null) {
            billingClient.q(new f() {
                @Override
                public void a(@NonNull h billingResult) {
                    if (billingResult.b() == 0) {
                        // The BillingClient is ready. You can query purchases here.
                        List<w.b> productList = ImmutableList.of(
                                w.b.a()
                                        .b(sku)
                                        .c("subs")
                                        .a()
                        );
                        w queryProductDetailsParams =
                                w.a()
                                        .b(productList)
                                        .a();

                        billingClient.j(queryProductDetailsParams, new q() {
                            @Override
                            public void a(h billingResult, List<p> list) {
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (list != null && list.size() > 0) {
                                            for (p productDetails : list) {
                                                List<p.e> offers = productDetails.f();
                                                if (offers != null) {
                                                    for (p.e offer : offers) {
                                                        String offerToken = offer.c();
                                                        List<p.b> updatedPricingPhases = offer.d().a();

                                                        // Offers with no phases, or whose first phase has
                                                        // another mode, are skipped here, so this loop
                                                        // cannot hit an empty phase list.
                                                        if (updatedPricingPhases.size() > 0 && updatedPricingPhases.get(0).f() == 1) {

                                                            // With three phases, phase 0 gives freeDays through
                                                            // formatFreeTrial, phase 1 gives the promotional
                                                            // price and period for cntNew, and phase 2 gives the
                                                            // name and regular price. If phase 1's price is
                                                            // "$0.99" and its period formats to "3 months",
                                                            // cntNew becomes "$0.99##3 months".
                                                            if (updatedPricingPhases.size() == 3) {
                                                                String freePeriod = updatedPricingPhases.get(0).b();
                                                                String free = formatFreeTrial(freePeriod);
                                                                String offerPeriod = updatedPricingPhases.get(1).b();
                                                                String promotePrice = updatedPricingPhases.get(1).c();
                                                                String realPeriod = updatedPricingPhases.get(2).b();
                                                                String month = formatFreePeriod(offerPeriod);
                                                                plan.setFreeDays(free);
                                                                plan.setCntNew(promotePrice + "##" + month);
                                                                plan.setName(localizeTitle(realPeriod));
                                                                plan.setOfferToken(offerToken);
                                                                plan.setProductDetails(productDetails);
                                                                plan.setId(productDetails.d());
                                                                plan.setPrice(updatedPricingPhases.get(2).c());
                                                            } else if (updatedPricingPhases.size() == 2) {
                                                                String offerPeriod = updatedPricingPhases.get(0).b();
                                                                String promotePrice = updatedPricingPhases.get(0).c();
                                                                String realPeriod = updatedPricingPhases.get(1).b();
                                                                String month = formatFreePeriod(offerPeriod);
                                                                plan.setCntNew(promotePrice + "##" + month);
                                                                plan.setName(localizeTitle(realPeriod));
                                                                plan.setOfferToken(offerToken);
                                                                plan.setProductDetails(productDetails);
                                                                plan.setId(productDetails.d());
                                                                plan.setPrice(updatedPricingPhases.get(1).c());
                                                            } else if (updatedPricingPhases.size() == 1) {
                                                                String realPeriod = updatedPricingPhases.get(0).b();
                                                                plan.setName(localizeTitle(realPeriod));
                                                                plan.setOfferToken(offerToken);
                                                                plan.setProductDetails(productDetails);
                                                                plan.setId(productDetails.d());
                                                                plan.setPrice(updatedPricingPhases.get(0).c());
                                                            }


                                                        }
                                                    }
                                                }
                                            }
                                            if (callback != null) {
                                                callback.onSuccess(plan);
                                            }
                                        } else {
                                            if (callback != null) {
                                                callback.onFailure(null);
                                            }
                                        }
                                    }
                                });

                            }
                        });

                    } else {
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            });

        }
    }

    /**
     * Accepts only offers with exactly two phases whose first phase has f() equal to 2 and whose
     * price text is exactly "Free", compared case-sensitively. onSuccess(plan) fires for any
     * non-empty details list, so a sku with no such offer returns a plan carrying only its id.
     */
    public void loadSinglePrice(String sku, PurchaseCallback callback) {
        PriceBean.PriceData plan = new PriceBean.PriceData();
        plan.setId(sku);
        if (billingClient != null) {
            billingClient.q(new f() {
                @Override
                public void a(@NonNull h billingResult) {
                    if (billingResult.b() == 0) {
                        // The BillingClient is ready. You can query purchases here.
                        List<w.b> productList = ImmutableList.of(
                                w.b.a()
                                        .b(sku)
                                        .c("subs")
                                        .a()
                        );
                        w queryProductDetailsParams =
                                w.a()
                                        .b(productList)
                                        .a();

                        billingClient.j(queryProductDetailsParams, new q() {
                            @Override
                            public void a(h billingResult, List<p> list) {
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (list != null && list.size() > 0) {
                                            for (p productDetails : list) {
                                                List<p.e> offers = productDetails.f();
                                                if (offers != null) {
                                                    for (p.e offer : offers) {
                                                        String offerToken = offer.c();
                                                        List<p.b> updatedPricingPhases = offer.d().a();

                                                        if (updatedPricingPhases.size() > 0
                                                                && updatedPricingPhases.get(0).f() == 2
                                                                && updatedPricingPhases.size() == 2
                                                                && TextUtils.equals(updatedPricingPhases.get(0).c(), "Free")

                                                        ) {

                                                            // Both freeDays and cntNew come from phase 0,
                                                            // through formatFreeTrial and formatFreePeriod
                                                            // respectively. If the one-week branch is taken,
                                                            // this gives "7 Days" and "Free##1".
                                                            String freePeriod = updatedPricingPhases.get(0).b();
                                                            String free = formatFreeTrial(freePeriod);
                                                            String promotePrice = updatedPricingPhases.get(0).c();
                                                            String realPeriod = updatedPricingPhases.get(1).b();
                                                            String month = formatFreePeriod(freePeriod);
                                                            plan.setFreeDays(free);
                                                            plan.setCntNew(promotePrice + "##" + month);
                                                            plan.setName(localizeTitle(realPeriod));
                                                            plan.setOfferToken(offerToken);
                                                            plan.setProductDetails(productDetails);
                                                            plan.setId(productDetails.d());
                                                            // The price is set to phase 0's text, which the
                                                            // filter above fixes at "Free", rather than to phase
                                                            // 1's price.
                                                            plan.setPrice(promotePrice);

                                                        }
                                                    }
                                                }
                                            }
                                            if (callback != null) {
                                                callback.onSuccess(plan);
                                            }
                                        } else {
                                            if (callback != null) {
                                                callback.onFailure(null);
                                            }
                                        }
                                    }
                                });
                            }
                        });

                    } else {
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            });

        }
    }


    /**
     * Receives true when a phase matching the plan key was found, and also when connecting fails
     * or disconnects.
     */
    public interface TrialCallback {
        void onResult(boolean hasUsedTrial);
    }

    /**
     * The callback must be non-null, and it is not invoked when billingClient is null. The details
     * reply calls onResult directly, with no ThreadUtils.runOnMainThread, unlike the price
     * loaders.
     */
    public void checkTrialEligibility(TrialCallback callback) {

        // Resets the two fields on each call. The answer itself goes only through the callback.
        hasTrial = false;
        loaded = false;
        String planKey = getPlanKey();
        if (billingClient != null) {
            billingClient.q(new f() {
                @Override
                public void a(@NonNull h billingResult) {
                    if (billingResult.b() == 0) {
                        // The BillingClient is ready. You can query purchases here.
                        List<w.b> productList = ImmutableList.of(
                                w.b.a()
                                        .b(ApiUrls.getAltUrl())
                                        .c("subs")
                                        .a(),
                                w.b.a()
                                        .b(ApiUrls.getPrimaryUrl())
                                        .c("subs")
                                        .a(),
                                w.b.a()
                                        .b(ApiUrls.weekProductId)
                                        .c("subs")
                                        .a()
                        );

                        w queryProductDetailsParams =
                                w.a()
                                        .b(productList)
                                        .a();

                        billingClient.j(queryProductDetailsParams, new q() {
                            @Override
                            public void a(@NonNull h billingResult, @NonNull List<p> list) {
                                p.b defaultTrial = null;

                                for (p productDetails : list) {
                                    List<p.e> offers = productDetails.f();
                                    if (offers != null) {
                                        for (p.e offer : offers) {
                                            List<p.b> updatedPricingPhases = offer.d().a();
                                            String[] plans = planKey.split("-");
                                            // As in loadPrices, && binds tighter than ||. Only
                                            // offers of getPrimaryUrl() or getAltUrl() are
                                            // searched, and only when the first planKey part
                                            // matches, with plans[1] compared against each phase's
                                            // b().
                                            if (TextUtils.equals("", plans[0])
                                                    && TextUtils.equals(productDetails.d(), ApiUrls.getPrimaryUrl())
                                                    || TextUtils.equals("", plans[0])
                                                    && TextUtils.equals(productDetails.d(), ApiUrls.getAltUrl())) {
                                                // 没有更新计划时默认使用计划
                                                String phase = plans[1];
                                                for (p.b purchase : updatedPricingPhases) {
                                                    if (TextUtils.equals(phase, purchase.b())) {
                                                        defaultTrial = purchase;
                                                        break;
                                                    }
                                                }
                                                // This break leaves only the offer loop. Other
                                                // products are still scanned, but the result stays
                                                // true once a match is found.
                                                if (defaultTrial != null) {
                                                    break;
                                                }
                                            }

                                        }
                                    }
                                }


                                // This local shadows the hasTrial field, which keeps the false set
                                // at the start of the method.
                                boolean hasTrial = (defaultTrial != null);

                                callback.onResult(hasTrial);
                            }
                        });

                    } else {
                        // A nonzero connection code reports true rather than a failure.
                        callback.onResult(true);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    System.out.println();
                    // A disconnect also reports true. If it happens after the details reply, the
                    // callback can be called twice.
                    callback.onResult(true);
                }
            });

        }
    }
}
