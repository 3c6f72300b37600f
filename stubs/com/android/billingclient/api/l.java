// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is the listener of
// the store's in-app messages.
package com.android.billingclient.api;

public interface l {
    void a(m result);
}
