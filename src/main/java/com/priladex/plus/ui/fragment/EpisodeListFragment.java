/*
 * Shows the episodes of one TV season inside MovieDetailActivity, with a horizontal strip for
 * switching seasons and a download action on each episode. newInstance packs the arguments into a
 * Bundle, and onViewCreated reads them back before initView wires the views. initView borrows the
 * episode adapter from the activity and starts a load by posting an EpisodeListEvent on RxBus. The
 * episodes arrive through setEpsData, which tags each one with a DownloadItemBean keyed by yid and
 * rebuilds the season strip. Download clicks pass a free-space check and then an account-tier gate
 * in goDownload, and EventBus Message events later update matching rows by comparing task.movieId
 * with each yid.
 */
package com.priladex.plus.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.service.billing.AccountManager;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.data.bean.DetailResponse;
import com.priladex.plus.data.bean.MovieDetailBean;
import com.priladex.plus.data.bean.EpisodeListBean2;
import com.priladex.plus.data.bean.SeasonItem;
import com.priladex.plus.data.bean.TvDetailBean;
import com.priladex.plus.data.event.EpisodeListEvent;
import com.priladex.plus.data.event.SeasonSelectEvent;
import com.priladex.plus.dservice.mservice.DownloadTask;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.ui.activity.MovieDetailActivity;
import com.priladex.plus.ui.activity.SearchActivity2;
import com.priladex.plus.ui.adapter.SeasonAdapter;
import com.priladex.plus.ui.adapter.EpisodeAdapter3;
import com.priladex.plus.ui.dialogs.CancelDialog;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ResourceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Most fields are filled in onViewCreated from the arguments, so ttDetailBean, season_data, movid
 * and mSource hold no values before it runs.
 */
