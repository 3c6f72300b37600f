/*
 * Shows a centered, content-sized prompt that displays an integer count with confirm and cancel
 * actions. The count and callback come from the three-argument constructor. populateViews writes
 * localized labels and the count into the bound views. Each click handler reports an event,
 * dismisses, then notifies the callback, and showing reports another event once the window is
 * sized.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.StringResolver;

public class CountPromptDialog extends BaseDialog {
    @BindView(R.id.dQkL)
    TextView cancelText;
    @BindView(R.id.dKgF)
    TextView confirmText;
    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dpFI)
    TextView countText;

    /**
     * Both keep their defaults when the one-argument constructor is used: the handlers then skip
     * the null callback and the count view shows 0.
     */
    private CountPromptCallback callback;
    private int count;

    public CountPromptDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    public CountPromptDialog(Context context, int count, CountPromptCallback callback) {
        super(context, R.style.NoBackGroundDialog);
        this.callback = callback;
        this.count = count;
    }

    /**
     * Dismisses before calling back, so a callback that opens another dialog does so while this
     * one is already closing.
     */
    @OnClick(R.id.dqyX)
    public void onConfirmClick() {
        EventReporter.reportIntPairPlain(5,16);
        dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    @OnClick(R.id.dQkL)
    public void onCancelClick() {
        EventReporter.reportIntPairPlain(2,16);
        dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void populateViews() {
        titleText.setText(StringResolver.instance().getString(800));
        confirmText.setText(StringResolver.instance().getString(978));
        cancelText.setText(StringResolver.instance().getString(589));
        // setFlags replaces the paint's whole flag set, which is why anti-aliasing is switched
        // back on in the next line.
        cancelText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        cancelText.getPaint().setAntiAlias(true);

        countText.setText(String.valueOf(count));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // context comes from BaseDialog and must be an Activity or this cast throws. A finishing
        // activity gets no dialog window.
        if (((Activity) context).isFinishing()) {
            return;
        }

        super.show();
        // Sizing is applied after super.show() so it acts on the window as shown. WRAP_CONTENT on
        // both axes lets the layout decide the size.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

        EventReporter.reportFlag(16);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.b4popularly_bawled;
    }

    public interface CountPromptCallback {
        void onConfirm();
        void onCancel();
    }
}
