/*
 * A lazily created synchronized singleton over BillingManager.getActivePurchase: subscribed means
 * that call returned non-null, and the product id is the first entry of its l() list. Nothing is
 * cached, so every call reflects BillingManager's current state.
 */
package com.priladex.plus.core.pay.store;

import com.android.billingclient.api.r;
import com.priladex.plus.billing.BillingManager;

import java.util.List;

/** The subscription the store holds for this device, as BillingManager last heard it. */
public class AppSubscription {
    private static AppSubscription instance;

    public static synchronized AppSubscription getInstance() {
        if (instance == null) {
            instance = new AppSubscription();
        }
        return instance;
    }

    public boolean isSubscribed() {
        return BillingManager.getInstance().getActivePurchase() != null;
    }

    /** The product id of the subscription held, or "" when none is. */
    public String getProductId() {
        r purchase = BillingManager.getInstance().getActivePurchase();
        if (purchase == null) {
            return "";
        }
        List<String> products = purchase.l();
        // A null or empty l() list falls back to "" just as a missing purchase does; with several
        // entries only the first is used.
        return products == null || products.isEmpty() ? "" : products.get(0);
    }
}
