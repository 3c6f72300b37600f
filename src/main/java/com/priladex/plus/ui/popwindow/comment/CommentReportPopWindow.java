/*
 * Shows a popup where the user picks one of seven report reasons for a comment or reply,
 * optionally types a description, and submits it. The constructor stores the three ids and calls
 * initViews, which fills every label from StringResolver and wires the radio group, text box and
 * keyboard listeners. The radio listener and the text watcher share selectedReason and together
 * decide whether the submit button is enabled; submitReport repeats that check before sending.
 * Layout, size and placement all follow the current orientation: a right-side panel in landscape,
 * a full-width bottom sheet in portrait.
 */
package com.priladex.plus.ui.popwindow.comment;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.ui.popwindow.BackdropPopup;
import com.priladex.plus.ui.widget.CheckableRadioGroup;
import com.priladex.plus.util.KeyboardHelper;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.DisplayUtil;
import com.priladex.plus.util.ScreenUtils;

public class CommentReportPopWindow extends BackdropPopup {
    @BindView(R.id.dRwG)
    TextView reportTitle;
    @BindView(R.id.dRwT)
    TextView reportDesc;
    @BindView(R.id.drQj)
    CheckableRadioGroup radioGroup;
    @BindView(R.id.dCLn)
    EditText edCommentContent;
    @BindView(R.id.dKyc)
    TextView commentReportCause;
    @BindView(R.id.dEUW)
    TextView reportSubmit;

    @BindView(R.id.dCRe)
    ScrollView rootScroll;

    /**
     * Set by inflateContentView and used as the anchor for showAtLocation, so showPopWindow relies
     * on inflation having already happened.
     */
    View rootView;

    @BindView(R.id.diOq)
    RadioButton firstRadio;
    @BindView(R.id.dinj)
    RadioButton secRadio;
    @BindView(R.id.diLO)
    RadioButton thirdRadio;
    @BindView(R.id.diMI)
    RadioButton fourRadio;
    @BindView(R.id.diMN)
    RadioButton fiveRadio;
    @BindView(R.id.diNW)
    RadioButton sixRadio;
    @BindView(R.id.diNo)
    RadioButton sevenRadio;

    /**
     * These ids are passed unchanged to ApiRequests.reportComment, and none of them is checked for
     * null here.
     */
    private String commentId;
    private String replyId;
    private String sourceId;

    /**
     * Holds the display text of the checked option and stays empty until an option is checked. It
     * is compared against fiveRadio's text to tell whether a description is required.
     */
    private String selectedReason = "";
    String commentText = "";



    public CommentReportPopWindow(FragmentActivity activity, String sourceId, String comment_id, String reply_id) {
        super(activity);
        this.sourceId = sourceId;
        this.commentId = comment_id;
        this.replyId = reply_id;
        // initViews touches the bound views, so it must run only after ButterKnife.bind in
        // inflateContentView.
        initViews();
    }

