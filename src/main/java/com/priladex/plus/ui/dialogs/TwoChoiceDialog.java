/*
 * Shows a title and a message with two actions, which call the ChoiceListener's onPrimary or
 * onSecondary and then dismiss. The handlers call the listener without a null check, so
 * setListener must be called before either action can be clicked. show() centres the window at
 * four fifths of the screen width, unless the owning activity is finishing.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class TwoChoiceDialog extends BaseDialog {

    @BindView(R.id.diDJ)
    TextView messageText;
    @BindView(R.id.dPha)
    TextView titleText;
    private ChoiceListener listener;


    /**
     * Calls the listener directly, so a listener that was never set throws NullPointerException
     * before dismiss() runs.
     */
    @OnClick(R.id.dlsF)
    public void onPrimaryClicked() {
        listener.onPrimary();
        dismiss();
    }

    @OnClick(R.id.dmYE)
    public void onSecondaryClicked() {
        listener.onSecondary();
        dismiss();
    }


    @Override
    public void populateViews() {
        // Both texts come from StringResolver by numeric id; the layout's two action views are not
        // given text here.
        titleText.setText(StringResolver.getInstance().getString(298));
        messageText.setText(StringResolver.getInstance().getString(617));
    }

    public TwoChoiceDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void show() {
        // The cast needs the constructor's Context to be an Activity; a finishing activity gets no
        // dialog.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Integer example: a screen width of 1440 gives 1440 / 5 * 4 = 1152.
        p.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.d15close_forecasts;
    }

    public interface ChoiceListener {
        void onPrimary();
        void onSecondary();
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }
}
