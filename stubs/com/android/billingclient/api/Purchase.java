// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is a purchase
// held in the store (the code also names it r). Only a test's own call makes one.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Purchase {
    static final int PURCHASED = 1;

    private final List<String> products;
    private final String purchaseToken;
    private final long purchaseTime;
    private final boolean autoRenewing;
    private final String originalJson;
    boolean acknowledged;

    /**
     * Built from separate fields with one product; the real Purchase is parsed from the store's
     * JSON and signature.
     */
    public Purchase(String productId, String purchaseToken, long purchaseTime, boolean autoRenewing, String originalJson) {
        this.products = Collections.unmodifiableList(new ArrayList<>(Collections.singletonList(productId)));
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.autoRenewing = autoRenewing;
        this.originalJson = originalJson;
    }

    /** The product ids (as the SKU list). */
    public List<String> f() {
        return products;
    }

    /** The product ids. */
    public List<String> l() {
        return products;
    }

    /** Whether it renews by itself. */
    public boolean n() {
        return autoRenewing;
    }

    /** When it was bought, in milliseconds since the epoch. */
    public long h() {
        return purchaseTime;
    }

    /** The purchase as the store's JSON. */
    public String d() {
        return originalJson;
    }

    /** The purchase state (1 = purchased). */
    public int g() {
        // Always purchased here; a real purchase can also be pending.
        return PURCHASED;
    }

    /** Whether it is acknowledged. */
    public boolean m() {
        return acknowledged;
    }

    /** The purchase token. */
    public String i() {
        return purchaseToken;
    }
}
