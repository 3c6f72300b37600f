/*
 * A singleton facade over SubscriptionBilling, created on first use under a lock. Most methods
 * forward straight to SubscriptionBilling.getInstance(), and the aliases only rename those calls.
 * Its own state is the list of purchases last reported, kept behind the instance lock:
 * queryPurchases fills it in two asynchronous steps through the static billing client,
 * onSubscriptionChecked fills it again or clears it, and the getters return a copy or the first
 * entry.
 */
package com.priladex.plus.billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.f;
import com.android.billingclient.api.h;
import com.android.billingclient.api.r;
import com.android.billingclient.api.u;
import com.android.billingclient.api.y;
import com.priladex.plus.core.pay.google.QueryCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens' way to the store: prices, purchase flows, the check of the subscription held and the purchases
 * the store reports. It hands each call on to the payment provider (SubscriptionBilling) and its billing client;
 * the screens call it under several names, each below.
 */
public class BillingManager {
    private static BillingManager instance;

    /** Set while the tool guide page is showing. */
    public boolean toolGuideVisible;
    /** Set when the next interstitial is to be skipped. */
    public boolean skipInterstitial;

    /**
     * Guarded by this instance's lock: every read and write of the list goes through a
     * synchronized method.
     */
    private final List<r> purchases = new ArrayList<>();

    public interface VerifyCallback {
        void onVerified(boolean subscribed);

        void onError(String message);
    }

    public interface BindListener {
        void onSuccess();

        void onFail();
    }

    /**
     * Synchronized, so two first calls on different threads still end up with one instance.
     */
    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    private SubscriptionBilling provider() {
        return SubscriptionBilling.getInstance();
    }

    // Purchases held, as the store last reported them.

    public synchronized List<Purchase> getPurchases() {
        // Returns a copy, so callers can keep or change it without touching the kept list and
        // without holding the lock.
        return new ArrayList<Purchase>(purchases);
    }

    public synchronized r getActivePurchase() {
        // The first purchase reported, or null when none is kept; when there are several, only the
        // first is returned.
        return purchases.isEmpty() ? null : purchases.get(0);
    }

    public r getCurrentPurchase() {
        return getActivePurchase();
    }

    /**
     * null clears the list, the same as an empty list does.
     */
    private synchronized void setPurchases(List<r> list) {
        purchases.clear();
        if (list != null) {
            purchases.addAll(list);
        }
    }

    /** Asks the store for the subscriptions held and keeps them; the callback (may be null) gets the list. */
    public void queryPurchases(final QueryCallback callback) {
        provider();
        // With no billing client, the callback gets onFailure(null) at once and the kept list is
        // left unchanged.
        if (SubscriptionBilling.billingClient == null) {
            if (callback != null) {
                callback.onFailure(null);
            }
            return;
        }
        // Two nested callbacks. The outer one continues only when its result's b() is 0, and then
        // calls m with a query built from "subs". The inner one keeps the list only when its
        // result's b() is also 0. Any other value ends in onFailure with that result object, and
        // the kept list stays as it was.
        SubscriptionBilling.billingClient.q(new f() {
            @Override
            public void a(h billingResult) {
                if (billingResult.b() != 0) {
                    if (callback != null) {
                        callback.onFailure(billingResult);
                    }
                    return;
                }
                SubscriptionBilling.billingClient.m(y.a().b("subs").a(), new u() {
                    @Override
                    public void c(h result, List<r> list) {
                        if (result.b() != 0) {
                            if (callback != null) {
                                callback.onFailure(result);
                            }
                            return;
                        }
                        // The kept list is replaced only on success. The callback then gets a
                        // copy, so changes it makes do not reach the kept list.
                        setPurchases(list);
                        if (callback != null) {
                            callback.onSuccess(getPurchases());
                        }
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect reports onFailure(null), the same argument as a missing client, so
                // callers cannot tell the two cases apart by it.
                if (callback != null) {
                    callback.onFailure(null);
                }
            }
        });
    }

    public void refresh(QueryCallback callback) {
        queryPurchases(callback);
    }

    /** The home screen has asked the store: keep what it holds, or drop what was kept. */
    public void onSubscriptionChecked(Activity activity, boolean hasPurchases, boolean fromStore) {
        // When purchases are reported, the store is asked again without a callback and the list
        // fills in later; otherwise the list is cleared at once.
        if (hasPurchases) {
            queryPurchases(null);
        } else {
            setPurchases(null);
        }
    }

    // Prices.

    public void loadPrices(PurchaseCallback callback) {
        provider().loadPrices(callback);
    }

    public void queryPrices(PurchaseCallback callback) {
        loadPrices(callback);
    }

    public void queryPrice(PurchaseCallback callback) {
        loadPrices(callback);
    }

    /** The price plan of one product. */
    public void queryPrice(String productId, PurchaseCallback callback) {
        provider().loadPriceById(productId, callback);
    }

    // The check of the subscription held: onSuccess gets whether one is held.

    public void verifyPurchases(PurchaseCallback callback) {
        provider().restorePurchases(callback);
    }

    public void verifySubscription(PurchaseCallback callback) {
        verifyPurchases(callback);
    }

    /** Checks with the server that the subscription is bound to the account. */
    public void bindPurchase(final BindListener listener) {
        // Wraps the provider's member-status callback so that the listener may be null; success
        // and failure are passed on unchanged and carry no data.
        provider().refreshMemberStatus(new SubscriptionBilling.MemberStatusCallback() {
            @Override
            public void onFail() {
                if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    // Purchase flows: details is the price plan (PriceBean.PriceData) to buy.

    public void purchase(Activity activity, String sku, Object details, PurchaseCallback callback) {
        provider().purchase(activity, sku, details, callback);
    }

    public void startPurchase(Activity activity, String sku, Object details, PurchaseCallback callback) {
        purchase(activity, sku, details, callback);
    }

    public void launchPurchase(Activity activity, String sku, Object details, PurchaseCallback callback) {
        purchase(activity, sku, details, callback);
    }

    /** A purchase flow made for the given profile (account) id. */
    public void purchaseForUser(Activity activity, String sku, Object details, String profileId, PurchaseCallback callback) {
        // The same as purchase(), but profileId is also passed on to the provider.
        provider().purchaseForProfile(activity, sku, details, profileId, callback);
    }

    public void startPurchaseForUser(Activity activity, String sku, Object details, String profileId, PurchaseCallback callback) {
        purchaseForUser(activity, sku, details, profileId, callback);
    }

    public void launchPurchaseForAccount(Activity activity, String sku, Object details, String profileId, PurchaseCallback callback) {
        purchaseForUser(activity, sku, details, profileId, callback);
    }

    /** Opens the store's page where the subscription is cancelled. */
    public void cancelSubscription(Activity activity, String sku, PurchaseCallback callback) {
        provider().manageSubscription(activity, sku, callback);
    }
}
