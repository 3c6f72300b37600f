/*
 * Shows a modal preview prompt four fifths of the screen width wide, with an image, a title, a
 * message and two text options. An event is reported as soon as the dialog object is built.
 * onOptionClick routes by view id: one option opens AddMemberActivity, the other notifies the
 * callback and stores a boolean preference as true. Both options report an event and dismiss. Back
 * keys and outside touches cannot close it, so within this class the two options are what close
 * it.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.ui.activity.AddMemberActivity;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

public class PreviewDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dqoy)
    TextView messageText;
    @BindView(R.id.dmMx)
    TextView detailText;
    @BindView(R.id.dMGG)
    TextView neverShowText;
    @BindView(R.id.dqKT)
    IconImageView previewImage;

    /**
     * Kept apart from the base class's context so AddMemberActivity.startActivity receives an
     * Activity without a cast.
     */
    private Activity activity;
    private PreviewCallback callback;

    public PreviewDialog(Activity activity, PreviewCallback callback) {
        super(activity, R.style.NoBackGroundDialog);
        this.activity = activity;
        this.callback = callback;
        // Reported at construction, even if show() later returns early because the activity is
        // finishing.
        EventReporter.reportSingleText("1");
    }

    @OnClick({R.id.dmMx, R.id.dMGG})
    public void onOptionClick(View view) {
        switch (view.getId()) {

            // Leaves the preference untouched and does not notify the callback. The activity is
            // started before this dialog dismisses.
            case R.id.dmMx:
                EventReporter.reportNetworkState("2", "1");
                AddMemberActivity.startActivity(activity);
                dismiss();
                break;

            case R.id.dMGG:
                // The callback runs before the preference is written, so anything onConfirm reads
                // from that key has not yet been set by this click.
                if (callback != null) {
                    callback.onConfirm();
                }

                PreferenceUtil.putBoolean2(getContext(), TextConstants.encodedString229, true);
                EventReporter.reportNetworkState("1", "1");
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void populateViews() {
        // The preview drawable is selected by a numeric key passed to IconImageView.
        previewImage.setMyImageDrawable(638);

        detailText.setText(StringResolver.instance().getString(1587));
        neverShowText.setText(StringResolver.decodeString(new byte[]{}, new byte[]{}));
        neverShowText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        titleText.setText(StringResolver.instance().getString(1592));
        messageText.setText(StringResolver.instance().getString(1580));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with onKey returning true, this leaves no cancel path other than the option
        // views.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }

        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Integer division first, for example 1080 / 5 * 4 = 864 pixels wide.
        layoutParams.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.t25billows_preview;
    }

    // Consumes every key, so the Back key cannot close the dialog.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    public interface PreviewCallback {
        void onConfirm();
    }
}
