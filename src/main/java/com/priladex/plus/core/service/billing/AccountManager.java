/*
 * Keeps a process-wide copy of the store's last reported purchases in a static list guarded by its
 * own lock, and derives from it the active entry, its token, the products held and whether
 * acknowledgment is pending. Membership questions go to UserManager and the manager.config
 * AppConfig, not to the saved purchases. Binding and reloading go through BillingManager and
 * ApiRequests and answer on BindCallback, failing at once when nobody is signed in. Feedback
 * checking compares the server's list with rows in the local database off the calling thread.
 */
package com.priladex.plus.core.service.billing;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.r;
import com.litesuits.orm.db.DataBase;
import com.priladex.plus.billing.BillingManager;
import com.priladex.plus.billing.PurchaseCallback;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.AccountInfo;
import com.priladex.plus.data.bean.FeedbackEntity;
import com.priladex.plus.data.bean.FeedbackListResponse;
import com.priladex.plus.data.bean.ProductInfo;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.mvc.model.UserInfo;
import com.priladex.plus.mvc.model.UserInfoResponse;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The account side of the store: the purchases the billing flow saved here, the kind of member the
 * user is, binding the subscription to the account, reloading the account from the server, and the
 * feedback that got replies since the user last looked.
 */
public class AccountManager {

    /**
     * Result of bindAccount and loadAccountInfo; every path here checks for a null callback before
     * calling it.
     */
    public interface BindCallback {
        void onSuccess();

        void onFail();
    }

    public interface ProductsCallback {
        void onProductsLoaded(List<ProductInfo> products);
    }

    /**
     * onItemChecked runs on a pool thread for each unseen feedback, with its index in the server
     * list; onFinished runs once afterwards, even when the list is null.
     */
    public interface RedPointCallback {
        void onItemChecked(FeedbackEntity entity, int position);

        void onFinished();
    }

    private static final AccountManager INSTANCE = new AccountManager();

    /**
     * Static and shared by all callers; every read and write locks on the list itself, and reads
     * hand out copies so nobody iterates it unlocked.
     */
    private static final List<r> purchases = new ArrayList<r>();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the purchases the store reported last. */
    public static void savePurchases(List<r> list) {
        // Clear and refill happen under one lock, so readers see either the old set or the new
        // one, never a half-filled list; a null list just empties it.
        synchronized (purchases) {
            purchases.clear();
            if (list != null) {
                purchases.addAll(list);
            }
        }
    }

    /** The saved purchases, as the type the caller reads them with. */
    @SuppressWarnings("unchecked")
    public <T extends Purchase> List<T> getPurchases() {
        synchronized (purchases) {
            // The copy is built as List<Purchase> and cast unchecked to List<T>; the elements stay
            // whatever savePurchases stored, so a T they are not fails only later, with
            // ClassCastException on access.
            return (List<T>) new ArrayList<Purchase>(purchases);
        }
    }

    /** The saved purchases, as the products held. */
    public List<r> getProducts() {
        synchronized (purchases) {
            return new ArrayList<r>(purchases);
        }
    }

    public boolean hasPurchaseHistory() {
        synchronized (purchases) {
            return !purchases.isEmpty();
        }
    }

    /** The latest purchase in the purchased state, or null. */
    public r getActivePurchase() {
        // Keeps the entry whose g() is 1 and whose h() is largest; the strict comparison makes
        // ties keep the earlier entry. Example: (g 1, h 5), (g 0, h 9), (g 1, h 7) gives the
        // third; with no g() of 1 the result is null.
        r active = null;
        synchronized (purchases) {
            for (r purchase : purchases) {
                if (purchase.g() == 1 && (active == null || purchase.h() > active.h())) {
                    active = purchase;
                }
            }
        }
        return active;
    }

    public r getPurchase() {
        return getActivePurchase();
    }

    public r getCurrentPurchase() {
        return getActivePurchase();
    }

    /** The token of the active purchase, or "". */
    public String getCurrentPurchaseToken() {
        r active = getActivePurchase();
        // Returns "" both without an active entry and when its i() is null, so callers cannot tell
        // those cases apart.
        return active == null || active.i() == null ? "" : active.i();
    }

    /** An active purchase that the store has not had acknowledged yet. */
    public boolean canAcknowledge() {
        r active = getActivePurchase();
        return active != null && !active.m();
    }

