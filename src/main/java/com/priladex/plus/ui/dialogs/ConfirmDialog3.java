/*
 * Shows a two-button confirmation dialog whose four texts come from StringResolver by fixed
 * numeric keys. Confirm calls the optional ConfirmListener and then dismisses, while cancel only
 * dismisses. show() refuses to open once the hosting Activity is finishing; otherwise it sizes the
 * window to the full screen width with wrapped height and centres it.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class ConfirmDialog3 extends BaseDialog {

    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dqoy)
    TextView messageText;
    @BindView(R.id.dQkL)
    TextView cancelButton;
    @BindView(R.id.dHli)
    TextView confirmButton;


    /**
     * Optional; when null, confirm just closes the dialog.
     */
    private ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();
    }


    public ConfirmDialog3(FragmentActivity activity,ConfirmListener listener) {
        super(activity,R.style.NoBackGroundDialog);
        this.listener=listener;
    }

    /**
     * Both buttons route here and the branch is picked by the clicked view's id; any other id
     * falls through with no effect.
     */
    @OnClick({R.id.dHli, R.id.dQkL})
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.dHli:
                // The callback runs before dismiss(), so the dialog is still showing while the
                // listener works.
                if (null!=listener){
                    listener.onConfirm();
                }
                dismiss();
                break;
            case R.id.dQkL:
                dismiss();
                break;
        }
    }


    @Override
    public void populateViews() {
        titleText.setText(StringResolver.getInstance().getString(1238));
        messageText.setText(StringResolver.getInstance().getString(1276));
        cancelButton.setText(StringResolver.getInstance().getString(589));
        confirmButton.setText(StringResolver.getInstance().getString(598));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // The base context must be an Activity for this cast; nothing is shown for an Activity
        // that is already finishing.
        if (((Activity)context).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, e.g. 1080 px on a 1080 px wide screen, unlike the four-fifths width
        // of the other dialogs here.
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
