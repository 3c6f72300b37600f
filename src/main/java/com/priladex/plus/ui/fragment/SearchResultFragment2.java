/*
 * Shows paged channel search results for one query word and turns a tapped result into the channel
 * being played. loadData sends the request for the current page, and its callback either appends
 * results to datasList and refreshes the adapter, or shows the empty view, a toast or the retry
 * button. Refresh, load-more and retry only adjust page before calling loadData. The views must be
 * bound and initView run before any load, since the callbacks use the bound views and mVerAdapter;
 * onActivityCreated does these steps in that order. Clicking a result replaces the shared
 * PlayState channel, posts events, reports the switch and closes the activity.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.media.control.PlayerManager;
import com.priladex.plus.core.media.state.PlayState;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.data.bean.ChannelBean2;
import com.priladex.plus.data.bean.ChannelSearchResult;
import com.priladex.plus.data.event.ChannelEvent;
import com.priladex.plus.dservice.mservice.ChannelService;
import com.priladex.plus.ui.adapter.ChannelSearchAdapter;
import com.priladex.plus.ui.widget.IconView;
import com.priladex.plus.util.EventBusHelper;
import com.priladex.plus.util.ReportHelper;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.TextManager;
import com.priladex.plus.util.TimeUtils;
import com.priladex.plus.view.ColorClickableSpan;
import com.priladex.plus.view.CustomLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh and load-more both arrive through the listener methods implemented here, which
 * reset or advance page and then reuse loadData.
 */
