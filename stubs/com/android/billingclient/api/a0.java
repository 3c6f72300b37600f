// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is the parameters
// of a (legacy) SKU details query: the SKUs and their type.
package com.android.billingclient.api;

import java.util.List;

public final class a0 {
    final List<String> skus;
    final String type;

    private a0(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static a c() {
        return new a();
    }

    public static final class a {
        private List<String> skus;
        private String type;

        public a b(List<String> skus) {
            this.skus = skus;
            return this;
        }

        public a c(String type) {
            this.type = type;
            return this;
        }

        /**
         * No checks here; the library's builder throws if the SKU list or type was never set.
         */
        public a0 a() {
            return new a0(skus, type);
        }
    }
}
