/*
 * Runs a search screen that hosts SearchFragment3 in container R.id.dMUY and seeds it with the
 * search word from the launch intent. onCreate() makes the status bar transparent before calling
 * super.onCreate(). It then shows a count badge, attaches the fragment and calls init(). init()
 * hides most header controls, stores an intent value as a preference and posts a switch-to-search
 * event on the RxBus. Quick controls are shown in onResume() and hidden when either of two string
 * events arrives on the bus.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.database.AppCache;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.EventCodes;
import com.priladex.plus.ui.fragment.SearchFragment3;
import com.priladex.plus.ui.widget.SearchEditText;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.PreferenceStore;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchActivity3 extends BaseActivity  {
    /**
     * A public, non-final static field, so any code can reassign it at runtime.
     */
    public static String DEFAULT_SEARCH_TEXT = StringResolver.decode(new byte[]{},new byte[]{});

    @BindView(R.id.dlLf)
    TextView cancelText;
    @BindView(R.id.dJTQ)
    TextView hintText;
    @BindView(R.id.dAUJ)
    LinearLayout searchPanel;
    @BindView(R.id.dRiB)
    RelativeLayout actionRow;
    @BindView(R.id.dlPN)
    SearchEditText searchEdit;
    @BindView(R.id.dquv)
    ImageView leftIcon;
    @BindView(R.id.dFvm)
    ImageView searchIcon;
    @BindView(R.id.dLTQ)
    ImageView closeIcon;
    @BindView(R.id.dRKB)
    public TextView badgeText;
    @BindView(R.id.daNH)
    TextView titleView;
    @BindView(R.id.dsEW)
    IconImageView themeImageView;
    private SearchFragment3 searchFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.z21refreshes_scoundrel;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        // Theme image and texts come from numeric keys resolved at runtime. The hint text, title
        // and edit hint all use key 105.
        themeImageView.setMyImageDrawable(163);
        hintText.setText(StringResolver.getInstance().getString(105));
        titleView.setText(StringResolver.getInstance().getString(105));
        searchEdit.setHint(StringResolver.getInstance().getString(105));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate().
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // setStatusBarColor exists only from API 21, so the transparent status bar is applied only
        // on those devices.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lets the layout extend under the status bar while keeping insets stable. Together
            // with the zero color, the status bar becomes see-through over the content.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x00000000);
        }
        // The bound views are used only after this call, because the code below reads badgeText.
        super.onCreate(savedInstanceState);
        // A session count of zero hides the badge. Any other value is shown as text.
        if (AppCache.getInstance().getSessionCount() == 0) {
            badgeText.setVisibility(View.GONE);
        } else {
            badgeText.setVisibility(View.VISIBLE);
            // The count is concatenated with an empty string so setText receives a string. Passing
            // the int directly would make it be treated as a string resource ID.
            badgeText.setText("" + AppCache.getInstance().getSessionCount());
        }
        searchFragment = SearchFragment3.newInstance(getIntent().getStringExtra(SearchFragment3.SEARCHWORD));
        setFragment(searchFragment, R.id.dMUY);
        init();
    }

    private void init() {
        // Overrides the hint set in setViewText() with one of two strings chosen by the config
        // flag.
        if (AppConfig.getInstance().isHintEnabled()) {
            searchEdit.setHint(StringResolver.getInstance().getString(184));
        } else {
            searchEdit.setHint(StringResolver.getInstance().getString(195));
        }
        // Called with true, this animates the search panel in, or does nothing if the panel is
        // already visible.
        switchShow(true);
        cancelText.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
        leftIcon.setVisibility(View.GONE);
        // A missing extra is stored as the string "0".
        int type = getIntent().getIntExtra(StringResolver.decode(new byte[]{},new byte[]{}), 0);
        PreferenceStore.putPreference(SearchActivity3.this, StringResolver.decode(new byte[]{},new byte[]{}), "" + type);
        leftIcon.setVisibility(View.GONE);
        actionRow.setVisibility(View.GONE);
        closeIcon.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        // Focus is requested before the switch event is posted, so the edit field already has
        // focus when bus subscribers react.
        searchEdit.requestFocus();
        RxBus.getDefault().post(EventCodes.SWITCH_TO_SEARCH);
    }

    private void showInputTips(AppCompatEditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Toggles the soft keyboard instead of forcing it open, so a keyboard that is already
            // showing would be hidden. The null check skips this when the system service is
            // unavailable.
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Both recognized string events lead to the same result, hiding the quick
                        // controls. Any other event is ignored.
                        if (o instanceof String && TextUtils.equals((String) o, TextConstants.encodedString195)) {
                            hideQuickControlsView();
                        } else if (o instanceof String && TextUtils.equals((String) o, TextConstants.encodedString197)) {
                            hideQuickControlsView();
                        }
                    }
                }).subscribe(RxBus.defaultHandler());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Quick controls reappear on every resume, even if a bus event hid them earlier.
        showQuickControlsView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    private void switchShow(boolean show) {
        try {
            // Each branch acts only when the panel is not already in the target state, so repeated
            // calls do not restart the animation.
            if (show) {
                if (searchPanel.getVisibility() != View.VISIBLE) {
                    closeIcon.setVisibility(View.GONE);
                    searchIcon.setVisibility(View.GONE);
                    cancelText.setVisibility(View.GONE);
                    actionRow.setVisibility(View.GONE);
                    // Pivot type 1 is RELATIVE_TO_SELF, so the panel grows horizontally from its
                    // center, from width 0 to full size, over 200 ms.
                    ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                    animation.setDuration(200);
                    searchPanel.startAnimation(animation);
                    searchPanel.setVisibility(View.VISIBLE);
                }
            } else if (searchPanel.getVisibility() != View.GONE) {
                closeIcon.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.VISIBLE);
                actionRow.setVisibility(View.VISIBLE);
                // When hiding, the panel shrinks on both axes toward its center. The view is set
                // to GONE right away while the animation plays on it.
                ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(200);
                searchPanel.startAnimation(animation);
                searchPanel.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
