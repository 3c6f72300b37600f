/*
 * Shows a two-option confirmation dialog. The title and body text come from StringResolver, and a
 * marker image goes on the first or second option icon depending on the stored choice. The two
 * buttons call a ChoiceListener and then close the dialog. Callers must set the listener and the
 * choice before the dialog is first shown, because applyChoice reads the choice only once, in
 * onCreate. show() skips a finishing Activity, then sizes the window to four fifths of the screen
 * width and centres it.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class ChoiceDialog extends BaseDialog {

    public interface ChoiceListener {
        void onConfirm();

        void onDecline();
    }

    private ChoiceListener listener;
    @BindView(R.id.dIHc)
    TextView titleText;
    @BindView(R.id.dEmW)
    TextView bodyText;
    @BindView(R.id.delZ)
    IconImageView optionTwoIcon;
    @BindView(R.id.dqAC)
    IconImageView optionOneIcon;
    private String choice;

    public ChoiceDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.y20register_decompress;
    }

    /**
     * The choice is compared as text. "1" marks optionOneIcon, "2" marks optionTwoIcon, and null
     * or any other value marks neither icon.
     */
    private void applyChoice() {
        if (TextUtils.equals(choice, "1")) {
            optionOneIcon.setMyImageDrawable(272);
        } else if (TextUtils.equals(choice, "2")) {
            optionTwoIcon.setMyImageDrawable(272);
        }
    }

    @OnClick(R.id.dosH)
    public void onConfirmClicked() {
        // listener is used without a null check, so setListener must have been called before
        // either button can be tapped.
        listener.onConfirm();
        dismiss();
    }

    @OnClick(R.id.dikx)
    public void onDeclineClicked() {
        listener.onDecline();
        dismiss();
    }

    @Override
    public void populateViews() {
        titleText.setText(StringResolver.getInstance().getString(454));
        bodyText.setText(StringResolver.getInstance().getString(374));
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Read only in onCreate, so calling this after the dialog has first been shown leaves the
     * icons unchanged.
     */
    public void setChoice(String value) {
        choice = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyChoice();
    }

    @Override
    public void show() {
        // context must be an Activity or this cast throws. Returning early for a finishing
        // Activity avoids attaching a new window to it.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int sw = ScreenUtils.getScreenWidth(context);
        // The integer division runs first. A 1080-pixel screen gives 1080 / 5 = 216, times 4 =
        // 864, and 1083 pixels also gives 864.
        lp.width = sw / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
