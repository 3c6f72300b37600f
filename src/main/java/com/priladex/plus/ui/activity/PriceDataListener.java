package com.priladex.plus.ui.activity;

import com.priladex.plus.billing.BillingManager;

/**
 * Passes billing price callbacks on to PriceActivity.
 */
class PriceDataListener implements BillingManager.VerifyCallback {
  final PriceActivity activity;

  PriceDataListener(PriceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPriceRefresh(boolean hasProducts) {
    activity.getPriceData();
  }

  @Override
  public void onPriceError(String msg) {
  }
}
