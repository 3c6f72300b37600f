/*
 * Shows a login popup that signs a user in with Facebook or Google and then loads and stores their
 * profile. The views are bound in inflateContentView, and initViews, run from the constructor,
 * fills the labels, wires the Facebook listener and builds the agreement text with two tappable
 * links. Account data from either provider goes to submitBookRecord through loginWithFacebook or
 * loginWithGoogle. On success, handleLoginData fetches the user info for the returned uid, saves
 * both responses, refreshes the session, posts LOGIN_SUCCESS and closes the popup. showForSource
 * displays the popup, and handleSignInResult takes the Intent returned for the Google sign-in.
 */
package com.priladex.plus.ui.popwindow.comment;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.core.account.SessionManager;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.data.bean.LoginResponse;
import com.priladex.plus.mvc.activity.LoginActivity;
import com.priladex.plus.mvc.activity.WebViewActivity;
import com.priladex.plus.mvc.model.UserInfoResponse;
import com.priladex.plus.mvc.model.UserInfo;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.ui.activity.MovieDetailActivity;
import com.priladex.plus.ui.activity.HostActivity;
import com.priladex.plus.ui.dialogs.LoadingDialog;
import com.priladex.plus.ui.popwindow.BackdropPopup;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.DisplayUtil;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.FacebookLoginHelper;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.GoogleSignInHelper;
import com.priladex.plus.util.ResourceUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONObject;

/**
 * Popup built on BackdropPopup whose size, backdrop and position depend on the current screen
 * orientation, read fresh on each call.
 */
public class CommentLoginPopup extends BackdropPopup {

