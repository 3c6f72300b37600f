/*
 * Builds and runs the home screen: on first load it collects the user's collections, downloads and
 * play history on an IO thread, sends them to the server with ApiRequests.submitTimedTask, and
 * builds the tab bar and its ViewPager from the reply. Each tab entry's dp_type chooses the child
 * fragment for that page. After the reply, loadData and showPlayGuideNew choose what to show next:
 * a push dialog, a tester recruit dialog, a big-card unlock dialog, or a short "continue watching"
 * banner built from recent local videos. A subscription recall dialog from RecallEvent waits until
 * the reply has arrived and no big-card dialog is pending. A re-subscribe or promo dialog is
 * checked once, when the views are first set up. Loading starts from onViewCreated when the
 * arguments ask for it, or from lazyLoad; the load flag keeps it to one start per instance.
 */
package com.priladex.plus.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.r;
import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.base.LazyLoadFragment;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.service.billing.AccountManager;
import com.priladex.plus.billing.PurchaseCallback;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.BannerBean;
import com.priladex.plus.data.bean.BigCardBean;
import com.priladex.plus.data.bean.CollectionItem;
import com.priladex.plus.data.bean.GuideInfo;
import com.priladex.plus.data.bean.HistoryRecord;
import com.priladex.plus.data.bean.ItemIdBean;
import com.priladex.plus.data.bean.LocalVideoBean;
import com.priladex.plus.data.bean.MoreInfo;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.data.bean.PlayRecord;
import com.priladex.plus.data.bean.PlayReportData;
import com.priladex.plus.data.bean.ExploreResponse;
import com.priladex.plus.data.bean.ProductInfo;
import com.priladex.plus.data.event.RecallEvent;
import com.priladex.plus.data.event.RefreshEvent;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.mvc.model.UserInfo;
import com.priladex.plus.ui.activity.HomeActivity;
import com.priladex.plus.ui.activity.MovieListActivity;
import com.priladex.plus.ui.activity.HistoryActivity;
import com.priladex.plus.ui.adapter.TabPagerAdapter;
import com.priladex.plus.ui.adapter.CollectRecordAdapter;
import com.priladex.plus.ui.dialogs.PurchaseDialog;
import com.priladex.plus.ui.dialogs.FlagsDialog;
import com.priladex.plus.ui.dialogs.MovieUnlockDialog;
import com.priladex.plus.ui.dialogs.PromoDialog2;
import com.priladex.plus.ui.dialogs.TabSelectDialog;
import com.priladex.plus.ui.dialogs.OptionGridDialog;
import com.priladex.plus.ui.dialogs.PriceDialog;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ContextHandler;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.ListUtils;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.PreferenceStore;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.DateUtil;
import com.priladex.plus.util.AppUtils2;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.EventReporter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeTabFragment extends LazyLoadFragment {

    /**
     * Header icon; a click opens TabSelectDialog over flexBeanList, so it depends on the tab list
     * being loaded.
     */
    @BindView(R.id.dhHb)
    IconImageView headerImage;

    /**
     * Loading area; shown while the request runs and on errors, hidden once a usable reply is
     * parsed.
     */
    @BindView(R.id.dfgn)
    FrameLayout loadingFrame;

    /**
     * Banner for "continue watching" items; showCollectRecord slides it in and
     * dismissCollectRecord slides it out.
     */
    @BindView(R.id.dBnT)
    RelativeLayout collectRecordLayout;

    /**
     * Holds one page per entry in frags; its adapter is set once, in initTabView.
     */
    @BindView(R.id.dLCJ)
    ViewPager viewPager;

    /**
     * Horizontal list of up to four local videos, fed by buildCollectRecordData.
     */
    @BindView(R.id.dpUD)
    RecyclerView collectRecyclerView;

    @BindView(R.id.dlCN)
    TextView collectRecordText;

    /**
     * Main content; hidden on request failure and shown again by the retry button.
     */
    @BindView(R.id.dfLv)
    LinearLayout contentLayout;

    @BindView(R.id.dgpT)
    TabLayout tabLayout;

    /**
     * Background behind the tabs; its colour follows the selected tab's bgcolor.
     */
    @BindView(R.id.dDIJ)
    FrameLayout tabBackground;

    @BindView(R.id.dAHy)
    IconImageView closeImage;

    @BindView(R.id.dPVw)
    LinearLayout historyLayout;

    /**
     * Shown only after a failed or unparsable reply; a click hides itself and calls loadData
     * again.
     */
    @BindView(R.id.dgiE)
    Button retryButton;

    /**
     * Background colour of the selected tab, kept in step with tabLayout, tabBackground and the
     * activity toolbar; falls back to R.color.aFE.
     */
    public int mCurrentColor;


    /**
     * Child pages in tab order; a non-empty list marks the tabs as built, and initTabView then
     * does nothing.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    /**
     * Tab titles; one entry is added per tab entry, including entries whose dp_type adds no
     * fragment.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * Parsed home-page data from dealWithPageData; it must be set before initTabView, because
     * MovieHomeFragment receives it there.
     */
    MovieListResponse2 pageDataBean;
    ExploreResponse pageBean;
    /**
     * Big card chosen by showPlayGuideNew; kept in a field so the image and dialog callbacks can
     * read it later.
     */
    BigCardBean finalBigCardBean;

    /**
     * Adapter for collectRecyclerView, created in initCollectRecordView before
     * buildCollectRecordData fills it.
     */
    CollectRecordAdapter centerCollectNotifyAdapter;
    private TabSelectDialog tabSelectDialog;

    /**
     * dp_type codes from the server; initTabView maps each one to a child fragment type.
     */
    private static final String ALLMOVIEPAGE = "1";
    private static final String FEATUREFRAGMENTPAGE = "3";
    private static final String COLLECTIONSPAGE = "5";
    private static final String STARTPAGE = "6";
    private static final String COMMONPAGE = "8";
    private static final String TRAILERPAGE = "7";
    private static final String COMMONPAGE_F = "9";
    private static final String COMMONPAGE_C = "10";
    private static final String COMMONPAGE_TV = "11";
    private static final String SHORT_TV = "14";

    /**
     * Tab entries from the reply; each entry's isSelect flag is moved on page change, and its
     * title, id and bgcolor drive the page callbacks.
     */
    private List<BannerBean.DataBean.FlexBean> flexBeanList;
    /**
     * Id of the selected tab, parsed from the tab entry in onPageSelected and sent by pointShowSh;
     * starts at 3 before any page change.
     */
    private int flag = 3;
    /**
     * Set by loadData so lazyLoad starts the first load only once.
     */
    private boolean load = false;
    /**
     * Set in onViewCreated; lazyLoad waits for it because it touches bound views.
     */
    private boolean viewCreated = false;

    /**
     * Read from the arguments in onViewCreated; true means load at once instead of waiting for
     * lazyLoad.
     */
    private boolean forceLoad;
    /**
     * Set by a RecallEvent; asks for the recall dialog once the reply and any big-card dialog are
     * done.
     */
    private boolean showSubRecallDialog = false;
    /**
     * Frequency from the last RecallEvent, passed to AppUtils2.isOlderThanDays in dealRecallLogic;
     * 0 means that only a missing stored recall time can trigger the dialog.
     */
    private int showSubRecallFrequency = 0;
    /**
     * True when showPlayGuideNew started a recruit or big-card dialog; those dialogs' own
     * callbacks then run the recall logic.
     */
    private boolean isShowBigCardDialog = false;
    /**
     * Set once the request has answered, in either callback, so a RecallEvent that arrives later
     * can show its dialog at once.
     */
    private boolean isApiCallBack = false;

    /**
     * Local videos for the banner, newest first, at most four; it is appended to and never cleared
     * here.
     */
    List<LocalVideoBean> collectRecordData = new ArrayList<>();

    /**
     * Title of the first tab, set in initTabView; it goes into every report this class sends.
     */
    String pointMtabName = "";
    /**
     * Report flags sent with each guide report; each starts at "2" (iptv_guide at "0") and is only
     * ever set to another value while the reply's sections are scanned in dealWithPageData.
     */
    private String isHaveLikeList = "2";
    private String update_trailer = "2";
    private String update_cam = "2";
    private String update_show = "2";
    private String search_rec_sh = "2";
    private String iptv_guide = "0";


    /**
     * Shows FlagsDialog for the server's push items and stores the show time under
     * KEY_PLAY_GUIDE_TIME; a null or empty list shows nothing and stores nothing.
     */
    private void ShowPlayGuide2(List<BannerBean.PUshBean> pushBeans) {
        if (pushBeans != null && pushBeans.size() > 0) {
            FlagsDialog flagsDialog = new FlagsDialog(getActivity(), pushBeans);
            flagsDialog.show();
            PreferenceStore.putPreference(ResourceUtils.getContext(), TextConstants.KEY_PLAY_GUIDE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Fills the banner list from DownloadManager3's local videos. It sorts them by their natural
     * order and then reverses it, and stops after four are kept. Each video's progress comes from
     * DownloadManager3's play record when videofrom is 0, and otherwise from DownloadManager2's
     * history record under its movie key.
     */
    private void buildCollectRecordData() {
        List<LocalVideoBean> localVideoBean = DownloadManager3.getInstance().getLocalVideos();
        Collections.sort(localVideoBean);
        Collections.reverse(localVideoBean);
        for (LocalVideoBean localVideoBean1 : localVideoBean) {
            long totalPlayProgress = 0;
            int playProgress = 0;
            if (localVideoBean1.videofrom == 0) {
                PlayRecord playRecord = DownloadManager3.getInstance().getPlayRecord(localVideoBean1.movieId);
                if (playRecord != null) {
                    totalPlayProgress = playRecord.totalPlayProgress;
                    playProgress = playRecord.playProgress;
                }
            } else {
                HistoryRecord historyRecord = DownloadManager2.getInstance().getHistoryRecord(DownloadManager2.getInstance().toMovieKey(localVideoBean1.movieId));
                if (historyRecord != null) {
                    totalPlayProgress = historyRecord.totalPlayProgress;
                    playProgress = historyRecord.playProgress;
                }
            }
            // Skip videos that are almost fully watched
            if (totalPlayProgress != 0 && (double)playProgress / (double)totalPlayProgress * 100.0 >= 90) {
                continue;
            }
            collectRecordData.add(localVideoBean1);
            if (collectRecordData.size() == 4) {
                break;
            }
        }
        // The adapter gets the whole accumulated list, even when it is empty.
        centerCollectNotifyAdapter.setDatas(collectRecordData);
    }

    /**
     * Only one entry is marked selected: all flags are cleared, then the one at position is set;
     * position must be a valid index of flexBeanList.
     */
    private void dealPageSelect(int position) {
        for (int i = 0; i < flexBeanList.size(); i++) {
            flexBeanList.get(i).setSelect(false);
        }
        flexBeanList.get(position).setSelect(true);
    }

    /**
     * Shows OptionGridDialog with the logged-in user's val and pid. It does nothing with no
     * activity, no login, or when the fragment is not marked visible to the user.
     */
    private void dealRecallLogic() {
        if (getActivity() == null || !UserManager.isLoggedIn()) {
            return;
        }
        if (!getUserVisibleHint()) {
            return;
        }
        long timestamp = PreferenceUtil.getLong2(getActivity(), TextConstants.KEY_RECALL_TIME, 0);
        // The dialog shows when no recall time was ever stored (0), or when a frequency has been
        // set and isOlderThanDays reports the stored time as older than that frequency.
        if (timestamp == 0 || (timestamp > 0 && showSubRecallFrequency > 0 && AppUtils2.isOlderThanDays(showSubRecallFrequency, timestamp))) {
            UserInfo userInfo = UserManager.getUserInfo();
            OptionGridDialog optionGridDialog = new OptionGridDialog(getActivity(), userInfo.val, userInfo.pid);
            optionGridDialog.show();
        }
    }

    /**
     * Parses the raw reply a second time, into the page model that the tab fragments use. It takes
     * a nested object, reads its guide, more, mgk, imu and data strings, and parses the data
     * string by page type. Feature and collection pages fill pageDataBean; the all-movie page
     * fills pageBean; any other type parses nothing.
     */
    private void dealWithPageData(String data, String type) {
        JSONObject dt = JSON.parseObject(data);
        // getJSONObject returns null if the key is missing, so the getString calls that follow
        // need this nested object in the reply.
        dt = dt.getJSONObject(StringResolver.resolve(new byte[]{}, new byte[]{}));
        String eig = dt.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
        String mig = dt.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
        String mgk = dt.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
        String imu = dt.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
        String datasStr = dt.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
        if (TextUtils.equals(type, FEATUREFRAGMENTPAGE) || TextUtils.equals(type, COLLECTIONSPAGE)) {
            // JsonParser may return null here; the null checks below then skip all the model setup
            // and flag scanning.
            pageDataBean = JsonParser.parse(datasStr, MovieListResponse2.class);
            GuideInfo guideInfo = JsonParser.parse(eig, GuideInfo.class);
            MoreInfo moreInfo = JsonParser.parse(mig, MoreInfo.class);
            if (pageDataBean != null && pageDataBean.getKws() != null) {
                // Keywords are appended to nameList but put at the front of pathList, and a
                // RefreshEvent is posted so listeners pick up the new lists.
                StoragePaths.nameList.addAll(pageDataBean.getKws());
                StoragePaths.pathList.addAll(0, pageDataBean.getKws());
                RxBus.getDefault().post(new RefreshEvent());
            }

            if (pageDataBean != null) {
                pageDataBean.setEig(guideInfo);
                pageDataBean.setMig(moreInfo);
                pageDataBean.setMgk(mgk);
                pageDataBean.setImu(imu);

                // Scans each section by its secname or data_type to set the report flags. Each
                // section matches at most one branch, and secname is tested before data_type. A
                // later section can change iptv_guide from "1" to "2" or back.
                List<MovieListResponse2.DataBeanX> datas = pageDataBean.getData();
                if (datas != null) {
                    for (MovieListResponse2.DataBeanX dataBeanX : datas) {
                        if (TextUtils.equals(dataBeanX.getSecname(), StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                            isHaveLikeList = "1";
                        } else if (TextUtils.equals(dataBeanX.getSecname(), StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                            search_rec_sh = "1";
                        } else if (TextUtils.equals(dataBeanX.getSecname(), StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                            List<MovieListResponse2.DataBeanX.DataBean> insideDatas = dataBeanX.getData();
                            if (insideDatas != null && insideDatas.size() > 0) {
                                // Only the first inner item's movies_20 list is checked; for
                                // matching m_type_2 entries, update "1" sets update_cam and "2"
                                // sets update_trailer.
                                List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> topicIds = insideDatas.get(0).getMovies_20();
                                if (topicIds != null && topicIds.size() > 0) {
                                    for (MovieListResponse2.DataBeanX.DataBean.Movies20Bean topicId : topicIds) {
                                        if (TextUtils.equals(topicId.getM_type_2(), StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                                            if (TextUtils.equals(topicId.getUpdate(), "1")) {
                                                update_cam = "1";
                                            } else if (TextUtils.equals(topicId.getUpdate(), "2")) {
                                                update_trailer = "1";
                                            }
                                        } else if (TextUtils.equals(topicId.getM_type_2(), StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                                            update_show = "1";
                                        }
                                    }
                                }
                            }
                        } else if (TextUtils.equals(dataBeanX.getData_type(), StringResolver.resolve(new byte[]{}, new byte[]{})) ||
                                TextUtils.equals(dataBeanX.getData_type(), StringResolver.resolve(new byte[]{}, new byte[]{})) ||
                                TextUtils.equals(dataBeanX.getData_type(), StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                            iptv_guide = "1";
                        } else if (TextUtils.equals(dataBeanX.getData_type(), StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                            iptv_guide = "2";
                        }
                    }
                }
            }
        } else if (TextUtils.equals(type, ALLMOVIEPAGE)) {
            pageBean = JsonParser.parse(datasStr, ExploreResponse.class);
        }
    }

    /**
     * Hides the banner after delay ms with a slide-out animation. The GONE check is made when the
     * call is made, not when the post runs.
     */
    private void dismissCollectRecord(final int delay) {
        if (collectRecordLayout.getVisibility() == View.GONE) {
            return;
        }
        ContextHandler.getInstance(App.getContext()).postDelayed(() -> {
            Animation translateAnimation = AnimationUtils.loadAnimation(App.getContext(), R.anim.h11upload_next);
            collectRecordLayout.startAnimation(translateAnimation);
            collectRecordLayout.setVisibility(View.GONE);
        }, delay);
    }

    /**
     * Sets up the banner's close icon, horizontal list and history link, then fills the list. It
     * runs in onViewCreated after loadData may have started; the reply is delivered on the main
     * thread afterwards, so collectRecordData is already filled when showCollectRecord reads it.
     */
    private void initCollectRecordView() {
        closeImage.setMyImageDrawable(388);
        centerCollectNotifyAdapter = new CollectRecordAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        collectRecyclerView.setLayoutManager(manager);
        collectRecyclerView.setAdapter(centerCollectNotifyAdapter);
        buildCollectRecordData();
        closeImage.setOnClickListener(view -> {
            dismissCollectRecord(0);
        });
        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the history click before opening HistoryActivity.
                EventReporter.reportIndexedEvent(37, "7");
                HistoryActivity.startActivity(getActivity());
            }
        });
    }

    /**
     * Builds the tabs once from the server's tab list. Later calls return at once after a first
     * build with a non-empty list, and a null or empty list builds nothing. The first entry
     * becomes selected, and its title is stored in StoragePaths.selectedPath and pointMtabName.
     * Each child fragment is told whether it is the first page (i == 0).
     */
    private void initTabView(List<BannerBean.DataBean.FlexBean> list) {
        if (frags != null && frags.size() > 0) {
            return;
        }
        if (list == null || list.size() <= 0) {
            return;
        }
        flexBeanList = list;
        flexBeanList.get(0).setSelect(true);
        StoragePaths.selectedPath = flexBeanList.get(0).getTitle();
        pointMtabName = StoragePaths.selectedPath;
        for (int i = 0; i < list.size(); i++) {
            BannerBean.DataBean.FlexBean flexBean = list.get(i);
            titles.add(flexBean.getTitle());
            // The default case adds a title but no fragment; an entry with an unlisted code, such
            // as SHORT_TV, gets no page.
            switch (flexBean.getDp_type()) {
                case COMMONPAGE:
                    frags.add(TopicListFragment.newInstance(flexBean.getApi(), i == 0, flexBean.getTitle(), flexBean.getParams()));
                    break;
                case ALLMOVIEPAGE:
                    frags.add(ContentFragment.newInstance(100, i == 0, flexBean.getTitle()));
                    break;
                case STARTPAGE:
                    frags.add(StarListFragment.newInstance(i == 0, flexBean.getTitle(), "0"));
                    break;
                case COMMONPAGE_C:
                    frags.add(MovieListFragment.newInstance(flexBean.getApi(), i == 0, flexBean.getTitle(), flexBean.getParams()));
                    break;
                default:
                    break;
                case FEATUREFRAGMENTPAGE:
                    frags.add(MovieHomeFragment.newInstance(i == 0, pageDataBean, flexBean.getTitle()));
                    break;
                case TRAILERPAGE:
                    frags.add(TrailerListFragment.newInstance(i == 0, flexBean.getTitle()));
                    break;
                case COMMONPAGE_F:
                case COMMONPAGE_TV:
                    frags.add(VideoListFragment.newInstance(flexBean.getApi(), i == 0, flexBean.getTitle(), flexBean.getParams(), flexBean.getBgcolor(), flexBean.getFlow()));
                    break;
                case COLLECTIONSPAGE:
                    frags.add(TopicListFragment2.newInstance(i == 0, flexBean.getTitle()));
                    break;
            }
        }
        // Child fragment manager, so the pages belong to this fragment and not to the activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);

        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        tabLayout.setupWithViewPager(viewPager);
        // Offscreen limit equals the tab count, so every page stays loaded once it is created.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // On each page change it posts a RefreshEvent, updates the selected path and entry,
            // takes flag from the entry's id, and recolours the tab bar, its background and the
            // activity toolbar, then reports the page.
            @Override
            public void onPageSelected(int position) {
                RxBus.getDefault().post(new RefreshEvent());
                if (flexBeanList != null && flexBeanList.size() > 0) {
                    StoragePaths.selectedPath = flexBeanList.get(position).getTitle();
                    dealPageSelect(position);
                    flag = Integer.parseInt(flexBeanList.get(position).getId());
                    if (!TextUtils.isEmpty(flexBeanList.get(position).getBgcolor())) {
                        // Color.parseColor throws IllegalArgumentException on a malformed string
                        // such as "red1"; the catch then applies R.color.aFE to the same views,
                        // while a value like "#FF0000" is used as given.
                        try {
                            mCurrentColor = Color.parseColor(flexBeanList.get(position).getBgcolor());
                            tabBackground.setBackgroundColor(Color.parseColor(flexBeanList.get(position).getBgcolor()));
                            tabLayout.setBackgroundColor(Color.parseColor(flexBeanList.get(position).getBgcolor()));
                            ((HomeActivity) mActivity).toolbar.setBackgroundColor(Color.parseColor(flexBeanList.get(position).getBgcolor()));
                        } catch (Exception e) {
                            mCurrentColor = getResources().getColor(R.color.aFE);
                            tabLayout.setBackgroundColor(getResources().getColor(R.color.aFE));
                            tabBackground.setBackgroundColor(getResources().getColor(R.color.aFE));
                            ((HomeActivity) mActivity).toolbar.setBackgroundColor(getResources().getColor(R.color.aFE));
                        }
                    } else {
                        mCurrentColor = getResources().getColor(R.color.aFE);
                        tabLayout.setBackgroundColor(getResources().getColor(R.color.aFE));
                        tabBackground.setBackgroundColor(getResources().getColor(R.color.aFE));
                        ((HomeActivity) mActivity).toolbar.setBackgroundColor(getResources().getColor(R.color.aFE));
                    }
                } else {
                    // Without tab entries, the page index itself is reported as the flag.
                    flag = position;
                }
                pointShowSh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets the default colour and wires the retry and header buttons, then starts the re-subscribe
     * check. The load flag limits it to one run per instance, together with loadData.
     */
    private void initView() {
        mCurrentColor = getResources().getColor(R.color.aFE);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryButton.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                loadData();
            }
        });
        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportStringPair(getTabFragmentPageName(), "12");
                // The dialog is kept in a field so its own listener can dismiss it before moving
                // the pager.
                tabSelectDialog = new TabSelectDialog(getActivity(), flexBeanList, new TabSelectDialog.TabSelectListener() {
                    @Override
                    public void onTabSelected(int position) {
                        tabSelectDialog.dismiss();
                        viewPager.setCurrentItem(position);
                    }
                });
                tabSelectDialog.show();
            }
        });
        showGuideReSubDialog();
    }

    /**
     * Loads the home page in two steps. On an IO thread it builds a PlayReportData from the stored
     * collections, downloads, play records and item ids. On the main thread it sends that data to
     * the server and handles the reply: the page model, then the tabs, then the guide dialogs, the
     * banner and the recall dialog. Setting load first stops lazyLoad from starting a second load.
     */
    private void loadData() {
        load = true;
        EventReporter.reportActionEvent(StringResolver.resolve(new byte[]{}, new byte[]{}), 1);
        Observable.create(new Observable.OnSubscribe<PlayReportData>() {
            @Override
            public void call(Subscriber<? super PlayReportData> subscriber) {
                PlayReportData playReportData = new PlayReportData();
                HashMap<String, Long> collectHashMap = new HashMap<>();
                HashMap<String, Long> localHashMap = new HashMap<>();
                HashMap<String, Long> playHashMap = new HashMap<>();

                ArrayList<CollectionItem> collectionItems = DownloadManager3.getInstance().getCollectionItems();
                if (collectionItems != null) {
                    for (CollectionItem collectionItem : collectionItems) {
                        // The size is checked before each put, so each map holds at most 101
                        // entries.
                        if (collectHashMap.size() > 100) {
                            break;
                        }
                        // Times are stored in seconds; savedate in milliseconds is divided by
                        // 1000.
                        collectHashMap.put(DownloadManager2.getInstance().toMovieKey(collectionItem.movieId), collectionItem.savedate.getTime() / 1000);
                    }
                }

                ArrayList<LocalVideoBean> localVideoBeans = DownloadManager3.getInstance().getLocalVideos();
                if (localVideoBeans != null) {
                    for (LocalVideoBean localVideoBean : localVideoBeans) {
                        if (localHashMap.size() > 100) {
                            break;
                        }
                        // Only videos with videofrom 2, or whose path equals the resolved value,
                        // go into the map, keyed by DownloadManager2's movie key.
                        if (localVideoBean.videofrom == 2 || TextUtils.equals(localVideoBean.path, StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                            localHashMap.put(DownloadManager2.getInstance().toMovieKey(localVideoBean.movieId), localVideoBean.savedate.getTime() / 1000);
                        }
                    }
                }
                ArrayList<PlayRecord> playRecords = new ArrayList();
                ArrayList<PlayRecord> playRecords1 = DownloadManager3.getInstance().getPlayRecords();
                ArrayList<PlayRecord> playRecords2 = ListUtils.toList(DownloadManager2.getInstance().getLocalItems());
                if (playRecords1 != null) {
                    playRecords.addAll(playRecords1);
                }
                if (playRecords2 != null) {
                    playRecords.addAll(playRecords2);
                }
                if (playRecords.size() > 0) {
                    // The list is sorted by ListUtils.sortByDate; yMid becomes the first record in
                    // that order whose videofrom is not 3, because later records see yMid already
                    // set.
                    ListUtils.sortByDate(playRecords);
                    for (PlayRecord playRecord : playRecords) {
                        if (playRecord.videofrom != 3 && TextUtils.isEmpty(playReportData.getyMid())) {
                            playReportData.setyMid(playRecord.movieId);
                        }
                        // Records with videofrom 3 are always kept. The others are kept only when
                        // videofrom is 0 or 2 and playProgress is over 60000. These play entries
                        // are keyed by the raw movieId, not by the movie key.
                        if (playHashMap.size() <= 100) {
                            if (playRecord.videofrom == 3) {
                                playHashMap.put(playRecord.movieId, playRecord.savedate.getTime() / 1000);
                            } else {
                                if (playRecord.playProgress > 60000 && (playRecord.videofrom == 0 || playRecord.videofrom == 2)) {
                                    playHashMap.put(playRecord.movieId, playRecord.savedate.getTime() / 1000);
                                }
                            }
                        }
                    }
                }
                List<ItemIdBean> itemIdBeans = DownloadManager3.getInstance().getItemIds();
                if (itemIdBeans != null && itemIdBeans.size() > 0) {
                    // Ids are joined with a trailing comma, so ids a and b give "a,b,".
                    StringBuilder sb = new StringBuilder();
                    for (ItemIdBean itemIdBean : itemIdBeans) {
                        sb.append(itemIdBean.getmID());
                        sb.append(",");
                    }
                    playReportData.setyMids(sb.toString());
                }
                // A collection time replaces the download time for the same key.
                localHashMap.putAll(collectHashMap);

                // Keep the newer of the stored time and the play time for each movie
                if (playHashMap.size() > 0) {
                    for (Map.Entry<String, Long> item : playHashMap.entrySet()) {
                        Long collectTime = localHashMap.get(item.getKey());
                        if (collectTime != null && collectTime != 0) {
                            if (collectTime > item.getValue()) {
                                item.setValue(collectTime);
                            }
                        }
                        localHashMap.put(item.getKey(), item.getValue());
                    }
                }
                playReportData.setHashMap(localHashMap);
                subscriber.onNext(playReportData);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PlayReportData>() {
            @Override
            public void call(PlayReportData playReportData) {
                // Runs on the main thread with the collected data; a forced load happens at most
                // once, and the loading and content views are shown while the request runs.
                forceLoad = false;
                loadingFrame.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                // Start time for the request duration sent with every guide and error report.
                long startTime = System.currentTimeMillis();

                long timestamp = System.currentTimeMillis() / 1000;
                String formattedDate = DateUtil.formatTimestamp(ScreenUtils.getServerTimeSeconds() * 1000L);
                String collectJson = JsonParser.toJson(playReportData.getHashMap());
                long endTimestamp = System.currentTimeMillis() / 1000;

                ApiRequests.submitTimedTask(playReportData.getyMid(), playReportData.getyMids(), collectJson, timestamp, formattedDate, endTimestamp + "", new ResultCallback() {
                    @Override
                    public void onFailed(int flag, String error) {
                        isApiCallBack = true;
                        long guideRequestTime = System.currentTimeMillis() - startTime;
                        if (flag == -2) {
                            EventReporter.reportFourStringsWithNetworkState("2", "", pointMtabName, guideRequestTime + "");
                        } else {
                            EventReporter.reportFourStringsWithNetworkState("4", error, pointMtabName, guideRequestTime + "");
                        }
                        loadingFrame.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        retryButton.setVisibility(View.VISIBLE);
                        showCollectRecord();
                    }

                    // Success needs a parsed BannerBean with data. dealWithPageData must run
                    // before initTabView so MovieHomeFragment gets pageDataBean. Push items take
                    // priority over big cards, and showPlayGuideNew runs only when there are none.
                    @Override
                    public void onSuccess(int flag, String data) {
                        long guideRequestTime = System.currentTimeMillis() - startTime;
                        BannerBean responseBean = JsonParser.parse(data, BannerBean.class);
                        if (responseBean != null && responseBean.getData() != null) {
                            loadingFrame.setVisibility(View.GONE);
                            dealWithPageData(data, responseBean.getData().getFlag());
                            initTabView(responseBean.getData().getFlex());
                            if (responseBean.getData().push != null && responseBean.getData().push.size() > 0) {
                                ShowPlayGuide2(responseBean.getData().push);
                                EventReporter.reportIntAndNineStrings(1, "1", "", pointMtabName, isHaveLikeList, update_trailer, update_cam, update_show, search_rec_sh, iptv_guide, guideRequestTime + "", "2");
                            } else {
                                isShowBigCardDialog = showPlayGuideNew(responseBean.getData().getGi_lst(), guideRequestTime, 0);
                            }
                        } else {
                            // A reply that cannot be parsed is reported as "3" and handled like a
                            // failure, but without the banner.
                            EventReporter.reportFourStringsWithNetworkState("3", "", pointMtabName, guideRequestTime + "");
                            loadingFrame.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                            retryButton.setVisibility(View.VISIBLE);
                        }
                        // The recall dialog shows here only if no recruit or big-card dialog
                        // started; otherwise those dialogs' callbacks call dealRecallLogic when
                        // they finish.
                        if (!isShowBigCardDialog && showSubRecallDialog) {
                            dealRecallLogic();
                        }
                        isApiCallBack = true;
                    }
                });
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors from the IO step are reported as "5" with the exception message; the UI
                // is left as it was.
                EventReporter.reportFourStringsWithNetworkState("5", throwable.getMessage(), pointMtabName, "");
            }
        });
    }

    /**
     * Creates the fragment with load stored in its arguments; onViewCreated reads it back under
     * the same resolved key as forceLoad.
     */
    public static HomeTabFragment newInstance(boolean load) {
        Bundle args = new Bundle();
        args.putBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}), load);
        HomeTabFragment fragment = new HomeTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reports a tab view with the current flag value; runs on each page change and each time the
     * fragment becomes visible.
     */
    private void pointShowSh() {
        EventReporter.reportMixedRecord(1, StringResolver.resolve(new byte[]{}, new byte[]{}), flag);
    }

    /**
     * Slides in the banner for the newest unwatched local videos and hides it 5000 ms after it
     * appears. It does nothing when the list is empty, or when the newest video is the one stored
     * last time and the banner was shown less than 172800000 ms ago. A newer first video always
     * shows it at once and becomes the stored record.
     */
    private void showCollectRecord() {
        if (collectRecordData.isEmpty()) {
            return;
        }
        long timestamp = (long) PreferenceStore.getPreference(App.getContext(), TextConstants.KEY_COLLECT_RECORD_DATE, 0l);
        long timestamp1 = (long) PreferenceStore.getPreference(App.getContext(), TextConstants.KEY_COLLECT_RECORD_SHOW_TIME, 0l);
        // Show again for the same record only after two days
        if (timestamp != collectRecordData.get(0).savedate.getTime()) {
            PreferenceStore.putPreference(App.getContext(), TextConstants.KEY_COLLECT_RECORD_DATE, collectRecordData.get(0).savedate.getTime());
        } else {
            if (System.currentTimeMillis() - timestamp1 < 172800000) {
                return;
            }
        }
        PreferenceStore.putPreference(App.getContext(), TextConstants.KEY_COLLECT_RECORD_SHOW_TIME, System.currentTimeMillis());
        // One video fills only the first title; two or more join the first two titles with a
        // comma.
        if (collectRecordData.size() == 1) {
            collectRecordText.setText(StringFormatter.format(StringResolver.getInstance().lookup(1745), collectRecordData.get(0).title, "", ""));
        } else {
            collectRecordText.setText(StringFormatter.format(StringResolver.getInstance().lookup(1745), collectRecordData.get(0).title, ",", collectRecordData.get(1).title));
        }
        ContextHandler.getInstance(App.getContext()).postDelayed(() -> {
            Animation translateAnimation = AnimationUtils.loadAnimation(App.getContext(), R.anim.u3access_openwork);
            collectRecordLayout.startAnimation(translateAnimation);
            collectRecordLayout.setVisibility(View.VISIBLE);
            dismissCollectRecord(5000);
        }, 1000);
    }

    /**
     * Chooses a dialog after the reply and returns true only when a recruit dialog or a big-card
     * image load was started. The first launch only sets KEY_GUIDE_LAUNCH_FLAG and shows nothing,
     * not even the banner. After that, anything happens only on a day DateUtil.isNewDay accepts.
     * from is 0 on the first call and 1 when called back from the recruit dialog, which keeps the
     * recruit dialog from looping.
     */
    private boolean showPlayGuideNew(List<BigCardBean> bigCardBeans, long guideRequestTime, int from) {
        int start = PreferenceUtil.getInt2(getContext(), TextConstants.KEY_GUIDE_LAUNCH_FLAG, 0);
        if (start == 0) {
            EventReporter.reportIntAndNineStrings(2, "1", "", pointMtabName, isHaveLikeList, update_trailer, update_cam, update_show, search_rec_sh, iptv_guide, guideRequestTime + "", "2");
            PreferenceUtil.putInt2(getContext(), TextConstants.KEY_GUIDE_LAUNCH_FLAG, 1);
            return false;
        }

        if (DateUtil.isNewDay()) {
            // The recruit dialog needs a non-empty recruitUrl and KEY_RECRUIT_TESTER still true,
            // which is the default; its callbacks call this method again with from 1.
            if (from == 0 && !TextUtils.isEmpty(AppConfig.getInstance().recruitUrl) && PreferenceUtil.getBoolean2(App.getContext(), TextConstants.KEY_RECRUIT_TESTER, true)) {
                EventReporter.reportIntAndNineStrings(2, "1", "", pointMtabName, isHaveLikeList, update_trailer, update_cam, update_show, search_rec_sh, iptv_guide, guideRequestTime + "", "2");
                showRecruitTesterDialog(bigCardBeans, guideRequestTime);
                return true;
            }

            // Pick the first card that has not been shown yet
            if (bigCardBeans != null && bigCardBeans.size() > 0) {
                for (BigCardBean bigCardBean : bigCardBeans) {
                    // Cards are matched by the joined string id + s_id + e_id, the same string
                    // that is saved as fid when a card is shown.
                    if (DownloadManager3.getInstance().isProcessed(bigCardBean.getId() + bigCardBean.getS_id() + bigCardBean.getE_id())) {
                        continue;
                    }
                    finalBigCardBean = bigCardBean;
                    break;
                }
            }

            if (finalBigCardBean == null) {
                EventReporter.reportIntAndNineStrings(2, "1", "", pointMtabName, isHaveLikeList, update_trailer, update_cam, update_show, search_rec_sh, iptv_guide, guideRequestTime + "", "2");
            } else {
                // A card with no guide image returns false without showing the banner.
                if (TextUtils.isEmpty(finalBigCardBean.getGuide_img())) {
                    EventReporter.reportIntAndNineStrings(2, "1", "", pointMtabName, isHaveLikeList, update_trailer, update_cam, update_show, search_rec_sh, iptv_guide, guideRequestTime + "", "2");
                    return false;
                } else {
                    // The image loads only when the activity is alive and StoragePaths.ready is
                    // false; then the method returns true and the loader callbacks take over the
                    // banner and recall steps.
                    if (getActivity() != null && !getActivity().isFinishing() && !StoragePaths.ready) {
                        ImageLoader2.load(getActivity(), finalBigCardBean.getGuide_img(), new ImageLoader2.ImageLoadCallback() {
                            @Override
                            public void onLoaded(Bitmap bitmap) {
                                // After the image loads, the current date is stored under
                                // KEY_BIG_CARD_DATE and the card is saved with its fid before the
                                // dialog is built.
                                PreferenceUtil.putString2(App.getContext(), TextConstants.KEY_BIG_CARD_DATE, DateUtil.formatDate(System.currentTimeMillis()));
                                String id = finalBigCardBean.getId();
                                String s_id = finalBigCardBean.getS_id();
                                String e_id = finalBigCardBean.getE_id();
                                String type = finalBigCardBean.getType();
                                String title = finalBigCardBean.getTitle();
                                String fid = finalBigCardBean.getId() + finalBigCardBean.getS_id() + finalBigCardBean.getE_id();
                                finalBigCardBean.setFid(fid);
                                DownloadManager3.getInstance().saveBigCard(finalBigCardBean);
                                MovieUnlockDialog dialog = new MovieUnlockDialog(getActivity(), bitmap, finalBigCardBean);
                                dialog.setListener(new MovieUnlockDialog.MovieUnlockListener() {
                                    @Override
                                    public void onClose() {
                                        EventReporter.reportSevenField(pointMtabName, "6", id, title, "10", "", "", "", "", "", "", "", "1");
                                        // The close action opens content by card type: "1" and "2"
                                        // start playback, and "3" and "4" open MovieListActivity;
                                        // any other type only reports.
                                        switch (type) {
                                            case "1":
                                                IntentLauncher.playMovieIfAllowed(getActivity(), id, "", 1, 18, "", "", false);
                                                break;
                                            case "2":
                                                IntentLauncher.playMovieAndCloseQuiet(getActivity(), id, s_id, e_id, 18, 2, "", 4, "", "", false);
                                                break;
                                            case "3":
                                                MovieListActivity.startMyActivity(getActivity(), id, "", StringResolver.resolve(new byte[]{}, new byte[]{}), "1", "1", pointMtabName);
                                                break;
                                            case "4":
                                                MovieListActivity.startMyActivity(getActivity(), id, "", StringResolver.resolve(new byte[]{}, new byte[]{}), "1", "1", pointMtabName);
                                                break;
                                        }
                                        if (showSubRecallDialog) {
                                            dealRecallLogic();
                                        }
                                    }

                                    @Override
                                    public void onUnlock() {
                                        EventReporter.reportSevenField(pointMtabName, "19", id, title, "10", "", "", "", "", "", "", "", "1");
                                    }

                                    @Override
                                    public void dismiss() {
                                        // Dismissing the dialog shows the banner and any pending
                                        // recall dialog, the same steps loadData would run without
                                        // a big card.
                                        showCollectRecord();
                                        if (showSubRecallDialog) {
                                            dealRecallLogic();
                                        }
                                    }
                                });
                                // The last report field is "1" only here, when the card dialog is
                                // shown; every other path sends "2".
                                EventReporter.reportIntAndNineStrings(2, "1", "", pointMtabName, isHaveLikeList, update_trailer, update_cam, update_show, search_rec_sh, iptv_guide, guideRequestTime + "", "1");
                                dialog.show();
                            }

                            @Override
                            public void onFail() {
                                showCollectRecord();
                                if (showSubRecallDialog) {
                                    dealRecallLogic();
                                }
                            }
                        });

                        return true;
                    }

                    EventReporter.reportIntAndNineStrings(2, "1", "", pointMtabName, isHaveLikeList, update_trailer, update_cam, update_show, search_rec_sh, iptv_guide, guideRequestTime + "", "2");
                }
            }
        } else {
            EventReporter.reportIntAndNineStrings(2, "1", "", pointMtabName, isHaveLikeList, update_trailer, update_cam, update_show, search_rec_sh, iptv_guide, guideRequestTime + "", "2");
        }

        // Reached when no dialog started, except on the first launch and for a card without an
        // image.
        showCollectRecord();
        return false;
    }

    /**
     * Shows the tester recruit dialog, then re-runs showPlayGuideNew with from 1 on accept or
     * dismiss, so a big card can still follow. Accepting also turns off KEY_RECRUIT_TESTER and
     * opens recruitUrl with ScreenUtils.openStore. Nothing happens if the activity is gone or
     * finishing.
     */
    private void showRecruitTesterDialog(List<BigCardBean> bigCardBeans, long guideRequestTime) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        PromoDialog2 promoDialog = new PromoDialog2(getActivity(), new PromoDialog2.PromoListener() {
            @Override
            public void onAccept() {

                showPlayGuideNew(bigCardBeans, guideRequestTime, 1);
                PreferenceUtil.putBoolean2(App.getContext(), TextConstants.KEY_RECRUIT_TESTER, false);
                ScreenUtils.openStore(getActivity(), AppConfig.getInstance().recruitUrl);
            }

            @Override
            public void dismiss() {
                showPlayGuideNew(bigCardBeans, guideRequestTime, 1);
            }
        });
        promoDialog.show();
    }

    /**
     * Returns 0 before the ViewPager is bound.
     */
    public int getTabFragmentPage() {
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        return 0;
    }

    /**
     * Title of the current tab, or "" when the tabs are not built; the catch covers a pager index
     * outside flexBeanList.
     */
    public String getTabFragmentPageName() {
        try {
            if (viewPager != null && flexBeanList != null && flexBeanList.size() > 0) {
                return flexBeanList.get(viewPager.getCurrentItem()).getTitle();
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Starts the first load when lazy loading fires, but only after the view exists and if
     * onViewCreated did not already load.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated) {
            if (!load) {
                initView();
                loadData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Marks the view as created, reads the load flag from the arguments, loads at once if asked,
     * and then always sets up the banner; the banner setup comes last, yet still before the reply
     * arrives.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}));
        }
        if (forceLoad) {
            initView();
            loadData();
        }
        initCollectRecordView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible, it reports the current tab and posts a
        // RefreshEvent.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pointShowSh();
            RxBus.getDefault().post(new RefreshEvent());
        }
    }

    @Override
    protected void setViewText() {
        headerImage.setMyImageDrawable(50);
    }

    /**
     * Checks the first purchase from AccountManager.checkSubscription and may offer a re-subscribe
     * or promo dialog. It applies only when the logged-in user's bb flag is set, or when nobody is
     * logged in (&& binds before ||). The sku is the lowercased first entry of the purchase list.
     * The first matching sku substring picks a tier, and each tier needs enough time since
     * purchaseTime plus a cooldown since KEY_RESUB_DIALOG_TIME.
     */
    public void showGuideReSubDialog() {
        AccountManager.getInstance().checkSubscription(new PurchaseCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    List<r> purchases = (List<r>) data;
                    if (purchases.size() > 0) {
                        r purchase = purchases.get(0);
                        if (purchase != null && !purchase.n()) {
                            String sku = ((String) purchase.l().get(0)).toLowerCase();
                            long purchaseTime = purchase.h();

                            if (UserManager.isLoggedIn() && UserManager.getUserInfo().bb || !UserManager.isLoggedIn()) {
                                if (sku.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                                    if (sku.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                                        // Thresholds in milliseconds: 432000000 is 5 days after
                                        // purchase with a 1-day cooldown, 1814400000 is 21 days
                                        // with 2 days, and 28512000000 is 330 days with 3 days.
                                        // For example, a purchase 10 days old whose last dialog
                                        // was 30 hours ago passes the first tier.
                                        if (System.currentTimeMillis() > purchaseTime + 432000000) {
                                            long start = PreferenceUtil.getLong2(App.getContext(), TextConstants.KEY_RESUB_DIALOG_TIME, 0);
                                            if (System.currentTimeMillis() - start > 86400000) {
                                                new PurchaseDialog(getActivity(), ApiUrls.RESUB_SHORT).show();
                                            }
                                        }
                                    } else if (sku.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                                        if (System.currentTimeMillis() > purchaseTime + 1814400000) {
                                            long start = PreferenceUtil.getLong2(App.getContext(), TextConstants.KEY_RESUB_DIALOG_TIME, 0);
                                            if (System.currentTimeMillis() - start > 172800000) {
                                                new PurchaseDialog(getActivity(), ApiUrls.RESUB_MEDIUM).show();
                                            }
                                        }
                                    } else if (sku.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                                        if (System.currentTimeMillis() > purchaseTime + 28512000000L) {
                                            long start = PreferenceUtil.getLong2(App.getContext(), TextConstants.KEY_RESUB_DIALOG_TIME, 0);
                                            if (System.currentTimeMillis() - start > 259200000) {
                                                new PurchaseDialog(getActivity(), ApiUrls.RESUB_LONG).show();
                                            }
                                        }
                                    }
                                } else if (sku.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                                    if (System.currentTimeMillis() > purchaseTime + 432000000) {
                                        long start = PreferenceUtil.getLong2(App.getContext(), TextConstants.KEY_RESUB_DIALOG_TIME, 0);
                                        if (System.currentTimeMillis() - start > 86400000) {
                                            // These tiers first load the products: if the promo
                                            // product id is offered, PurchaseDialog opens with the
                                            // matching ALT id; otherwise PriceDialog opens with
                                            // the promo id itself.
                                            AccountManager.getInstance().queryProducts(new AccountManager.ProductsCallback() {
                                                boolean isHasCoupon = false;

                                                @Override
                                                public void onProductsLoaded(List<ProductInfo> products) {
                                                    for (ProductInfo productInfo : products) {
                                                        if (TextUtils.equals(productInfo.getProductId(), ApiUrls.PROMO_SHORT)) {
                                                            isHasCoupon = true;
                                                            break;
                                                        }
                                                    }
                                                    if (isHasCoupon) {
                                                        new PurchaseDialog(getActivity(), ApiUrls.PROMO_SHORT_ALT).show();
                                                    } else {
                                                        new PriceDialog(getActivity(), ApiUrls.PROMO_SHORT).show();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                } else if (sku.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                                    if (System.currentTimeMillis() > purchaseTime + 1814400000) {
                                        long start = PreferenceUtil.getLong2(App.getContext(), TextConstants.KEY_RESUB_DIALOG_TIME, 0);
                                        if (System.currentTimeMillis() - start > 172800000) {
                                            AccountManager.getInstance().queryProducts(new AccountManager.ProductsCallback() {
                                                boolean isHasCoupon = false;

                                                @Override
                                                public void onProductsLoaded(List<ProductInfo> products) {
                                                    for (ProductInfo productInfo : products) {
                                                        if (TextUtils.equals(productInfo.getProductId(), ApiUrls.PROMO_MEDIUM)) {
                                                            isHasCoupon = true;
                                                            break;
                                                        }
                                                    }
                                                    if (isHasCoupon) {
                                                        new PurchaseDialog(getActivity(), ApiUrls.PROMO_MEDIUM_ALT).show();
                                                    } else {
                                                        new PriceDialog(getActivity(), ApiUrls.PROMO_MEDIUM).show();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                } else if (sku.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))
                                        && System.currentTimeMillis() > purchaseTime + 28512000000L) {
                                    long start = PreferenceUtil.getLong2(App.getContext(), TextConstants.KEY_RESUB_DIALOG_TIME, 0);
                                    if (System.currentTimeMillis() - start > 259200000) {
                                        AccountManager.getInstance().queryProducts(new AccountManager.ProductsCallback() {
                                            boolean isHasCoupon = false;

                                            @Override
                                            public void onProductsLoaded(List<ProductInfo> products) {
                                                for (ProductInfo productInfo : products) {
                                                    if (TextUtils.equals(productInfo.getProductId(), ApiUrls.PROMO_LONG)) {
                                                        isHasCoupon = true;
                                                        break;
                                                    }
                                                }
                                                if (isHasCoupon) {
                                                    new PurchaseDialog(getActivity(), ApiUrls.PROMO_LONG_ALT).show();
                                                } else {
                                                    new PriceDialog(getActivity(), ApiUrls.PROMO_LONG).show();
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object err) {

            }
        });
    }

    /**
     * Listens on RxBus on the main thread and handles only RecallEvent. It stores the request and
     * its frequency, and shows the dialog at once if the reply already came and no big-card dialog
     * is pending; otherwise loadData or the dialog callbacks show it later.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object obj) {
                if (obj instanceof RecallEvent) {
                    showSubRecallDialog = true;
                    showSubRecallFrequency = ((RecallEvent) obj).frequency;
                    if (isApiCallBack && !isShowBigCardDialog) {
                        dealRecallLogic();
                    }
                }
            }
        }).subscribe(RxBus.mainScheduler());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.q2data_ratings;
    }
}
