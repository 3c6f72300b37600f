/*
 * Shows one of four locally stored lists in a RecyclerView: favorites, trailers, topics or short
 * videos. The list is picked by an int page type that newInstance puts in the arguments.
 * onActivityCreated reads that type, and initView builds the matching layout manager and adapter.
 * loadData then sends the call to the matching show method, which takes the list from
 * DownloadManager3 and hands it to that adapter. loadData runs on every onResume and on each
 * collection-changed bus event, so it depends on initView having created the adapter first.
 * Trailers are capped, then enriched with fetched details before they are shown.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseEventFragment;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.data.bean.LocalVideoBean;
import com.priladex.plus.data.bean.CollectionItem;
import com.priladex.plus.data.bean.ArticleItem;
import com.priladex.plus.data.bean.ShortVideoBean;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.adapter.MovieListAdapter;
import com.priladex.plus.ui.adapter.SearchResultAdapter;
import com.priladex.plus.ui.adapter.ShortAdapter;
import com.priladex.plus.ui.adapter.FavoriteAdapter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.TextConstants;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CollectionFragment extends BaseEventFragment {

    /**
     * Page types: initView and loadData branch on them, and any other value leaves the
     * RecyclerView with no adapter while loadData does nothing.
     */
    public final static int COLLECTION = 0;
    public final static int REMINDME = 1;
    public final static int TOPIC = 2;
    public final static int SHORT = 3;
    /**
     * Reassigned by showRData and read again inside its network callback, which writes the detail
     * fields onto these same items.
     */
    public List<CollectionItem> trailerData;
    public List<LocalVideoBean> favoriteData;
    /**
     * Only the adapter matching mPageType is ever created; the others stay null, so each show
     * method must only run for its own type.
     */
    MovieListAdapter trailerAdapter;
    FavoriteAdapter favoriteAdapter;
    ShortAdapter shortAdapter;
    /**
     * Set in onActivityCreated; until then it holds 0, which equals COLLECTION.
     */
    private int mPageType;
    private SearchResultAdapter collectedAdapter;
    private ArrayList<ArticleItem> topicData;
    private ArrayList<ShortVideoBean> shortData;
    @BindView(R.id.dAcD)
    RecyclerView recyclerView;

    @Override
    protected void setViewText() {

    }

    /**
     * COLLECTION, REMINDME and SHORT use a three-column grid, while TOPIC uses a vertical
     * single-column list.
     */
    private void initView() {
        if (mPageType == COLLECTION) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            favoriteAdapter = new FavoriteAdapter(getActivity());
            recyclerView.setAdapter(favoriteAdapter);
        } else if (mPageType == REMINDME) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            trailerAdapter = new MovieListAdapter(getActivity());
            recyclerView.setAdapter(trailerAdapter);
        } else if (mPageType == TOPIC) {
            LinearLayoutManager l = new LinearLayoutManager(getContext());
            l.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(l);
            collectedAdapter = new SearchResultAdapter(getActivity(), StringResolver.resolve(new byte[]{}, new byte[]{}));
            recyclerView.setAdapter(collectedAdapter);
        } else if (mPageType == SHORT) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            shortAdapter = new ShortAdapter(getActivity());
            recyclerView.setAdapter(shortAdapter);
        }
    }

    /**
     * Each show method dereferences the adapter that initView created for the same type, so this
     * must not run before onActivityCreated.
     */
    private void loadData() {
        if (mPageType == COLLECTION) {
            showCData();
        } else if (mPageType == REMINDME) {
            showRData();
        } else if (mPageType == TOPIC) {
            showCollectedData();
        } else if (mPageType == SHORT) {
            showShortData();
        }

    }

    /**
     * The type is stored under the same key that onActivityCreated reads back.
     */
    public static CollectionFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(StringResolver.resolve(new byte[]{}, new byte[]{}), type);
        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c23forget_status;
    }

    /**
     * Left empty because loading is driven by onResume and the bus event instead.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * The cast requires the list returned by getFavoriteList to be an ArrayList at runtime.
     */
    private void showCData() {
        favoriteData = DownloadManager3.getInstance().getFavoriteList();
        favoriteAdapter.setData((ArrayList<LocalVideoBean>) favoriteData);
        favoriteAdapter.notifyDataSetChanged();
    }

    private void showCollectedData() {
        topicData = DownloadManager3.getInstance().getTopicList();
        collectedAdapter.setDatas(topicData);
        collectedAdapter.notifyDataSetChanged();
    }

    /**
     * A null or empty list goes straight to the adapter. Otherwise the list is capped, its movie
     * keys are joined, details are fetched, and the adapter is updated only once the response
     * arrives.
     */
    private void showRData() {
        trailerData = DownloadManager3.getInstance().getTrailerList();

        if (trailerData != null && trailerData.size() > 0) {
            // Keep at most the first 100 trailers
            if (trailerData.size() > 100) {
                // For 150 trailers, only items 0 to 99 are kept. The copy makes the list
                // independent of the one DownloadManager3 returned, instead of a view backed by
                // it.
                trailerData = new ArrayList<>(trailerData.subList(0, 100));
            }

            // Every key is followed by a comma, so three items produce "k1,k2,k3," with a trailing
            // comma.
            final StringBuilder movieIds = new StringBuilder();

            for (CollectionItem collectionItem : trailerData) {
                String k = DownloadManager2.getInstance().getMovieKey(collectionItem.movieId);
                movieIds.append(k);
                movieIds.append(",");
            }

            // onFailed leaves the adapter untouched, so whatever it showed before stays on screen.
            ApiRequests.fetchVideoDetail(movieIds.toString(), new ResultCallback() {
                @Override
                public void onSuccess(int status, String message) {
                    try {
                        // The response's nested data object is looked up by the same movie key
                        // sent in the request, and four string fields are copied from each entry
                        // onto its item.
                        JSONObject o = JSON.parseObject(message);
                        JSONObject dataObject = o.getJSONObject(StringResolver.resolve(new byte[]{}, new byte[]{}));
                        // If any item throws, the items already filled keep their new values, the
                        // rest keep their old ones, and the list is still shown below.
                        for (CollectionItem collectionItem : trailerData) {
                            if (!TextUtils.isEmpty(message)) {
                                String k = DownloadManager2.getInstance().getMovieKey(collectionItem.movieId);
                                JSONObject tObject = dataObject.getJSONObject(k);
                                String s_quality = tObject.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
                                String s_update = tObject.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
                                String s_new_flag = tObject.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
                                String s_ss_eps = tObject.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
                                collectionItem.s_quality = s_quality;
                                collectionItem.s_new_flag = s_new_flag;
                                collectionItem.s_ss_eps = s_ss_eps;
                                collectionItem.s_update = s_update;
                            }
                        }
                    } catch (Exception e) {

                    }
                    // Runs whether or not parsing succeeded, so the capped list is always
                    // displayed after a successful response.
                    trailerAdapter.setData(trailerData);
                    trailerAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(int status, String message) {
                }
            });
        } else {
            // Reached with a null or empty list, which the adapter receives as is.
            trailerAdapter.setData(trailerData);
            trailerAdapter.notifyDataSetChanged();
        }
    }

    private void showShortData() {
        shortData = DownloadManager3.getInstance().getShortList();
        shortAdapter.setData(shortData);
        shortAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on newInstance having set the arguments, and must come before initView, which
        // branches on this value.
        mPageType = getArguments().getInt(StringResolver.resolve(new byte[]{}, new byte[]{}));
        initView();
    }

    @Override
    protected Subscription subscribeEvents() {
        // Reload the list when the collection-changed event arrives on the bus
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        // Null events and every event other than the collection-changed constant
                        // are ignored; delivery is moved to the main thread because loadData
                        // touches adapters.
                        if (event != null) {
                            if (event.equals(TextConstants.EVENT_COLLECTION_CHANGED)) {
                                loadData();
                            }
                        }
                    }
                })
                .subscribe(RxBus.getMainScheduler());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made to the stored lists while the fragment
        // was not visible.
        loadData();
    }
}
