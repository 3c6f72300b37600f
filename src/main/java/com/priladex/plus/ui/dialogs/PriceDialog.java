/*
 * Shows a centered purchase dialog for one product id. On create it asks the billing manager for
 * the product's price data, splits its display text into a price and a note, and fills the price
 * and subtitle views. Buying needs loaded price data: without it a tap reloads and shows a toast.
 * Otherwise the tap reports an event and starts a purchase that dismisses the dialog on success.
 * Showing also records the current time in preferences and reports an event.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.billing.BillingManager;
import com.priladex.plus.billing.PurchaseCallback;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.PriceBean;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class PriceDialog extends BaseDialog {

    @BindView(R.id.drOw)
    IconImageView closeButton;
    @BindView(R.id.diuH)
    TextView titleView;
    @BindView(R.id.dGew)
    TextView subtitleView;
    @BindView(R.id.dRUT)
    IconImageView iconView;
    @BindView(R.id.drwl)
    TextView priceView;
    @BindView(R.id.dKyc)
    TextView detailView;

    private String productId;
    private PriceBean.PriceData priceData;
    /**
     * Left null until a load finds non-empty display text; a later load without it keeps the
     * earlier values.
     */
    String priceValue;
    String priceNote;

    public PriceDialog(Context context, String productId) {
        super(context, R.style.NoBackGroundDialog);
        this.productId = productId;
    }

    private void loadPriceData() {
        BillingManager.getInstance().queryPrice(productId, new PurchaseCallback() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {

                    // Set only on a non-null success, so onBuyClicked treats a null here as not
                    // yet loaded.
                    priceData = (PriceBean.PriceData) obj;

                    if (!TextUtils.isEmpty(priceData.getCntNew())) {
                        // A non-empty value must contain "##". For example, "A##B" gives
                        // priceValue "A" and priceNote "B", and "A##B##C" still gives "A" and "B".
                        priceValue = priceData.getCntNew().split("##")[0];

                        priceNote = priceData.getCntNew().split("##")[1];

                    }

                    priceView.setText(priceValue);
                    // The subtitle is a prefix that StringResolver builds from the two byte
                    // arrays, followed by priceNote.
                    subtitleView.setText(StringResolver.resolveBytes(new byte[]{100,
                            78, 112, 1, 118, 73, 103, 1}, new byte[]{2, 33}) + priceNote);
                }
            }

            @Override
            public void onFailure(Object errorCode) {

            }
        });
    }

    @OnClick(R.id.drOw)
    public void onCloseClicked() {
        EventReporter.reportThreeIntsWithState(2, 20, 2);
        dismiss();
    }

    @OnClick(R.id.dOZE)
    public void onBuyClicked() {

        if (priceData == null) {
            // This tap does not purchase; a later tap buys once priceData is set.
            loadPriceData();
            ToastUtils.showToast(StringResolver.getInstance().getString(1018));
        } else {

            EventReporter.reportThreeIntsWithState(5, 20, 2);

            BillingManager.getInstance().purchase((Activity) context, AppConfig.getInstance().googlePayType, priceData, new PurchaseCallback() {
                @Override
                public void onSuccess(Object o) {
                    dismiss();
                }

                @Override
                public void onFailure(Object o) {
                }
            });
        }
    }

    @Override
    public void populateViews() {
        this.closeButton.setMyImageDrawable(247);
        this.iconView.setMyImageDrawable(323);
        this.titleView.setText(StringResolver.getInstance().getString(1186));
        this.detailView.setText(StringResolver.getInstance().getString(1183));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPriceData();
    }

    @Override
    public void show() {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }

        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Unlike CancelDialog, the orientation comes from the current configuration, not from a
        // caller-supplied value.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = ScreenUtils.getLandscapeScreenWidth(context) / 5 * 4;
        } else {
            params.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

        // Reached only when the activity is not finishing, so the stored time marks an actual
        // show.
        PreferenceUtil.putLong2(App.getInstance(), TextConstants.KEY_RESUB_DIALOG_TIME, System.currentTimeMillis());
        EventReporter.reportFlag(20);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.h20normandy_regain;
    }
}
