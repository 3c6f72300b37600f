/*
 * Shows the family subscription, one-time, trial and tools price options, lets the user pick one,
 * and starts a purchase after account checks. onCreate sets up the views, then getPriceData loads
 * a PriceBean.Data from BillingManager. setFinalShowData then runs resetProductStatus,
 * setProductValue and setPriceShow, which fills the prices and picks a default option through
 * selectBuyProduct. The picked option lives in selectTrailType, or in select_tools_type for tools
 * options, and the buy click reads it to run either buyProduct or selectBuyProductTools.
 * Pull-to-refresh and RxBus events re-run purchase verification through verifySp.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.r;
import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.service.billing.AccountManager;
import com.priladex.plus.billing.BillingManager;
import com.priladex.plus.billing.PurchaseCallback;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.data.bean.PriceBean;
import com.priladex.plus.data.bean.AccountInfo;
import com.priladex.plus.data.event.MemberChangedEvent;
import com.priladex.plus.data.event.RefreshEvent;
import com.priladex.plus.share.ShareUtils;
import com.priladex.plus.ui.dialogs.ChoiceDialog2;
import com.priladex.plus.ui.dialogs.GifPromptDialog;
import com.priladex.plus.ui.dialogs.InfoDialog;
import com.priladex.plus.ui.dialogs.PromptDialog2;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.SpanUtil;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * BaseActivity drives this screen through the overridden hooks getLayoutId, setViewText, pageName
 * and subscribeEvents; the rest of the flow is private to this class.
 */
public class VipPurchaseActivity extends BaseActivity {

