// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is a (legacy) SKU's
// details. The stand-in knows no SKUs, so none is ever made; the type is what the listener names.
package com.android.billingclient.api;

public final class z {
    private final String sku;
    private final String price;

    /**
     * Package-private; SkuDetails has a public constructor parsing JSON.
     */
    z(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    /** The SKU id. */
    public String n() {
        return sku;
    }

    /** The formatted price. */
    public String k() {
        return price;
    }
}
