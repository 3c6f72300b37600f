// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is the parameters
// of an acknowledgement: the purchase token.
package com.android.billingclient.api;

public final class b {
    final String purchaseToken;

    private b(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * No check here; the library's builder throws if no purchase token was set.
         */
        public b a() {
            return new b(purchaseToken);
        }
    }
}
