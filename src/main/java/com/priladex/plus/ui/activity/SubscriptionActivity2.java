/*
 * Shows the user's current subscription and account state on one screen and keeps it current.
 * onCreate reads a launch type from the intent, then loadData reads UserManager, BillingManager
 * and AppSubscription to set view visibility, the plan name, the expiry text and the source code
 * ("1" or "2") sent with analytics events. onViewClicked routes taps to closing, the plan page,
 * the login page, the bind dialog or an external link for the active purchase. subscribeEvents
 * listens on RxBus for purchase, subscription and account changes. It re-queries purchases, may
 * prompt the user to bind, and then reruns loadData without logging.
 */
package com.priladex.plus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.data.bean.EventCodes;
import com.priladex.plus.billing.BillingManager;
import com.priladex.plus.core.pay.google.QueryCallback;
import com.priladex.plus.core.pay.store.AppSubscription;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.ui.dialogs.SimpleDialog;
import com.priladex.plus.ui.widget.MyImageView;
import com.priladex.plus.util.FormatUtils;
import com.priladex.plus.util.ImageLoader;
import com.priladex.plus.util.IntentUtils;
import com.priladex.plus.util.PageRouter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StatsUtils;
import com.priladex.plus.util.StringHelper;
import com.priladex.plus.util.TimeUtils;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SubscriptionActivity2 extends BaseActivity {

    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dMIi)
    TextView changePlanText;

    @BindView(R.id.dQUe)
    RelativeLayout userInfoLayout;
    @BindView(R.id.dlFA)
    ImageView avatarImage;
    @BindView(R.id.dlSy)
    TextView userNameText;
    @BindView(R.id.dnTe)
    TextView accountText;
    @BindView(R.id.drPA)
    LinearLayout bindAccountLayout;
    @BindView(R.id.dhqv)
    TextView loginText;
    @BindView(R.id.dNMg)
    TextView subNameText;
    @BindView(R.id.dQDs)
    TextView expireDateText;
    @BindView(R.id.dmEc)
    TextView expireTitleText;
    @BindView(R.id.denL)
    RelativeLayout expireLayout;
    @BindView(R.id.dOZE)
    TextView manageSubText;
    @BindView(R.id.ddwj)
    MyImageView topImage;

    /**
     * Launch type from the intent extra. 0 takes the Google Play purchase branch in loadData, and
     * any other value takes the account-based branch.
     */
    private int mType;
    /**
     * Source code sent with every show and click event. It starts as "1", and loadData sets it to
     * "2" when a product id contains the decoded marker. Nothing sets it back to "1", so once it
     * has matched it stays "2" for the life of the activity.
     */
    private String mSource = "1";


    //根据商品id获取订阅名称
    private String getGoogleSubName(String pid) {
        // A null or empty id gives "", which every caller treats as "leave the current plan text
        // as it is".
        if (TextUtils.isEmpty(pid)) {
            return "";
        }
        String text = "";
        // Two-level match: the outer marker splits ids into two groups, then the first inner
        // marker found picks the name. Because of this order, an id containing several inner
        // markers gets the earliest branch's text.
        if (pid.contains(StringHelper.decode(new byte[]{}, new byte[]{}))) {
            if (pid.contains(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                text = StringHelper.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                text = StringHelper.decode(new byte[]{}, new byte[]{});

            } else if (pid.contains(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                text = StringHelper.decode(new byte[]{}, new byte[]{});
            }
        } else {
            if (pid.contains(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                text = StringHelper.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                text = StringHelper.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                text = StringHelper.decode(new byte[]{}, new byte[]{});
            }
        }
        // Stays "" when no marker matches, so callers do not overwrite subNameText.
        return text;
    }

    /**
     * Recomputes visibility and text from global state on each call. It runs once at creation with
     * logging and again after each change event without logging. Views or texts that a branch does
     * not touch keep their previous state; for example, a plan name is only ever replaced by a
     * non-empty one.
     */
    private void loadData(boolean showLog) {
        // The change-plan button is hidden here only for a logged-in, unsubscribed user with no
        // active purchase. The mType == 0 purchase branch below can still override this choice.
        if (UserManager.isLoggedIn()) {
            if (UserManager.isSubscribed()) {
                changePlanText.setVisibility(View.VISIBLE);
            } else {
                if (BillingManager.getInstance().getActivePurchase() == null) {
                    changePlanText.setVisibility(View.GONE);
                } else {
                    changePlanText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            changePlanText.setVisibility(View.VISIBLE);
        }
        if (UserManager.isAccountBound()) {//绑定邮箱或手机号
            userInfoLayout.setVisibility(View.VISIBLE);
            loginText.setVisibility(View.GONE);
            // The bb flag also chooses the third argument of the show event logged at the end of
            // this method.
            if (UserManager.getUserInfo().bb) {
                userNameText.setVisibility(View.VISIBLE);
                accountText.setVisibility(View.VISIBLE);
                bindAccountLayout.setVisibility(View.GONE);
            } else {
                // Empty on purpose: when ubt or tbu is set, the name, account and bind-prompt
                // views keep whatever visibility they already had.
                if (UserManager.getUserInfo().ubt || UserManager.getUserInfo().tbu) {

                } else {
                    userNameText.setVisibility(View.GONE);
                    accountText.setVisibility(View.GONE);
                    bindAccountLayout.setVisibility(View.VISIBLE);
                }
            }
            ImageLoader.loadImage(this, avatarImage, UserManager.getUserInfo().user_face, R.drawable.t14directed_article);
            userNameText.setText(UserManager.getUserInfo().user_name);
            // Email takes priority over phone. If both are empty, accountText keeps its previous
            // text.
            if (!TextUtils.isEmpty(UserManager.getUserInfo().email)) {
                accountText.setText(UserManager.getUserInfo().email);
            } else if (!TextUtils.isEmpty(UserManager.getUserInfo().phone)) {
                accountText.setText(UserManager.getUserInfo().phone);
            }
        } else {
            userInfoLayout.setVisibility(View.GONE);
            loginText.setVisibility(View.VISIBLE);
        }
        if (mType == 0) {
            // The expiry section starts hidden in this branch, and only the final fallback branch
            // below reveals it again.
            expireTitleText.setVisibility(View.GONE);
            expireLayout.setVisibility(View.GONE);
            List<Purchase> purchase = BillingManager.getInstance().getPurchases();
            // Only the first purchase is read, and the first entry of its f() list is used as the
            // product id.
            if (purchase.size() > 0) {//google订阅
                Purchase purchase1 = purchase.get(0);
                String pid = purchase1.f().get(0);
                // The id is lowercased before this marker check, while getGoogleSubName matches it
                // as given.
                if (!TextUtils.isEmpty(pid) && pid.toLowerCase().contains(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                    mSource = "2";
                }
                String subName = getGoogleSubName(pid);
                if (!TextUtils.isEmpty(subName)) {
                    subNameText.setText(subName);
                }
                // n() decides which action is offered: afterwards exactly one of change-plan and
                // manage-subscription is visible.
                if (purchase1.n()) {
                    changePlanText.setVisibility(View.VISIBLE);
                    manageSubText.setVisibility(View.GONE);
                } else {
                    changePlanText.setVisibility(View.GONE);
                    manageSubText.setVisibility(View.VISIBLE);
                }

            } else if (AppSubscription.getInstance().isSubscribed() && !UserManager.isAccountBound()) {
                String subName = getGoogleSubName(AppSubscription.getInstance().getProductId());
                if (!TextUtils.isEmpty(subName)) {
                    subNameText.setText(subName);
                }
            } else {
                // Fallback path that uses the user info's pid, sub and expires_date_ms. It forces
                // the name and account lines visible whatever the earlier account logic decided.
                userNameText.setVisibility(View.VISIBLE);
                accountText.setVisibility(View.VISIBLE);
                bindAccountLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(UserManager.getUserInfo().pid)) {
                    String subName = getGoogleSubName(UserManager.getUserInfo().pid);
                    if (!TextUtils.isEmpty(subName)) {
                        subNameText.setText(subName);
                    }

                    if (UserManager.getUserInfo().pid.toLowerCase().contains(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                        mSource = "2";
                    }
                }
                // The expiry block is shown only when sub equals "0".
                if (TextUtils.equals(UserManager.getUserInfo().sub, "0")) {//到期时间
                    // expires_date_ms is parsed as epoch milliseconds and formatted into string
                    // 877. An empty value or "0" shows string 1148 instead. A non-numeric value
                    // makes Long.parseLong throw NumberFormatException.
                    if (!TextUtils.isEmpty(UserManager.getUserInfo().expires_date_ms) && !TextUtils.equals("0", UserManager.getUserInfo().expires_date_ms)) {
                        expireDateText.setText(FormatUtils.format(StringHelper.getInstance().getString(877), TimeUtils.formatDate(Long.parseLong(!TextUtils.isEmpty(UserManager.getUserInfo().expires_date_ms) ? UserManager.getUserInfo().expires_date_ms : "0"))));
                    } else {
                        expireDateText.setText(StringHelper.getInstance().getString(1148));
                    }
                    expireTitleText.setVisibility(View.VISIBLE);
                    expireLayout.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // For a non-zero type, a bound account takes its plan data from the user info, not
            // from the purchase list.
            if (UserManager.isAccountBound()) {
                if (!TextUtils.isEmpty(UserManager.getUserInfo().pid)) {
                    if (UserManager.getUserInfo().pid.toLowerCase().contains(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                        mSource = "2";
                    }

                    String subName = getGoogleSubName(UserManager.getUserInfo().pid);
                    if (!TextUtils.isEmpty(subName)) {
                        subNameText.setText(subName);
                    }
                }
                // Hidden first so that a reload after sub stops being "0" removes the block it
                // showed earlier.
                expireTitleText.setVisibility(View.GONE);
                expireLayout.setVisibility(View.GONE);
                if (TextUtils.equals(UserManager.getUserInfo().sub, "0")) {//到期时间
                    expireTitleText.setVisibility(View.VISIBLE);
                    expireLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(UserManager.getUserInfo().expires_date_ms) && !TextUtils.equals("0", UserManager.getUserInfo().expires_date_ms)) {
                        expireDateText.setText(FormatUtils.format(StringHelper.getInstance().getString(877), TimeUtils.formatDate(Long.parseLong(!TextUtils.isEmpty(UserManager.getUserInfo().expires_date_ms) ? UserManager.getUserInfo().expires_date_ms : "0"))));
                    } else {
                        expireDateText.setText(StringHelper.getInstance().getString(1148));
                    }
                }
            } else {
                // For an unbound account with a non-zero type, only the plan name changes, and
                // only when AppSubscription reports a subscription.
                if (AppSubscription.getInstance().isSubscribed()) {
                    String subName = getGoogleSubName(AppSubscription.getInstance().getProductId());
                    if (!TextUtils.isEmpty(subName)) {
                        subNameText.setText(subName);
                    }
                }
            }
        }
        // Arguments are mSource, then "1" for a bound account or "2" otherwise, then the bb flag
        // as "1"/"2" for a bound account or "" otherwise. Example: a bound account with bb set and
        // the marker in its pid logs ("2", "1", "1").
        if (showLog) {
            if (UserManager.isAccountBound()) {
                StatsUtils.logSubscriptionShow(mSource, "1", UserManager.getUserInfo().bb ? "1" : "2");
            } else {
                StatsUtils.logSubscriptionShow(mSource, "2", "");
            }
        }
    }

    /**
     * 提示dialog
     */
    private void showBindAccountDialog(String source, String type) {
        // Dialog built with the given type and three fixed strings. Confirming binds the current
        // purchase: on success the name and account lines appear and the bind prompt is hidden, on
        // failure a toast shows string 970. Cancel does nothing.
        SimpleDialog x3SimpleDialog = new SimpleDialog(this, type, StringHelper.getInstance().getString(948), StringHelper.getInstance().getString(941), StringHelper.getInstance().getString(589), new SimpleDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {

                BillingManager.getInstance().bindPurchase(new BillingManager.BindListener() {
                    @Override
                    public void onFail() {
                        ToastUtils.show(StringHelper.getInstance().getString(970));
                    }

                    @Override
                    public void onSuccess() {
                        userNameText.setVisibility(View.VISIBLE);
                        accountText.setVisibility(View.VISIBLE);
                        bindAccountLayout.setVisibility(View.GONE);
                        ToastUtils.show(StringHelper.getInstance().getString(972));
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
        x3SimpleDialog.show();
        // The caller's source text becomes the dialog body. It is applied after show().
        x3SimpleDialog.setContent(source);
    }

    /**
     * Stores the type under the same decoded key that onCreate reads back, where a missing value
     * defaults to 0.
     */
    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, SubscriptionActivity2.class);
        intent.putExtra(StringHelper.decode(new byte[]{}, new byte[]{}), type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g9title_week;
    }

    @Override
    protected void setViewText() {
        topImage.setMyImageDrawable(172);
        titleText.setText(StringHelper.decode(new byte[]{}, new byte[]{}));
        changePlanText.setText(StringHelper.getInstance().getString(930));
        manageSubText.setText(StringHelper.getInstance().getString(890));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadData, because loadData branches on mType.
        mType = getIntent().getIntExtra(StringHelper.decode(new byte[]{}, new byte[]{}), 0);
        loadData(true);
    }


    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Every branch except close logs a click with mSource and an action code: "1" login, "2" bind,
     * "3" manage, "4" change plan.
     */
    @OnClick({R.id.dNVx, R.id.dOZE, R.id.dMIi, R.id.drPA, R.id.dhqv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.dNVx) {//关闭
            finish();
        } else if (view.getId() == R.id.dMIi) {
            StatsUtils.logSubscriptionClick(mSource, "4");
            PageRouter.openSubscribePage(SubscriptionActivity2.this, 0);
        } else if (view.getId() == R.id.drPA) {
            StatsUtils.logSubscriptionClick(mSource, "2");
            showBindAccountDialog(StringHelper.getInstance().getString(958), "1");
        } else if (view.getId() == R.id.dOZE) {
            StatsUtils.logSubscriptionClick(mSource, "3");
            // With no active purchase the tap is logged and nothing else happens. Otherwise the
            // URL joins a decoded prefix, the first entry of l(), a decoded separator and this
            // package name.
            Purchase purchase = BillingManager.getInstance().getActivePurchase();
            if (purchase != null) {
                String orderId = purchase.l().get(0);
                IntentUtils.openUrl(this, StringHelper.decode(new byte[]{}, new byte[]{}) + orderId + StringHelper.decode(new byte[]{}, new byte[]{}) + getPackageName());
            }
        } else if (view.getId() == R.id.dhqv) {
            StatsUtils.logSubscriptionClick(mSource, "1");
            PageRouter.openLoginPage(SubscriptionActivity2.this, "21");
        }
    }


    @Override
    protected Subscription subscribeEvents() {
        // Events are observed on the main thread, so the callbacks below can change views
        // directly.
        return RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event != null) {
                    // Only these three event codes trigger a purchase re-query. Any other event is
                    // ignored.
                    if (event.equals(EventCodes.PURCHASES_CHANGED) || event.equals(EventCodes.SUBSCRIPTION_CHANGED) || event.equals(EventCodes.ACCOUNT_CHANGED)) {
                        BillingManager.getInstance().queryPurchases(new QueryCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                // An active purchase on a bound account with neither tbu nor ubt
                                // set prompts binding (message 969, type "2") before the reload.
                                if (BillingManager.getInstance().getActivePurchase() != null && UserManager.isAccountBound()) {//绑定邮箱或手机号订阅,并且没有tbu,ubt信息则提醒绑定
                                    if (!UserManager.getUserInfo().tbu && !UserManager.getUserInfo().ubt) {
                                        showBindAccountDialog(StringHelper.getInstance().getString(969), "2");
                                    }
                                }
                                // Reloads without logging, so change events never produce extra
                                // show events.
                                loadData(false);
                            }

                            @Override
                            public void onFailure(Object o) {
                            }
                        });
                    }
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }
}
