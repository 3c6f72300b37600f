/*
 * Runs the search page's idle state: a block of recent search history tags and a channel list
 * fetched from the network. onViewCreated builds the history list, then the adapter, then loads
 * data, and loadData depends on the adapter existing. History holds at most ten entries, taken
 * after the stored list is reversed, and shows two lines until expanded. Tapping a tag reports the
 * action and passes the text to the registered listener. Tapping a channel that has a stream URL
 * and is not the current one makes it the current channel, posts refresh events and closes the
 * activity.
 */
package com.priladex.plus.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.media.player.PlayerHelper;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.data.bean.ChannelBean2;
import com.priladex.plus.data.bean.ChannelSearchResult;
import com.priladex.plus.data.bean.HistoryItem;
import com.priladex.plus.data.event.ChannelChangedEvent;
import com.priladex.plus.database.AppCache;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.adapter.HistoryAdapter3;
import com.priladex.plus.ui.adapter.ChannelSearchAdapter;
import com.priladex.plus.util.DateUtil;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.ToastUtil;
import com.priladex.plus.view.ChannelLayoutManager;
import com.priladex.plus.view.TagLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchHotwordFragment extends BaseFragment
{
    @BindView(R.id.dDnR) TextView titleText;
    @BindView(R.id.dFHL) TagLayout historyTags;
    @BindView(R.id.dbrz)
    LinearLayout historySection;
    @BindView(R.id.detN)
    LinearLayout historyFooter;
    @BindView(R.id.dalm)
    ImageView expandButton;
    @BindView(R.id.dnpG)
    TextView hotwordHeaderText;
    @BindView(R.id.dAcD) RecyclerView hotwordList;
    @BindView(R.id.dgiE)
    Button retryButton;
    @BindView(R.id.dfLv)
    LinearLayout loadingView;
    private int mSource;
    /**
     * Caches the parsed network result, so later loadData calls reuse it instead of fetching
     * again.
     */
    private ChannelSearchResult hotwordBean;

    private OnTagClickListener listener;
    private SearchFragment.OnTagClickListener lister;

    private int mPtype = 1;
    private ChannelSearchAdapter mVerAdapter;
    private int page = 1;
    HistoryAdapter3 historyAdapter;
    /**
     * Backs the history tags. It is created in initHistory and refilled by getHistory.
     */
    List<HistoryItem> historyLists;

    /**
     * Shows a success or failure toast depending on whether the store cleared its history, then
     * reloads the history block from the store.
     */
    private void clearHitory()
    {
        if (DownloadManager3.getInstance().clearSearchHistory())
        {
            ToastUtil.show(getActivity(), StringResolver.getInstance().getString(398));
        }
        else
        {
            ToastUtil.show(getActivity(), StringResolver.getInstance().getString(343));
        }
        getHistory();
    }

    private void getHistory()
    {
        // This is the same value the expand button sets to show every tag. The delayed check below
        // may then limit the tags to two lines.
        historyTags.setMaxLines(0);
        List<HistoryItem> sources = DownloadManager3.getInstance().getSearchHistory();
        if (sources != null && sources.size() > 0)
        {
            toShowHistory(true);
            historyLists.clear();
            // Reverses the returned list in place, so the first ten read are the last ten in
            // stored order. For example, 15 stored entries 1..15 become 15..1, and entries 15 down
            // to 6 are shown.
            Collections.reverse(sources);

            if (sources.size() >= 10)
            {
                for (int i = 0; i < 10; i++)
                {
                    historyLists.add(sources.get(i));
                }
            }
            else
            {
                historyLists.addAll(sources);
            }
        }
        else
        {
            toShowHistory(false);
        }
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < historyLists.size(); i++)
        {
            arrayList.add(historyLists.get(i).getText());
        }
        historyTags.setLabels(arrayList);

        historyTags.setOnLabelClickListener(new TagLayout.OnLabelClickListener()
        {
            @Override
            public void onLabelClick(TextView textView, Object o, int i)
            {
                String data = textView.getText().toString();
                // The report is sent even when no listener is registered. Only the forwarding
                // below depends on the listener.
                EventReporter.reportSearchAction(6, mSource, "" + data, -1, 5);
                if (listener != null)
                {
                    // Marks this search as coming from a history tag, type 5, before the listener
                    // starts it.
                    SearchFragment3.search_text_type = 5;
                    AppCache.getInstance().getStats(data).setType(2);
                    listener.onTagClickListener(data, 5);
                }
            }
        });

        // Once laid out, collapse the tags to two lines and place the expand button below them
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The delay gives the tag layout time to measure its lines, since the line count
                // is unknown until then.
                if (historyTags.getLines() > 2)
                {
                    historyTags.setMaxLines(2);
                    expandButton.setVisibility(View.VISIBLE);
                    expandButton.getLayoutParams();
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) expandButton.getLayoutParams();
                    // Sizes the button to one tag row and moves it down by that height. For
                    // example, a 40 px first tag with an 8 px top margin gives height 40 and top
                    // margin 48.
                    params.height = historyTags.getChildAt(0).getMeasuredHeight();
                    int top = params.topMargin + params.height;
                    params.setMargins(params.leftMargin, top, params.rightMargin, params.bottomMargin);
                    expandButton.setLayoutParams(params);
                }
            }
        }, 500);
        expandButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                historyTags.setMaxLines(0);
                // INVISIBLE hides the button but keeps its space, so the tag block below does not
                // shift.
                expandButton.setVisibility(View.INVISIBLE);
                EventReporter.reportSearchAction(14, mSource, "", -1, 0);
            }
        });
    }

    private void initHistory()
    {
        historyLists = new ArrayList<>();
        getHistory();
    }

    private void initView()
    {
        ChannelLayoutManager mChannelLayoutManager = new ChannelLayoutManager(getActivity(), LinearLayoutManager.VERTICAL);
        hotwordList.setLayoutManager(mChannelLayoutManager);

        mVerAdapter = new ChannelSearchAdapter(getActivity(), mPtype, lister, mSource);
        hotwordList.setAdapter(mVerAdapter);
        mVerAdapter.notifyDataSetChanged();

        mVerAdapter.setOnItemClickListener(new ChannelSearchAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(ChannelSearchResult.DataDTO dao, int i)
            {
                try
                {
                    // Channels without a stream URL cannot be played, and tapping the channel
                    // already playing changes nothing.
                    if (TextUtils.isEmpty(dao.getM3u8()))
                    {
                        return;
                    }
                    if ((AppConfig.getInstance().currentChannel != null) &&
                            (TextUtils.equals(AppConfig.getInstance().currentChannel.getId(), dao.getId())))
                    {
                        return;
                    }

                    EventReporter.reportSearchAction(18, mSource, "", -1, 5);

                    // Announces the channel being left before currentChannel is replaced below.
                    RxBus.getInstance().post(new ChannelChangedEvent(AppConfig.getInstance().currentChannel));
                    PlayerHelper.getInstance().stopPlayback(getContext(), null);

                    ChannelBean2.ChannelInfo info = new ChannelBean2.ChannelInfo();
                    info.setId(dao.id);
                    info.setDesc(dao.getChannelDes());
                    info.setM3u8(dao.getM3u8());
                    info.setTvg_id(dao.getTvg_id());
                    info.setLogo(dao.getLogo());
                    info.setTitle(dao.getTitle());
                    info.setCountry("");
                    info.setList(dao.getList());

                    DownloadManager3.getInstance().addRecentChannel(info);

                    // This assignment must come before sendPointIPTVItem, which reads the channel
                    // from AppConfig rather than taking it as a parameter.
                    AppConfig.getInstance().currentChannel = info;
                    
                    sendPointIPTVItem(3, 1);

                    RxBus.getInstance().post(TextConstants.CHANNEL_CHANGED_EVENT);
                    RxBus.getInstance().post(TextConstants.REFRESH_CHANNELS_EVENT);
                    RxBus.getInstance().post(TextConstants.REFRESH_PLAYER_EVENT);

                    // Any exception from these steps is caught below, so the steps after it are
                    // skipped and the screen stays open.
                    getActivity().finish();
                }
                catch (Exception e)
                {

                }
            }
        });

        hotwordHeaderText.setText(StringResolver.getInstance().getString(1451));
    }

    private void loadData()
    {
        if ((loadingView == null) || (loadingView == null))
        {
            return;
        }

        // A cached result refills the adapter only when it has data. The header's visibility is
        // left as it is.
        if (null != hotwordBean)
        {
            if ((hotwordBean != null) && (hotwordBean.data != null) && (hotwordBean.data.size() > 0))
            {
                mVerAdapter.setDatas(hotwordBean.data);
                mVerAdapter.notifyDataSetChanged();
            }
        }
        else
        {
            // Shows the loading state and hides retry while the request is in flight.
            loadingView.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
            ApiRequests.fetchFeedList(new ResultCallback() {
                @Override
                public void onFailed(int i, String s)
                {
                    // hotwordBean stays unset here, so a later retry fetches again.
                    loadingView.setVisibility(View.GONE);
                    if (retryButton != null)
                    {
                        retryButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSuccess(int i, String s)
                {
                    // A parse that yields null or no data hides the header. Because hotwordBean
                    // may be null, a later loadData fetches again.
                    hotwordBean = JsonParser.fromJson(s, ChannelSearchResult.class);
                    loadingView.setVisibility(View.GONE);
                    if ((hotwordBean != null) && (hotwordBean.data != null) && (hotwordBean.data.size() > 0))
                    {
                        mVerAdapter.setDatas(hotwordBean.data);
                        mVerAdapter.notifyDataSetChanged();
                        hotwordHeaderText.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        hotwordHeaderText.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public static SearchHotwordFragment newInstance()
    {
        SearchHotwordFragment fragment = new SearchHotwordFragment();
        return fragment;
    }

    private void sendPointIPTVItem(int eventType, int sourceType)
    {
        // Nothing is reported when no channel is current.
        ChannelBean2.ChannelInfo channel = AppConfig.getInstance().currentChannel;
        if (channel == null)
        {
            return;
        }

        String epgTitle = "";
        String epgTime = "";
        if ((channel.getList() != null) && (channel.getList().size() > 0))
        {
            // Only the first schedule entry is used. The cast requires the list to hold ListDTO
            // items.
            ChannelSearchResult.DataDTO.ListDTO epg = (ChannelSearchResult.DataDTO.ListDTO) channel.getList().get(0);
            epgTitle = epg.getName();
            // start and end are multiplied by 1000L to turn seconds into milliseconds with long
            // arithmetic. For example, 1700000000 becomes 1700000000000, which would overflow an
            // int.
            epgTime = DateUtil.formatTime(epg.start * 1000L) + "-" +
                    DateUtil.formatTime(epg.end * 1000L);
        }

        EventReporter.reportIptvPlay(channel.getCountry(),
                AppConfig.getInstance().currentChannel.getmIptvType(),
                channel.getTvg_id(),
                eventType, 6,
                channel.getTitle(),
                sourceType, channel.getId(),
                "",
                "",
                "", epgTitle, epgTime);
    }

    private void toShowHistory(boolean isShow)
    {
        if (isShow)
        {
            historySection.setVisibility(View.VISIBLE);
            historyTags.setVisibility(View.VISIBLE);
            // The expand button starts invisible. The delayed check in getHistory shows it only
            // when the tags need more than two lines.
            expandButton.setVisibility(View.INVISIBLE);
            historyFooter.setVisibility(View.VISIBLE);
        }
        else
        {
            // GONE removes the whole history block from layout when there is nothing to show.
            historySection.setVisibility(View.GONE);
            historyTags.setVisibility(View.GONE);
            expandButton.setVisibility(View.GONE);
            historyFooter.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.dgiE)
    public void onRetryClick()
    {
        // Resets paging and reloads. The request is sent again only while no parsed result is
        // cached.
        page = 1;
        loadData();
    }

    @OnClick({ R.id.drAq})
    public void onClearHistoryClick(View view)
    {
        switch (view.getId())
        {
            case R.id.drAq:
                // Hides the expand button first, because clearing can leave fewer tags than need
                // collapsing.
                expandButton.setVisibility(View.GONE);
                clearHitory();
                break;
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        mSource = getActivity().getIntent().getIntExtra(StringResolver.decode(new byte[]{},
                new byte[]{}), 0);
        mSource = 17;
        initHistory();

        // A source of 0 is reported as page 1.
        if (mSource != 0)
        {
            EventReporter.reportPageShow(mSource, "");
        }
        else
        {
            EventReporter.reportPageShow(1, "");
        }

        // initView must run before loadData, because loadData writes into the adapter that
        // initView creates.
        initView();
        loadData();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.j25setup_width;
    }

    @Override
    protected void lazyLoad()
    {

    }

    @Override
    protected void setViewText()
    {
        titleText.setText(StringResolver.getInstance().getString(284));
    }

    /**
     * Receives the tapped history text and its search type. History tags always pass 5.
     */
    public interface OnTagClickListener {
        void onTagClickListener(String key, int search_text_type);
    }

    /**
     * Until a listener is set, history tag taps are only reported and start no search.
     */
    public void setListener(OnTagClickListener listener)
    {
        this.listener = listener;
    }
}
