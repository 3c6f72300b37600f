/*
 * Shows a centered confirm dialog that ignores outside touches and consumes every key, so the user
 * can close it only through its close or confirm buttons. On confirm it hands the listener the
 * first non-empty of four caller-supplied values, together with a type code saying which one was
 * chosen. Close notifies onClose. Both buttons dismiss the dialog whether or not a listener is
 * set.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class ConfirmDialog5 extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dKyc)
    TextView titleView;
    @BindView(R.id.dBUz)
    TextView confirmView;
    @BindView(R.id.dFUV)
    TextView closeView;

    private String title;
    private String secondValue, thirdValue, fourthValue, primaryValue;
    private ResultListener listener;
    /**
     * Only read and written through the accessors; show() casts context, not this field.
     */
    private Activity activity;

    public ConfirmDialog5(Context context, String title, String primaryValue, String secondValue,
                          String thirdValue, String fourthValue,
                          ResultListener listener) {
        super(context, R.style.NoBackGroundDialog);

        this.listener = listener;
        this.title = title;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.primaryValue = primaryValue;
    }

    /**
     * Called from onCreate after super.onCreate, so titleView and confirmView must already be
     * bound by then.
     */
    private void bindTexts() {
        this.titleView.setText(StringResolver.getInstance().getString(696));
        this.confirmView.setText(StringResolver.getInstance().getString(360));
    }

    @OnClick(R.id.dFUV)
    public void onCloseClicked() {
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
    }

    @OnClick(R.id.dBUz)
    public void onConfirmClicked() {
        if (listener != null) {
            String value = "";
            // Defaults sent when all four values are null or empty: an empty string with type 0.
            int type = 0;

            // Priority order is primary (5), second (1), third (4), fourth (2). For example, an
            // empty primary and a second of "abc" send ("abc", 1) even when third and fourth are
            // set.
            if (!TextUtils.isEmpty(primaryValue)) {
                value = primaryValue;
                type = 5;
            } else if (!TextUtils.isEmpty(secondValue)) {
                value = secondValue;
                type = 1;
            } else if (!TextUtils.isEmpty(thirdValue)) {
                value = thirdValue;
                type = 4;
            } else if (!TextUtils.isEmpty(fourthValue)) {
                value = fourthValue;
                type = 2;
            }

            listener.onSelected(value, type);
        }
        dismiss();
    }

    @Override
    public void populateViews() {
        closeView.setText(StringResolver.getInstance().getString(589));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(false);
        // Paired with onKey below, this blocks the back key as well as outside taps.
        this.setOnKeyListener(this);

        bindTexts();
    }

    @Override
    public void show() {
        Activity act = (Activity) context;

        if (act.isFinishing()) {
            return;
        }

        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Always sized from the plain screen width, whatever the orientation: four fifths of it,
        // with integer division first.
        params.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.b20trace_underline;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes every key event, back included, before the dialog's default
        // handling.
        return true;
    }

    public interface ResultListener {
        void onSelected(String result, int selection);

        void onClose();
    }
}
