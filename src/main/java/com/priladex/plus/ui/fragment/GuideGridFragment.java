/*
 * Shows a three-column grid of guide entries loaded 30 per page from ApiRequests.fetchListPage,
 * with a title and a clickable card taken from a PageConfig passed in the arguments.
 * onActivityCreated reads the arguments and builds the views in initView. It then fetches the
 * first page if the boolean argument is set; otherwise lazyLoad fetches it once. Pull-to-refresh
 * is disabled, so the list grows through load-more, which increments the shared page counter, and
 * a failed fetch steps the counter back. Tapping an item reports it and opens a PromoDialog;
 * tapping the card reports the tap and opens the config's link.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.AnimeGuideBean;
import com.priladex.plus.data.bean.PageConfig;
import com.priladex.plus.data.bean.GuideListResponse;
import com.priladex.plus.ui.adapter.SearchAdapter;
import com.priladex.plus.ui.dialogs.PromoDialog;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.EventReporter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GuideGridFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,
        SearchAdapter.OnGuideItemClickListener {

    /**
     * Set by loadData so lazyLoad triggers only one initial fetch.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    private boolean forceLoad = false;
    private int page = 1;
    /**
     * Number of items requested per page, fixed at 30.
     */
    private int page_size = 30;
    /**
     * Supplies the title text, the card link and the extra data given to the dialog; initView
     * dereferences it, so the arguments must contain a PageConfig.
     */
    private PageConfig pageConfig;
    private SearchAdapter mVerAdapter;
    private List<AnimeGuideBean> dataList;
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dKci)
    RecyclerView recyclerView;
    @BindView(R.id.dfLv)
    View loadingView;
    @BindView(R.id.dgiE)
    Button retryView;
    @BindView(R.id.dAWU)
    View emptyView;
    @BindView(R.id.ddIF)
    TextView titleView;
    @BindView(R.id.dbHF)
    CardView cardView;
    @BindView(R.id.dsim)
    IconImageView iv_plaidd;

    @Override
    protected int getLayoutId() {
        return R.layout.z18sublimer_encoding;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected void lazyLoad() {
        // viewCreated keeps lazyLoad away from unbound views, and load keeps it from repeating the
        // first fetch.
        if (viewCreated && (load == false)) {
            loadData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}));
            pageConfig = (PageConfig) getArguments().getSerializable(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadData(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // Throws if pageConfig is null, which happens when no arguments were set.
        titleView.setText(pageConfig.wbtn1);
        dataList = new ArrayList<>();
        // The refresh gesture is switched off, so only the load-more listener is registered.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        //2、设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        //3、设置适配器
        mVerAdapter = new SearchAdapter(getActivity());
        mVerAdapter.setDatas(dataList);
        mVerAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mVerAdapter);
        // The card tap sends its report first and then opens pageConfig.glink, passed through
        // AppUtils.buildUrlParams.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportErrorDetail("2", "1", "", "");
                ScreenUtils.openLink(getActivity(), AppUtils.buildUrlParams(pageConfig.glink, "", "", ""));
            }
        });
    }

    /**
     * Unlike the channel list, true never clears the no-more-data state, so once the end is
     * reached it stays set.
     */
    private void finishLoadMore(boolean hasData) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!hasData) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void loadData(boolean isFirst) {
        load = true;
        forceLoad = false;
        loadingView.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
        long s = System.currentTimeMillis();
        ApiRequests.fetchListPage(page, page_size, new ResultCallback() {
            @Override
            public void onSuccess(int status, String data) {
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    dataList.clear();
                }
                GuideListResponse chapterListResponse = JsonParser.fromJson(data, GuideListResponse.class);
                // A response that fails to parse or has no data leaves the list and the empty view
                // as they are; an empty list marks the end of the data so load-more stops.
                if (chapterListResponse == null || chapterListResponse.getData() == null) {

                } else if (chapterListResponse.getData() == null || chapterListResponse.getData().isEmpty()) {
                    finishLoadMore(false);
                } else {
                    emptyView.setVisibility(View.GONE);
                    setDataNotify(chapterListResponse.getData());
                }
            }

            @Override
            public void onFailed(int status, String error) {
                // Failure shows retry and undoes the load-more increment: if page 4 fails, page
                // becomes 3 and the next load-more asks for 4 again.
                finishLoadMore(true);
                if (retryView != null) {
                    retryView.setVisibility(View.VISIBLE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Only called with a non-empty list; it appends the items and redraws the whole grid.
     */
    private void setDataNotify(List<AnimeGuideBean> list) {
        dataList.addAll(list);
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }

    /**
     * Packs the flag and the serializable PageConfig into arguments that onActivityCreated reads
     * back.
     */
    public static GuideGridFragment newInstance(boolean isFirst, PageConfig pageConfig) {
        Bundle args = new Bundle();
        args.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), isFirst);
        args.putSerializable(StringResolver.decode(new byte[]{}, new byte[]{}), pageConfig);
        GuideGridFragment contentFragment = new GuideGridFragment();
        contentFragment.setArguments(args);
        return contentFragment;
    }

    /**
     * Retry restarts at page 1, so a successful fetch replaces the accumulated items.
     */
    @OnClick(R.id.dgiE)
    public void onRetryClick() {
        page = 1;
        loadData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so that loadData sends the next page number.
        page++;
        loadData(false);
    }

    @Override
    public void onGuideItemClick(AnimeGuideBean data) {
        // Does nothing when detached; otherwise it reports the item and shows a PromoDialog with
        // the fixed origin id "12" and the config's extra data.
        if (getActivity() == null) { return; }
        String fromId = "12";
        EventReporter.reportErrorDetail("2", "6", data.getId(), data.getTitle());
        PromoDialog dialog = new PromoDialog(getActivity(), fromId, data, pageConfig.cldata);
        dialog.show();
    }
}
