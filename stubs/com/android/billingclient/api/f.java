// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is the listener of
// the connection to the store.
package com.android.billingclient.api;

public interface f {
    /** The connection is set up (or failed, per the result). */
    void a(h billingResult);

    void onBillingServiceDisconnected();
}
