/*
 * Builds a two-tab search results screen for a word, search type and page number passed through
 * the arguments bundle. onCreate reads those arguments; onViewCreated then reads a source number
 * from the host activity's intent and builds the views, so both values are set before initViews
 * runs. initViews creates a SearchSuggestFragment and a RefreshListFragment with the same source,
 * word and type, and hands the suggest fragment the SearchFragment3 given through setFragment. It
 * shows both pages in a ViewPager tied to the TabLayout. The hint text is formatted from whatever
 * is in the host activity's search field.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseRxFragment;
import com.priladex.plus.ui.adapter.FragmentTabAdapter;
import com.priladex.plus.ui.widget.SearchEditText;
import com.priladex.plus.util.ByteHelper;
import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.util.PreferenceStore;
import com.priladex.plus.util.StatsTracker;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.TextConstants;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

public class SearchFragment2 extends BaseRxFragment {
  @BindView(R.id.dGCn)
  LinearLayout searchBar;

  @BindView(R.id.dgpT)
  TabLayout tabLayout;
  @BindView(R.id.dLCJ)
  public ViewPager viewPager;
  @BindView(R.id.dnhp)
  TextView searchHintView;

  /**
   * Read from the host activity's intent, defaulting to 0, and passed to both child fragments as a
   * string.
   */
  private int mSource;

  private SearchEditText mEtSearch;

  /**
   * Set through setFragment, which must be called before onViewCreated for the suggest fragment to
   * receive a non-null value.
   */
  public SearchFragment3 searchMovieFragment;
  public RefreshListFragment searchMovieDetailFragment;
  public SearchSuggestFragment searchAllDetailFragment;

  public String word;
  /**
   * Stays 1 only when there is no arguments bundle. With arguments but no type key, getInt gives
   * 0.
   */
  private int search_type = 1;
  private int mPageNum;

  private String[] titles;

  /**
   * Holds the pages in tab order: the suggest fragment at index 0 and the refresh list at 1,
   * matching titles.
   */
  ArrayList<Fragment> frags = new ArrayList<>(4);

  @Override protected int getLayoutId() {
    return R.layout.j9dotage_more;
  }

  public void setFragment(SearchFragment3 searchMovieFragment){
    this.searchMovieFragment = searchMovieFragment;
  }

  private void initViews() {

    // The search field is in the host activity's layout. If the activity lacks that id,
    // findViewById returns null and the getText call below throws.
    mEtSearch = getActivity().findViewById(R.id.dlPN);

    // Fills string 145 with the field's current text, so the hint reflects the text at the time
    // the view is built.
    String strKey = StringFormatter.format(ByteHelper.getInstance().getString(145),
        new Object[] {mEtSearch.getText().toString()});

    searchHintView.setText(strKey);

    searchBar.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Tapping the bar only sends a stats event with action 9 and the current word and type.
        StatsTracker.sendSearchStats(9, "", "", word,
            search_type);
      }
    });

    String tab_all = ByteHelper.getInstance().getString(358);
    String tab_movie = ByteHelper.getInstance().getString(30);

    searchAllDetailFragment = SearchSuggestFragment.newInstance(""+mSource, word, search_type, mPageNum);
    searchMovieDetailFragment = RefreshListFragment.newInstance(""+mSource, word, search_type);
    titles = new String[] {tab_all,tab_movie};

    // Clearing first keeps the list at two entries if initViews runs again for a new view.
    frags.clear();
    frags.add(searchAllDetailFragment);
    frags.add(searchMovieDetailFragment);
    searchAllDetailFragment.setFragment(searchMovieFragment);

    FragmentTabAdapter pagerAdapter =
        new FragmentTabAdapter(getChildFragmentManager(), frags, titles);

    // setupWithViewPager below rebuilds the tabs from the adapter's page titles, so these tabs are
    // replaced.
    for (int i = 0; i < titles.length; i++) {
      tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
    }

    viewPager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(viewPager);

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {

      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override protected void setViewText() {

  }

  @Override protected void lazyLoad() {
  }

  /**
   * The values are read back in onCreate.
   */
  public static SearchFragment2 newInstance(String word, int type, int pageNum) {
    Bundle args = new Bundle();
    args.putString(TextConstants.ARG_WORD, word);
    args.putInt(TextConstants.ARG_SEARCH_TYPE, type);
    args.putInt(TextConstants.ARG_PAGE_NUM, pageNum);
    SearchFragment2 fragment = new SearchFragment2();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, word stays null, search_type stays 1 and mPageNum stays 0.
    if (getArguments() != null) {
      word = getArguments().getString(TextConstants.ARG_WORD);
      search_type = getArguments().getInt(TextConstants.ARG_SEARCH_TYPE);
      mPageNum = getArguments().getInt(TextConstants.ARG_PAGE_NUM);
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Read here, before initViews, because both child fragments receive mSource.
    mSource = getActivity().getIntent().getIntExtra(ByteHelper.decode(new byte[]{},new byte[]{}), 0);
    initViews();
  }

  /**
   * Subscribes to the Firebase Messaging topic s and, only on success, stores true under key in
   * preferences. A null or empty topic returns early with no request.
   */
  private void subscription_theme(String s, final String key) {
    if (s == null) return;
    if (s.isEmpty()) return;

    FirebaseMessaging.getInstance().subscribeToTopic(s).addOnCompleteListener(
        new OnCompleteListener<Void>() {
          @Override public void onComplete(@NonNull Task<Void> task) {
            if (task.isSuccessful()) PreferenceStore.put(DisplayUtils.getContext(), key, true);
          }
        });
  }
}
