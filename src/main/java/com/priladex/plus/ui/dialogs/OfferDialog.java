/*
 * Shows a full-screen, centered offer built from one of two beans held in static fields: a
 * GdNstllBean (mode 1) or a D2Bean (mode 2). The constructor stores both beans and stamps product
 * and status onto the GdNstllBean. resolveMode then fixes the mode, the statusCode and the
 * actionUrl, which populateViews, the click handler and the event reports all read. The close area
 * appears only when statusCode is 2. The action button opens a link in mode 1 or runs the purchase
 * path in mode 2, and keys and outside taps never close the dialog.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.AccountInfo;
import com.priladex.plus.data.bean.ProductResponse;
import com.priladex.plus.share.ShareUtils;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

public class OfferDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.deKO)
    IconImageView imageWidget;
    @BindView(R.id.dqFh)
    TextView titleText;
    @BindView(R.id.dqfP)
    TextView subtitleText;
    @BindView(R.id.dqfY)
    TextView detailText;
    @BindView(R.id.dRdL)
    TextView headerText;
    @BindView(R.id.dArI)
    TextView actionButton;


    @BindView(R.id.dMMn)
    RelativeLayout closeLayout;

    /**
     * These fields are static, so each construction replaces the beans shared by every instance,
     * and they outlive the dialog.
     */
    public static ProductResponse.DataBean.GdNstllBean gdNstllBean;

    public static ProductResponse.DataBean.D2Bean d2Bean;

    /**
     * The constructor always overwrites status, product and source; actionUrl keeps its empty
     * default unless resolveMode copies A1 from the chosen bean.
     */
    private String status = "0";
    private String product = "";
    private String source = "1";
    private String actionUrl = "";

    private Context dialogContext;
    /**
     * Mode 1 shows gdNstllBean and mode 2 shows d2Bean; a statusCode of 2 reveals the close area
     * and makes the action dismiss.
     */
    int mode = 1;
    int statusCode = 0;

    public OfferDialog(Context context,
                       String status,
                       String product,
                       String source,
                       ProductResponse.DataBean.GdNstllBean gdNstllBean2,
                       ProductResponse.DataBean.D2Bean d2Bean2) {
        super(context, R.style.NoBackGroundDialog);
        dialogContext = context;
        this.status = status;
        this.product = product;
        this.source = source;
        gdNstllBean = gdNstllBean2;
        d2Bean = d2Bean2;

        // This keeps the bean's u_product and u_status in step with the values this dialog reports
        // and links with.
        if (gdNstllBean2 != null) {
            gdNstllBean2.setU_product(product);
            gdNstllBean2.setU_status(status);
        }

        // resolveMode runs in the constructor, so mode, statusCode and actionUrl are fixed before
        // any view is populated.
        resolveMode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.u7inline_pages;
    }

    @Override
    public void populateViews() {
        // Icon 640 is set in both modes.
        imageWidget.setMyImageDrawable(640);
        
        // In mode 2: if S1 is "1" or the package named by actionUrl is installed, the button shows
        // B2 and the subtitle shows T3; otherwise they show B1 and T2.
        if (mode == 2) {
            headerText.setVisibility(View.GONE);
            titleText.setText(d2Bean.getT1());
            if (TextUtils.equals(d2Bean.getS1(), "1")) {
                actionButton.setText(d2Bean.getB2());
                subtitleText.setText(d2Bean.getT3());
            } else {
                // Mode 2 took actionUrl from d2Bean's A1, and here it is checked as an installed
                // package name.
                if (ShareUtils.isPackageInstalled(context,  actionUrl)) {
                    actionButton.setText(d2Bean.getB2());
                    subtitleText.setText(d2Bean.getT3());
                } else {
                    actionButton.setText(d2Bean.getB1());
                    subtitleText.setText(d2Bean.getT2());
                }
            }
            
            // Only a statusCode of 2 shows the close area; otherwise it stays hidden.
            if (statusCode == 2) {
                closeLayout.setVisibility(View.VISIBLE);
            } else {
                closeLayout.setVisibility(View.GONE);
            }
        } else {
            // In mode 1, the header shows the bean's title and is made invisible, though it keeps
            // its layout space, when the title is empty.
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(gdNstllBean.getTitle());
            if (TextUtils.isEmpty(gdNstllBean.getTitle())) {
                headerText.setVisibility(View.INVISIBLE);
            }
            
            // When status differs from the decoded constant, a present T4 goes to the subtitle and
            // T3 to the detail line, and without T4, T3 goes to the subtitle; when status matches,
            // the bean's text field is used.
            if (!TextUtils.equals(status, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                if (!TextUtils.isEmpty(gdNstllBean.getT4())) {
                    subtitleText.setText(gdNstllBean.getT4());
                    if (TextUtils.isEmpty(gdNstllBean.getT4())) {
                        subtitleText.setVisibility(View.INVISIBLE);
                    }
                    detailText.setText(gdNstllBean.getT3());
                    detailText.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(gdNstllBean.getT3())) {
                        detailText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    subtitleText.setText(gdNstllBean.getT3());
                    if (TextUtils.isEmpty(gdNstllBean.getT3())) {
                        subtitleText.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                subtitleText.setText(gdNstllBean.getText());
                if (TextUtils.isEmpty(gdNstllBean.getText())) {
                    subtitleText.setVisibility(View.INVISIBLE);
                }
            }
            
            // An empty update label falls back to resolver string 679.
            if (TextUtils.isEmpty(gdNstllBean.getUpdate())) {
                actionButton.setText(StringResolver.getInstance().getString(679));
            } else {
                actionButton.setText(gdNstllBean.getUpdate());
            }
            
            if (statusCode == 2) {
                closeLayout.setVisibility(View.VISIBLE);
            } else {
                closeLayout.setVisibility(View.GONE);
            }
        }
        
        // This report is sent on every populateViews call, with statusCode, status, product,
        // actionUrl and source in that order.
        EventReporter.reportWithKeys(String.valueOf(statusCode), status, product, actionUrl, source);
    }

    /**
     * Pushes the new values to gdNstllBean, to SubscriptionDialog.currentProduct when it is set,
     * and to this dialog's fields, which later reports and links read; views already filled are
     * not refreshed.
     */
    public void updateStatus(String newStatus, String cloudVersion) {
        if (gdNstllBean != null) {
            gdNstllBean.setU_product(cloudVersion);
            gdNstllBean.setU_status(newStatus);
        }
        if (SubscriptionDialog.currentProduct != null) {
            SubscriptionDialog.currentProduct.setU_product(cloudVersion);
            SubscriptionDialog.currentProduct.setU_status(newStatus);
        }
        status = newStatus;
        product = cloudVersion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps do not cancel the dialog, and onKey consumes every key.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    // Chooses which bean the dialog shows and the status that drives the close button.
    private void resolveMode() {
        // Worked cases: gd status 3 with d2 null gives mode 1 and statusCode 3; gd null with d2
        // status 2 gives mode 2 and statusCode 2; both non-zero gives gd priority and mode 1; both
        // zero or both null match no branch, leaving mode 1 and statusCode 0.
        if (gdNstllBean != null && gdNstllBean.getStatus() != 0
                && (d2Bean == null || d2Bean.getStatus() == 0)) {
            mode = 1;
            statusCode = gdNstllBean.getStatus();
        } else if (d2Bean != null && d2Bean.getStatus() != 0
                && (gdNstllBean == null || gdNstllBean.getStatus() == 0)) {
            mode = 2;
            statusCode = d2Bean.getStatus();
        } else if (gdNstllBean != null && gdNstllBean.getStatus() != 0
                && d2Bean != null && d2Bean.getStatus() != 0) {
            mode = 1;
            statusCode = gdNstllBean.getStatus();
        }

        // In mode 1 with a null gdNstllBean, actionUrl stays empty.
        if (mode == 1) {
            if (gdNstllBean != null) {
                actionUrl = gdNstllBean.getA1();
            }
        } else {
            if (d2Bean != null) {
                actionUrl = d2Bean.getA1();
            }
        }
    }

    @Override
    public void show() {
        // The cast requires an Activity context, and a finishing activity skips showing.
        if (((Activity) context).isFinishing()) {
            return;
        }

        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * R.id.dMMn is the close area and R.id.dArI is the action button.
     */
    @OnClick({R.id.dMMn, R.id.dArI})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.dMMn:
                // The close view sends a report with the fixed values "2", "2" and then dismisses,
                // whatever the mode.
                EventReporter.reportSixText("2", "2",
                        status, product, actionUrl, source);
                dismiss();
                break;
            case R.id.dArI:
                // The action sends a report with statusCode and "1", then dispatches by mode; if
                // that mode's bean is null, both the report and the action are skipped.
                if (mode == 1) {
                    if (gdNstllBean == null) {
                        break;
                    }
                    EventReporter.reportSixText(String.valueOf(statusCode), "1",
                            status, product, actionUrl, source);
                    launchLink();
                    break;
                } else {
                    if (d2Bean == null) {
                        break;
                    }
                    EventReporter.reportSixText(String.valueOf(statusCode), "1",
                            status, product, actionUrl, source);
                    launchPurchase();
                    break;
                }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming every key keeps Back from closing the offer.
        return true;
    }

    private void launchLink() {
        // The URL is built from gdNstllBean's L3 and A1 plus this dialog's product and status; the
        // dialog stays open unless statusCode is 2.
        StoragePaths.openUrl(dialogContext, AppUtils.buildTypeUrl(gdNstllBean.getL3(),
                gdNstllBean.getA1(), product, status));
        if (statusCode == 2) {
            dismiss();
        }
    }

    private void launchPurchase() {
        // When S1 is "1", no app or URL is opened: preferences are written, an RxBus event is
        // posted and the dialog dismisses. The first two writes happen only when the
        // encodedString107 preference is empty and both product checks pass.
        if (TextUtils.equals(d2Bean.getS1(), "1")) {
            if (TextUtils.isEmpty(PreferenceUtil.getString2(context,
                    TextConstants.encodedString107, ""))
                    && !product.contains(StringResolver.decode(new byte[]{}, new byte[]{}))
                    && !product.trim().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                PreferenceUtil.putString2(context, TextConstants.encodedString191, StringResolver.decode(new byte[]{}, new byte[]{}));
                PreferenceUtil.putString2(context, TextConstants.encodedString107, StringResolver.decode(new byte[]{}, new byte[]{}));
            }
            // These three writes run every time on this path, whatever the check above found.
            PreferenceUtil.putString2(App.getInstance(), TextConstants.encodedString219, "");  
            PreferenceUtil.putString2(App.getInstance(), TextConstants.encodedString221, "");
            PreferenceUtil.putString2(App.getInstance(), TextConstants.encodedString218, "0");
            RxBus.getInstance().post(TextConstants.encodedString227);  
            dismiss();
        } else {
            // Without account info nothing is launched. Otherwise resumeFlag is cleared, and then
            // either the installed package named by A1 is targeted or a built URL is opened; both
            // pass the user id, product and status.
            AccountInfo accountInfo = AppConfig.getInstance().getAccountInfo();
            if (accountInfo != null) {
                if (ShareUtils.isPackageInstalled(context, d2Bean.getA1())) {
                    App.resumeFlag = false;
                    ShareUtils.shareToPackage(((Activity) context), d2Bean.getL3(), d2Bean.getA1(), 
                            "6", accountInfo.userId, "1",  
                            product, status);
                } else {
                    App.resumeFlag = false;
                    StoragePaths.openUrl(context,
                            AppUtils.buildEncodedUrl(d2Bean.getL3(), d2Bean.getA1(), 
                                    "6", accountInfo.userId, "1",  
                                    product, status));
                }
            }
        }

        // A statusCode of 2 dismisses after either branch.
        if (statusCode == 2) {
            dismiss();
        }
    }

    public static void setGdNstllBean(ProductResponse.DataBean.GdNstllBean gdNstll) {
        SubscriptionDialog.currentProduct = gdNstll;
    }

    /**
     * This replaces the d2Bean shared by every instance, but an existing dialog's mode and
     * actionUrl are not recomputed.
     */
    public static void setD2Bean(ProductResponse.DataBean.D2Bean d2) {
        d2Bean = d2;
    }
}
