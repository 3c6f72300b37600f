/*
 * Shows a centered, full-width message dialog with a title, an optional message, an ok button and
 * an underlined action link, and reports it through EventReporter when it is built with an event
 * id. The caller supplies the texts and a Listener. populateViews fills the bound views and
 * attaches the action link's handler, while the ok button's handler comes from the generated
 * binding. Both buttons call the listener and dismiss, but only when a listener was given.
 * bindIconToggle turns the icon into a persisted on/off switch and detaches the action link.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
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
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.TextConstants;

public class InfoDialog extends BaseDialog {

    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dqSw)
    TextView messageText;
    @BindView(R.id.dAoK)
    TextView contentText;
    @BindView(R.id.dFUV)
    TextView actionText;
    @BindView(R.id.dqTO)
    RelativeLayout rootLayout;
    @BindView(R.id.dFuV)
    IconImageView iconView;

    private String title;
    private String content;
    private String actionLabel;
    private Listener listener;
    /**
     * Set only by the six-argument constructor; when it is null or empty, neither show nor the ok
     * click reports an event.
     */
    private String eventId;

    /**
     * Starts false for every new dialog; bindIconToggle flips it and stores it in preferences, but
     * this class never reads the stored value back.
     */
    boolean iconToggled = false;

    /**
     * Callbacks for the two buttons; this class follows each one with dismiss().
     */
    public interface Listener {
        void onAction();
        void onOk();
    }

    public InfoDialog(Context context, String title, String content, String actionLabel, Listener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.title = title;
        this.content = content;
        this.actionLabel = actionLabel;
        this.listener = listener;
    }

    public InfoDialog(Context context, String event, String title, String content, String actionLabel, Listener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.eventId = event;
        this.title = title;
        this.content = content;
        this.actionLabel = actionLabel;
        this.listener = listener;
    }

    @OnClick(R.id.dAoK)
    public void onOkClick() {
        // With a null listener the click is ignored entirely: nothing is reported and the dialog
        // is not dismissed, so it stays open.
        if (listener != null) {
            // The ok event is paired with "1" and reported before the callback runs.
            if (!TextUtils.isEmpty(eventId)) EventReporter.reportPair2Event(eventId, "1");
            listener.onOk();
            dismiss();
        }
    }

    @Override
    public void populateViews() {
        // Starts the icon on the same drawable that bindIconToggle uses for its off state, which
        // matches iconToggled starting false.
        iconView.setMyImageDrawable(81);
        // An empty title hides the view, but setText still runs on it.
        if (TextUtils.isEmpty(title)){
            titleText.setVisibility(View.GONE);
        }
        titleText.setText(title);
        // Content longer than 20 characters shrinks both the ok and action texts. For example, 25
        // characters gives size 12, while null or exactly 20 characters gives 16.
        if(!TextUtils.isEmpty(content)&&content.length()>20){
            contentText.setTextSize(12);
            actionText.setTextSize(12);
        }else {
            contentText.setTextSize(16);
            actionText.setTextSize(16);
        }
        contentText.setText(content);
        actionText.setText(actionLabel);
        actionText.getPaint().setFlags (Paint. UNDERLINE_TEXT_FLAG);
        rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.aAS));
        // This listener is installed on every populateViews run and bindIconToggle clears it, so
        // bindIconToggle must be called after populateViews for its change to last.
        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction();
                    dismiss();
                }
            }
        });
    }

    /**
     * The null checks in these three setters let them be called before the views are bound, in
     * which case they do nothing.
     */
    public void hideAction() {
        if (actionText != null) {
            actionText.setVisibility(View.GONE);
        }
    }

    public void setContentBackground(Drawable background) {
        if (contentText != null) {
            contentText.setBackground(background);
        }
    }

    // contentText is the ok button (onOkClick); this replaces its label after show().
    public void setButtonText(String text) {
        if (contentText != null) {
            contentText.setText(text);
        }
    }

    public void bindIconToggle() {
        // actionText and iconView are used without null checks here, so the views must already be
        // bound when this is called.
        actionText.setOnClickListener(null);
        iconView.setVisibility(View.VISIBLE);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flip the checked state, update the icon and persist it
                iconToggled ^= true;
                if (iconToggled) iconView.setMyImageDrawable(93);
                else iconView.setMyImageDrawable(81);
                // Stores the new state on every tap under the key TextConstants.encodedString135.
                PreferenceUtil.putBoolean2(context, TextConstants.encodedString135, iconToggled);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Unlike the setters above, these two use messageText without a null check, so call them only
     * after binding; each also makes the message visible.
     */
    public void setSpannedMessage(SpannableString message) {
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(message);
    }

    public void setMessage(String message) {
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(message);
    }


    @Override
    public void show() {
        // context must be an Activity, or this cast throws ClassCastException.
        Activity act = (Activity) context;
        // Showing a dialog on a finishing activity's window can fail, so the call is skipped and
        // the dialog never appears.
        if (act.isFinishing()) {
            return;
        }

        super.show();

        Window window = getWindow();
        ViewGroup.LayoutParams params = window.getAttributes();
        // Full screen width with height wrapped to content, centered below.
        params.width = ScreenUtils.getScreenWidth(context);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes((WindowManager.LayoutParams)params);
        window.setGravity(Gravity.CENTER);

        // The show event is reported only after a real show, never when the activity was
        // finishing.
        if (!TextUtils.isEmpty(eventId)) EventReporter.reportSingleStringEvent(eventId);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.t9stop_setting;
    }

}
