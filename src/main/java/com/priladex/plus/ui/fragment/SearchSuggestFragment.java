/*
 * Shows the result list for one search word. loadData requests a page of results for word,
 * getDetailInfo turns the parsed response into SearchDisplayItem rows appended to dataList, and
 * setDataNotify hands that list to SearchAdapter3. Paging is driven by the refresh layout: a
 * refresh or retry resets page to 1 and clears the list when that page arrives, load-more
 * increments page and appends, and a failed load-more steps page back. When a first page yields
 * only a related-words row, getExploreData fetches a fallback block and puts it at the top. The
 * adapter calls back into the click methods, which derive tag, order and source codes, report them
 * through EventReporter, and sometimes open detail or playback screens.
 */
package com.priladex.plus.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.priladex.plus.R;
import com.priladex.plus.database.AppCache;
import com.priladex.plus.database.ItemStats;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.SearchDisplayItem;
import com.priladex.plus.data.bean.EpisodeListBean2;
import com.priladex.plus.data.bean.SearchResultBean;
import com.priladex.plus.data.bean.CastInfo;
import com.priladex.plus.data.bean.ItemIdBean;
import com.priladex.plus.data.bean.MatchGroup;
import com.priladex.plus.data.bean.SearchResultBean2;
import com.priladex.plus.data.bean.ExploreResponse;
import com.priladex.plus.data.event.ModeChangeEvent;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.activity.FragmentContainerActivity;
import com.priladex.plus.ui.activity.FeedbackPage;
import com.priladex.plus.ui.adapter.SearchAdapter3;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.ui.widget.CustomRecyclerView;
import com.priladex.plus.util.SpanUtil;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ItemClickListener;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.util.TextConstants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchSuggestFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ItemClickListener, SearchAdapter3.RadioClickListener {
	private ItemStats searchPoint;
	@BindView(R.id.dMPG)
	TextView titleText;
	@BindView(R.id.ddpJ)
	IconImageView leftImage;
	@BindView(R.id.ddPO)
	IconImageView rightImage;
	@BindView(R.id.divJ)
	TextView tipText;
	@BindView(R.id.dNZj)
	TextView feedbackButton;
	@BindView(R.id.dFEQ)
	TextView searchWordText;
	@BindView(R.id.dNXs)
	TextView headerText;
	@BindView(R.id.dKci)
	CustomRecyclerView recyclerView;
	@BindView(R.id.dOPB)
	TextView toastText;
	@BindView(R.id.dCUv)
	TextView loadingText;
	@BindView(R.id.doWe)
	LinearLayout guideLayout;
	@BindView(R.id.dhvy)
	IconImageView bannerImage;
	@BindView(R.id.dCxd)
	IconImageView guideBgImage;
	@BindView(R.id.dfLv)
	View loadingView;
	@BindView(R.id.dAWU)
	View emptyView;
	@BindView(R.id.dRUT)
	IconImageView guideImage;
	@BindView(R.id.dgKx)
	LinearLayout suggestLayout;
	@BindView(R.id.dCIx)
	RelativeLayout guideClickLayout;
	@BindView(R.id.dPHy)
	LinearLayout toastLayout;
	@BindView(R.id.dbyG)
	TextView guideNameText;
	@BindView(R.id.ditM)
	TextView spanText1;
	@BindView(R.id.diRv)
	TextView hintText1;
	@BindView(R.id.diRC)
	TextView hintText2;
	@BindView(R.id.drOw)
	ImageView suggestCloseImage;
	@BindView(R.id.dgiE)
	Button retryButton;
	@BindView(R.id.diUY)
	TextView spanText2;
	@BindView(R.id.dfnL)
	SmartRefreshLayout refreshLayout;
	/**
	 * Makes sure only the first mtt_list entry of a response is recorded through
	 * insertFirstSearchData. It is reset to false for each response that has no guide link.
	 */
	private boolean isAddS;
	private Animation showAnimation;
	private Animation hideAnimation;
	/**
	 * The 1-based page being requested. onLoadMore increments it before the request, and a failed
	 * load-more decrements it, so the next load-more asks for the same page again.
	 */
	private int page = 1;
	private int pagesize = 30;
	/**
	 * Link from the response's z_info. When it is non-empty, the guide layout is shown instead of
	 * the results, and tapping the guide opens this link.
	 */
	private String guideLink;
	private boolean isAddTopOrCast;
	/**
	 * Set once the user opens feedback or closes the suggestion bar, so the bar is not shown again
	 * when page 2 arrives.
	 */
	private boolean isShowReport = false;
	/**
	 * Rows for the adapter, created in initview. It is cleared only when page 1 loads
	 * successfully, so later pages append to it.
	 */
	private List<SearchDisplayItem> dataList;
	/**
	 * Order and tag values sent with click reports. setTags, hotwordclick and itemClickMSeeall set
	 * them before each report.
	 */
	private int p_order = 0;

	private SearchFragment2 baseFragment;
	private int p_if_tags;
	private SearchAdapter3 radioAdapter;
	private SearchFragment3 searchMovieFragment;
	/**
	 * Starts at 2 and becomes 3 once a page-1 response has mtt_list entries. setIsResume reports
	 * search result "1" only when it is 3.
	 */
	private int if_bestmatch = 2;
	/**
	 * Count of mtt_list entries with a non-empty board, summed over responses and sent with the
	 * search-show report.
	 */
	private int charts_no = 0;
	/**
	 * Makes setIsResume run only once per fragment instance, after the first page-1 response.
	 */
	boolean isShowSh = false;
	Unbinder unBind;
	public String source;
	private int search_type;
	private int search_from_pageNum;

	private int mSource;

	private String word;

	/**
	 * Ends the load-more animation, and passing false also turns off further load-more. loadData
	 * passes true on both outcomes, so no-more-data is never set from there. The null check covers
	 * a callback that arrives when the bound view is null.
	 */
	private void finishLoadMore(boolean isHasMoreData) {
		if (refreshLayout != null) {
			refreshLayout.finishLoadMore();

			if (!isHasMoreData) {
				refreshLayout.setNoMoreData(true);
			}
		}
	}

	private void finishRefresh() {
		if (refreshLayout != null) {
			refreshLayout.finishRefresh();
		}
	}

	/**
	 * Converts one parsed response into rows. A z_info with a link takes over: the guide layout is
	 * shown and nothing is added. Otherwise page 1 builds one of three layouts, depending on which
	 * lists are present, and later pages append only the more list.
	 */
	private void getDetailInfo(SearchResultBean searchMovieBean) {
		String name;
		String searchbg;
		String searchimg;
		// Hidden first, so that a response without a guide link clears a guide shown by an earlier
		// load.
		guideLayout.setVisibility(View.GONE);
		if (searchMovieBean.data.z_info != null && !TextUtils.isEmpty(searchMovieBean.data.z_info.getLink())) {
			guideLayout.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			name = searchMovieBean.data.z_info.getName();
			guideNameText.setText(name);
			guideLink = searchMovieBean.data.z_info.getLink();
			searchbg = searchMovieBean.data.z_info.getBg();
			searchimg = searchMovieBean.data.z_info.getImg();
			// The o23rate_guide drawable is the placeholder for both the background and the
			// foreground guide images.
			ImageLoader2.loadImage(getContext(), guideBgImage, searchbg, R.drawable.o23rate_guide);
			ImageLoader2.loadImage(getContext(), guideImage, searchimg, R.drawable.o23rate_guide);
			return;
		}
		isAddS = false;
		List<SearchResultBean.SearceAllSearchMovieDetail> mtt_list = searchMovieBean.data.mtt_list;
		List<SearchResultBean.SearceAllSearchMovieDetail> more = searchMovieBean.data.more;
		List<String> rltd_word = searchMovieBean.data.rltd_word;
		List<SearchResultBean.SearceAllSearchMovieDetail> rltd_like = searchMovieBean.data.rltd_like;
		List<SearchResultBean.SearceAllSearchMovieDetail> rltd_cast = searchMovieBean.data.rltd_cast;
		List<MatchGroup> mat_list = searchMovieBean.data.mat_list;

		// Page 1 picks its layout by which lists are non-empty: mtt_list first, otherwise more,
		// otherwise topics or related words.
		if (page == 1) {
			isAddTopOrCast = false;
			// mtt_list layout, in this order: a titled type-0 block of those results, a type -2
			// row, then optional rltd_like, one row per match group, related words, cast, and a
			// type-9 more block.
			if (mtt_list != null && mtt_list.size() > 0) {
				SearchDisplayItem item;
				for (int i = 0; i < mtt_list.size(); i++) {
					SearchResultBean.SearceAllSearchMovieDetail sd = mtt_list.get(i);

					// Only the first entry is recorded, but the loop keeps running so every board
					// is counted.
					if (!isAddS) {
						isAddS = true;
						insertFirstSearchData(mtt_list.get(i));
					}
					if_bestmatch = 3;
					if (!TextUtils.isEmpty(sd.board)) {
						charts_no++;
					}
				}
				item = new SearchDisplayItem();
				item.type = 0;
				item.title = StringResolver.getInstance().getString(9);
				item.mtt_list = mtt_list;
				dataList.add(item);
				item = new SearchDisplayItem();
				item.type = -2;
				dataList.add(item);
				if (rltd_like != null && rltd_like.size() > 0 && page == 1) {
					item = new SearchDisplayItem();
					item.type = 2;
					item.rltd_like = rltd_like;
					item.title = StringResolver.getInstance().getString(1322);
					dataList.add(item);
				}

				// Each match group becomes its own type-2 row, titled with the group's name.
				if (mat_list != null && mat_list.size() > 0 && page == 1) {
					for (MatchGroup matchGroup : mat_list) {
						item = new SearchDisplayItem();
						item.type = 2;
						item.title = matchGroup.getName();
						item.mat_list = matchGroup.getData();
						dataList.add(item);
					}
				}

				if (rltd_word != null && rltd_word.size() > 0 && page == 1) {
					// The first related word is also stored in the related-words history.
					setRelateData(rltd_word.get(0));
					item = new SearchDisplayItem();
					item.type = 3;
					item.rltd_word = rltd_word;
					dataList.add(item);
				}

				if (rltd_cast != null && rltd_cast.size() > 0) {
					// The first cast entry is flagged with new_flag "1" before it is shown.
					rltd_cast.get(0).new_flag = "1";
					item = new SearchDisplayItem();
					item.type = 4;
					item.rltd_cast = rltd_cast;
					dataList.add(item);
				}

				if (more != null && more.size() > 0) {
					item = new SearchDisplayItem();
					item.type = 9;
					item.title = StringResolver.getInstance().getString(1444);
					item.mtt_list = more;
					dataList.add(item);
				}
			} else if (more != null && more.size() > 0) {
				List<CastInfo> cast_list = searchMovieBean.data.cast_list;
				if (cast_list != null && cast_list.size() > 0) {
					for (CastInfo cast : cast_list) {
						SearchDisplayItem item = new SearchDisplayItem();
						item.type = 6;
						item.castInfo = cast;
						dataList.add(item);
					}
				}

				boolean isCast = false;
				// dataList was cleared when this page 1 arrived, so here it holds only the cast
				// rows just added. isCast records whether the -2 row went in after the first cast
				// row.
				if (dataList != null && dataList.size() >= 1) {
					SearchDisplayItem item = new SearchDisplayItem();
					item.type = -2;
					dataList.add(1, item);
					isCast = true;
				}

				List<CastInfo> topic_list = searchMovieBean.data.topic_list;
				if (topic_list != null && topic_list.size() > 0) {
					for (CastInfo topic : topic_list) {
						SearchDisplayItem item = new SearchDisplayItem();
						item.type = 6;
						item.topicInfo = topic;
						dataList.add(item);
					}
				}

				if (!isCast) {
					// the first six results get their own block, the rest follow without a title
					if (more != null && more.size() > 6) {
						// For 8 results with no cast or topic rows, the list becomes a titled
						// type-8 block of 6, a type -2 row (inserted at index 1 below), and an
						// untitled type-8 block of 2.
						List<SearchResultBean.SearceAllSearchMovieDetail> firstSix = new ArrayList<SearchResultBean.SearceAllSearchMovieDetail>();
						List<SearchResultBean.SearceAllSearchMovieDetail> rest = new ArrayList<SearchResultBean.SearceAllSearchMovieDetail>();
						for (int i = 0; i < more.size(); i++) {
							if (i < 6) {
								firstSix.add(more.get(i));
							} else {
								rest.add(more.get(i));
							}
						}

						SearchDisplayItem item = new SearchDisplayItem();
						item.type = 8;
						item.title = StringResolver.getInstance().getString(9);
						item.mtt_list = firstSix;
						dataList.add(item);

						item = new SearchDisplayItem();
						item.type = -2;
						dataList.add(1, item);

						item = new SearchDisplayItem();
						item.type = 8;
						item.isNoTitle = true;
						item.title = StringResolver.getInstance().getString(9);
						item.mtt_list = rest;
						dataList.add(item);
					} else {
						SearchDisplayItem item = new SearchDisplayItem();
						item.type = 8;
						item.title = StringResolver.getInstance().getString(9);
						item.mtt_list = more;
						dataList.add(item);

						item = new SearchDisplayItem();
						item.type = -2;
						dataList.add(1, item);
					}
				} else {
					SearchDisplayItem item = new SearchDisplayItem();
					item.type = 8;
					item.title = StringResolver.getInstance().getString(9);
					item.mtt_list = more;
					dataList.add(item);
				}

				if (rltd_word != null && rltd_word.size() > 0) {
					setRelateData(rltd_word.get(0));
					SearchDisplayItem item = new SearchDisplayItem();
					item.type = 3;
					item.rltd_word = rltd_word;
					dataList.add(item);
				}

			} else {
				// Neither mtt_list nor more: topic rows are shown if there are any, otherwise only
				// the related-words row.
				List<CastInfo> topic_list = searchMovieBean.data.topic_list;
				SearchDisplayItem item;
				if (topic_list != null && topic_list.size() > 0) {
					for (CastInfo topic : topic_list) {
						item = new SearchDisplayItem();
						item.type = 6;
						item.topicInfo = topic;
						dataList.add(item);
					}
				} else {
					if (rltd_word != null && rltd_word.size() > 0) {
						setRelateData(rltd_word.get(0));
						item = new SearchDisplayItem();
						item.type = 3;
						item.rltd_word = rltd_word;
						dataList.add(item);
					}
				}
			}

			// The search-show report is sent only for the first page-1 response of this fragment.
			if (!isShowSh) {
				setIsResume();
			}

		} else {
			// Later pages append the more results as a type-9 row. Every other list in the
			// response is ignored.
			if (more != null && more.size() > 0) {
				SearchDisplayItem item = new SearchDisplayItem();
				item.type = 9;
				item.mtt_list = more;
				dataList.add(item);
			}
		}

		// A first page made up only of the related-words row triggers the explore request. The
		// loading view stays up, and the adapter is updated only when that request returns data.
		if (page == 1 && dataList.size() == 1 && dataList.get(0).type == 3) {
			getExploreData();
		} else {
			loadingView.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			setDataNotify();
		}

		// The suggestion bar with the feedback button appears when the second page arrives, unless
		// the user already opened feedback or closed the bar.
		if (page == 2 && !isShowReport) {
			suggestLayout.setVisibility(View.VISIBLE);
			suggestLayout.startAnimation(showAnimation);
			searchWordText.setText(StringFormatter.format(StringResolver.getInstance().getString(453), word));
		}
	}

	/**
	 * Requests a fallback list with fixed arguments and the current page. On success with a
	 * non-empty minfo, it inserts a type-5 row at index 0 and refreshes the adapter. Both outcomes
	 * hide the loading and empty views.
	 */
	private void getExploreData() {
		ApiRequests.submitCheckinRecord("1", "100", "100", "100", page, 9, "100", 0, new ResultCallback() {
			@Override
			public void onFailed(int statusCode, String message) {
				loadingView.setVisibility(View.GONE);
				emptyView.setVisibility(View.GONE);
			}

			@Override
			public void onSuccess(int statusCode, String response) {
				loadingView.setVisibility(View.GONE);
				emptyView.setVisibility(View.GONE);
				ExploreResponse ret = JsonParser.parse(response, ExploreResponse.class);
				if (ret != null && ret.data != null && ret.data.minfo != null && ret.data.minfo.size() > 0) {
					List<SearchResultBean2.SearchMovieDetailBean2> data = ret.data.minfo;
					SearchDisplayItem item = new SearchDisplayItem();
					item.type = 5;
					item.replenish_data = new ArrayList<SearchResultBean2.SearchMovieDetailBean2>();
					item.replenish_data.addAll(data);
					dataList.add(0, item);
					setDataNotify();
				}
			}
		});
	}

	/**
	 * Opens FragmentContainerActivity at the given page, passing the text shown in searchWordText
	 * and a fixed 17 as extras. It does nothing when the fragment has no activity.
	 */
	private void gotoDetail(int page) {
		if (getActivity() == null) {
			return;
		}
		Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
		intent.putExtra(FragmentContainerActivity.BUNDLE_KEY_PAGE, page);
		String keyword = searchWordText.getText().toString();
		intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), keyword);
		intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 17);
		getActivity().startActivity(intent);
	}

	/**
	 * Must run after the views are bound and before loadData, because it creates dataList and the
	 * adapter that getDetailInfo and setDataNotify use.
	 */
	private void initview() {
		dataList = new ArrayList<SearchDisplayItem>();

		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadMoreListener(this);

		recyclerView.setFocusableInTouchMode(false);
		recyclerView.setFocusable(false);

		recyclerView.setHasFixedSize(true);
		recyclerView.setNestedScrollingEnabled(false);
		// Keeps up to 300 off-screen rows cached so they are reused without rebinding.
		recyclerView.setItemViewCacheSize(300);
		final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
		recyclerView.setRecycledViewPool(viewPool);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
		recyclerView.setLayoutManager(layoutManager);
		// The adapter gets the parent captured in onCreateView, which is null when the parent is
		// not a SearchFragment2, plus the word and the search type.
		radioAdapter = new SearchAdapter3(mActivity, baseFragment, word, search_type);
		radioAdapter.setRadioClickLister(this);
		recyclerView.setAdapter(radioAdapter);
		radioAdapter.setItemClickLister(this);

		// Tapping the mode toast hides it and opens the mode page for mSource.
		toastLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toastLayout.setVisibility(View.GONE);
				IntentLauncher.openModePage(getActivity(), mSource);
			}
		});

		// Opens the FEEDBACK page, then hides the suggestion bar and keeps it hidden through
		// isShowReport.
		feedbackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gotoDetail(FeedbackPage.FEEDBACK.getValue());
				isShowReport = true;
				suggestLayout.setVisibility(View.GONE);
				suggestLayout.startAnimation(hideAnimation);
			}
		});

		suggestCloseImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				isShowReport = true;
				suggestLayout.setVisibility(View.GONE);
				suggestLayout.startAnimation(hideAnimation);
			}
		});

		// Reports the guide click and opens guideLink. Nothing happens if no guide link was
		// received.
		guideClickLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!TextUtils.isEmpty(guideLink)) {
					EventReporter.reportClick(31, "", search_type, word, 11, 0, 0, "");
					ScreenUtils.openLink(getActivity(), guideLink);
				}
			}
		});

		// Loaded here, before any response can arrive, because getDetailInfo starts showAnimation
		// when page 2 arrives.
		showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.x11click_pages);
		hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.c10current_rendered);
	}

	/**
	 * Stores the result's id and title, with the current time, through DownloadManager3. Results
	 * of data type 4 are skipped.
	 */
	private void insertFirstSearchData(SearchResultBean.SearceAllSearchMovieDetail sd) {
		if (sd.data_type != 4) {
			ItemIdBean id = new ItemIdBean();
			id.setmID(sd.id);
			id.setText(sd.title);
			id.setInsertTime(System.currentTimeMillis());
			DownloadManager3.getInstance().insertItem(id);
		}
	}

	/**
	 * Requests the current page for word. On failure, the retry button appears, and then either
	 * the empty view is shown (page 1) or page steps back (later pages). On success, page 1 clears
	 * dataList before parsing, and a response without data shows the empty view on page 1.
	 */
	private void loadData() {
		loadingView.setVisibility(View.VISIBLE);
		retryButton.setVisibility(View.GONE);
		ApiRequests.fetchRecommendations(word, page, new ResultCallback() {
			@Override
			public void onFailed(int statusCode, String message) {
				loadingView.setVisibility(View.GONE);
				finishRefresh();
				finishLoadMore(true);
				if (retryButton != null) {
					retryButton.setVisibility(View.VISIBLE);
				}
				if (page == 1) {
					emptyView.setVisibility(View.VISIBLE);
				} else {
					// Undoes the increment from onLoadMore, so the next load-more asks for the
					// same page.
					page--;
				}
			}

			@Override
			public void onSuccess(int statusCode, String response) {
				finishRefresh();
				finishLoadMore(true);
				if (page == 1) {
					// Cleared only once the new page 1 has arrived, so earlier rows remain in the
					// list until then.
					dataList.clear();
				}

				SearchResultBean ret = JsonParser.parse(response, SearchResultBean.class);
				if (ret == null || ret.data == null) {
					loadingView.setVisibility(View.GONE);
					emptyView.setVisibility(View.GONE);
					if (page == 1) {
						emptyView.setVisibility(View.VISIBLE);
					}
				} else {
					getDetailInfo(ret);
				}
			}
		});
	}

	/**
	 * Puts the word, type and source page into the arguments and also sets the fields directly.
	 * onCreate later reads the arguments back and replaces source with the value from the
	 * activity's intent.
	 */
	public static SearchSuggestFragment newInstance(String source, String word, int search_type, int search_from_pageNum) {
		Bundle arguments = new Bundle();
		arguments.putString(TextConstants.KEY_SEARCH_WORD, word);
		arguments.putInt(TextConstants.KEY_SEARCH_TYPE, search_type);
		arguments.putInt(TextConstants.KEY_SEARCH_FROM_PAGE, search_from_pageNum);
		SearchSuggestFragment fragment = new SearchSuggestFragment();

		fragment.search_type = search_type;
		fragment.search_from_pageNum = search_from_pageNum;
		fragment.source = source;
		fragment.word = word;
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initview();
		loadData();
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mSource = getActivity().getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 0);
		source = mSource + "";

		if (getArguments() != null) {
			word = getArguments().getString(TextConstants.KEY_SEARCH_WORD);
			search_type = getArguments().getInt(TextConstants.KEY_SEARCH_TYPE);
			search_from_pageNum = getArguments().getInt(TextConstants.KEY_SEARCH_FROM_PAGE);
		}

		searchPoint = AppCache.getInstance().getStats(word);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.g5devotedly_underline;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@OnClick(2131363408)
	public void onRetryClick() {
		page = 1;
		loadData();
	}

	@Override
	public void checked(int position) {

	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		page++;
		loadData();
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		page = 1;
		loadData();
	}

	@Override
	public void hotwordclick(String word) {
		p_order = 0;
		p_if_tags = 0;
		if (searchMovieFragment != null) {
			SearchFragment3.search_text_type = 6;
			searchMovieFragment.gotoSearch(word, 6);
		}
		EventReporter.reportClick(9, word, search_type, this.word, 4, p_if_tags, p_order, "1");
	}

	/** Sets the click's order and tag mark from the result: best with a board 3, edited 1, a board 2, else 0. */
	private void setTags(SearchResultBean.SearceAllSearchMovieDetail detail) {
		p_order = 0;
		if (detail.best == 1 && !TextUtils.isEmpty(detail.board)) {
			p_if_tags = 3;
		} else if (detail.medit == 1) {
			p_if_tags = 1;
		} else if (!TextUtils.isEmpty(detail.board)) {
			p_if_tags = 2;
		} else {
			p_if_tags = 0;
		}
	}

	/** The "from" reported for a result of this data type (1, 3, 5, 4 give "1" to "4"; others "1"). */
	private static String fromOf(SearchResultBean.SearceAllSearchMovieDetail detail) {
		String mFrom = "1";
		if (detail.data_type == 1) {
			mFrom = "1";
		} else if (detail.data_type == 3) {
			mFrom = "2";
		} else if (detail.data_type == 5) {
			mFrom = "3";
		} else if (detail.data_type == 4) {
			mFrom = "4";
		}
		return mFrom;
	}

	@Override
	public void itemClick(SearchResultBean.SearceAllSearchMovieDetail detail, int adposition) {
		setTags(detail);
		String mFrom = fromOf(detail);
		int isClk;
		// data types 1, 3 and 4 are reported as 1
		int dataType = detail.data_type;
		if (detail.data_type == 1 || detail.data_type == 4 || detail.data_type == 3) {
			dataType = 1;
		}

		if (TextUtils.equals(detail.dub, StringResolver.decode(new byte[]{}, new byte[]{}))) {
			isClk = 24;
		} else if (TextUtils.equals(detail.dub, StringResolver.decode(new byte[]{}, new byte[]{}))) {
			isClk = 29;
			dataType = 19;
		} else if (TextUtils.equals(detail.dub, StringResolver.decode(new byte[]{}, new byte[]{}))) {
			isClk = 30;
			dataType = 15;
		} else if (TextUtils.equals(detail.dub, StringResolver.decode(new byte[]{}, new byte[]{}))) {
			isClk = 27;
		} else if (TextUtils.equals(detail.dub, StringResolver.decode(new byte[]{}, new byte[]{}))) {
			isClk = 1;
			dataType = 14;
		} else if (TextUtils.equals(detail.dub, StringResolver.decode(new byte[]{}, new byte[]{}))) {
			isClk = 1;
			dataType = 9;
		} else if (TextUtils.equals(detail.dub, StringResolver.decode(new byte[]{}, new byte[]{}))) {
			isClk = 1;
			dataType = 1;
		} else {
			isClk = 1;
		}
		EventReporter.reportClick(isClk, detail.id, search_type, word, dataType, p_if_tags, adposition, mFrom);
	}

	@Override
	public void itemClickEPSNum(SearchResultBean.SearceAllSearchMovieDetail detail, EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3 eps, int clickPosition, int position, boolean isTvSeries,
			List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> allEps) {

		// Click positions 0 to 5 map to click codes 13 to 18, and any other position reports 0.
		// For a series, position 2 opens the detail page instead of playing anything.
		int clickNum = 0;
		if (clickPosition == 0) {
			clickNum = 13;
		} else if (clickPosition == 1) {
			clickNum = 14;
		} else if (clickPosition == 2) {
			clickNum = 15;
		} else if (clickPosition == 3) {
			clickNum = 16;
		} else if (clickPosition == 4) {
			clickNum = 17;
		} else if (clickPosition == 5) {
			clickNum = 18;
		}
		setTags(detail);
		String mFrom = fromOf(detail);
		EventReporter.reportClick(clickNum, detail.id, search_type, word, 1, p_if_tags, position, mFrom);

		if (isTvSeries && clickPosition == 2) {
			IntentLauncher.openDetail(getActivity(), detail.id, detail.title, search_type, word);
			return;
		}

		EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3 retEps = null;

		// positions 3 to 5 of a series address the last three episodes
		if (isTvSeries && clickPosition == 3) {
			// With 10 episodes, positions 3, 4 and 5 play allEps entries 7, 8 and 9. For
			// non-series, the position indexes allEps directly, so allEps must be long enough for
			// it.
			retEps = allEps.get(allEps.size() - 3);
		} else if (isTvSeries && clickPosition == 4) {
			retEps = allEps.get(allEps.size() - 2);
		} else if (isTvSeries && clickPosition == 5) {
			retEps = allEps.get(allEps.size() - 1);
		} else {
			retEps = allEps.get(clickPosition);
		}
		// Playback uses the result id, its season id and the chosen episode id, passed as strings.
		IntentLauncher.playEpisode(getActivity(), detail.id, "" + detail.ssn_id, "" + retEps.id, 4, 2, detail.title, 3, "", "", false);
	}

	@Override
	public void itemClickHDorUP(SearchResultBean.SearceAllSearchMovieDetail detail, int position, int clickNum) {
		String mFrom = fromOf(detail);
		int dataType = detail.data_type;
		if (detail.data_type == 1 || detail.data_type == 4 || detail.data_type == 3) {
			dataType = 1;
		}
		if (TextUtils.equals(detail.dub, StringResolver.decode(new byte[]{}, new byte[]{}))) {
			dataType = 14;
		} else if (TextUtils.equals(detail.dub, StringResolver.decode(new byte[]{}, new byte[]{}))) {
			dataType = 9;
		} else if (TextUtils.equals(detail.dub, StringResolver.decode(new byte[]{}, new byte[]{}))) {
			dataType = 1;
		}

		EventReporter.reportClick(clickNum, detail.id, search_type, word, dataType, p_if_tags, position, mFrom);
	}

	@Override
	public void itemClickMSeeall(int postion) {
		p_order = 0;
		p_if_tags = 0;
		EventReporter.reportClick(postion, "", search_type, word, 14, 0, 0, "1");

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		try {
			getUserVisibleHint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * hotwordclick starts a new search only after this is called; without it, that method only
	 * reports the click.
	 */
	public void setFragment(SearchFragment3 searchMovieFragment) {
		this.searchMovieFragment = searchMovieFragment;
	}

	/**
	 * Reports that results were shown: result "1" when page 1 had mtt_list entries (if_bestmatch
	 * 3), otherwise "0", along with the board count. It sets isShowSh so getDetailInfo calls it
	 * only once.
	 */
	public void setIsResume() {
		isShowSh = true;
		String searchResult = "1";
		if (if_bestmatch != 3) {
			searchResult = "0";
		}
		// 搜索（show search result）
		EventReporter.reportSearchShow(source, 9, searchResult, 1, word, "null", if_bestmatch, search_type, charts_no);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.g5devotedly_underline, container, false);
		unBind = ButterKnife.bind(this, view);
		Fragment parent = getParentFragment();
		if (parent != null && parent instanceof SearchFragment2) {
			baseFragment = (SearchFragment2) parent;
		}
		return view;
	}

	@Override
	public void setViewText() {
		leftImage.setMyImageDrawable(585);
		rightImage.setMyImageDrawable(585);
		headerText.setText(StringResolver.getInstance().getString(1440));
		titleText.setText(StringResolver.getInstance().getString(1438));
		SpannableString s = SpanUtil.applyColor(DisplayUtils.getColor(R.color.ahq),
				StringResolver.getInstance().getString(1445), StringResolver.decode(new byte[]{}, new byte[]{}));
		spanText1.setText(s);
		tipText.setText(StringResolver.getInstance().getString(1447));
		SpannableString s1 = SpanUtil.applyColorSpans(DisplayUtils.getColor(R.color.ahq),
				StringResolver.getInstance().getString(1446),
				new String[0], true);
		spanText2.setText(s1);
		hintText1.setText(StringResolver.getInstance().getString(1443));
		hintText2.setText(StringResolver.getInstance().getString(1442));
		feedbackButton.setText(StringResolver.getInstance().getString(447));
		loadingText.setText(DisplayUtils.getString(R.string.text_loading));
		retryButton.setText(DisplayUtils.getString(R.string.retry));
		bannerImage.setMyImageDrawable(55);
	}

	/**
	 * Passes the whole list and redraws every row. It runs after each page and again after the
	 * explore row is inserted.
	 */
	private void setDataNotify() {
		radioAdapter.setDatas(dataList);
		radioAdapter.notifyDataSetChanged();
	}

	private void setRelateData(String word) {
		// Words already in StoragePaths.pathList are not stored. Any other word goes to the front
		// of the saved list, even if it is already there.
		if (StoragePaths.pathList.contains(word)) {
			return;
		}
		// keeps at most the ten newest related words
		List<String> relateInfo = com.hdl.m3u8.e.b.c(mActivity, TextConstants.KEY_RELATE_WORDS);
		relateInfo.add(0, word);
		int size = relateInfo.size();
		// With 10 stored words, adding one gives 11, and the oldest is dropped.
		relateInfo = size > 10 ? relateInfo.subList(0, 10) : relateInfo;
		com.hdl.m3u8.e.b.f(mActivity, TextConstants.KEY_RELATE_WORDS, relateInfo);
	}

	/**
	 * Hides the mode toast 5 seconds later if it is still visible. The null check covers the view
	 * being null by then.
	 */
	private void toastTimer() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (toastLayout != null && toastLayout.getVisibility() == View.VISIBLE) {
					toastLayout.setVisibility(View.GONE);
				}
			}
		}, 5000);
	}

	@Override
	protected Subscription subscribeEvents() {
		return RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
			@Override
			public void call(Object event) {
				if (event != null && event instanceof ModeChangeEvent) {
					if (((ModeChangeEvent) event).a) {
						toastText.setText(StringResolver.getInstance().getString(126));
					} else {
						toastText.setText(StringResolver.getInstance().getString(70));
					}
					toastLayout.setVisibility(View.VISIBLE);
					toastTimer();
				}
			}
		}).subscribe(RxBus.defaultSubscriber());
	}
}
