/*
 * Builds the search start screen: a panel of recent search history labels above five tabs of
 * HotwordListFragment, each with a different type code. History comes from DownloadManager3, is
 * reversed and cut to ten labels, and a delayed check folds the labels to two lines behind an
 * expand button. Clicks on a history label, and the listener handed to each tab, both go to the
 * OnTagClickListener set by the host. setListener must therefore run before the view is created
 * for the tabs to receive it. The source code comes from the hosting activity's intent and is
 * attached to the event reports.
 */
package com.priladex.plus.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.data.bean.HistoryItem2;
import com.priladex.plus.database.AppCache;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.adapter.HistoryAdapter3;
import com.priladex.plus.ui.adapter.FragmentTabAdapter;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.ToastUtil;
import com.priladex.plus.view.TagLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchFragment extends BaseFragment {

    @BindView(R.id.dgpT)
    TabLayout tabLayout;
    @BindView(R.id.dLCJ)
    ViewPager viewPager;

    @BindView(R.id.dFHL)
    TagLayout tagLayout;
    @BindView(R.id.dalm)
    ImageView expandButton;
    @BindView(R.id.dDnR)
    TextView titleText;

    @BindView(R.id.dbrz)
    LinearLayout historyPanel;
    @BindView(R.id.detN)
    LinearLayout historyContainer;

    /**
     * History labels read this field at click time, but each tab fragment captures it once when
     * initView first builds the tabs.
     */
    private OnTagClickListener listener;

    private HotwordListFragment firstTabFragment;
    private HotwordListFragment secondTabFragment;
    private HotwordListFragment thirdTabFragment;
    private HotwordListFragment fourthTabFragment;
    private HotwordListFragment fifthTabFragment;
    /**
     * Filled only once, under the firstTabFragment guard, so re-creating the view does not add the
     * five tabs again.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    private String titles[];
    private FragmentTabAdapter adapter;

    HistoryAdapter3 historyAdapter;

    /**
     * Holds at most 10 entries; initHistory must create it before getHistory runs.
     */
    List<HistoryItem2> historyLists;

    private int mSource;

    public interface OnTagClickListener {
        void onTagClickListener(String text, int type);
    }

    /**
     * 清除历史记录
     */
    private void clearHitory() {

        // Shows a success or failure toast, then reloads so the panel hides if nothing remains.
        if (DownloadManager3.getInstance().clearSearchHistory()) {
            ToastUtil.show(getActivity(), StringResolver.getInstance().getString(398));
        } else {
            ToastUtil.show(getActivity(), StringResolver.getInstance().getString(343));
        }
        getHistory();
    }

    /**
     * 初始化历史记录
     */
    private void initHistory() {
        historyLists = new ArrayList<>();
        getHistory();
    }

    /**
     * 获取历史记录
     */
    private void getHistory() {
        // Sets the same line limit the expand button sets, lifting any two-line fold from an
        // earlier call before the labels are rebuilt.
        tagLayout.setMaxLines(0);

        List<HistoryItem2> list = DownloadManager3.getInstance().getHistoryList();
        if (list != null && list.size() > 0) {
            toShowHistory(true);
            historyLists.clear();
            // Reverses the returned list in place so its last entries come first; with 15 entries,
            // entries 15 down to 6 are kept.
            Collections.reverse(list);
            if (list.size() >= 10) {
                for (int i = 0; i < 10; i++) {
                    historyLists.add(list.get(i));
                }
            } else {
                historyLists.addAll(list);
            }
        } else {
            // On a null or empty list the panel is hidden; historyLists is not cleared on this
            // path.
            toShowHistory(false);
        }

        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < historyLists.size(); i++) {
            texts.add(historyLists.get(i).getText());
        }

        tagLayout.setLabels(texts);
        tagLayout.setOnLabelClickListener(new TagLayout.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView labelView, Object data, int position) {
                String text = labelView.getText().toString();
                // Reports the label text with type 5 before forwarding it. The static type, the
                // stats update and the forward happen only when a listener is set.
                EventReporter.reportSanitizedText(6, mSource, text + "", -1, 5);
                if (listener != null) {
                    SearchFragment3.search_text_type = 5;
                    AppCache.getInstance().getStats(text).setType(2);
                    listener.onTagClickListener(text, 5);
                }
            }
        });


        // Waits 500 ms so the labels have been laid out before their lines are counted and the
        // first label's height is read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tagLayout.getLines() > 2) {
                    tagLayout.setMaxLines(2);
                    expandButton.setVisibility(View.VISIBLE);

                    ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) expandButton.getLayoutParams(); //取控件
                    View childAt = tagLayout.getChildAt(0);
                    // Sizes the expand button to one label's measured height and adds that height
                    // to its current top margin.
                    linearParams.height = childAt.getMeasuredHeight();
                    linearParams.setMargins(linearParams.leftMargin, linearParams.topMargin + linearParams.height, linearParams.rightMargin, linearParams.bottomMargin);
                    expandButton.setLayoutParams(linearParams);
                }
            }
        }, 500);

        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the fold and hides the button while keeping its space, then reports the
                // expand event.
                tagLayout.setMaxLines(0);
                expandButton.setVisibility(View.INVISIBLE);
                EventReporter.reportSanitizedText(14, mSource, "", -1, 0);
            }
        });

    }

    /**
     * 初始化view
     */
    private void initView() {
        // Tabs and titles are created only on the first view; later calls reuse the same fragments
        // with a new adapter on the child fragment manager.
        if (firstTabFragment == null) {
            String title = StringResolver.resolve(new byte[]{}, new byte[]{});
            String title1 = StringResolver.getInstance().getString(124);
            String title2 = StringResolver.getInstance().getString(204);
            String title3 = StringResolver.getInstance().getString(731);
            String title4 = StringResolver.getInstance().getString(739);

            // The tabs get type codes 5, 1, 2, 4 and 3 in order, and only the first gets true as
            // its third argument.
            firstTabFragment = new HotwordListFragment(listener, 5, true);
            secondTabFragment = new HotwordListFragment(listener, 1, false);
            thirdTabFragment = new HotwordListFragment(listener, 2, false);
            fourthTabFragment = new HotwordListFragment(listener, 4, false);
            fifthTabFragment = new HotwordListFragment(listener, 3, false);


            titles = new String[]{title, title1, title2, title3, title4};
            frags.add(firstTabFragment);
            frags.add(secondTabFragment);
            frags.add(thirdTabFragment);
            frags.add(fourthTabFragment);
            frags.add(fifthTabFragment);
        }
        adapter = new FragmentTabAdapter(getChildFragmentManager(), frags, titles);
        // Linked before setAdapter; TabLayout picks up the adapter change and builds its tabs from
        // the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 5 covers the four other pages, so every tab fragment stays alive while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the source from the activity's intent, with 0 when absent, and assumes the
        // fragment is attached at this point.
        mSource = getActivity().getIntent().getIntExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), 0);
        // initHistory runs first so that historyLists exists before any label work.
        initHistory();
        initView();
        // A source of 0 is reported as 1.
        if (mSource != 0) {
            EventReporter.reportIntAndText(mSource, "");

        } else {
            EventReporter.reportIntAndText(1, "");
        }
    }



    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }


    /**
     * 处理历史记录布局显示和隐藏
     *
     * @param isShow
     */
    private void toShowHistory(boolean isShow) {
        // While the panel is shown, the expand button is INVISIBLE so it keeps its layout space
        // until the delayed check decides whether to show it; hiding uses GONE for all four views.
        if (isShow) {
            historyPanel.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
            expandButton.setVisibility(View.INVISIBLE);
            historyContainer.setVisibility(View.VISIBLE);
        } else {
            historyPanel.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
            expandButton.setVisibility(View.GONE);
            historyContainer.setVisibility(View.GONE);
        }
    }


    @Override
    protected void setViewText() {
        titleText.setText(StringResolver.getInstance().getString(284));
    }

    @OnClick({R.id.drAq})
    public void onClearHistoryClick(View view) {
        switch (view.getId()) {
            case R.id.drAq:
                // Hidden first; only the delayed check in getHistory can make it visible again,
                // when the remaining labels still exceed two lines.
                expandButton.setVisibility(View.GONE);
                clearHitory();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a0delay_interface;
    }

}
