/*
 * Shows a bottom-anchored, full-width confirmation sheet and reports the user's choice through
 * ConfirmListener. The caller constructs it with the message and the hideOk flag, calls
 * setListener, then calls show. onCreate hides the delete row, shows or hides the ok row, and sets
 * the message text. onButtonClick routes the bound clicks to onConfirm, to onDelete or to a plain
 * dismiss.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class ConfirmDeleteDialog extends BaseDialog {
    /**
     * Set only through setListener and called without a null check, so it must be set before the
     * ok row or the dmKO view is clicked.
     */
    ConfirmListener listener;

  @BindView(R.id.dNvG)
  TextView titleView;

  private final int iconRes;
  private final int textRes;
  private final String message;
  private String title;
  private final boolean hideOk;

  public ConfirmDeleteDialog(Context context, String title, String message, int iconRes, int textRes, boolean hideOk) {
    super(context, R.style.NoBackGroundDialog);
    this.title=title;
    this.iconRes = iconRes;
    this.textRes=  textRes;
    this.message = message;
    this.hideOk = hideOk;
    // Requested in the constructor because Android requires window features to be requested before
    // any content is added to the window.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  @OnClick({R.id.dcoU, R.id.dmKO, R.id.dqsa, R.id.dAlG})
  public void onButtonClick(View view) {
    // dmKO calls onDelete and dqsa (the ok row) calls onConfirm, each followed by dismiss; dcoU
    // only dismisses; dAlG does nothing, and its row is hidden in onCreate.
    switch (view.getId()) {
      case R.id.dmKO:
        listener.onDelete();
        dismiss();
        break;
      case R.id.dcoU:
        dismiss();
        break;
      case R.id.dAlG:
        break;
      case R.id.dqsa:
    	listener.onConfirm();
    	dismiss();
        break;
    }
  }

  @BindView(R.id.dCLB)
  TextView messageText;
  
  @BindView(R.id.dAlG)
  LinearLayout deleteLayout;
  
  @BindView(R.id.dqsa)
  LinearLayout okLayout;

  @BindView(R.id.dNJj)
  TextView negativeText;

  @BindView(R.id.deKQ)
  TextView positiveText;

  @Override
  public int getLayoutRes() {
    return R.layout.x6sensitive_frames;
  }

  @Override
  public void populateViews() {
    negativeText.setText(StringResolver.getInstance().getString(535));
    positiveText.setText(StringResolver.getInstance().getString(661));
    titleView.setText(StringResolver.getInstance().getString(751));
  }

  public void setListener(ConfirmListener listener) {
    this.listener = listener;
  }

  public interface ConfirmListener {
    void onConfirm();
    void onDelete();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    deleteLayout.setVisibility(View.GONE);
    if (hideOk) {
      okLayout.setVisibility(View.GONE);
    }else{
      okLayout.setVisibility(View.VISIBLE);
    }
    // A null or empty message leaves the layout's own text in the message view.
    if (!TextUtils.isEmpty(message)) {
      // strip an encoded marker from the message before showing it
      messageText.setText(message.replace(StringResolver.decode(new byte[]{}, new byte[]{}), ""));
    }
  }

  @Override
  public void show() {
    // Same finishing-Activity guard as the other dialogs; the window width, animation and gravity
    // are set after super.show, so they apply to the window being shown.
    if (((Activity) context).isFinishing()) {
      return;
    }
    super.show();

    Window window = getWindow();
    window.setWindowAnimations(R.style.mypopwindow_anim_style);
    WindowManager.LayoutParams lp = window.getAttributes();

    lp.width = ScreenUtils.getScreenWidth(context);
    window.setAttributes(lp);
    window.setGravity(Gravity.BOTTOM);
  }

}
