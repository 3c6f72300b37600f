/*
 * Shows the episodes of one TV series, one season at a time. onCreate reads the series id, title,
 * search type and search word from the launching intent, prepares the views in initview, then
 * loadDetail fetches the series detail. On success the last season in ssn_list becomes
 * movieTVSeasonBean4, and loadMflxEps loads its episodes into EpisodeAdapter. Tapping the season
 * bar opens a popup of seasons, and a pick reloads the episodes. Tapping an episode starts the
 * player and closes this screen, and both kinds of choice are reported through setPoint.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.data.bean.EpisodeListBean2;
import com.priladex.plus.data.bean.TvDetailBean;
import com.priladex.plus.data.event.ApiCallback;
import com.priladex.plus.database.ApiRequests;
import com.priladex.plus.ui.adapter.EpisodeAdapter;
import com.priladex.plus.ui.adapter.SeasonAdapter2;
import com.priladex.plus.ui.popwindow.AnchoredPopup;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ListViewUtil;
import com.priladex.plus.util.StringResolver;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements View.OnClickListener only for seasonLayout, the one view that registers this activity
 * as its listener, so onClick does no id check.
 */
public class SeriesEpisodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Season selector bar: initview hides it, and loadDetail shows it only when the detail has at
     * least one season; tapping it opens the season popup.
     */
    @BindView(R.id.dNUf)
    LinearLayout seasonLayout;
    @BindView(R.id.dMrY)
    View dividerView;
    /**
     * Shows the title of the season being loaded; loadMflxEps sets it before the request, so it
     * changes even if that request fails.
     */
    @BindView(R.id.dAkQ)
    TextView seasonTitle;
    @BindView(R.id.dKci)
    RecyclerView episodeList;

    @Override
    protected int getLayoutId() {
        return R.layout.e18border_cross;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Created once in initview; loadMflxEps replaces its whole data list for each season.
     */
    private EpisodeAdapter madapter;
    private Context context = this;
    private EpisodeListBean2 movieHomeBean2;
    /**
     * Series detail from loadDetail; showPop and the episode click both read ssn_list from it, so
     * both depend on a successful detail load.
     */
    private TvDetailBean movieTVHomeBean;
    /**
     * Currently selected season: first the last season after loading, then the popup pick; episode
     * clicks send its id to the player and its title to setPoint.
     */
    private TvDetailBean.MovieTVSeriesMyflixerDetailBean4 movieTVSeasonBean4;

    /**
     * Puts the series id, title, search type and search word into extras under keys from
     * StringResolver; onCreate reads them back with the same calls in the same order, taking
     * search_type as an int.
     */
    public static void startMyActivity(Context context, String id,String title,int search_type,String word) {
        Intent intent = new Intent(context, SeriesEpisodeActivity.class);
        intent.putExtra(StringResolver.resolve(new byte[]{},new byte[]{}) , id);
        intent.putExtra(StringResolver.resolve(new byte[]{},new byte[]{}) , title);
        intent.putExtra(StringResolver.resolve(new byte[]{},new byte[]{}) , search_type);
        intent.putExtra(StringResolver.resolve(new byte[]{},new byte[]{}) , word);
        context.startActivity(intent);
    }

    /**
     * Called from onCreate before loadDetail, so the adapter and every listener exist before any
     * response can arrive.
     */
    private void initview() {
        titleText.setText(mtitle);

        seasonLayout.setOnClickListener(this);
        // Keeping the bar hidden until seasons arrive also keeps showPop from running while
        // movieTVHomeBean is still null.
        seasonLayout.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);

        episodeList.setFocusableInTouchMode(false);
        episodeList.setFocusable(false);
        episodeList.setHasFixedSize(true);
        episodeList.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen episode rows bound instead of rebinding them, and the private
        // pool below keeps this list's recycled views apart from other lists.
        episodeList.setItemViewCacheSize(300);
        episodeList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        episodeList.setLayoutManager(new LinearLayoutManager(context));
        madapter = new EpisodeAdapter(context);
        madapter.setOnMoreClick(new EpisodeAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3 bean, int position) {
                // Ids reach the player as strings built by appending an empty literal; for
                // example, season id 12 and episode id 345 become "12" and "345".
                IntentLauncher.launchPlayer(context,m_id,movieTVSeasonBean4.id+"",bean.id+"",4,2,mtitle,3,"","",false);
                // finish only schedules the close, so setPoint below still runs with the current
                // data.
                finish();
                // Reports click type 2 with a 1-based position: tapping the third row gives
                // position 2, which is reported as 3, along with the season count and the episode
                // count.
                setPoint(2,movieTVSeasonBean4.title,movieTVHomeBean.data.ssn_list.size(),position+1,madapter.getDatas().size());

            }
        });
        episodeList.setAdapter(madapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Retry reloads the whole series detail, not just the current season, even when only the
        // episode request failed.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });


    }

    @BindView(R.id.dlLf)
    TextView titleText;

    @BindView(R.id.dfUd)
    ImageView backButton;

    @BindView(R.id.dDTr)
    LinearLayout loadingLayout;

    @BindView(R.id.dgiE)
    Button retryButton;

    /**
     * Shows the loading view and hides retry, then fetches the detail for m_id; any outcome other
     * than a body with non-null data ends with retry visible.
     */
    private void loadDetail() {
        loadingLayout.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);

        ApiRequests.submitTyped(m_id, new ApiCallback<TvDetailBean>() {
            @Override
            public void onResponse(Call<TvDetailBean> call, Response<TvDetailBean> response) {
                if (response.body() != null && response.body().data != null) {
                    loadingLayout.setVisibility(View.GONE);
                    movieTVHomeBean = response.body();

                    if(movieTVHomeBean.data!=null&&movieTVHomeBean.data!=null) {
                        // Stores the logout value from the detail through UserManager before any
                        // season handling.
                        UserManager.saveLogout(movieTVHomeBean.data.logout);
                    }

                    if (movieTVHomeBean.data != null && movieTVHomeBean.data.ssn_list != null && movieTVHomeBean.data.ssn_list.size() > 0) {
                        seasonLayout.setVisibility(View.VISIBLE);
                    }

                    // When this list is null or empty no episode request is made; the loading view
                    // is already hidden and the episode list stays as it was.
                    List<TvDetailBean.MovieTVSeriesMyflixerDetailBean4> seasonList = movieTVHomeBean.data.ssn_list;
                    if (seasonList != null && !seasonList.isEmpty()) {
                        // Start with the last season in the list
                        movieTVSeasonBean4 = seasonList.get(seasonList.size() - 1);
                        loadMflxEps(movieTVSeasonBean4.id + "", movieTVSeasonBean4.title);
                    }

                } else {
                    loadingLayout.setVisibility(View.GONE);
                    retryButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TvDetailBean> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Loads the episodes of season s_id into the adapter; on failure it hides loading and shows
     * retry, whose handler runs loadDetail again.
     */
    private void loadMflxEps(String s_id, String title) {
        seasonTitle.setText(title);
        com.priladex.plus.network.ApiRequests.fetchRelatedBooks(s_id, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                // Parses the raw response into EpisodeListBean2 and hands its eps_list to the
                // adapter, so the previous season's rows are replaced before the refresh.
                movieHomeBean2 = JsonParser.parse(response,EpisodeListBean2.class);
                madapter.setDatas(movieHomeBean2.data.eps_list);
                madapter.notifyDataSetChanged();
                System.out.println();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                loadingLayout.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * m_id is the series id used for the detail request, the player launch and reports;
     * search_type and mword are only passed on to reports.
     */
    private String m_id;
    private String mtitle;
    private int search_type;
    private String mword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before initview because it sets titleText from mtitle, and before
        // loadDetail because it requests m_id.
        m_id = getIntent().getStringExtra(StringResolver.resolve(new byte[]{},new byte[]{}));
        mtitle = getIntent().getStringExtra(StringResolver.resolve(new byte[]{},new byte[]{}));
        // search_type falls back to 0 when the extra is absent.
        search_type = getIntent().getIntExtra(StringResolver.resolve(new byte[]{},new byte[]{}),0);
        mword = getIntent().getStringExtra(StringResolver.resolve(new byte[]{},new byte[]{}));
        initview();
        loadDetail();

    }

    @Override
    public void onClick(View view) {
        // Show type 0 is handed to AnchoredPopup, with the season bar as anchor.
        showPop(0,seasonLayout);
    }

    // Reports a season or episode click together with the search context
    private void setPoint(int click_type,String season_title,int season_count,int episode_position,int episodes_count){
        // Callers pass click_type 1 for a season pick, with episode position and count both 0, and
        // 2 for an episode tap.
        EventReporter.reportSeasonClick(click_type,season_title,season_count,episode_position,episodes_count,mword,search_type,m_id);
    }

    /**
     * Builds a new popup each time with a fresh SeasonAdapter2 filled from ssn_list; a row click
     * uses its position directly as an index into that same list, loads that season, closes the
     * popup and reports the pick.
     */
    private void showPop(int showType, View anchorView) {
        View moreView = LayoutInflater.from(this).inflate(R.layout.t15quartile_operations, null);
        AnchoredPopup anchoredPopup = new AnchoredPopup(showType, moreView, anchorView);
        PopupWindow operPop = anchoredPopup.getPopupWindow();

        ListView listView = moreView.findViewById(R.id.dmHb);
        final SeasonAdapter2 adapter = new SeasonAdapter2(this);
        listView.setAdapter(adapter);
        adapter.setDatas(movieTVHomeBean.data.ssn_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                movieTVSeasonBean4 = movieTVHomeBean.data.ssn_list.get(position);
                loadMflxEps(movieTVSeasonBean4.id + "", movieTVSeasonBean4.title);
                operPop.dismiss();
                setPoint(1,movieTVSeasonBean4.title,movieTVHomeBean.data.ssn_list.size(),0,0);
            }
        });
        ListViewUtil.fixListViewHeight(listView);
    }
}
