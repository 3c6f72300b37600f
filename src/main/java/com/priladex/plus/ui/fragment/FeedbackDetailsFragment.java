/*
 * Shows one feedback thread in a RecyclerView with pull-to-refresh. The thread id comes from the
 * host activity's intent, and the thread is fetched from the server. The original feedback and its
 * replies are listed, with the replies placed in fbList behind a synthetic first row that holds
 * the feedback text, and the adapter gets both the list and the feedback object. Tapping the
 * content container opens the reply page for the same id. When the intent asks for it, the stored
 * FeedbackEntity for the id gets a new update time, and a matching RxBus string event rebuilds the
 * view and reloads.
 */
package com.priladex.plus.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseEventFragment;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.FeedbackDetailResponse;
import com.priladex.plus.data.bean.FeedbackEntity;
import com.priladex.plus.ui.activity.FragmentContainerActivity;
import com.priladex.plus.ui.activity.FeedbackPage;
import com.priladex.plus.ui.adapter.FeedbackAdapter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 详情
 */
public class FeedbackDetailsFragment extends BaseEventFragment {
    @BindView(R.id.dnab)
    RecyclerView replyRecyclerView;
    @BindView(R.id.dfLv)
    LinearLayout loadingView;
    @BindView(R.id.dNsz)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dbnd)
    RelativeLayout contentContainer;
    FeedbackAdapter mAdapter;
    /**
     * Rows handed to the adapter; after a successful load, index 0 is the synthetic feedback row
     * and the server replies follow in order.
     */
    private List<FeedbackDetailResponse.DataDTO.ReplyDTO> fbList;
    /**
     * Intent extra keys read in onViewCreated: the thread id, a flag asking for a local update,
     * and the time to store.
     */
    public static final String FB_DETAILS_ID = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String FB_DETAILS_UPDATE = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String FB_DETAILS_UPDATE_TIME = StringResolver.resolve(new byte[]{}, new byte[]{});
    String fbDetailsId;
    String fbUpdateTime;
    /**
     * True when the intent asks for the stored record's update time to be replaced.
     */
    boolean fbDpdate;
    @BindView(R.id.dEUW)
    TextView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.c21consent_regain;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected void lazyLoad() {
    }

    @OnClick({R.id.dbnd})
    public void onFeedbackClick() {
        // The id is set only in onViewCreated from the intent, so without it a click does nothing.
        if (TextUtils.isEmpty(fbDetailsId)) {
            return;
        }
        goFeedBack();
    }

    private void goFeedBack() {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        // The page value tells FragmentContainerActivity which screen to show, and the id travels
        // under the reply fragment's own key.
        intent.putExtra(FragmentContainerActivity.BUNDLE_KEY_PAGE, FeedbackPage.FEEDBACK_REPLY.getValue());
        intent.putExtra(ReplyFragment.FB_REPLY_ID, fbDetailsId);
        getActivity().startActivity(intent);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Values come from the host activity's intent, not from fragment arguments.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            fbDetailsId = intent.getStringExtra(FB_DETAILS_ID);
            fbDpdate = intent.getBooleanExtra(FB_DETAILS_UPDATE, false);
            // With no id nothing is set up: no adapter, no refresh listener and no request.
            if (!TextUtils.isEmpty(fbDetailsId)) {
                initView();
                if (fbDpdate) {
                    // The stored time is written only when the flag is true and the time is
                    // non-empty.
                    fbUpdateTime = intent.getStringExtra(FB_DETAILS_UPDATE_TIME);
                    if (!TextUtils.isEmpty(fbUpdateTime)) {
                        updateDb(fbDetailsId, fbUpdateTime);
                    }
                }
            }
        }
    }

    /**
     * Called once from onViewCreated and again on each matching RxBus event; every call replaces
     * the adapter and list, sends a fresh request and re-registers the refresh listener.
     */
    private void initView() {
        titleView.setText(StringResolver.getInstance().getString(988));
        initRv();
        loadData(fbDetailsId);
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {

            loadData(fbDetailsId);

        });
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        replyRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new FeedbackAdapter(getActivity());
        fbList = new ArrayList<>();
        replyRecyclerView.setAdapter(mAdapter);
    }

    private void loadData(String id) {
        // The loading view is hidden again in both callbacks through hideProgress.
        loadingView.setVisibility(View.VISIBLE);
        ApiRequests.fetchTopicDetail(id, new ResultCallback() {
            @Override
            public void onFailed(int p0, String p1) {
                // On failure the rows already shown stay as they were.
                hideProgress();
            }

            @Override
            public void onSuccess(int p0, String p1) {
                hideProgress();
                notifyData(p1);
            }
        });
    }

    /**
     * Each view is null-checked because the callback can arrive after unbind has set the bound
     * fields to null.
     */
    private void hideProgress() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (contentContainer != null) {
            contentContainer.setVisibility(View.VISIBLE);
        }
    }

    private void notifyData(String p1) {
        // The list is emptied before parsing; the adapter only gets new data when the response
        // parses, has status 200 and carries both fb and reply.
        fbList.clear();
        FeedbackDetailResponse feedbackDetailResponse = JsonParser.fromJson(p1, FeedbackDetailResponse.class);
        if (feedbackDetailResponse != null && feedbackDetailResponse.status == 200) {
            FeedbackDetailResponse.DataDTO data = feedbackDetailResponse.data;
            if (data != null && data.fb != null && data.reply != null) {
                List<FeedbackDetailResponse.DataDTO.ReplyDTO> reply = data.reply;
                fbList.addAll(reply);
                // Example: three replies give a four-row list, where row 0 has viewType 1 and the
                // feedback's content and rows 1 to 3 are the replies.
                FeedbackDetailResponse.DataDTO.ReplyDTO replyDTO = new FeedbackDetailResponse.DataDTO.ReplyDTO();
                replyDTO.viewType = 1;
                replyDTO.content = feedbackDetailResponse.data.fb.content;
                fbList.add(0, replyDTO);
                if (mAdapter == null) initRv();
                if (fbList != null && fbList.size() > 0) {
                    mAdapter.setFbData(feedbackDetailResponse.data.fb);
                    mAdapter.setReplyDatas(fbList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Looks up FeedbackEntity rows for the id, sets update_time on the first match and writes it
     * back with the Replace conflict algorithm; if no row matches, nothing is written.
     */
    private void updateDb(String fbId, String time) {
        DataBase database = DatabaseHolder.getDatabase();
        ArrayList<FeedbackEntity> queryLists = database.query(QueryBuilder.create(FeedbackEntity.class).whereIn("", fbId));
        if (queryLists != null && queryLists.size() > 0) {
            FeedbackEntity feedbackEntity = queryLists.get(0);
            feedbackEntity.update_time = time;
            database.update(feedbackEntity, ConflictAlgorithm.Replace);
        }
    }

    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof String && TextUtils.equals((String) o, TextConstants.encodedString132)) {
                            if (!TextUtils.isEmpty(fbDetailsId)) {
                                initView();
                            }

                        }

                    }
                })
                .subscribe(RxBus.mainScheduler());
    }
}
