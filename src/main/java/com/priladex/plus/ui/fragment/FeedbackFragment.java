package com.priladex.plus.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.database.AppState;
import com.priladex.plus.base.BaseLazyFragment;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.data.bean.ApiResponse2;
import com.priladex.plus.data.bean.FeedbackEntity;
import com.priladex.plus.ui.dialogs.ActionDialog;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ActivityStack;
import com.priladex.plus.util.ToastUtil;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.core.json.JsonParser;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FeedbackFragment extends BaseLazyFragment {
    @BindView(R.id.dqdn)
    EditText adviceInput;
    @BindView(R.id.dHNv)
    EditText emailInput;
    private int fb_type;
    public final static String FB_TYPE = StringResolver.decode(new byte[]{}, new byte[]{});
    public final static String FB_TEXT = StringResolver.decode(new byte[]{}, new byte[]{});
    public final static String FB_SUBTITLE_SOURCE = StringResolver.decode(new byte[]{}, new byte[]{});
    public final static String FB_MID = StringResolver.decode(new byte[]{}, new byte[]{});
    public final static String FB_SUBTITLE_CC_LANG = StringResolver.decode(new byte[]{}, new byte[]{});
    private int subtitleSource;
    private String mid = "";
    private String subtitleCCLang="";
    public static final String subtitleTips=StringResolver.decode(new byte[]{}, new byte[]{});


    @Override
    protected int getLayoutId() {
        return R.layout.z18callback_cross;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {

    }


    /**
     * Validates the input and sends the feedback request.
     */
    @OnClick(R.id.dbnd)
    public void submitFeedback() {
        String advice = adviceInput.getText().toString();
        String email=emailInput.getText().toString();

        if (TextUtils.isEmpty(advice)) {
            ToastUtil.show(getContext(), getString(R.string.please_enter_your_advice));
            return;
        }

        if (TextUtils.isEmpty(email)) {
            ToastUtil.show(getContext(), getString(R.string.please_enter_your_email));
            return;
        }

        if (TextUtils.isEmpty(email)) {
            ToastUtil.show(getContext(), getString(R.string.please_enter_your_email));
            return;
        }

        if(TextUtils.equals(advice,lastSubmitAdvice)&&TextUtils.equals(email,lastSubmitEmail)){
            ToastUtils.show(ResourceUtils.getString(R.string.submit_feedback));
            return;
        }

        ResourceUtils.hideKeyboard(getActivity(),emailInput);
        if (fb_type == 5) {
            String content = !advice.contains(subtitleTips) ? subtitleTips + advice : advice;
            ApiRequests.submitSubtitleFeedback(fb_type, mid, subtitleSource,
                    subtitleCCLang, content, email, new ResultCallback() {
                        @Override
                        public void onFailed(int code, String message) {

                        }

                        @Override
                        public void onSuccess(int code, String response) {
                            insertFeedbackDb(response,content);
                            ToastUtils.show(StringResolver.getInstance().getString(508));
                            handleDialog();
                        }
                    });
        } else {

            ApiRequests.submitFeedback(fb_type, mid, email, advice, new ResultCallback() {
                @Override
                public void onFailed(int code, String message) {
                    ToastUtils.show(ResourceUtils.getString(R.string.submit_feedback_failed));
                }

                @Override
                public void onSuccess(int code, String response) {
                    insertFeedbackDb(response,advice);
                    lastSubmitAdvice=advice;
                    lastSubmitEmail=email;
                    ToastUtils.show(ResourceUtils.getString(R.string.submit_feedback));
                    handleDialog();
                }
            });
        }
    }

    private void insertFeedbackDb(String result,String content){
        ApiResponse2 apiResponse2= JsonParser.fromJson(result, ApiResponse2.class);
        if(apiResponse2!=null&&apiResponse2.status==200&&apiResponse2.data!=null){
            FeedbackEntity feedbackEntity=new FeedbackEntity();
            feedbackEntity.feedbackId=apiResponse2.data.id;
            feedbackEntity.create_time=apiResponse2.data.create_time;
            feedbackEntity.update_time=apiResponse2.data.update_time;
            feedbackEntity.content=content;
            DatabaseHolder.getDao().insert(feedbackEntity);
        }
    }

    String lastSubmitAdvice;
    String lastSubmitEmail;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            String text = intent.getStringExtra(FB_TEXT);
            fb_type = intent.getIntExtra(FB_TYPE, 0);
            mid = intent.getStringExtra(FB_MID);
            if (!TextUtils.isEmpty(text)) {
                adviceInput.setText(text);
            }
            if (fb_type == 5) {
                subtitleSource = intent.getIntExtra(FB_SUBTITLE_SOURCE, 0);
                subtitleCCLang = intent.getStringExtra(FB_SUBTITLE_CC_LANG);
            }
        }
        initView();
    }

    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        if (obj instanceof String) {
                            if (TextUtils.equals((CharSequence) obj, TextConstants.encodedString215) && !isExamine()) {
                                if (getActivity() != null && getActivity() != null) {
                                    IntentLauncher.relaunchWithExtras(getActivity(), getActivity().getIntent().getExtras(), getActivity().getIntent().getData());
                                    ActivityStack.clear();
                                    getActivity().finish();
                                }
                            }
                        }
                    }
                })
                .subscribe(RxBus.errorHandler());
    }

    private void handleDialog(){
        if (getActivity() == null) {
            return;
        }
        if (isExamine()||AppConfig.getInstance().groupLinks==null||AppConfig.getInstance().groupLinks.size()<4){
            getActivity().finish();
        }else {
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showJoinGroupDialog();
                }
            },1000);

        }
    }

    private void initView() {
        adviceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(isExamine() && AppConfig.getInstance().checkInput(s.toString(), getActivity(),2)){
                    if (getActivity() != null && getActivity() != null) {
                        IntentLauncher.launchWithExtras(getActivity(), getActivity().getIntent().getExtras(), getActivity().getIntent().getData());
                        getActivity().finish();
                    }
                }
            }
        });
    }

    private boolean isExamine() {
        return !AppState.isReviewPassed();
    }

    public static void jumpTelegram(Activity mActivity){
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if(AppConfig.getInstance().usePrimaryLinks()){
            if(AppConfig.getInstance().groupLinks!=null&&AppConfig.getInstance().groupLinks.size()>0&&!TextUtils.isEmpty(AppConfig.getInstance().groupLinks.get(0))) {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getInstance().groupLinks.get(0))));
            }
        }else {
            if(AppConfig.getInstance().groupLinks!=null&&AppConfig.getInstance().groupLinks.size()>1&&!TextUtils.isEmpty(AppConfig.getInstance().groupLinks.get(1))){
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getInstance().groupLinks.get(1))));
            }
        }
    }

    public static void jumpWhatsapp(Activity mActivity){
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if(AppConfig.getInstance().usePrimaryLinks()){
            if(AppConfig.getInstance().groupLinks!=null&&AppConfig.getInstance().groupLinks.size()>2&&!TextUtils.isEmpty(AppConfig.getInstance().groupLinks.get(2))){
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getInstance().groupLinks.get(2))));
            }
        }else {
            if(AppConfig.getInstance().groupLinks!=null&&AppConfig.getInstance().groupLinks.size()>3&&!TextUtils.isEmpty(AppConfig.getInstance().groupLinks.get(3))){
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getInstance().groupLinks.get(3))));
            }
        }
    }

    private void showJoinGroupDialog() {
        if (null == getActivity()) {
            return;
        }
        ActionDialog dialog = new ActionDialog(getActivity(), new ActionDialog.ActionListener() {
            @Override
            public void onAction() {
                jumpTelegram(mActivity);
            }

            @Override
            public void onCancel() {
                jumpWhatsapp(mActivity);
            }

            @Override
            public void onClose() {
                getActivity().finish();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
