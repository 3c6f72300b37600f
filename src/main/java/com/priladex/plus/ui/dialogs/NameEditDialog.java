/*
 * Collects a name in a text field and hands it to a NameListener only after two checks: it must
 * not be empty after trimming, and it must be at least five characters long. Failing input shows a
 * toast and keeps the dialog open. The listener and an optional initial name are set through
 * setters, and populateViews() copies a non-empty initial name into the field. show() centres the
 * window at four fifths of the screen width.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.ToastUtil;

public class NameEditDialog extends BaseDialog {

    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dpqk)
    TextView confirmButton;
    @BindView(R.id.dHhw)
    TextView cancelButton;
    @BindView(R.id.dQQt)
    EditText ed_name;
    /**
     * Set through setListener; both button handlers call it without a null check, so it must be
     * set before the buttons can be clicked.
     */
    private NameEditDialog.NameListener  listener;
    /**
     * Only read in populateViews, so a value set after that has run does not reach the field.
     */
    private String initialName;

    @OnClick(R.id.dHhw)
    public void onCancelClicked() {
        // The listener hears of the cancel before the dialog closes.
        listener.onCancel();
        dismiss();
    }


    public NameEditDialog(Context context) {
        super(context,R.style.NoBackGroundDialog);
    }

    @OnClick(R.id.dpqk)
    public void onConfirmClicked() {
        // Trimming first means "  ab  " is checked as "ab" and fails the length test; spaces
        // inside the name are kept and counted.
        String name = ed_name.getText().toString().trim();
        // The empty case is handled here, before the length check below.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(context, StringResolver.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Names shorter than five characters are rejected
        if (name.length() < 5) {
            ToastUtil.show(context, StringResolver.decode(new byte[]{}, new byte[]{}));
            return;

        }
        // The trimmed text is passed on, not the raw input.
        listener.onConfirm(name);
        dismiss();
    }

    @Override
    public void populateViews() {
        confirmButton.setText(StringResolver.getInstance().getString(619));
        cancelButton.setText(StringResolver.getInstance().getString(589));
        titleText.setText(StringResolver.getInstance().getString(793));
        ed_name.setHint(StringResolver.getInstance().getString(553));
        // A null or empty value leaves the field blank, so the hint is shown.
        if (!TextUtils.isEmpty(initialName)) {
            ed_name.setText(initialName);
        }
    }

    public void setListener(NameListener listener) {
        this.listener = listener;
    }

    public void setInitialName(String initialName) {
        this.initialName = initialName;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Four fifths of the screen width
        params.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.a12despairs_delete;
    }

    public interface NameListener {
        void onCancel();

        void onConfirm(String roomName);
    }
}
