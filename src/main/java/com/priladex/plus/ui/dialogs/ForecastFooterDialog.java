/*
 * Shows a full-screen promotion prompt filled from a D1Bean. The title and description hide when
 * empty, and the button labels fall back to resolver strings. The update button reports and opens
 * a URL that AppUtils.buildTypeUrl builds from the promotion's L3 and A1 plus referrer and
 * sourceCode; the cancel button reports and dismisses. Back and outside touches cannot close it.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ProductResponse;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.StoragePaths;

public class ForecastFooterDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dree)
    TextView titleText;
    @BindView(R.id.dGNb)
    TextView updateButton;
    @BindView(R.id.dQkL)
    TextView cancelButton;
    @BindView(R.id.drEu)
    TextView descriptionText;
    private Context context3;
    /**
     * Must be non-null before populateViews or a click, since both read it directly.
     */
    public ProductResponse.DataBean.D1Bean promotion;
    /**
     * Defaults that the constructor always overwrites with its arguments.
     */
    private String sourceCode = "0";
    private String referrer = "";

    public ForecastFooterDialog(final Context context, final String sourceCode, final String referrer, final ProductResponse.DataBean.D1Bean promotion) {
        super(context, R.style.NoBackGroundDialog);
        this.context3 = context;
        this.sourceCode = sourceCode;
        this.referrer = referrer;
        this.promotion = promotion;
    }

    @OnClick({R.id.dGNb, R.id.dQkL, R.id.dEDZ})
    public void onButtonClick(final View view) {
        switch (view.getId()) {
            case R.id.dGNb:
                // The first report field is the promotion status turned into a string; cancel
                // sends "2" there instead. The second field distinguishes update "1" from cancel
                // "2".
                EventReporter.reportSixText("" + this.promotion.getStatus(), "1", this.sourceCode, this.referrer, this.promotion.getA1(), "2");
                StoragePaths.openUrl(this.context3, AppUtils.buildTypeUrl(this.promotion.getL3(), this.promotion.getA1(), this.referrer, this.sourceCode));
                // Dismisses only after the URL has been handed off, so the dialog closes while the
                // target opens.
                this.dismiss();
                break;
            case R.id.dQkL:
                EventReporter.reportSixText("2", "2", this.sourceCode, this.referrer, this.promotion.getA1(), "2");
                this.dismiss();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.h1footer_forecasts;
    }

    @Override
    public void populateViews() {
        // The text is set first and the view hidden afterwards if empty, so a null or "" title
        // leaves no blank gap.
        this.titleText.setText(this.promotion.getT3());
        if (TextUtils.isEmpty(this.promotion.getT3())) {
            this.titleText.setVisibility(View.GONE);
        }
        this.descriptionText.setText(this.promotion.getT4());
        if (TextUtils.isEmpty(this.promotion.getT4())) {
            this.descriptionText.setVisibility(View.GONE);
        }
        // Server-provided labels win; resolver strings 679 and 589 are used only when they are
        // empty.
        if (TextUtils.isEmpty(this.promotion.getUpdate())) {
            this.updateButton.setText(StringResolver.getInstance().getString(679));
        } else {
            this.updateButton.setText(this.promotion.getUpdate());
        }
        if (TextUtils.isEmpty(this.promotion.getCancel())) {
            this.cancelButton.setText(StringResolver.getInstance().getString(589));
        } else {
            this.cancelButton.setText(this.promotion.getCancel());
        }
        this.cancelButton.setVisibility(View.VISIBLE);
        // The display is reported here, when the views are filled, rather than in show().
        EventReporter.reportWithEmptyExtra("" + this.promotion.getStatus(), this.sourceCode, this.referrer, "2");
        this.cancelButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.cancelButton.getPaint().setAntiAlias(true);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Combined with onKey consuming every key, only the update and cancel buttons can close
        // the dialog.
        this.setCanceledOnTouchOutside(false);
        this.setOnKeyListener(this);
    }

    @Override
    public boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent keyEvent) {
        return true;
    }

    @Override
    public void show() {
        if (((Activity) this.context).isFinishing()) {
            return;
        }
        super.show();
        final Window window = this.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // Fills the whole window in both directions, so the layout supplies its own dimmed
        // backdrop and centering.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
    }
}
