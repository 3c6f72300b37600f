/*
 * Shows a message with an underlined, link-style primary action and a secondary action. Each
 * action calls an optional ActionListener, logs which action was taken through
 * StatsTracker.reportPairEvent under the caller's key, and dismisses the dialog. show() sets the
 * window width from the screen height in landscape and from the screen width otherwise. Each time
 * the dialog is actually shown, it also calls StatsTracker.reportLimitEvent with the same key.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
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
import com.priladex.plus.util.StatsTracker;

public class LinkActionDialog extends BaseDialog {

    public static final int ACTION_CODE = 0x6C;


    @BindView(R.id.dCLn)
    TextView messageText;
    @BindView(R.id.dMhu)
    TextView secondaryText;
    @BindView(R.id.dQkL)
    TextView actionLink;


    /**
     * The order is listener, then stats, then dismiss. The value "2" marks the primary action, and
     * the secondary handler sends "1", so the two are told apart under one key.
     */
    @OnClick(R.id.dQkL)
    public void onActionLinkClicked() {
        if(listener != null){
            listener.onPrimaryAction();
        }
        StatsTracker.reportPairEvent(key, "2");
        dismiss();
    }

    /**
     * dLtQ is only a click target and has no field, unlike the link view.
     */
    @OnClick(R.id.dLtQ)
    public void onSecondaryClicked() {
        if(listener != null){
            listener.onSecondaryAction();
        }
        StatsTracker.reportPairEvent(key, "1");
        dismiss();
    }


    @Override
    public void populateViews() {
        // Paint.setFlags replaces every flag with underline alone, which also clears
        // anti-aliasing; the next line sets anti-aliasing again.
        actionLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        actionLink.getPaint().setAntiAlias(true);
        actionLink.setText(StringResolver.getInstance().getString(589));
        secondaryText.setText(StringResolver.getInstance().getString(1533));
        // With the three-argument constructor, message stays null; TextView.setText(null) shows
        // empty text.
        messageText.setText(message);
    }

    public interface ActionListener{
        void onPrimaryAction();
        void onSecondaryAction();
    }

    private ActionListener listener;
    private String message;
    private String key;

    /**
     * Leaves message null, so the message view shows nothing.
     */
    public LinkActionDialog(Context context, String key, ActionListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.key = key;
    }

    public LinkActionDialog(Context context, String key, String message, ActionListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.key = key;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Landscape example: a screen height of 720 gives 720 / 5 * 4 = 576. Portrait uses the
        // width with the same formula instead.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            p.width = ScreenUtils.getScreenHeight(context) / 5 * 4;
        }else{
            p.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        }

        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);

        // Only reached when the activity is not finishing, because of the early return above, so a
        // skipped show() records nothing.
        StatsTracker.reportLimitEvent(key);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.z8stared_manual;
    }

}