    /**
     * Only sets text and listeners and checks no option, so selectedReason starts empty and the
     * submit button keeps the state the layout gives it.
     */
    private void initViews() {
        commentReportCause.setText(StringResolver.getInstance().resolve(1254));
        reportTitle.setText(StringResolver.getInstance().resolve(1260));
        reportDesc.setText(StringResolver.getInstance().resolve(1237));
        sevenRadio.setText(StringResolver.getInstance().resolve(1242));
        firstRadio.setText(StringResolver.getInstance().resolve(1226));
        sixRadio.setText(StringResolver.getInstance().resolve(1243));
        fourRadio.setText(StringResolver.getInstance().resolve(1252));
        thirdRadio.setText(StringResolver.getInstance().resolve(1256));
        secRadio.setText(StringResolver.getInstance().resolve(1257));
        fiveRadio.setText(StringResolver.getInstance().resolve(1224));
        edCommentContent.setHint(StringResolver.getInstance().resolve(1246));
        reportSubmit.setText(StringResolver.getInstance().resolve(384));

        radioGroup.setOnCheckedChangeListener(new CheckableRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckableRadioGroup group, @IdRes int checkedId) {
                // reset every option and the submit button before highlighting the checked one
                sevenRadio.setTextColor(activity.getResources().getColor(R.color.ahW));
                firstRadio.setTextColor(activity.getResources().getColor(R.color.ahW));
                sixRadio.setTextColor(activity.getResources().getColor(R.color.ahW));
                fourRadio.setTextColor(activity.getResources().getColor(R.color.ahW));
                thirdRadio.setTextColor(activity.getResources().getColor(R.color.ahW));
                secRadio.setTextColor(activity.getResources().getColor(R.color.ahW));
                fiveRadio.setTextColor(activity.getResources().getColor(R.color.ahW));
                edCommentContent.setBackgroundResource(R.drawable.x17stared_offset);
                edCommentContent.setHint(StringResolver.getInstance().resolve(1246));
                reportSubmit.setBackgroundResource(R.drawable.g15platform_effect);
                reportSubmit.setTextColor(activity.getResources().getColor(R.color.agW));
                reportSubmit.setEnabled(true);
                // The if matches secRadio and the switch matches every other option; each branch
                // colours its option and copies its label into selectedReason.
                if (checkedId != R.id.dinj) {
                    switch (checkedId) {
                        case R.id.diLO:
                            thirdRadio.setTextColor(activity.getResources().getColor(R.color.akq));
                            selectedReason = thirdRadio.getText().toString();
                            break;
                        case R.id.diMI:
                            fourRadio.setTextColor(activity.getResources().getColor(R.color.akq));
                            selectedReason = fourRadio.getText().toString();
                            break;
                        case R.id.diMN:
                            fiveRadio.setTextColor(activity.getResources().getColor(R.color.akq));
                            selectedReason = fiveRadio.getText().toString();
                            // this option requires a description, so submitting stays disabled until text is entered
                            edCommentContent.setHint(StringResolver.getInstance().resolve(1250));
                            edCommentContent.setBackgroundResource(R.drawable.y0days_more);
                            // If text was typed before this option was checked, the button stays
                            // enabled from the reset above.
                            if (TextUtils.isEmpty(edCommentContent.getText().toString())) {
                                reportSubmit.setBackgroundResource(R.drawable.p12content_exempt);
                                reportSubmit.setTextColor(activity.getResources().getColor(R.color.afl));
                                reportSubmit.setEnabled(false);
                            }
                            break;
                        case R.id.diNW:
                            sixRadio.setTextColor(activity.getResources().getColor(R.color.akq));
                            selectedReason = sixRadio.getText().toString();
                            break;
                        case R.id.diNo:
                            sevenRadio.setTextColor(activity.getResources().getColor(R.color.akq));
                            selectedReason = sevenRadio.getText().toString();
                            break;
                        case R.id.diOq:
                            firstRadio.setTextColor(activity.getResources().getColor(R.color.akq));
                            selectedReason = firstRadio.getText().toString();
                            break;
                        // An unmatched id leaves all options reset and selectedReason at its
                        // previous value.
                        default:
                            break;
                    }
                } else {
                    secRadio.setTextColor(activity.getResources().getColor(R.color.akq));
                    selectedReason = secRadio.getText().toString();
                }
            }
        });

        // An empty box disables the submit button only when the checked option needs a description,
        // and this runs on every edit after an option was chosen.
        edCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // The reason is matched by label text, not by id. For example, with fiveRadio
                // checked, deleting the last character gives an empty sequence and disables the
                // button, and typing one character enables it again.
                if (TextUtils.isEmpty(sequence) && TextUtils.equals(selectedReason, fiveRadio.getText().toString())) {
                    reportSubmit.setBackgroundResource(R.drawable.p12content_exempt);
                    reportSubmit.setTextColor(activity.getResources().getColor(R.color.afl));
                    reportSubmit.setEnabled(false);
                } else {
                    // Any other case enables the button, including an edit made before any option
                    // is checked.
                    reportSubmit.setBackgroundResource(R.drawable.g15platform_effect);
                    reportSubmit.setTextColor(activity.getResources().getColor(R.color.agW));
                    reportSubmit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
        });

        // keep the input visible when the soft keyboard shows up
        KeyboardHelper.get(activity).setListener(new KeyboardHelper.KeyboardListener() {
            @Override
            public void onKeyboardShow() {
                // The scroll is posted so it runs after the layout has resized for the keyboard.
                rootScroll.post(new Runnable() {
                    @Override
                    public void run() {
                        // FOCUS_DOWN scrolls to the bottom of the scroll view's content.
                        rootScroll.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }

            @Override
            public void onKeyboardHide() {}
        });
    }

    private void submitReport() {
        // Applies the same rule as the listeners: with fiveRadio's reason and an empty
        // description, nothing is sent and the popup stays open.
        if (TextUtils.equals(selectedReason, fiveRadio.getText().toString()) && TextUtils.isEmpty(edCommentContent.getText().toString())) {
            return;
        }
        // The confirmation toast and dismiss run before the request, and both callbacks are empty,
        // so the user sees the same result whether the request succeeds or fails.
        ToastUtils.show(StringResolver.getInstance().resolve(1239));
        dismiss();
        // The description is sent as typed and may be empty for every reason except fiveRadio's.
        // selectedReason is whatever label was last checked.
        ApiRequests.reportComment(sourceId, UserManager.getUserId(), commentId, replyId, edCommentContent.getText().toString(), selectedReason, new ResultCallback() {
            @Override
            public void onFailed(int code, String message) {}

            @Override
            public void onSuccess(int code, String message) {}
        });
    }

    public void showPopWindow() {
        Activity activity = this.activity;
        // Skips showing when the activity is null or finishing, since a window cannot be attached
        // to an activity that is going away.
        if (activity != null && !activity.isFinishing()) {
            if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the popup is two fifths of the screen wide (see getContentWidth)
                // and starts three fifths in from the left, so it covers the right side. For a
                // 2000 px screen, fifth is 400, the x offset is 1200 and the width is 800.
                int fifth = DisplayUtil.getScreenWidth(this.activity) / 5;
                showAtLocation(rootView, Gravity.BOTTOM, fifth * 3, 0);
            } else {
                // Portrait places the full-width content at the bottom, centred, with no offset.
                showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    @Override
    protected View inflateContentView() {
        // The layout is chosen once per inflation from the current orientation, while the size and
        // show methods re-read the orientation on each call, so the two need to agree.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rootView = LayoutInflater.from(activity).inflate(R.layout.h14admirer_checking, null, false);
        } else {
            rootView = LayoutInflater.from(activity).inflate(R.layout.o9dotage_rendered, null, false);
        }
        // Binding fills every @BindView field and hooks up onViewClicked. Both layouts need all
        // the bound ids, or binding fails.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.dEUW, R.id.drOw})
    public void onViewClicked(View view) {
        // dEUW is the submit button's id. drOw is referenced only by this click handler and closes
        // the popup without sending anything.
        int id = view.getId();
        if (id != R.id.dEUW) {
            if (id == R.id.drOw) {
                dismiss();
            }
        } else {
            submitReport();
        }
    }

    @Override
    protected int getContentHeight() {
        // Landscape fills the height for the side panel, and portrait wraps the content.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getContentWidth() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Integer division runs before the multiplication, so a 1999 px wide screen gives 399
            // * 2 = 798 px.
            return DisplayUtil.getScreenWidth(activity) / 5 * 2;
        }
        return ScreenUtils.getDisplayWidth(activity);
    }

    @Override
    protected boolean needsBackdrop() {
        // Returns true in both orientations, unlike the size methods, which vary.
        return true;
    }
}
