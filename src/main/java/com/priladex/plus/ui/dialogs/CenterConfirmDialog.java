/*
 * The base for centred confirm dialogs. populateViews finds the message and the two buttons, lets
 * the subclass fill the text through showMessage, then sets the button labels. Both buttons go
 * through onButtonClicked: confirm runs the subclass's onConfirmClicked first, and either button
 * then dismisses. show skips finishing Activities and stretches the window to the full screen
 * width.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.priladex.plus.R;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

/**
 * A screen-wide dialog with a message and cancel / confirm buttons; either button closes it, and
 * confirm first runs the dialog's own action.
 */
abstract class CenterConfirmDialog extends BaseDialog {

    protected TextView messageText;
    private TextView cancelButton;
    private TextView confirmButton;

    CenterConfirmDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    /** Fills the message (and any other text) once the views are found. */
    abstract void showMessage();

    /** Runs when confirm is tapped, before the dialog closes. */
    abstract void onConfirmClicked();

    private void onButtonClicked(View view) {
        // Only the confirm id runs the action; every click, cancel included, ends in dismiss.
        if (view.getId() == R.id.dHli) {
            onConfirmClicked();
        }
        dismiss();
    }

    @Override
    public void populateViews() {
        messageText = findViewById(R.id.dqoy);
        cancelButton = findViewById(R.id.dQkL);
        confirmButton = findViewById(R.id.dHli);
        confirmButton.setOnClickListener(this::onButtonClicked);
        cancelButton.setOnClickListener(this::onButtonClicked);
        // This is called after messageText is found, so subclasses can use it or hide it here.
        showMessage();
        cancelButton.setText(StringResolver.getInstance().getString(589));
        confirmButton.setText(StringResolver.getInstance().getString(598));
    }

    @Override
    public void show() {
        // The context must be an Activity; showing is skipped while it is finishing.
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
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
