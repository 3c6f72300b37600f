/*
 * Shows a subscription plan screen: it loads six plan prices from BillingManager, lets the user
 * tap a plan to buy it, and offers a path to cancel a subscription. onCreate reads the source
 * extra, wires pull-to-refresh to purchase verification and calls getPriceData, which fills the
 * price texts, stores each plan's z object in a field and hides the layout of the plan already
 * bought. A tap on a plan goes through buyProduct, which highlights that layout and then, from the
 * user's flags and the current purchase, shows a status or confirmation dialog or launches the
 * purchase flow. The close button and finishThisPage both set RESULT_OK for the caller that
 * started this screen with startActivityForResult.
 */
package com.priladex.plus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.r;
import com.android.billingclient.api.z;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.service.billing.AccountManager;
import com.priladex.plus.billing.BillingManager;
import com.priladex.plus.billing.PurchaseCallback;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.PriceBean;
import com.priladex.plus.ui.dialogs.ChoiceDialog2;
import com.priladex.plus.ui.dialogs.DetailDialog2;
import com.priladex.plus.ui.dialogs.InfoDialog;
import com.priladex.plus.ui.dialogs.PromptDialog2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class SubscriptionActivity extends BaseActivity {

    @BindView(R.id.dINt)
    TextView headerSubtitle;
    @BindView(R.id.dNsz)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dpBN)
    TextView descriptionLabel;
    @BindView(R.id.dbSq)
    TextView weekPriceText;
    @BindView(R.id.dbRx)
    TextView monthPriceText;
    @BindView(R.id.dbRl)
    TextView yearPriceText;
    @BindView(R.id.dCPg)
    LinearLayout monthPlanLayout;
    @BindView(R.id.dCDd)
    LinearLayout yearLayout;
    @BindView(R.id.dCpR)
    LinearLayout weekLayout;
    @BindView(R.id.dlLf)
    TextView benefitsLabel;
    @BindView(R.id.dQkL)
    TextView cancelSubLabel;
    @BindView(R.id.dHgJ)
    TextView closeButton;
    @BindView(R.id.dfWm)
    LinearLayout familyWeekLayout;
    @BindView(R.id.dfWM)
    LinearLayout familyYearLayout;
    @BindView(R.id.dmeB)
    TextView titleLabel;
    @BindView(R.id.dfWt)
    LinearLayout familyMonthLayout;
    @BindView(R.id.dsAS)
    TextView familyWeekPrice;
    @BindView(R.id.dRyx)
    TextView familyMonthPrice;
    @BindView(R.id.dRzo)
    TextView familyYearPrice;


    /**
     * The six plan fields stay null until getPriceData succeeds; buyProduct treats a null plan as
     * prices not loaded yet and queries them again.
     */
    private z weekSku;
    private z monthSku;
    private z yearSku;
    private z familyWeekSku;
    private z familyMonthSku;
    private z familyYearSku;

    /**
     * Source value from the launching intent, default 1; it is only used when opening
     * FamilyMembersActivity from showSubErrorDialog, as a string.
     */
    private int mSource;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read under the same extra key that startActivity writes, so both must stay in step.
        mSource = getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}),1);
        // initView runs before getPriceData so the refresh listener is in place by the time prices
        // arrive.
        initView();
        getPriceData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c12response_infinite;
    }

    /**
     * Every label takes its text from StringResolver by numeric key rather than from Android
     * string resources.
     */
    @Override
    protected void setViewText() {
        titleLabel.setText(StringResolver.getInstance().getString(1027));
        headerSubtitle.setText(StringResolver.getInstance().getString(1026));
        benefitsLabel.setText(StringResolver.getInstance().getString(1058));
        descriptionLabel.setText(StringResolver.getInstance().getString(1028));
        cancelSubLabel.setText(StringResolver.getInstance().getString(1053));
        closeButton.setText(StringResolver.getInstance().getString(1086));
    }

    @Override
    protected String pageName() {
        return null;
    }

    private void initView(){
        // A pull-to-refresh verifies purchases again; verifySp stops the refresh animation and
        // reapplies setLocalSubStatus when it finishes.
        refreshLayout.setOnRefreshListener(refreshLayout -> verifySp(new PricePageListener(SubscriptionActivity.this)));
    }

    /**
     * Opens this screen with request code 100; the caller's onActivityResult sees RESULT_OK after
     * the close button or finishThisPage, and Android's default RESULT_CANCELED after the dfUd
     * button.
     */
    public static void startActivity(Activity context ,int source) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        context.startActivityForResult(intent,100);
    }

    /**
     * Each plan layout id maps to its plan field; dfUd finishes without a result, dHgJ finishes
     * with RESULT_OK, and dQkL starts the cancel flow.
     */
    @OnClick({R.id.dfWt, R.id.dfWM, R.id.dfWm, R.id.dCDd, R.id.dCPg, R.id.dCpR, R.id.dfUd,R.id.dHgJ,R.id.dQkL})
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.dCDd:
                buyProduct(yearSku);
                break;
            case R.id.dCPg:
                buyProduct(monthSku);
                break;
            case R.id.dCpR:
                buyProduct(weekSku);
                break;
            case R.id.dfUd:
                finish();
                break;
            case R.id.dfWm:
                buyProduct(familyWeekSku);
                break;
            case R.id.dfWt:
                buyProduct(familyMonthSku);
                break;
            case R.id.dfWM:
                buyProduct(familyYearSku);
                break;
            case R.id.dHgJ:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.dQkL:
                cancelSub();
                break;
        }
    }

    /**
     * Chooses between launching a purchase and explaining why one is blocked. Not logged in, or no
     * extra flags set, leads straight to getProductUrl. With a current purchase, the tbu and ubt
     * flags pick the route: both set and bb set launches; otherwise the current purchase's first
     * l() entry and sku.n() are compared, with isSameProduct, for four outcomes. With tbu but not
     * ubt, a three-option dialog picks the account. With no purchase but ubt, only a status dialog
     * is shown.
     */
    private void buyProduct(z sku) {
        // Highlight comes first, so the tapped layout is marked even when the purchase is then
        // blocked or retried.
        setBtnSelect(sku);
        if (sku == null){
            // A null plan means prices have not loaded; requery them and show a toast instead of
            // buying.
            getPriceData();
            ToastUtils.show(ResourceUtils.getString(R.string.no_login_google_text));
            return;
        }
        r purchaseInfo = AccountManager.getInstance().getCurrentPurchase();
        // The branches below read purchaseInfo.l().get(0), so they need a purchase whose l() list
        // has at least one entry.
        if (UserManager.isLoggedIn()){
            if (purchaseInfo != null) {
                if (UserManager.getUserInfo().tbu) {
                    if (UserManager.getUserInfo().ubt) {
                        // The four else-if conditions below cover every combination of the two
                        // checks, so exactly one of them runs when bb is not set.
                        if (UserManager.getUserInfo().bb){
                            getProductUrl(sku);
                        } else if (TextUtils.equals(purchaseInfo.l().get(0), sku.n()) && isSameProduct(sku.n())){
                            showUserBuyStatusDialog(StringResolver.getInstance().getString(957), StringResolver.getInstance().getString(619),"",true);
                        } else if (TextUtils.equals(purchaseInfo.l().get(0), sku.n()) && !isSameProduct(sku.n())) {
                            if (TextUtils.equals(UserManager.getUserInfo().shelf, "1")){
                                showUserBuyStatusDialog(StringResolver.getInstance().getString(955), StringResolver.getInstance().getString(619),"",true);
                            } else if (TextUtils.equals(ApiUrls.APP_ID + "",UserManager.getUserInfo().app_id)){
                                showUserBuyStatusDialog(StringResolver.getInstance().getString(956), StringResolver.getInstance().getString(619),"",true);
                            } else {
                                showUserBuyStatusDialog(StringFormatter.format(StringResolver.getInstance().getString(953),UserManager.getUserInfo().app_name), StringResolver.getInstance().getString(619),"",true);
                            }
                        } else if (!TextUtils.equals(purchaseInfo.l().get(0), sku.n()) && isSameProduct(sku.n())) {
                            // Different entry but isSameProduct matches: the purchase only starts
                            // after the user confirms with onOk, and the message names the plan
                            // from getGoogleSubName.
                            InfoDialog infoDialog= new InfoDialog(SubscriptionActivity.this, "", StringResolver.getInstance().getString(942), StringResolver.getInstance().getString(589), new InfoDialog.Listener() {
                                @Override
                                public void onOk() {
                                    getProductUrl(sku);
                                }

                                @Override
                                public void onAction() {

                                }
                            });
                            infoDialog.show();
                            // setMessage is called after show, so the dialog is built before its
                            // text is set.
                            infoDialog.setMessage(StringFormatter.format(StringResolver.getInstance().getString(954), getGoogleSubName(sku.n())));
                        } else if (!TextUtils.equals(purchaseInfo.l().get(0), sku.n()) && !isSameProduct(sku.n())) {
                            // Neither check matches: also a confirmation before buying, with the
                            // message chosen by the same shelf and app_id order as above.
                            InfoDialog infoDialog = new InfoDialog(SubscriptionActivity.this, "", StringResolver.getInstance().getString(942), StringResolver.getInstance().getString(589), new InfoDialog.Listener() {
                                @Override
                                public void onOk() {
                                    getProductUrl(sku);
                                }

                                @Override
                                public void onAction() {

                                }
                            });
                            infoDialog.show();
                            if (TextUtils.equals(UserManager.getUserInfo().shelf, "1")){
                                infoDialog.setMessage(StringResolver.getInstance().getString(951));
                            } else if (TextUtils.equals(ApiUrls.APP_ID + "",UserManager.getUserInfo().app_id)){
                                infoDialog.setMessage(StringResolver.getInstance().getString(952));
                            } else {
                                infoDialog.setMessage(StringFormatter.format(StringResolver.getInstance().getString(959), UserManager.getUserInfo().app_name));
                            }
                        }
                    } else{
                        // tbu set without ubt: the dialog shows brand_mail and email, and options
                        // B and C buy for uid and brand_uid through getProductUrlGoogle; option A
                        // does nothing.
                        ChoiceDialog2 dialog2 = new ChoiceDialog2(SubscriptionActivity.this, "",
                                UserManager.getUserInfo().brand_mail, UserManager.getUserInfo().email,
                                StringResolver.getInstance().getString(589),
                                new ChoiceDialog2.ChoiceListener() {
                                    @Override
                                    public void onOptionA() {

                                    }

                                    @Override
                                    public void onOptionB() {
                                        getProductUrlGoogle(sku, UserManager.getUserInfo().uid);
                                    }

                                    @Override
                                    public void onOptionC() {
                                        getProductUrlGoogle(sku,UserManager.getUserInfo().brand_uid);
                                    }
                                });
                        dialog2.show();
                        dialog2.showExtraText(StringResolver.getInstance().getString(960));
                    }
                } else if (UserManager.getUserInfo().ubt) {
                    if (TextUtils.equals(purchaseInfo.l().get(0), sku.n()) && isSameProduct(sku.n())){
                        showUserBuyStatusDialog(StringResolver.getInstance().getString(957), StringResolver.getInstance().getString(619),"",true);
                    } else if (TextUtils.equals(purchaseInfo.l().get(0), sku.n()) && !isSameProduct(sku.n())) {
                        if (TextUtils.equals(UserManager.getUserInfo().shelf, "1")){
                            showUserBuyStatusDialog(StringResolver.getInstance().getString(955), StringResolver.getInstance().getString(619),"",true);
                        } else if (TextUtils.equals(ApiUrls.APP_ID + "",UserManager.getUserInfo().app_id)){
                            showUserBuyStatusDialog(StringResolver.getInstance().getString(956), StringResolver.getInstance().getString(619),"",true);
                        } else {
                            showUserBuyStatusDialog(StringFormatter.format(StringResolver.getInstance().getString(953),UserManager.getUserInfo().app_name), StringResolver.getInstance().getString(619),"",true);
                        }
                    } else if (!TextUtils.equals(purchaseInfo.l().get(0), sku.n()) && isSameProduct(sku.n())) {
                        InfoDialog infoDialog= new InfoDialog(SubscriptionActivity.this, "", StringResolver.getInstance().getString(942), StringResolver.getInstance().getString(589), new InfoDialog.Listener() {
                            @Override
                            public void onOk() {
                                getProductUrl(sku);
                            }

                            @Override
                            public void onAction() {

                            }
                        });
                        infoDialog.show();
                        infoDialog.setMessage(StringFormatter.format(StringResolver.getInstance().getString(954), getGoogleSubName(sku.n())));
                    } else if (!TextUtils.equals(purchaseInfo.l().get(0), sku.n()) && !isSameProduct(sku.n())) {
                        InfoDialog infoDialog = new InfoDialog(SubscriptionActivity.this, "", StringResolver.getInstance().getString(942), StringResolver.getInstance().getString(589), new InfoDialog.Listener() {
                            @Override
                            public void onOk() {
                                getProductUrl(sku);
                            }

                            @Override
                            public void onAction() {

                            }
                        });
                        infoDialog.show();
                        if (TextUtils.equals(UserManager.getUserInfo().shelf, "1")){
                            infoDialog.setMessage(StringResolver.getInstance().getString(951));
                        } else if (TextUtils.equals(ApiUrls.APP_ID + "",UserManager.getUserInfo().app_id)){
                            infoDialog.setMessage(StringResolver.getInstance().getString(952));
                        } else {
                            infoDialog.setMessage(StringFormatter.format(StringResolver.getInstance().getString(959), UserManager.getUserInfo().app_name));
                        }
                    }
                } else {
                    // Neither tbu nor ubt: buy directly.
                    getProductUrl(sku);
                }
            } else if (UserManager.getUserInfo().ubt) {
                if (isSameProduct(sku.n())){
                    showUserBuyStatusDialog(StringResolver.getInstance().getString(957), StringResolver.getInstance().getString(619),"",true);
                } else if (TextUtils.equals(UserManager.getUserInfo().shelf, "1")){
                    showUserBuyStatusDialog(StringResolver.getInstance().getString(961), StringResolver.getInstance().getString(619),"",true);
                } else if (TextUtils.equals(ApiUrls.APP_ID + "",UserManager.getUserInfo().app_id)){
                    showUserBuyStatusDialog( StringFormatter.format(StringResolver.getInstance().getString(962), getGoogleSubName(sku.n())), StringResolver.getInstance().getString(619),"",true);
                } else {
                    showUserBuyStatusDialog(StringFormatter.format(StringResolver.getInstance().getString(963), getGoogleSubName(sku.n()), UserManager.getUserInfo().app_name), StringResolver.getInstance().getString(619),"",true);
                }
            } else {
                getProductUrl(sku);
            }
        }else {
            getProductUrl(sku);
        }
    }

    /**
     * Decides whether productId counts as the user's stored pid. An empty or null pid gives false.
     * Otherwise the result comes from exact equality and then from which marker substrings each
     * string contains, so both strings must use the same naming scheme for a match. productId must
     * be non-null once pid is non-empty, because contains is called on it.
     */
    private boolean isSameProduct(String productId){
        String pid = UserManager.getUserInfo().pid;
        if (TextUtils.isEmpty(pid)){
            return false;
        }
        if (TextUtils.equals(productId, pid)) {
            return true;
        } else if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            if (pid.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                return TextUtils.equals(productId, pid);
            } else {
                return false;
            }
        } else {
            if (pid.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                return false;
            } else {
                return productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))
                        && pid.contains(StringResolver.decode(new byte[]{}, new byte[]{}))
                        || productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))
                        && pid.contains(StringResolver.decode(new byte[]{}, new byte[]{}))
                        || productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))
                        && pid.contains(StringResolver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Resets all six plan layouts to the normal background, then gives the selected one the
     * highlight. The comparison is by reference, so sku must be one of the six fields; a null
     * argument matches the first field in the chain that is still null.
     */
    private void setBtnSelect(z sku) {
        weekLayout.setBackgroundResource(R.drawable.x14share_hangman);
        monthPlanLayout.setBackgroundResource(R.drawable.x14share_hangman);
        yearLayout.setBackgroundResource(R.drawable.x14share_hangman);
        
        familyWeekLayout.setBackgroundResource(R.drawable.x14share_hangman);
        familyMonthLayout.setBackgroundResource(R.drawable.x14share_hangman);
        familyYearLayout.setBackgroundResource(R.drawable.x14share_hangman);
        if (sku == weekSku){
            weekLayout.setBackgroundResource(R.drawable.b1list_regain);
        } else if (sku == monthSku){
            monthPlanLayout.setBackgroundResource(R.drawable.b1list_regain);
        } else if (sku == yearSku){
            yearLayout.setBackgroundResource(R.drawable.b1list_regain);
        } else if (sku == familyWeekSku){
            familyWeekLayout.setBackgroundResource(R.drawable.b1list_regain);
        } else if (sku == familyMonthSku){
            familyMonthLayout.setBackgroundResource(R.drawable.b1list_regain);
        } else if (sku == familyYearSku){
            familyYearLayout.setBackgroundResource(R.drawable.b1list_regain);
        }
    }

    /**
     * Sends event 18 with value "5" and the user's email; success and failure are both ignored.
     */
    private void reportServerFB(){
        ApiRequests.reportEvent(18, "5",0,"","", UserManager.getUserInfo().email, new ResultCallback() {
            @Override
            public void onSuccess(int reqId, String json) {
            }

            @Override
            public void onFailed(int reqId, String msg) {
            }
        });
    }

    /**
     * Prices, plan objects and visibility are refreshed together only when the callback delivers a
     * PriceBean.Data; any other value and onFailure leave the screen as it was.
     */
    final void getPriceData() {
        BillingManager.getInstance().queryPrices(new PurchaseCallback() {
            @Override
            public void onSuccess(Object extra) {
                if (extra instanceof PriceBean.Data){
                    PriceBean.Data data = (PriceBean.Data) extra;
                    // Individual prices are set before family prices, and visibility last, so the
                    // plan fields are set before any tap can use them.
                    setPriceShow(data);
                    setFamilyPriceShow(data);
                    setLocalSubStatus();
                }
            }

            @Override
            public void onFailure(Object extra) {
            }
        });
    }

    /**
     * Makes all six plans visible first so a plan hidden by an earlier call reappears after a
     * refresh, then hides the one plan whose id equals the first entry of the first stored
     * purchase. For example, a purchase of ApiUrls.MONTH_PID_3 hides only the month layout; an
     * unknown id hides nothing.
     */
    private void setLocalSubStatus(){
        weekLayout.setVisibility(View.VISIBLE);
        monthPlanLayout.setVisibility(View.VISIBLE);
        yearLayout.setVisibility(View.VISIBLE);
        
        familyWeekLayout.setVisibility(View.VISIBLE);
        familyMonthLayout.setVisibility(View.VISIBLE);
        familyYearLayout.setVisibility(View.VISIBLE);
        List<r> list = AccountManager.getInstance().getPurchases();
        // With an empty purchase list every plan stays visible.
        if (list.size() > 0) {
            String pid = list.get(0).l().get(0);
            if (TextUtils.equals(pid,ApiUrls.WEEK_PID)) {
                weekLayout.setVisibility(View.GONE);
            } else if (TextUtils.equals(pid,ApiUrls.MONTH_PID) || TextUtils.equals(pid,ApiUrls.MONTH_PID_2) ||
                    TextUtils.equals(pid,ApiUrls.MONTH_PID_3) || TextUtils.equals(pid,ApiUrls.MONTH_PID_4)) {
                monthPlanLayout.setVisibility(View.GONE);
            } else if (TextUtils.equals(pid,ApiUrls.YEAR_PID) ||
                    TextUtils.equals(pid,ApiUrls.YEAR_PID_2) ||
                    TextUtils.equals(pid,ApiUrls.YEAR_PID_3)) {
                yearLayout.setVisibility(View.GONE);
            } else if (TextUtils.equals(pid, ApiUrls.FAMILY_WEEK_PID)) {
                familyWeekLayout.setVisibility(View.GONE);
            } else if (TextUtils.equals(pid, ApiUrls.FAMILY_MONTH_PID)) {
                familyMonthLayout.setVisibility(View.GONE);
            } else if (TextUtils.equals(pid, ApiUrls.FAMILY_YEAR_PID)) {
                familyYearLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Verifies purchases through BillingManager and ends the pull-to-refresh on both success and
     * failure so the spinner always stops. On success the callback is told the result and the plan
     * visibility is recomputed; on failure the callback is not called.
     */
    private void verifySp(BillingManager.VerifyCallback callback) {
        BillingManager.getInstance().verifyPurchases(new PurchaseCallback() {
            @Override
            public void onSuccess(Object extra) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (callback != null) {
                    // The success value is cast to boolean, so it must be a Boolean; null would
                    // fail on unboxing.
                    callback.onVerified((boolean) extra);
                }
                 setLocalSubStatus();
            }

            @Override
            public void onFailure(Object extra) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Family members cannot buy here; they get a prompt that can lead to the family member page.
     * Others start the purchase with the configured pay type and no result callback.
     */
    private void getProductUrl(Object sku) {
        if (UserManager.isFamilyMember()) {
            showSubErrorDialog();
            return;
        }
        BillingManager.getInstance().launchPurchase(SubscriptionActivity.this, AppConfig.getInstance().googlePayType, sku, null);
    }

    /**
     * Purchase for a chosen account id: purchases are verified first, and the purchase is launched
     * whatever the verify result is. If verification fails, onVerified is not called and nothing
     * is launched.
     */
    private void getProductUrlGoogle(Object sku, String bog_id) {
        verifySp(new BillingManager.VerifyCallback() {
            @Override
            public void onVerified(boolean support) {
                BillingManager.getInstance().launchPurchaseForAccount(SubscriptionActivity.this, AppConfig.getInstance().googlePayType, sku, bog_id, new PurchaseCallback() {
                    @Override
                    public void onSuccess(Object extra) {
                    }

                    @Override
                    public void onFailure(Object extra) {
                    }
                });
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Each price text is set only if its view is bound, but the plan object is stored either way.
     * The week, month and year entries of data must be non-null.
     */
    private void setPriceShow(PriceBean.Data data) {
        PriceBean.PriceData week = data.getWeek();
        if (weekPriceText != null) {
            weekPriceText.setText(week.getPrice());
        }
        weekSku = week.getSkuDetails();

        PriceBean.PriceData month = data.getMonth();
        if (monthPriceText != null) {
            monthPriceText.setText(month.getPrice());
        }
        monthSku = month.getSkuDetails();

        PriceBean.PriceData year = data.getYear();
        if (yearPriceText != null) {
            yearPriceText.setText(year.getPrice());
        }
        yearSku = year.getSkuDetails();
    }

    /**
     * Same pattern as setPriceShow for the three family plans.
     */
    private void setFamilyPriceShow(PriceBean.Data data) {
        PriceBean.PriceData week = data.getFamilyWeek();
        if (familyWeekPrice != null) {
            familyWeekPrice.setText(week.getPrice());
        }
        familyWeekSku = week.getSkuDetails();

        PriceBean.PriceData month = data.getFamilyMonth();
        if (familyMonthPrice != null) {
            familyMonthPrice.setText(month.getPrice());
        }
        familyMonthSku = month.getSkuDetails();

        PriceBean.PriceData year = data.getFamilyYear();
        if (familyYearPrice != null) {
            familyYearPrice.setText(year.getPrice());
        }
        familyYearSku = year.getSkuDetails();
    }

    /**
     * Cancel flow. When login is needed, a logged-out user is sent to login with source "9", and a
     * user who is not subscribed or has sub "0" gets a toast. The isSubscribed check is repeated
     * so it also applies when login is not needed. After that, family members with a purchase open
     * a page, logged-in users without bb whose app_os is "1" get a comparison dialog, and everyone
     * else goes through BillingManager.cancelSubscription.
     */
    private void cancelSub(){
        if (AppConfig.getInstance().needLogin()) {
            if (!UserManager.isLoggedIn()) {
                IntentLauncher.startLogin(this, "9");
                return;
            } else if (!AppConfig.getInstance().isSubscribed() || TextUtils.equals(UserManager.getUserInfo().sub, "0")) {
                ToastUtil.show(this, ResourceUtils.getString(R.string.Not_subscribed));
                return;
            }
        }
        if (!AppConfig.getInstance().isSubscribed()) {
            ToastUtil.show(this, ResourceUtils.getString(R.string.Not_subscribed));
            return;
        }
        List<r> list = AccountManager.getInstance().getPurchases();
        // The family member case is checked first, so it wins even when the dialog case below
        // would also match.
        if (list.size() > 0 && UserManager.isLoggedIn() && UserManager.isFamilyMember()) {
            ScreenUtils.openPage(SubscriptionActivity.this,StringResolver.decode(new byte[]{}, new byte[]{}));
            finishThisPage();
        } else if (UserManager.isLoggedIn() && !UserManager.getUserInfo().bb && TextUtils.equals(UserManager.getUserInfo().app_os, "1") && list.size() > 0) {
            r info = list.get(0);
            // The dialog shows the stored purchase's plan name against the plan name from the
            // user's pid, and whether sub is "1".
            String oldSub = getGoogleSubName(info.l().get(0));
            String newSub = getGoogleSubName(UserManager.getUserInfo().pid);
            DetailDialog2 detailDialog2 = new DetailDialog2(this, oldSub, info.n(), newSub, TextUtils.equals(UserManager.getUserInfo().sub, "1"),  new DetailDialog2.DetailListener() {
                @Override
                public void onLeft() {
                    ScreenUtils.openPage(SubscriptionActivity.this,StringResolver.decode(new byte[]{}, new byte[]{}));
                    finishThisPage();
                }

                @Override
                public void onRight() {
                    ScreenUtils.openPage(SubscriptionActivity.this,StringResolver.decode(new byte[]{}, new byte[]{}));
                    finishThisPage();
                }

                @Override
                public void onClose() {
                }
            });
            detailDialog2.show();

        } else {
            // The page closes with RESULT_OK only when cancellation reports success; failure
            // leaves the user on this screen.
            BillingManager.getInstance().cancelSubscription(SubscriptionActivity.this, "", new PurchaseCallback() {
                @Override
                public void onSuccess(Object extra) {
                    finishThisPage();
                }

                @Override
                public void onFailure(Object extra) {

                }
            });
        }
    }

    /**
     * Confirming opens FamilyMembersActivity with mSource as a string; cancelling only closes the
     * prompt.
     */
    private void showSubErrorDialog(){
        new PromptDialog2(SubscriptionActivity.this, new PromptDialog2.PromptListener() {
            @Override
            public void onConfirm() {
                FamilyMembersActivity.startActivity(SubscriptionActivity.this, String.valueOf(mSource));
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    /**
     * Every caller passes true for isShowAction, which hides the action button, so these dialogs
     * show only the button label passed in. Both listener methods are empty.
     */
    private void showUserBuyStatusDialog(String message, String button, String action, boolean isShowAction){
        InfoDialog infoDialog = new InfoDialog(this, "", button, action, new InfoDialog.Listener() {
            @Override
            public void onOk() {
            }

            @Override
            public void onAction() {
            }
        });
        infoDialog.show();
        infoDialog.setMessage(message);
        if (isShowAction){
            infoDialog.hideAction();
        }
    }

    /**
     * Reports the event before closing so the report goes out on every exit that sets RESULT_OK
     * through this path.
     */
    private void finishThisPage(){
        reportServerFB();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Maps a plan id to a display name by testing marker substrings in order; the first match
     * wins, and an empty or unmatched id gives an empty string. The outer test splits ids into two
     * groups, each with its own three markers.
     */
    private String getGoogleSubName(String pid) {
        if (TextUtils.isEmpty(pid)) return "";
        String subName = "";
        if (pid.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            if (pid.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                subName = StringResolver.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                subName = StringResolver.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                subName = StringResolver.decode(new byte[]{}, new byte[]{});
            }
        } else {
            if (pid.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                subName = StringResolver.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                subName = StringResolver.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                subName = StringResolver.decode(new byte[]{}, new byte[]{});
            }
        }
        return subName;
    }
}
