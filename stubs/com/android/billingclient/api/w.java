// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is the parameters
// of a product details query: the products asked for.
package com.android.billingclient.api;

import java.util.List;

public final class w {
    final List<b> products;

    private w(List<b> products) {
        this.products = products;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private List<b> products;

        public Builder b(List<b> products) {
            this.products = products;
            return this;
        }

        /**
         * Checks nothing; the library's build rejects an empty list or mixed types.
         */
        public w a() {
            return new w(products);
        }
    }

    /** One product asked for: its id and type ("subs" or "inapp"). */
    public static final class b {
        final String productId;
        final String productType;

        private b(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder b(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder c(String productType) {
                this.productType = productType;
                return this;
            }

            /**
             * The library requires id and type here; this checks neither.
             */
            public b a() {
                return new b(productId, productType);
            }
        }
    }
}
