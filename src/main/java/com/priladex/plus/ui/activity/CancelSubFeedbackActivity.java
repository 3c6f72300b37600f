/*
 * Collects why the user is cancelling a subscription, then sends them toward cancellation.
 * initView wires the eight reason options, the free-text box and the confirm button. onClick
 * stores a reason code in cancelPos, and for options four to seven it opens showDialog1, whose OK
 * button calls cancelSub just as the confirm button does. cancelSub checks login and VIP state,
 * then opens a link, shows a DetailDialog2 or asks BillingManager to cancel, and each of these
 * success paths calls reportServerFB before finishing. checkBtnSelect keeps confirm disabled while
 * reason "8" is picked with blank text.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.billingclient.api.r;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.service.billing.AccountManager;
import com.priladex.plus.billing.BillingManager;
import com.priladex.plus.billing.PurchaseCallback;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.ui.dialogs.DetailDialog2;
import com.priladex.plus.ui.popwindow.FullScreenPopup;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.ToastUtil;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.DisplayUtils;

import java.util.List;

public class CancelSubFeedbackActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.dNVx)
    ImageView backButton;
    @BindView(R.id.dKyc)
    TextView  titleText;
    @BindView(R.id.dheZ)
    TextView  labelOne;
    @BindView(R.id.dhEQ)
    TextView  labelTwo;
    @BindView(R.id.dhEw)
    TextView  labelThree;
    @BindView(R.id.dhBs)
    TextView  labelFour;
    @BindView(R.id.dhCd)
    TextView  labelFive;
    @BindView(R.id.dhdJ)
    TextView  labelSeven;
    @BindView(R.id.dhbm)
    TextView  labelEight;
    @BindView(R.id.dGZo)
    TextView  labelSix;
    @BindView(R.id.dGMe)
    IconImageView optionOne;
    @BindView(R.id.dFfP)
    IconImageView optionTwo;
    @BindView(R.id.dGLr)
    IconImageView optionThree;
    @BindView(R.id.dGkx)
    IconImageView optionFour;
    @BindView(R.id.dGJT)
    IconImageView optionFive;
    @BindView(R.id.dGKw)
    IconImageView optionSix;
    @BindView(R.id.dGkT)
    IconImageView optionSeven;
    @BindView(R.id.dGIX)
    IconImageView optionEight;

    @BindView(R.id.dqYW)
    TextView wordCountText;
    @BindView(R.id.dCRe)
    ScrollView scrollView;


    @BindView(R.id.dNbk)
    EditText feedbackEdit;
    @BindView(R.id.dqoy)
    TextView hintText;
    @BindView(R.id.dFEa)
    TextView confirmButton;

    @BindView(R.id.dRvX)
    LinearLayout otherReasonLayout;



    /**
     * Reason code sent by reportServerFB. It stays "0" until an option is clicked, then onClick
     * sets one of "1" to "8". Only code "8" also sends the typed text.
     */
    private String cancelPos = "0";

    /**
     * Launch source read in onCreate from the extra written by startActivity.
     */
    private int mSource;


    /**
     * Runs the cancellation flow from the confirm button or from a showDialog1 OK button. Every
     * early return leaves the page open and sends no report.
     */
    private void cancelSub() {
        // When login is required, a user who is not logged in is sent to login with "9". A non-VIP
        // user, or one whose sub is "0", only gets a toast.
        if (AppConfig.getInstance().isLoginRequired()) {
            if (!UserManager.isLoggedIn()) {
                IntentLauncher.startLogin(CancelSubFeedbackActivity.this, "9");
                return;
            }
            if (!AppConfig.getInstance().isVip() || TextUtils.equals(UserManager.getUser().sub,"0")) {
                ToastUtil.show(CancelSubFeedbackActivity.this,DisplayUtils.getString(R.string.Not_subscribed));
                return;
            }
        }


        // Checked again outside the login block, so a non-VIP user is stopped even when login is
        // not required.
        if (!AppConfig.getInstance().isVip()) {
            ToastUtil.show(this,DisplayUtils.getString(R.string.Not_subscribed));
            return;
        }

        List<r> purchases = AccountManager.getInstance().getPurchases();

        // First route: a purchase exists and the logged-in user has an active subscription. The
        // page opens a decoded link, reports the reason and closes without showing a dialog.
        if (purchases.size() > 0 && UserManager.isLoggedIn() && UserManager.hasActiveSubscription()) {

            ScreenUtils.openLink(this,StringResolver.decode(new byte[]{}, new byte[]{}));
            reportServerFB();
            finish();
            return;
        }else {
            // Second route needs a logged-in user whose bb flag is false, app_os equal to "1" and
            // at least one purchase. The purchases.size() > 0 test guards the get(0) calls below.
            if (UserManager.isLoggedIn() && !UserManager.getUser().bb &&  TextUtils.equals(UserManager.getUser().app_os,"1") && purchases.size() > 0) {
                // The product id is the first element of the first purchase's l() list, cast to
                // String, and is mapped to a display name. subName1 maps the user's pid the same
                // way, so the dialog can show both names.
                String productId = (String)purchases.get(0).l().get(0);
                String subName = getGoogleSubName(productId);
                String subName1 = getGoogleSubName(UserManager.getUser().pid);
                boolean price = purchases.get(0).n();

                // onLeft and onRight both report, open the decoded link and finish. onClose does
                // nothing, so closing the dialog keeps the page open.
                DetailDialog2 dialog = new DetailDialog2(this, subName,price,subName1,TextUtils.equals(UserManager.getUser().sub,"1"), new DetailDialog2.DetailListener() {
                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onLeft() {
                        reportServerFB();
                        ScreenUtils.openLink(CancelSubFeedbackActivity.this,StringResolver.decode(new byte[]{}, new byte[]{}));
                        finish();
                    }

                    @Override
                    public void onRight() {
                        reportServerFB();
                        ScreenUtils.openLink(CancelSubFeedbackActivity.this,StringResolver.decode(new byte[]{}, new byte[]{}));
                        finish();
                    }
                });
                dialog.show();
            }else {
                // Fallback route hands the cancellation to BillingManager. Only onSuccess reports
                // and finishes; onFailure leaves the user on the page with no message.
                BillingManager.getInstance().cancelSubscription(this,"",new PurchaseCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        reportServerFB();
                        finish();
                    }

                    @Override
                    public void onFailure(Object object) {

                    }
                });
            }
        }

    }

    /**
     * Confirm is disabled only when reason "8" is picked and the text trims to empty. For example,
     * "8" with "   " disables it, while "8" with " a" enables it. Any other code also enables it,
     * including "0" after typing, because text changes call this too.
     */
    private void checkBtnSelect() {
        if (TextUtils.equals(cancelPos, "8") && TextUtils.isEmpty(feedbackEdit.getText().toString().trim())) {
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.u12shovel_inhale);
            confirmButton.setTextColor(getResources().getColor(R.color.aJf));
        }else{
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.x6linear_forward);
            confirmButton.setTextColor(getResources().getColor(R.color.agW));
        }
    }

    /**
     * Maps a product id to a display name, and null or empty gives "". The lowercased id is first
     * tested against one decoded substring, which picks one of two groups of three checks. Within
     * the group the first matching check wins, and no match returns "".
     */
    private String getGoogleSubName(String productId) {
        if (!TextUtils.isEmpty(productId)) {
            if (productId.toLowerCase().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                if (productId.toLowerCase().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    return StringResolver.decode(new byte[]{}, new byte[]{});
                }
                else if (productId.toLowerCase().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    return StringResolver.decode(new byte[]{}, new byte[]{});
                }else if (productId.toLowerCase().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    return StringResolver.decode(new byte[]{}, new byte[]{});
                }
            }else {
                if (productId.toLowerCase().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    return StringResolver.decode(new byte[]{}, new byte[]{});
                }else if (productId.toLowerCase().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    return StringResolver.decode(new byte[]{}, new byte[]{});
                }else if (productId.toLowerCase().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    return StringResolver.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        return "";
    }

    private void initView() {
        // Start state: the counter reads zero and confirm is disabled with the same look
        // checkBtnSelect uses, because no reason has been chosen yet.
        wordCountText.setText("0/300");
        confirmButton.setEnabled(false);
        confirmButton.setBackgroundResource(R.drawable.u12shovel_inhale);
        confirmButton.setTextColor(getResources().getColor(R.color.aJf));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelSub();
            }
        });

        // All eight options share this activity's onClick, which tells them apart by view id.
        optionTwo.setOnClickListener(this);
        optionThree.setOnClickListener(this);
        optionOne.setOnClickListener(this);
        optionFour.setOnClickListener(this);
        optionSix.setOnClickListener(this);
        optionFive.setOnClickListener(this);
        optionSeven.setOnClickListener(this);
        optionEight.setOnClickListener(this);


        feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter uses the untrimmed length, so "  ab" shows "4/300", while
                // checkBtnSelect trims. The counter only displays 300 and does not enforce it.
                String trim = editable.toString();
                wordCountText.setText(trim.length() + "/300");

                checkBtnSelect();
            }
        });

        // A gap of more than 200 px between the root view height and the bottom of the visible
        // frame is treated as the keyboard being open. Example: root 2000 and frame bottom 1200
        // give a gap of 800, so the scroll runs. Posting the scroll lets the pending layout finish
        // first, and it repeats on each layout pass while the keyboard stays up.
        feedbackEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {//监听输入法弹出
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();

                feedbackEdit.getWindowVisibleDisplayFrame(r);
                int screenHeight = feedbackEdit.getRootView().getHeight();
                int heightDiff = screenHeight - (r.bottom);
                if (heightDiff > 200) { //如果差值大于200认为输入键盘弹起
                    //弹起,滑到底部
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends the chosen code and the user's email. Free text goes only with code "8"; otherwise
     * reason stays "". Both callbacks are empty, so the result is ignored and callers finish the
     * page without waiting for it.
     */
    private void reportServerFB() {
        String trim = feedbackEdit.getText().toString();
        String reason = "";
        if (TextUtils.equals(cancelPos, "8")) {
            reason = trim;
        }
        ApiRequests.submitOrderRequest(18, cancelPos, 0, "", reason, UserManager.getUser().email, new ResultCallback() {
            @Override
            public void onSuccess(int type, String content) {

            }

            @Override
            public void onFailed(int type, String errorMsg) {
            }
        });

    }

    /**
     * Gives every option image 360 so that onClick can then give only the chosen one 46, leaving a
     * single option marked.
     */
    private void resetUI() {
        optionTwo.setMyImageDrawable(360);
        optionThree.setMyImageDrawable(360);
        optionOne.setMyImageDrawable(360);
        optionFour.setMyImageDrawable(360);
        optionSix.setMyImageDrawable(360);
        optionFive.setMyImageDrawable(360);
        optionSeven.setMyImageDrawable(360);
        optionEight.setMyImageDrawable(360);
    }

    /**
     * Full-screen confirmation popup for reasons 4 to 7. pos picks the title and body strings, and
     * any other pos keeps the layout's own text.
     */
    private void showDialog1(int pos) {
        View popLayout = LayoutInflater.from(this).inflate(R.layout.p2agreeably_durations, null);
        PopupWindow adPop = new FullScreenPopup(popLayout, null).getPopupWindow();
        // The close view only dismisses the popup, leaving the chosen reason in place.
        popLayout.findViewById(R.id.dJga).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adPop.dismiss();
            }
        });

        TextView okBtn = popLayout.findViewById(R.id.dHpQ);
        TextView cancelBtn = popLayout.findViewById(R.id.dHgJ);
        TextView titleText = popLayout.findViewById(R.id.dQpG);
        TextView contentText = popLayout.findViewById(R.id.dPgz);

        okBtn.setText(StringResolver.getInstance().getString(1053));
        cancelBtn.setText(StringResolver.getInstance().getString(1086));

        if (pos == 4) {
            titleText.setText(StringResolver.getInstance().getString(1039));
            contentText.setText(StringResolver.getInstance().getString(1030));
        }else if (pos == 5) {
            titleText.setText(StringResolver.getInstance().getString(1042));
            contentText.setText(StringResolver.getInstance().getString(1028));
        }else if (pos == 6) {
            titleText.setText(StringResolver.getInstance().getString(1062));
            contentText.setText(StringResolver.getInstance().getString(1029));
        }else if (pos == 7) {
            titleText.setText(StringResolver.getInstance().getString(1078));
            contentText.setText(StringResolver.getInstance().getString(1056));
        }


        // OK dismisses the popup, then runs cancelSub with the reason already stored in cancelPos.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adPop.dismiss();
                cancelSub();
            }
        });

        // Cancel dismisses the popup and closes the whole page, so no cancellation or report
        // happens.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adPop.dismiss();
                finish();
            }
        });

    }


    /**
     * The extra key comes from the same decode call that onCreate uses to read it back, so the two
     * must stay identical.
     */
    public static void startActivity(Context context, int sourceFrom) {
        Intent intent = new Intent(context, CancelSubFeedbackActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), sourceFrom);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child activity returning RESULT_OK closes this page, whatever the request code.
        if (resultCode == RESULT_OK) finish();
    }

    @Override
    public void onClick(View view) {
        // Clearing every mark and hiding the free-text area first makes the last click the only
        // selection, and the text area comes back only for option eight. Options five and six
        // store "6" and "5", matching the pos each one passes to showDialog1.
        resetUI();
        otherReasonLayout.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.dGMe:
                optionOne.setMyImageDrawable(46);
                cancelPos = "3";
                break;
            case R.id.dFfP:
                optionTwo.setMyImageDrawable(46);
                cancelPos = "1";
                break;
            case R.id.dGLr:
                optionThree.setMyImageDrawable(46);
                cancelPos = "2";
                break;
            case R.id.dGkx:
                optionFour.setMyImageDrawable(46);
                cancelPos = "4";
                showDialog1(4);
                break;
            case R.id.dGJT:
                optionFive.setMyImageDrawable(46);
                cancelPos = "6";
                showDialog1(6);
                break;
            case R.id.dGKw:
                optionSix.setMyImageDrawable(46);
                cancelPos = "5";
                showDialog1(5);
                break;
            case R.id.dGkT:
                optionSeven.setMyImageDrawable(46);
                cancelPos = "7";
                showDialog1(7);
                break;
            case R.id.dGIX:
                optionEight.setMyImageDrawable(46);
                cancelPos = "8";
                otherReasonLayout.setVisibility(View.VISIBLE);
                break;
        }
        // Re-evaluates confirm for the new code. For example, switching from "8" with empty text
        // to optionOne ("3") enables it; any typed text is kept but is no longer sent.
        checkBtnSelect();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 1 when the launcher set no source.
        mSource = getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 1);
        initView();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.v4trousseau_tint;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        // Resets the option images before filling every label from numbered StringResolver
        // entries, so the texts and the unmarked state are set together.
        resetUI();
        titleText.setText(StringResolver.getInstance().getString(1035));
        hintText.setText(StringResolver.getInstance().getString(1055));
        labelOne.setText(StringResolver.getInstance().getString(1038));
        labelTwo.setText(StringResolver.getInstance().getString(1037));
        labelThree.setText(StringResolver.getInstance().getString(1036));
        labelFour.setText(StringResolver.getInstance().getString(1081));
        labelFive.setText(StringResolver.getInstance().getString(1042));
        labelSix.setText(StringResolver.getInstance().getString(1041));
        labelSeven.setText(StringResolver.getInstance().getString(1040));
        labelEight.setText(StringResolver.getInstance().getString(1046));
        confirmButton.setText(StringResolver.getInstance().getString(774));
    }
}
