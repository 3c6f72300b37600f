/*
 * Requests SubscriptionActivity's price data after billing verification succeeds, regardless of
 * hasProducts; an error callback is silently ignored.
 */
package com.priladex.plus.ui.activity;

import com.priladex.plus.billing.BillingManager;

class PricePageListener implements BillingManager.VerifyCallback {
  final SubscriptionActivity activity;

  PricePageListener(SubscriptionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onVerified(boolean hasProducts) {
    activity.getPriceData();
  }

  @Override
  public void onError(String msg) {
  }
}
