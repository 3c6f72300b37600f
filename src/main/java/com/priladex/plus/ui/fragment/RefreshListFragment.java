/*
 * Fetches search results for one word page by page through ApiRequests.fetchBookmarkStatus, keeps
 * every page in one list, and shows in a three-column grid only the entries whose m_type_2 matches
 * the checked radio button. onActivityCreated wires the views and requests page 1. Refresh and the
 * action button reset the page to 1, load-more advances it, and every response goes through one
 * callback that clears on page 1, appends otherwise and refilters. Checking a radio button only
 * refilters the list already held and never refetches. A header strip appears once the second page
 * arrives unless the user has closed it.
 */
package com.priladex.plus.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.SearchResultBean2;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.ui.activity.FeedbackPage;
import com.priladex.plus.ui.activity.FragmentContainerActivity;
import com.priladex.plus.ui.adapter.SearchResultGridAdapter;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.util.SpanUtil;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The movies tab of a search (the second page of SearchFragment2): the movies found for the word, page by page, in a
 * grid, narrowed to the kind checked in the radio group (the first button shows all). It shares SearchSuggestFragment's
 * layout: its binding looks up the same views plus the radio group.
 */
public class RefreshListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /** The m_type_2 each radio button keeps; the first keeps every kind. */
    private static final String[] KIND_TYPES = {
            null,
            StringResolver.decode(new byte[]{}, new byte[]{}),
            StringResolver.decode(new byte[]{}, new byte[]{}),
            StringResolver.decode(new byte[]{}, new byte[]{})
    };

    /**
     * None of these views is assigned in this class; initView dereferences them without null
     * checks, so they must be bound before onActivityCreated runs.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View loadingView;
    Button actionButton;
    View emptyView;
    LinearLayout headerLayout;
    TextView titleText;
    TextView subtitleText;
    TextView descriptionText;
    ImageView iconImage;
    RadioGroup radioGroup;
    RadioButton radioButton1;
    RadioButton radioButton2;
    RadioButton radioButton3;
    RadioButton radioButton4;
    LinearLayout optionsLayout;
    IconImageView leftIcon;
    IconImageView rightIcon;
    RelativeLayout bottomLayout;
    TextView label1;
    TextView label2;
    TextView label3;
    IconImageView icon1;
    IconImageView icon2;
    TextView value1;
    TextView value2;
    TextView value3;
    TextView value4;
    TextView value5;

    /**
     * Read from the arguments in onCreate and stays null if no arguments were set; it goes to both
     * the request and the adapter.
     */
    private String word;
    /**
     * One-based number of the page being requested: refresh and retry set it to 1, load-more
     * increments it before the request, and a failed later page decrements it again.
     */
    private int page = 1;
    /**
     * Index into KIND_TYPES, always 0 to 3, written only by the radio group listener; 0 turns the
     * filter off.
     */
    private int kind;
    /**
     * Once set it is never cleared for this fragment's life, so the page-2 header cannot come back
     * after the user dismissed it.
     */
    private boolean headerClosed;
    /**
     * Every loaded page in arrival order; showResults copies a filtered subset to the adapter, so
     * this list itself is never handed over.
     */
    private final List<SearchResultBean2.SearchMovieDetailBean2> results = new ArrayList<>();
    private SearchResultGridAdapter adapter;

    /**
     * Only the word is read back later, in onCreate.
     */
    public static RefreshListFragment newInstance(String source, String word, int searchType) {
        Bundle arguments = new Bundle();
        arguments.putString(TextConstants.KEY_SEARCH_WORD, word);
        arguments.putInt(TextConstants.KEY_SEARCH_TYPE, searchType);
        RefreshListFragment fragment = new RefreshListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            word = getArguments().getString(TextConstants.KEY_SEARCH_WORD);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g5devotedly_underline;
    }

    /**
     * initView must come before loadData because the response callback uses the adapter and views
     * that initView sets up.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        loadData();
    }

    /**
     * Left empty because loading already starts in onActivityCreated.
     */
    @Override
    protected void lazyLoad() {
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        adapter = new SearchResultGridAdapter(mActivity);
        adapter.setWord(word);
        recyclerView.setAdapter(adapter);
        optionsLayout.setVisibility(View.GONE);

        // Any id other than buttons 2 to 4, including the first button or -1 when the check is
        // cleared, gives kind 0. For example, checking radioButton3 sets kind 2, and showResults
        // keeps only results whose m_type_2 equals KIND_TYPES[2].
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == radioButton2.getId()) {
                    kind = 1;
                } else if (checkedId == radioButton3.getId()) {
                    kind = 2;
                } else if (checkedId == radioButton4.getId()) {
                    kind = 3;
                } else {
                    kind = 0;
                }
                showResults();
            }
        });

        // The subtitle both opens feedback and dismisses the header, while the icon only dismisses
        // it.
        subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFeedback();
                closeHeader();
            }
        });
        iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeHeader();
            }
        });
    }

    private void closeHeader() {
        headerClosed = true;
        headerLayout.setVisibility(View.GONE);
    }

    /**
     * Returns quietly when the fragment has no activity; otherwise starts the feedback page with
     * the current word and the number 17 as extras.
     */
    private void openFeedback() {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra(FragmentContainerActivity.BUNDLE_KEY_PAGE, FeedbackPage.FEEDBACK.getValue());
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), word);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 17);
        getActivity().startActivity(intent);
    }

    /**
     * Hides the action button while a request runs; onFailed shows it again.
     */
    private void loadData() {
        loadingView.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
        ApiRequests.fetchBookmarkStatus(word, page, new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                loadingView.setVisibility(View.GONE);
                finishLoading();
                // Page 1 clears the list first, so a refresh replaces the results instead of
                // appending duplicates.
                if (page == 1) {
                    results.clear();
                }
                SearchResultBean2 ret = JsonParser.parseObject(response, SearchResultBean2.class);
                // A response counts as found only if the whole chain ret, data and mtt_list is
                // non-null and the list is non-empty.
                boolean found = ret != null && ret.data != null && ret.data.mtt_list != null && !ret.data.mtt_list.isEmpty();
                if (found) {
                    results.addAll(ret.data.mtt_list);
                } else if (page > 1) {
                    // An empty answer past page 1 marks the end, so load-more stops; an empty page
                    // 1 only shows the empty view.
                    refreshLayout.setNoMoreData(true);
                }
                // Decided on all results, not the filtered ones, so a kind with no matches shows
                // an empty grid with the empty view hidden.
                emptyView.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
                showResults();
                // Triggered only when page 2 arrives; nothing here hides the header later except
                // closeHeader.
                if (page == 2 && !headerClosed) {
                    headerLayout.setVisibility(View.VISIBLE);
                    titleText.setText(StringFormatter.format(StringResolver.getInstance().getString(453), word));
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                loadingView.setVisibility(View.GONE);
                finishLoading();
                if (actionButton != null) {
                    actionButton.setVisibility(View.VISIBLE);
                }
                // A failed page 1 leaves the empty view up; a failed later page undoes
                // onLoadMore's increment. For example, page 3 fails, page goes back to 2, and the
                // next load-more asks for 3 again.
                if (page == 1) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    page--;
                }
            }
        });
    }

    /**
     * Both finish calls are made because one callback serves refresh and load-more alike.
     */
    private void finishLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /** Hands the adapter the results of the checked kind. */
    private void showResults() {
        List<SearchResultBean2.SearchMovieDetailBean2> shown = new ArrayList<>();
        for (SearchResultBean2.SearchMovieDetailBean2 result : results) {
            // Kind 0 keeps everything; otherwise TextUtils.equals compares m_type_2 with the entry
            // of the checked button.
            if (kind == 0 || TextUtils.equals(result.m_type_2, KIND_TYPES[kind])) {
                shown.add(result);
            }
        }
        adapter.setDatas(shown);
        adapter.notifyDataSetChanged();
    }

    /**
     * Retry restarts from page 1, so the failed callback's page-1 branch applies if it fails
     * again.
     */
    public void onActionButtonClick() {
        page = 1;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Clearing the no-more flag lets load-more work again after an earlier page ran out.
        refreshLayout.setNoMoreData(false);
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; onFailed rolls it back so the same page can be retried.
        page++;
        loadData();
    }

    /**
     * Fills the fixed texts and icons of the shared layout; the numeric arguments are ids passed
     * to StringResolver and setMyImageDrawable.
     */
    @Override
    protected void setViewText() {
        icon1.setMyImageDrawable(585);
        icon2.setMyImageDrawable(585);
        label3.setText(StringResolver.getInstance().getString(1440));
        label1.setText(StringResolver.getInstance().getString(1438));
        value1.setText(SpanUtil.applyColor(DisplayUtils.getColor(R.color.ahq),
                StringResolver.getInstance().getString(1445), StringResolver.decode(new byte[]{}, new byte[]{})));
        value2.setText(StringResolver.getInstance().getString(1447));
        value3.setText(SpanUtil.applyColorSpans(DisplayUtils.getColor(R.color.ahq),
                StringResolver.getInstance().getString(1446), new String[0], true));
        value4.setText(StringResolver.getInstance().getString(1443));
        value5.setText(StringResolver.getInstance().getString(1442));
        subtitleText.setText(StringResolver.getInstance().getString(447));
        descriptionText.setText(DisplayUtils.getString(R.string.text_loading));
        actionButton.setText(DisplayUtils.getString(R.string.retry));
    }
}
