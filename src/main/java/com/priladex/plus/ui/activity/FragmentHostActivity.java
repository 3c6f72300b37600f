/*
 * Hosts one fragment, chosen by an integer page value from the launching intent, and passes
 * activity results, permission results and back presses on to it. onCreate makes the status bar
 * transparent before calling the base onCreate, then calls init. init reads the page value,
 * defaulting to 0, unless a subclass has already set mPageValue. initFromIntent then looks up the
 * SettingsPage entry, creates its class reflectively, hands it the args bundle and places it in
 * the container. The same bundle decides whether the toolbar is shown and which title it carries,
 * falling back to pageName.
 */
package com.priladex.plus.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.util.StringResolver;

import java.lang.ref.WeakReference;

public class FragmentHostActivity extends BaseActivity {
    public static final String BUNDLE_KEY_PAGE = StringResolver.decode(new byte[]{}, new byte[]{});
    public static final String BUNDLE_KEY_ARGS = StringResolver.decode(new byte[]{}, new byte[]{});
    public static final String BUNDLE_KEY_TITLE = StringResolver.decode(new byte[]{}, new byte[]{});
    public static final String BUNDLE_HAS_BACK_BUTTON = StringResolver.decode(new byte[]{}, new byte[]{});
    private static final String TAG = StringResolver.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.dESs)
    Toolbar toolbar;

    @BindView(R.id.dlLf)
    TextView titleText;
    /**
     * -1 means the page value has not been read yet; init and pageName both fill it from the
     * intent, so a subclass that assigns it earlier overrides the intent extra.
     */
    protected int mPageValue = -1;
    protected int mAlbumType;
    /**
     * Held weakly, so every forwarding method must check get() before using the fragment.
     */
    protected WeakReference<Fragment> mFragment;
    /**
     * These defaults stay in force when the intent carries no args bundle: the toolbar is shown
     * and its title comes from pageName.
     */
    private boolean hasBackButton = true;
    private String title = null;

    @Override
    protected int getLayoutId() {
        return R.layout.l14open_moon;
    }

    protected void init(Bundle savedInstanceState) {
        if (mPageValue == -1) {
            mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }
        initFromIntent(mPageValue, getIntent());
    }

    /**
     * A null intent or an unknown page value throws. Any failure while creating the fragment or
     * committing the transaction is also rethrown as IllegalArgumentException, carrying the page
     * number as its message.
     */
    protected void initFromIntent(final int page, Intent intent) {
        if (intent == null) {
            throw new RuntimeException("");
        }
        SettingsPage pageEnum = SettingsPage.getPageByValue(page);
        if (pageEnum == null) {
            throw new IllegalArgumentException(page + "");
        }
        Fragment f;
        try {
            // newInstance needs a public no-argument constructor on the page class; if it fails,
            // the catch below turns it into IllegalArgumentException.
            f = (Fragment) pageEnum.getClz().newInstance();
            Bundle bundle = intent.getBundleExtra(BUNDLE_KEY_ARGS);

            // The toolbar flag and title are read, and the fragment given arguments, only when a
            // bundle was supplied.
            if (bundle != null) {
                hasBackButton = bundle.getBoolean(BUNDLE_HAS_BACK_BUTTON, true);
                title = bundle.getString(BUNDLE_KEY_TITLE, null);
                f.setArguments(bundle);
            }

            FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction transaction = fm.beginTransaction();
            // replace, rather than add, swaps out whatever the container already holds, so running
            // this again leaves exactly one fragment under the tag.
            transaction.replace(R.id.dFQK, f, TAG);
            // Allows the commit even after instance state has been saved; the change may then be
            // lost if the activity is restored.
            transaction.commitAllowingStateLoss();

            mFragment = new WeakReference<>(f);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(page + "");
        }

        setupSupportActionBar(toolbar);
        // The action bar's own title is blanked and the text goes in titleText at 16sp instead; a
        // null title falls back to pageName, which may itself return null.
        if (hasBackButton) {
            getSupportActionBar().setTitle("");
            titleText.setTextSize(16.0f);
            titleText.setText(title == null ? pageName() : title);
        } else {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to the hosted fragment after the base handling, provided the fragment
        // has not been collected.
        if (mFragment != null && mFragment.get() != null) {
            mFragment.get().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A BaseFragment gets the press first; if its onBackPressed returns true, the press is
        // consumed. Other fragments, or a collected one, get the default behaviour.
        if (mFragment != null && mFragment.get() != null && mFragment.get() instanceof BaseFragment) {
            BaseFragment f = (BaseFragment) mFragment.get();
            if (f != null && !f.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Requested before super.onCreate, because requestFeature fails once content has been
        // added to the window.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and above, layout extends under the status bar, which is drawn transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(uiFlags);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);
        // Replaces the process-wide VM policy with one built from an untouched builder.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        init(savedInstanceState);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment f = mFragment.get();
        if (f != null) {
            f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the page value lazily, just as init does. Returns null rather than an empty string
     * when the page has no title.
     */
    @Override
    protected String pageName() {
        if (mPageValue == -1) {
            mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }

        SettingsPage pageEnum = SettingsPage.getPageByValue(mPageValue);
        if (TextUtils.isEmpty(pageEnum.getTitle())) {
            return null;
        }
        return pageEnum.getTitle();
    }

}
