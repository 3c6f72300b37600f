/*
 * Shows a centered card dialog, four fifths of the screen width, whose card acts as a confirm
 * button and whose text view cancels. The colors, the message and the confirm behavior depend on
 * ActivityStack.isReady for the hosting activity. When it returns true, confirming calls the
 * callback and closes the dialog; otherwise confirming calls the callback and the dialog stays
 * open. Keys are consumed and outside taps are ignored, so only the two clickable views act on it.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.core.manager.ads.ActivityStack;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class WaitDialog extends BaseDialog implements
        DialogInterface.OnKeyListener {

    @BindView(R.id.dFUV)
    TextView cancelButton;
    @BindView(R.id.dIYV)
    TextView messageText;
    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dMZs)
    CardView card;

    private Activity activity;
    /**
     * Only onConfirm is called in this class; the cancel view dismisses without any callback.
     */
    private Callback2 callback;
    private String text;

    public interface Callback2 {
        void onConfirm();
        void onClose();
    }

    public WaitDialog(Context context, Callback2 callback) {
        super(context, R.style.NoBackGroundDialog);
        this.text=text;
        this.callback = callback;
    }

    @OnClick(R.id.dFUV)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.dMZs)
    public void onConfirmClick() {
        // Both branches call onConfirm, and the readiness check only decides whether the dialog
        // also dismisses, so in the not-ready case each later tap calls onConfirm again.
        if (ActivityStack.getInstance().isReady((Activity) context)) {
            if (callback != null) {
                callback.onConfirm();
            }
            dismiss();
        } else {
            if (callback != null) {
                callback.onConfirm();
            }
        }
    }

    @Override
    public void populateViews() {
        titleText.setText(StringResolver.getInstance().getString(699));
        messageText.setText(StringResolver.getInstance().getString(671));
        cancelButton.setText(StringResolver.getInstance().getString(637));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // This uses the same readiness check as onConfirmClick, but it runs once at creation. A
        // later change in readiness changes what a tap does without changing the color or message.
        if (ActivityStack.getInstance().isReady((Activity) context)) {
            card.setCardBackgroundColor(getContext().getResources().getColor(R.color.afa));
            messageText.setText(StringResolver.getInstance().getString(671));
        } else {
            card.setCardBackgroundColor(getContext().getResources().getColor(R.color.aBn));
            messageText.setText(ResourceUtils.getString(R.string.loadings));
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consumes every key event, including back.
            return true;
    }

    @Override
    public void show() {
        Activity act = (Activity) context;
        if (act.isFinishing()) {
            return;
        }

        super.show();

        Window window = getWindow();
        ViewGroup.LayoutParams params = window.getAttributes();
        // Divides before multiplying: a 1080-pixel screen gives 1080/5*4 = 864, and a 1079-pixel
        // screen gives 215*4 = 860.
        params.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes((WindowManager.LayoutParams)params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.k19fatigue_selected;
    }
}
