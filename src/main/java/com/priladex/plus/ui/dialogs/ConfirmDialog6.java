/*
 * A CenterConfirmDialog that asks before signing out. showMessage sets a title from StringResolver
 * and hides the message line; confirm calls the listener, then the base class closes the dialog.
 */
package com.priladex.plus.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priladex.plus.R;
import com.priladex.plus.util.StringResolver;

/**
 * Asks before signing out; the listener runs on confirm.
 */
public class ConfirmDialog6 extends CenterConfirmDialog {

    private ConfirmDialogListener listener;

    public interface ConfirmDialogListener {
        void onConfirm(int requestCode, Object obj);
    }

    public ConfirmDialog6(Context context) {
        super(context);
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirmClicked() {
        if (listener != null) {
            // The listener always gets request code 0 and a null object; with no listener, confirm
            // only closes.
            listener.onConfirm(0, null);
        }
    }

    @Override
    void showMessage() {
        // The title view comes from the layout set by CenterConfirmDialog.
        TextView titleText = findViewById(R.id.dKyc);
        titleText.setText(StringResolver.getInstance().getString(333));
        messageText.setVisibility(View.GONE);
    }
}
