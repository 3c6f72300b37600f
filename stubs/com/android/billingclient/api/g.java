// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is the parameters
// of a purchase flow: the products with their offers, and for a change of plan the old purchase.
package com.android.billingclient.api;

import java.util.List;

public final class g {
    final List<b> products;
    final d subscriptionUpdate;

    private g(List<b> products, d subscriptionUpdate) {
        this.products = products;
        this.subscriptionUpdate = subscriptionUpdate;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private List<b> products;
        private d subscriptionUpdate;

        /** The products to buy. */
        public Builder e(List<b> products) {
            this.products = products;
            return this;
        }

        /** The plan change. */
        public Builder g(d subscriptionUpdate) {
            this.subscriptionUpdate = subscriptionUpdate;
            return this;
        }

        /**
         * Checks nothing; the library's build throws when no product is given.
         */
        public g a() {
            return new g(products, subscriptionUpdate);
        }
    }

    /** One product of the flow with its offer. */
    public static final class b {
        final p productDetails;
        final String offerToken;

        private b(p productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private p productDetails;
            private String offerToken;

            public Builder c(p productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder b(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            /**
             * Checks nothing; the library requires the product details, and an offer token for a
             * subscription.
             */
            public b a() {
                return new b(productDetails, offerToken);
            }
        }
    }

    /** A change from an old purchase. */
    public static final class d {
        final String oldPurchaseToken;
        final int replacementMode;

        private d(String oldPurchaseToken, int replacementMode) {
            this.oldPurchaseToken = oldPurchaseToken;
            this.replacementMode = replacementMode;
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private String oldPurchaseToken;
            private int replacementMode;

            public Builder b(String oldPurchaseToken) {
                this.oldPurchaseToken = oldPurchaseToken;
                return this;
            }

            public Builder d(int replacementMode) {
                this.replacementMode = replacementMode;
                return this;
            }

            public d a() {
                return new d(oldPurchaseToken, replacementMode);
            }
        }
    }
}
