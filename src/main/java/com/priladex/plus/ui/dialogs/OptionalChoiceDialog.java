/*
 * Offers an action button, an optional button and a close button. All three go through one click
 * handler that sends RESULT_FIRST or RESULT_SECOND to a ResultListener set by setListener. The
 * optional button also stores false under DIALOG_ENABLED_KEY in preferences before reporting.
 * show() hides that button when the constructor's showOptional is false. The action button reports
 * without dismissing, while the other two dismiss; outside touches and every key are ignored.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

public class OptionalChoiceDialog extends BaseDialog implements DialogInterface.OnKeyListener{

    public static final int REQUEST_CODE = 1111;

    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dhsE)
    TextView optionButton;
    @BindView(R.id.dFUV)
    TextView closeButton;
    @BindView(R.id.dhOT)
    TextView actionButton;

    /**
     * The same context that is passed to the base constructor, kept here as the Context for the
     * preference write.
     */
    private Context ownerContext;
    /**
     * Read only in show(), after the window is displayed; false removes the optional button with
     * GONE, so it takes no space.
     */
    private boolean showOptional;
    public static final int RESULT_FIRST = 0;
    public static final int RESULT_SECOND = 1;

    @OnClick({R.id.dhOT, R.id.dhsE, R.id.dFUV})
    public void onOptionClicked(View view) {
        // A single handler serves three ids and picks its branch by the id of the clicked view.
        switch (view.getId()) {
            // This branch reports RESULT_FIRST but does not call dismiss(), so the dialog stays on
            // screen after the callback.
            case R.id.dhOT:
                if(listener != null) {
                    listener.onResult(RESULT_FIRST);
                }
                break;
            case R.id.dhsE:
                // The preference is written before the listener runs, so a listener that reads
                // DIALOG_ENABLED_KEY already sees false.
                PreferenceUtil.putBoolean(ownerContext, TextConstants.DIALOG_ENABLED_KEY, false);
                if(listener != null) {
                    listener.onResult(RESULT_SECOND);
                }
                dismiss();
                break;
            // Reports the same RESULT_SECOND as the optional button. The listener cannot tell the
            // two apart, and only the optional button changes the preference.
            case R.id.dFUV:
                if(listener != null) {
                    listener.onResult(RESULT_SECOND);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void populateViews() {
        titleText.setText(StringResolver.getInstance().getString(544));
        actionButton.setText(StringResolver.getInstance().getString(498));
        optionButton.setText(StringResolver.getInstance().getString(603));
        closeButton.setText(StringResolver.getInstance().getString(589));
    }


    public OptionalChoiceDialog(Context context, boolean showOptional){
        super(context, R.style.NoBackGroundDialog);
        this.ownerContext = context;
        this.showOptional = showOptional;
    }

    /**
     * Starts as null and stays null until setListener is called; every branch checks it before
     * calling it.
     */
    private ResultListener listener;

    public void setListener(ResultListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // The cast needs the constructor's Context to be an Activity. A finishing activity gets no
        // dialog and no resize.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Integer example: a screen width of 720 gives 720 / 5 * 4 = 576.
        p.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
        if(!showOptional){
            optionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.b7label_grumpily;
    }


    public interface ResultListener{
        void onResult(int which);
    }

    // Consume every key event so the dialog cannot be dismissed with a key press.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
