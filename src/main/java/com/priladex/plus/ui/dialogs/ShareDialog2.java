/*
 * Shows a bottom sheet with a share code read from preferences and lets the user copy it, send it
 * through the system share chooser or close the sheet. The stored value is split on "##". The
 * first part becomes the code text, and the third decides whether mode is 17 or 18, which tags
 * every reported event. show refuses to display when that preference is empty. onCreate sizes the
 * window and wires the listeners, and populateViews fills the texts and reports the show.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.Utility;

public class ShareDialog2 extends BaseDialog
 implements DialogInterface.OnKeyListener {

    @BindView(R.id.dplN)
    LinearLayout contentLayout;

    @BindView(R.id.dpZz)
    IconImageView copyIcon;

    @BindView(R.id.dEJl)
    IconImageView shareIcon;

    @BindView(R.id.dkIZ)
    IconImageView headerIcon;

    @BindView(R.id.dAsY)
    TextView codeText;

    @BindView(R.id.dQpG)
    TextView actionText;

    @BindView(R.id.dlIp)
    TextView titleText;

    @BindView(R.id.dLNY)
    TextView shareLabel;

    @BindView(R.id.dQwv)
    TextView saveLabel;

    @BindView(R.id.dRUu)
    TextView descLabel;

    @BindView(R.id.dHOy)
    TextView cancelLabel;

    @BindView(R.id.dhyX)
    TextView closeText;

    /**
     * Event tag that populateViews sets to 17 or 18; it holds 0 until then.
     */
    private int mode;


    public ShareDialog2(Context context) {
        super(context, R.style.NoBackGroundDialog);
        // Stores the context used by show, by sizing and by the listeners; show casts it to
        // Activity.
        this.context = context;
    }

    private void bindListeners() {
        // The copy tap reports the event and then copies the code as displayed in codeText.
        copyIcon.setOnClickListener(v -> {
            EventReporter.reportAction(10, mode);
            Utility.copyToClipboard(context, codeText.getText().toString());
        });
        shareIcon.setOnClickListener(v -> {
            EventReporter.reportAction(11, mode);
            // The sheet is dismissed before the chooser starts. The shared text is a prefix joined
            // directly to the shown code, with no separator.
            dismiss();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            String s = StringResolver.decrypt(new byte[]{}, new byte[]{});
            String appUrl = s + codeText.getText().toString();
            shareIntent.setType(StringResolver.decrypt(new byte[]{}, new byte[]{}));
            shareIntent.putExtra(Intent.EXTRA_TEXT, appUrl);

            context.startActivity(Intent.createChooser(shareIntent, ResourceUtils.getString(R.string.app_name)));
        });

        codeText.setOnLongClickListener(v -> {
            EventReporter.reportAction(9, mode);
            Utility.copyToClipboard(context, codeText.getText().toString());

            // Returning false leaves the long press unconsumed, so other long-press handling on
            // the view still runs after the copy.
            return false;
        });
        closeText.setOnClickListener(view -> {
            EventReporter.reportAction(2, mode);
            dismiss();
        });
    }

    @Override
    public void populateViews() {

        headerIcon.setMyImageDrawable(390);
        shareIcon.setMyImageDrawable(364);
        copyIcon.setMyImageDrawable(285);

        // Reads the same key with the same empty default as show, which returns early on an empty
        // value.
        String shareString = PreferenceUtil.getString(App.getContext(),
                TextConstants.encodedString133, "");

        // Needs at least three parts. "ABC##x##7" splits to [ABC, x, 7] and selects mode 17, and
        // "ABC##x##3" selects 18. "ABC##x" and "ABC##x##" (split drops trailing empties) leave
        // index 2 out of range and throw.
        String[] codeArray = shareString.split("##");
        codeText.setText(codeArray[0]);

        if (TextUtils.equals(codeArray[2], "7")) {
            mode = 17;
            actionText.setText(StringResolver.getInstance().getString(1067));
        } else {
            mode = 18;
            actionText.setText(StringResolver.getInstance().getString(1043));
        }


        titleText.setText(StringResolver.getInstance().getString(1087));
        shareLabel.setText(StringResolver.getInstance().getString(1031));
        saveLabel.setText(StringResolver.getInstance().getString(1064));
        descLabel.setText(StringResolver.getInstance().getString(1061));
        cancelLabel.setText(StringResolver.getInstance().getString(1032));

        // Reported after mode is chosen, so the show event carries 17 or 18.
        EventReporter.reportShow(mode);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindListeners dereferences the view fields, so they must already be bound when
        // super.onCreate returns.
        bindListeners();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        // The window height copies contentLayout's layout height: a fixed 600-pixel height gives a
        // 600-pixel window, while MATCH_PARENT or WRAP_CONTENT pass through as those constants.
        // The width is the full screen width.
        ViewGroup.LayoutParams linearLayoutParams = contentLayout.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth(context);

        lp.height = linearLayoutParams.height;
        // Bottom gravity with the buttom_to_up animation anchors the sheet to the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.buttom_to_up);
        window.setAttributes(lp);
    }


    @Override
    public void show() {
        if (((Activity) context).isFinishing()) return;
        String shareString = PreferenceUtil.getString(App.getContext(),
                TextConstants.encodedString133, "");
        // An absent or empty preference keeps the dialog hidden.
        if (TextUtils.isEmpty(shareString)) return;
        super.show();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.d8epigram_ring;
    }

    /**
     * Consumes every key event wherever this is registered as a key listener.
     */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return true;
    }
}
