/*
 * Shows a centered, wrap-sized dialog with an icon, a header image, a message and three tap
 * targets, and forwards close, action and cancel taps to an optional ActionListener. ButterKnife
 * fills the annotated view fields and routes the clicks to the handlers below. populateViews then
 * sets the images through IconImageView and the message through StringResolver. The dialog never
 * dismisses itself, so the listener decides what each tap leads to.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;

public class ActionDialog extends BaseDialog {


    @BindView(R.id.dqoy)
    TextView messageText;

    @BindView(R.id.drOw)
    IconImageView closeImage;

    @BindView(R.id.dRSp)
    IconImageView headerImage;

    @BindView(R.id.dDzH)
    IconImageView iconImage;

    /**
     * May be null, in which case every click handler does nothing and the dialog stays open.
     */
    private ActionListener listener;


    public ActionDialog(final Context context, ActionListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }


    @OnClick(R.id.drOw)
    public void onCloseClick() {


        if (listener != null) {
            listener.onClose();
        }

    }

    @OnClick(R.id.dewo)
    public void onActionClick() {


        if (listener != null) {
            listener.onAction();
        }

    }

    @OnClick(R.id.dhWr)
    public void onCancelClick() {


        if (listener != null) {
            listener.onCancel();
        }

    }


    @Override
    public void populateViews() {


        iconImage.setMyImageDrawable(130);
        headerImage.setMyImageDrawable(259);
        closeImage.setMyImageDrawable(205);

        messageText.setText(StringResolver.getInstance().getString(936));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // The context must be an Activity or this cast throws; if the activity is finishing, show
        // returns without displaying anything.
        if(((Activity)context).isFinishing()) return;

        super.show();
        // Sizing runs after super.show so the attributes apply to the window that is now showing,
        // with both dimensions wrapping the content.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

    }


    /**
     * onAction, onCancel and onClose match the action view, the cancel view and the close image
     * taps, one call per handled tap.
     */
    public interface ActionListener {
        void onAction();
        void onCancel();
        void onClose();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.p15primary_frames;
    }


}