public class EpisodeListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set only through setShareBean and not part of the arguments Bundle; while it is null,
     * goDownload finds no size and skips the storage check.
     */
    private DetailResponse ttShareBean;
    private TvDetailBean.MovieTVSeriesMyflixerDetailBean4 season_data;
    private String season_title;
    private String movid;
    /**
     * Cleared and refilled on every showPop call, with one SeasonItem for each entry of
     * ttDetailBean.data.ssn_list.
     */
    List<SeasonItem> numList;
    /**
     * Bundle keys written by newInstance and read back in onViewCreated; both sides must use the
     * same constant for a value to survive the round trip.
     */
    public static String TTDETAILBEAN = StringResolver.decode(new byte[]{1}, new byte[]{});
    public static String TTSHAREBEAN = StringResolver.decode(new byte[]{}, new byte[]{});
    public static String SEASON_Data = StringResolver.decode(new byte[]{2}, new byte[]{});
    public static String SEASON_TITLE = StringResolver.decode(new byte[]{3}, new byte[]{});
    public TvDetailBean ttDetailBean;
    public static String MOVID = StringResolver.decode(new byte[]{4}, new byte[]{});
    public static String SOURCE = StringResolver.decode(new byte[]{5}, new byte[]{});
    /**
     * Not created here: initView takes the instance held by MovieDetailActivity, so the activity
     * and this fragment share its data and listener.
     */
    private EpisodeAdapter3 episodeAdapter;
    /**
     * These view fields are assigned by EpisodeListFragment_ViewBinding, which looks up the same
     * ids.
     */
    @BindView(R.id.dAkQ)
    public TextView seasonTitleText;
    @BindView(R.id.dKci)
    RecyclerView episodeList;
    @BindView(R.id.dPHS)
    RecyclerView seasonList;
    @BindView(R.id.dlLf)
    TextView movieTitleText;
    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.drOw)
    ImageView backButton;
    @BindView(R.id.dMrY)
    View placeholderView;
    @BindView(R.id.dlBR)
    TextView labelTitle;
    @BindView(R.id.dIdF)
    TextView infoText;
    @BindView(R.id.dDTr)
    LinearLayout loadingLayout;
    @BindView(R.id.dgiE)
    Button loadButton;
    private SeasonAdapter numAdapter;
    private String seasonname;
    private int mSource;
    /**
     * Holds the very list passed to setEpsData, not a copy, so the clear in loadMflxEps also
     * empties the caller's list; it is null until the first setEpsData.
     */
    private List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> mPageDataList;
    /**
     * Set in goDownload after the storage check passes and before tier gating, so it records the
     * episode even when gating then blocks the download.
     */
    public EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3 currentDownBean;

    /**
     * Fragments need a public no-argument constructor; all other state comes from the arguments
     * Bundle.
     */
    public EpisodeListFragment() {
        this.numList = new ArrayList();
    }

    /**
     * The season and episode ids are turned into strings with + "". The boolean result from
     * addTask is shown as a toast only when the host is a MovieDetailActivity.
     */
    public void addDLTask(EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode) {
        boolean flag = DownloadManager2.getInstance().addTask(
                this.getContext(), this.movid,
                this.season_data.id + "", episode.id + "",
                this.ttDetailBean.data.cover,
                this.ttDetailBean.data.title,
                this.season_data.title,
                episode.title);
        if (this.getActivity() != null && this.getActivity() instanceof MovieDetailActivity) {
            ((MovieDetailActivity) this.getActivity()).showDToast(flag);
        }
    }

    /**
     * Picks a size string, checks it against free space, then decides by account tier whether to
     * queue the download, ask for login, show a lock dialog or open SearchActivity2.
     */
    private void goDownload(final EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode) {
        EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3 ep = episode;
        String str = "";
        long freeSpace;
        String sdSize;
        if (this.ttShareBean != null && this.ttShareBean.data != null) {
            DetailResponse.MovieTVSeriesMyflixerDetailShareBean2 data = this.ttShareBean.data;
            MovieDetailBean.MovieDetailBean3 hd = data.hd;
            MovieDetailBean.MovieDetailBean3 sd = data.sd;
            // HD wins only when it has both a link and a size. Otherwise SD's size is used if SD
            // has a link and a non-empty size, and str stays empty in every other case, for
            // example when HD has a link but an empty size and SD has no link.
            if (hd != null && !TextUtils.isEmpty(hd.link) && !TextUtils.isEmpty(hd.size)) {
                str = hd.size;
            }
            else {
                if (sd != null && !TextUtils.isEmpty(sd.link)) {
                    sdSize = str;
                    if (!TextUtils.isEmpty(sd.size)) {
                        sdSize = sd.size;
                    }
                }
                else {
                    sdSize = str;
                }
                str = sdSize;
            }
        }
        if (!TextUtils.isEmpty(str)) {
            // Double.parseDouble throws NumberFormatException on a non-numeric size. The size is
            // divided by 1024 before it is compared with getAvailableSpace(): "3072" gives 3.0,
            // and with 1 free the shortage formats as "2.00".
            double requiredSpace = Double.parseDouble(str) / 1024.0;
            freeSpace = ScreenUtils.getAvailableSpace();
            final String shortage = new DecimalFormat("##0.00").format(requiredSpace - (double) freeSpace);
            // Not enough free space for this episode
            if ((double) freeSpace < requiredSpace) {
                // The dialog gets 2 in landscape and 1 otherwise, plus the formatted shortage.
                final CancelDialog cancelDialog = new CancelDialog(this.getActivity(), new CancelDialog.ActionListener() {

                    @Override
                    public void onOpenSettings() {
                    }
                }, this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1, shortage);
                cancelDialog.show();
                // The event is reported and the method returns, so no download is queued and
                // currentDownBean stays unchanged.
                EventReporter.reportDownloadEvent(this.movid, this.ttDetailBean.data.title, StringResolver.decode(new byte[]{}, new byte[]{}), "1", StringResolver.decode(new byte[]{}, new byte[]{}), 5, 12, ep.id + "", ep.title, this.season_data.id + "", this.season_data.title);
                return;
            }
        }
        // Without an attached activity nothing is queued and no dialog is shown.
        if (this.getActivity() != null) {
            this.currentDownBean = ep;
            final int level = AccountManager.getInstance().getLevel();
            // VIP accounts always queue the download, whatever their level.
            if (AccountManager.getInstance().isVip()) {
                this.addDLTask(ep);
            }
            else {
                Context ctx;
                // Premium accounts must be logged in: level below 3 queues the download, level 3
                // or more opens SearchActivity2 with 10, and not being logged in shows the login
                // dialog with "7" and mSource.
                if (AccountManager.getInstance().isPremium()) {
                    if (UserManager.isLoggedIn()) {
                        if (level < 3) {
                            this.addDLTask(ep);
                        }
                        else {
                            SearchActivity2.startActivity(this.getActivity(), 10);
                        }
                    }
                    else {
                        ((MovieDetailActivity) this.getActivity()).showLoginDialog("7", this.mSource);
                    }
                }
                else if (!AccountManager.getInstance().isTrial() && !AccountManager.getInstance().isSpecial() && !AccountManager.getInstance().isFreeUser()) {
                    if (level < 3) {
                        this.addDLTask(ep);
                    }
                    else if (((MovieDetailActivity) this.getActivity()).unLockDown) {
                        this.addDLTask(ep);
                    }
                    else {
                        ctx = this.getActivity();
                        ((MovieDetailActivity) ctx).showLockDialog("2");
                    }
                }
                else if (level < 3) {
                    this.addDLTask(ep);
                }
                else {
                    SearchActivity2.startActivity(this.getActivity(), 10);
                }
            }
        }
    }

    /**
     * Any exception inside is caught and ignored, so setup just stops at the step that threw.
     */
    private void initView() {
        try {
            LinearLayoutManager manager = new LinearLayoutManager(this.getActivity());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.seasonList.setLayoutManager(manager);
            this.numAdapter = new SeasonAdapter(this.getActivity(), this.mSource + "");
            this.seasonList.setAdapter(this.numAdapter);
            // When the activity has no adapter, the titles, back listener, click listener and
            // first load are all skipped.
            this.episodeAdapter = ((MovieDetailActivity) this.getActivity()).mAdapter;
            if (this.episodeAdapter != null) {
                this.movieTitleText.setText(this.ttDetailBean.data.title);
                this.titleText.setText(this.ttDetailBean.data.title);
                if (this.ttDetailBean != null) {
                    this.seasonList.setVisibility(View.VISIBLE);
                }
                this.placeholderView.setVisibility(View.GONE);
                this.backButton.setOnClickListener(this);
                this.seasonTitleText.setText(this.season_title);
                this.episodeList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
                // A row's more action runs goDownload, reports the click with its position and
                // list size, then redraws the whole list so the new download state is shown.
                this.episodeAdapter.setOnMoreClick(new EpisodeAdapter3.OnMoreClickListener() {

                    @Override
                    public void onItemMoreClick(EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode, final int n) {
                        EpisodeListFragment.this.goDownload(episode);
                        EventReporter.reportEpisodeEvent(com.priladex.plus.ui.fragment.EpisodeListFragment.this.movid, com.priladex.plus.ui.fragment.EpisodeListFragment.this.ttDetailBean.data.title, com.priladex.plus.ui.fragment.EpisodeListFragment.this.mSource, 50, episode.id + "", episode.title, 3, 2, com.priladex.plus.ui.fragment.EpisodeListFragment.this.seasonname, n, com.priladex.plus.ui.fragment.EpisodeListFragment.this.mPageDataList.size());
                        EpisodeListFragment.this.episodeAdapter.notifyDataSetChanged();
                    }
                });
                this.episodeList.setAdapter(this.episodeAdapter);
                // The first load uses the season passed in the arguments.
                this.loadMflxEps(this.season_data.id + "", this.season_title);
            }
        } catch (Exception e) {}
    }

    /**
     * Saves the title in seasonname for the event reports, shows the loading layout, hides the
     * load button and empties the current list before posting the request. setEpsData hides the
     * loading layout again.
     */
    private void loadMflxEps(final String s, final String season_title) {
        this.seasonname = season_title;
        this.seasonTitleText.setText(season_title);
        this.loadingLayout.setVisibility(View.VISIBLE);
        final Button loadButton = this.loadButton;
        loadButton.setVisibility(View.GONE);
        if (this.mPageDataList != null) {
            this.mPageDataList.clear();
        }
        RxBus.getInstance().post(new EpisodeListEvent(s, season_title, true));
    }

    /**
     * Every value the fragment needs at start goes into the arguments Bundle, which onViewCreated
     * reads.
     */
    public static EpisodeListFragment newInstance(final String movid, final TvDetailBean tvDetailBean, final TvDetailBean.MovieTVSeriesMyflixerDetailBean4 seasonBean, final String seasonTitle, final int source) {
        final Bundle bundle = new Bundle();
        final EpisodeListFragment episodeListFragment = new EpisodeListFragment();
        bundle.putSerializable(com.priladex.plus.ui.fragment.EpisodeListFragment.TTDETAILBEAN, tvDetailBean);
        bundle.putSerializable(com.priladex.plus.ui.fragment.EpisodeListFragment.SEASON_Data, seasonBean);
        bundle.putString(com.priladex.plus.ui.fragment.EpisodeListFragment.SEASON_TITLE, seasonTitle);
        bundle.putString(com.priladex.plus.ui.fragment.EpisodeListFragment.MOVID, movid);
        bundle.putInt(com.priladex.plus.ui.fragment.EpisodeListFragment.SOURCE, source);
        episodeListFragment.setArguments(bundle);
        return episodeListFragment;
    }

    /**
     * Reports an episode event with empty episode fields and position 0; any exception, including
     * one from mPageDataList, is swallowed.
     */
    private void sendPoint(int n) {
        try
        {
            EventReporter.reportEpisodeEvent(this.movid, this.ttDetailBean.data.title, this.mSource, n, "", "", 3, 2, this.seasonname, 0, this.mPageDataList.size());
        }
        catch (Exception e) { }
    }

    /**
     * Marks the season whose title equals season_title as isPlaying and scrolls to it. For titles
     * S1, S2 and S3 with season_title S2, seek is 1. With no match, seek stays 0. With duplicate
     * titles, every match is marked and the last one sets seek.
     */
    private void showPop() {
        this.numList.clear();
        int seek = 0x0;
        for (int i = 0; i < this.ttDetailBean.data.ssn_list.size(); i++) {
            TvDetailBean.MovieTVSeriesMyflixerDetailBean4 ssns = this.ttDetailBean.data.ssn_list.get(i);
            SeasonItem seasonItem = new SeasonItem();
            seasonItem.num = ssns;
            if (TextUtils.equals(ssns.title, this.season_title)) {
                seasonItem.isPlaying = true;
                seek = i;
            }
            else {
                seasonItem.isPlaying = false;
            }
            this.numList.add(seasonItem);
        }
        this.numAdapter.setDatas(this.numList);
        this.numAdapter.notifyDataSetChanged();
        this.seasonList.scrollToPosition(seek);
        // The listener is set again on each call. A selection updates season_title, posts a
        // SeasonSelectEvent with 127 and then reloads episodes for that season.
        this.numAdapter.setLister(new SeasonAdapter.OnSeasonClickListener() {

            @Override
            public void onSeasonSelected(TvDetailBean.MovieTVSeriesMyflixerDetailBean4 seasonBean) {
                com.priladex.plus.ui.fragment.EpisodeListFragment.this.season_title = seasonBean.title;
                RxBus.getInstance().post(new SeasonSelectEvent(seasonBean, 127));
                com.priladex.plus.ui.fragment.EpisodeListFragment.this.loadMflxEps(seasonBean.id + "", seasonBean.title);
            }
        });
    }

    /**
     * Runs on the main thread and updates only the first episode whose yid equals task.movieId: it
     * sets down type 3 and the task's status, then redraws that row through a payload. Every
     * episode needs the itemBean that setEpsData attaches.
     */
    private void upDataUi(final com.priladex.plus.dservice.mservice.DownloadTask task) {
        ThreadUtils.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                if (task != null && com.priladex.plus.ui.fragment.EpisodeListFragment.this.mPageDataList != null && com.priladex.plus.ui.fragment.EpisodeListFragment.this.mPageDataList.size() > 0) {
                    for (int n = 0; n < com.priladex.plus.ui.fragment.EpisodeListFragment.this.mPageDataList.size(); ++n) {
                        final DownloadItemBean itemBean = ((EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3) com.priladex.plus.ui.fragment.EpisodeListFragment.this.mPageDataList.get(n)).itemBean;
                        if (TextUtils.equals(itemBean.yid, task.movieId)) {
                            itemBean.setDownType(3);
                            itemBean.setDownStatus(task.status);
                            episodeAdapter.notifyItemChanged(n, StringResolver.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Same matching and update as upDataUi, but it redraws the whole list instead of one row.
     */
    private void upDataUi2(final com.priladex.plus.dservice.mservice.DownloadTask task) {
        ThreadUtils.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                if (task != null && com.priladex.plus.ui.fragment.EpisodeListFragment.this.mPageDataList != null && com.priladex.plus.ui.fragment.EpisodeListFragment.this.mPageDataList.size() > 0) {
                    for (int n = 0; n < com.priladex.plus.ui.fragment.EpisodeListFragment.this.mPageDataList.size(); ++n) {
                        final DownloadItemBean itemBean = ((EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3) com.priladex.plus.ui.fragment.EpisodeListFragment.this.mPageDataList.get(n)).itemBean;
                        if (TextUtils.equals(itemBean.yid, task.movieId)) {
                            itemBean.setDownType(3);
                            itemBean.setDownStatus(task.status);
                            episodeAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Skips matches whose status is already 300 and keeps scanning past them. For the first other
     * match it copies totalSize and progress, forces status 2 and redraws the row through a
     * payload.
     */
    private void upDateProgress(final com.priladex.plus.dservice.mservice.DownloadTask task) {
        ThreadUtils.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                if (task != null && com.priladex.plus.ui.fragment.EpisodeListFragment.this.mPageDataList != null && com.priladex.plus.ui.fragment.EpisodeListFragment.this.mPageDataList.size() > 0) {
                    for (int n = 0; n < com.priladex.plus.ui.fragment.EpisodeListFragment.this.mPageDataList.size(); ++n) {
                        final DownloadItemBean itemBean = ((EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3) com.priladex.plus.ui.fragment.EpisodeListFragment.this.mPageDataList.get(n)).itemBean;
                        if (TextUtils.equals(itemBean.yid, task.movieId) && itemBean.getDownStatus() != 300) {
                            itemBean.setDownType(3);
                            itemBean.setTotalSize(task.totalSize);
                            itemBean.setProgress(task.progress);
                            itemBean.setDownStatus(2);
                            episodeAdapter.notifyItemChanged(n, StringResolver.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Only the back button is given this listener, in initView.
     */
    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.drOw) {
            this.getActivity().onBackPressed();
        }
    }

    /**
     * Balances the registration done in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles only messages with arg1 1002 while the activity is valid. what 16 updates progress,
     * 17 and 5 to 7 update status for one row, 18 updates status and redraws everything, and all
     * other values are ignored.
     */
    @Subscribe
    public void onEvent(final Message message) {
        if (ResourceUtils.isActivityValid(this.getActivity()) && message != null) {
            if (message.arg1 == 1002) {
                switch (message.what) {
                    default: {
                        return;
                    }
                    case 16: {
                        this.upDateProgress((DownloadTask) message.obj);

                        return;
                    }
                    case 17: {
                        this.upDataUi((DownloadTask) message.obj);
                        return;
                    }
                    case 18: {
                        this.upDataUi2((DownloadTask) message.obj);
                        return;
                    }
                    case 5:
                    case 6:
                    case 7:
                        this.upDataUi((DownloadTask) message.obj);
                        return;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Registration comes first, and the guard stops a second registration if the view is created
     * again. The arguments must be read before initView, which uses them. getArguments() must not
     * be null, so the fragment must come from newInstance.
     */
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.ttDetailBean = (TvDetailBean) this.getArguments().getSerializable(com.priladex.plus.ui.fragment.EpisodeListFragment.TTDETAILBEAN);
        this.season_data = (TvDetailBean.MovieTVSeriesMyflixerDetailBean4) this.getArguments().getSerializable(com.priladex.plus.ui.fragment.EpisodeListFragment.SEASON_Data);
        this.season_title = this.getArguments().getString(com.priladex.plus.ui.fragment.EpisodeListFragment.SEASON_TITLE);
        this.movid = this.getArguments().getString(com.priladex.plus.ui.fragment.EpisodeListFragment.MOVID);
        this.mSource = this.getArguments().getInt(com.priladex.plus.ui.fragment.EpisodeListFragment.SOURCE, 0);
        // initView touches the activity and bound views, so it runs only while the fragment is
        // attached.
        if (this.isAdded()) {
            this.initView();
        }
    }

    /**
     * Replaces the list and season, and gives each episode a DownloadItemBean whose yid starts
     * with episode id, "@@" and movid; download messages find rows by matching this yid. It passes
     * the adapter a flag, redraws it and rebuilds the season strip.
     */
    public void setEpsData(final List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> mPageDataList, final String seasonId, final String season_title, final TvDetailBean.MovieTVSeriesMyflixerDetailBean4 seasonBean) {
        int seek = 0;
        this.loadingLayout.setVisibility(View.GONE);
        this.season_title = season_title;
        this.mPageDataList = mPageDataList;
        this.season_data = seasonBean;
        while (seek < this.mPageDataList.size()) {
            final EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode = this.mPageDataList.get(seek);
            final DownloadItemBean itemBean = new DownloadItemBean();
            // The yid must equal the task.movieId that download events carry, or upDataUi and
            // upDateProgress never find the row.
            itemBean.yid = episode.id + "@@" + this.movid + StringResolver.decode(new byte[]{}, new byte[]{}) + StringResolver.decode(new byte[]{}, new byte[]{});
            episode.itemBean = itemBean;
            ++seek;
        }
        int n = 0;
        List<TvDetailBean.MovieTVSeriesMyflixerDetailBean4> ssn_list = this.ttDetailBean.data.ssn_list;
        // Flag is set unless the loaded season is the last one
        if (!TextUtils.equals(ssn_list.get(ssn_list.size() - 1).id + "", seasonId)) {
            n = 1;
        }
        this.episodeAdapter.setDatas(this.mPageDataList, this.season_data, n);
        this.episodeAdapter.notifyDataSetChanged();
        this.showPop();
        System.out.println();
    }

    /**
     * Needed before goDownload for the storage check to run.
     */
    public void setShareBean(final DetailResponse ttShareBean) {
        this.ttShareBean = ttShareBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m24auto_fancy;
    }

    /**
     * Nothing runs here; loading starts from initView.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Texts come from StringResolver by id; infoText joins two strings with one space.
     */
    @Override
    protected void setViewText() {
        this.labelTitle.setText(StringResolver.getInstance().getString(146));
        this.infoText.setText(StringResolver.getInstance().getString(530) + " " + StringResolver.getInstance().getString(670));
    }
}