    /** The products of the saved purchases, on the main thread. */
    public void queryProducts(final ProductsCallback callback) {
        // Built on the calling thread from a snapshot, one ProductInfo per id in each entry's l(),
        // so an entry with two ids yields two items; only the delivery moves to the main thread.
        final List<ProductInfo> products = new ArrayList<ProductInfo>();
        for (r purchase : getProducts()) {
            for (String id : purchase.l()) {
                ProductInfo info = new ProductInfo();
                info.productId = id;
                products.add(info);
            }
        }
        // runOnMainThread runs at once when already on the main thread, so the callback may fire
        // before queryProducts returns.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onProductsLoaded(products);
                }
            }
        });
    }

    /** Asks the store whether a subscription is held; the callback gets the answer. */
    public void checkSubscription(PurchaseCallback callback) {
        BillingManager.getInstance().verifySubscription(callback);
    }

    // The kind of member.

    public AccountInfo getAccountInfo() {
        // This is core.manager.config.AppConfig, not the player-state AppConfig of the same simple
        // name.
        return AppConfig.getInstance().getAccountInfo();
    }

    public boolean isVip() {
        return AppConfig.getInstance().isVip();
    }

    /** The account holds a subscription of its own. */
    public boolean isPremium() {
        // Reads the profile's sub flag, not the saved purchases, so it can disagree with
        // getActivePurchase.
        return UserManager.isSubscribed();
    }

    public boolean isTrial() {
        return AppConfig.getInstance().isTrialUser();
    }

    /** A member of a family account. */
    public boolean isSpecial() {
        return UserManager.isFamilyMember();
    }

    /** Nobody is signed in. */
    public boolean isFreeUser() {
        return !UserManager.isLoggedIn();
    }

    /** The membership level the server gave the account; 0 without one. */
    public int getLevel() {
        UserInfo info = UserManager.getUserInfo();
        return info == null ? 0 : info.val;
    }

    // The account on the server.

    /** Has the server bind the store subscription to the signed-in account. */
    public void bindAccount(final BindCallback callback) {
        // Fails synchronously on the caller's thread, before any store call, when nobody is signed
        // in.
        if (!UserManager.isLoggedIn()) {
            if (callback != null) {
                callback.onFail();
            }
            return;
        }
        BillingManager.getInstance().bindPurchase(new BillingManager.BindListener() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFail() {
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    public void bindAccount(String type, BindCallback callback) {
        // type is not read; this overload behaves exactly like bindAccount(callback).
        bindAccount(callback);
    }

    /** Reloads the signed-in account from the server and saves it. */
    public void loadAccountInfo(String type, final BindCallback callback) {
        // type is not read here either; a signed-out user fails at once without a request.
        if (!UserManager.isLoggedIn()) {
            if (callback != null) {
                callback.onFail();
            }
            return;
        }
        ApiRequests.fetchUserInfo(UserManager.getUserId(), new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                // A body that does not parse, or has no data, is routed to onFailed with the same
                // code, so the callback sees onFail.
                UserInfoResponse info = JsonParser.fromJson(response, UserInfoResponse.class);
                if (info == null || info.data == null) {
                    onFailed(code, response);
                    return;
                }
                UserInfo current = UserManager.getUserInfo();
                // An empty logtype in the reply keeps the locally saved one, so the reload does
                // not wipe it.
                if (current != null && TextUtils.isEmpty(info.data.logtype)) {
                    info.data.logtype = current.logtype;
                }
                // A null login makes saveUser keep the stored login and replace only the profile.
                UserManager.saveUserInfo(null, info.data);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    // Feedback replies.

    /**
     * On a background thread, hands each feedback of response whose last update differs from the
     * copy kept locally (a reply the user has not opened) to callback, then calls onFinished.
     */
    public void registerCallback(final FeedbackListResponse response, final RedPointCallback callback) {
        // The query and comparison run on the pool, so both callback methods arrive on that
        // thread, not the main thread.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                DataBase db = DatabaseHolder.getDatabase();
                List<FeedbackEntity> list = response == null ? null : response.data;
                // A null database acts like an empty local table: every feedback with an id is
                // then reported.
                List<FeedbackEntity> local = db == null ? null : db.query(FeedbackEntity.class);
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        FeedbackEntity entity = list.get(i);
                        if (entity == null || TextUtils.isEmpty(entity.feedbackId)) {
                            continue;
                        }
                        boolean seen = false;
                        if (local != null) {
                            for (FeedbackEntity kept : local) {
                                // Seen only when a local row matches both feedbackId and
                                // update_time; e.g. local (7, t1) against server (7, t2) reports
                                // item 7, and an id absent locally is reported too.
                                if (TextUtils.equals(kept.feedbackId, entity.feedbackId)
                                        && TextUtils.equals(kept.update_time, entity.update_time)) {
                                    seen = true;
                                    break;
                                }
                            }
                        }
                        if (!seen && callback != null) {
                            // i counts skipped entries as well, so the position matches the index
                            // in response.data.
                            callback.onItemChecked(entity, i);
                        }
                    }
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
    }
}
