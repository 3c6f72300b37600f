/*
 * Shows a centered, content-sized dialog with a fixed localized title, a caller-supplied message
 * and two image buttons. populateViews sets the icons and texts into the bound views. Each click
 * dismisses first and then tells the callback, if one was given, which choice was made.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;

public class ImageChoiceDialog extends BaseDialog {

    @BindView(R.id.drOw)
    IconImageView cancelImage;
    @BindView(R.id.dgeq)
    IconImageView confirmImage;
    @BindView(R.id.daIs)
    TextView titleText;
    @BindView(R.id.dmrC)
    TextView messageText;

    /**
     * The message may be null, and TextView then shows empty text.
     */
    private ImageChoiceCallback callback;
    private String message;

    public ImageChoiceDialog(Context context, String message, ImageChoiceCallback callback) {
        super(context, R.style.NoBackGroundDialog);
        this.callback = callback;
        this.message = message;
    }

    @OnClick(R.id.drOw)
    public void onCancelClick() {
        dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Listens on a view id separate from the confirmImage field. onConfirm reaches the callback
     * after the dialog has started dismissing.
     */
    @OnClick(R.id.dbPC)
    public void onConfirmClick() {
        dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    @Override
    public void populateViews() {
        cancelImage.setMyImageDrawable(205);
        confirmImage.setMyImageDrawable(158);
        titleText.setText(StringResolver.instance().getString(317));
        messageText.setText(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // Requires context to be an Activity. Nothing is shown once that activity is finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }

        super.show();
        // Layout size is set after super.show() so it applies to the shown window, and the window
        // is centered.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.z10onerous_mannered;
    }

    public interface ImageChoiceCallback {
        void onConfirm();
        void onCancel();
    }
}
