/*
 * Presents a full-width, centered dialog with a title, an optional extra line and three tappable
 * text options, each of which calls one ChoiceListener method and then closes the dialog. The
 * constructor only stores the strings and the listener, and populateViews copies them into the
 * views. ChoiceDialog2_ViewBinding fills the view fields and routes taps to the onOption methods.
 * The option-to-callback mapping is not in order: the view in option4View calls onOptionA,
 * option2View calls onOptionC and option3View calls onOptionB.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;

public class ChoiceDialog2 extends BaseDialog {
    private String title;
    private String option2Text;
    private String option3Text;
    private String option4Text;
    private ChoiceListener listener;
    @BindView(R.id.dKyc)
    TextView titleView;
    @BindView(R.id.dqSw)
    TextView extraView;
    @BindView(R.id.dAoK)
    TextView option2View;
    @BindView(R.id.dQqm)
    TextView option3View;
    @BindView(R.id.dFUV)
    TextView option4View;
    @BindView(R.id.dqTO)
    RelativeLayout rootLayout;

    public ChoiceDialog2(Context context, String title, String option2Text, String option3Text, String option4Text, ChoiceListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.title = title;
        this.option2Text = option2Text;
        this.option3Text = option3Text;
        this.option4Text = option4Text;
        this.listener = listener;
    }

    @OnClick(R.id.dFUV)
    public void onOption4Clicked() {
        // dismiss sits inside the null check, so with no listener a tap neither reports anything
        // nor closes the dialog.
        if (listener != null) {
            listener.onOptionA();
            dismiss();
        }
    }

    @OnClick(R.id.dAoK)
    public void onOption2Clicked() {
        if (listener != null) {
            listener.onOptionC();

            dismiss();
        }
    }

    @OnClick(R.id.dQqm)
    public void onOption3Clicked() {
        if (listener != null) {
            listener.onOptionB();

            dismiss();
        }
    }

    @Override
    public void populateViews() {
        // A null or empty title hides the title row. setText still runs afterwards, so the hidden
        // view holds the same value.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        }
        titleView.setText(title);
        option2View.setText(option2Text);
        option3View.setText(option3Text);
        option4View.setText(option4Text);
        // This background colour is set in code, so it replaces whatever background the layout
        // declares for the root.
        rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.aAS));
    }

    /**
     * The null check makes this a no-op when the views are not bound yet or have been unbound.
     * showExtraText has no such guard and throws in that state.
     */
    public void hideOption4() {
        if (option4View != null) {
            option4View.setVisibility(View.GONE);
        }
    }

    public void showExtraText(String extraText) {
        extraView.setVisibility(View.VISIBLE);
        extraView.setText(extraText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void show() {
        // The stored context is cast to Activity, so a non-Activity context throws
        // ClassCastException here. A finishing activity skips the show, and none of the window
        // sizing below runs.
        if (((Activity) context).isFinishing()) {
            return;
        }
        // The window attributes are changed only after super.show(), making the width the full
        // screen width and letting the height wrap the content.
        super.show();
        //设置窗口大小
        Window dlgWindow = getWindow();
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dlgWindow.setAttributes(lp);
        dlgWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.l0maneuvers_gentlest;
    }

    /**
     * Each method is reached from a different option view, as listed for the click handlers above.
     */
    public interface ChoiceListener {
        void onOptionA();

        void onOptionC();

        void onOptionB();
    }
}
