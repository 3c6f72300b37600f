/*
 * Shows a centered confirm/cancel prompt and reports the button pressed through ConfirmListener
 * before dismissing. The message defaults to StringResolver entry 505, and a non-empty message
 * from the constructor replaces it in onCreate. Every key is consumed and outside taps do not
 * cancel, so on the user's side only the two buttons close it.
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

public class ConfirmCancelDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dKyc)
    TextView messageText;
    @BindView(R.id.dKVW)
    TextView confirmText;
    
    private String message;
    private ConfirmListener callback;
    private Activity hostActivity;

    public Activity getHostActivity() {
        return hostActivity;
    }

    public void setHostActivity(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.h13wishes_wisest;
    }

    @Override
    public void populateViews() {
        // These are defaults from resolver entries 505 and 643; onCreate may overwrite the first.
        messageText.setText(StringResolver.getInstance().getString(505));
        confirmText.setText(StringResolver.getInstance().getString(643));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // This runs after super.onCreate, so the caller's message is applied last; a null or empty
        // message keeps the resolver default.
        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }
    }

    @Override
    public void show() {
        // The cast needs an Activity context or it throws ClassCastException; a finishing activity
        // skips showing the window.
        if (((Activity) context).isFinishing()) {
            return;
        }

        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer math divides first, so a 1080-pixel screen gives 1080/5*4 = 864, and a
        // 1082-pixel screen also gives 864 because the remainder is dropped.
        lp.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes every key, including Back, so keys never dismiss the dialog.
        return true;
    }

    @OnClick(R.id.dbnd)
    public void onConfirmClick() {
        // The listener is optional, and the dialog dismisses either way after the callback
        // returns.
        if (callback != null) {
            callback.onConfirm();
        }
        dismiss();
    }

    @OnClick(R.id.dlyQ)
    public void onCancelClick() {
        if (callback != null) {
            callback.onCancel();
        }
        dismiss();
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * The message may be null or empty to keep the default text, and the callback may be null.
     */
    public ConfirmCancelDialog(Context context, String message, ConfirmListener callback) {
        super(context, R.style.NoBackGroundDialog);
        this.message = message;
        this.callback = callback;
    }
}
