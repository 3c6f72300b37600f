/*
 * Shows a promotional dialog with a close icon, a title, a tappable action text and a header icon.
 * It reports to EventReporter when the dialog is shown and when the action is tapped. The listener
 * comes in through the constructor. Closing calls its dismiss callback and the action calls
 * onAccept, and both then close the dialog. show() skips a finishing Activity and sizes the window
 * to four fifths of the screen width at full height.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class PromoDialog2 extends BaseDialog {

    public interface PromoListener {
        void onAccept();

        void dismiss();
    }

    private PromoListener listener;
    @BindView(R.id.drOw)
    IconImageView closeIcon;
    @BindView(R.id.dqLj)
    TextView titleText;
    @BindView(R.id.dLbY)
    TextView actionText;
    @BindView(R.id.dlAI)
    IconImageView headerIcon;

    /**
     * listener may be null, and every use of it below checks for that first.
     */
    public PromoDialog2(Context context, PromoListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.h4stream_indent;
    }

    /**
     * R.id.dEEn has no field in this class. It only acts as a close target and shares its branch
     * with the close icon.
     */
    @OnClick({R.id.drOw, R.id.dEEn, R.id.dLbY})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drOw:
            case R.id.dEEn:
                // dismiss is not overridden here, so listener.dismiss fires only for these two ids
                // and not when an outside touch cancels the dialog.
                if (listener != null) {
                    listener.dismiss();
                }
                dismiss();
                break;
            case R.id.dLbY:
                // The click is reported before onAccept and dismiss run.
                EventReporter.markClicked("1");
                if (listener != null) {
                    listener.onAccept();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void populateViews() {
        closeIcon.setMyImageDrawable(388);
        titleText.setText(StringResolver.getInstance().getString(2056));
        actionText.setText(StringResolver.getInstance().getString(935));
        headerIcon.setMyImageDrawable(658);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int sw = ScreenUtils.getScreenWidth(context);
        // h holds the window width. For example, 720 / 5 = 144, times 4 = 576 pixels.
        int h = sw / 5 * 4;
        lp.width = h;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // The show is reported only after the finishing check passes and the window is shown, so a
        // skipped show is never counted.
        EventReporter.markShown();
    }
}
