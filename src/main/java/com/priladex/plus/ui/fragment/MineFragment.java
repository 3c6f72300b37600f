/*
 * Builds the account screen. After the view exists, initview wires the click handlers, a one-page
 * pager and the collapsing header. Each time the page becomes visible, setUserVisibleHint loads
 * ads, reads storage figures, re-runs checkLoginStatus and may show the message dot. onResume
 * repeats the ad load and the login check, while onPause, or the page becoming hidden, stops the
 * shared AdManager. Login state is read from UserManager at each call, so the header only changes
 * when checkLoginStatus runs again; updateUserFace lets callers trigger that after a login change.
 */
package com.priladex.plus.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.base.BaseRxFragment;
import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.event.UserInfoEvent;
import com.priladex.plus.data.event.LoginEvent;
import com.priladex.plus.share.ShareHandlerFactory;
import com.priladex.plus.mvc.model.UserInfo;
import com.priladex.plus.ui.activity.FragmentHostActivity;
import com.priladex.plus.ui.activity.SettingsPage;
import com.priladex.plus.ui.activity.FamilyMembersActivity;
import com.priladex.plus.ui.adapter.TabPagerAdapter;
import com.priladex.plus.ui.widget.CommentPanel;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.PreferenceStore;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.view.AvatarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Most tappable views share the one onClick switch below, keyed by view id; vipButton and
 * scanImage get their own anonymous listeners in initview.
 */
public class MineFragment extends BaseRxFragment implements View.OnClickListener {

    /**
     * Shown only to logged-out users by showStripFunction, which takes the place of loginPrompt.
     */
    @BindView(R.id.dKHh)
    FrameLayout stripContainer;
    @BindView(R.id.dhqv)
    TextView loginText;
    @BindView(R.id.dmZa)
    TextView firstItemText;
    @BindView(R.id.dMak)
    TextView secondItemText;
    @BindView(R.id.dMai)
    TextView thirdItemText;
    @BindView(R.id.dqDv)
    TextView lastItemText;
    @BindView(R.id.dIwA)
    TextView helpItemText;
    /**
     * Collapsed-header avatar; its alpha rises as the app bar collapses while avatarLarge fades,
     * and it is hidden for logged-out users.
     */
    @BindView(R.id.dlFA)
    AvatarView avatarSmall;
    @BindView(R.id.dLCJ)
    CommentPanel contentPager;
    @BindView(R.id.dgpT)
    TabLayout tabLayout;
    @BindView(R.id.dImP)
    AppBarLayout appBar;
    /**
     * This dot and messageCountText are alternative badges: setMessageVis shows the dot for an
     * empty or "0" message and the count otherwise, and setMessageGone and the VIP click hide
     * both.
     */
    @BindView(R.id.dQUN)
    TextView messageDot;
    @BindView(R.id.dcnd)
    TextView messageCountText;
    /**
     * Host view that AdManager loads into. It is null until Butterknife binds the layout, which
     * setUserVisibleHint checks before stopping ads.
     */
    @BindView(R.id.dEqv)
    LinearLayout adContainer;
    @BindView(R.id.dMkl)
    AvatarView avatarLarge;
    @BindView(R.id.djcq)
    LinearLayout loginPrompt;
    @BindView(R.id.dIxI)
    IconImageView vipButton;
    @BindView(R.id.dmEn)
    IconImageView settingsButton;
    @BindView(R.id.dcTu)
    IconImageView linkButton;
    @BindView(R.id.dLmt)
    LinearLayout userInfoLayout;
    @BindView(R.id.dlqJ)
    TextView userNameText;
    @BindView(R.id.dERf)
    ImageView scanImage;
    @BindView(R.id.dgBu)
    TextView itemText;
    /**
     * readSDCard writes the used space (total minus free) into this view.
     */
    @BindView(R.id.dkGs)
    TextView totalSpaceText;
    @BindView(R.id.dMOp)
    TextView freeSpaceText;
    @BindView(R.id.dGoH)
    ProgressBar spaceProgress;
    @BindView(R.id.dgun)
    TextView clearCacheText;
    @BindView(R.id.dnsq)
    TextView messageCenterText;
    @BindView(R.id.dLtQ)
    LinearLayout helpLayout;

