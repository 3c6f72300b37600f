// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is a purchase held
// in the store, under the short name most of the code uses; the same as Purchase.
package com.android.billingclient.api;

public class r extends Purchase {
    public r(String productId, String purchaseToken, long purchaseTime, boolean autoRenewing, String originalJson) {
        super(productId, purchaseToken, purchaseTime, autoRenewing, originalJson);
    }
}
