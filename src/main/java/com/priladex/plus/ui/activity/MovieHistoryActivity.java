/*
 * Shows a history screen whose list lives in an EntitlePromptFragment placed into the dFQK
 * container, with a header back button and a select toggle above it. The launcher passes the
 * numeric source as a string extra. onCreate reads it after super.onCreate and before initView,
 * because initView hands it to the fragment's newInstance. The toggle flips the fragment in and
 * out of select mode. Its visibility is driven from two sides: the fragment's ClickCallback and an
 * RxBus history-changed event. The same bus carries the quick-controls hide and close events,
 * while onResume shows those controls again.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.ui.fragment.EntitlePromptFragment;
import com.priladex.plus.util.ClickCallback;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MovieHistoryActivity extends BaseActivity {
    @BindView(R.id.dfUd)
    ImageView backView;
    @BindView(R.id.dgeR)
    TextView selectButton;
    @BindView(R.id.dlLf)
    TextView titleView;
    /**
     * Source code as a string, exactly as stored by startMyActivity; null if the extra is missing.
     */
    private String mSource;

    private EntitlePromptFragment movieHistoryDetailFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.c5sportive_setting;
    }

    @Override
    protected void setViewText() {
        selectButton.setText(StringResolver.getInstance().getString(261));
    }

    @Override
    protected String pageName() {
        return null;
    }

    private void initView() {
        titleView.setText(StringResolver.getInstance().getString(101));
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The button's selected state mirrors the fragment's select mode. Each click flips both
        // together and swaps the label between string 261, the unselected label that setViewText
        // also sets, and string 589.
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectButton.isSelected()) {
                    selectButton.setSelected(false);
                    movieHistoryDetailFragment.setSelect(false);
                    selectButton.setText(StringResolver.getInstance().getString(261));
                } else {
                    selectButton.setSelected(true);
                    movieHistoryDetailFragment.setSelect(true);
                    selectButton.setText(StringResolver.getInstance().getString(589));
                }
            }
        });
        // The toggle listener reads this field only when clicked, so the fragment is assigned
        // here, after the listener is set, but before any click can arrive on the UI thread.
        movieHistoryDetailFragment = EntitlePromptFragment.newInstance(mSource);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.dFQK, movieHistoryDetailFragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved; the cost
        // is that such a commit can be lost on restore.
        transaction.commitAllowingStateLoss();
        movieHistoryDetailFragment.setCommonClickListener(new ClickCallback() {
            @Override
            public void onClick(int type) {
                // Visibility requests from the fragment are ignored for logged-out users, so the
                // button keeps its current state. Type 1 shows it and any other type hides it.
                if (!UserManager.isLoggedIn()) {
                    return;
                }
                if (type == 1) {
                    selectButton.setVisibility(View.VISIBLE);
                } else {
                    selectButton.setVisibility(View.GONE);
                }
            }
        });
    }

    public static void startMyActivity(Context context, int source) {
        Intent intent = new Intent(context, MovieHistoryActivity.class);
        // The source is stored as a String (4 becomes "4") because onCreate reads it with
        // getStringExtra, which returns null for an int extra.
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), source + "");
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestFeature must run before any content is added, so it comes ahead of
        // super.onCreate. On API 21 and above the layout then draws under a transparent status
        // bar.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        mSource = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        showQuickControlsView();
    }

    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The null check covers events that arrive while the view is not bound. A history
                // change re-shows the select button whatever the login state.
                if (o != null && o.equals(ApiUrls.HISTORY_CHANGED_EVENT)) {
                    if (selectButton != null) {
                        selectButton.setVisibility(View.VISIBLE);
                    }
                } else if (o instanceof String && TextUtils.equals((String) o, TextConstants.QUICK_CONTROLS_HIDE)) {
                    // Hide and close both just hide the quick controls here; onResume shows them
                    // again when the screen returns.
                    hideQuickControlsView();
                } else if (o instanceof String && TextUtils.equals((String) o, TextConstants.QUICK_CONTROLS_CLOSE)) {
                    hideQuickControlsView();
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }
}
