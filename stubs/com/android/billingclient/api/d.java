// Part of the stand-in for the store's billing client (com.android.billingclient.api; an outside payment
// service that cannot run here). The code calls the client by shortened names; this file is the client.
// It answers unpaid: it knows no products and no purchases (only a test's own call to setTestProducts /
// setTestPurchases sets them), answers each call through the listener the code passes, on the main thread,
// and sells nothing: a purchase flow ends with "item unavailable".
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * No connection state is kept, so queries answer OK even before q has run; the real BillingClient
 * answers SERVICE_DISCONNECTED until connected.
 */
public final class d {
    private static List<p> testProducts = Collections.emptyList();
    private static List<r> testPurchases = Collections.emptyList();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final v purchasesListener;

    private d(v purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: the products the store knows. */
    public static synchronized void setTestProducts(List<p> products) {
        testProducts = products == null ? Collections.<p>emptyList() : new ArrayList<>(products);
    }

    /** For tests only: the purchases the store holds. */
    public static synchronized void setTestPurchases(List<r> purchases) {
        testPurchases = purchases == null ? Collections.<r>emptyList() : new ArrayList<>(purchases);
    }

    private static synchronized List<p> products() {
        return new ArrayList<>(testProducts);
    }

    private static synchronized List<r> purchases() {
        return new ArrayList<>(testPurchases);
    }

    /** A builder of a client. */
    public static Builder i(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private v listener;

        /** The listener of purchase flows. */
        public Builder c(v listener) {
            this.listener = listener;
            return this;
        }

        /** Pending purchases are allowed. */
        public Builder b() {
            return this;
        }

        /**
         * Builds even without a purchases listener; the real builder throws when none was given.
         */
        public d a() {
            return new d(listener);
        }
    }

    private static h ok() {
        return new h(h.OK, "");
    }

    /** Connects to the store. */
    public void q(final f listener) {
        mainHandler.post(() -> listener.a(ok()));
    }

    /** Queries the purchases held. */
    public void m(y params, final u listener) {
        final List<r> list = purchases();
        mainHandler.post(() -> listener.c(ok(), list));
    }

    /** Queries the purchases held of a product type. */
    public void n(String productType, final u listener) {
        // The product type is ignored, so every purchase held comes back; the real query returns
        // only purchases of the asked type.
        final List<r> list = purchases();
        mainHandler.post(() -> listener.c(ok(), list));
    }

    /** Queries the purchase history: the purchases held, as records. */
    public void k(x params, final t listener) {
        final List<s> records = new ArrayList<>();
        for (r purchase : purchases()) {
            records.add(new s(purchase.d()));
        }
        mainHandler.post(() -> listener.f(ok(), records));
    }

    /** Queries the details of the products asked for, of those the store knows. */
    public void j(w params, final q listener) {
        final List<p> found = new ArrayList<>();
        for (p product : products()) {
            for (w.b asked : params.products) {
                if (product.d().equals(asked.productId)
                        && (asked.productType == null || asked.productType.equals(product.type()))) {
                    found.add(product);
                    break;
                }
            }
        }
        mainHandler.post(() -> listener.a(ok(), found));
    }

    /** Queries legacy SKU details: the stand-in knows none. */
    public void o(a0 params, final b0 listener) {
        mainHandler.post(() -> listener.b(ok(), new ArrayList<z>()));
    }

    /** Launches a purchase flow: nothing can be bought here. */
    public h g(Activity activity, g params) {
        final h result = new h(h.ITEM_UNAVAILABLE, "nothing is sold here");
        if (purchasesListener != null) {
            mainHandler.post(() -> purchasesListener.d(result, null));
        }
        return result;
    }

    /** Acknowledges a purchase held. */
    public void a(b params, final c listener) {
        int code = h.ITEM_NOT_OWNED;
        for (r purchase : purchases()) {
            if (purchase.i() != null && purchase.i().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                code = h.OK;
            }
        }
        final h result = new h(code, "");
        if (listener != null) {
            mainHandler.post(() -> listener.e(result));
        }
    }

    /** Shows the store's in-app messages: there are none. */
    public void p(Activity activity, k params, final l listener) {
        mainHandler.post(() -> listener.a(new m(m.NO_ACTION_NEEDED)));
    }
}