public class SearchResultFragment2 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.dAcD)
    RecyclerView channelList;
    @BindView(R.id.dgiE)
    Button retryButton;
    private ChannelSearchAdapter mVerAdapter;
    /**
     * One-based page sent with each request; refresh and retry reset it to 1, load-more advances
     * it, and a failed request steps it back so the same page is asked for again.
     */
    private int page = 1;
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;

    private ChannelSearchResult hotwordBean;
    /**
     * Set once any request succeeds; onActivityCreated then reloads on a recreated view so the
     * list is filled again.
     */
    private boolean forceLoad;
    private SearchFragment.OnTagClickListener lister;
    private String searchWord;
    @BindView(R.id.dfLv)
    LinearLayout loadingLayout;
    @BindView(R.id.dfVC)
    TextView emptyText;
    /**
     * Number of results asked for in each request.
     */
    private int page_size = 10;
    private boolean load = false;
    @BindView(R.id.dMff)
    TextView titleText;
    /**
     * Set in onActivityCreated; lazyLoad waits for it so no request starts before the views and
     * adapter exist.
     */
    private boolean viewCreated = false;
    /**
     * Source value passed to the adapter and to every search report.
     */
    private int mSource = 0;
    public String word;
    private int mPtype;
    @BindView(R.id.dDxg)
    IconView iconView;
    @BindView(R.id.dAWU)
    LinearLayout emptyLayout;
    /**
     * Holds every page loaded since the last page-1 load; the adapter is handed this same list
     * after each successful page.
     */
    private List<ChannelSearchResult.DataDTO> datasList = new ArrayList<>();
    int enterType;

    public static SearchResultFragment2 newInstance(int ptype,String s) {
        Bundle args = new Bundle();
        // The query goes both into the arguments and straight into word, which is the field
        // loadData sends.
        args.putString(TextConstants.encodedString240, s);

        SearchResultFragment2 fragment = new SearchResultFragment2();
        fragment.word = s;
        fragment.setArguments(args);
        return fragment;
    }

    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    @Override
    protected void lazyLoad() {
        // Loads only after onActivityCreated has run and while load is false.
        if (viewCreated && !load) loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.p0logging_three;
    }

    @Override
    protected void setViewText() {
        iconView.setMyImageDrawable(0x269);
        titleText.setText(TextManager.getInstance().getText(1454));
    }

    @OnClick(R.id.dgiE)
    public void onRetryClick() {
        // Restarting from the first page means a successful reply clears the list before
        // appending.
        page = 1;
        loadData();
    }

    private void finishRefresh() {
        // The null check covers calls arriving after unbind has cleared refreshLayout.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Stops the load-more spinner; false would also mark the list as exhausted and block further
     * load-more, but every call in this class passes true.
     */
    private void finishLoadMore(boolean hasMoreData) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!hasMoreData) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }
    private void loadData() {
        // loadingLayout is null before binding and after unbind, so this stops any request while
        // the views are gone.
        if (loadingLayout == null) {
            return;
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);

            // Requests the current page of page_size results for word; the callback runs later and
            // reads page as it is then.
            ApiRequests.submitRatingScore(page, page_size, word, new ResultCallback() {
                @Override
                public void onSuccess(int i, String s) {
                    forceLoad = true;
                    finishRefresh();
                    finishLoadMore(true);
                    // A first-page reply replaces the list and later pages are appended, e.g.
                    // after pages 1 and 2 of 10 results each datasList holds 20 entries.
                    if (page == 1) datasList.clear();
                    loadingLayout.setVisibility(View.GONE);
                    hotwordBean = JsonParser.parse(s, ChannelSearchResult.class);
                    if (hotwordBean != null && hotwordBean.data != null && hotwordBean.data.size() > 0) {
                        datasList.addAll(hotwordBean.data);
                        mVerAdapter.setDatas(datasList);
                        mVerAdapter.notifyDataSetChanged();
                        // Outcome codes reported here: 1 when results arrived, 2 when the reply
                        // was empty or could not be parsed, -1 with the error text on failure.
                        ReportHelper.reportSearchResult("" + mSource, 1, enterType, 1, word, "null");
                    } else {
                        ReportHelper.reportSearchResult("" + mSource, 1, enterType, 2, word, "null");
                        noData();
                    }
                }

                @Override
                public void onFailed(int i, String s) {
                    loadingLayout.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    if (retryButton != null) retryButton.setVisibility(View.VISIBLE);
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page, e.g. a failed page 3 leaves page at 2; page 1 is never lowered.
                    if (page > 1) page--;
                    ReportHelper.reportSearchResult("" + mSource, 1, enterType, -1, word, s);
                }
            });
        }
    }

    /**
     * Public trigger that loads the current page without resetting it.
     */
    public void setshowData() {
        loadData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run before the first loadData, since the request callback uses mVerAdapter.
     */
    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        channelList.setFocusableInTouchMode(false);
        channelList.setFocusable(false);
        channelList.setHasFixedSize(true);
        channelList.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views built instead of rebinding them; with nested
        // scrolling off the list does not pass its scrolling to a parent.
        channelList.setItemViewCacheSize(300);
        CustomLinearLayoutManager mLinearLayoutManager = new CustomLinearLayoutManager(getActivity(), RecyclerView.VERTICAL);
        channelList.setLayoutManager(mLinearLayoutManager);
        mVerAdapter = new ChannelSearchAdapter(getActivity(), mPtype, lister, mSource);
        channelList.setAdapter(mVerAdapter);
        mVerAdapter.notifyDataSetChanged();
        mVerAdapter.setOnItemClickListener(new ChannelSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ChannelSearchResult.DataDTO dataBean, int position) {
                try {
                    if (dataBean != null) {
                        ReportHelper.reportSearchClick(
                                1, "",
                                enterType,
                                word,
                                0,
                                0,
                                0,
                                "5",
                                dataBean.getId(),
                                dataBean.getTvg_id(),
                                dataBean.getTitle());
                    }
                    // Results without a stream URL are reported above but not played.
                    if (TextUtils.isEmpty(dataBean.getM3u8())) return;
                    // Nothing to do when the chosen channel is already playing
                    if (PlayState.getInstance().currentChannel != null && TextUtils.equals(PlayState.getInstance().currentChannel.getId(), dataBean.getId())) return;
                    // Posted before currentChannel is replaced, so the event carries the channel
                    // being left.
                    EventBusHelper.getInstance().post(new ChannelEvent(PlayState.getInstance().currentChannel));
                    PlayerManager.getInstance().reset(getContext(), null);
                    // The search result is copied into a ChannelInfo with an empty country, stored
                    // in ChannelService and made the current channel.
                    ChannelBean2.ChannelInfo info = new ChannelBean2.ChannelInfo();
                    info.setId(dataBean.id);
                    info.setDesc(dataBean.getChannelDes());
                    info.setM3u8(dataBean.getM3u8());
                    info.setTvg_id(dataBean.getTvg_id());
                    info.setLogo(dataBean.getLogo());
                    info.setTitle(dataBean.getTitle());
                    info.setCountry("");
                    info.setList(dataBean.getList());
                    ChannelService.getInstance().updateChannel(info);
                    PlayState.getInstance().currentChannel = info;
                    // Must follow the currentChannel assignment, because sendPointIPTVItem reports
                    // whatever channel is current.
                    sendPointIPTVItem(3, 1);
                    EventBusHelper.getInstance().post(TextConstants.encodedString209);
                    EventBusHelper.getInstance().post(TextConstants.encodedString207);
                    EventBusHelper.getInstance().post(TextConstants.encodedString208);
                    // Any exception thrown in this handler is caught and ignored, which leaves the
                    // activity open.
                    getActivity().finish();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * With results already shown, an empty later page only gives a toast; with none, the empty
     * layout shows the message text followed by the word.
     */
    private void noData() {
        if (datasList != null && datasList.size() > 0) {
            ToastUtils.show(TextManager.getInstance().getText(1372));
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            String str = TextManager.getInstance().getText(1459) + word;
            String str2 = word;
            SpannableString spannableString = new SpannableString(str);
            ColorClickableSpan colorClickableSpan = new ColorClickableSpan(getContext(), "#5A92AD", new ColorClickableSpan.onClockRestore() {
                @Override
                public void clockRestore() {

                }
            });
            // Highlight the search word at the end of the message
            int start = str.lastIndexOf(str2);
            // lastIndexOf finds the appended word, e.g. a 15-character prefix and the word "news"
            // give a span over 15 to 19; the click callback is empty, so the span only colours the
            // word.
            spannableString.setSpan(colorClickableSpan, start, start + str2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            emptyText.setText(spannableString);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    // Reports the current channel together with its first programme, if any
    private void sendPointIPTVItem(int iptv_state, int state) {
        // Nothing is reported without a current channel.
        if (PlayState.getInstance().currentChannel == null) return;

        String name = "";
        String time = "";
        if (PlayState.getInstance().currentChannel.getList()!=null && PlayState.getInstance().currentChannel.getList().size()>0){
            // Only the first programme of the list is reported, cast to the search result's
            // programme type.
            ChannelSearchResult.DataDTO.ListDTO programListBean = (ChannelSearchResult.DataDTO.ListDTO) PlayState.getInstance().currentChannel.getList().get(0);
            name = programListBean.getName();
            // start and end are seconds; multiplying by 1000L gives milliseconds in long
            // arithmetic, e.g. 3,000,000 seconds becomes 3,000,000,000 ms, which is beyond the int
            // range.
            time = TimeUtils.formatTime(programListBean.start*1000L) + "-" + TimeUtils.formatTime(programListBean.end*1000L);
        }
        ReportHelper.reportIptvPoint(
                PlayState.getInstance().currentChannel.getCountry(),
                PlayState.getInstance().currentChannel.getmIptvType(),
                PlayState.getInstance().currentChannel.getTvg_id(),
                iptv_state,
                6,
                PlayState.getInstance().currentChannel.getTitle(),
                state,
                PlayState.getInstance().currentChannel.getId(),
                "",
                "",
                "",
                name,
                time
        );
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The intent extra read here is overwritten two lines below, so mSource is 17 from this
        // point on.
        mSource = getActivity().getIntent().getIntExtra(TextManager.decode(new byte[]{0x3f, 0x30, 0x39, 0x2d, 0x2f, 0x3a}, new byte[]{0x4c, 0x5f}), 0);
        searchWord = getActivity().getIntent().getStringExtra(TextConstants.encodedString240);
        mSource = 17;
        viewCreated = true;
        // initView must come before the reload below so the adapter exists when the callback fills
        // it.
        initView();
        if (forceLoad) loadData();
    }

}
