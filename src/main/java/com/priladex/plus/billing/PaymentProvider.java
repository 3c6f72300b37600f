/*
 * An interface of six operations, each of which answers through a PurchaseCallback rather than a
 * return value. Those that open a store screen take the Activity to launch from, and sku names the
 * product.
 */
package com.priladex.plus.billing;

import android.app.Activity;

/**
 * What a store's payment side offers the app: buying, managing and changing a subscription, its prices and
 * the restore of the purchases held.
 */
public interface PaymentProvider {
    void purchase(Activity activity, String sku, Object details, PurchaseCallback callback);

    void manageSubscription(Activity activity, String sku, PurchaseCallback callback);

    void changePaymentMethod(Activity activity, String sku, PurchaseCallback callback);

    void loadPrices(PurchaseCallback callback);

    void restorePurchases(PurchaseCallback callback);

    void changePlan(Activity activity, String sku, PurchaseCallback callback);
}
