/*
 * Shows a full-screen offer built from a product bean held in a static field, with update,
 * bind-account and cancel actions. Each action is reported through EventReporter with the status,
 * product and channel strings. The constructor stamps the given bean with product and status and
 * makes it the shared currentProduct. populateViews and every click read that shared field, so a
 * newer dialog or a setProduct call changes what an older instance shows and opens. Back and
 * outside taps cannot close the dialog; only cancel, or update when the bean's status is 2,
 * dismisses it.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.ProductResponse;
import com.priladex.plus.ui.fragment.SubscriptionFragment;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringResolver;

public class SubscriptionDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    /**
     * Static and shared by every instance; it must be set before populateViews or any click, since
     * both dereference it directly.
     */
    public static ProductResponse.DataBean.GdNstllBean currentProduct;
    public static ProductResponse.DataBean.D1Bean currentDetail;

    @BindView(R.id.decW)
    IconImageView rightIcon;
    @BindView(R.id.deKO)
    IconImageView leftIcon;
    @BindView(R.id.dree)
    TextView subtitleText;
    @BindView(R.id.dBrG)
    LinearLayout titleContainer;
    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dGNb)
    TextView updateButton;
    @BindView(R.id.dQkL)
    TextView cancelButton;
    @BindView(R.id.dEDZ)
    TextView bindButton;


    /**
     * These defaults are overwritten by the constructor, and status and product again by
     * updateStatus.
     */
    private String status = "0";
    private Context hostContext;
    private String product = "";
    private String channel = "1";

    public SubscriptionDialog(Context context, String status, String product, String channel, ProductResponse.DataBean.GdNstllBean currentProduct) {
        super(context, R.style.NoBackGroundDialog);
        this.hostContext = context;
        this.status = status;
        this.product = product;
        this.channel = channel;
        // Here the parameter shadows the static field, so the argument bean is stamped first and
        // only then becomes the shared one.
        currentProduct.setU_product(product);
        currentProduct.setU_status(status);
        SubscriptionDialog.currentProduct = currentProduct;
    }

    public static void setProduct(ProductResponse.DataBean.GdNstllBean product) {
        SubscriptionDialog.currentProduct = product;
    }

    public static void setDetail(ProductResponse.DataBean.D1Bean detail) {
        SubscriptionDialog.currentDetail = detail;
    }

    @OnClick({R.id.dGNb, R.id.dEDZ, R.id.dQkL})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.dGNb:
                // Reports the bean's integer status as a string, then opens a URL built from the
                // bean's L3 and A1 values with this dialog's product and status.
                EventReporter.reportCrossText(currentProduct.getStatus() + "", "1", status, product, "", channel);
                StoragePaths.openUrl(hostContext, AppUtils.buildTypeUrl(currentProduct.getL3(), currentProduct.getA1(), product, status));
                // After opening the URL the dialog stays open unless the bean's status is exactly
                // 2.
                if (currentProduct.getStatus() == 2) this.dismiss();
                break;
            case R.id.dEDZ:
                EventReporter.reportCrossText("2", "3", status, product, "", channel);
                // A logged-in user sees the bind-account dialog only when neither tbu nor ubt is
                // set; otherwise nothing more happens. A logged-out user is sent to login with
                // source "29". In every case this dialog stays open.
                if (UserManager.isLoggedIn()) {
                    if (!UserManager.getUser().tbu && !UserManager.getUser().ubt) {
                        SubscriptionFragment.showBindAccountDialog(context, StringResolver.getInstance().getString(958), "1");
                    }
                } else {
                    IntentLauncher.openLogin(context, "29");
                }
                break;
            case R.id.dQkL:
                EventReporter.reportCrossText("2", "2", status, product, "", channel);
                this.dismiss();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.g11full_glowered;
    }

    @Override
    public void populateViews() {
        this.rightIcon.setMyImageDrawable(556);
        this.leftIcon.setMyImageDrawable(554);
        // The title is set even when empty; in that case the whole container is hidden instead.
        this.titleText.setText(this.currentProduct.getTitle());
        if (TextUtils.isEmpty(this.currentProduct.getTitle())) this.titleContainer.setVisibility(View.GONE);

        // When status equals the decoded constant, the subtitle comes from getText(); otherwise it
        // comes from getT3(). Either way, an empty value hides the subtitle.
        if (!TextUtils.equals(this.status, StringResolver.decode(new byte[]{49}, new byte[]{1, 31}))) {
            this.subtitleText.setText(this.currentProduct.getT3());
            if (TextUtils.isEmpty(this.currentProduct.getT3())) this.subtitleText.setVisibility(View.GONE);
        } else {
            this.subtitleText.setText(this.currentProduct.getText());
            if (TextUtils.isEmpty(this.currentProduct.getText())) this.subtitleText.setVisibility(View.GONE);
        }
        // Empty labels on the bean fall back to resource strings, for this button and for cancel
        // below.
        if (TextUtils.isEmpty(this.currentProduct.getUpdate())) {
            this.updateButton.setText(StringResolver.getInstance().getString(679));
        } else {
            this.updateButton.setText(this.currentProduct.getUpdate());
        }

        if (TextUtils.isEmpty(this.currentProduct.getCancel())) {
            this.cancelButton.setText(StringResolver.getInstance().getString(589));
        } else {
            this.cancelButton.setText(this.currentProduct.getCancel());
        }
        // Records that the offer was shown, once for each populateViews call.
        EventReporter.reportWithEmptyExtra(currentProduct.getStatus() + "", status, product, channel);
        // setFlags replaces the paint's whole flag set, which clears anti-aliasing, so
        // anti-aliasing is switched back on right after.
        this.cancelButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.cancelButton.getPaint().setAntiAlias(true);

    }

    /**
     * Updates the shared bean, if one is set, and this instance's fields, but redraws nothing; the
     * new values reach later clicks and any later populateViews.
     */
    public void updateStatus(String status, String product) {
        if (currentProduct != null) {
            currentProduct.setU_product(product);
            currentProduct.setU_status(status);
        }
        this.status = status;
        this.product = product;
    }

    /**
     * The views must be bound first, because bindButton is null until binding runs.
     */
    public void hideBindButton() {
        bindButton.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setCanceledOnTouchOutside(false);
        this.setOnKeyListener(this);
    }

    @Override
    public void show() {
        Activity ownerActivity = (Activity) this.context;
        if (ownerActivity.isFinishing()) {
            return;
        }

        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Both dimensions are MATCH_PARENT, so this dialog fills the screen rather than taking
        // four fifths of its width.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // True consumes every key event, back included, because onCreate installs this dialog as
        // its own key listener.
        return true;
    }

}
