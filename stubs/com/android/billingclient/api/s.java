// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is one record of
// the purchase history.
package com.android.billingclient.api;

public final class s {
    private final String originalJson;

    /**
     * Unlike the library's, this never parses or throws.
     */
    public s(String originalJson) {
        this.originalJson = originalJson;
    }

    /** The record as the store's JSON. */
    public String b() {
        return originalJson;
    }
}
