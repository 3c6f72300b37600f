// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is the result of a
// call: its response code (0 = OK) and a message.
package com.android.billingclient.api;

public final class h {
    static final int OK = 0;
    static final int ITEM_UNAVAILABLE = 4;
    static final int ITEM_NOT_OWNED = 8;

    private final int responseCode;
    private final String debugMessage;

    h(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** The response code. */
    public int b() {
        return responseCode;
    }

    @Override
    public String toString() {
        // Not the library's format, which reads "Response Code: …, Debug Message: …".
        return "BillingResult{" + responseCode + ", " + debugMessage + "}";
    }
}
