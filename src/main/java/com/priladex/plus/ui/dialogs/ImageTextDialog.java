/*
 * Shows a fixed icon, title and body text in a small dialog centred on screen, which closes when
 * the bound close view is clicked. The layout comes from getLayoutRes and populateViews fills it.
 * The companion ImageTextDialog_ViewBinding assigns the three view fields and sends the close
 * click to onCloseClick, so these fields are only usable after binding has run.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;

public class ImageTextDialog  extends BaseDialog{
    @BindView(R.id.dgeq)
    IconImageView imageView;
    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dqoy)
    TextView contentText;

    public ImageTextDialog(Context context) {
        super(context,R.style.NoBackGroundDialog);
    }
    @OnClick(R.id.dhyX)
    public void onCloseClick(){
        dismiss();
    }
    @Override
    public int getLayoutRes() {
        return R.layout.a9serial_ease;
    }

    @Override
    public void populateViews() {
        // The icon and both texts are the same every time; nothing passed to the constructor
        // changes what this dialog shows.
        imageView.setMyImageDrawable(230);
        contentText.setText(StringResolver.getInstance().getString(1188));
        titleText.setText(StringResolver.getInstance().getString(968));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // The cast assumes the dialog was built with an Activity, and any other Context throws
        // ClassCastException here. If that Activity is finishing, show returns without displaying
        // anything and without touching the window.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        // Size and gravity are set after super.show(), on the live window: the dialog wraps its
        // content in both directions and sits in the centre.
        Window window =getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width=ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }
}
