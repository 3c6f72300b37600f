// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is the listener of
// a (legacy) query of SKU details.
package com.android.billingclient.api;

public interface b0 {
    void b(h billingResult, java.util.List<z> skuDetails);
}