    @BindView(R.id.dArf)
    LinearLayout toolsMonthLayout;
    @BindView(R.id.dKuG)
    LinearLayout toolsWeekLayout;
    @BindView(R.id.dFdf)
    LinearLayout oneTimeWeekLayout;
    @BindView(R.id.dmNL)
    LinearLayout oneTimeYearLayout;
    @BindView(R.id.dJXU)
    LinearLayout monthPlanLayout;
    @BindView(R.id.dPsh)
    LinearLayout trialPlanLayout;
    /**
     * Holds the family year price, built in setFamilyPriceShow from the d1 and h2 fields of the
     * tools price data.
     */
    @BindView(R.id.dFpz)
    TextView familyYearPrice;
    /**
     * Reference price drawn with strike-through, set up in initView and filled from d1 plus y1.
     */
    @BindView(R.id.dErH)
    TextView familyYearStrikePrice;
    @BindView(R.id.dNcD)
    TextView familyWeekOldPrice;
    @BindView(R.id.djRi)
    TextView familyWeekPriceText;
    @BindView(R.id.dFnO)
    TextView oneTimeWeekPrice;
    @BindView(R.id.dfxr)
    TextView familyMonthStrikePrice;
    @BindView(R.id.djtK)
    TextView toolsLabelThree;
    @BindView(R.id.doEw)
    TextView introTextTwo;
    @BindView(R.id.dgyG)
    TextView noticeText;
    @BindView(R.id.dKCT)
    TextView monthTitleLabel;
    @BindView(R.id.dkFI)
    IconImageView trialIcon;
    @BindView(R.id.dprK)
    TextView familyYearLabel;
    @BindView(R.id.daCa)
    TextView familyLabelText;
    @BindView(R.id.dAiM)
    TextView noSubNoticeContent;
    @BindView(R.id.djUw)
    TextView toolsWeekLabel;
    @BindView(R.id.ddCO)
    LinearLayout subscribedLayout;
    @BindView(R.id.dgzW)
    IconImageView toolsIcon;
    @BindView(R.id.dCPp)
    LinearLayout yearPlanLayout;
    @BindView(R.id.dFaN)
    IconImageView familyIcon;
    @BindView(R.id.dDMh)
    TextView noSubNoticeText;
    @BindView(R.id.dGeb)
    TextView oneTimeYearPrice;
    @BindView(R.id.djBd)
    RelativeLayout productContentLayout;
    @BindView(R.id.dNsz)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dkec)
    TextView weekPriceText;
    @BindView(R.id.dFgV)
    TextView yearStrikePrice;
    /**
     * Holds the trial period text taken from the part of getCntNew before "##". selectBuyProduct
     * copies its current text into the selected-price line when the trial is chosen.
     */
    @BindView(R.id.dpsc)
    TextView trialCountText;
    /**
     * Made visible, with productContentLayout hidden, when loading prices fails or when
     * setPriceShow throws.
     */
    @BindView(R.id.dHpq)
    FrameLayout errorLayout;
    @BindView(R.id.dKyc)
    TextView headerText;
    @BindView(R.id.dnEK)
    FrameLayout toolsYearBadge;
    @BindView(R.id.ddVI)
    TextView yearDiscountText;
    @BindView(R.id.djvM)
    TextView toolsMonthLabel;
    @BindView(R.id.dOIS)
    TextView introTextOne;
    @BindView(R.id.djSF)
    TextView toolsPriceLabel;
    @BindView(R.id.djVV)
    TextView passwordHintText;
    @BindView(R.id.dphr)
    TextView familyHeaderText;
    @BindView(R.id.dNOn)
    TextView familyWeekTag;
    @BindView(R.id.dPkB)
    TextView trialPriceText;
    /**
     * Its text shows the chosen price. Its tag holds a price string that selectBuyProductTools
     * passes to GifPromptDialog, and the tag is set only by the tools branches of
     * selectBuyProduct.
     */
    @BindView(R.id.drya)
    TextView selectedPriceText;
    @BindView(R.id.dFyZ)
    FrameLayout trialFrame;
    @BindView(R.id.dGPm)
    TextView familyBadgeText;
    @BindView(R.id.dCNy)
    TextView familyMonthPrice;
    /**
     * Its tag carries the first comma-separated part of a tools t1 value from one selectBuyProduct
     * call to the end of that same call, where the tag is used and then cleared.
     */
    @BindView(R.id.dlRd)
    TextView toolsTrialText;
    @BindView(R.id.deRq)
    TextView monthStrikePrice;
    @BindView(R.id.dQNl)
    FrameLayout toolsBadgeLayout;
    @BindView(R.id.dLuS)
    TextView introTextThree;
    @BindView(R.id.douj)
    LinearLayout weekPlanLayout;
    @BindView(R.id.dmgz)
    TextView trialPeriodLabel;
    @BindView(R.id.djWz)
    TextView toolsSubLabel;
    @BindView(R.id.dmEH)
    TextView familyWeekLabel;
    @BindView(R.id.dRMH)
    IconImageView monthIcon;
    @BindView(R.id.dLnt)
    TextView familyTitleLabel;
    @BindView(R.id.diWP)
    LinearLayout oneTimeMonthLayout;
    @BindView(R.id.dqVz)
    TextView yearPriceText;
    @BindView(R.id.djTY)
    TextView termsLinkText;
    @BindView(R.id.dFLh)
    LinearLayout toolsYearLayout;
    @BindView(R.id.dfjZ)
    TextView monthDiscountText;
    @BindView(R.id.dOLJ)
    TextView oneTimeMonthPrice;
    @BindView(R.id.ddIs)
    TextView monthPriceText;
    @BindView(R.id.djVo)
    TextView toolsYearLabel;

    /**
     * Last price response from BillingManager. It stays null until a load succeeds, and
     * setPriceShow and setFamilyPriceShow return early while it is null.
     */
    private PriceBean.Data productBean;
    /**
     * The plan currently selected. When it is null, the buy click goes to selectBuyProductTools
     * instead of buyProduct; the tools branches of selectBuyProduct set it to null.
     */
    private PriceBean.PriceData selectTrailType;
    /**
     * Starts at 1 but is overwritten in onCreate from the intent extra, which gives 0 when the
     * extra is missing. It is passed to every event report and to FamilyMembersActivity.
     */
    private int mSource = 1;
    /**
     * These three keys are resolved once per instance. selectBuyProduct compares its type argument
     * with them to tell a tools option from a plain plan.
     */
    private String f_tools_id = StringResolver.decode(new byte[]{}, new byte[]{});
    private String f_tools_year_id = StringResolver.decode(new byte[]{}, new byte[]{});
    private String f_tools_week_id = StringResolver.decode(new byte[]{}, new byte[]{});
    // 当前选择
    private String select_tools_type = "1";
    private int payLine = 0;
    /**
     * Filled in setFamilyPriceShow with the price of the plan the trial replaces. selectBuyProduct
     * formats it into the trial notice.
     */
    String indTrailOldPrice = "";


    /**
     * These plan entries are copied from productBean by setProductValue. Selection code matches
     * them by reference (==), not by id.
     */
    private PriceBean.PriceData one_f_week_id;//一次性 周
    private PriceBean.PriceData one_f_month_id;//一次性 月
    private PriceBean.PriceData one_f_year_id;//一次性 年
    private PriceBean.PriceData g_f_week_id;//周
    private PriceBean.PriceData g_f_month_id;//月
    private PriceBean.PriceData g_f_year_id;//年
    /**
     * Unlike the fields above, this one is assigned only in setFamilyPriceShow, and only when the
     * family trial has show "1".
     */
    private PriceBean.PriceData g_f_trial_id;//试用

    /**
     * Decides whether to buy the chosen plan directly, ask the user to confirm, offer a choice of
     * accounts, or only show a status message. Accounts that are not parent accounts always buy
     * directly. For parent accounts the result depends on whether AccountManager holds a purchase,
     * on the user flags tbu, ubt and bb, on whether the first element of purchase.f() equals the
     * product id, and on isSameProduct.
     */
    private void buyProduct(String type, String sku, final PriceBean.PriceData productBean) {
        // Drops repeated taps so a burst of clicks cannot open several purchase flows or dialogs.
        if (ClickGuard.isFastClick()) return;
        // A parent account with a subscription error gets the error dialog instead, which can lead
        // to FamilyMembersActivity.
        if (UserManager.isParentAccount() && UserManager.hasSubError()) {
            showSubErrorDialog();
            return;
        }
        // With no plan loaded, prices are requested again and a toast is shown; no purchase starts
        // on this tap.
        if (productBean == null) {
            getPriceData();
            ToastUtils.show(ResourceUtils.getString(R.string.no_login_google_text));
            return;
        }
        // A null result here sends parent accounts to the no-purchase branch further down, which
        // never reads purchase.f().
        final r purchase = AccountManager.getInstance().getPurchase();
        if (UserManager.isParentAccount()) {
            if (purchase != null) {
                if (UserManager.getUserInfo().tbu) {
                    if (UserManager.getUserInfo().ubt) {
                        // With bb set, the purchase starts at once and the id and product checks
                        // below are skipped.
                        if (UserManager.getUserInfo().bb) {
                            getProductUrl(type, productBean);
                        } else if (TextUtils.equals(purchase.f().get(0), productBean.getId()) && isSameProduct(productBean.getId())) {
                            showUserBuyStatusDialog(StringResolver.getInstance().getString(957), StringResolver.getInstance().getString(619), "", true);
                        } else if (TextUtils.equals(purchase.f().get(0), productBean.getId()) && !isSameProduct(productBean.getId())) {
                            // The message is picked in this order: shelf equal to "1", then the
                            // user's app_id equal to ApiUrls.appId as text, then a message
                            // formatted with the user's app_name.
                            if (TextUtils.equals(UserManager.getUserInfo().shelf, "1")) {
                                showUserBuyStatusDialog(StringResolver.getInstance().getString(955), StringResolver.getInstance().getString(619), "", true);
                            } else if (TextUtils.equals(ApiUrls.appId + "", UserManager.getUserInfo().app_id)) {
                                showUserBuyStatusDialog(StringResolver.getInstance().getString(956), StringResolver.getInstance().getString(619), "", true);
                            } else {
                                showUserBuyStatusDialog(StringFormatter.format(StringResolver.getInstance().getString(953), UserManager.getUserInfo().app_name), StringResolver.getInstance().getString(619), "", true);
                            }
                        } else if (!TextUtils.equals(purchase.f().get(0), productBean.getId()) && isSameProduct(productBean.getId())) {
                            // Confirmation dialog: OK starts the purchase with the same type and
                            // plan, and the action button does nothing.
                            InfoDialog dialog = new InfoDialog(this, "", StringResolver.getInstance().getString(942), StringResolver.getInstance().getString(589), new InfoDialog.Listener() {
                                @Override
                                public void onOk() {
                                    getProductUrl(type, productBean);
                                }

                                @Override
                                public void onAction() {

                                }
                            });
                            dialog.show();
                            // The message is set after show() and names the plan through
                            // getGoogleSubName, which may be empty when no marker matches.
                            dialog.setMessage(StringFormatter.format(StringResolver.getInstance().getString(954), getGoogleSubName(productBean.getId())));
                        } else if (!TextUtils.equals(purchase.f().get(0), productBean.getId()) && !isSameProduct(productBean.getId())) {
                            InfoDialog dialog = new InfoDialog(this, "", StringResolver.getInstance().getString(942), StringResolver.getInstance().getString(589), new InfoDialog.Listener() {
                                @Override
                                public void onOk() {
                                    getProductUrl(type, productBean);
                                }

                                @Override
                                public void onAction() {

                                }
                            });
                            dialog.show();
                            if (TextUtils.equals(UserManager.getUserInfo().shelf, "1")) {
                                dialog.setMessage(StringResolver.getInstance().getString(951));
                            } else if (TextUtils.equals(ApiUrls.appId + "", UserManager.getUserInfo().app_id)) {
                                dialog.setMessage(StringResolver.getInstance().getString(952));
                            } else {
                                dialog.setMessage(StringFormatter.format(StringResolver.getInstance().getString(959), UserManager.getUserInfo().app_name));
                            }
                        }
                    } else {
                        // With tbu set but ubt clear, the user picks an account. Option B buys for
                        // uid and option C for brand_uid, both through getProductUrlGoogle, which
                        // verifies purchases first; option A does nothing.
                        ChoiceDialog2 dialog = new ChoiceDialog2(this, "", UserManager.getUserInfo().brand_mail, UserManager.getUserInfo().email, StringResolver.getInstance().getString(589), new ChoiceDialog2.ChoiceListener() {
                            @Override
                            public void onOptionA() {
                            }

                            @Override
                            public void onOptionB() {
                                getProductUrlGoogle(productBean, UserManager.getUserInfo().uid);
                            }

                            @Override
                            public void onOptionC() {
                                getProductUrlGoogle(productBean, UserManager.getUserInfo().brand_uid);
                            }
                        });
                        dialog.show();
                        dialog.showExtraText(StringResolver.getInstance().getString(960));
                    }
                } else {
                    // Without tbu, the same id and product tree applies but there is no bb
                    // shortcut. When ubt is clear, the purchase starts directly.
                    if (UserManager.getUserInfo().ubt) {
                        if (TextUtils.equals(purchase.f().get(0), productBean.getId()) && isSameProduct(productBean.getId())) {
                            showUserBuyStatusDialog(StringResolver.getInstance().getString(957), StringResolver.getInstance().getString(619), "", true);
                        } else if (TextUtils.equals(purchase.f().get(0), productBean.getId()) && !isSameProduct(productBean.getId())) {
                            if (TextUtils.equals(UserManager.getUserInfo().shelf, "1")) {
                                showUserBuyStatusDialog(StringResolver.getInstance().getString(955), StringResolver.getInstance().getString(619), "", true);
                            } else if (TextUtils.equals(ApiUrls.appId + "", UserManager.getUserInfo().app_id)) {
                                showUserBuyStatusDialog(StringResolver.getInstance().getString(956), StringResolver.getInstance().getString(619), "", true);
                            } else {
                                showUserBuyStatusDialog(StringFormatter.format(StringResolver.getInstance().getString(953), UserManager.getUserInfo().app_name), StringResolver.getInstance().getString(619), "", true);
                            }
                        } else if (!TextUtils.equals(purchase.f().get(0), productBean.getId()) && isSameProduct(productBean.getId())) {
                            InfoDialog dialog = new InfoDialog(this, "", StringResolver.getInstance().getString(942), StringResolver.getInstance().getString(589), new InfoDialog.Listener() {
                                @Override
                                public void onOk() {
                                    getProductUrl(type, productBean);
                                }

                                @Override
                                public void onAction() {

                                }
                            });
                            dialog.show();
                            dialog.setMessage(StringFormatter.format(StringResolver.getInstance().getString(954), getGoogleSubName(productBean.getId())));
                        } else if (!TextUtils.equals(purchase.f().get(0), productBean.getId()) && !isSameProduct(productBean.getId())) {
                            InfoDialog dialog = new InfoDialog(this, "", StringResolver.getInstance().getString(942), StringResolver.getInstance().getString(589), new InfoDialog.Listener() {
                                @Override
                                public void onOk() {
                                    getProductUrl(type, productBean);
                                }

                                @Override
                                public void onAction() {

                                }
                            });
                            dialog.show();
                            if (TextUtils.equals(UserManager.getUserInfo().shelf, "1")) {
                                dialog.setMessage(StringResolver.getInstance().getString(951));
                            } else if (TextUtils.equals(ApiUrls.appId + "", UserManager.getUserInfo().app_id)) {
                                dialog.setMessage(StringResolver.getInstance().getString(952));
                            } else {
                                dialog.setMessage(StringFormatter.format(StringResolver.getInstance().getString(959), UserManager.getUserInfo().app_name));
                            }
                        }
                    } else {
                        getProductUrl(type, productBean);
                    }
                }
            } else {
                // With no purchase record and ubt set, every path only shows a status dialog and
                // no purchase can start. The message depends on isSameProduct, shelf and app_id.
                if (UserManager.getUserInfo().ubt) {
                    if (isSameProduct(productBean.getId())) {
                        showUserBuyStatusDialog(StringResolver.getInstance().getString(957), StringResolver.getInstance().getString(619), "", true);
                    } else if (TextUtils.equals(UserManager.getUserInfo().shelf, "1")) {
                        showUserBuyStatusDialog(StringResolver.getInstance().getString(961), StringResolver.getInstance().getString(619), "", true);
                    } else if (TextUtils.equals("" + ApiUrls.appId, UserManager.getUserInfo().app_id)) {
                        // The app id is turned into text by concatenation so it can be compared
                        // with the string app_id.
                        showUserBuyStatusDialog(StringFormatter.format(StringResolver.getInstance().getString(962), getGoogleSubName(productBean.getId())), StringResolver.getInstance().getString(619), "", true);
                    } else {
                        showUserBuyStatusDialog(StringFormatter.format(StringResolver.getInstance().getString(963), getGoogleSubName(productBean.getId()), UserManager.getUserInfo().app_name), StringResolver.getInstance().getString(619), "", true);
                    }
                } else {
                    getProductUrl(type, productBean);
                }
            }
        } else {
            // Accounts that are not parent accounts skip every check.
            getProductUrl(type, productBean);
        }
    }

    /**
     * Turns a product id into a display name for dialog messages. An outer marker splits ids into
     * two groups, and inside each group the first of three markers that matches picks the name. An
     * empty id, or an id with no match, gives an empty string.
     */
    private String getGoogleSubName(String productId) {
        String subNameText = "";
        if (TextUtils.isEmpty(productId)) {
            return subNameText;
        }
        if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                subNameText = StringResolver.decode(new byte[]{}, new byte[]{});
            } else if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                subNameText = StringResolver.decode(new byte[]{}, new byte[]{});
            } else if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                subNameText = StringResolver.decode(new byte[]{}, new byte[]{});
            }
        } else {
            if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                subNameText = StringResolver.decode(new byte[]{}, new byte[]{});
            } else if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                subNameText = StringResolver.decode(new byte[]{}, new byte[]{});
            } else if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                subNameText = StringResolver.decode(new byte[]{}, new byte[]{});
            }
        }
        return subNameText;
    }

    /**
     * When subscriptions are disabled, only the subscribed notice is shown and nothing is loaded.
     * Otherwise BillingManager loads prices: a PriceBean.Data result is stored and rendered
     * through setFinalShowData, while any other result type or a failure shows errorLayout.
     */
    final void getPriceData() {
        if (AppConfig.getInstance().isSubscriptionDisabled()) {
            productContentLayout.setVisibility(View.GONE);
            subscribedLayout.setVisibility(View.VISIBLE);
            setNoSubNotice();
        } else {
            productContentLayout.setVisibility(View.VISIBLE);
            subscribedLayout.setVisibility(View.GONE);
            BillingManager.getInstance().loadPrices(new PurchaseCallback() {
                @Override
                public void onSuccess(Object object) {
                    // A success that carries anything other than PriceBean.Data, including null,
                    // is treated like a failure.
                    if (object instanceof PriceBean.Data) {
                        productBean = (PriceBean.Data) object;
                        setFinalShowData();
                    } else {
                        // The layouts are only changed while errorLayout is bound.
                        if (errorLayout != null) {
                            errorLayout.setVisibility(View.VISIBLE);
                            productContentLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Object object) {
                    if (errorLayout != null) {
                        errorLayout.setVisibility(View.VISIBLE);
                        productContentLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Works out a business id for event reporting, then hands the purchase to BillingManager. A
     * String id maps by marker to "2", "3" or "7". A PriceData maps to "9" when it is the trial
     * entry; otherwise its marker and pType decide. For example, pType "1" with the first marker
     * gives "20", and any other pType gives "2". If nothing matches, the id stays empty.
     */
    private void getProductUrl(String type, Object productbean) {
        String businessId = "";
        int businessSource = 2;
        if (productbean instanceof String) {
            String productId = (String) productbean;
            if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{})))
                businessId = "2";
            else if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{})))
                businessId = "3";
            else if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{})))
                businessId = "7";
        } else if (productbean instanceof PriceBean.PriceData) {
            // This is a reference comparison, so only the exact trial object from
            // setFamilyPriceShow reports as "9".
            if (productbean == g_f_trial_id)
                businessId = "9";
            else {
                PriceBean.PriceData pricedata = (PriceBean.PriceData) productbean;
                if (pricedata.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", pricedata.getpType()))
                        businessId = "20";
                    else
                        businessId = "2";
                } else if (pricedata.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", pricedata.getpType()))
                        businessId = "21";
                    else
                        businessId = "3";
                } else if (pricedata.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals("1", pricedata.getpType()))
                        businessId = "19";
                    else
                        businessId = "7";
                }
            }
        }
        // When type equals googlePayType, both trailing arguments are "1"; otherwise they are "2"
        // and businessSource, which is also 2.
        EventReporter.reportMixedValues(businessId, mSource, "3", TextUtils.equals(type, AppConfig.getInstance().googlePayType) ? "1" : "2", TextUtils.equals(type, AppConfig.getInstance().googlePayType) ? "1" : (businessSource + ""));
        // The callback passed is null, so this method gets no result back from the purchase.
        BillingManager.getInstance().startPurchase(this, type, productbean, null);
    }

    /**
     * Starts a purchase for a chosen user id, but only once verifySp reports success. verifySp
     * never calls onError and skips onVerified when verification fails, so a failed check starts
     * no purchase. The verified boolean itself is not checked.
     */
    private void getProductUrlGoogle(final PriceBean.PriceData obj, final String googleuid) {
        verifySp(new BillingManager.VerifyCallback() {
            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onVerified(boolean result) {
                BillingManager.getInstance().startPurchaseForUser(VipPurchaseActivity.this, "", obj, googleuid, new PurchaseCallback() {
                    @Override
                    public void onSuccess(Object object) {

                    }

                    @Override
                    public void onFailure(Object exception) {

                    }
                });
            }
        });
    }

    /**
     * Fills the fixed labels, styles the terms link and the reference prices, and connects
     * pull-to-refresh to verifySp. It must run before any price result arrives, since the
     * rendering code writes into these views.
     */
    private void initView() {
        headerText.setText(StringResolver.getInstance().getString(1026));
        introTextThree.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
        introTextOne.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
        introTextTwo.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
        toolsSubLabel.setText(StringResolver.getInstance().getString(923));
        toolsYearLabel.setText(StringResolver.getInstance().getString(1265));
        passwordHintText.setText(StringResolver.getInstance().getString(920));
        toolsWeekLabel.setText(StringResolver.getInstance().getString(933));
        toolsMonthLabel.setText(StringResolver.getInstance().getString(982));
        toolsLabelThree.setText(StringResolver.getInstance().getString(918));
        toolsPriceLabel.setText(StringResolver.getInstance().getString(1282));
        termsLinkText.setText(StringResolver.getInstance().getString(2065));
        // setFlags replaces the whole paint flag set, which is why anti-aliasing is switched back
        // on right after.
        termsLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        termsLinkText.getPaint().setAntiAlias(true);
        passwordHintText.setTextColor(getResources().getColor(R.color.agW));
        Drawable drawable = getResources().getDrawable(R.drawable.e17collins_password);
        passwordHintText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        noSubNoticeText.setText(StringResolver.getInstance().getString(922));

        setProductName();


        // These four views carry the crossed-out reference prices that setDiscountPrice and
        // setFamilyPriceShow fill in.
        yearStrikePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        monthStrikePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        familyYearStrikePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        familyMonthStrikePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Each pull runs purchase verification with a PriceDataListener; verifySp stops the
        // refresh animation whether verification succeeds or fails.
        refreshLayout.setOnRefreshListener(layout -> {
            verifySp(new PriceDataListener(VipPurchaseActivity.this));
        });
    }

    /**
     * Tells whether productId counts as the same plan as the user's pid. An empty pid gives false
     * and an exact match gives true. Otherwise a product id carrying the first marker gives false,
     * a pid carrying that marker gives false, and the last three checks return true only when both
     * ids carry the same period marker.
     */
    private boolean isSameProduct(String productId) {
        String purchaseId = UserManager.getUserInfo().pid;
        if (TextUtils.isEmpty(purchaseId)) {
            return false;
        }
        if (TextUtils.equals(productId, purchaseId)) {//一致
            return true;
        }
        if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            // Exact equality was already ruled out above, so this comparison returns false here.
            if (purchaseId.contains(StringResolver.decode(new byte[]{}, new byte[]{})))
                return TextUtils.equals(productId, purchaseId);
            return false;
        }
        if (purchaseId.contains(StringResolver.decode(new byte[]{}, new byte[]{})))
            return false;
        if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))
                && purchaseId.contains(StringResolver.decode(new byte[]{}, new byte[]{})))
            return true;
        if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))
                && purchaseId.contains(StringResolver.decode(new byte[]{}, new byte[]{})))
            return true;
        return productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))
                && purchaseId.contains(StringResolver.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Clears the selection so setPriceShow applies its default choice. setProductValue has to run
     * first because setPriceShow reads the plan fields it fills.
     */
    private void resetProductStatus() {
        selectTrailType = null;
        setProductValue(productBean);
        setPriceShow();
    }

    /**
     * Highlights one option and fills the notice and price lines. It returns only when type is
     * empty and productBean is null. First every option and badge goes back to its unselected
     * look, then one branch marks the pick. Tools types take priority; other picks are matched by
     * reference against the plan fields.
     */
    private void selectBuyProduct(String type, final PriceBean.PriceData productBean) {
        if (TextUtils.isEmpty(type) && productBean == null) {
            return;
        }
        oneTimeWeekLayout.setBackgroundResource(R.drawable.e7quote_liked);//一次性 周
        oneTimeMonthLayout.setBackgroundResource(R.drawable.e7quote_liked);//一次性 月
        oneTimeYearLayout.setBackgroundResource(R.drawable.e7quote_liked);//一次性 年
        trialPlanLayout.setBackgroundResource(R.drawable.e7quote_liked);//试用
        monthPlanLayout.setBackgroundResource(R.drawable.e7quote_liked);//订阅  月
        toolsYearLayout.setBackgroundResource(R.drawable.e7quote_liked);
        toolsMonthLayout.setBackgroundResource(R.drawable.e7quote_liked);
        toolsWeekLayout.setBackgroundResource(R.drawable.e7quote_liked);
        weekPlanLayout.setBackgroundResource(R.drawable.e7quote_liked);//订阅  周
        yearPlanLayout.setBackgroundResource(R.drawable.e7quote_liked);//订阅  年

        // The trial, month and year badges go back to the unselected look before the chosen one is
        // marked.
        trialFrame.setBackgroundResource(R.drawable.i6indefinite_unnerved);//试用角标
        monthDiscountText.setBackgroundResource(R.drawable.i6indefinite_unnerved);//月角标
        yearDiscountText.setBackgroundResource(R.drawable.i6indefinite_unnerved);//年角标
        // A tools pick swaps the year badge for the tools badge before the branch-specific styling
        // below.
        if (TextUtils.equals(type, f_tools_id) || TextUtils.equals(type, f_tools_year_id) || TextUtils.equals(type, f_tools_week_id)) {
            toolsYearBadge.setVisibility(View.INVISIBLE);
            toolsBadgeLayout.setVisibility(View.VISIBLE);
        }

        // A tools branch clears this again only when its price data is present. If getToolsPrice
        // returns null or lacks that entry, the passed plan stays selected and the buy click goes
        // to buyProduct.
        selectTrailType = productBean;
        noticeText.setTextColor(getResources().getColor(R.color.acE));
        noticeText.setVisibility(View.VISIBLE);
        // Default notice, which the tools, trial and one-time branches below replace or hide.
        noticeText.setText("* " + StringResolver.getInstance().getString(925));
        String text = "";
        if (TextUtils.equals(type, f_tools_id)) {
            select_tools_type = "3";
            PriceBean.PriceData2 data = AppConfig.getInstance().getToolsPrice();
            if (data != null && data.fm != null) {
                selectTrailType = null;
                toolsBadgeLayout.setVisibility(TextUtils.isEmpty(data.fm.t1) ? View.INVISIBLE : View.VISIBLE);
                toolsBadgeLayout.setBackgroundResource(R.drawable.n9nicholas_reachable);
                toolsMonthLayout.setBackgroundResource(R.drawable.o13size_selection);
                text = data.fm.d1 + data.fm.h1;
                if (!TextUtils.isEmpty(data.fm.t1)) {
                    noticeText.setTextColor(getResources().getColor(R.color.akq));
                    String result = "* " + data.fm.t1 + StringResolver.getInstance().getString(1143);
                    String freeMoneyText = StringResolver.getInstance().getString(1143);
                    SpannableString spanText = SpanUtil.highlight(getResources().getColor(R.color.acE), result, freeMoneyText);
                    noticeText.setText(spanText);
                    // For example, a t1 of "A,B" stores "A" as the tag, which is used at the end
                    // of this method.
                    String[] st = data.fm.t1.split(",");
                    if (st != null && st.length > 0) {
                        toolsTrialText.setTag(st[0]);
                    }
                }
                // The month tag is built from t1, while the year and week tags below are built
                // from the price text.
                selectedPriceText.setTag(StringResolver.decode(new byte[]{}, new byte[]{}) + data.fm.t1);
            }

        } else if (TextUtils.equals(type, f_tools_year_id)) {
            select_tools_type = "2";
            PriceBean.PriceData2 data = AppConfig.getInstance().getToolsPrice();
            if (data != null && data.fy != null) {
                toolsYearBadge.setVisibility(TextUtils.isEmpty(data.fy.t1) ? View.INVISIBLE : View.VISIBLE);
                selectTrailType = null;
                toolsYearLayout.setBackgroundResource(R.drawable.o13size_selection);
                text = data.fy.d1 + data.fy.h2;
                if (!TextUtils.isEmpty(data.fy.t1)) {
                    noticeText.setTextColor(getResources().getColor(R.color.akq));
                    String result = "* " + data.fy.t1 + StringResolver.getInstance().getString(1143);
                    String freeMoneyText = StringResolver.getInstance().getString(1143);
                    SpannableString spanText = SpanUtil.highlight(getResources().getColor(R.color.acE), result, freeMoneyText);
                    noticeText.setText(spanText);
                }
                selectedPriceText.setTag(StringResolver.decode(new byte[]{}, new byte[]{}) + text);
            }
        } else if (TextUtils.equals(type, f_tools_week_id)) {
            select_tools_type = "7";
            PriceBean.PriceData2 data = AppConfig.getInstance().getToolsPrice();
            if (data != null && data.fw != null) {
                selectTrailType = null;
                toolsWeekLayout.setBackgroundResource(R.drawable.o13size_selection);
                text = data.fw.d1 + data.fw.h1;
                if (!TextUtils.isEmpty(data.fw.t1)) {
                    noticeText.setTextColor(getResources().getColor(R.color.akq));
                    String result = "* " + data.fw.t1 + StringResolver.getInstance().getString(1143);
                    String freeMoneyText = StringResolver.getInstance().getString(1143);
                    SpannableString spanText = SpanUtil.highlight(getResources().getColor(R.color.acE), result, freeMoneyText);
                    noticeText.setText(spanText);
                    String[] st = data.fw.t1.split(",");
                    if (st != null && st.length > 0) {
                        toolsTrialText.setTag(st[0]);
                    }
                }
                selectedPriceText.setTag(StringResolver.decode(new byte[]{}, new byte[]{}) + text);
            }
        } else if (productBean == g_f_trial_id) {
            noticeText.setTextColor(getResources().getColor(R.color.akq));
            trialFrame.setBackgroundResource(R.drawable.n9nicholas_reachable);//试用角标
            trialPlanLayout.setBackgroundResource(R.drawable.o13size_selection);//试用
            // The trial notice puts indTrailOldPrice into string 1142 and highlights string 1143
            // within it.
            String result = StringFormatter.format(StringResolver.getInstance().getString(1142), indTrailOldPrice);
            String freeMoneyText = StringResolver.getInstance().getString(1143);
            SpannableString spanText = SpanUtil.highlight(getResources().getColor(R.color.acE), result, freeMoneyText);
            noticeText.setText(spanText);
            text = trialCountText.getText().toString();
        } else if (productBean == g_f_month_id) {
            monthDiscountText.setBackgroundResource(R.drawable.n9nicholas_reachable);//月角标
            monthPlanLayout.setBackgroundResource(R.drawable.o13size_selection);//订阅 月
            text = monthPriceText.getText().toString();
        } else if (productBean == g_f_year_id) {
            yearDiscountText.setBackgroundResource(R.drawable.n9nicholas_reachable);//年角标
            yearPlanLayout.setBackgroundResource(R.drawable.o13size_selection);//订阅 年
            text = yearPriceText.getText().toString();
        } else if (productBean == g_f_week_id) {//订阅 周
            weekPlanLayout.setBackgroundResource(R.drawable.o13size_selection);
            text = weekPriceText.getText().toString();
        } else if (productBean == one_f_week_id) {//一次性 周
            // One-time plans show no notice at all.
            noticeText.setVisibility(View.INVISIBLE);
            oneTimeWeekLayout.setBackgroundResource(R.drawable.o13size_selection);//一次性 周
            text = oneTimeWeekPrice.getText().toString();
        } else if (productBean == one_f_month_id) {//一次性 月
            noticeText.setVisibility(View.INVISIBLE);
            oneTimeMonthLayout.setBackgroundResource(R.drawable.o13size_selection);//一次性 月
            text = oneTimeMonthPrice.getText().toString();
        } else if (productBean == one_f_year_id) {//一次性 年
            noticeText.setVisibility(View.INVISIBLE);
            oneTimeYearLayout.setBackgroundResource(R.drawable.o13size_selection);//一次性 年
            text = oneTimeYearPrice.getText().toString();
        }

        // When a tools branch stored a tag, the price goes alone into selectedPriceText, and
        // toolsTrialText gets the tag with the price removed. For example, a tag of "X$1.99" and a
        // text of "$1.99" leave "X". The tag is then cleared so the next call uses the prefixed
        // form.
        String freeText = (String) toolsTrialText.getTag();
        if (!TextUtils.isEmpty(freeText)) {
            selectedPriceText.setText(text);
            text = freeText.replace(text, "");
            toolsTrialText.setText(text);
            toolsTrialText.setTag("");
        } else {
            // Without a tag, the price gets string 1144 as a prefix and the extra line is cleared.
            selectedPriceText.setText(StringResolver.getInstance().getString(1144) + " " + text);
            toolsTrialText.setText("");
        }
    }

    /**
     * Handles the buy click when no plan is selected, which is the tools path. An event and a type
     * are chosen only for select_tools_type "1" or "0"; for the "3", "2" and "7" set by
     * selectBuyProduct, type stays empty. The dialog shares a record when the bundle's package is
     * installed, and otherwise opens the report URL built from getToolsApp.
     */
    private void selectBuyProductTools() {
        String type = "";
        if (TextUtils.equals(select_tools_type, "1")) {
            EventReporter.reportThreeIntsWithState(38, mSource, 1);
            type = "1";
        } else if (TextUtils.equals(select_tools_type, "0")) {
            EventReporter.reportThreeIntsWithState(39, mSource, 1);
            type = "2";
        }
        String price = (String) selectedPriceText.getTag();
        new GifPromptDialog(this, new GifPromptDialog.GifPromptListener() {
            @Override
            public void onPrimary() {
                String pkg = ShareUtils.getBundleId();
                if (ShareUtils.isPackageInstalled(VipPurchaseActivity.this, pkg)) {
                    //分享
                    ShareUtils.shareRecord(VipPurchaseActivity.this, select_tools_type, 0);
                } else {
                    //跳转
                    AccountInfo accountInfo = AppConfig.getInstance().getToolsApp();
                    if (accountInfo != null) {
                        // This is cleared before the external URL opens; nothing happens when
                        // getToolsApp returns null.
                        App.resumeCheck = false;
                        StoragePaths.openUrl(VipPurchaseActivity.this, AppUtils.buildReportUrl(accountInfo.l3, accountInfo.bundleid, "2", accountInfo.l2, select_tools_type, 0));
                    }
                }
            }

            @Override
            public void close() {

            }
        }, type, price).show();
    }

    /**
     * Derives reference prices from the weekly price: daily is weekly divided by 7, monthly is
     * daily times 30, yearly is daily times 365. The saving is 1 minus the real price divided by
     * the derived one. For example, a weekly price of 7.00 gives 30.00 per month and 365.00 per
     * year, and a real yearly price of 99 shows "-73%". Any parse or format exception is caught
     * and leaves the views as they were.
     */
    private void setDiscountPrice(String type, String productPrice, String oldPrice) {
        try {
            //转日周月年
            String realPrice = ResourceUtils.getCurrencySymbol(productPrice);
            double productValue = ResourceUtils.parsePrice(productPrice);
            double value = productValue / 7;//周
            double monthValue = value * 30;
            double yearValue = value * 365;
            DecimalFormat df = new DecimalFormat("##0.00");
            String monthText = df.format(monthValue);
            String yearText = df.format(yearValue);
            // The default percent format shows whole percentages, so 0.7288 turns into "73%".
            NumberFormat percent = NumberFormat.getPercentInstance();
            if (TextUtils.equals(type, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                //划线价
                yearStrikePrice.setText(realPrice + yearText);
                //节约x%
                double oldPriceValue = ResourceUtils.parsePrice(oldPrice);
                String str3 = percent.format(1 - oldPriceValue / yearValue);
                yearDiscountText.setText("-" + str3);
            } else if (TextUtils.equals(type, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                //划线价
                monthStrikePrice.setText(realPrice + monthText);
                //节约x%
                double oldPriceValue = ResourceUtils.parsePrice(oldPrice);
                String str3 = percent.format(1 - oldPriceValue / monthValue);
                monthDiscountText.setText("-" + str3);
            } else if (TextUtils.equals(type, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                //划线价
                trialPriceText.setText(realPrice + monthText);
            } else if (TextUtils.equals(type, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                //划线价
                trialPriceText.setText(realPrice + yearText);
            }
        } catch (Exception e) {
            System.out.println();
        }
    }

    /**
     * Fills the family labels and prices from the tools price data and the loaded plans, sets up
     * the trial entry, and then hides hidden products. It returns while productBean is null. It
     * runs inside setPriceShow's try block, so an exception here shows errorLayout.
     */
    private void setFamilyPriceShow() {
        if (productBean == null) return;
        PriceBean.PriceData2 data = AppConfig.getInstance().getToolsPrice();
        if (data != null && data.fm != null) {
            familyTitleLabel.setText(StringResolver.getInstance().getString(881));
            //family year
            if (!TextUtils.isEmpty(data.fy.d1) && !TextUtils.isEmpty(data.fy.h1) && !TextUtils.isEmpty(data.fy.y1)) {
                familyYearPrice.setText(data.fy.d1 + data.fy.h2);
                familyYearStrikePrice.setText(data.fy.d1 + data.fy.y1);//年划线
            }
            familyYearLabel.setText(StringResolver.getInstance().getString(885));


            //family month
            if (!TextUtils.isEmpty(data.fm.d1) && !TextUtils.isEmpty(data.fm.h2) && !TextUtils.isEmpty(data.fm.y1)) {
                familyMonthPrice.setText(data.fm.d1 + data.fm.h2);//月健
                familyMonthStrikePrice.setText(data.fm.d1 + data.fm.y1);//月划线
            }
            familyWeekLabel.setText(StringResolver.getInstance().getString(898));


            //family week
            if (data != null && data.fw != null && !TextUtils.isEmpty(data.fw.d1) && !TextUtils.isEmpty(data.fw.h2) && !TextUtils.isEmpty(data.fw.y1)) {
                familyWeekPriceText.setText(data.fw.d1 + data.fw.h2);
                familyWeekOldPrice.setText(data.fw.d1 + data.fw.y1);
            }
            familyBadgeText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
            familyBadgeText.setBackground(getResources().getDrawable(R.drawable.p22badge_available));
            familyWeekTag.setText("");
            familyWeekTag.setBackground(null);
        }

        setProductName();

        // The one-time prices are shown only if the one-time year entry exists; otherwise all
        // three one-time layouts are hidden.
        if (oneTimeYearPrice != null && one_f_year_id != null) {//一次性
            oneTimeYearPrice.setText(one_f_year_id.getPrice());
            oneTimeMonthPrice.setText(one_f_month_id.getPrice());
            oneTimeWeekPrice.setText(one_f_week_id.getPrice());
        } else {//隐藏
            oneTimeMonthLayout.setVisibility(View.GONE);
            oneTimeWeekLayout.setVisibility(View.GONE);
            oneTimeYearLayout.setVisibility(View.GONE);
        }
        // The subscription prices and discounts depend on the week entry, because setDiscountPrice
        // uses the week price as the base for both the month and the year saving.
        if (g_f_week_id != null) {//显示文案
            if (weekPriceText != null)
                weekPriceText.setText(g_f_week_id.getPrice());
            if (monthPriceText != null) {
                monthPriceText.setText(g_f_month_id.getPrice());//月健
                //计算月折扣
                setDiscountPrice(StringResolver.decode(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_month_id.getPrice());
            }
            if (yearPriceText != null) {
                yearPriceText.setText(g_f_year_id.getPrice());//年健
                //计算年折扣
                setDiscountPrice(StringResolver.decode(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_year_id.getPrice());
            }

            PriceBean.PriceData freeOne = productBean.getFamilyTrial();
            // The trial appears only when its show value is "1". Otherwise the trial layout is
            // hidden and all three subscription layouts are shown, and g_f_trial_id keeps whatever
            // value it had before.
            if (TextUtils.equals("1", freeOne.getShow())) {//试用
                String freePeriodText = "";
                String freePeriodCntText = "";
                if (!TextUtils.isEmpty(freeOne.getCntNew())) {
                    // getCntNew is split on "##": for example, "A##B" gives period text "A" and
                    // count text "B". A non-empty value without "##" throws at index 1, and
                    // setPriceShow catches that.
                    freePeriodText = freeOne.getCntNew().split("##")[0];
                    freePeriodCntText = freeOne.getCntNew().split("##")[1];
                }
                trialPlanLayout.setVisibility(View.VISIBLE);
                // The trial name picks which plan it replaces; that plan is hidden and its price
                // goes into indTrailOldPrice. Any other name leaves every plan visible and
                // indTrailOldPrice unchanged.
                switch (freeOne.getName()) {//周、月、年
                    case "":
                        weekPlanLayout.setVisibility(View.GONE);
                        indTrailOldPrice = g_f_week_id.getPrice() + StringResolver.decode(new byte[]{}, new byte[]{});
                        break;
                    case "month":
                        monthPlanLayout.setVisibility(View.GONE);
                        indTrailOldPrice = g_f_month_id.getPrice() + StringResolver.decode(new byte[]{}, new byte[]{});
                        trialPeriodLabel.setText(StringResolver.getInstance().getString(885));
                        break;
                    case "year":
                        yearPlanLayout.setVisibility(View.GONE);
                        indTrailOldPrice = g_f_year_id.getPrice() + StringResolver.decode(new byte[]{}, new byte[]{});
                        trialPeriodLabel.setText(StringResolver.getInstance().getString(881));
                        break;
                }
                // The trial is stored here, and the selection and business id code compare it by
                // reference.
                g_f_trial_id = freeOne;
                trialCountText.setText(freePeriodText);
                trialPriceText.setText(StringResolver.decode(new byte[]{}, new byte[]{}) + " " + freePeriodCntText);
            } else {
                trialPlanLayout.setVisibility(View.GONE);
                monthPlanLayout.setVisibility(View.VISIBLE);//订阅 月
                yearPlanLayout.setVisibility(View.VISIBLE);//订阅 年
                weekPlanLayout.setVisibility(View.VISIBLE);//订阅 周
            }
        }

        // While tools are enabled, not blocked and not in state "1", each hidden product id is
        // checked. A marker match hides the trial, and an exact match hides both the one-time
        // layout and the subscription layout for that period.
        if (AppConfig.getInstance().isToolsEnabled() && !AppConfig.getInstance().isToolsBlocked() && !TextUtils.equals(AppConfig.getInstance().getToolsState(), "1")) {
            String[] ignoreProductId = AppConfig.getInstance().hiddenProducts;
            if (ignoreProductId != null && ignoreProductId.length > 0) {
                for (String productId : ignoreProductId) {
                    if (productId.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {//隐藏试用
                        trialPlanLayout.setVisibility(View.GONE);
                    }
                    if (TextUtils.equals(productId, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        oneTimeYearLayout.setVisibility(View.GONE);
                        yearPlanLayout.setVisibility(View.GONE);
                    } else if (TextUtils.equals(productId, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        oneTimeMonthLayout.setVisibility(View.GONE);
                        monthPlanLayout.setVisibility(View.GONE);
                    } else if (TextUtils.equals(productId, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        oneTimeWeekLayout.setVisibility(View.GONE);
                        weekPlanLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * Runs after a successful load: it swaps the error view for the content and resets the
     * selection to the default.
     */
    private void setFinalShowData() {
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
            productContentLayout.setVisibility(View.VISIBLE);
        }
        subscribedLayout.setVisibility(View.GONE);
        productContentLayout.setVisibility(View.VISIBLE);
        resetProductStatus();//设置默认选中
    }


    /**
     * In mixed mode the heading is hidden and string 926 is shown; otherwise the heading shows
     * with string 929.
     */
    private void setNoSubNotice() {
        if (AppConfig.getInstance().isMixedMode()) {//混合
            noSubNoticeText.setVisibility(View.GONE);
            noSubNoticeContent.setText(StringResolver.getInstance().getString(926));
        } else {
            noSubNoticeText.setVisibility(View.VISIBLE);
            noSubNoticeContent.setText(StringResolver.getInstance().getString(929));
        }
    }


    /**
     * Shows every plan layout first so that setFamilyPriceShow can hide only what does not apply,
     * then picks a selection. With no selection, the order is tools year when tools are enabled,
     * then the trial if present, then the month plan. With a selection, pType "0" keeps the same
     * subscription period, preferring a visible trial of that period, and any other pType keeps
     * the one-time plan of that period. Any exception shows errorLayout.
     */
    private void setPriceShow() {
        try {
            if (productBean == null) return;
            monthPlanLayout.setVisibility(View.VISIBLE);//订阅 月
            yearPlanLayout.setVisibility(View.VISIBLE);//订阅 年
            weekPlanLayout.setVisibility(View.VISIBLE);//订阅 周
            //一次性商品
            oneTimeWeekLayout.setVisibility(View.VISIBLE);//一次性 周
            oneTimeMonthLayout.setVisibility(View.VISIBLE);//一次性 月
            oneTimeYearLayout.setVisibility(View.VISIBLE);//一次性 年

            // This three-part tools condition is repeated in setFamilyPriceShow and below; all
            // copies must agree for the tools layouts and the default selection to match.
            if (AppConfig.getInstance().isToolsEnabled() && !AppConfig.getInstance().isToolsBlocked() && !TextUtils.equals(AppConfig.getInstance().getToolsState(), "1")) {
                toolsYearLayout.setVisibility(View.VISIBLE);
                toolsMonthLayout.setVisibility(View.VISIBLE);
            } else {
                toolsYearLayout.setVisibility(View.GONE);
                toolsMonthLayout.setVisibility(View.GONE);
            }

            setProductName();

            //家庭计划
            setFamilyPriceShow();
            if (selectTrailType == null) {
                if (AppConfig.getInstance().isToolsEnabled() && !AppConfig.getInstance().isToolsBlocked() && !TextUtils.equals(AppConfig.getInstance().getToolsState(), "1")) {
                    toolsYearLayout.setVisibility(View.VISIBLE);
                    toolsMonthLayout.setVisibility(View.VISIBLE);
                    // The trial entry is passed along with the tools year key. If the tools year
                    // data is missing, the trial stays selected instead.
                    selectBuyProduct(f_tools_year_id, g_f_trial_id);
                } else if (g_f_trial_id != null) {
                    selectBuyProduct("", g_f_trial_id);
                } else {
                    selectBuyProduct("", g_f_month_id);//默认月订阅
                }
            } else {
                if (TextUtils.equals(selectTrailType.getpType(), "0")) {

                    if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        if (g_f_trial_id != null && TextUtils.equals(g_f_trial_id.getShow(), "1") && g_f_trial_id.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", g_f_trial_id);
                        } else {
                            selectBuyProduct("", g_f_month_id);//默认 月订阅
                        }
                    } else if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        if (g_f_trial_id != null && TextUtils.equals(g_f_trial_id.getShow(), "1") && g_f_trial_id.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", g_f_trial_id);
                        } else {
                            selectBuyProduct("", g_f_year_id);//默认 年订阅
                        }
                    } else if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        selectBuyProduct("", g_f_week_id);//默认 周订阅
                    }

                } else {
                    if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        selectBuyProduct("", one_f_month_id);//默认一次性 月
                    } else if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        selectBuyProduct("", one_f_year_id);//默认一次性 年
                    } else if (selectTrailType.getId().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        selectBuyProduct("", one_f_week_id);//默认一次性 周
                    }

                }

                // When tools are enabled, the tools year option is picked after the branch above
                // and replaces that choice.
                if (AppConfig.getInstance().isToolsEnabled() && !AppConfig.getInstance().isToolsBlocked() && !TextUtils.equals(AppConfig.getInstance().getToolsState(), "1")) {
                    toolsYearLayout.setVisibility(View.VISIBLE);
                    toolsMonthLayout.setVisibility(View.VISIBLE);
                    selectBuyProduct(f_tools_year_id, g_f_month_id);
                }
            }
        } catch (Exception e) {
            if (errorLayout != null) {
                errorLayout.setVisibility(View.VISIBLE);
                productContentLayout.setVisibility(View.GONE);
            }
        }
    }


    private void setProductName() {
        monthTitleLabel.setText(StringResolver.getInstance().getString(885));
        familyLabelText.setText(StringResolver.getInstance().getString(881));
        familyHeaderText.setText(StringResolver.getInstance().getString(898));
    }

    /**
     * Copies the six one-time and subscription family plans from the response, without the trial,
     * which setFamilyPriceShow handles. A null response leaves the previous values in place.
     */
    private void setProductValue(PriceBean.Data object) {
        if (object == null) return;
        one_f_week_id = object.getOneTimeFamilyWeek();//家庭 一次性

        one_f_month_id = object.getOneTimeFamilyMonth();//家庭 一次性

        one_f_year_id = object.getOneTimeFamilyYear();//家庭 一次性

        g_f_week_id = object.getFamilyWeek();

        g_f_month_id = object.getFamilyMonth();

        g_f_year_id = object.getFamilyYear();
    }


    /**
     * Routes clicks to selection, buying, refreshing, closing or the support link. Tools options
     * also pass a plan, which stays selected if their tools data is missing. The dPbX, dgiE and
     * dNVx ids have no bound field here.
     */
    @OnClick({R.id.douj, R.id.dCPp, R.id.dPbX, R.id.dgiE, R.id.dNVx, R.id.dJXU, R.id.dKuG, R.id.djTY, R.id.dArf, R.id.dPsh, R.id.dmNL, R.id.diWP, R.id.dFdf, R.id.drya, R.id.dFLh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.douj:
                selectBuyProduct("", g_f_week_id);
                break;
            case R.id.dCPp:
                selectBuyProduct("", g_f_year_id);
                break;
            case R.id.dPbX:
            case R.id.drya:
                // With a plan selected, the purchase uses googlePayType; otherwise the tools
                // dialog opens.
                if (selectTrailType != null) {
                    buyProduct(AppConfig.getInstance().googlePayType, selectTrailType.getId(), selectTrailType);
                } else {
                    selectBuyProductTools();
                }
                break;
            case R.id.dPsh:
                selectBuyProduct("", g_f_trial_id);
                break;
            case R.id.dgiE:
                if (refreshLayout != null) {
                    // autoRefresh triggers the listener set in initView, which runs verifySp.
                    refreshLayout.autoRefresh();//开始刷新
                }
                break;
            case R.id.dJXU:
                selectBuyProduct("", g_f_month_id);
                break;
            case R.id.diWP:
                selectBuyProduct("", one_f_month_id);
                break;
            case R.id.dNVx:
                finish();
                break;
            case R.id.dArf:
                selectBuyProduct(f_tools_id, g_f_month_id);
                break;
            case R.id.dKuG:
                selectBuyProduct(f_tools_week_id, g_f_week_id);
                break;
            case R.id.dmNL:
                selectBuyProduct("", one_f_year_id);//一次性 年
                break;
            case R.id.dFdf:
                selectBuyProduct("", one_f_week_id);//一次性周
                break;
            case R.id.dFLh:
                selectBuyProduct(f_tools_year_id, g_f_year_id);
                break;
            case R.id.djTY:
                EventReporter.reportThreeIntsWithState(63, mSource, 1);
                // The second support URL is used only when the array has at least two entries. A
                // URL without the marker gets a resolved prefix first.
                if (AppConfig.getInstance().supportUrls != null && AppConfig.getInstance().supportUrls.length > 1) {
                    String url = AppConfig.getInstance().supportUrls[1];
                    if (!TextUtils.isEmpty(url) && !url.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        url = StringResolver.decode(new byte[]{}, new byte[]{}) + url;
                    }
                    ScreenUtils.openLink(this, url);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra key must be the same resolved string that startActivity writes; a missing
        // extra gives 0.
        mSource = getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 0);
        // A source of 7 skips the opening event.
        if (mSource != 7) {
            EventReporter.reportIntPairWithFlag(mSource, 3);
        }
        initView();
        getPriceData();
    }

    @Override
    public void setViewText() {
        toolsIcon.setMyImageDrawable(83);
        familyIcon.setMyImageDrawable(373);
        trialIcon.setMyImageDrawable(373);
        monthIcon.setMyImageDrawable(373);
    }

    @Override
    protected String pageName() {
        return null;
    }


    /**
     * Launches this screen with the source id under the same extra key that onCreate reads.
     */
    public static void startActivity(Context context, int source) {
        Intent intent = new Intent(context, VipPurchaseActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    /**
     * Asks BillingManager to verify purchases and stops the refresh animation in both outcomes. On
     * success the result is cast to Boolean and given to the callback; a null callback only stops
     * the refresh. On failure the callback is not called at all.
     */
    private void verifySp(final BillingManager.VerifyCallback callback) {
        BillingManager.getInstance().verifyPurchases(new PurchaseCallback() {
            @Override
            public void onSuccess(Object object) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (callback != null) {
                    callback.onVerified((Boolean) object);
                }
            }

            @Override
            public void onFailure(Object exception) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Confirming opens FamilyMembersActivity with the source id as a string; cancelling does
     * nothing.
     */
    private void showSubErrorDialog() {
        PromptDialog2 dialog = new PromptDialog2(VipPurchaseActivity.this, new PromptDialog2.PromptListener() {
            @Override
            public void onConfirm() {
                FamilyMembersActivity.startActivity(VipPurchaseActivity.this, mSource + "");
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }


    /**
     * Shows a message dialog whose buttons do nothing. Passing true hides the action button, and
     * every call in this class passes true with an empty action label.
     */
    private void showUserBuyStatusDialog(String content, String ok, String action, boolean isShowAction) {
        InfoDialog dialog = new InfoDialog(this, "", ok, action, new InfoDialog.Listener() {
            @Override
            public void onOk() {

            }

            @Override
            public void onAction() {

            }
        });
        dialog.show();
        // The message is set only after show().
        dialog.setMessage(content);
        if (isShowAction) {
            dialog.hideAction();
        }
    }

    /**
     * Handles bus events on the main thread because both branches touch views. RefreshEvent only
     * re-verifies purchases without a callback, while MemberChangedEvent starts a pull-to-refresh
     * that verifies with a PriceDataListener.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof RefreshEvent) {
                    verifySp(null);
                } else if (o instanceof MemberChangedEvent) {
                    refreshLayout.autoRefresh();
                }
            }
        }).subscribe(RxBus.errorHandler());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.j11slider_rigged;
    }
}
