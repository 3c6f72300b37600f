/*
 * Runs a search screen by taking over the activity's search box and swapping one child fragment in
 * container dMUY: historyFragment while the box is empty, searchTendFragment while it has text,
 * and a new SearchResultFragment2 for a submitted word. Every way of submitting a word ends in
 * gotoSearch: the keyboard search action, a tag, a suggestion item or the starting argument.
 * gotoSearch falls back to the default hint text, records the word and shows the results.
 * onViewCreated must run first, because it creates the child fragments and looks up the views the
 * other methods use. Back goes from results or suggestions to history, and from history it
 * finishes the activity.
 */
package com.priladex.plus.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment2;
import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.GossipResponse;
import com.priladex.plus.data.bean.EventCodes;
import com.priladex.plus.database.AppCache;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.activity.HomeActivity;
import com.priladex.plus.ui.activity.SearchActivity3;
import com.priladex.plus.ui.adapter.OnItemClickListener;
import com.priladex.plus.ui.adapter.TagAdapter;
import com.priladex.plus.ui.widget.SearchEditText;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.ToastUtil;
import com.hdl.m3u8.e.b;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchFragment3 extends BaseFragment2 implements TextView.OnEditorActionListener, TagAdapter.OnTagClickListener, SearchEditText.OnCancelClickListener, OnItemClickListener<GossipResponse.GossipBean.ResultsBean>, SearchHotwordFragment.OnTagClickListener {

    /**
     * Argument key under which newInstance stores the starting word read in onViewCreated.
     */
    public static final String SEARCHWORD = "SEARCHWORD";
    /**
     * Stays 0 in this class and is only passed to EventReporter.reportFields.
     */
    private int p_if_tags = 0;
    /**
     * Read from the activity intent in onViewCreated with default 0; decides whether the starting
     * word is searched at once or only shown as a hint.
     */
    private int mSource;
    SearchHotwordFragment historyFragment;
    GossipSearchFragment searchTendFragment;
    private Activity mActivity;
    /**
     * Static, so it is shared by all instances and keeps its value across screens: 1 for typed,
     * suggestion or starting words, 3 for onTagClick, 4 when the hint was searched.
     */
    public static int search_text_type;
    /**
     * Taken from the activity intent; used as the box hint and as the word searched when
     * gotoSearch gets an empty key.
     */
    private String default_search_text;
    /**
     * Counts cancel clicks; the new count is reported each time.
     */
    private int p_order = 0;
    /**
     * Both views belong to the activity layout, not to this fragment's view, and are looked up in
     * onViewCreated.
     */
    SearchEditText mEtSearch;
    TextView mTvSearch;
    private LinearLayout ll_adcontainer;
    SearchResultFragment2 resultFragment;

    private void addToHistory(String keyword) {
        DownloadManager3.getInstance().addHistory(keyword);
    }

    /**
     * The isAdded check guards the child fragment swap against text changes that arrive while the
     * fragment is detached, where getChildFragmentManager would throw.
     */
    private void changeToHotword() {
        if (isAdded()){
            getChildFragmentManager().beginTransaction().replace(R.id.dMUY, searchTendFragment).commitAllowingStateLoss();
        }
        mEtSearch.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.GONE);
        mEtSearch.requestFocus();
    }

    /**
     * The keyboard request waits 500 ms and rechecks isAdded and getActivity, because the fragment
     * may be gone by the time it runs.
     */
    private void changeToNewSearch() {
        getChildFragmentManager().beginTransaction().replace(R.id.dMUY, historyFragment).commitAllowingStateLoss();
        mEtSearch.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.GONE);
        mEtSearch.requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && getActivity() != null){
                    InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(mEtSearch, 0);
                }
            }
        }, 500);
    }

    /**
     * Swaps the child back to history but leaves the edit box and keyboard untouched.
     */
    private void changeToNewSearch2() {
        if (!isAdded()){
            return;
        }
        getChildFragmentManager().beginTransaction().replace(R.id.dMUY, historyFragment).commitAllowingStateLoss();
    }

    private void changeToshowEdit() {
        mEtSearch.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.GONE);
        mEtSearch.requestFocus();
        if (isAdded()){
            ResourceUtils.showKeyboard(getActivity(), mEtSearch);
        }
    }

    public static SearchFragment3 newInstance(String key) {
        SearchFragment3 fragment = new SearchFragment3();
        Bundle bundle = new Bundle();
        bundle.putString(SEARCHWORD, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The special keyword broadcast is checked on the raw key before the empty fallback. An empty
     * key takes default_search_text; if that is empty too, only a toast is shown. For example,
     * submitting "" with default "abc" searches "abc".
     */
    public void gotoSearch(String key, int enter_type) {
        if (AppConfig.getInstance().isSpecialKeyword(key) && isAdded()) {
            Intent intent = new Intent();
            intent.setAction(HomeActivity.Refresh_UI);
            intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 1);
            getActivity().sendBroadcast(intent);
        }
        if(TextUtils.isEmpty(key)) {
            key = default_search_text;
        }
        if (TextUtils.isEmpty(key)) {
            ToastUtil.show(getContext(), ResourceUtils.getString(R.string.empty));
        } else {
            mEtSearch.setVisibility(View.VISIBLE);
            mTvSearch.setVisibility(View.GONE);
            try {
                // Setting the text fires afterTextChanged, which queues a swap to
                // searchTendFragment; the result fragment replace is committed later, so it ends
                // up on top.
                mEtSearch.setText("" + key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mEtSearch.setSelection(mEtSearch.length());//移动光标到文本末端
            if (isAdded()){
                ResourceUtils.hideKeyboard(getActivity(), mEtSearch);
            }
            addToHistory(key);
            resultFragment = SearchResultFragment2.newInstance(mSource, key);
            resultFragment.setEnterType(enter_type);
            getChildFragmentManager().beginTransaction().replace(R.id.dMUY, resultFragment).commitAllowingStateLoss();
            // For a key in StoragePaths.pathList the results are already shown, but the list below
            // is left unchanged.
            if (StoragePaths.pathList.contains(key)) {
                return;
            }
            // The list returned by b.c gets the new key at index 0 and is cut to its first ten
            // entries before being passed to b.f under the same constant. With ten entries already
            // there, the eleventh entry is dropped.
            List<String> strlist = b.c(mActivity, TextConstants.encodedString108);
            strlist.add(0, key);
            //让显示的数目不能超过十个
            if (strlist.size() > 10) {
                strlist = strlist.subList(0, 10);
            }
            b.f(mActivity, TextConstants.encodedString108, strlist);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The pre-increment means the first cancel reports order 1. Clearing the text then runs
     * afterTextChanged, which swaps back to history.
     */
    @Override
    public void onCancelClick() {
        int p_order=  ++ this.p_order;
        EventReporter.reportFields(2, "", "", 0, 0, "",p_if_tags,p_order);
        mEtSearch.setText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 搜索点击事件
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a search, yet true is returned for every action. An empty
        // box searches the hint with type 4, and typed text uses type 1.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = v.getText().toString();
            if (TextUtils.isEmpty(key)) {
                key = v.getHint().toString();
                search_text_type = 4;
                EventReporter.reportSanitizedText(1, mSource, key, 0, 4);
            } else {
                search_text_type = 1;
                EventReporter.reportSanitizedText(1, mSource, key, 0, 1);
            }
            gotoSearch(key, search_text_type);

            // The stats entry for the key is marked enter type 1 whether the text or the hint was
            // searched.
            AppCache.getInstance().getStats(key).setEnterType(1);
        }
        return true;
    }

    /**
     * The ad container is filled on every resume, not only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            AdManager.getInstance().showAd(ll_adcontainer, getActivity());
        }
    }

    /**
     * A tag click from TagAdapter always uses type 3 and records it in search_text_type.
     */
    @Override
    public void onTagClick(String key) {
        search_text_type = 3;
        gotoSearch(key, 3);
    }

    /**
     * Passes the caller's type through without updating search_text_type.
     */
    @Override
    public void onTagClickListener(String tag, int type) {
        gotoSearch(tag, type);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mActivity = getActivity();
        // Source defaults to 0 when the intent has no such extra.
        mSource = getActivity().getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}),0);
        default_search_text = mActivity.getIntent().getStringExtra(SearchActivity3.DEFAULT_SEARCH_TEXT);
        ll_adcontainer = view.findViewById(R.id.dmWB);
        historyFragment = SearchHotwordFragment.newInstance();
        historyFragment.setListener(this);
        searchTendFragment = GossipSearchFragment.getInstance();
        searchTendFragment.setListener(this);

        // These lookups fail with a NullPointerException below if the activity layout lacks the
        // views, since none is checked.
        mEtSearch = getActivity().findViewById(R.id.dlPN);
        mTvSearch = getActivity().findViewById(R.id.daNH);
        LinearLayout llSearch = getActivity().findViewById(R.id.dBNy);

        mEtSearch.setClearDrawableBound(0, 0, 45, 45);
        mEtSearch.setOnCancelClickListener(SearchFragment3.this);
        mEtSearch.setOnEditorActionListener(SearchFragment3.this);
        // The edit box forwards to searchTendFragment, which must therefore be created before this
        // call.
        mEtSearch.setListener(searchTendFragment);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows suggestions and empty text shows history, for user edits
                // and for setText calls alike.
                int textLength = s.length();
                if (textLength > 0) {
                    changeToHotword();
                } else {
                    changeToNewSearch2();
                }
            }


        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeToshowEdit();
            }
        });

        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeToshowEdit();
            }
        });

        ImageView search_back = getActivity().findViewById(R.id.daGR);
        search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            // Only the first child fragment decides: history finishes the activity, anything else
            // returns to history, and no child also finishes.
            List<Fragment> fragments = getChildFragmentManager().getFragments();



                if (fragments != null && fragments.size()>0) {
                    Fragment fragment = fragments.get(0);
                    if (fragment instanceof SearchHotwordFragment) {
                        getActivity().finish();
                    } else {
                        changeToNewSearch2();
                    }
                } else {
                    getActivity().finish();
                }
            }
        });

        if (default_search_text != null && default_search_text.length() > 0) {
            mEtSearch.setHint(default_search_text);
        }



        // Sources 0, 7, 5 and 10 always open history and show the argument as the hint, even when
        // it is empty. Other sources with a word search it at once and make the box unfocusable
        // until it is tapped.
        if (getArguments() != null) {
            String  key = getArguments().getString(SEARCHWORD);
            if (mSource == 0 || mSource == 7 || mSource == 5 || mSource == 10) {
                changeToNewSearch();
                mEtSearch.setHint(key);
            } else if (!TextUtils.isEmpty(key)) {
                mEtSearch.setFocusable(false);
                search_text_type = 1;
                gotoSearch(key, 1);
            } else {
                changeToNewSearch();
            }
        }
        mEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the focusability removed when a starting word was searched directly,
                // then opens the keyboard.
                mEtSearch.setFocusable(true);
                mEtSearch.setFocusableInTouchMode(true);
                mEtSearch.requestFocus();
                ResourceUtils.showKeyboard(getActivity(), mEtSearch);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.z6live_tracked;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Takes a View visibility constant; the null check covers calls made before onViewCreated has
     * found the container.
     */
    public void setAdtimeType(int  is_show)
    {
        if (ll_adcontainer!=null){
            ll_adcontainer.setVisibility(is_show);
        }
    }

    /**
     * Events are handled on the main thread; only SWITCH_TO_SEARCH, compared with equals, reopens
     * the edit box.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        //切换成搜索界面
                        if (o.equals(EventCodes.SWITCH_TO_SEARCH)) {
                            changeToshowEdit();
                        }
                    }
                }).subscribe(RxBus.getScheduler());
    }

    @Override
    public void onItemClick(int position, GossipResponse.GossipBean.ResultsBean result, View view) {
        // Items without a key are ignored; others are reported with code 9 and searched as type 1.
        if(result!=null && result.getKey()!=null){
            EventReporter.reportSanitizedText(9, mSource, result.getKey(), 0, 1);
            search_text_type = 1;
            gotoSearch(result.getKey(), search_text_type);
        }
    }
}
