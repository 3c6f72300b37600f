/*
 * Binds each adapter's rows directly, without layout. setUp provides a started activity and a bare
 * RecyclerView that serves only as the parent for created holders. bind creates one holder and
 * binds several positions onto it in turn, which reproduces a list recycling a row. Each test
 * fills an adapter through its setDatas or setData, binds, and then reads texts, visibilities or
 * the started intent to check that nothing from an earlier bind stays on the row.
 */
package com.priladex.plus.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ChartResponse;
import com.priladex.plus.data.bean.CollectionItem;
import com.priladex.plus.data.bean.EpisodeListBean2;
import com.priladex.plus.data.bean.ListItemBean2;
import com.priladex.plus.data.bean.LocalVideoBean;
import com.priladex.plus.data.bean.MovieListResponse2.DataBeanX.DataBean;
import com.priladex.plus.data.bean.MovieListResponse2.DataBeanX.DataBean.Movies20Bean;
import com.priladex.plus.data.bean.SearchResultBean;
import com.priladex.plus.ui.ScreenSupport;
import com.priladex.plus.ui.activity.HostActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rows bound, and bound again when a list reuses them, show the item they are bound to. */
@RunWith(RobolectricTestRunner.class)
public class AdapterBindingTest {

    private AppCompatActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        activity = ScreenSupport.start(AppCompatActivity.class, null);
        // The list is never attached or laid out; createViewHolder uses it only as the parent for
        // inflation.
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
    }

    @After
    public void tearDown() throws Exception {
        ScreenSupport.closeAll();
    }

    /** Creates a row holder and binds each position to it in turn, as a scrolled list reuses it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, int... positions) {
        // The view type comes from the first position only, so all positions passed must share one
        // type. For example, bind(adapter, 0, 1) creates a holder for row 0, binds row 0, then
        // binds row 1, and returns the holder showing row 1.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(positions[0]));
        for (int position : positions) adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void chartRowWithABadgeBindsWithoutCategoryInfo() {
        // The last constructor argument is null, so the row has no category info while its flag
        // "1" asks for the badge; binding must still set the title.
        ChartListAdapter adapter = new ChartListAdapter(activity, activity.getSupportFragmentManager(), 1, "chart", "c1", "s", null);
        ChartResponse.Data item = new ChartResponse.Data();
        item.id = "1";
        item.title = "Badged";
        item.flag = "1";
        adapter.setDatas(Arrays.asList(item));

        assertEquals("Badged", text(bind(adapter, 0), R.id.dNRU));
    }

    private static List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> episodes(int count) {
        List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> episodes = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode = new EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3();
            // Only eps_num is set, from 1 up to count, so a row's text shows which episode it is
            // bound to.
            episode.eps_num = String.valueOf(i);
            episodes.add(episode);
        }
        return episodes;
    }

    @Test
    public void episodeNumbersOfAShortSeasonAfterALongOneAreAllShown() {
        EpisodeNumberAdapter adapter = new EpisodeNumberAdapter(activity);
        SearchResultBean.SearceAllSearchMovieDetail show = new SearchResultBean.SearceAllSearchMovieDetail();
        // A 10-episode list is set first, then a 6-episode list with the last argument 1;
        // positions 2 and 3 must then show 3 and 4 from the shorter list.
        adapter.setDatas(show, episodes(10), 0);
        adapter.setDatas(show, episodes(6), 1);

        assertEquals("3", text(bind(adapter, 2), R.id.dfRF));
        assertEquals("4", text(bind(adapter, 3), R.id.dfRF));
    }

    private static ListItemBean2 favorite(int videofrom) {
        ListItemBean2 item = new ListItemBean2();
        // type 1 makes this a favorite row; apart from the title, videofrom is the only field in
        // which the test's two favorites differ.
        item.type = 1;
        item.favoriteBean = new LocalVideoBean();
        item.favoriteBean.title = "Favorite " + videofrom;
        item.favoriteBean.videofrom = videofrom;
        return item;
    }

    @Test
    public void favoriteRowReusedAfterADownloadedOneShowsItsFooter() {
        MixedContentAdapter adapter = new MixedContentAdapter(activity);
        adapter.setDatas(Arrays.asList(favorite(1), favorite(0)));

        // Row 0 (videofrom 1) is bound first, then row 1 (videofrom 0) onto the same holder; djQy
        // must be visible after the second bind.
        assertEquals(View.VISIBLE, bind(adapter, 0, 1).itemView.findViewById(R.id.djQy).getVisibility());
    }

    private static ListItemBean2 subscription(String update) {
        ListItemBean2 item = new ListItemBean2();
        // type 2 makes this a subscription row; s_update is the field the tests vary.
        item.type = 2;
        item.subscribeBean = new CollectionItem();
        item.subscribeBean.title = "Series " + update;
        item.subscribeBean.videofrom = 2;
        item.subscribeBean.s_update = update;
        item.subscribeBean.s_ss_eps = "S1 E4";
        return item;
    }

    @Test
    public void subscriptionRowReusedAfterAnUpdatedOneShowsNoUpdate() {
        MixedContentAdapter adapter = new MixedContentAdapter(activity);
        adapter.setDatas(Arrays.asList(subscription("3"), subscription("0")));

        // Update "3" is bound first, then "0"; dQNq must be cleared rather than keep the first
        // row's text.
        assertEquals("", text(bind(adapter, 0, 1), R.id.dQNq));
    }

    @Test
    public void seriesRowReusedAfterAnUpdatedOneShowsNoEpisodeText() {
        MovieListAdapter adapter = new MovieListAdapter(activity);
        adapter.setData(Arrays.asList(subscription("3").subscribeBean, subscription("1").subscribeBean));

        // The same pair of beans goes into MovieListAdapter directly, update "3" then "1", after
        // which dQNq must be empty.
        assertEquals("", text(bind(adapter, 0, 1), R.id.dQNq));
    }

    private static Movies20Bean movie(String id, String openType) {
        Movies20Bean movie = new Movies20Bean();
        movie.id = id;
        movie.title = "Movie " + id;
        // open_type is the field the grid test varies; the m_type fields are empty strings and
        // cnts is 3 for every movie.
        movie.open_type = openType;
        movie.m_type = "";
        movie.m_type_2 = "";
        movie.cnts = "3";
        return movie;
    }

    @Test
    public void headerRowReusedAfterOneWithAnOverlayShowsNoOverlay() {
        // the stand-in decoder writes the hidden "mv" value that shows the overlay as "60"
        DataBean withOverlay = new DataBean();
        withOverlay.cover = "http://127.0.0.1/c.jpg";
        withOverlay.mv = "60";
        DataBean gif = new DataBean();
        gif.gif = "http://127.0.0.1/g.gif";
        HeaderListAdapter adapter = new HeaderListAdapter(activity);
        // Row 0 has a cover and mv "60" and row 1 only a gif; the second argument is null.
        adapter.setDatas(Arrays.asList(withOverlay, gif), null);

        RecyclerView.ViewHolder holder = bind(adapter, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.dqKN).getVisibility());
        // Rebinding the same holder to the gif row must hide both dqKN and dcab.
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.dqKN).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.dcab).getVisibility());
    }

    @Test
    public void tappingTheFirstItemOfARowOpensItEvenWhenTheThirdIsAList() {
        MovieGridAdapter adapter = new MovieGridAdapter(activity, "tab");
        // Only the third movie has open_type 1; clicking row 0 must still open HostActivity for
        // the first item.
        adapter.setDatas(new ArrayList<>(Arrays.asList(movie("1", "0"), movie("2", "0"), movie("3", "1"))),
                false, "title", "l1", "v", "1", "sec");

        bind(adapter, 0).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void ratedMovieReusingAnUnratedRowShowsItsRating() {
        MovieListAdapter3 adapter = new MovieListAdapter3(activity, "tab", "s");
        Movies20Bean rated = movie("2", "0");
        rated.rate = "7.5";
        // Movie 1 has no rate and movie 2 has 7.5; after binding 1 and then 2 onto one holder,
        // djQy must be shown.
        adapter.setDatas(Arrays.asList(movie("1", "0"), rated), "", "", "l1", "", "");

        assertEquals(View.VISIBLE, bind(adapter, 0, 1).itemView.findViewById(R.id.djQy).getVisibility());
    }

    @Test
    public void unratedMovieReusingARatedRowShowsNoRating() {
        MovieListAdapter5 adapter = new MovieListAdapter5(activity);
        Movies20Bean rated = movie("1", "0");
        rated.rate = "7.5";
        // The rated movie is bound first, then the unrated one; ddas must end empty rather than
        // keep 7.5.
        adapter.setDatas(Arrays.asList(rated, movie("2", "0")));

        assertEquals("", text(bind(adapter, 0, 1), R.id.ddas));
    }
}
