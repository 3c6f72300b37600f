/*
 * Shows a centered purchase offer for one product and drives the buy flow through BillingManager.
 * onCreate starts a price query whose result is cached in priceData. A buy click either retries
 * that query with a toast when no price has arrived yet, or starts the purchase with the cached
 * price and dismisses on success. show sizes the window to four fifths of a screen dimension,
 * stores the show time in preferences and reports an event.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.billing.BillingManager;
import com.priladex.plus.billing.PurchaseCallback;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.data.bean.PriceBean;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

public class PurchaseDialog extends BaseDialog {


  @BindView(R.id.diuH)
  TextView titleText;
  
  @BindView(R.id.dRUT)
  IconImageView badgeIcon;

  @BindView(R.id.dKyc)
  TextView subtitleText;

  @BindView(R.id.ditM)
  TextView descriptionText;

  @BindView(R.id.diRv)
  TextView cancelText;

  @BindView(R.id.diRC)
  TextView noticeText;



  @BindView(R.id.drOw)
  IconImageView headerIcon;
  
  @BindView(R.id.diUY)
  TextView restoreText;

  @BindView(R.id.divJ)
  TextView buyButtonText;

  /**
   * Null until the price query succeeds with a non-null result; a failed query leaves it null, so
   * the buy button keeps taking the retry path.
   */
  private PriceBean.PriceData priceData;
  private String productId;

  public PurchaseDialog(Context context, String productId) {
    super(context, R.style.NoBackGroundDialog);
    this.productId = productId;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.y12creative_louisiana;
  }

  @Override
  public void populateViews() {
    headerIcon.setMyImageDrawable(247);
    badgeIcon.setMyImageDrawable(323);
    
    titleText.setText(StringResolver.getInstance().getString(1168));
    subtitleText.setText(StringResolver.getInstance().getString(1183));
    descriptionText.setText(StringResolver.getInstance().getString(923));
    buyButtonText.setText(StringResolver.getInstance().getString(982));
    restoreText.setText(StringResolver.getInstance().getString(918));
    cancelText.setText(StringResolver.getInstance().getString(933));
    noticeText.setText(StringResolver.getInstance().getString(1265));
  }

  /**
   * Reports with arguments 2, 19, 2, one different from the buy report's 5, 19, 2, then closes
   * without touching billing.
   */
  @OnClick(2131363988)
  public void onNotNowClick() {
    EventReporter.reportThreeIntsWithState(2, 19, 2);
    dismiss();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    loadPrice();
  }

  private void loadPrice() {
    // The callback is asynchronous, so a buy click that arrives before it takes the retry path.
    BillingManager.getInstance().queryPrice(productId, new PurchaseCallback() {
      @Override
      public void onSuccess(Object object) {
        if (object != null) {
          priceData = (PriceBean.PriceData) object;
        }
      }

      @Override
      public void onFailure(Object s) {

      }
    });
  }

  @OnClick(2131362854)
  public void onBuyClick() {
    // Each click while the price is missing starts another query and shows the toast again.
    if (priceData == null) {
      loadPrice();
      ToastUtils.show(StringResolver.getInstance().getString(1018));
    } else {

      EventReporter.reportThreeIntsWithState(5, 19, 2);
      // A failed purchase leaves the dialog open; only success dismisses it.
      BillingManager.getInstance().purchase((Activity) context, AppConfig.getInstance().googlePayType, priceData, new PurchaseCallback() {
        @Override
        public void onSuccess(Object object) {
          dismiss();
        }

        @Override
        public void onFailure(Object s) {

        }
      });
    }
  }

  @Override
  public void show() {
    if (((Activity) context).isFinishing()) {
      return;
    }
    super.show();

    Window window = getWindow();
    android.view.WindowManager.LayoutParams lp = window.getAttributes();

    // In landscape the width comes from the screen height. The division is integer and done first,
    // so 1080 gives 216 * 4 = 864 px, and 1081 also gives 864.
    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      lp.width = ScreenUtils.getScreenHeight(context) / 5 * 4;
    } else {
      lp.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
    }

    lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    window.setGravity(Gravity.CENTER);

    // remember when this dialog was last shown
    PreferenceUtil.putLong2(App.getInstance(), TextConstants.KEY_RESUB_DIALOG_TIME, System.currentTimeMillis());

    EventReporter.reportFlag(19);
  }


}
