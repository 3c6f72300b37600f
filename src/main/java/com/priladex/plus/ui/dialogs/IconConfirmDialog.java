/*
 * Shows a centred confirmation dialog with an icon, title, message, detail text and three buttons:
 * close, cancel and confirm. Each button calls an optional Listener and then dismisses the dialog.
 * populateViews fills the texts from StringResolver by numeric id. show() sets the window to four
 * fifths of the screen width. Outside touches and every key press are ignored, so the three
 * buttons are the only way to close it.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class IconConfirmDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dqoy)
    TextView messageText;
    @BindView(R.id.dexX)
    TextView detailText;
    @BindView(R.id.dHpQ)
    TextView cancelButton;
    @BindView(R.id.dLhW)
    IconImageView iconView;
    @BindView(R.id.dKyc)
    TextView titleText;
    /**
     * May be null: each click handler checks it first, so the buttons still dismiss the dialog
     * when no listener was passed.
     */
    private Listener listener;


    /**
     * The callback runs before dismiss(), so the listener sees the dialog while it is still
     * showing.
     */
    @OnClick(R.id.dlyQ)
    public void onCloseClicked() {
        if (listener != null) listener.onClose();
        dismiss();
    }


    @OnClick(R.id.dHpQ)
    public void onCancelClicked() {
        if (listener != null) listener.onCancel();
        dismiss();
    }

    @OnClick(R.id.dbnd)
    public void onConfirmClicked() {
        if (listener != null) listener.onConfirm();
        dismiss();
    }

    /**
     * Writes through the bound view fields, so it needs binding to have set them; after unbind
     * they are null.
     */
    @Override
    public void populateViews() {
        iconView.setMyImageDrawable(274);
        cancelButton.setText(StringResolver.getInstance().getString(589));
        titleText.setText(StringResolver.getInstance().getString(745));
        messageText.setText(StringResolver.getInstance().getString(746));
        detailText.setText(StringResolver.getInstance().getString(747));
    }

    public IconConfirmDialog(Context context, Listener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with onKey returning true, this leaves only the buttons able to close the
        // dialog; neither an outside tap nor the back key can.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void show() {
        // The cast needs the constructor's Context to be an Activity, or it throws
        // ClassCastException. If that activity is finishing, nothing is shown and the window is
        // not resized.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Divides before multiplying, so the remainder is dropped first: a width of 1080 gives
        // 1080 / 5 = 216, then 216 * 4 = 864. A width of 1083 also gives 864.
        p.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.b18subscribe_position;
    }

    public interface Listener {

        void onConfirm();

        void onCancel();

        void onClose();
    }


    // Consume every key event so the dialog cannot be dismissed with a key press.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
