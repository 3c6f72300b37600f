/*
 * Shows a list screen made of up to three sections: an optional header, the user's downloads, and
 * trending movies, which appear only when there are no downloads. Downloads are read from the
 * local cache on a background thread and reshaped on the main thread by setData, which then calls
 * loadData to rebuild the adapter's sections. Download progress arrives as EventBus messages that
 * update the first download row in place. RxBus events either refresh the list or open an unlock
 * dialog for a clicked movie. A returning share, seen in onActivityResult, queues the clicked
 * movie for download.
 */
package com.priladex.plus.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseScreenFragment;
import com.priladex.plus.core.db.LocalCache;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.data.bean.DownloadItem;
import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.MovieListResponse;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.data.bean.TrendingItem;
import com.priladex.plus.data.event.LoginEvent;
import com.priladex.plus.data.event.MovieClickEvent;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.dservice.mservice.DownloadTask;
import com.priladex.plus.share.ShareHandlerFactory;
import com.priladex.plus.ui.adapter.TrendingAdapter;
import com.priladex.plus.ui.dialogs.EntitleMessageDialog;
import com.priladex.plus.ui.popwindow.CredentialPopup;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.PreferenceStore;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ShareHelper;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TrendingFragment extends BaseScreenFragment {
    @BindView(R.id.dAcD)
    RecyclerView recyclerView;
    /**
     * Rows shown in the downloads section. setData refills this list, and the section holds the
     * same list by reference.
     */
    private List<DownloadItemBean> Datalist = new ArrayList<>();
    private TrendingAdapter madapter;
    private int mtype;
    /**
     * Sections handed to the adapter: type 0 is the header, type 1 the downloads and type 2 the
     * trending movies.
     */
    private List<TrendingItem> dataList=new ArrayList<>();
    private Activity context;
    /**
     * Trending response from the network. Once it is set, loadTrindingData no longer fetches it.
     */
    private MovieListResponse movieTreadingBean;
    private EntitleMessageDialog unLockVideoDialog;
    private CredentialPopup popupWindow;
    /**
     * Movie from the last MovieClickEvent, read by onActivityResult to start its download.
     */
    private MovieListResponse2.DataBeanX.DataBean.Movies20Bean currentDBean;

    private void initData() {
        // The cache is read off the main thread, and setData runs back on the main thread because
        // it touches the adapter.
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                final List<DownloadItemBean> dblist = LocalCache.getDownloads();
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        LocalCache.processDownloads(dblist);
                        setData(dblist);
                    }
                });
            }
        });
    }

    private void initview() {
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // A large cache of built item views, so scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        madapter=new TrendingAdapter(context);
        madapter.setOnMoreClick(new TrendingAdapter.MoreClickListener() {
            @Override
            public void onClick(ListItem item, int position) {

            }

            @Override
            public void onMoreClick() {
                // The adapter's "more" action reloads the trending data and the downloads.
                loadTrindingData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(madapter);
    }

    private void loadData() {
        // Sections are rebuilt from scratch each time. For example, mtype 0 with no downloads and
        // five trending movies gives [0, 1, 2], while mtype 1 with downloads gives just [1].
        dataList.clear();
        if (mtype != 1) {
            TrendingItem item1 = new TrendingItem();
            item1.type = 0;
            dataList.add(item1);
        }
        TrendingItem item = new TrendingItem();
        item.type = 1;
        // The downloads section is always added, even when Datalist is empty.
        item.dlData = Datalist;
        dataList.add(item);
        if (Datalist.size() < 1 && movieTreadingBean!=null  &&       movieTreadingBean.getData().getMovies_info()!=null &&  movieTreadingBean.getData().getMovies_info().size()>0) {
                TrendingItem item2 = new TrendingItem();
                item2.type = 2;
                item2.MData =  movieTreadingBean.getData().getMovies_info();
                dataList.add(item2);
            }
        madapter.setDatas(dataList);
        // mtype is read only here, so setType must be called before the next reload to change the
        // header.
        madapter.setType(mtype);
        madapter.notifyDataSetChanged();
    }

    private void loadTrindingData() {
        // An empty stored login value skips the network request and only reloads the downloads.
        String isLogin = PreferenceUtil.getString2(ResourceUtils.getAppContext(), TextConstants.encodedString177, "");
        if (TextUtils.isEmpty(isLogin)) {
            initData();
            return;
        }
        String type;
        if(TextUtils.equals(isLogin,""))
            type="2";
        else
            type="1";
        // Trending data is fetched at most once per fragment instance; later calls only reload the
        // downloads.
        if (movieTreadingBean != null) {
            initData();
            return;
        }
        // Both callbacks end in initData, so the downloads refresh whether the request fails or
        // succeeds. On success the parsed response is stored first, so loadData can show it.
        ApiRequests.fetchPageRange(type, 1, 20, new ResultCallback() {
            @Override
            public void onFailed(int code, String errorMsg) {
                initData();
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String msg) {
                movieTreadingBean = JsonParser.fromJson(msg, MovieListResponse.class);
                initData();
            }
        });
    }

    /**
     * Builds Datalist in two passes: first a copy of the first entry that is not type 6, then
     * every type-6 entry. For example, [A type 6, B type 2, C type 6] gives [copy of B, A, C].
     */
    private void setData(final List<DownloadItemBean> dblist) {
        Datalist.clear();
        for (DownloadItemBean downloadItemBean : dblist) {
            // Stops after the first copy, so any later non-type-6 entry is never added.
            if (Datalist.size() > 0)
                break;
            if (downloadItemBean.videofrom == 0) {
                if (downloadItemBean.type != 6 && Datalist.size() == 0) {
                    // The copy takes only display fields and sets no movie id, unlike the type-6
                    // entries added by reference below. upDataUi and upDateProgress update the
                    // first row only when its movie id is empty.
                    DownloadItemBean downItem = new DownloadItemBean();
                    downItem.title = downloadItemBean.title;
                    downItem.downPosterUrl = downloadItemBean.downPosterUrl;
                    downItem.setProgress(downloadItemBean.getProgress());
                    downItem.setDownStatus(downloadItemBean.getDownStatus());
                    downItem.type = downloadItemBean.type;
                    downItem.setSpare3(downloadItemBean.getSpare3());

                    Datalist.add(downItem);
                }
            } else {
                // For entries whose videofrom is not 0, the type is taken from that movie's items
                // in DownloadManager2, so the first non-type-6 item supplies the row.
                List<DownloadItem> itemList = DownloadManager2.getInstance().getItems(downloadItemBean.getMovie_id());
                for (DownloadItem item : itemList) {
                    if (Datalist.size() > 0)
                        break;
                    if (item.type != 6 && Datalist.size() == 0) {
                        DownloadItemBean downItem = new DownloadItemBean();
                        downItem.title = item.title;
                        downItem.downPosterUrl = item.downPosterUrl;
                        downItem.setProgress(item.getProgress());
                        downItem.setDownStatus(item.getDownStatus());
                        // Rights come from the outer cache entry, not from the item.
                        downItem.setSpare3(downloadItemBean.getSpare3());
                        Datalist.add(downItem);
                    }
                }
            }
        }
        for (DownloadItemBean downloadItemBean : dblist) {
            if (downloadItemBean.videofrom == 0) {
                if (downloadItemBean.type == 6) {
                    Datalist.add(downloadItemBean);
                }
            } else {
                List<DownloadItem> itemList = DownloadManager2.getInstance().getItems(downloadItemBean.getMovie_id());
                for (DownloadItem item : itemList) {
                    if (item.type == 6) {
                        // The outer cache entry is added once per movie, at its first type-6 item,
                        // not once per item.
                        Datalist.add(downloadItemBean);
                        break;
                    }
                }
            }
        }
        loadData();
    }

    private void upDataUi(DownloadTask task) {
        if(task==null)
            return;

        // initData works asynchronously, so the check below still sees the current list; the
        // reloaded list arrives later.
        if(Datalist.size()==0 || !TextUtils.isEmpty(Datalist.get(0).getMovie_id()))
            initData();

        // Only a first row with an empty movie id is updated in place with the task's total size,
        // progress, status, speed, poster and rights.
        if(Datalist.size()>0 && TextUtils.isEmpty(Datalist.get(0).getMovie_id())) {
            DownloadItemBean downloadItemBean = Datalist.get(0);
            downloadItemBean.setType(3);
            downloadItemBean.setTotalSize(task.totalSize);
            downloadItemBean.setProgress(task.progress);
            downloadItemBean.setDownStatus(task.status);
            downloadItemBean.loadingLength = task.loadingLength;
            downloadItemBean.speed = task.speed;
            downloadItemBean.downPosterUrl = task.posterUrl;
            downloadItemBean.setSpare3(task.rights);
            try {
                if (task.videoFrom == 0) {
                    String[] tem2 = task.name.split(StringResolver.decode(new byte[]{}, new byte[]{}));
                    downloadItemBean.title=tem2[tem2.length - 1];
                } else {
                    // The title joins the last two "&&" parts, so "x&&Show&&E01" gives "ShowE01".
                    // A name with no "&&" makes index -1 fail, and the catch then sets an empty
                    // title.
                    String[] tem2 = task.name.split("&&");
                    downloadItemBean.title=tem2[tem2.length - 2] + tem2[tem2.length - 1];
                }
            } catch (Exception e) {
                downloadItemBean.title="";
            }
                // The adapter update is posted to the RecyclerView's queue rather than run at
                // once.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        madapter.upItemData(downloadItemBean);
                    }
                });
        }
    }
    /**
     * Works like upDataUi, except that the status is always set to 2, the two title parts are
     * joined with "-", and the adapter is updated at once.
     */
    private void upDateProgress(DownloadTask task) {
        if(task==null)
            return;

        if(Datalist.size()==0 || !TextUtils.isEmpty(Datalist.get(0).getMovie_id()))
            initData();

        if(Datalist.size()>0 && TextUtils.isEmpty(Datalist.get(0).getMovie_id())) {
            DownloadItemBean downloadItemBean = Datalist.get(0);
            downloadItemBean.setType(3);
            downloadItemBean.setTotalSize(task.totalSize);
            downloadItemBean.setProgress(task.progress);
            downloadItemBean.setDownStatus(2);
            downloadItemBean.loadingLength = task.loadingLength;
            downloadItemBean.speed = task.speed;
            downloadItemBean.downPosterUrl = task.posterUrl;
            downloadItemBean.setSpare3(task.rights);
            try {
                if (task.videoFrom == 0) {
                    String[] tem2 = task.name.split(StringResolver.decode(new byte[]{}, new byte[]{}));
                    downloadItemBean.title=tem2[tem2.length - 1];
                } else {
                    String[] tem2 = task.name.split("&&");
                    // For example, "x&&Show&&E01" gives "Show-E01" here.
                    downloadItemBean.title=tem2[tem2.length - 2] + "-" + tem2[tem2.length - 1];
                }
            } catch (Exception e) {
                downloadItemBean.title="";
            }
            madapter.upItemData(downloadItemBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 256, when sharing is enabled and a movie has been clicked;
        // that movie is then queued for download.
        if (requestCode == 256 && ShareHandlerFactory.sharingEnabled && currentDBean!=null) {
            DownloadItemBean bean = new DownloadItemBean();
            bean.setMovie_id(currentDBean.getId());
            bean.videofrom = 0;
            bean.setVideoType(StringResolver.decode(new byte[]{}, new byte[]{}));
            bean.downPosterUrl = currentDBean.getCover();
            String fileName = currentDBean.getTitle();
            // Colons become spaces in the file name only, so "Part: One" gives "Part  One"; the
            // title keeps the original text.
            if (fileName.contains(":")) {
                fileName = fileName.replace(":", " ");
            }
            bean.setFileName(fileName);
            bean.setTitle(currentDBean.getTitle());
            DownloadManager3.getInstance().addDownload(bean, context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Message event) {
        // A message is ignored when the activity is no longer valid or the message is null, and
        // only messages with arg1 1002 go on.
        if (!ResourceUtils.isActivityValid(getActivity()) || event==null)
            return;
        if (event.arg1 != 1002) {
            return;
        }
        // Codes -2, -1 and 5 reload all downloads. Codes 6, 7, 8, 17 and 18 update the first row
        // from the task, and 16 updates it with status 2.
        switch (event.what) {
            case -2:
            case -1:
            case 5:
                initData();
                break;
            case 6:
            case 7:
            case 8:
                upDataUi((DownloadTask) event.obj);
                break;
            case 16:
                upDateProgress((DownloadTask) event.obj);
                break;
            case 17:
                upDataUi((DownloadTask) event.obj);
                break;
            case 18:
                upDataUi((DownloadTask) event.obj);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the downloads are reloaded each time the screen returns; the
        // trending data is still fetched only once.
        loadTrindingData();
        // The preference is read as a boolean with default false, and the call is skipped until
        // initview has made the adapter.
        if ((boolean) PreferenceStore.getPreference(context, TextConstants.encodedString101, false)&&madapter!=null) {
            madapter.setisonResume(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check stops a recreated view from registering the fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // context must be set before initview, which passes it to the adapter.
        context = getActivity();
        initview();
    }

    public void setType(final int type) {
        this.mtype = type;
    }

    public void showLockDialog(final MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie) {
        // No new dialog opens while this dialog or the share popup is still showing.
        if (unLockVideoDialog != null && unLockVideoDialog.isShowing())
            return;
        if (popupWindow != null && popupWindow.isShowing())
            return;
        unLockVideoDialog = new EntitleMessageDialog(mActivity, "2", movie.getTitle(), movie.getId(), new EntitleMessageDialog.ChoiceListener() {
            @Override
            public void onPrimary() {
                // The primary choice starts a share, and its callback builds the popup from the
                // returned link and text.
                ShareHelper.shareWithCallback(mActivity, StringResolver.decode(new byte[]{}, new byte[]{}), movie.getId(), movie.getTitle(), new ShareHelper.ShareCallback() {
                    @Override
                    public void onResult(String shareUrl, String shareTxt) {
                        popupWindow = new CredentialPopup(mActivity, shareUrl, shareTxt);
                    }
                });
            }

            @Override
            public void onAlternate() {

            }
        },this.getResources().getConfiguration().orientation);
        unLockVideoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the dialog reports the movie with the value "3".
                EventReporter.reportFourField("2", movie.getId(), movie.getTitle(), "3");
            }
        });
        unLockVideoDialog.show();
    }

    @Override
    protected Subscription subscribeEvents() {
        // Events are handled on the main thread because each branch touches the adapter or opens a
        // dialog.
        return RxBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o.equals(TextConstants.encodedString47)) {
                            madapter.notifyDataSetChanged();
                        } else if (o instanceof MovieClickEvent) {
                            // Stored before the dialog opens, so onActivityResult can download
                            // this movie after the share returns.
                            currentDBean = ((MovieClickEvent) o).movie;
                            showLockDialog(currentDBean);
                        }  else if (o instanceof LoginEvent) {
                            madapter.notifyDataSetChanged();
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.i19onerous_moments;
    }

    /**
     * Nothing is loaded lazily here; loading starts in onResume.
     */
    @Override
    protected void lazyLoad() {

    }
}
