// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is a product's
// details: its id and its subscription offers, each with its pricing phases. Only a test's own call makes one.
package com.android.billingclient.api;

import java.util.List;

public final class p {
    private final String productId;
    private final String productType;
    private final List<e> offers;

    /**
     * Public here; the library's ProductDetails has no public constructor and is only handed out
     * by a product details query.
     */
    public p(String productId, String productType, List<e> offers) {
        this.productId = productId;
        this.productType = productType;
        this.offers = offers;
    }

    /** The product id. */
    public String d() {
        return productId;
    }

    /**
     * Package-private; the library's getProductType is public.
     */
    String type() {
        return productType;
    }

    /** The subscription offers. */
    public List<e> f() {
        return offers;
    }

    /** One subscription offer. */
    public static final class e {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        /**
         * Likewise public here; the library's offers come only from a ProductDetails.
         */
        public e(String offerToken, List<b> phases) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(phases);
        }

        /** The offer token. */
        public String c() {
            return offerToken;
        }

        /** The pricing phases. */
        public PricingPhases d() {
            return pricingPhases;
        }
    }

    /** The pricing phases of an offer, in order. */
    public static final class PricingPhases {
        private final List<b> phases;

        PricingPhases(List<b> phases) {
            this.phases = phases;
        }

        public List<b> a() {
            return phases;
        }
    }

    /** One pricing phase: its billing period (ISO 8601, e.g. P1W), formatted price and recurrence mode. */
    public static final class b {
        private final String billingPeriod;
        private final String formattedPrice;
        private final int recurrenceMode;

        public b(String billingPeriod, String formattedPrice, int recurrenceMode) {
            this.billingPeriod = billingPeriod;
            this.formattedPrice = formattedPrice;
            this.recurrenceMode = recurrenceMode;
        }

        /** The billing period. */
        public String b() {
            return billingPeriod;
        }

        /** The formatted price. */
        public String c() {
            return formattedPrice;
        }

        /** The recurrence mode (1 = infinite, 2 = finite, 3 = none). */
        public int f() {
            return recurrenceMode;
        }
    }
}
