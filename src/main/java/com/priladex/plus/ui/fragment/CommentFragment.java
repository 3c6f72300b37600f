/*
 * Shows a comment list for one movie inside a host screen, along with a close button, the user's
 * avatar, a scrolling tag strip and a load-more footer. A host creates it through newInstance and
 * receives user actions through a DetailListener. The host also pushes each batch of comments in
 * through setCommentListData. Load-more requests are not fetched here: they are forwarded to
 * HostActivity or MovieDetailActivity. onActivityCreated reads the arguments before initView
 * builds the adapter, so the adapter receives the movie id and type. A bus subscription reloads
 * the avatar on login and logout events and is released in onDestroyView.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.user.UserSession;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.mvc.view.ContentView;
import com.priladex.plus.ui.activity.MovieDetailActivity;
import com.priladex.plus.ui.activity.HostActivity;
import com.priladex.plus.ui.adapter.CommentAdapter;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.view.PlayerControlView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CommentFragment extends BaseFragment implements CommentAdapter.OnCommentSelectTypeListener {

    @BindView(R.id.dlnm)
    RecyclerView recyclerView;
    @BindView(R.id.dgHU)
    ImageView closeButton;
    @BindView(R.id.drBa)
    public PlayerControlView switchTextView;
    @BindView(R.id.dQXK)
    TextView titleView;
    @BindView(R.id.diHU)
    public TextView subtitleView;
    @BindView(R.id.dmuh)
    ContentView loadMoreFooter;
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dgpg)
    ImageView avatarView;


    /**
     * Created in initView; until then it is null and both setCommentListData overloads do nothing.
     */
    CommentAdapter commentAdapter;
    private String movieID;//电影id
    private String mType;
    private View footerView;
    /**
     * May be null; every click and select handler checks it before forwarding, so events before
     * setOnDetailListener are dropped.
     */
    public DetailListener onDetailListener;
    /**
     * Only the initial empty list handed to the adapter; setCommentListData later replaces the
     * adapter's list reference instead of filling this one.
     */
    private ArrayList<ListItem> mMovieHomeBean = new ArrayList<>();
    /**
     * Non-null while the bus subscription is live; toSubscribeEvents checks it so a second
     * initView does not subscribe twice.
     */
    Subscription subscribe;

    /**
     * Guarded because unbind sets refreshLayout to null, and the host may still deliver results
     * after the view is gone.
     */
    private void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Order matters: the bus subscription starts first, the avatar is loaded only for a logged-in
     * user, pull-to-refresh is turned off so only load-more remains, and the footer is attached
     * before any data arrives so an empty list shows it.
     */
    private void initView() {
        toSubscribeEvents();
        if(UserSession.isLoggedIn()) {
            ImageLoader2.load(getContext(), avatarView, UserSession.getUser().user_face, R.drawable.t14directed_article);
        }
        switchTextView.removeUnderLine();

        refreshLayout.setEnableRefresh(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        commentAdapter = new CommentAdapter(getActivity(), movieID, mType, mMovieHomeBean);
        recyclerView.setAdapter(commentAdapter);


        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.p6popularly_edge, null);

        IconImageView viewById = footerView.findViewById(R.id.dEOP);
        viewById.setMyImageDrawable(396);
        // Set explicitly because the footer was inflated with a null parent and so has no layout
        // params; it spans the width with 45dp above and below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ResourceUtils.dpToPx(getActivity(),45.0F), 0, ResourceUtils.dpToPx(getActivity(),45.0F));
        footerView.setLayoutParams(params);
        commentAdapter.setFooterView(footerView);
        commentAdapter.setOnCommentSelectTypeListener(this);
        // Refreshes the list so the footer just attached is drawn even with no comments yet.
        commentAdapter.notifyDataSetChanged();
        // Item clicks and long clicks are accepted and ignored here.
        commentAdapter.setOnItemClickListener(new CommentAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ListItem it, int position) {
            }

            @Override
            public void onItemLongClick(ListItem it, int position) {
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only these two host activities are asked for the next page; under any other host
                // nothing is requested, and the spinner stays until noMoreData or
                // setCommentListData calls finishLoadMore.
                if (getActivity() instanceof HostActivity) {
                    ((HostActivity) getActivity()).getMoreHCommentData();
                } else if (getActivity() instanceof MovieDetailActivity) {
                    ((MovieDetailActivity) getActivity()).getMoreHCommentData();
                }
            }

        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDetailListener != null) {
                    onDetailListener.onCloseClick();
                }
            }
        });

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDetailListener != null) {
                    onDetailListener.onAvatarClick();
                }

            }
        });

        switchTextView.setOnItemClickListener(new PlayerControlView.OnItemClickListener() {
            @Override
            public void onItemClick(int entryResId, TextView v) {
                if (onDetailListener != null) {
                    // Passes the visible text of the tapped entry, not its resource id.
                    onDetailListener.onTagClick(v.getText().toString());
                }
            }
        });
        switchTextView.startWithText(StringResolver.getInstance().getString(1258));
    }


    /**
     * The movie id and type travel in the arguments Bundle and are read back in onActivityCreated.
     */
    public static CommentFragment newInstance(String movieId, String type) {
        Bundle arguments;
        CommentFragment commentFragment = new CommentFragment();
        arguments = new Bundle();
        arguments.putString(StringResolver.decode(new byte[]{}, new byte[]{}), movieId);
        arguments.putString(StringResolver.decode(new byte[]{}, new byte[]{}), type);

        commentFragment.setArguments(arguments);
        return commentFragment;
    }

    /**
     * Stops the load-more spinner and switches the footer view to its no-more-data state.
     */
    public void noMoreData() {
        finishLoadMore();
        loadMoreFooter.setNoMoreData(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments, movieID and mType stay null and are passed to the adapter as null.
        if (getArguments() != null) {
            movieID = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            mType = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops the bus handler from touching avatarView after the views are
        // unbound; resetting to null lets toSubscribeEvents subscribe again if the view is
        // recreated.
        if (subscribe != null) {
            subscribe.unsubscribe();
            subscribe = null;
        }
    }

    /**
     * Adapter callback; the chosen comment type goes straight to the host, which decides what to
     * reload.
     */
    @Override
    public void onSelect(String type) {
        if (onDetailListener != null) {
            onDetailListener.onCommentTypeSelect(type);
        }
    }

    /**
     * Replaces the whole list rather than appending, so the host must pass every comment to show.
     * Non-empty data removes the empty-state footer; null or empty data leaves the footer as it
     * is. For example, 20 items remove it, and a later empty call does not bring it back (the
     * five-argument overload does).
     */
    public void setCommentListData(List<ListItem> data, boolean toTop) {
        finishLoadMore();
        if (commentAdapter != null) {
            if(data!=null && data.size()>0){
                commentAdapter.removeFooterView();
            }
            // Stores the caller's list reference; later changes the caller makes to that list show
            // up on the next notify.
            commentAdapter.datas = data;
            commentAdapter.notifyDataSetChanged();
            if (toTop) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    public void setOnDetailListener(DetailListener onDetailListener) {
        this.onDetailListener = onDetailListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g1tracking_pages;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {
       titleView.setText(StringResolver.getInstance().getString(1296));
    }

    /**
     * Subscribes only when no subscription exists; events are ignored while this fragment is not
     * visible to the user.
     */
    public void toSubscribeEvents() {
        if (subscribe == null) {
            subscribe = RxBus.getInstance().asObservable().observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<Object>() {
                        @Override
                        public void call(Object event) {
                            if (event != null && getUserVisibleHint()) {
                                if (event.equals(ApiUrls.ACTION_LOGIN)) {
                                    ImageLoader2.load(getContext(), avatarView, UserSession.getUser().user_face, R.drawable.t14directed_article);
                                } else if (event.equals(ApiUrls.ACTION_LOGOUT)) {
                                    ImageLoader2.load(getContext(), avatarView, UserSession.getUser().user_face, R.drawable.t14directed_article);
                                }
                            }
                        }
                    }).subscribe(RxBus.getIoScheduler());
        }
    }

    /**
     * Same as the two-argument version, but also hands the adapter its three ids and restores the
     * footer for null or empty data. For example, 5 items remove the footer, and a following empty
     * call re-attaches it so the empty state shows again.
     */
    public void setCommentListData(List<ListItem> data, boolean toTop, String movie_id, String t_id, String s_id) {
        finishLoadMore();
        if (commentAdapter != null) {
            if(data!=null && data.size()>0){
                commentAdapter.removeFooterView();
            }else{
                if(footerView!=null) {
                    commentAdapter.setFooterView(footerView);
                }
            }
            commentAdapter.setMovie_id(movie_id);
            commentAdapter.setT_id(t_id);
            commentAdapter.setS_id(s_id);
            commentAdapter.datas = data;
            commentAdapter.notifyDataSetChanged();
            if (toTop) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Callbacks to the host for the close button, avatar, tag taps and comment-type selection.
     */
    public interface DetailListener {
        void onTagClick(String tag);

        void onAvatarClick();

        void onCommentTypeSelect(String type);

        void onCloseClick();
    }
}
