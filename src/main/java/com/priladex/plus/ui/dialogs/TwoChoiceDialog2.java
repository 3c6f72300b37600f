/*
 * Shows a centred two-choice dialog with accept and reject buttons that are reported to a
 * ChoiceListener. The title, subtitle and reject label can be passed in. The texts are applied in
 * show(), not in populateViews, which is empty. Only non-empty texts replace the layout's own
 * text. Either button notifies the listener and then dismisses.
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
import com.priladex.plus.util.ScreenUtils;

public class TwoChoiceDialog2 extends BaseDialog {
    @BindView(R.id.dbDF)
    TextView subtitleText;
    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dpqk)
    TextView rejectButton;

    /**
     * Set through setListener; both click handlers call it directly, so it must be set before the
     * dialog can be tapped.
     */
    private ChoiceListener listener;
    private String title;
    private String subtitle;
    private String rejectLabel;

    /**
     * With this constructor all three texts stay null, so the layout's own texts are kept.
     */
    public TwoChoiceDialog2(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    public TwoChoiceDialog2(Context context, String title, String subtitle, String rejectLabel) {
        super(context, R.style.NoBackGroundDialog);
        this.title = title;
        this.subtitle = subtitle;
        this.rejectLabel = rejectLabel;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.q4quick_overcoats;
    }

    private void applyTexts() {
        // Null or empty values leave whatever text the view already shows.
        if (!TextUtils.isEmpty(this.title)) {
            this.titleText.setText(this.title);
        }
        if (!TextUtils.isEmpty(this.subtitle)) {
            this.subtitleText.setText(this.subtitle);
        }
        if (!TextUtils.isEmpty(this.rejectLabel)) {
            this.rejectButton.setText(this.rejectLabel);
        }
    }

    @OnClick({R.id.dHhw})
    public void onAcceptClick() {
        listener.onAccept();
        this.dismiss();
    }

    @OnClick({R.id.dpqk})
    public void onRejectClick() {
        listener.onReject();
        this.dismiss();
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void populateViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps are ignored; no key listener is installed here.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        Activity ownerActivity = (Activity) this.context;
        if (ownerActivity.isFinishing()) {
            return;
        }

        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // This is the same four-fifths width, truncated by dividing before multiplying.
        wl.width = (ScreenUtils.getScreenWidth(context)) / 5 * 4;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
        // Runs after super.show(), by which point onCreate has run, and it repeats on every later
        // show().
        applyTexts();
    }

    public void onEnter() {

    }

    public void onExit() {

    }

    public interface ChoiceListener {
        void onAccept();

        void onReject();
    }

}