    /**
     * Parallel to titles: entry i of each list is one pager page and its tab label. initview
     * clears both before refilling them.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Kept so onActivityResult can forward share results to this page.
     */
    TrendingFragment recommendFragment;
    /**
     * Set after the first strip impression is reported, so showStripFunction reports it at most
     * once per fragment instance.
     */
    private boolean isReport;

    /**
     * Dereferences bound views without null checks, so it must run after Butterknife binding;
     * onViewCreated calls it.
     */
    private void initview() {
        loginText.setOnClickListener(this);
        avatarSmall.setOnClickListener(this);
        avatarLarge.setOnClickListener(this);
        messageCenterText.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        linkButton.setOnClickListener(this);
        loginPrompt.setOnClickListener(this);

        // Only one page is built, so the pager shows just this trending list and the tab strip
        // below ends up hidden.
        recommendFragment = new TrendingFragment();
        frags.clear();
        titles.clear();
        frags.add(recommendFragment);
        titles.add(StringResolver.getInstance().getString(9));
        TabPagerAdapter mFragmentAdapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);

        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }

        // Tabs only help with two or more pages; with the single page here this always takes the
        // GONE branch.
        if (frags.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }

        tabLayout.setupWithViewPager(contentPager);
        // Keeping as many offscreen pages as there are titles means no page is destroyed when
        // swiping; with one title the limit is 1.
        contentPager.setOffscreenPageLimit(titles.size());
        contentPager.setAdapter(mFragmentAdapter);
        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the trending page and reports event 43; any other position reports
                // 44.
                if (position == 0) {
                    EventReporter.reportLogType(43);
                } else {
                    EventReporter.reportLogType(44);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports 2 for a logged-in user and 1 otherwise, then opens the start page and
                // clears both message badges.
                EventReporter.reportSizeEvent(UserManager.isLoggedIn() ? 2 : 1, 21);
                IntentLauncher.openStartPage(getActivity());
                messageDot.setVisibility(View.GONE);
                messageCountText.setVisibility(View.GONE);
                EventReporter.reportLogType(41);
            }
        });

        scanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportLogType(42);
                IntentLauncher.openSettings(getActivity());
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Avatars cross-fade only when logged in; otherwise checkLoginStatus has hidden
                // avatarSmall.
                if (UserManager.isLoggedIn()) {
                    // Example: offset -150 with a scroll range of 300 gives 0.5, so both avatars
                    // are half visible; fully collapsed (-300) gives large 0 and small 1.
                    float alpha = ((float) Math.abs(verticalOffset)) / appBarLayout.getTotalScrollRange();
                    avatarLarge.setAlpha(1 - alpha);
                    avatarSmall.setAlpha(alpha);
                }
            }
        });
    }

    /**
     * Always hides loginPrompt. It then shows stripContainer for logged-out users and hides it for
     * logged-in ones. Any exception is swallowed, leaving the views as they were.
     */
    private void showStripFunction() {
        try {
            if (loginPrompt != null) {
                loginPrompt.setVisibility(View.GONE);
                if (stripContainer != null) {
                    if (UserManager.isLoggedIn()) {
                        stripContainer.setVisibility(View.GONE);
                    } else {
                        // Reports the strip impression only the first time it is shown.
                        if (!isReport) {
                            isReport = true;
                            EventReporter.reportLimitEvent("6");
                        }
                        stripContainer.setVisibility(View.VISIBLE);
                    }

                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Syncs the header with UserManager: logged-in users see the name block, the small avatar and
     * their face image; logged-out users get these cleared. Callers include onResume,
     * setUserVisibleHint and updateUserFace, and any exception is swallowed.
     */
    public void checkLoginStatus() {
        try {
            if (loginPrompt != null) {
                if (UserManager.isLoggedIn()) {
                    // getUserInfo is read only in the logged-in branch. Both avatars then load
                    // user_face, passing the same drawable resource.
                    UserInfo userInfo = UserManager.getUserInfo();
                    loginPrompt.setVisibility(View.GONE);
                    if (userInfoLayout != null) {
                        userInfoLayout.setVisibility(View.VISIBLE);
                    }
                    if (avatarSmall != null) {
                        avatarSmall.setVisibility(View.VISIBLE);
                    }
                    if (userNameText != null) {
                        userNameText.setText(userInfo.user_name);
                    }

                    ImageLoader2.loadImage(getActivity(), avatarLarge, userInfo.user_face, R.drawable.t14directed_article);
                    ImageLoader2.loadImage(getActivity(), avatarSmall, userInfo.user_face, R.drawable.t14directed_article);
                } else {
                    loginPrompt.setVisibility(View.VISIBLE);
                    if (userInfoLayout != null) {
                        userInfoLayout.setVisibility(View.GONE);
                    }
                    if (avatarSmall != null) {
                        avatarSmall.setVisibility(View.GONE);
                    }
                    if (userNameText != null) {
                        userNameText.setText("");
                    }

                }
            }
            // Runs in both branches and hides loginPrompt again, so logged-out users end up seeing
            // stripContainer in its place.
            showStripFunction();
        } catch (Exception e) {
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 256 is forwarded, and only while sharing is enabled, so the trending
        // page can finish a share it started.
        if (requestCode == 256) {
            if (ShareHandlerFactory.sharingEnabled) {
                if (recommendFragment != null) {
                    recommendFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // These ids match the listeners set in initview. loginText and loginPrompt share one
        // action, as do the two avatars.
        switch (view.getId()) {
            case R.id.dhqv:
            case R.id.djcq:
                IntentLauncher.openPageById(getActivity(), "2");
                EventReporter.reportLogType(11);
                break;
            case R.id.dMkl:
            case R.id.dlFA:
                // A logged-in user goes to the profile page hosted by FragmentHostActivity.
                // Otherwise the tap acts like the login prompt: it reports 11 and opens page "2".
                if (UserManager.isLoggedIn()) {
                    EventReporter.reportLogType(12);
                    Intent intent = new Intent(getActivity(), FragmentHostActivity.class);
                    intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, SettingsPage.PROFILE.getValue());
                    mActivity.startActivity(intent);
                } else {
                    EventReporter.reportLogType(11);
                    IntentLauncher.openPageById(getActivity(), "2");
                }
                break;
            case R.id.dnsq:
                EventReporter.reportLogType(13);
                FamilyMembersActivity.startActivity(getActivity(), "2");
                break;
            case R.id.dcTu:
                // The link target comes from preferences. With no stored value nothing opens, but
                // event 14 is still reported.
                String ident = (String) PreferenceStore.getPreference(getActivity(), TextConstants.encodedString143, "");
                if (!TextUtils.isEmpty(ident)) {
                    Uri uri = Uri.parse(ident);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    getActivity().startActivity(intent);
                    // Set only after startActivity returns without throwing, so it marks that an
                    // external link was actually launched.
                    App.openedExternalLink = true;
                }
                EventReporter.reportLogType(14);
                break;
            case R.id.dmEn:
                IntentLauncher.openFeedbackFaq(getActivity());
                break;
            case R.id.dLtQ:
                EventReporter.reportPairEvent2("6", "1");
                IntentLauncher.openPageById(getActivity(), "14");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the load in onResume, so ads stop while the screen is in the background.
        AdManager.getInstance().stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible page loads ads; a pager page that is resumed but offscreen waits for
        // setUserVisibleHint(true).
        if (getActivity() != null && getUserVisibleHint()) {
            AdManager.getInstance().load(adContainer, getActivity());
        }
        checkLoginStatus();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initview();
    }

    /**
     * Fills the storage bar and labels from external storage block counts. It does nothing when
     * storage is not mounted, and it swallows exceptions from the view updates.
     */
    public void readSDCard() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            // blockSize * blockCount is a long product taken before the float divisions. Example:
            // 4096 bytes × 16,000,000 blocks gives about 61.04 GB.
            float dd = blockSize * blockCount / 1024.0f / 1024.0f / 1024.0f;
            float dd1 = blockSize * availCount / 1024.0f / 1024.0f / 1024.0f;
            float dd3 = dd - dd1;
            try {
                // The threshold is in GB, so free space at or below 0.1 GB selects the other
                // progress drawable.
                if (dd1 <= 0.1) {
                    spaceProgress.setProgressDrawable(App.getInstance().getResources().getDrawable(R.drawable.n0mediation_manual));
                } else {
                    spaceProgress.setProgressDrawable(App.getInstance().getResources().getDrawable(R.drawable.l17surety_danser));
                }
                // Example: 45.78 GB used of 61.04 GB gives 75. If the total is 0, the division
                // yields NaN and the cast gives 0.
                int progress = (int) (dd3 / dd * 100.0f);
                spaceProgress.setProgress(progress);
                StringFormatter.format("%.2f", dd);
                String s = StringFormatter.format("%.2f", dd3);
                String s1 = StringFormatter.format("%.2f", dd1);
                totalSpaceText.setText("  " + s + "GB");
                freeSpaceText.setText("  " + s1 + "GB");//剩余空间
            } catch (Exception e) {

            }
        }
    }

    /**
     * 小红点隐藏
     */
    public void setMessageGone() {
        messageDot.setVisibility(View.GONE);
        messageCountText.setVisibility(View.GONE);
    }

    /**
     * 小红点显示
     *
     * @param msg
     */
    public void setMessageVis(String msg) {
        // An empty or "0" message shows the plain dot; any other text, such as "5", shows the
        // count badge with that text.
        if (TextUtils.isEmpty(msg) || TextUtils.equals(msg, "0")) {//小红点显示
            if (messageDot != null) {
                messageDot.setVisibility(View.VISIBLE);
            }
        } else {//数字大于0显示
            if (messageCountText != null) {
                messageCountText.setVisibility(View.VISIBLE);
                messageCountText.setText(msg);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.x1prompt_enabled;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {
        // Icons and labels are looked up by numeric key through IconImageView and StringResolver,
        // so this must run after binding.
        vipButton.setMyImageDrawable(268);
        linkButton.setMyImageDrawable(382);
        settingsButton.setMyImageDrawable(195);

        loginText.setText(StringResolver.getInstance().getString(231));
        clearCacheText.setText(StringResolver.getInstance().getString(502));
        itemText.setText(StringResolver.getInstance().getString(414));
        helpItemText.setText(StringResolver.getInstance().getString(1533));
        firstItemText.setText(StringResolver.getInstance().getString(909));
        secondItemText.setText(StringResolver.getInstance().getString(910));
        thirdItemText.setText(StringResolver.getInstance().getString(2083));
        lastItemText.setText(StringResolver.getInstance().getString(911));
        messageCenterText.setText(StringResolver.getInstance().getString(832) + " >");
    }

    @Override
    protected Subscription subscribeEvents() {
        // Handles bus events on the main thread. UserInfoEvent replaces the shown name, and
        // LoginEvent reloads ads only while this page is visible. Other event types are ignored.
        return RxBus.getDefault().events().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof UserInfoEvent) {
                    String name = ((UserInfoEvent) o).getUserInfo().user_name;
                    userNameText.setText(name);
                } else if (o instanceof LoginEvent) {
                    if (getActivity() != null && getUserVisibleHint()) {
                        AdManager.getInstance().load(adContainer, getActivity());
                    }
                }
            }
        }).subscribe(RxBus.defaultHandler());
    }

    /**
     * Update user avatars
     */
    public void updateUserFace() {
        // Re-running the full login check also reloads both avatar images.
        checkLoginStatus();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible refreshes everything visible on the page; becoming hidden only stops
        // ads.
        if (isVisibleToUser) {
            if (getActivity() != null) {
                AdManager.getInstance().load(adContainer, getActivity());
            }
            EventReporter.reportLogTypeOnly();
            readSDCard();
            checkLoginStatus();
            // Clears one stored flag and reads another. The dot is shown only when that second
            // flag is set and the user is logged in.
            PreferenceUtil.putBoolean2(App.getInstance(), TextConstants.encodedString157, false);
            boolean isShow = PreferenceUtil.getBoolean2(App.getInstance(), TextConstants.encodedString158, false);
            if (isShow && UserManager.isLoggedIn()) {
                // Passing an empty string selects the plain dot rather than a number.
                setMessageVis("");
            }
        } else {
            // adContainer is null when this is called before the view exists; in that case no stop
            // is issued.
            if (getActivity() != null && adContainer != null) {
                AdManager.getInstance().stop();
            }
        }
    }
}
