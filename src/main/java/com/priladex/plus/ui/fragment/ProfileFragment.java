/*
 * Shows the profile and settings screen. ButterKnife fills the view fields and sends every menu
 * tap to onMenuClick, which logs an EventReporter code and then opens a page, a dialog or an
 * external view intent. onViewCreated stores the host activity in context before any click can use
 * it. onResume calls setLoginStateUI so the account rows match UserManager's login state each time
 * the screen returns, and a confirmed logout refreshes them at once. setViewText fills the labels
 * from StringResolver by numeric keys.
 */
package com.priladex.plus.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.event.UserInfoEvent;
import com.priladex.plus.mvc.model.UserInfo;
import com.priladex.plus.ui.activity.FragmentHostActivity;
import com.priladex.plus.ui.activity.SettingsPage;
import com.priladex.plus.ui.activity.FragmentContainerActivity;
import com.priladex.plus.ui.activity.FeedbackPage;
import com.priladex.plus.ui.dialogs.TwoChoiceDialog2;
import com.priladex.plus.ui.dialogs.ConfirmDialog6;
import com.priladex.plus.ui.popwindow.CredentialPopup;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.VideoCacheManager;
import com.priladex.plus.util.ToastUtil;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.view.AvatarView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ProfileFragment extends BaseFragment {
    @BindView(R.id.dOWb)
    View dividerView;
    @BindView(R.id.dlSy)
    TextView userNameText;
    @BindView(R.id.dgfn)
    RelativeLayout headerLayout;
    @BindView(R.id.drTl)
    TextView moreText;
    @BindView(R.id.djcq)
    LinearLayout loginPromptLayout;
    @BindView(R.id.dhqv)
    TextView helpView;
    @BindView(R.id.daCz)
    RelativeLayout logoutLayout;
    @BindView(R.id.dFUa)
    AvatarView avatarView;
    @BindView(R.id.dbWw)
    TextView featureText;
    @BindView(R.id.dDwj)
    TextView titleText;
    @BindView(R.id.dDCk)
    TextView accountText;

    Dialog dialog;

    /**
     * Host activity, captured in onViewCreated. onMenuClick uses it for the share popup's package
     * name and to start the profile page, so clicks must arrive after onViewCreated.
     */
    private FragmentActivity context;

    private boolean isOnResume;

    /**
     * Starts FragmentHostActivity with the SettingsPage's getValue() under BUNDLE_KEY_PAGE.
     * getActivity() is dereferenced directly, so call this only while the fragment is attached.
     */
    private void gotoDetail(SettingsPage key) {
        Intent intent = new Intent(getActivity(), FragmentHostActivity.class);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, key.getValue());
        getActivity().startActivity(intent);
    }

    /**
     * Same as gotoDetail, but for FragmentContainerActivity and a FeedbackPage value under that
     * activity's own BUNDLE_KEY_PAGE key.
     */
    private void gotoDetailNew(FeedbackPage key) {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra(FragmentContainerActivity.BUNDLE_KEY_PAGE, key.getValue());
        getActivity().startActivity(intent);
    }

    /**
     * Builds an ACTION_VIEW intent whose URI is a decoded StringResolver prefix followed by this
     * app's package name, then starts it from the fragment.
     */
    private void gotoGP() {
        String packageName = getContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(StringResolver.decode(new byte[]{}, new byte[]{}) + packageName));
        startActivity(intent);
    }

    /**
     * Looks up three views by id from the inflated view, then hides the divider. dividerView is
     * set only by the binder, so it must already be bound when this runs from onViewCreated, or
     * the last line throws NullPointerException.
     */
    private void initView(View view) {
        loginPromptLayout = view.findViewById(R.id.djcq);
        helpView = view.findViewById(R.id.dhqv);
        accountText = view.findViewById(R.id.dDCk);

        dividerView.setVisibility(View.GONE);
    }

    /**
     * Single handler for the twelve ids wired in the binder; each handled case logs a numeric code
     * through EventReporter.onSeek. Ids with no case here (dnCI, dKJv and dBwk) reach default and
     * do nothing.
     */
    @OnClick({R.id.dBwk, R.id.dbLh, R.id.dhqv, R.id.dBOx,
            R.id.dnCI, R.id.daCz, R.id.doLg, R.id.dCVh,
            R.id.dKJv, R.id.dpgn, R.id.dDCk, R.id.dHAq})
    public void onMenuClick(View v) {
        switch (v.getId()) {
            // Builds a CredentialPopup from two decoded strings, the second ending in the package
            // name; the instance is neither stored nor shown here.
            case R.id.dBOx:
                new CredentialPopup(getActivity(),
                        StringResolver.decode(new byte[]{}, new byte[]{}),
                        StringResolver.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
                break;
            case R.id.dCVh:
                EventReporter.onSeek("4");
                gotoDetail(SettingsPage.ABOUT);
                break;
            case R.id.dHAq:
                EventReporter.onSeek("6");
                // isExamine() is true when AppConfig's feature flag is off. In that case feedback
                // opens SettingsPage.FEEDBACK in FragmentHostActivity; otherwise it opens the FAQ
                // page in FragmentContainerActivity.
                if (isExamine()) {
                    gotoDetail(SettingsPage.FEEDBACK);
                } else {
                    gotoDetailNew(FeedbackPage.FEEDBACK_FAQ);
                }
                break;
            case R.id.daCz:
                // Starts the profile page through context rather than getActivity(); both are the
                // host activity once onViewCreated has run.
                Intent intent = new Intent(getActivity(), FragmentHostActivity.class);
                intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, SettingsPage.PROFILE.getValue());
                context.startActivity(intent);
                if (UserManager.isLoggedIn()) {
                    EventReporter.onSeek("20");
                } else {
                    EventReporter.onSeek("20");
                }
                break;
            case R.id.doLg:
                gotoGP();
                EventReporter.onSeek("2");
                break;
            // Two different rows share the clear-cache dialog and both log code 19.
            case R.id.dbLh:
            case R.id.dpgn:
                showClearCacheDialog();
                EventReporter.onSeek("19");
                break;
            case R.id.dDCk:
                EventReporter.onSeek("7");
                // Logout asks for confirmation first. Only onConfirm calls
                // UserManager.logout(true) and then setLoginStateUI, so the account row hides at
                // once without waiting for onResume.
                ConfirmDialog6 confirmDialog = new ConfirmDialog6(getActivity());
                confirmDialog.setListener(new ConfirmDialog6.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(int requestCode, Object obj) {
                        UserManager.logout(true);
                        setLoginStateUI();
                    }
                });
                confirmDialog.show();
                break;
            case R.id.dhqv:
                EventReporter.onSeek("10");
                IntentLauncher.openPage(getActivity(), "2");
                break;
            default:
                break;
        }
    }

    /**
     * Clearing runs from onReject, not onAccept, so the reject choice is the one that calls
     * VideoCacheManager.clearAppCache() and shows the success toast. onAccept does nothing.
     */
    private void showClearCacheDialog() {
        TwoChoiceDialog2 deleteLocalProfileDialog = new TwoChoiceDialog2(getContext());
        deleteLocalProfileDialog.setListener(new TwoChoiceDialog2.ChoiceListener() {
                    @Override
                    public void onReject() {
                        VideoCacheManager.clearAppCache();
                        ToastUtil.show(getContext(), DisplayUtils.getString(R.string.setting_delete_success));
                    }

                    @Override
                    public void onAccept() {

                    }
                });
        if (!deleteLocalProfileDialog.isShowing()) {
            deleteLocalProfileDialog.show();
        }
    }

    /**
     * True when AppConfig.isFeatureEnabled() is false; onMenuClick uses it to choose between the
     * two feedback pages.
     */
    private boolean isExamine() {
        return !AppConfig.isFeatureEnabled();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs on every resume, so a login or logout made on another page shows up when the user comes
     * back here.
     */
    @Override
    public void onResume() {
        super.onResume();
        isOnResume = true;
        setLoginStateUI();

    }

    /**
     * Stores the host activity before initView, because onMenuClick reads context.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        initView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d5creative_initial;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Returns early when the fragment is detached or before initView has found loginPromptLayout
     * and accountText. This way, calls from onResume or the logout callback that come before the
     * view exists change nothing.
     */
    public void setLoginStateUI() {
        if (!isAdded()) return;
        if (null == loginPromptLayout || null == accountText) return;

        headerLayout.setVisibility(View.VISIBLE);

        // Logged in: shows the avatar and user name plus the account and logout rows, and hides
        // the login prompt. Logged out: shows only the login prompt. getUserInfo() must be
        // non-null while logged in, or the next line throws.
        if (UserManager.isLoggedIn()) {
            UserInfo userInfo = UserManager.getUserInfo();
            ImageLoader2.loadImage(mActivity, avatarView, userInfo.user_face, R.drawable.t14directed_article);
            loginPromptLayout.setVisibility(View.GONE);
            accountText.setVisibility(View.VISIBLE);
            logoutLayout.setVisibility(View.VISIBLE);
            userNameText.setText(userInfo.user_name);
        } else {
            loginPromptLayout.setVisibility(View.VISIBLE);
            accountText.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.GONE);
        }
        headerLayout.setVisibility(View.GONE);
        // Runs after both branches, so with the feature flag off the login prompt stays hidden
        // even when logged out.
        if( !AppConfig.isFeatureEnabled() ) {
            loginPromptLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Subscribes to the shared RxBus with delivery on the main thread and errors sent to
     * RxBus.errorAction(). Events stop arriving only when the returned Subscription is
     * unsubscribed.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Events are received but currently trigger no UI update
                if (!o.equals(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    boolean isUserInfoEvent = o instanceof UserInfoEvent;
                }
            }
        }).subscribe(RxBus.errorAction());
    }

    /**
     * Fills five labels from StringResolver's numeric keys rather than from layout text. Every
     * field used here is bound, so call this only between binding and unbind.
     */
    @Override
    protected void setViewText() {
        titleText.setText(StringResolver.getInstance().getString(609));
        accountText.setText(StringResolver.getInstance().getString(333));
        featureText.setText(StringResolver.getInstance().getString(492));
        helpView.setText(StringResolver.getInstance().getString(231));
        moreText.setText(StringResolver.getInstance().getString(274));
    }
}
