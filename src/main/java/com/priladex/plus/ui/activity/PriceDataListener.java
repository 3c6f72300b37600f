/*
 * Once billing verification reports success, asks the activity to load prices whatever hasProducts
 * says; errors are dropped without any action.
 */
package com.priladex.plus.ui.activity;

import com.priladex.plus.billing.BillingManager;

/**
 * Passes billing price callbacks on to VipPurchaseActivity.
 */
class PriceDataListener implements BillingManager.VerifyCallback {
  final VipPurchaseActivity activity;

  PriceDataListener(VipPurchaseActivity activity) {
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
