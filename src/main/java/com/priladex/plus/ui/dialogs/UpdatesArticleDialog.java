/*
 * Shows a bottom sheet that offers two actions and a close button, along with today's click count
 * against a limit of 20. The constructor counts today's entries in a stored preference.
 * populateViews then shows that count and, once it reaches the limit, hides the second action and
 * shows a full notice instead. Each action forwards to the ActionListener and reports an event
 * carrying the four context strings, the count and an action code; showing reports the same fields
 * without a code. Only the close button dismisses.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.DateUtil;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.PreferenceStore;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

import java.util.ArrayList;
import java.util.List;

public class UpdatesArticleDialog extends BaseDialog {
    @BindView(R.id.dKyc)
    TextView headerText;

    @BindView(R.id.dpMI)
    TextView titleText;

    @BindView(R.id.dfSu)
    TextView countText;

    @BindView(R.id.dAWy)
    TextView maxCountText;

    @BindView(R.id.dhRl)
    TextView fullText;

    @BindView(R.id.dlOh)
    LinearLayout actionTwoLayout;

    @BindView(R.id.dcpP)
    IconImageView iconTwo;

    @BindView(R.id.didK)
    TextView subtitleText;

    @BindView(R.id.dNcL)
    IconImageView iconThree;

    @BindView(R.id.dRrN)
    TextView hintText;

    @BindView(R.id.deDA)
    IconImageView iconOne;

    /**
     * May be null; each click handler checks for null before calling it.
     */
    private ActionListener listener;
    private String source;
    private String category;
    private String section;
    private String extra;
    /**
     * Computed once in the constructor, so clicks made while the dialog is open do not change what
     * it shows or reports.
     */
    private int clickCount = 0;
    /**
     * Limit compared against clickCount; when the count is at or above it, the second action is
     * hidden.
     */
    private int maxCount = 20;

    public UpdatesArticleDialog(Context context, String source,
                                String category, String section,
                                String extra, ActionListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.source = source;
        this.category = category;
        this.section = section;
        this.extra = extra;
        // A missing preference falls back to the empty default, which leaves clickCount at 0.
        String clickTimes = (String) PreferenceStore.getPreference(ResourceUtils.getContext(),
                TextConstants.encodedString248, "");
        String curDate = DateUtil.formatDate(System.currentTimeMillis());
        if (!TextUtils.isEmpty(clickTimes)) {
            // count the stored entries that match today's date
            String[] items = clickTimes.split("##");
            List<String> todayClicks = new ArrayList<>();
            for (String item : items) {
                if (TextUtils.equals(curDate, item)) {
                    todayClicks.add(item);
                }
            }
            clickCount = todayClicks.size();
        }
    }

    @OnClick(R.id.dlZF)
    public void onFirstActionClicked() {
        if (listener != null) {
            listener.onFirstAction();
        }
        // Reports with action code "4" after notifying the listener; the dialog stays open.
        EventReporter.reportSixField(source, category, section, extra, clickCount + "", "4");
    }

    @OnClick(R.id.drOw)
    public void onCloseClicked() {
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
    }

    @OnClick(R.id.dlOh)
    public void onSecondActionClicked() {
        if (listener != null) {
            listener.onSecondAction();
        }
        // Code "5" marks the second action. This handler cannot fire while the limit is reached,
        // because its bound layout is GONE and GONE views receive no clicks.
        EventReporter.reportSixField(source, category, section, extra, clickCount + "", "5");
    }

    @Override
    public void populateViews() {
        headerText.setText(StringResolver.getInstance().getString(2105));
        // A trailing space is appended to the title and to both counts.
        titleText.setText(StringResolver.getInstance().getString(2107) + " ");
        fullText.setText(StringResolver.getInstance().getString(2103));
        subtitleText.setText(StringResolver.getInstance().getString(2108));
        hintText.setText(StringResolver.getInstance().getString(2106));
        countText.setText(clickCount + " ");
        // The limit label is a decoded prefix followed by maxCount and a space.
        maxCountText.setText(StringResolver.decode(new byte[]{22}, new byte[]{}) + maxCount + " ");
        iconOne.setMyImageDrawable(673);
        iconTwo.setMyImageDrawable(676);
        iconThree.setMyImageDrawable(672);
        // For example, a clickCount of 20 with a maxCount of 20 shows the full notice and hides
        // the second action, while 19 shows the action.
        if (clickCount >= maxCount) {
            fullText.setVisibility(View.VISIBLE);
            actionTwoLayout.setVisibility(View.GONE);
        } else {
            actionTwoLayout.setVisibility(View.VISIBLE);
            fullText.setVisibility(View.GONE);
        }
        // A count of zero keeps the layout's default color; any click today switches the count to
        // R.color.akp.
        if (clickCount > 0) {
            countText.setTextColor(ResourceUtils.getColor(R.color.akp));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void show() {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, content height, anchored to the bottom of the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM); //显示的位置
        // The show event carries no action code, which sets it apart from the six-field action
        // events.
        EventReporter.reportFiveStrings(source, category, section, extra, clickCount + "");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.f22updates_article;
    }

    public interface ActionListener {
        void onFirstAction();

        void onSecondAction();

        void onClose();
    }
}
