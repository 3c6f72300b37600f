/*
 * Shows a modal message box four fifths of the screen width wide, with an optional custom confirm
 * label and a title chosen from a numeric type. Touching outside does not close it and onKey
 * swallows every key, so it closes through its confirm or cancel views. Confirming notifies the
 * callback before dismissing, while cancelling only dismisses.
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

public class MessageDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dqoy)
    TextView messageText;
    @BindView(R.id.dexX)
    TextView confirmText;

    private MessageCallback callback;
    private String message;
    private String title;
    /**
     * Only 200, 304, 300 and 302 pick a title in populateViews. Any other value leaves the
     * layout's own title text.
     */
    private int type;

    public MessageDialog(Context context, int type, String message, String confirm, MessageCallback callback) {
        super(context, R.style.NoBackGroundDialog);
        this.callback = callback;
        this.message = message;
        // The fourth constructor argument is stored in title but later shown on the confirm
        // button, not in the title view.
        this.title = confirm;
        this.type = type;
    }

    /**
     * Closes without telling the callback, whose interface has no cancel method.
     */
    @OnClick(R.id.drOw)
    public void onCancelClick() {
        dismiss();
    }

    /**
     * The callback runs before dismiss, so it sees the dialog still showing.
     */
    @OnClick(R.id.dexX)
    public void onConfirmClick() {
        if (callback != null) {
            callback.onConfirm();
        }
        dismiss();
    }

    @Override
    public void populateViews() {
        messageText.setText(message);

        // A null or empty value keeps the layout's default confirm label.
        if (!TextUtils.isEmpty(title)) {
            confirmText.setText(title);
        }

        switch (type) {

            case 304:
            case 200:
                titleText.setText(StringResolver.instance().getString(836));
                break;

            case 300:
            case 302:
                titleText.setText(StringResolver.instance().getString(821));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }

        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Division happens before multiplication. A 1080-pixel screen gives 1080 / 5 * 4 = 864,
        // and 1084 also gives 216 * 4 = 864.
        layoutParams.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.u21policy_width;
    }

    // Consumes every key, so the Back key cannot close the dialog.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    public interface MessageCallback {
        void onConfirm();
    }
}
