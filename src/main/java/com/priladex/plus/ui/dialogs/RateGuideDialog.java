/*
 * Shows an image that launches the target described by an AdConfigBean and then closes, either
 * when tapped or after five seconds. show starts the timer on a main-looper Handler held in a
 * static field. closeAndClear cancels whatever is still queued on that handler, so the target is
 * launched by whichever comes first, the tap or the timeout. Outside touches and all keys,
 * including Back, are swallowed, which leaves these two paths as the ways out.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.data.bean.AdConfigBean;
import com.priladex.plus.util.AppUtils2;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ScreenUtils;

public class RateGuideDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dlAI)
    ImageView guideImage;

    private Context hostContext;
    /**
     * Static, so one handler is shared by every instance of the dialog; each call to show replaces
     * it.
     */
    private static Handler dismissHandler;
    private AdConfigBean promptData;
    private String imageUrl;

    public RateGuideDialog(Context hostContext, String imageUrl, AdConfigBean promptData) {
        super(hostContext, R.style.NoBackGroundDialog);
        this.hostContext = hostContext;
        this.imageUrl = imageUrl;
        this.promptData = promptData;
    }

    /**
     * Launches the target before dismissing. If the launch throws, the catch still dismisses and
     * cancels the timer, so a failing target does not leave the dialog on screen.
     */
    private void closeAndClear(){
        try {
            AppUtils2.launchAdTarget(context, promptData);
            this.dismiss();
            if (dismissHandler != null) {
                // Cancelling everything on the handler keeps the timed runnable from launching the
                // target a second time after a tap.
                dismissHandler.removeCallbacksAndMessages(null);
                dismissHandler = null;
            }
        } catch (Exception e){
            this.dismiss();
            if(dismissHandler != null){
                dismissHandler.removeCallbacksAndMessages(null);
                dismissHandler = null;
            }
        }
    }

    @OnClick(R.id.dlAI)
    public void onImageClicked(View view) {
        if (view.getId() == R.id.dlAI) {
            closeAndClear();
        }
    }

    @Override
    public void populateViews() {
        ImageLoader2.loadImage(context, guideImage, imageUrl, R.drawable.o23rate_guide);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With touch-outside cancel off and onKey consuming every key, the dialog closes only
        // through closeAndClear or a direct dismiss.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer division runs first: a width of 1080 gives 1080 / 5 * 4 = 864, and 1083 also
        // gives 864 because the remainder is dropped.
        lp.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        lp.height = ScreenUtils.getScreenHeight(context) / 5 * 4;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER); //显示的位置

        // Bound to the application's main looper, so the runnable runs on the UI thread, where
        // dismiss is allowed.
        dismissHandler = new Handler(App.getInstance().getMainLooper());
        //5秒后销毁评分引导页
        dismissHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeAndClear();
            }
        }, 5000);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.x7prompt_super;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true marks every key event as handled, so Back does not cancel the dialog.
        return true;
    }
}
