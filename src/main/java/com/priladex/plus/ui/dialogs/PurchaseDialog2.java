/*
 * Shows a centered purchase prompt for one product id and decides on each tap between store
 * billing and an external payment route. When the dialog is created it asks SubscriptionBilling
 * for that product's price. The callback fills priceData and the two prompt texts, and a purchase
 * tap made before the price arrives reloads it instead of buying. A non-empty sourceTag switches
 * the reported event code from 29 to 28. An optional CloseListener is told about cancel, purchase
 * taps and touches outside the window. PurchaseDialog2_ViewBinding wires the view fields and
 * clicks.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.billing.PurchaseCallback;
import com.priladex.plus.billing.SubscriptionBilling;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.AccountInfo;
import com.priladex.plus.data.bean.PriceBean;
import com.priladex.plus.share.ShareUtils;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.AppUtils2;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

public class PurchaseDialog2 extends BaseDialog {

    @BindView(R.id.dDFE)
    TextView headlineText;
    @BindView(R.id.dQkL)
    TextView cancelLink;
    @BindView(R.id.djoR)
    IconImageView heroIcon;
    private CloseListener closeListener;
    /**
     * Stays null until a price load succeeds with a non-null result. onPurchaseClick treats null
     * as the signal to reload.
     */
    private PriceBean.PriceData priceData;
    private String sourceTag;
    private String productId;
    /**
     * These hold the two halves of getCntNew() split at "##", and they are set only when that text
     * is non-empty.
     */
    String primaryText;
    String secondaryText;
    String paymentMode;
    /**
     * Set on each purchase tap to 28 when a source tag is present and 29 when it is not.
     */
    int eventCode = 0;

    public void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    public interface CloseListener {
        void onClose();
    }

    public PurchaseDialog2(Context context, String productId, String sourceTag) {
        super(context, R.style.NoBackGroundDialog);
        this.productId = productId;
        this.sourceTag = sourceTag;
    }

    /**
     * Asynchronous: this returns at once and priceData appears only when the callback runs. A
     * failure leaves any earlier value in place.
     */
    private void loadPriceData() {
        SubscriptionBilling.getInstance().loadSinglePrice(productId, new PurchaseCallback() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    priceData = (PriceBean.PriceData) obj;
                    if (!TextUtils.isEmpty(priceData.getCntNew())) {
                        // For a getCntNew() of "a##b", primaryText becomes "a" and secondaryText
                        // becomes "b".
                        primaryText = priceData.getCntNew().split("##")[0];
                        secondaryText = priceData.getCntNew().split("##")[1];
                    }
                }
            }

            @Override
            public void onFailure(Object obj) {

            }
        });
    }

    /**
     * Touch coordinates are relative to the dialog window, so a touch counts as outside when it
     * falls below zero or beyond the decor view's size, widened by the window touch slop. With a
     * 16 px slop and a 600 px wide decor, x = -20 or x = 620 is outside, while x = -10 is not.
     */
    private boolean isOutsideTouch(Context context, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int touchSlop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decor = getWindow().getDecorView();
        return x < -touchSlop || y < -touchSlop || x > (decor.getWidth() + touchSlop) || y > (decor.getHeight() + touchSlop);
    }

    private void notifyClose() {
        if (this.closeListener != null) {
            this.closeListener.onClose();
        }
    }

    /**
     * Opens a GifPromptDialog that shows the given price text. Only its primary action does
     * anything, and the route it takes depends on state read at the moment of the tap.
     */
    private void startPurchase(String str) {
        paymentMode = "1";
        new GifPromptDialog(context, new GifPromptDialog.GifPromptListener() {
            @Override
            public void close() {

            }

            @Override
            public void onPrimary() {
                AccountInfo accountInfo = AppConfig.getInstance().getAccountInfo();
                // The routes are tried in order. An encoded URL is built from the account info
                // when shouldShowDialog() holds and an account exists. Otherwise the record is
                // shared if the package from ShareUtils.getBundleId() is installed. Otherwise a
                // report URL is opened if an account exists. With no account and no package,
                // nothing happens.
                if (AppUtils2.shouldShowDialog() && accountInfo != null) {
                    String purchaseMode = PreferenceUtil.getString(App.getContext(), TextConstants.KEY_PURCHASE_MODE, "");
                    String channelId = PreferenceUtil.getString(App.getContext(), TextConstants.KEY_CHANNEL_ID, "");
                    App.showAdOnResume = false;
                    StoragePaths.openUrl(context, AppUtils.buildEncodedUrl(accountInfo.l3, accountInfo.bundleid, "2", accountInfo.l2, "0", channelId, purchaseMode));
                } else if (ShareUtils.isPackageInstalled(context, ShareUtils.getBundleId())) {
                    ShareUtils.shareRecord((Activity) context, paymentMode, 0);
                } else if (accountInfo != null) {
                    App.showAdOnResume = false;
                    StoragePaths.openUrl(context, AppUtils.buildReportUrl(accountInfo.l3, accountInfo.bundleid, "2", accountInfo.l2, paymentMode, 0));
                }
            }
        }, "7", str).show();
    }

    @OnClick(R.id.dQkL)
    public void onCancelClick() {
        // Only a source tag of exactly "1" posts the cancel event on RxBus. The analytics event
        // and the close callback run for any tag, and then the dialog dismisses.
        if (TextUtils.equals(sourceTag, "1")) {
            RxBus.getDefault().post(TextConstants.EVENT_PURCHASE_DIALOG_CANCEL);
        }
        EventReporter.reportIntPairPlain(2, TextUtils.isEmpty(sourceTag) ? 29 : 28);
        if (closeListener != null) {
            closeListener.onClose();
        }
        dismiss();
    }

    @OnClick(R.id.dOZE)
    public void onPurchaseClick() {
        eventCode = TextUtils.isEmpty(sourceTag) ? 29 : 28;
        AccountInfo accountInfo = AppConfig.getInstance().getAccountInfo();
        // Store billing is used when external pay is off or no account is known. Otherwise the
        // external route runs with the text from buildPriceText().
        if (!AppConfig.getInstance().isExternalPayEnabled() || accountInfo == null) {
            EventReporter.reportIntPairPlain(5, eventCode);
            // With no price yet, the tap only restarts the load and shows a toast, so the user has
            // to tap again once the price arrives.
            if (priceData == null) {
                loadPriceData();
                ToastUtils.show(StringResolver.getInstance().getString(1018));
            } else {
                // This is the same 28/29 choice as eventCode, with the condition written the other
                // way round.
                EventReporter.reportThreeIntsWithState(5, !TextUtils.isEmpty(sourceTag) ? 28 : 29, 2);
                SubscriptionBilling.getInstance().purchase((Activity) context, AppConfig.getInstance().googlePayType, priceData, new PurchaseCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        // Only a successful purchase dismisses the dialog. A failure leaves it
                        // open.
                        dismiss();
                    }

                    @Override
                    public void onFailure(Object obj) {
                    }
                });
            }
        } else {
            startPurchase(buildPriceText());
            EventReporter.reportIntPairPlain(26, eventCode);
        }
        // The close listener fires on every purchase tap, whichever branch ran and whether or not
        // the purchase later succeeds.
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    @Override
    public void populateViews() {
        // setFlags replaces all existing paint flags with underline alone, which is why
        // anti-aliasing is switched back on in the next line.
        cancelLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        cancelLink.getPaint().setAntiAlias(true);
        cancelLink.setText(StringResolver.getInstance().getString(1426));
        headlineText.setText(StringResolver.getInstance().getString(1428));
        heroIcon.setMyImageDrawable(557);
    }

    /**
     * Returns the formatted monthly text when shouldShowDialog() holds, otherwise the monthly t1
     * text if it is non-empty, otherwise an empty string. With no subscription prices the result
     * is always empty.
     */
    public String buildPriceText() {
        PriceBean.PriceData2 subscriptionData = AppConfig.getInstance().getSubscriptionPrices();
        if (subscriptionData != null) {
            if (AppUtils2.shouldShowDialog()) {
                String subscriptionText = !TextUtils.isEmpty(subscriptionData.month.h2) ? subscriptionData.month.h2 : StringResolver.decode(new byte[]{}, new byte[]{});
                return StringFormatter.format(StringResolver.getInstance().getString(1662), subscriptionText) + StringResolver.getInstance().getString(1143);
            }
            if (!TextUtils.isEmpty(subscriptionData.month.t1)) {
                return subscriptionData.month.t1;
            }
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Price loading starts as soon as the dialog is created, so the result can arrive before
        // the first purchase tap.
        loadPriceData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // This only notifies the listener. Whether an outside touch also cancels the dialog is
        // still left to super.onTouchEvent.
        if (isOutsideTouch(getContext(), motionEvent)) {
            notifyClose();
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void show() {
        // Showing is skipped while the owning activity is finishing. The cast requires the context
        // to be an Activity.
        if (((Activity) this.context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is four fifths of the screen height in landscape and of the screen width
        // otherwise. A 1080 px wide portrait screen gives (1080/5)*4 = 864 px, and because the
        // division truncates first, 1082 px also gives 864.
        if (this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = (ScreenUtils.getScreenHeight(this.context) / 5) * 4;
        } else {
            attributes.width = (ScreenUtils.getScreenWidth(this.context) / 5) * 4;
        }
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        // Records when the dialog was shown. Each show overwrites the earlier time.
        PreferenceUtil.putLong(App.getContext(), TextConstants.KEY_PURCHASE_DIALOG_SHOWN_AT, System.currentTimeMillis());
        EventReporter.reportFlag(TextUtils.isEmpty(sourceTag) ? 29 : 28);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.a1windings_grumpily;
    }
}
