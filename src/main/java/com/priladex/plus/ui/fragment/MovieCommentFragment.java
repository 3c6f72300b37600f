/*
 * Shows one video's comments as a paged list. setWatchID stores the video ids and starts the first
 * load, getMoreComment fetches the next page, and onSelect reloads from page 1 for another comment
 * type. getCommentList writes each result into allMovieListData, which CommentAdapter also holds,
 * and reports every change to CommentCountListener. RxBus events put a newly posted comment at the
 * top and pass login or registration success on to the adapter's reply handling. initView, run in
 * onActivityCreated, must create the adapter before setWatchID can start a load.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseLazyFragment;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.comment.CommentListResponse;
import com.priladex.plus.data.event.CommentPostedEvent;
import com.priladex.plus.mvc.view.ContentView;
import com.priladex.plus.ui.activity.MovieDetailActivity;
import com.priladex.plus.ui.adapter.CommentAdapter;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StringResolver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MovieCommentFragment extends BaseLazyFragment implements CommentAdapter.OnCommentSelectTypeListener {
    @BindView(R.id.dDKI)
    RecyclerView recyclerView;
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dmuh)
    ContentView loadMoreView;

    private CommentAdapter commentAdapter;
    private View footerView;

    /**
     * Also held by CommentAdapter; items are tagged by type: header 10, comment 6, end marker -30.
     */
    private List<ListItem> allMovieListData = new ArrayList<>();

    /**
     * Page number starting at 1; getMoreComment raises it before loading, and a failed later page
     * lowers it again.
     */
    private int mPage = 1;

    /**
     * Type sent with each request and stored as the header's data_type; onSelect replaces it.
     */
    private String cSelectType = "2";
    private String tv_id;
    private String v_id;
    private String s_id;
    private String mCommentCount;

    /**
     * Collects the word lists of the successful responses and goes to the listener with each
     * update.
     */
    List<String> showCommentFlagList = new ArrayList<>();

    /**
     * Only the tid goes into arguments; v_id and s_id arrive later through setWatchID.
     */
    public static MovieCommentFragment newInstance(String tid) {
        Bundle args = new Bundle();
        MovieCommentFragment fragment = new MovieCommentFragment();
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), tid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g0unit_start;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * refreshLayout is null after unbind, so late callbacks skip it.
     */
    private void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * type 0 is the first load from setWatchID and type 1 is a load-more or a type switch; the
     * listener receives type == 0 as isRefresh.
     */
    private void getCommentList(final int type) {
        // With no video id there is nothing to request, so only the load-more spinner is stopped.
        if (TextUtils.isEmpty(v_id)) {
            finishLoadMore();
            return;
        }
        // The progress dialog is shown only while the fragment is visible to the user.
        if (getUserVisibleHint()) {
            showProgressDialog();
        }
        ApiRequests.submitReportTarget("2", v_id, mPage, cSelectType, new ResultCallback() {
            @Override
            public void onFailed(int statusCode, String errorTitle) {
                dismissProgressDialog();
                finishLoadMore();
                // Steps back so the next load-more asks for the same page again: a failed page 3
                // leaves mPage at 2, and the next load-more requests 3 again.
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                dismissProgressDialog();
                finishLoadMore();

                CommentListResponse commentListResponse = JsonParser.fromJson(content, CommentListResponse.class);
                // The word list is taken only when the response carries list data.
                if (commentListResponse != null && commentListResponse.getData().getListData() != null && commentListResponse.getData().getWord() != null) {
                    showCommentFlagList.addAll(commentListResponse.getData().getWord());
                }

                if (commentListResponse != null && commentListResponse.getData().getListData() != null && commentListResponse.getData().getListData().size() > 0) {
                    // add the first title
                    if (mPage == 1) {
                        // Added only when mPage is 1, so the header sits at index 0 ahead of every
                        // comment.
                        ListItem listItem = new ListItem();
                        listItem.data_type = cSelectType;
                        listItem.type = 10; //  0x0A type
                        allMovieListData.add(listItem);
                    }

                    // Removes the empty-state footer now that comments exist.
                    commentAdapter.removeFooterView();

                    for (ListItem data : commentListResponse.getData().getListData()) {
                        data.type = 6;
                    }
                    allMovieListData.addAll(commentListResponse.getData().getListData());

                    // Compares the server's len with the list size minus one for the header: len
                    // "5" with a header and five comments (size 6) appends the end marker.
                    if (TextUtils.equals(commentListResponse.getData().getLen(), "" + (allMovieListData.size() - 1))) {
                        ListItem item = new ListItem();
                        item.type = -30;
                        allMovieListData.add(item);
                    }
                    mCommentCount = commentListResponse.getData().getLen();
                    if (listener != null) {
                        listener.onCommentCountChanged(commentListResponse.getData().getLen(), allMovieListData, showCommentFlagList, type == 0, false, v_id, tv_id, s_id);
                    }
                } else {
                    // An empty first load clears the list, shows the empty footer and reports a
                    // blank count; an empty later page keeps the last count.
                    if (type == 0) {
                        allMovieListData.clear();
                        if (footerView != null) {
                            commentAdapter.setFooterView(footerView);
                        }

                        if (listener != null) {
                            listener.onCommentCountChanged("", allMovieListData, showCommentFlagList, true, false, v_id, tv_id, s_id);
                        }
                    } else {
                        if (listener != null) {
                            listener.onCommentCountChanged(mCommentCount, allMovieListData, showCommentFlagList, false, false, v_id, tv_id, s_id);
                        }
                    }
                    // Any empty page ends paging in the load-more view.
                    loadMoreView.setNoMoreData(true);
                }
                commentAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        // Only load-more is used; pull-to-refresh stays off.
        refreshLayout.setEnableRefresh(false);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(gridLayoutManager);
        commentAdapter = new CommentAdapter(getActivity(), v_id, "2", allMovieListData);
        recyclerView.setAdapter(commentAdapter);
        // Footer for the empty state, with 45dp above and below turned into pixels, e.g. 90px at
        // density 2.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.p6popularly_edge, null);
        IconImageView iconImageView = footerView.findViewById(R.id.dEOP);
        iconImageView.setMyImageDrawable(396);
        LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        footerParams.setMargins(0, ResourceUtils.dpToPx(getActivity(), 45.0F), 0, ResourceUtils.dpToPx(getActivity(), 45.0F));
        footerView.setLayoutParams(footerParams);
        // Set before any data loads, so the empty state shows until comments arrive.
        commentAdapter.setFooterView(footerView);
        commentAdapter.setOnCommentSelectTypeListener(this);
        commentAdapter.notifyDataSetChanged();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreComment();
            }
        });
    }

    public void getMoreComment() {
        // Raised before the request; the failure path in getCommentList undoes it.
        mPage++;
        getCommentList(1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            // Only tv_id comes from arguments; v_id stays empty until setWatchID, so earlier loads
            // return at once.
            tv_id = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        initView();
    }

    @Override
    public void onSelect(String type) {
        // Restarts at page 1 with an empty list, so a new header is added with the new data_type;
        // type 1 makes the listener get isRefresh false.
        allMovieListData.clear();
        cSelectType = type;
        mPage = 1;
        getCommentList(1);
    }

    private MovieCommentFragment.CommentCountListener listener;

    /**
     * video comment number changed listener
     */
    public void setGetCommentCountListener(MovieCommentFragment.CommentCountListener listener) {
        this.listener = listener;
    }

    @Override
    protected Subscription subscribeEvents() {
        // Handled on the main thread because the handler changes the list and the adapter.
        Subscription mRxSub = RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof CommentPostedEvent) {
                            CommentPostedEvent commentPostedEvent = (CommentPostedEvent) o;
                            if (commentPostedEvent.comment != null) {
                                ToastUtils.show(StringResolver.getInstance().getString(1247));
                                ListItem item = commentPostedEvent.comment;

                                if (commentAdapter != null) commentAdapter.removeFooterView();

                                item.type = 6;
                                // An empty list gets a header first; otherwise the comment goes to
                                // index 1, right after the header, at the top.
                                if (allMovieListData.size() == 0) {
                                    ListItem listItem = new ListItem();
                                    listItem.type = 10;
                                    allMovieListData.add(listItem);
                                    allMovieListData.add(item);
                                } else {
                                    allMovieListData.add(1, item);
                                }
                                if (listener != null) {
                                    // The count grows by one, so an empty count becomes "1" and
                                    // "4" becomes "5"; it changes only when a listener is set.
                                    if (TextUtils.isEmpty(mCommentCount)) {
                                        mCommentCount = "1";
                                    } else {
                                        mCommentCount = (Integer.parseInt(mCommentCount) + 1) + "";
                                    }
                                    listener.onCommentCountChanged(mCommentCount, allMovieListData, showCommentFlagList, false, true, v_id, tv_id, s_id);
                                }
                                commentAdapter.notifyDataSetChanged();
                                // Scrolls to the top, where the new comment now is.
                                recyclerView.scrollToPosition(0);
                            }
                        } else if (o.equals(ApiUrls.LOGIN_SUCCESS) || o.equals(ApiUrls.REGISTER_SUCCESS)) {
                            // After login or registration, the activity's loginFrom value picks
                            // what resumes: 1 the adapter's submitLoginReplyData, 2 the reply
                            // popup's onLoginSuccess, 3 the popup adapter's submitLoginReplyData.
                            if (getActivity() instanceof MovieDetailActivity) {
                                if (((MovieDetailActivity) getActivity()).loginFrom == 1 && commentAdapter != null) {
                                    commentAdapter.submitLoginReplyData();
                                } else if (((MovieDetailActivity) getActivity()).loginFrom == 2 && commentAdapter != null && commentAdapter.replyListPop != null) {
                                    commentAdapter.replyListPop.onLoginSuccess();
                                } else if (((MovieDetailActivity) getActivity()).loginFrom == 3 && commentAdapter != null && commentAdapter.replyListPop != null && commentAdapter.replyListPop.replyAdapter != null) {
                                    commentAdapter.replyListPop.replyAdapter.submitLoginReplyData();
                                }
                            }
                        }
                    }
                })
                .subscribe(RxBus.errorHandler());
        return mRxSub;
    }


    public void setWatchID(String s_id, String vId) {
        // The list is cleared and the ids stored even without an adapter, but then no load starts.
        allMovieListData.clear();
        v_id = vId;
        this.s_id = s_id;
        if (commentAdapter == null) return;
        commentAdapter.setMovie_id(vId);
        commentAdapter.setT_id(tv_id);
        commentAdapter.setS_id(this.s_id);
        // A new video starts at page 1 with type 0, so the listener gets isRefresh true.
        mPage = 1;
        getCommentList(0);
    }

    /**
     * Receives the count text, the shared list, the word list, whether this was a first load,
     * whether to scroll to a just-posted comment, and the three ids.
     */
    public interface CommentCountListener {
        void onCommentCountChanged(String count, List<ListItem> dataList, List<String> showCommentFlagList, boolean isRefresh, boolean scrollToPost, String v_id, String t_id, String s_id);
    }
}
