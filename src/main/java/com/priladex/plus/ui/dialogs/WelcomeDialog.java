/*
 * Shows a welcome dialog that the user can leave only through its two buttons, because outside
 * touches are ignored and every key event is consumed. The ok button reports an event, calls the
 * optional ConfirmListener and dismisses. The other button reports a different event, opens a link
 * in the activity and dismisses. populateViews sets the texts: one label uses ConfigManager's
 * app_name and the other uses the packaged app_name string.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.core.remote.ConfigManager;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;

public class WelcomeDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    public interface ConfirmListener {
        void onConfirm();
    }

    @BindView(R.id.dRwG)
    TextView appNameLabel;
    @BindView(R.id.dmMx)
    TextView titleText;
    @BindView(R.id.dMGG)
    TextView okButton;
    @BindView(R.id.dqKT)
    IconImageView illustration;
    @BindView(R.id.dKyc)
    TextView userAppNameLabel;
    /**
     * Kept as an Activity so the second button can open its link from it.
     */
    private Activity activity;
    private ConfirmListener confirmListener;

    public WelcomeDialog(Activity activity, ConfirmListener listener) {
        super(activity, R.style.NoBackGroundDialog);
        this.activity = activity;
        this.confirmListener = listener;
    }

    /**
     * Both ids share one handler and are told apart by view id. A view with any other id does
     * nothing.
     */
    @OnClick({R.id.dMGG, R.id.dfau})
    public void onButtonClick(View view) {
        int id = view.getId();
        if (id == R.id.dMGG) {
            EventReporter.reportThreeIntsWithState(48, 44, 1);
            // The listener is optional and runs before the dialog dismisses.
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.dfau) {
            EventReporter.reportThreeIntsWithState(47, 44, 1);
            ScreenUtils.openLink(activity, StringResolver.decode(new byte[]{}, new byte[]{}));
            dismiss();
        }
    }

    @Override
    public void populateViews() {
        illustration.setMyImageDrawable(639);
        titleText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
        okButton.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
        // setFlags replaces every existing paint flag, leaving underline as the only flag on this
        // button's paint.
        okButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        userAppNameLabel.setText(StringFormatter.format(StringResolver.getInstance().getString(1569), ConfigManager.getConfig().app_name));
        appNameLabel.setText(StringFormatter.format(StringResolver.getInstance().getString(1565), DisplayUtils.getString(R.string.app_name)));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Together with onKey returning true, this leaves the two buttons as the only way to close
        // the dialog.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // The cast requires the context to be an Activity, and a finishing activity skips the
        // show.
        if (((Activity) this.context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is always four fifths of the screen width, whatever the orientation. For
        // example, 1080 px gives 864 px.
        attributes.width = (ScreenUtils.getScreenWidth(this.context) / 5) * 4;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        EventReporter.reportIntPairWithFlag(44, 1);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.o7welcomed_insets;
    }

    // Consumes every key, so the dialog cannot be closed with Back.
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return true;
    }
}
