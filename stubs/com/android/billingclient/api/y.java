// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is the parameters
// of a query of the purchases: the product type.
package com.android.billingclient.api;

public final class y {
    final String productType;

    private y(String productType) {
        this.productType = productType;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        public y a() {
            // Accepts a null type; the library's build throws then.
            return new y(productType);
        }
    }
}
