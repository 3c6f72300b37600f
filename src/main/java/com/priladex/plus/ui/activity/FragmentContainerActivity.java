/*
 * onCreate reads the page number and looks it up with FeedbackPage.getPageByValue. It builds that
 * page's class by reflection, places the fragment in the container, then sets the title from the
 * title extra or from the page's own title. A weak reference to the fragment lets onActivityResult
 * and onBackPressed forward to it without keeping it alive. An unknown page number, or a class
 * that can't be built, throws IllegalArgumentException carrying the number, so the activity fails
 * on start.
 */
package com.priladex.plus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;

import java.lang.ref.WeakReference;

/**
 * Hosts one feedback page (a {@link FeedbackPage}) chosen by the BUNDLE_KEY_PAGE extra. The pages read
 * their own extras from this activity's intent. The bell icon opens the feedback records.
 */
public class FragmentContainerActivity extends BaseActivity {
    public static final String BUNDLE_KEY_PAGE = StringResolver.decode(new byte[]{1}, new byte[]{});
    public static final String BUNDLE_KEY_TITLE = StringResolver.decode(new byte[]{2}, new byte[]{});
    private static final String TAG = StringResolver.decode(new byte[]{3}, new byte[]{});

    @BindView(R.id.dESs)
    Toolbar toolbar;
    @BindView(R.id.dlLf)
    TextView titleLabel;
    @BindView(R.id.dhLz)
    IconImageView bellIcon;

    protected int mPageValue = -1;
    protected WeakReference<Fragment> mFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.l14open_moon;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, so 0 must map to a page or the start fails below.
        mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        FeedbackPage page = FeedbackPage.getPageByValue(mPageValue);
        if (page == null) {
            throw new IllegalArgumentException(mPageValue + "");
        }
        Fragment f;
        try {
            // newInstance needs an accessible no-argument constructor. A failure there, or a class
            // that isn't a Fragment, lands in the catch below.
            f = (Fragment) page.getClz().newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(mPageValue + "", e);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.dFQK, f, TAG);
        // On recreation onCreate runs again, and replace swaps the restored fragment for a fresh
        // one under the same tag.
        transaction.commitAllowingStateLoss();
        mFragment = new WeakReference<>(f);

        setupSupportActionBar(toolbar);
        // The toolbar's own title is blanked so that titleLabel is the only title shown.
        getSupportActionBar().setTitle("");
        String title = getIntent().getStringExtra(BUNDLE_KEY_TITLE);
        // pageName may also be null, which leaves the label empty.
        titleLabel.setText(TextUtils.isEmpty(title) ? pageName() : title);
    }

    @OnClick(R.id.dhLz)
    public void onFeedbackClick() {
        // Opens another instance on top of this one with the FEEDBACK_LIST page. No title extra is
        // sent, so the label takes that page's title.
        Intent intent = new Intent(this, FragmentContainerActivity.class);
        intent.putExtra(BUNDLE_KEY_PAGE, FeedbackPage.FEEDBACK_LIST.getValue());
        startActivity(intent);
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also passes every result to the hosted fragment, if it still exists.
        if (mFragment != null && mFragment.get() != null) {
            mFragment.get().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment f = mFragment == null ? null : mFragment.get();
        // Only a BaseFragment page is asked. It keeps the back press by returning true.
        if (f instanceof BaseFragment && ((BaseFragment) f).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected String pageName() {
        // Reads the extra again instead of mPageValue, so it gives the same answer even if called
        // before onCreate sets that field.
        FeedbackPage page = FeedbackPage.getPageByValue(getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0));
        // An unknown page and an empty title both give null.
        if (page == null || TextUtils.isEmpty(page.getTitle())) {
            return null;
        }
        return page.getTitle();
    }
}
