/*
 * Keeps the title and button labels from the constructor and applies them when populateViews finds
 * the views. The body text can only be set through setContent once those views exist. Each button
 * dismisses the dialog before calling the listener, and show() sizes the window after the platform
 * show.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.view.Window;

import com.priladex.plus.R;
import com.priladex.plus.util.ScreenUtils;

/**
 * A title, a body set after show(), and confirm/cancel buttons; either button closes it.
 */
public class SimpleDialog extends BaseDialog {

    private TextView titleText;
    private TextView bodyText;
    private final String title;
    private final String confirmLabel;
    private final String cancelLabel;
    private final OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onConfirm();

        void onCancel();
    }

    public SimpleDialog(Context context, String type, String title, String confirmLabel, String cancelLabel,
                        OnButtonClickListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.title = title;
        this.confirmLabel = confirmLabel;
        this.cancelLabel = cancelLabel;
        this.listener = listener;
    }

    /**
     * Does nothing while bodyText is still null, that is, before populateViews has run; the text
     * is not kept for later.
     */
    public void setContent(String content) {
        if (bodyText != null) {
            bodyText.setText(content);
        }
    }

    @Override
    public void populateViews() {
        titleText = findViewById(R.id.dKyc);
        bodyText = findViewById(R.id.dqoy);
        TextView cancelText = findViewById(R.id.dKtb);
        TextView confirmText = findViewById(R.id.dKsL);
        titleText.setText(title);
        confirmText.setText(confirmLabel);
        cancelText.setText(cancelLabel);
        // The dialog is dismissed first, so the listener runs with it already closed. A null
        // listener just closes the dialog.
        confirmText.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });
        cancelText.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
    }

    @Override
    public void show() {
        // context must be an Activity, or the cast throws. A finishing Activity gets no dialog, so
        // no window is added to a screen that is going away.
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is four fifths of the screen, with the division done first: 1080 px gives 1080
        // / 5 = 216, and 216 × 4 = 864 px. The height wraps the content.
        lp.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.o24sublimer_long;
    }
}
