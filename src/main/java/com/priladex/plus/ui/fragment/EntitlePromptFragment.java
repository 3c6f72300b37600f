/*
 * Lists the user's downloaded and cached play records in a three-column grid, lets the user select
 * some and hand them to DownloadManager3.saveRecords, and shows an ad slot and a login prompt.
 * loadData reads both record sources on an io thread, merges and sorts them, then on the main
 * thread either shows the empty state or passes them to getAlsoLikeData. For logged-in users,
 * getAlsoLikeData enriches the records from a detail request and appends recommendation rows
 * before setDataNotify gives dataList to the adapter. initview must run before loadData, because
 * it creates dataList and the adapter. onResume, the retry view, the action button and the
 * LOADING_HIDE bus event all trigger a reload.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.data.bean.PlayRecord;
import com.priladex.plus.data.bean.HistoryRecord;
import com.priladex.plus.data.bean.RecommendResponse;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.adapter.PlayRecordAdapter2;
import com.priladex.plus.util.ClickCallback;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ListUtils;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EntitlePromptFragment extends BaseFragment {
    @BindView(R.id.dKci)
    RecyclerView recyclerView;
    @BindView(R.id.dfLv)
    View loadingView;
    /**
     * Created in initview with mSource, so it is null until onViewCreated has run.
     */
    private PlayRecordAdapter2 radioAdapter;
    @BindView(R.id.dICE)
    TextView selectAllButton;
    @BindView(R.id.dBre)
    TextView actionButton;
    @BindView(R.id.doFK)
    LinearLayout selectBar;
    @BindView(R.id.dEqv)
    LinearLayout adContainer;
    @BindView(R.id.dmRx)
    LinearLayout emptyView;
    @BindView(R.id.dBJX)
    TextView moreButton;
    @BindView(R.id.dLXx)
    TextView benefitOneText;
    @BindView(R.id.drvf)
    TextView benefitTwoText;
    @BindView(R.id.dcNQ)
    TextView headerTitle;
    @BindView(R.id.dOlk)
    TextView pickerButton;
    @BindView(R.id.dqip)
    TextView introText;
    @BindView(R.id.dGhb)
    TextView hintText;
    @BindView(R.id.dqjN)
    TextView moreText;

    /**
     * The list instance given to the adapter by setDataNotify; loadData clears it, and
     * getAlsoLikeData refills it.
     */
    private List<PlayRecord> dataList;

    @BindView(R.id.dKHh)
    FrameLayout loginPrompt;

    /**
     * Read from the arguments in onViewCreated, then passed to the adapter and to every
     * reportStringPairG call.
     */
    private String mSource;

    /**
     * Told 1 when loadData found records and 0 when it found none.
     */
    ClickCallback commonClickListener;
    /**
     * Starts as "2" and becomes "1" once an enriched record has an update value other than empty
     * or "0"; loadData does not reset it, so a "1" carries over to later reloads.
     */
    private String update_show = "2";
    /**
     * All three paths end the same way: append entitleItems to dataList, refresh the adapter, and
     * report mSource with update_show. The logged-out path does this at once, with no request.
     * entitleItems itself is extended with the recommendation entries.
     */
    private void getAlsoLikeData(List<PlayRecord> entitleItems) {
        if (UserManager.isLoggedIn()) {
            loadingView.setVisibility(View.VISIBLE);
            // Builds a comma-separated key list with a trailing comma; for example, two records
            // give "k1,k2,".
            StringBuilder mtag = new StringBuilder();
            // the recommendation request covers at most the first 100 items
            for (PlayRecord item : entitleItems.subList(0, Math.min(entitleItems.size(), 100))) {
                mtag.append(DownloadManager2.getInstance().getMovieKey(item.movieId));
                mtag.append(",");
            }
            ApiRequests.fetchVideoDetail(mtag.toString(),new ResultCallback(){
                @Override
                public void onSuccess(int code, String response) {
                    // The callback can arrive after unbind has cleared the views, so loadingView
                    // is null-checked before use.
                    if (loadingView!=null){
                        loadingView.setVisibility(View.GONE);
                    }
                    // Any exception while reading the detail fields is caught. Records processed
                    // before the failure keep their new fields, and the list is still shown below.
                    try {
                        JSONObject jsObject = JSON.parseObject(response).getJSONObject(StringResolver.resolve(new byte[]{},new byte[]{}));
                        for (PlayRecord item : entitleItems) {
                            if(!TextUtils.isEmpty(response)){
                                // Each record's entry is looked up by the same movie key that was
                                // sent in the request.
                                JSONObject jsonObject=jsObject.getJSONObject(DownloadManager2.getInstance().getMovieKey(item.movieId));
                                String s_quality=jsonObject.getString(StringResolver.resolve(new byte[]{},new byte[]{}));
                                String s_update=jsonObject.getString(StringResolver.resolve(new byte[]{},new byte[]{}));
                                String s_new_flag=jsonObject.getString(StringResolver.resolve(new byte[]{},new byte[]{}));
                                String s_ss_eps=jsonObject.getString(StringResolver.resolve(new byte[]{},new byte[]{}));
                                item.s_quality=s_quality;
                                item.s_new_flag=s_new_flag;
                                item.s_ss_eps=s_ss_eps;
                                item.s_update=s_update;
                                // For example, an update value of "3" sets update_show to "1",
                                // while "0" or an empty value leaves it unchanged.
                                if(!TextUtils.isEmpty(s_update)&&!TextUtils.equals(s_update,"0")){
                                    update_show="1";
                                }
                            }
                        }
                    }catch (Exception e){

                    }
                    // The same response is parsed a second time. When getData_2 is present, two
                    // synthetic records are appended: one with dataType 2, and one with dataType 1
                    // that carries a copy of the recommended movies.
                    RecommendResponse recommendResponse=JsonParser.parse(response,RecommendResponse.class);
                    if(recommendResponse!=null&&recommendResponse.getData_2()!=null){
                        PlayRecord entitleItem1=new PlayRecord();
                        entitleItem1.dataType=2;
                        entitleItems.add(entitleItem1);

                        PlayRecord entitleItem2=new PlayRecord();
                        entitleItem2.dataType=1;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> realVideos=new ArrayList<>();
                        realVideos.addAll(recommendResponse.getData_2());
                        entitleItem2.youMayAlsoLike=realVideos;
                        entitleItems.add(entitleItem2);
                    }
                    dataList.addAll(entitleItems);
                    setDataNotify();
                    EventReporter.reportStringPairG(mSource,update_show);
                }

                @Override
                public void onFailed(int code, String response) {
                    if (loadingView!=null){
                        loadingView.setVisibility(View.GONE);
                    }
                    dataList.addAll(entitleItems);
                    setDataNotify();
                    EventReporter.reportStringPairG(mSource,update_show);
                }
            });
        } else {
            dataList.addAll(entitleItems);
            setDataNotify();
            EventReporter.reportStringPairG(mSource,update_show);
        }

    }
    private void initview() {
        dataList = new ArrayList<>();
        // Three columns, scrolling vertically.
        StaggeredGridLayoutManager manager1 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager1);
        radioAdapter = new PlayRecordAdapter2(mActivity, mSource);
        recyclerView.setAdapter(radioAdapter);
        radioAdapter.setClickCallBack(new PlayRecordAdapter2.ClickCallback() {
            @Override
            public void onSelectChanged(boolean isHeader) {
                if(isHeader){
                    List<PlayRecord> dataList = radioAdapter.getDatas();
                    if (dataList != null && dataList.size() > 0) {
                        boolean isNotSelectAll=false;
                        for (PlayRecord info : dataList) {
                            if(!info.isSelect){
                                isNotSelectAll=true;
                            }
                        }
                        if(isNotSelectAll){
                            selectAllButton.setText(StringResolver.getInstance().getString(540));
                        }else {
                            selectAllButton.setText(StringResolver.getInstance().getString(246));
                        }
                    }
                }
            }
        });
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts as a toggle. If any record is unselected, all become selected; otherwise
                // all are cleared. The label is set to match.
                List<PlayRecord> dataList = radioAdapter.getDatas();
                if (dataList != null && dataList.size() > 0) {
                    boolean isNotSelectAll=false;
                    for (PlayRecord info : dataList) {
                        if(!info.isSelect){
                            isNotSelectAll=true;
                        }
                    }
                    if(isNotSelectAll){
                        for (PlayRecord info : dataList) {
                            info.isSelect = true;
                        }
                        radioAdapter.notifyDataSetChanged();
                        selectAllButton.setText(StringResolver.getInstance().getString(246));
                    }else {
                        for (PlayRecord info : dataList) {
                            info.isSelect = false;
                        }
                        radioAdapter.notifyDataSetChanged();
                        selectAllButton.setText(StringResolver.getInstance().getString(540));
                    }
                }
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selected records with a non-empty movieId are split by videofrom: 0 goes to
                // cacheList unchanged, and any other value is converted to a HistoryRecord for
                // downloadList. Both lists then go to saveRecords in one call.
                List<PlayRecord> dataList = radioAdapter.getDatas();
                if (dataList != null && dataList.size() > 0) {
                    ArrayList<PlayRecord> cacheList = new ArrayList<>();
                    ArrayList<HistoryRecord> downloadList = new ArrayList<>();
                    for (PlayRecord info : dataList) {
                        if (info.isSelect && !TextUtils.isEmpty(info.movieId)) {
                            if (info.videofrom == 0) {
                                cacheList.add(info);
                            } else {
                                downloadList.add(ListUtils.toHistoryRecord(info));
                            }
                        }
                    }
                    DownloadManager3.getInstance().saveRecords(cacheList, downloadList);
                }
                // 重新加载
                ArrayList<PlayRecord> downloadList = DownloadManager3.getInstance().getDownloadedItems();
                ArrayList<PlayRecord> cacheList = ListUtils.toEntitleItems(DownloadManager2.getInstance().getCachedItems());
                // Reloads when either source still has a record, or when the fragment has no
                // activity. The null check in the condition means finish() is reached only with a
                // non-null activity.
                if ((downloadList != null && downloadList.size() >= 1)|| (cacheList != null && cacheList.size() >= 1) || getActivity() == null) {
                    loadData();
                } else {
                    getActivity().finish();
                }
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both this button and pickerButton report a pair event before opening their page.
                EventReporter.reportPairEvent2("11", "1");
                IntentLauncher.openLinkPage(getActivity(), "27", "");
            }
        });
        pickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportPairEvent2("10", "1");
                IntentLauncher.openPickerForResult(getActivity(), "26", 0);
            }
        });
        // The login prompt reports event "4" and opens the picker with "12".
        loginPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportPairEvent2("4", "1");
                IntentLauncher.openPickerForResult(getActivity(), "12", 0);
            }
        });
    }

    private void loadData() {
        // Cleared first, because getAlsoLikeData appends to dataList rather than replacing it.
        dataList.clear();
        Observable.create(new Observable.OnSubscribe<ArrayList<PlayRecord>>() {
            @Override
            public void call(Subscriber<? super ArrayList<PlayRecord>> subscriber) {
                // Runs on the io scheduler. Downloaded records come first, then cached ones, and
                // the merged list is sorted only when it is non-empty.
                ArrayList<PlayRecord> ret = new ArrayList<>();
                // 已缓存的视频
                ArrayList<PlayRecord> downloadList = DownloadManager3.getInstance().getDownloadedItems();
                // 已缓存的视频
                ArrayList<PlayRecord> cacheList = ListUtils.toEntitleItems(DownloadManager2.getInstance().getCachedItems());
                if (downloadList != null) {
                    ret.addAll(downloadList);
                }
                if (cacheList != null) {
                    ret.addAll(cacheList);
                }
                if (ret.size() > 0) {
                    ListUtils.sortItems(ret);
                }
                subscriber.onNext(ret);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<PlayRecord>>() {
                    @Override
                    public void call(ArrayList<PlayRecord> entitleItems) {
                        // A non-empty result shows the login prompt to logged-out users, hides the
                        // empty view and goes on to enrichment. An empty result reports at once
                        // and shows the empty view only when logged out.
                        if (entitleItems.size() > 0) {
                            showLogin();
                            emptyView.setVisibility(View.GONE);
                            if(commonClickListener!=null){
                                commonClickListener.onClick(1);
                            }
                            getAlsoLikeData(entitleItems);
                        } else {
                            EventReporter.reportStringPairG(mSource,update_show);
                            if(commonClickListener!=null){
                                commonClickListener.onClick(0);
                            }
                            if (!UserManager.isLoggedIn()) {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                        // Limit event "11" is reported whenever the empty view ends up visible
                        // after this pass.
                        if (emptyView.getVisibility() == View.VISIBLE) {
                            EventReporter.reportLimitEvent("11");
                        }
                    }
                });

    }


    @Override
    public void setViewText() {
        introText.setText(StringResolver.getInstance().getString(907));
        hintText.setText(StringResolver.getInstance().getString(899));
        moreText.setText(StringResolver.getInstance().getString(361));
        moreButton.setText(StringResolver.getInstance().getString(361));
        benefitOneText.setText(StringResolver.getInstance().getString(1311));
        benefitTwoText.setText(StringResolver.getInstance().getString(1309));
        headerTitle.setText(StringResolver.getInstance().getString(1301));
        actionButton.setText(StringResolver.getInstance().getString(661));
        selectAllButton.setText(StringResolver.getInstance().getString(540));
    }

    /**
     * The adapter receives the same list instance, not a copy made here.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }

    private void showLogin() {
        // Logged-in users never see this prompt; showing it also reports limit event "4".
        if (!UserManager.isLoggedIn()) {
            EventReporter.reportLimitEvent("4");
            loginPrompt.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.dgiE)
    public void onRetryClick() {
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w12prompt_entitle;
    }

    @Override
    protected void lazyLoad() {

    }

    public static EntitlePromptFragment newInstance(String source) {
        Bundle args = new Bundle();
        // The source is stored under the same resolver key that onViewCreated reads it back with.
        args.putString(StringResolver.resolve(new byte[]{},new byte[]{}),source);
        EntitlePromptFragment fragment = new EntitlePromptFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the ad on pause; onResume or setUserVisibleHint shows it again.
        AdManager.getInstance().hideAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown only when the fragment is visible to the user, but records are reloaded
        // on every resume.
        if (getActivity() != null && getUserVisibleHint()) {
            AdManager.getInstance().showAd(adContainer, getActivity());
        }
        loadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mSource must be set before initview, because the adapter is constructed with it.
        if (getArguments() != null) {
            mSource = getArguments().getString(StringResolver.resolve(new byte[]{},new byte[]{}));
        }
        initview();
    }

    public void setCommonClickListener(ClickCallback clickCallback){
        this.commonClickListener=clickCallback;
    }

    /**
     * Switches the adapter's selection mode, clears every record's selection, resets the
     * select-all label, and shows the select bar only in selection mode.
     */
    public void setSelect(boolean isSelect) {
        List<PlayRecord> dataList = radioAdapter.getDatas();
        radioAdapter.setSelectType(isSelect);
        if (dataList != null && dataList.size() > 0) {
            for (PlayRecord info : dataList) {
                info.isSelect = false;
            }
            radioAdapter.notifyDataSetChanged();
        }
        selectAllButton.setText(StringResolver.getInstance().getString(540));
        if(isSelect){
            selectBar.setVisibility(View.VISIBLE);
        }else {
            selectBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getDefault().observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        if (obj != null && obj.equals(ApiUrls.LOADING_SHOW)) {
                            loginPrompt.setVisibility(View.GONE);
                            emptyView.setVisibility(View.GONE);
                            showProgressDialog();
                        } else if (obj != null && obj.equals(TextConstants.LOADING_HIDE)) {
                            dismissProgressDialog();
                            loadData();
                        }
                    }
                })
                .subscribe(RxBus.getMainScheduler());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null) {
                AdManager.getInstance().showAd(adContainer, getActivity());
            }
        } else {
            // adContainer is checked here because the hint can change after unbind has cleared the
            // views.
            if (getActivity() != null&&adContainer!=null) {
                AdManager.getInstance().hideAd();
            }
        }
    }
}
