package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.priladex.plus.R;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

/**
 * Asks before signing out; the listener runs on confirm.
 */
public class ConfirmDialog6 extends BaseDialog {

    private TextView titleText;
    private TextView messageText;
    private TextView cancelButton;
    private TextView confirmButton;

    private ConfirmDialogListener listener;

    public interface ConfirmDialogListener {
        void onConfirm(int requestCode, Object obj);
    }

    public ConfirmDialog6(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    private void onButtonClicked(View view) {
        if (view.getId() == R.id.dHli && listener != null) {
            listener.onConfirm(0, null);
        }
        dismiss();
    }

    @Override
    public void populateViews() {
        titleText = findViewById(R.id.dKyc);
        messageText = findViewById(R.id.dqoy);
        cancelButton = findViewById(R.id.dQkL);
        confirmButton = findViewById(R.id.dHli);
        findViewById(R.id.dHli).setOnClickListener(v -> onButtonClicked(v));
        findViewById(R.id.dQkL).setOnClickListener(v -> onButtonClicked(v));
        titleText.setText(StringResolver.getInstance().getString(333));
        messageText.setVisibility(View.GONE);
        cancelButton.setText(StringResolver.getInstance().getString(589));
        confirmButton.setText(StringResolver.getInstance().getString(598));
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(context);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.a1strewed_idiom;
    }
}
