/*
 * Shows a centered rating prompt whose behavior depends on mode: mode 0 and any other value choose
 * different message text, icon, tracking code and link. Tapping the icon or the title obtains two
 * string lists from encoded constants. When both lists are non-empty, it builds a Firebase Dynamic
 * Link from an entry of the second list, titled with the given text, and opens it. In every case
 * it then sets App.rateClicked and dismisses. The two close controls only dismiss.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.ui.activity.ShortTvActivity;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.util.List;

public class SliderRatingsDialog extends BaseDialog {
    @BindView(R.id.dmJw)
    TextView titleText;

    @BindView(R.id.dKyc)
    TextView messageText;

    /**
     * 关闭按钮
     */
    @BindView(R.id.drOw)
    IconImageView closeIcon;
    /**
     * dialog icon
     */
    @BindView(R.id.dlAI)
    IconImageView iconOne;


    /**
     * Host activity passed to the list lookups and to openUrl; show casts the base context
     * instead.
     */
    private Activity activity;
    private ConfirmListener listener;
    /**
     * 0 selects the first rating link, point "11" and message key 1277; any other value selects
     * the second link, point "12" and key 1271.
     */
    private int mode;
    /**
     * Used only as the social title of the built dynamic link.
     */
    private String text;

    public SliderRatingsDialog(Activity activity, int mode, String text) {
        super(activity, R.style.NoBackGroundDialog);
        this.activity = activity;
        this.mode = mode;
        this.text = text;
    }

    @OnClick({R.id.dlAI, R.id.dmJw, R.id.drOw, R.id.dEEn})
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.dlAI:
            case R.id.dmJw:
                List<String> allowUrls = com.hdl.m3u8.e.b.c(activity, TextConstants.encodedString145);
                List<String> ratingsUrls = com.hdl.m3u8.e.b.c(activity, TextConstants.encodedString146);
                // Both lists must be non-empty before any link is built; otherwise nothing opens,
                // but the flag below is still set.
                if (allowUrls.size() > 0 && ratingsUrls.size() > 0) {
                    //去评分
                    if (mode == 0) {
                        if (context instanceof ShortTvActivity) {
                            ((ShortTvActivity) context).sentPoint("11");
                        }
                        // sentPoint is called only when the dialog's context is a ShortTvActivity;
                        // the link opens regardless.
                        ScreenUtils.openUrl(activity, buildDynamicLink(ratingsUrls.get(0)));
                    } else {
                        if (context instanceof ShortTvActivity) {
                            ((ShortTvActivity) context).sentPoint("12");
                        }
                        // Reads index 1, so for a non-zero mode ratingsUrls needs at least two
                        // entries.
                        ScreenUtils.openUrl(activity, buildDynamicLink(ratingsUrls.get(1)));
                    }
                }
                // Set on every tap of the icon or title, whether or not a link was opened.
                App.rateClicked = true;
                dismiss();
                break;
            case R.id.drOw:
            case R.id.dEEn:
                dismiss();
                break;
        }
    }

    /**
     * Builds the long-form link locally from the prefix and a title tag; getUri does not contact
     * the network, so the string is available at once.
     */
    private String buildDynamicLink(String baseUrl) {
        return FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setDomainUriPrefix(baseUrl)
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder().setTitle(text).build())
                .buildDynamicLink()
                .getUri()
                .toString();
    }

    @Override
    public void populateViews() {
        closeIcon.setMyImageDrawable(388);
        iconOne.setMyImageDrawable(176);
        titleText.setText(StringResolver.getInstance().getString(1274));
        // Uses the first entry of the list as the format argument, or an empty string when the
        // list is empty, so the message still renders.
        List<String> ratingUrls = com.hdl.m3u8.e.b.c(activity, TextConstants.encodedString145);
        if (mode == 0) {
            messageText.setText(StringFormatter.format(StringResolver.getInstance().getString(1277), ratingUrls.size() > 0 ? ratingUrls.get(0) : ""));
        } else {
            messageText.setText(StringFormatter.format(StringResolver.getInstance().getString(1271), ratingUrls.size() > 0 ? ratingUrls.get(0) : ""));
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside the window cancels this dialog.
        setCanceledOnTouchOutside(true);
    }


    @Override
    public void show() {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is four fifths of the screen width after integer division, for example 720 / 5 * 4
        // = 576; the height fills the screen.
        lp.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER); //显示的位置
        // Sets the icon again by mode: mode 0 keeps the same drawable that populateViews chose,
        // and other modes switch to a different one.
        if(mode == 0){
            iconOne.setMyImageDrawable(176);
        } else {
            iconOne.setMyImageDrawable(150);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.d24slider_ratings;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
