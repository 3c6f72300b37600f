/*
 * Presents a full-width dialog with a left choice, a right choice and an underlined close link.
 * Each side can be disabled at construction. populateViews fills the fixed labels from
 * StringResolver and resources, and styles every disabled side with a different text colour and
 * background. The click handlers check the same flags, so a disabled side ignores taps. Enabled
 * taps and the close link call DetailListener and then dismiss, but only when a listener is
 * present.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class DetailDialog2 extends BaseDialog {
    private String leftText;
    private String rightText;
    private DetailListener listener;
    @BindView(R.id.dKyc)
    TextView titleView;
    @BindView(R.id.dMak)
    TextView leftTitleView;
    @BindView(R.id.dMai)
    TextView rightTitleView;
    @BindView(R.id.dhDk)
    TextView leftTextView;
    @BindView(R.id.ddvB)
    TextView rightTextView;
    @BindView(R.id.dFUV)
    TextView closeView;
    @BindView(R.id.djDl)
    LinearLayout leftContainer;
    @BindView(R.id.djEp)
    LinearLayout rightContainer;
    /**
     * These flags are set once in the constructor and read by both populateViews and the click
     * handlers. Changing them after populateViews would change click behaviour but not the
     * styling.
     */
    boolean leftEnabled;
    boolean rightEnabled;
    @BindView(R.id.dqTO)
    RelativeLayout rootLayout;

    public DetailDialog2(Context context, String leftText, boolean leftEnabled, String rightText, boolean rightEnabled, DetailListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.leftEnabled = leftEnabled;
        this.rightEnabled = rightEnabled;
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
    }

    /**
     * With a null listener the close link does nothing and the dialog stays open.
     */
    @OnClick(R.id.dFUV)
    public void onCloseClicked() {
        if (listener != null) {
            listener.onClose();
            dismiss();
        }
    }

    /**
     * When the left side is disabled, or the listener is null, the tap returns silently and the
     * dialog stays open.
     */
    @OnClick(R.id.dMhl)
    public void onLeftClicked() {
        if (leftEnabled) {
            if (listener != null) {
                listener.onLeft();
                dismiss();
            }
        }
    }

    @OnClick(R.id.dMhn)
    public void onRightClicked() {
        // The check mirrors onLeftClicked, using rightEnabled and onRight.
        if (rightEnabled) {
            if (listener != null) {
                listener.onRight();
                dismiss();
            }
        }
    }

    @Override
    public void populateViews() {
        // The constructor strings go only into the two side titles; every other label comes from
        // StringResolver or string resources.
        leftTitleView.setText(leftText);
        rightTitleView.setText(rightText);
        titleView.setText(StringResolver.getInstance().resolve(944));
        leftTextView.setText(StringResolver.getInstance().resolve(967));
        rightTextView.setText(StringResolver.getInstance().resolve(949));
        closeView.setText(ResourceUtils.getString(R.string.CLOSE));
        // setFlags replaces the paint's whole flag set with only the underline flag, rather than
        // adding underline to the existing flags.
        closeView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.aAS));
        // An enabled side uses the agW colour and one drawable. A disabled side uses aGy and
        // another, so the visual state always matches what the click handlers will do.
        if (leftEnabled) {
            leftTitleView.setTextColor(context.getResources().getColor(R.color.agW));
            leftTextView.setTextColor(context.getResources().getColor(R.color.agW));
            leftContainer.setBackgroundResource(R.drawable.v21sickened_history);
        } else {
            leftTitleView.setTextColor(context.getResources().getColor(R.color.aGy));
            leftTextView.setTextColor(context.getResources().getColor(R.color.aGy));
            leftContainer.setBackgroundResource(R.drawable.n25cruise_stall);
        }
        if (rightEnabled) {
            rightTitleView.setTextColor(context.getResources().getColor(R.color.agW));
            rightTextView.setTextColor(context.getResources().getColor(R.color.agW));
            rightContainer.setBackgroundResource(R.drawable.v21sickened_history);
        } else {
            rightTitleView.setTextColor(context.getResources().getColor(R.color.aGy));
            rightTextView.setTextColor(context.getResources().getColor(R.color.aGy));
            rightContainer.setBackgroundResource(R.drawable.n25cruise_stall);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void show() {
        // The context must be an Activity, or the cast throws. A finishing activity returns before
        // super.show(), so no window is shown or sized.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        //设置窗口大小
        Window dlgWindow = getWindow();
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        // The width matches the full screen width, and the height wraps the content.
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dlgWindow.setAttributes(lp);
        dlgWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.f21barrier_liked;
    }

    /**
     * Each method is called right before dismiss, and only for an enabled side or the close link.
     */
    public interface DetailListener {
        void onClose();

        void onRight();

        void onLeft();
    }
}
