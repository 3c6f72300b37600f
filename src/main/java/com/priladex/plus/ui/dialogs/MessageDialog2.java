/*
 * Shows a centered dialog with a title and an icon, four fifths of the screen width wide, with no
 * buttons or click handlers. populateViews takes the title from StringResolver and sets the icon
 * through IconImageView. The class also acts as a key listener that consumes every key it
 * receives.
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

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class MessageDialog2 extends BaseDialog
 implements DialogInterface.OnKeyListener {


    @BindView(R.id.dRtm)
    TextView titleText;

    @BindView(R.id.dqNG)
    IconImageView iconImage;


    /**
     * Held only for callers through getActivity and setActivity; show relies on the context
     * instead.
     */
    private Activity activity;

    public boolean flag;


    public MessageDialog2(final Context context) {
        super(context, R.style.NoBackGroundDialog);
    }



    @Override
    public void populateViews() {

        titleText.setText(StringResolver.getInstance().getString(1560));

        iconImage.setMyImageDrawable(641);

    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void show() {
        // The context must be an Activity; if it is finishing, nothing is shown.
        if(((Activity)context).isFinishing()) return;

        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Division comes first: a 1080-pixel width gives 1080 / 5 * 4 = 864 pixels.
        lp.width = ScreenUtils.getScreenWidth(context)/5*4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.c6side_moments;
    }

    /**
     * Returning true marks every key, back included, as handled wherever this is registered as a
     * key listener.
     */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return true;
    }

    public interface DialogCallback{
        void onPrimary();
        void onSecondary();
    }
}
