/*
 * Shows a centered confirmation dialog with a title, a body and two button labels passed to the
 * constructor, and forwards button taps to a ButtonListener. The constructor only stores the
 * labels; show() sizes the window and then copies them into the bound text views. Touches outside
 * the dialog and every key press are ignored, so neither can cancel it.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.util.ScreenUtils;

public class ConfirmDialog2 extends BaseDialog
        implements DialogInterface.OnKeyListener
{

    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dqoy)
    TextView bodyText;
    @BindView(R.id.dKtb)
    TextView primaryText;
    @BindView(R.id.dKsL)
    TextView secondaryText;
    private ButtonListener listener;
    private String primaryLabel;
    private String secondaryLabel;
    private String titleLabel;
    private String bodyLabel;

    public ConfirmDialog2(Context context, String primaryLabel, String secondaryLabel, String titleLabel,
                          String bodyLabel, ButtonListener listener)
    {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.titleLabel = titleLabel;
        this.bodyLabel = bodyLabel;
    }

    /**
     * Neither click handler calls dismiss, and with a null listener the tap does nothing.
     */
    @OnClick(2131362654)
    public void onPositiveClick()
    {
        if (listener != null)
            listener.onConfirm();
    }

    @OnClick(2131362655)
    public void onNegativeClick()
    {
        if (listener != null)
            listener.onCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show()
    {
        // The context must be an Activity or this cast throws; if that Activity is finishing, the
        // dialog is not shown at all.
        if (((Activity)context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The division happens first: a 1080-pixel screen gives 1080/5*4 = 864, and a 1079-pixel
        // screen gives 215*4 = 860.
        lp.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // The text is set after super.show() so the bound views exist, and each later show()
        // writes the stored labels again.
        titleText.setText(titleLabel);
        bodyText.setText(bodyLabel);
        primaryText.setText(primaryLabel);
        secondaryText.setText(secondaryLabel);
    }

    @Override
    public void populateViews()
    {

    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.o24sublimer_long;
    }

    // Consume every key so the dialog cannot be closed with the back key.
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent)
    {
        return true;
    }

    public interface ButtonListener
    {
        void onConfirm();

        void onCancel();
    }

}