    /**
     * Shared by the Google sign-in launch and the picker launch, so a result carrying this code
     * can come from either one.
     */
    public static int requestCode = 101;
    /**
     * Bound by ButterKnife.bind in inflateContentView; these fields stay null until that has run
     * and are set back to null by the binding's unbind.
     */
    @BindView(R.id.dawn)
    IconImageView requestImageView;
    @BindView(R.id.doIe)
    TextView agreementText;
    @BindView(R.id.dDGf)
    IconImageView googleImageView;
    @BindView(R.id.dGwB)
    IconImageView facebookImageView;
    @BindView(R.id.dadL)
    TextView pickerButton;
    @BindView(R.id.dAoS)
    IconImageView facebookIconView;
    @BindView(R.id.dgzP)
    TextView googleLoginButton;
    @BindView(R.id.dJGH)
    TextView facebookLoginButton;
    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dbLm)
    TextView privacyButton;
    @BindView(R.id.dOuy)
    TextView agreementButton;

    /**
     * Root of the inflated layout; showForSource also uses it as the anchor in landscape and when
     * the activity is neither of the two known hosts.
     */
    View contentView;

    private GoogleSignInHelper googleSignInHelper;
    private FacebookLoginHelper facebookLoginHelper;
    private CallbackManager callbackManager;
    /**
     * Set by showForSource and null before it. It is sent with every click event and passed on to
     * LoginActivity and the picker.
     */
    private String sourceId;

    public CommentLoginPopup(FragmentActivity fragmentActivity, CallbackManager callbackManager) {
        super(fragmentActivity);
        // Assigned after super returns, so nothing the super constructor triggers can see it;
        // initViews, called next, hands it to FacebookLoginHelper.
        this.callbackManager = callbackManager;
        // initViews dereferences the bound views, so they must already be inflated and bound by
        // the time the super constructor returns.
        initViews();
    }

    /**
     * Shows a loading dialog and sends the Facebook profile to submitBookRecord. The image goes in
     * the second slot and the email in the seventh, where loginWithGoogle passes the email and the
     * photo URL instead; the fifth argument is 2 here and 1 there.
     */
    private void loginWithFacebook(String fbID, String fbName, String fbEmail, String fbImg) {
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();
        ApiRequests.submitBookRecord(
                2,
                fbImg,
                "",
                "",
                2,
                fbID,
                fbEmail,
                fbName,
                new ResultCallback() {
                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoadingDialog(loadingDialog);
                        // Only code -2 shows a message; any other failure just closes the loading
                        // dialog.
                        if (code == -2) {
                            ToastUtils.show(StringResolver.getInstance().getString(334));
                        }
                    }

                    @Override
                    public void onSuccess(int code, String response) {
                        dismissLoadingDialog(loadingDialog);
                        LoginResponse loginResponse = JsonParser.fromJson(response, LoginResponse.class);
                        // A response without data stops here with a toast, so handleLoginData is
                        // only reached with a uid to look up.
                        if (loginResponse.data != null) {
                            handleLoginData(loginResponse, "");
                        } else {
                            ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
    }

    /**
     * Second step of both login paths: uses the uid from the login response to fetch the full user
     * info, then stores the login response and that info together.
     */
    private void handleLoginData(final LoginResponse loginResponse, final String logtype) {
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();
        String uid = loginResponse.data.uid;
        String isclosecatid = loginResponse.data.fav_plid;
        ApiRequests.fetchCategoryItems(
                uid,
                new ResultCallback() {
                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoadingDialog(loadingDialog);
                        if (code == -2) {
                            ToastUtils.show(StringResolver.getInstance().getString(334));
                        }
                    }

                    @Override
                    public void onSuccess(int code, String response) {
                        dismissLoadingDialog(loadingDialog);
                        UserInfoResponse uir = JsonParser.fromJson(response, UserInfoResponse.class);
                        if (uir.data != null) {
                            UserInfo userInfo = uir.data;
                            // The login type passed in is written onto the fetched info before it
                            // is saved.
                            userInfo.logtype = logtype;
                            UserManager.saveUser(loginResponse, userInfo);
                            if (TextUtils.equals(userInfo.msync, "")) {
                                UserManager.pullSync();
                            } else if (TextUtils.equals(userInfo.msync, "")) {
                                UserManager.pushSync();
                            }
                            // Runs after saveUser, so the refresh and the LOGIN_SUCCESS post on
                            // RxBus happen once the new user is stored; the popup closes last.
                            SessionManager.refresh();
                            RxBus.getInstance().post(ApiUrls.LOGIN_SUCCESS);
                            dismiss();
                        } else {
                            ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
    }

    /**
     * Fills the icons and labels from numeric keys, then sets up the Facebook listener and the
     * agreement text. Every bound view is used here, so this must run after binding.
     */
    private void initViews() {
        facebookIconView.setMyImageDrawable(199);
        requestImageView.setMyImageDrawable(306);
        facebookImageView.setMyImageDrawable(326);
        googleImageView.setMyImageDrawable(179);
        titleText.setText(StringResolver.getInstance().getString(1312));
        facebookLoginButton.setText(StringResolver.getInstance().getString(1235));
        googleLoginButton.setText(StringResolver.getInstance().getString(878));
        agreementButton.setText(StringResolver.getInstance().getString(1225));
        privacyButton.setText(StringResolver.getInstance().getString(1245));
        pickerButton.setText(StringResolver.getInstance().getString(1231));
        // init listeners
        googleSignInHelper = GoogleSignInHelper.getInstance(activity);
        facebookLoginHelper = new FacebookLoginHelper(activity, callbackManager);
        facebookLoginHelper.setListener(
                new FacebookLoginHelper.LoginListener() {
                    // Login and profile errors are both reported and shown to the user as a toast
                    // of the error text.
                    @Override
                    public void onLoginError(FacebookException error) {
                        EventReporter.reportThreeStrings2("", "", error.getMessage());
                        ToastUtils.show(error.getMessage());
                    }

                    @Override
                    public void onProfileError(JSONObject me, GraphResponse response) {
                        EventReporter.reportThreeStrings2("", "", response.toString());
                        ToastUtils.show(response.toString());
                    }


                    @Override
                    public void onProfileSuccess(JSONObject me, GraphResponse response) {
                        EventReporter.reportThreeStrings2("", "", "");
                        // Id, name and image are read from the Graph profile with optString, which
                        // gives an empty string rather than null for a missing key.
                        String fbID = me.optString(StringResolver.decode(new byte[]{}, new byte[]{}));
                        String fbName = me.optString(StringResolver.decode(new byte[]{}, new byte[]{}));
                        String fbImg = me.optString(StringResolver.decode(new byte[]{}, new byte[]{}));
                        // The email is not read from the profile; it is built by placing fbID
                        // between two resolved strings.
                        String fbEmail = StringResolver.decode(new byte[]{}, new byte[]{}) + fbID + StringResolver.decode(new byte[]{}, new byte[]{});
                        loginWithFacebook(fbID, fbName, fbEmail, fbImg);
                    }
                }
        );
        String contentText = StringResolver.getInstance().getString(694);
        String keywordText = StringResolver.getInstance().getString(693);
        String keywordText1 = StringResolver.getInstance().getString(692);
        String keywordText2 = StringResolver.getInstance().getString(691);
        String contentText2 = StringResolver.getInstance().getString(690);

        // Builds "contentText link1 keywordText1 link2" with single spaces between the pieces,
        // plus an optional trailing contentText2; setText resets the view, and each append adds
        // one piece in order.
        agreementText.setText(contentText + " ");
        SpannableString s = new SpannableString(keywordText);
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ApiUrls.AGREEMENT_URL);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link look (underline and link colour) first; the
                // colour is then replaced with R.color.aal.
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.aal));
            }
        }, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.append(s);
        agreementText.append(" " + keywordText1 + " ");
        SpannableString s2 = new SpannableString(keywordText2);
        s2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ApiUrls.PRIVACY_URL);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.aal));
            }
        }, 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.append(s2);
        // The trailing sentence is added only when resource 633 compares equal, ignoring case, to
        // an empty string.
        if ("".equalsIgnoreCase(StringResolver.getInstance().getString(633)))
            agreementText.append(" " + contentText2);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans, and
        // neither link would open.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Same flow as loginWithFacebook, using the Google account fields.
     */
    private void loginWithGoogle(GoogleSignInAccount googleSignInAccount) {
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();
        ApiRequests.submitBookRecord(
                2,
                googleSignInAccount.getEmail(),
                googleSignInAccount.getEmail(),
                "",
                1,
                googleSignInAccount.getId(),
                googleSignInAccount.getPhotoUrl() + "",
                googleSignInAccount.getDisplayName(),
                new ResultCallback() {
                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoadingDialog(loadingDialog);
                        if (code == -2) {
                            ToastUtils.show(StringResolver.getInstance().getString(334));
                        }
                    }

                    @Override
                    public void onSuccess(int code, String response) {
                        dismissLoadingDialog(loadingDialog);
                        LoginResponse loginResponse = JsonParser.fromJson(response, LoginResponse.class);
                        if (loginResponse.data != null) {
                            handleLoginData(loginResponse, "");
                        } else {
                            ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
    }

    /**
     * The landscape and portrait layouts are different files, so both must contain every id the
     * binding requires. ButterKnife.bind fills the fields and attaches the click handlers.
     */
    @Override
    protected View inflateContentView() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            contentView = LayoutInflater.from(activity).inflate(R.layout.e24attributed_line, null, false);
        else
            contentView = LayoutInflater.from(activity).inflate(R.layout.e23trousseau_trigger, null, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected boolean needsBackdrop() {
        // The dimmed backdrop is used only in portrait; landscape shows the panel without one.
        return getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT;
    }

    private int getScreenOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    @Override
    protected int getContentWidth() {
        if (getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape uses two fifths of the screen width, dividing first: with 1920 px, 1920 /
            // 5 = 384 and 384 * 2 = 768.
            return DisplayUtil.getScreenWidth(activity) / 5 * 2;
        }
        return ScreenUtils.getDisplayWidth(activity);
    }

    @Override
    protected int getContentHeight() {
        // Landscape fills the full height beside the content; portrait wraps the content as a
        // bottom sheet.
        if (getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Single handler for the six clickable ids. Each branch except the picker and the close button
     * first reports an event with sourceId and its own number: 8 for Facebook, 7 for Google, 11
     * and 12 for the two LoginActivity buttons.
     */
    @OnClick({R.id.dJGH, R.id.dgzP, R.id.dOuy, R.id.dbLm, R.id.dadL, R.id.drOw})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.dJGH:
                EventReporter.reportMixedFields(sourceId, 8, "", "", "");
                if (facebookLoginHelper != null) {
                    facebookLoginHelper.logIn();
                }
                break;
            case R.id.dgzP:
                EventReporter.reportMixedFields(sourceId, 7, "", "", "");
                // An existing Google session is signed out first; both paths then fetch the helper
                // again and start sign-in with requestCode, so the user always goes through a new
                // sign-in.
                if (googleSignInHelper.isSignedIn()) {
                    googleSignInHelper.signOut();
                    googleSignInHelper = GoogleSignInHelper.getInstance(activity);
                    if (googleSignInHelper != null) {
                        googleSignInHelper.startSignIn(requestCode);
                    }
                    return;
                }
                googleSignInHelper = GoogleSignInHelper.getInstance(activity);
                if (googleSignInHelper != null) {
                    googleSignInHelper.startSignIn(requestCode);
                }
                break;
            // The agreementButton and privacyButton branches start LoginActivity with the same
            // extras; only the reported event number differs.
            case R.id.dOuy:
                EventReporter.reportMixedFields(sourceId, 11, "", "", "");
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), sourceId);
                intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), "");
                activity.startActivity(intent);
                break;
            case R.id.dbLm:
                EventReporter.reportMixedFields(sourceId, 12, "", "", "");
                Intent intent2 = new Intent(activity, LoginActivity.class);
                intent2.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), sourceId);
                intent2.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), "");
                activity.startActivity(intent2);
                break;
            case R.id.dadL:
                // Started for a result with the shared requestCode and the current sourceId.
                IntentLauncher.openPickerForResult(activity, sourceId, requestCode);
                break;
            case R.id.drOw:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Guards against a null dialog or one already closed, so each callback can call it without
     * checking first.
     */
    protected void dismissLoadingDialog(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Turns the returned Intent into an account. A null account does nothing, and an exception
     * thrown while starting loginWithGoogle is reported and shown as a toast instead of
     * propagating.
     */
    public void handleSignInResult(Intent data) {
        GoogleSignInAccount googleSignInAccount = googleSignInHelper.getAccountFromIntent(data);
        if (googleSignInAccount != null) {
            try {
                loginWithGoogle(googleSignInAccount);
                EventReporter.reportThreeStrings2("", "", "");
            } catch (Exception e) {
                EventReporter.reportThreeStrings2("", "", e.getMessage());
                ToastUtils.show(e.getMessage());
            }
        }
    }

    public void showForSource(String source) {
        // Returns without showing and without storing the source when there is no live activity.
        if (activity == null || activity.isFinishing()) return;
        sourceId = source;
        EventReporter.reportStringPair3(source, "");
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the panel is pinned to the bottom with a left offset of three fifths of
            // the width. With 1920 px the x offset is 384 * 3 = 1152, and the 768 px panel from
            // getContentWidth ends exactly at the right edge.
            int width = DisplayUtil.getScreenWidth(activity) / 5;
            super.showAtLocation(contentView, Gravity.BOTTOM, width * 3, 0);
        } else if (activity instanceof HostActivity) {
            super.showAtLocation(((HostActivity) activity).ll_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (activity instanceof MovieDetailActivity) {
            super.showAtLocation(((MovieDetailActivity) activity).ll_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            super.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Pair of hooks for confirm and dismiss events.
     */
    public interface ActionCallback {
        void onConfirm();

        void onDismiss();
    }
}
