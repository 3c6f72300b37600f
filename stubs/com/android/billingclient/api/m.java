// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is the result of
// showing the store's in-app messages.
package com.android.billingclient.api;

public final class m {
    static final int NO_ACTION_NEEDED = 0;

    /**
     * No getter here, unlike the library's getResponseCode.
     */
    private final int responseCode;

    m(int responseCode) {
        this.responseCode = responseCode;
    }
}
