/*
 * Shows a centered dialog with a title, a subtitle built from the caller's text and an underlined
 * cancel label. When a listener is set, the settings button notifies it, opens the system
 * internal-storage settings screen and closes the dialog. Views are filled in populateViews.
 * show() sizes the window to four fifths of the screen width, and uses the landscape width when
 * the caller-supplied mode equals the landscape orientation constant.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;

public class CancelDialog extends BaseDialog {

    @BindView(R.id.dKyc)
    TextView titleView;
    @BindView(R.id.dHpQ)
    TextView cancelView;
    @BindView(R.id.dqoy)
    TextView subtitleView;

    /**
     * Compared with Configuration.ORIENTATION_LANDSCAPE in show(), so callers pass an orientation
     * value here; the device's current orientation is never read.
     */
    private int mode;
    private String text;
    private ActionListener listener;

    public CancelDialog(Context context, ActionListener listener, int mode, String text) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.mode = mode;
        this.text = text;
    }

    @OnClick(R.id.dHpQ)
    public void onCancelClicked() {
        // With a null listener the click does nothing and the dialog stays open.
        if (listener != null) {
            dismiss();
        }
    }

    @OnClick(R.id.dPrv)
    public void onSettingsClicked() {
        if (listener != null) {
            listener.onOpenSettings();
            // The listener hears of the tap before the settings activity is launched and the
            // dialog dismissed.
            Intent settingsIntent = new Intent
                    (Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
            context.startActivity(settingsIntent);
            dismiss();
        }
    }

    @Override
    public void populateViews() {
        this.titleView.setText(StringResolver.getInstance().getString(986));
        // The resolved string serves as a format pattern, with text as its argument.
        this.subtitleView.setText(StringFormatter.formatString(StringResolver.getInstance().getString(989), text));
        this.cancelView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.cancelView.getPaint().setAntiAlias(true);
        this.cancelView.setText(ResourceUtils.resolveString(R.string.cancel));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }

        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division runs first: a 1083-pixel width gives 1083 / 5 = 216, then 216 * 4 =
        // 864.
        if (mode == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = ScreenUtils.getLandscapeScreenWidth(context) / 5 * 4;
        } else {
            params.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.o8list_actions;
    }

    public static interface ActionListener {

        void onOpenSettings();
    }
}
