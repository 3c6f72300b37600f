// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is the parameters
// of showing the store's in-app messages.
package com.android.billingclient.api;

public final class k {
    private k() {
    }

    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {
        /** All message categories. */
        public Builder a() {
            // Records no category, unlike the billing library's builder, which adds all.
            return this;
        }

        public k c() {
            return new k();
        }
    }
}
