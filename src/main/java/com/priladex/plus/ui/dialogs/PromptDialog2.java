/*
 * Shows a centred prompt whose title, body, confirm label and underlined cancel link all come from
 * StringResolver. A confirm or cancel tap is forwarded to an optional PromptListener. Each handler
 * closes the dialog before calling the listener, and the window is sized to its content.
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
import com.priladex.plus.util.StringResolver;

public class PromptDialog2 extends BaseDialog {

    public interface PromptListener {
        void onConfirm();

        void onCancel();
    }

    private PromptListener listener;
    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dKgF)
    TextView bodyText;
    @BindView(R.id.dcjx)
    TextView confirmLabel;
    @BindView(R.id.dQkL)
    TextView cancelLink;

    /**
     * With no listener, both buttons only close the dialog. There is no setter, so a listener can
     * be given only through the other constructor.
     */
    public PromptDialog2(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    public PromptDialog2(Context context, PromptListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.f23paused_scale;
    }

    @OnClick(R.id.dcjx)
    public void onConfirmClicked() {
        // dismiss runs first, so the dialog is already closing when the listener runs.
        // ChoiceDialog uses the opposite order, calling its listener first and dismissing after.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @OnClick(R.id.dQkL)
    public void onCancelClicked() {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void populateViews() {
        titleText.setText(StringResolver.getInstance().getString(968));
        bodyText.setText(StringResolver.getInstance().getString(943));
        confirmLabel.setText(StringResolver.getInstance().getString(939));
        cancelLink.setText(StringResolver.getInstance().getString(589));
        // setFlags replaces the paint's whole flag set with only the underline flag, which also
        // clears anti-aliasing, so the next line turns anti-aliasing back on.
        cancelLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        cancelLink.getPaint().setAntiAlias(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // context must be an Activity or this cast throws. A finishing Activity gets no window.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // WRAP_CONTENT in both directions lets the layout decide the size, unlike the other
        // dialogs, which use four fifths of the screen width.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
