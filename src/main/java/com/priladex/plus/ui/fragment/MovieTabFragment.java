/*
 * Shows a pager of chart movie lists with one tab per sub-category entry passed in, and logs show
 * and "more" events. newInstance packs ids, titles and two serializable lists into the argument
 * bundle. onActivityCreated reads them back into fields and then calls initTabView, which builds
 * one ChartMoviesFragment per sub entry, links the TabLayout to the ViewPager and wires the more
 * and back buttons. The subId and boardName fields are shared by every event report, and page
 * selection updates subId so the more action opens the category for the visible tab. The bound
 * views must be set before initTabView runs.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.data.bean.ConfResponse;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.ui.activity.CategoryTabActivity;
import com.priladex.plus.ui.adapter.TabPagerAdapter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.EventReporter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MovieTabFragment extends BaseFragment {

    @BindView(R.id.dgpT)
    TabLayout tabLayout;
    @BindView(R.id.dLCJ)
    ViewPager viewPager;
    @BindView(R.id.dfgn)
    FrameLayout placeholderLayout;
    @BindView(R.id.dsLu)
   TextView moreText;
    @BindView(R.id.dqGQ)
    ImageView backButton;

    private String movieId;
    private String title;
    private int source;
    private String categoryId;
    private int movieType;
    private String subId;

    /**
     * Preloaded movies, handed only to the tab whose sid equals subId; every other tab gets null.
     */
    private ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> mListData;
    private ArrayList<ConfResponse.ConfBean.SubBean> mSubData;

    /**
     * Tab fragments in the same order as titles and mSubData, so one pager position indexes all
     * three lists.
     */
    ArrayList<Fragment> frags = new ArrayList<>();

    /**
     * Title of the sub entry that matched subId when the tabs were built; it stays null if none
     * matched and is not changed by later page selection.
     */
    private String boardName;

    private List<String> titles = new ArrayList<>();



    /**
     * Hides the placeholder, builds tabs only when mSubData is non-empty, and shows and wires the
     * more and back buttons in every case.
     */
    private void initTabView() {
        placeholderLayout.setVisibility(View.GONE);
        if (mSubData != null && mSubData.size() > 0) {
            titles.clear();
            frags.clear();
            // Stays -1 when no sub entry's sid equals subId, so no tab is preselected and
            // boardName is left unset.
            int type = -1;
            for (int ll = 0; ll < mSubData.size(); ll++) {
                titles.add(mSubData.get(ll).getTitle());
                // The tab matching the requested sub id gets the preloaded list and is preselected
                if (TextUtils.equals(subId, mSubData.get(ll).getSid())) {
                    frags.add(ChartMoviesFragment.newInstance(mSubData.get(ll).getTitle(), categoryId
                            , mSubData.get(ll).getSid(), "", true, mListData, 0, ""));
                    type = ll;
                } else {
                    // For subs A, B, C where subId equals C's sid, A is created with true and no
                    // list, B with false and no list, and C with true and mListData.
                    frags.add(ChartMoviesFragment.newInstance(mSubData.get(ll).getTitle(), categoryId
                            , mSubData.get(ll).getSid(), "", ll == 0 ? true : false, null, 0, ""
                    ));
                }
            }

            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);
            for (int i = 0; i < titles.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
            }

            tabLayout.setupWithViewPager(viewPager);
            // The limit equals the tab count, so each tab fragment is kept alive rather than
            // recreated when scrolled far away.
            viewPager.setOffscreenPageLimit(mSubData.size());
            viewPager.setAdapter(tabPagerAdapter);
            if (type != -1) {
                boardName = mSubData.get(type).getTitle();
                viewPager.setCurrentItem(type);
            }
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Reported before subId is reassigned, so this event carries the sub id that
                    // was current before the new selection.
                    pointShowSh();
                    if (mSubData != null && mSubData.size() >= position) {
                        // Keeps subId in step with the visible tab for the more button and later
                        // reports.
                        subId = mSubData.get(position).getSid();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        moreText.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);

        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event code 44 marks the more tap, while pointShowSh sends 42; both carry
                // boardName and subId.
                EventReporter.recordPlaybackSessionWithExtra(movieId, title, source, 44,
                        "", "", movieType, 0, "", "1", boardName, subId);
                // Opens the category screen for categoryId at the sub id of the currently selected
                // tab.
                CategoryTabActivity.startActivity(getActivity(), "2",
                        categoryId, subId);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns null once the fragment is detached, in which case the tap
                // does nothing.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t20attributed_color;
    }
    /**
     * The two lists go in as Serializable, so the ArrayLists passed here must hold serializable
     * elements; onActivityCreated reads the same keys back.
     */
    public static MovieTabFragment newInstance(String categoryId, String sid, int catDiv, int termId, String movieId,
                                               String title, ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> mData,
                                               ArrayList<ConfResponse.ConfBean.SubBean> mSubData) {
        Bundle args = new Bundle();
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), movieId);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), title);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), categoryId);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), sid);
        args.putInt(StringResolver.decode(new byte[]{}, new byte[]{}), catDiv);
        args.putInt(StringResolver.decode(new byte[]{}, new byte[]{}), termId);
        args.putSerializable(StringResolver.decode(new byte[]{}, new byte[]{}), mData);
        args.putSerializable(StringResolver.decode(new byte[]{}, new byte[]{}), mSubData);
        MovieTabFragment fragment = new MovieTabFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Sends the show event (code 42) with the current board and sub id; called on page selection
     * and when the fragment becomes visible.
     */
    private void pointShowSh() {
        EventReporter.recordPlaybackSessionWithExtra(movieId
                , title, source, 42, "", "",
                movieType, 0, "", "1", boardName, subId);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no arguments the fields keep their defaults, and initTabView with a null mSubData
        // only sets up the buttons.
        if (getArguments() != null) {
            movieId = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            title = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            source = getArguments().getInt(StringResolver.decode(new byte[]{}, new byte[]{}));
            movieType = getArguments().getInt(StringResolver.decode(new byte[]{}, new byte[]{}));
            categoryId = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            subId = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            // Unchecked casts; the stored values must be the ArrayList types that newInstance put
            // in.
            mListData = (ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable(StringResolver.decode(new byte[]{}, new byte[]{}));
            mSubData = (ArrayList<ConfResponse.ConfBean.SubBean>) getArguments().getSerializable(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        initTabView();
    }


    @Override
    protected void setViewText() {
        // The label text is looked up from StringResolver by its numeric id.
        moreText.setText(StringResolver.getInstance().getString(238));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs a show event each time the fragment becomes visible to the user, not only the first
        // time.
        if (isVisibleToUser) {
            pointShowSh();
        }
    }

}
