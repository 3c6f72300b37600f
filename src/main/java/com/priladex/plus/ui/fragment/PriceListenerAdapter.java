/*
 * Bridges a billing verification callback to SubscriptionFragment: every finished verification,
 * passed or failed, makes the fragment reload its price data, and errors are ignored.
 */
package com.priladex.plus.ui.fragment;

import com.priladex.plus.billing.BillingManager;

class PriceListenerAdapter implements BillingManager.VerifyCallback {
    final SubscriptionFragment owner;

    PriceListenerAdapter(SubscriptionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onVerified(boolean verified) {
        owner.getPriceData();
    }

    @Override
    public void onError(String errorMsg) {
    }
}
