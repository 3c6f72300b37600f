/*
 * Shows keyword suggestions for text typed elsewhere. The fragment acts as a text watcher: each
 * edit that leaves text requests suggestions for the whole text, and an emptied field clears the
 * list. A successful response with at least one result is shown with the typed keyword prepended
 * as the first row. Row clicks from KeywordListAdapter come back to this fragment and are passed
 * on to whatever listener was set with setListener.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.database.ApiRequests;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.data.bean.GossipResponse;
import com.priladex.plus.data.bean.GossipResponse.GossipBean.ResultsBean;
import com.priladex.plus.data.event.RetrofitCallback;
import com.priladex.plus.ui.adapter.KeywordListAdapter;
import com.priladex.plus.ui.adapter.OnItemClickListener;
import com.priladex.plus.ui.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GossipSearchFragment extends BaseFragment implements SimpleTextWatcher, OnItemClickListener<ResultsBean> {
    @BindView(R.id.djjF) RecyclerView gossipList;

    /**
     * datas is null until initList runs, so the callbacks and onDetach check it before use.
     */
    List<ResultsBean> datas;
    KeywordListAdapter mAdapter;
    OnItemClickListener<ResultsBean> listener;

    public GossipSearchFragment() {
    }

    public static GossipSearchFragment getInstance() {
        GossipSearchFragment fragment = new GossipSearchFragment();
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both checks are needed because onDetach can run without initList having created the list
        // and adapter.
        if (datas != null && mAdapter != null) {
            datas.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g24agreeably_reachable;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList();
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {

    }

    private void initList() {
        // Skips setup when the view is not bound or the fragment is not attached, since both the
        // list view and getActivity are needed.
        if (gossipList == null || !isAdded()) return;
        gossipList.setLayoutManager(new LinearLayoutManager(getActivity()));
        datas = new ArrayList<>(10);
        mAdapter = new KeywordListAdapter(getActivity(), datas);
        mAdapter.setListener(this);
        gossipList.setAdapter(mAdapter);
    }

    private void getDatas(final String keyword) {
        ApiRequests.fetchWithTiming(keyword, new RetrofitCallback<GossipResponse>() {
            @Override
            public void onResponse(Call<GossipResponse> call, Response<GossipResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    GossipResponse gossipResponse = response.body();
                    if (datas == null || gossipResponse == null || gossipResponse.getGossip() == null) return;
                    List<ResultsBean> results = gossipResponse.getGossip().getResults();
                    // A response with no results returns before datas is cleared, so the previous
                    // suggestions stay on screen.
                    if (results == null || results.size() <= 0) return;
                    // the typed keyword itself goes first in the list
                    ResultsBean keyWordBean = new ResultsBean();
                    keyWordBean.setKey(keyword);
                    results.add(0, keyWordBean);
                    datas.clear();
                    datas.addAll(results);
                    if (mAdapter != null) {
                        // The adapter receives results itself, not datas; both hold the same rows
                        // here. For example, typing "ab" with two results gives three rows: "ab",
                        // then the two results.
                        mAdapter.setDatas(results);
                    }
                }
            }

            @Override
            public void onFailure(Call<GossipResponse> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Even a single character sends a request, and each such edit sends its own.
        if (s.toString().length() > 0) {
            getDatas(s.toString());
        } else {
            if (datas != null && mAdapter != null) {
                datas.clear();
                mAdapter.setDatas(datas);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void setListener(OnItemClickListener<ResultsBean> listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position, ResultsBean data, View itemView) {
        // Clicks are dropped when no listener has been set.
        if (listener != null)
            listener.onItemClick(position, data, itemView);
    }
}
