/*
 * Shows a centred confirmation dialog and reports the user's choice to a ConfirmListener. Its
 * title, message and both button labels come from StringResolver by numeric id. The binding class
 * wires the two buttons to onConfirmClick and onCancelClick. Each handler notifies the listener,
 * if one was given, and then dismisses. show() will not open over a finishing activity, and it
 * sizes the window to about four fifths of the screen width.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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

public class ConfirmDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dRtm)
    TextView titleText;
    @BindView(R.id.dqrF)
    TextView confirmButton;
    @BindView(R.id.dQkL)
    TextView cancelButton;
    @BindView(R.id.dKyc)
    TextView messageText;

    public boolean cancelable;
    private Activity hostActivity;
    /**
     * May be null; in that case both click handlers only dismiss.
     */
    private ConfirmListener listener;

    public ConfirmDialog(Context context, ConfirmListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @OnClick(R.id.dqrF)
    public void onConfirmClick() {
        // The listener runs before dismiss(), so it is called while the dialog is still on screen.
        if (listener != null) {
            listener.onStart();
        }
        this.dismiss();
    }

    @OnClick(R.id.dQkL)
    public void onCancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
        this.dismiss();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.h5stream_devilry;
    }

    @Override
    public void populateViews() {
        this.titleText.setText(StringResolver.getInstance().getString(1561));
        this.cancelButton.setText(StringResolver.getInstance().getString(1462));
        this.confirmButton.setText(StringResolver.getInstance().getString(1562));
        this.messageText.setText(StringResolver.getInstance().getString(1559));
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    public void setHostActivity(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // The construction context is cast, so the dialog must be built with an Activity; any
        // other Context fails here with ClassCastException.
        Activity ownerActivity = (Activity) this.context;
        if (ownerActivity.isFinishing()) {
            return;
        }

        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The division happens first and truncates: a 1082 px screen gives 1082 / 5 = 216, then
        // 216 * 4 = 864 px, just under the exact 865.6.
        wl.width = (ScreenUtils.getScreenWidth(context)) / 5 * 4;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    public interface ConfirmListener {
        void onStart();

        void onCancel();
    }
}
