/*
 * A Dialog with a transparent window background and a fixed layout that shows one message;
 * touching outside it does not cancel it. setMessage makes the text visible, sets it and returns
 * the dialog, so it can be chained with show().
 */
package com.priladex.plus.ui.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.priladex.plus.R;

public class MessageDialog extends Dialog {
    private TextView messageView;

    public MessageDialog(Context context) {
        super(context);
        // getWindow can return null, so the background is set only when a window exists.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.l3dotage_middle);
        messageView = findViewById(R.id.dERt);
        setCanceledOnTouchOutside(false);
    }

    public MessageDialog setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        return this;
    }
}
