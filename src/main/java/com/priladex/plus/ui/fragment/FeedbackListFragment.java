/*
 * Shows the user's feedback threads in a pull-to-refresh list and opens a detail screen for a
 * tapped thread. After the view is created, initView sets up the RecyclerView, fetches the list
 * once and fetches it again on each pull. A successful response is parsed into feedbackEntities,
 * and AccountManager.registerCallback marks entries that get a red point. Only its onFinished
 * callback pushes the list into the adapter, on the UI thread. Tapping an item launches
 * FragmentContainerActivity for the detail page and, half a second later, clears that item's red
 * point in the list.
 */
package com.priladex.plus.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.service.billing.AccountManager;
import com.priladex.plus.core.service.billing.AccountManager.RedPointCallback;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.data.bean.FeedbackListResponse;
import com.priladex.plus.data.bean.FeedbackEntity;
import com.priladex.plus.ui.activity.FragmentContainerActivity;
import com.priladex.plus.ui.activity.FeedbackPage;
import com.priladex.plus.ui.adapter.FeedbackAdapter2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈列表
 */
public class FeedbackListFragment extends BaseFragment implements FeedbackAdapter2.FeedbackItemListener {

    /**
     * The three view fields are filled by FeedbackListFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.dNsz)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dfLv)
    LinearLayout loadingView;
    @BindView(R.id.dnab)
    RecyclerView feedbackList;

    FeedbackAdapter2 mAdapter;
    /**
     * Backing list shared by the network callback, the red-point callback and the click handler;
     * the adapter only receives it through setDatas.
     */
    private List<FeedbackEntity> feedbackEntities;

    /**
     * Order matters: initRv must create mAdapter and feedbackEntities before loadData, whose
     * response path writes to both.
     */
    private void initView() {
        initRv();
        loadData();
        refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
    }

    private void initRv() {
        LinearLayoutManager llManager = new LinearLayoutManager(getActivity());
        llManager.setOrientation(RecyclerView.VERTICAL);
        feedbackList.setLayoutManager(llManager);

        mAdapter = new FeedbackAdapter2(getActivity());
        mAdapter.setItemOnClickListener(this);
        // The list is not handed to the adapter here; it reaches the adapter only in the
        // onFinished callback in notifyData.
        feedbackEntities = new ArrayList<>();

        feedbackList.setAdapter(mAdapter);
    }

    private void goFeedBack(FeedbackEntity entity) {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra(FragmentContainerActivity.BUNDLE_KEY_PAGE, FeedbackPage.FEEDBACK_DETAILS.getValue());
        intent.putExtra(FeedbackDetailsFragment.FB_DETAILS_ID, entity.feedbackId);
        // Only an entry showing a red point sends the update flag and its update_time, so the
        // detail page gets them just for entries flagged through AccountManager.
        if (entity.isShowRedPoint) {
            intent.putExtra(FeedbackDetailsFragment.FB_DETAILS_UPDATE, true);
            intent.putExtra(FeedbackDetailsFragment.FB_DETAILS_UPDATE_TIME, entity.update_time);
        }
        getActivity().startActivity(intent);
    }

    private void notifyData(String data) {
        // Clearing first means a response that fails to parse or has null data leaves
        // feedbackEntities empty. The adapter keeps showing its last list, because setDatas is
        // never reached.
        feedbackEntities.clear();
        FeedbackListResponse response = JsonParser.fromJson(data, FeedbackListResponse.class);
        if (response == null || response.data == null) return;
        feedbackEntities.addAll(response.data);
        if (mAdapter == null) {
            initRv();
        }

        // onItemChecked writes the flagged entity back at its index. onFinished then posts to the
        // UI thread, and its non-empty check means an empty result never replaces what the adapter
        // shows.
        AccountManager.getInstance().registerCallback(response, new RedPointCallback() {
            @Override
            public void onItemChecked(FeedbackEntity entity, int position) {
                entity.isShowRedPoint = true;
                feedbackEntities.set(position, entity);
            }

            @Override
            public void onFinished() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (feedbackEntities != null && feedbackEntities.size() > 0) {
                            mAdapter.setDatas(feedbackEntities);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });

            }
        });
    }

    private void loadData() {
        // Both callbacks call hideProgress, so the loading view and the pull-to-refresh spinner
        // stop whether the request succeeds or fails.
        loadingView.setVisibility(View.VISIBLE);
        ApiRequests.fetchHotTopics(new ResultCallback() {
            @Override
            public void onFailed(int code, String message) {
                hideProgress();
            }

            @Override
            public void onSuccess(int code, String message) {
                hideProgress();
                notifyData(message);
            }
        });
    }

    private void hideProgress() {
        // The null checks cover a response arriving after unbind has cleared the view fields.
        if (refreshLayout != null) refreshLayout.finishRefresh();
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.y12ignored_center;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void itemOnClickListener(FeedbackEntity entity, int position) {
        goFeedBack(entity);
        // After 500 ms the red point is cleared and the list redrawn. The size check skips this if
        // a refresh in the meantime left no entry at position.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新列表
                if (entity.isShowRedPoint && feedbackEntities != null && feedbackEntities.size() > position) {
                    entity.isShowRedPoint = false;
                    feedbackEntities.set(position, entity);

                    mAdapter.setDatas(feedbackEntities);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
