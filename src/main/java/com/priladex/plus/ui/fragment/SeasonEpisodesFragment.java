/*
 * Shows one season's episodes in a RecyclerView whose rows are built as a typed list of
 * ListItemBean models, and lets the user switch season through a popup. Arguments written by
 * newInstance are read back in onViewCreated, which then builds the adapter. setEpsData must come
 * after that, since it feeds the adapter created there. Episode taps and season picks are not
 * handled locally: they are posted as events on RxBus. New episode lists are handed in through
 * setEpsData, which builds the rows on the first call and afterwards only replaces the episode row
 * in place.
 */
package com.priladex.plus.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.data.bean.EpisodeListBean2;
import com.priladex.plus.data.bean.ListItemBean;
import com.priladex.plus.data.bean.ModuleBean;
import com.priladex.plus.data.bean.TvDetailBean;
import com.priladex.plus.data.event.EpisodeListEvent;
import com.priladex.plus.data.event.EpisodeSelectedEvent;
import com.priladex.plus.data.event.SeasonSelectEvent;
import com.priladex.plus.ui.adapter.EpisodeAdapter2;
import com.priladex.plus.ui.adapter.SeasonAdapter2;
import com.priladex.plus.ui.popwindow.AnchoredPopup;
import com.priladex.plus.util.ListViewUtil;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class SeasonEpisodesFragment extends BaseFragment {

    /**
     * Set by SeasonEpisodesFragment_ViewBinding and cleared to null by its unbind.
     */
    @BindView(R.id.daos)
    RecyclerView episodeList;

    /**
     * Its data.ssn_list feeds the season popup and the last-season check, and its data_3 supplies
     * the module rows.
     */
    private TvDetailBean ttDetailBean;
    /**
     * Season currently shown; replaced whenever a season is picked in the popup.
     */
    private TvDetailBean.MovieTVSeriesMyflixerDetailBean4 season_data;
    private String movid;
    private Activity context;
    private EpisodeAdapter2 episodeAdapter;
    /**
     * Rows handed to the adapter. After the first setEpsData, index 0 is the header row (mtype
     * 101) and index 1 is the episode row (mtype 1), which later calls update in place.
     */
    List<ListItemBean> dateList = new ArrayList<>();
    private View mHeaderView;
    /**
     * Stays unset until the first setEpsData call, which overwrites it on every call; it is sent
     * with each EpisodeSelectedEvent.
     */
    private String season_id;
    private String season_title;
    /**
     * Passed to the adapter as a string and to event reports; stays 0 when the fragment has no
     * arguments.
     */
    private int mSource;



    /**
     * Needs context and mSource already set, so onViewCreated calls it only after reading the
     * arguments; the adapter has no rows until setEpsData runs.
     */
    private void initView() {

        episodeAdapter = new EpisodeAdapter2(context, mSource + "");

        episodeAdapter.setClickLister(new EpisodeAdapter2.EpisodeClickListener() {
            // A tap on the season header opens the season picker anchored to the tapped view.
            @Override
            public void onSeasonClick(int type, View view) {
                showPop(view);
            }

            @Override
            public void onEpisodeClick(int type, List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> list) {
                // type is the position in the given list, so the chosen episode and the whole list
                // travel together in the event, along with the current season id and title.
                EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3 item = list.get(type);
                RxBus.getInstance().post(new EpisodeSelectedEvent(item, list, season_id, season_title, type));
                // Reads ttDetailBean.data.title, so the arguments must have carried a detail bean.
                EventReporter.reportEpisodeClick(movid,ttDetailBean.data.title,mSource,10,item.id + "",item.title,3,2,season_title,type, list.size());

            }

            @Override
            public void onItemClick(int type) {

            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        episodeList.setLayoutManager(layoutManager);
        episodeList.setAdapter(episodeAdapter);




    }


    /**
     * Only stores the view; setEpsData hands it to the adapter on the first fill alone, so it must
     * be set before that call.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }
    /**
     * Does no loading itself: it posts an EpisodeListEvent with the season id, name and a true
     * flag on RxBus.
     */
    private void loadMflxEps(String season_id, String season_name) {
        RxBus.getInstance().post(new EpisodeListEvent(season_id, season_name,true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.j2unleashed_bawled;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {

    }


    /**
     * Packs everything into arguments so the fragment can be rebuilt from them; these keys must
     * match those read in onViewCreated, and both beans go in as Serializable.
     */
    public static SeasonEpisodesFragment newInstance(int mSource,String movid,TvDetailBean ttDetailBean,TvDetailBean.MovieTVSeriesMyflixerDetailBean4 season_data,String season_title) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringResolver.decode(new byte[]{}, new byte[]{}), mSource);
        bundle.putSerializable(EpisodeListFragment.SEASON_Data, season_data);
        bundle.putSerializable(EpisodeListFragment.TTDETAILBEAN, ttDetailBean);
        bundle.putString(EpisodeListFragment.MOVID, movid);
        bundle.putString(EpisodeListFragment.SEASON_TITLE, season_title);

        SeasonEpisodesFragment fragment = new SeasonEpisodesFragment();
        fragment.setArguments(bundle);

        return fragment;
    }



    /**
     * Builds a fresh popup and adapter on every call, listing every entry of
     * ttDetailBean.data.ssn_list; nothing is kept between openings.
     */
    private void showPop(View anchor) {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.t15quartile_operations, null);
        AnchoredPopup anchoredPopup = new AnchoredPopup(0, contentView, anchor);
        PopupWindow popupWindow = anchoredPopup.getPopupWindow();
        ListView mListView = contentView.findViewById(R.id.dmHb);

        SeasonAdapter2 adapter2 = new SeasonAdapter2(getContext());
        mListView.setAdapter(adapter2);
        adapter2.setDatas(ttDetailBean.data.ssn_list);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private TvDetailBean.MovieTVSeriesMyflixerDetailBean4 selectedSeason;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int type, long id) {
                // type is the tapped row, which indexes ssn_list because the adapter was filled
                // from that same list. Both events are posted before the popup closes.
                season_data = ttDetailBean.data.ssn_list.get(type);
                RxBus.getInstance().post(new SeasonSelectEvent(season_data, 12));
                loadMflxEps(season_data.id + "", season_data.title);
                popupWindow.dismiss();
            }
        });

        // Runs after the data is set, so the adapter already holds the seasons when the list
        // height is adjusted.
        ListViewUtil.adjustHeight(mListView);

    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the fields stay null and mSource stays 0.
        if (getArguments() != null) {
            ttDetailBean = (TvDetailBean) getArguments().getSerializable(EpisodeListFragment.TTDETAILBEAN);
            mSource = getArguments().getInt(StringResolver.decode(new byte[]{}, new byte[]{}));
            season_data = (TvDetailBean.MovieTVSeriesMyflixerDetailBean4) getArguments().getSerializable(EpisodeListFragment.SEASON_Data);
            season_title = getArguments().getString(EpisodeListFragment.SEASON_TITLE);
            movid = getArguments().getString(EpisodeListFragment.MOVID);

        }

        // context must be set before initView, which builds the adapter with it.
        context = getActivity();
        initView();



    }

    /**
     * Preconditions: onViewCreated has run, since episodeAdapter is used, and
     * ttDetailBean.data.ssn_list is non-empty, since its last element is read.
     */
    public void setEpsData(List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_list, String season_id, String season_title) {

        this.season_id = season_id;
        this.season_title = season_title;

        // Position 1 holds the episode list; reuse it when it already exists
        boolean firstFill = dateList.size() <= 1;
        // Later calls overwrite only the episode row at index 1 and leave every other row
        // untouched.
        if (!firstFill) {
            dateList.get(1).eps_list = eps_list;
            dateList.get(1).season_title = season_title;
        } else {
            // Only on the very first fill is the header row added and the header view passed to
            // the adapter.
            if (dateList.size() == 0){
                episodeAdapter.setHeaderView(mHeaderView);
                ListItemBean item = new ListItemBean();
                item.mtype = 101;
                dateList.add(item);
            }
            ListItemBean item = new ListItemBean();
            item.mtype=1;
            item.eps_list = eps_list;
            item.season_title = season_title;
            dateList.add(item);
        }


        // Modules are added only while the list holds just header and episodes; a first fill
        // always ends with at least three rows, so later calls skip this block.
        if (dateList.size() < 3) {
            if (ttDetailBean.data_3 != null && ttDetailBean.data_3.size() > 0) {
                for (ModuleBean moduleBean : ttDetailBean.data_3) {
                    // Modules with null or empty data get no row. A module whose key differs from
                    // the resolved key becomes an mtype 2 row; a matching one becomes an mtype 3
                    // row.
                    if (moduleBean.getData() != null && moduleBean.getData().size() >= 1) {
                        if (!TextUtils.equals(moduleBean.getModule_key(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            ListItemBean item = new ListItemBean();
                            item.mtype=2;
                            item.data = moduleBean;
                            if (TextUtils.equals(moduleBean.getModule_key(), StringResolver.decode(new byte[]{}, new byte[]{}))){
                                try {
                                    EventReporter.reportEvent(8+"");
                                    item.cldata = ttDetailBean.mt.cldata;
                                }catch (Exception e){}
                            }
                            dateList.add(item);
                        } else {
                            ListItemBean item = new ListItemBean();
                            item.mtype=3;
                            item.data = moduleBean;
                            dateList.add(item);
                        }
                    }
                }
            }
        }

        // On the first fill an mtype -100 row is added: at index 4 when more than three rows
        // exist, else at the end. Example: header, episodes and three modules give five rows, so
        // it lands between the second and third module; with one module (three rows) it goes last
        // at index 3.
        if (firstFill && dateList.size() > 3) {
            ListItemBean item = new ListItemBean();
            item.mtype=-100;
            dateList.add(4, item);
        } else if (firstFill) {
            ListItemBean item = new ListItemBean();
            item.mtype=-100;
            dateList.add(item);
        }

        // The adapter gets flag 1 when the current season title equals the title of the last entry
        // in ssn_list, else 0; an empty ssn_list makes get(-1) throw.
        List<TvDetailBean.MovieTVSeriesMyflixerDetailBean4> dataList = ttDetailBean.data.ssn_list;

        if (TextUtils.equals(dataList.get(dataList.size() - 1).title, season_title)) {
            episodeAdapter.setDatas(dateList, 1);
        } else {
            episodeAdapter.setDatas(dateList, 0);
        }
        episodeAdapter.notifyDataSetChanged();

    }

}
