/*
 * Shows the user's play history as a two-column grid that can be pulled to refresh. loadData reads
 * the history from DownloadManager3 on a background thread. Back on the main thread it stops the
 * refresh spinner, toggles the empty view and replaces the contents of the dataList that the
 * adapter displays. Loads start from pull to refresh, from the retry button and from onViewCreated
 * when the forceLoad argument is true. They also start from onResume or setUserVisibleHint once
 * lazyLoad has set the load flag. Tapping an item opens ShortTvActivity for that show and reports
 * a click event.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.data.bean.PlayHistoryItem;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.activity.ShortTvActivity;
import com.priladex.plus.ui.adapter.VerticalDramaAdapter;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StringResolver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class HistoryFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.dKci)
    RecyclerView recyclerView;

    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dAWU)
    View emptyView;

    @BindView(R.id.dfLv)
    View contentView;

    @BindView(R.id.dgiE)
    Button loadButton;

    private VerticalDramaAdapter mVerAdapter;
    /**
     * Set by lazyLoad only after the view exists; until then onResume and setUserVisibleHint do
     * not reload.
     */
    private boolean load = false;
    // Is the View ready for Fragment display
    private boolean viewCreated = false;
    private String tab_type = "3";
    private boolean forceLoad;
    private String source;
    private List<PlayHistoryItem> dataList;

    @Override
    protected void setViewText() {

    }

    private void finishRefresh() {
        // refreshLayout is set to null when the bindings are cleared, so the call is skipped in
        // that case.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    private void initView() {
        // The adapter holds this same list instance, so setDataNotify updates the grid by changing
        // it in place and notifying.
        dataList = new ArrayList<>();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        mVerAdapter = new VerticalDramaAdapter(getActivity(), source);
        mVerAdapter.setDatas(dataList);
        recyclerView.setAdapter(mVerAdapter);
        mVerAdapter.setItemClickLister(new VerticalDramaAdapter.ItemClickListener() {
            @Override
            public void onItemClick(PlayHistoryItem data, int position) {
                // getActivity is null while the fragment is detached; the click event is still
                // reported in that case.
                if (getActivity() != null) {
                    ShortTvActivity.startActivity(getActivity(), data.getShortTvId(), 0, 39);
                }
                sendPointCl(data.getShortTvId(), data.getTitle(), "1");

            }
        });
    }

    private void loadData() {
        // The empty view is shown again below only when the result has no items.
        loadButton.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; the result is handed to the main thread because the
                // views and the adapter are touched there.
                ArrayList<PlayHistoryItem> list = DownloadManager3.getInstance().getPlayHistory();
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        finishRefresh();
                        // Both branches pass the result on, so an empty history also clears the
                        // grid: with 5 items shown and 0 returned, the list ends empty and the
                        // empty view appears.
                        if (list.isEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                            setDataNotify(list);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            setDataNotify(list);
                        }
                    }
                });
            }
        });

    }

    /**
     * The factory method delivers the parameters required by the Fragment
     *
     * @param forceLoad Refresh by default
     * @return instance
     */
    public static HistoryFragment newInstance(boolean forceLoad) {
        // The key comes from StringResolver.decode, and onViewCreated reads it back with the
        // identical call, so the two must stay in step.
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), forceLoad);
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void sendPointCl(String id, String name, String openPageType) {
        EventReporter.reportRegisterEvent(id, name, tab_type, openPageType);
    }

    private void sendPointSh() {
        EventReporter.reportShortEvent("", "", tab_type);
    }

    private void setDataNotify(ArrayList<PlayHistoryItem> dataList) {
        // The parameter shadows the field; this.dataList is the list the adapter holds, cleared
        // and refilled so the adapter keeps the same instance.
        if (!this.dataList.isEmpty()) {
            this.dataList.clear();
        }
        this.dataList.addAll(dataList);
        mVerAdapter.setDatas(this.dataList);
        mVerAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.u4officers_ivar;
    }


    @Override
    protected void lazyLoad() {
        // Only marks the fragment as loaded once the view exists; it loads nothing itself and
        // leaves loading to the next onResume or visible hint.
        if (viewCreated) {
            if (!load) {
                load = true;
            }

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && load)
            loadData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;

        // initView must run before loadData, since setDataNotify uses the adapter and dataList it
        // creates.
        initView();

        if(forceLoad){
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads once lazyLoad has run, and reports a show event every time,
        // loaded or not.
        if (isVisibleToUser && load)
            loadData();
        if (isVisibleToUser)
            sendPointSh();
    }

    @OnClick(R.id.dgiE)
    public void onLoadClick() {
        loadData();
    }

    @Override
    public Subscription subscribeEvents() {
        // Events are observed on the main thread and ignored; errors go to RxBus.errorAction, and
        // the subscription is returned to the caller.
        Subscription subscription = RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {

                    }
                })
                .subscribe(RxBus.errorAction());
        return subscription;
    }
}
