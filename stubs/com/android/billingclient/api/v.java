// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is the listener of
// purchases made or failed through a purchase flow.
package com.android.billingclient.api;

public interface v {
    void d(h billingResult, java.util.List<r> purchases);
}
