/*
 * Keeps the app's local records through one shared instance: movie downloads, movie play records,
 * the saved list, collections, topics, short-drama history and unlocks, shown cards, ids and the
 * search history. A movie download enters through addDownload or restore and goes into startTask,
 * which stores it as waiting and asks resolveAddress for a play link through ApiRequests. The link
 * is then handed to DownloadHelper, or the stored record is marked as address-failed. The download
 * service reports back through updateTask, which writes into the movie record or, failing that,
 * into the episode record used by DownloadManager2. Every change screens should see ends in
 * notifyChanged, which posts one refresh code on RxBus.
 */
package com.priladex.plus.dservice.mservice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.hdl.m3u8.e.b;
import com.priladex.plus.base.App;
import com.priladex.plus.data.bean.ArticleItem;
import com.priladex.plus.data.bean.BigCardBean;
import com.priladex.plus.data.bean.ChannelBean2;
import com.priladex.plus.data.bean.CollectionItem;
import com.priladex.plus.data.bean.DetailResponse;
import com.priladex.plus.data.bean.DownloadItem;
import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.data.bean.EventCodes;
import com.priladex.plus.data.bean.FavoriteEntry;
import com.priladex.plus.data.bean.HistoryItem;
import com.priladex.plus.data.bean.HistoryItem2;
import com.priladex.plus.data.bean.HistoryRecord;
import com.priladex.plus.data.bean.ItemIdBean;
import com.priladex.plus.data.bean.LocalVideoBean;
import com.priladex.plus.data.bean.MovieDetailBean;
import com.priladex.plus.data.bean.PlayHistoryItem;
import com.priladex.plus.data.bean.PlayRecord;
import com.priladex.plus.data.bean.ShortVideoBean;
import com.priladex.plus.data.bean.UnlockRecord;
import com.priladex.plus.data.event.ApiCallback;
import com.priladex.plus.database.ApiRequests;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.util.DownloadHelper;
import com.priladex.plus.util.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The local records of the app: movie downloads (DownloadItemBean), the movie play history (PlayRecord), the
 * saved list (LocalVideoBean), collections (CollectionItem), topics, short-drama history and unlocks, shown
 * cards, ids and the search history. All of it lives in the local database, the search history in
 * preferences.
 */
public class DownloadManager3 {
    /** Record types of a download: waiting for its address, handed to the service, address failed, done. */
    public static final int TYPE_WAITING = 1;
    /**
     * The record's type field holds one of these four values. downStatus is a separate field that
     * updateTask copies from the task and that restore and hasDownloading read alongside type.
     */
    public static final int TYPE_DOWNLOADING = 3;
    public static final int TYPE_ADDRESS_FAILED = 5;
    public static final int TYPE_DONE = 6;

    /**
     * Column by which a movie download record is looked up. It is package-visible, so other
     * classes of this package can query the same column.
     */
    static final String COLUMN_MOVIE_ID = "mid";
    private static final String KEY_SEARCH_HISTORY = "search_history";
    /**
     * addHistory drops the oldest words once the list grows past this count.
     */
    private static final int MAX_SEARCH_HISTORY = 50;

    /**
     * The field is volatile so that a thread reading instance outside the lock sees a fully built
     * object, which the double-checked getInstance relies on.
     */
    private static volatile DownloadManager3 instance;

    private DownloadManager3() {
    }

    public static DownloadManager3 getInstance() {
        // The first null check skips the lock once the instance exists. The second check, inside
        // the lock, stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (DownloadManager3.class) {
                if (instance == null) {
                    instance = new DownloadManager3();
                }
            }
        }
        return instance;
    }

    // ---- movie downloads ----

    /** Opens the local database. */
    public void init() {
        // The returned database is not kept; the call only makes it exist before the first record
        // is read.
        DatabaseHolder.getDatabase();
    }

    /** After a restart: a download that was running waits again, one still without address asks for it again. */
    public void restore() {
        for (DownloadItemBean bean : RecordStore.all(DownloadItemBean.class)) {
            // Done records are left alone.
            if (bean.type == TYPE_DONE) {
                continue;
            }
            // A waiting record never got its address, so startTask asks for it again. Each such
            // record sends its own request.
            if (bean.type == TYPE_WAITING) {
                startTask(bean);
            } else if (bean.downStatus == 2) {
                bean.downStatus = 1;
                DatabaseHolder.getDatabase().update(bean);
            }
        }
    }

    public boolean hasDownloading() {
        for (DownloadItemBean bean : RecordStore.all(DownloadItemBean.class)) {
            // True as soon as one record is waiting, or is handed to the service with downStatus 1
            // or 2. Address-failed and done records never count, and an empty table gives false.
            if (bean.type == TYPE_WAITING || (bean.type == TYPE_DOWNLOADING && (bean.downStatus == 1 || bean.downStatus == 2))) {
                return true;
            }
        }
        return false;
    }

    public boolean isDownloaded(String movieId) {
        // Only a done record counts. A missing record, or one still waiting or failed, gives
        // false.
        DownloadItemBean bean = RecordStore.find(DownloadItemBean.class, COLUMN_MOVIE_ID, movieId);
        return bean != null && bean.type == TYPE_DONE;
    }

    /** Stores a new movie download and asks for its address; a movie already stored is left as it is. */
    public void addDownload(DownloadItemBean bean, Context context) {
        // A null bean, an empty movie id or an id already stored returns without any write, so
        // adding the same movie twice sends no second request.
        if (bean == null || TextUtils.isEmpty(bean.getMovie_id())
                || RecordStore.exists(DownloadItemBean.class, COLUMN_MOVIE_ID, bean.getMovie_id())) {
            return;
        }
        // The record starts as waiting with downStatus 1 and is inserted before startTask runs.
        // startTask only updates the record, and its failure path reads the stored row again.
        bean.type = TYPE_WAITING;
        bean.downStatus = 1;
        DatabaseHolder.getDatabase().insert(bean);
        // Screens are told once here, before the address is known, and again when the request
        // ends.
        notifyChanged();
        startTask(bean);
    }

    /** Asks the server for the movie's address and hands the download to the download service. */
    public void startTask(final DownloadItemBean bean) {
        // restore and addTask call this too, so it must work for a record already stored with any
        // type.
        if (bean == null || TextUtils.isEmpty(bean.getMovie_id())) {
            return;
        }
        // The record is saved as waiting before the request, so a restart during the request finds
        // it in restore and asks again.
        bean.type = TYPE_WAITING;
        DatabaseHolder.getDatabase().update(bean);
        // Only the part before "@@" goes to the server. The full local id still goes to
        // DownloadHelper and is used for the lookup on failure.
        resolveAddress(getMovieKey(bean.getMovie_id()), new AddressCallback() {
            @Override
            public void onAddress(String url) {
                Context context = App.getContext();
                // The link is passed on with the bean's file name, full id and video type; the
                // stored record's type is not changed here.
                DownloadHelper.getInstance(context).saveMovieDownload(context, bean.fileName, bean.getMovie_id(),
                        bean.getVideoType(), url);
                notifyChanged();
            }

            @Override
            public void onFailed(String message) {
                // The record is read again rather than writing the captured bean, so fields
                // changed meanwhile are kept. If the record was deleted during the request,
                // nothing is written, but screens are still told.
                DownloadItemBean stored = RecordStore.find(DownloadItemBean.class, COLUMN_MOVIE_ID, bean.getMovie_id());
                if (stored != null) {
                    stored.type = TYPE_ADDRESS_FAILED;
                    stored.error_Analytical_Info = message;
                    DatabaseHolder.getDatabase().update(stored);
                }
                notifyChanged();
            }
        });
    }

    /** Asks again for the address of a movie whose address failed. */
    public void addTask(DownloadItemBean bean) {
        // Sends a new request for a record of any type, and startTask first sets it back to
        // waiting.
        startTask(bean);
    }

    /** Restarts every stored download that is not paused. */
    public void resumeAll() {
        // Sends the start-all action to DownloadService, which decides which downloads restart.
        sendToService(DownloadService.ACTION_START_ALL);
    }

    public void startNext() {
        resumeAll();
    }

    /** Lets the service start its next waiting download. */
    public void resumeQueue() {
        sendToService(DownloadService.ACTION_CHECK);
    }

    /**
     * Every service command goes through here. The action is set both as the intent's action and
     * as the EXTRA_KEY extra.
     */
    static void sendToService(String action) {
        Context context = App.getContext();
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(action);
        intent.putExtra(DownloadService.EXTRA_KEY, action);
        // From Android 8.0 (API 26) an app must use startForegroundService to start a service from
        // the background. The service then has to call startForeground shortly after, or the
        // system stops it. Older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /** Writes the task's state into its stored record (movie or episode). */
    public void updateTask(DownloadTask task) {
        // A null error leaves the stored error text as it is.
        updateTask(task, null);
    }

    public void updateTaskError(DownloadTask task, String errorinfo) {
        // A null message becomes "", so an error report always overwrites the stored error text.
        updateTask(task, errorinfo == null ? "" : errorinfo);
    }

    private void updateTask(DownloadTask task, String errorinfo) {
        // A null task or empty movieId writes nothing.
        if (task == null || TextUtils.isEmpty(task.movieId)) {
            return;
        }
        // The id is looked up among movie records first. Only when none matches is it looked up
        // among episode records by DownloadManager2.COLUMN_TV_ID, and an id matching neither
        // writes nothing.
        DownloadItemBean bean = RecordStore.find(DownloadItemBean.class, COLUMN_MOVIE_ID, task.movieId);
        if (bean != null) {
            bean.downStatus = task.status;
            // Sizes and progress are copied only when the task knows a total size. A task
            // reporting totalSize 0 therefore leaves the stored progress untouched, e.g. a stored
            // 40 stays 40.
            if (task.totalSize > 0) {
                bean.totalSize = task.totalSize;
                bean.loadingLength = task.loadingLength;
                bean.progress = task.progress;
            }
            // An empty url keeps the stored address.
            if (!TextUtils.isEmpty(task.url)) {
                bean.downUrl = task.url;
            }
            if (errorinfo != null) {
                bean.error_Analytical_Info = errorinfo;
            }
            DatabaseHolder.getDatabase().update(bean);
            // Returning here means an id found among movie records is never also written into an
            // episode record.
            return;
        }
        DownloadItem item = RecordStore.find(DownloadItem.class, DownloadManager2.COLUMN_TV_ID, task.movieId);
        if (item != null) {
            item.downStatus = task.status;
            // Same copying rules as for the movie record above.
            if (task.totalSize > 0) {
                item.totalSize = task.totalSize;
                item.loadingLength = task.loadingLength;
                item.progress = task.progress;
            }
            if (!TextUtils.isEmpty(task.url)) {
                item.downUrl = task.url;
            }
            if (errorinfo != null) {
                item.error_Analytical_Info = errorinfo;
            }
            DatabaseHolder.getDatabase().update(item);
        }
    }

    /** Tells the screens that the local records changed. */
    public void notifyChanged() {
        // One event code serves all local lists.
        RxBus.getDefault().post(EventCodes.REFRESH_MYLOCAL);
    }

    /** A file name made from a title: characters that a file name can't hold become '_'. */
    public String toFileName(String title) {
        // null gives "".
        if (title == null) {
            return "";
        }
        // Spaces at both ends are trimmed first. Then each backslash, slash, colon, star, question
        // mark, double quote, angle bracket, bar and control character becomes '_'. For example, "
        // A/B: C? " gives "A_B_ C_", and inner spaces stay.
        return title.trim().replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
    }

    /** The server's id of a local id (the part before "@@"). */
    static String getMovieKey(String movieId) {
        if (movieId == null) {
            return "";
        }
        // Only the first "@@" counts: "123@@2" gives "123", "123" comes back unchanged, and "@@2"
        // gives "".
        int at = movieId.indexOf("@@");
        return at >= 0 ? movieId.substring(0, at) : movieId;
    }

    /**
     * For one resolveAddress call, exactly one of these is called, from the Retrofit callback.
     */
    interface AddressCallback {
        void onAddress(String url);

        void onFailed(String message);
    }

    /** Asks the server for the play address of an id: the HD link, else the SD link, else the stream link. */
    static void resolveAddress(String id, final AddressCallback callback) {
        // The second argument is the current time in whole seconds as text, so 12345 ms would give
        // "12".
        ApiRequests.submitWithType(id, "" + System.currentTimeMillis() / 1000, new ApiCallback<DetailResponse>() {
            @Override
            public void onResponse(Call<DetailResponse> call, Response<DetailResponse> response) {
                // A response without body or data, or without a usable link, ends in onFailed("no
                // address").
                String url = playLink(response.body());
                if (TextUtils.isEmpty(url)) {
                    callback.onFailed("no address");
                } else {
                    callback.onAddress(url);
                }
            }

            @Override
            public void onFailure(Call<DetailResponse> call, Throwable t) {
                // A network or parsing failure passes the throwable's message, which may be null.
                callback.onFailed(t.getMessage());
            }
        });
    }

    /** The play address of a detail answer: the HD link, else the SD link, else the stream link ("" without one). */
    public static String playLink(DetailResponse body) {
        // A null body or null data gives "".
        return body == null || body.data == null ? "" : firstLink(body.data.hd, body.data.sd, body.data.cflink);
    }

    /**
     * An empty HD link falls through to SD, and an empty SD link to the stream link. The stream
     * link is returned as it is, so it can be null or empty, which resolveAddress treats as a
     * failure.
     */
    private static String firstLink(MovieDetailBean.MovieDetailBean3 hd, MovieDetailBean.MovieDetailBean3 sd, String stream) {
        if (hd != null && !TextUtils.isEmpty(hd.link)) {
            return hd.link;
        }
        if (sd != null && !TextUtils.isEmpty(sd.link)) {
            return sd.link;
        }
        return stream;
    }

    // ---- movie play history ----

    public ArrayList<PlayRecord> getPlayRecords() {
        ArrayList<PlayRecord> list = RecordStore.all(PlayRecord.class);
        // Sorted newest save first, and a record without savedate counts as 0 and goes last. For
        // example, saves at 100, null and 300 come out as 300, 100, null.
        Collections.sort(list, new Comparator<PlayRecord>() {
            @Override
            public int compare(PlayRecord a, PlayRecord b) {
                return Long.compare(time(b.savedate), time(a.savedate));
            }
        });
        return list;
    }

    public ArrayList<PlayRecord> getMovieRecords() {
        return getPlayRecords();
    }

    public ArrayList<PlayRecord> getCachedMovies() {
        return getPlayRecords();
    }

    public ArrayList<PlayRecord> getDownloadedItems() {
        return getPlayRecords();
    }

    public PlayRecord getPlayRecord(String movieId) {
        return RecordStore.find(PlayRecord.class, "movieId", movieId);
    }

    /** Stores what was watched of a movie as its play record. */
    public void saveHistory(HistoryItem item, boolean notify, boolean fromSync, String dataType) {
        // A null item or empty movie id stores nothing.
        if (item == null || TextUtils.isEmpty(item.movieId)) {
            return;
        }
        // A fresh record is built each time, so only the fields copied here are written under this
        // movieId.
        PlayRecord record = new PlayRecord();
        record.movieId = item.movieId;
        record.title = item.title;
        record.postUrl = item.postUrl;
        record.rate = item.rate;
        record.s_quality = item.quality;
        record.videofrom = item.videofrom;
        record.playProgress = item.playProgress;
        record.totalPlayProgress = item.totalPlayProgress;
        try {
            // A dataType that is null or not an integer leaves the field at its default, while "2"
            // gives 2.
            record.dataType = Integer.parseInt(dataType);
        } catch (NumberFormatException ignored) {
        }
        // This save time drives the order of getPlayRecords.
        record.savedate = new Date();
        RecordStore.put(record, "movieId", record.movieId);
        if (notify) {
            notifyChanged();
        }
    }

    /** Removes the chosen movie records and episode records (the record list's delete). */
    public void saveRecords(List<PlayRecord> movies, List<HistoryRecord> episodes) {
        removeItems(movies, episodes);
    }

    public void deleteRecords(List<PlayRecord> records, boolean notify) {
        // A null list is skipped; only the notification can still happen.
        if (records != null) {
            for (PlayRecord record : records) {
                RecordStore.delete(PlayRecord.class, "movieId", record.movieId);
            }
        }
        if (notify) {
            notifyChanged();
        }
    }

    /** Removes movie records and episode records (the callers pass a play record of a kind other than 0 as an episode). */
    public void removeItems(List<PlayRecord> movies, List<HistoryRecord> episodes) {
        // Movies are deleted without notifying, so screens get a single notification at the end.
        deleteRecords(movies, false);
        if (episodes != null) {
            // Episodes are also removed from the movie play records by their movieId.
            for (HistoryRecord record : episodes) {
                RecordStore.delete(PlayRecord.class, "movieId", record.movieId);
            }
        }
        // DownloadManager2 then deletes its own records for the same list, which may be null, also
        // without notifying.
        DownloadManager2.getInstance().deleteRecords(episodes, false);
        notifyChanged();
    }

    // ---- saved list ----

    public boolean isFavorite(String movieId) {
        // Membership in the saved list means a LocalVideoBean with this movieId exists; isSaved
        // and contains ask the same thing.
        return RecordStore.exists(LocalVideoBean.class, "movieId", movieId);
    }

    public boolean isSaved(String movieId) {
        return isFavorite(movieId);
    }

    public boolean contains(String movieId) {
        return isFavorite(movieId);
    }

    /** Adds the video to the saved list, or takes it out when it is there; true when the list changed. */
    public boolean toggleFavorite(Context context, LocalVideoBean bean, boolean notify, boolean fromSync) {
        // Only invalid input gives false; adding and removing both return true.
        if (bean == null || TextUtils.isEmpty(bean.movieId)) {
            return false;
        }
        // A saved video is removed, whatever the passed bean holds. An unsaved one is stamped with
        // the current time and stored, so two equal calls first add and then remove.
        if (isFavorite(bean.movieId)) {
            RecordStore.delete(LocalVideoBean.class, "movieId", bean.movieId);
        } else {
            bean.savedate = new Date();
            RecordStore.put(bean, "movieId", bean.movieId);
        }
        if (notify) {
            notifyChanged();
        }
        return true;
    }

    public boolean toggle(Context context, LocalVideoBean bean, boolean notify, boolean fromSync) {
        return toggleFavorite(context, bean, notify, fromSync);
    }

    public boolean updateSaved(Context context, LocalVideoBean bean, boolean notify, boolean fromSync) {
        return toggleFavorite(context, bean, notify, fromSync);
    }

    public boolean save(Context context, LocalVideoBean bean, boolean notify, boolean fromSync) {
        return toggleFavorite(context, bean, notify, fromSync);
    }

    public boolean save(FavoriteEntry entry) {
        if (entry == null) {
            return false;
        }
        // Copies id, title, poster and source into a new bean and toggles it with notification, so
        // an entry that is already saved gets removed.
        LocalVideoBean bean = new LocalVideoBean();
        bean.movieId = entry.movieId;
        bean.title = entry.title;
        bean.postUrl = entry.postUrl;
        bean.videofrom = entry.videofrom;
        return toggleFavorite(App.getContext(), bean, true, false);
    }

    public ArrayList<LocalVideoBean> getLocalVideos() {
        return RecordStore.all(LocalVideoBean.class);
    }

    public ArrayList<LocalVideoBean> getFavoriteList() {
        ArrayList<LocalVideoBean> list = getLocalVideos();
        // Reverses LocalVideoBean's natural ordering, which the sort needs the bean to define
        // through Comparable.
        Collections.sort(list, Collections.<LocalVideoBean>reverseOrder());
        return list;
    }

    // ---- collections ----

    public boolean isCollected(String movieId) {
        return RecordStore.exists(CollectionItem.class, "movieId", movieId);
    }

    public boolean isSubscribed(String movieId) {
        return isCollected(movieId);
    }

    public void subscribe(CollectionItem item, boolean notify, boolean fromSync) {
        if (item == null || TextUtils.isEmpty(item.movieId)) {
            return;
        }
        // Each call stamps the current time, so subscribing again moves the item to the top of
        // getCollectionItems.
        item.savedate = new Date();
        RecordStore.put(item, "movieId", item.movieId);
        if (notify) {
            notifyChanged();
        }
    }

    /** Takes the item out of the collections. */
    public void remove(CollectionItem item, boolean notify, boolean fromSync) {
        if (item == null) {
            return;
        }
        // Deletes by the item's movieId only, which is passed on even when empty.
        RecordStore.delete(CollectionItem.class, "movieId", item.movieId);
        if (notify) {
            notifyChanged();
        }
    }

    public void downloadSubscribe(CollectionItem item, boolean notify, boolean fromSync) {
        remove(item, notify, fromSync);
    }

    public void toggleCollection(CollectionItem item, boolean notify, boolean fromSync) {
        if (item == null || TextUtils.isEmpty(item.movieId)) {
            return;
        }
        // An item already collected is removed; an absent one is stored with the current time.
        if (isCollected(item.movieId)) {
            remove(item, notify, fromSync);
        } else {
            subscribe(item, notify, fromSync);
        }
    }

    public void toggleSubscription(FavoriteEntry entry) {
        if (entry == null) {
            return;
        }
        // Builds a CollectionItem from the entry's id, title, poster and source and toggles it
        // with notification.
        CollectionItem item = new CollectionItem();
        item.movieId = entry.movieId;
        item.title = entry.title;
        item.postUrl = entry.postUrl;
        item.videofrom = entry.videofrom;
        toggleCollection(item, true, false);
    }

    public void toggleSubscribe(FavoriteEntry entry) {
        toggleSubscription(entry);
    }

    public ArrayList<CollectionItem> getCollectionItems() {
        ArrayList<CollectionItem> list = RecordStore.all(CollectionItem.class);
        Collections.sort(list, new Comparator<CollectionItem>() {
            @Override
            public int compare(CollectionItem a, CollectionItem b) {
                // Newest save first, with undated items last through time().
                return Long.compare(time(b.savedate), time(a.savedate));
            }
        });
        return list;
    }

    public ArrayList<CollectionItem> getCollections() {
        return getCollectionItems();
    }

    /** The collected trailers (collections made from a movie's detail page, videofrom 3). */
    public ArrayList<CollectionItem> getTrailerList() {
        ArrayList<CollectionItem> list = new ArrayList<>();
        // Filtering the sorted list keeps the trailers newest first.
        for (CollectionItem item : getCollectionItems()) {
            if (item.videofrom == 3) {
                list.add(item);
            }
        }
        return list;
    }

    // ---- topics and short videos ----

    public ArrayList<ArticleItem> getTopicList() {
        return RecordStore.all(ArticleItem.class);
    }

    public void downloadArticle(Context context, ArticleItem topic, boolean notify, boolean fromSync) {
        if (topic == null) {
            return;
        }
        // Removes the topic's record by movieId; nothing is fetched or stored.
        RecordStore.delete(ArticleItem.class, "movieId", topic.movieId);
        if (notify) {
            notifyChanged();
        }
    }

    public ArrayList<ShortVideoBean> getShortList() {
        return RecordStore.all(ShortVideoBean.class);
    }

    // ---- short dramas ----

    public PlayHistoryItem getPlayHistory(String shortTvId) {
        return RecordStore.find(PlayHistoryItem.class, "shortTvId", shortTvId);
    }

    public void savePlayHistory(PlayHistoryItem item) {
        // A null item or empty shortTvId is skipped, and records are stored under shortTvId.
        if (item == null || TextUtils.isEmpty(item.shortTvId)) {
            return;
        }
        RecordStore.put(item, "shortTvId", item.shortTvId);
    }

    /** The short-drama history, the last watched first. */
    public ArrayList<PlayHistoryItem> getPlayHistory() {
        ArrayList<PlayHistoryItem> list = RecordStore.all(PlayHistoryItem.class);
        // Returns the records in the reverse of the order RecordStore.all gives.
        Collections.reverse(list);
        return list;
    }

    public List<PlayHistoryItem> getPlayHistoryList() {
        return getPlayHistory();
    }

    public ArrayList<PlayHistoryItem> getShortVideos() {
        return getPlayHistory();
    }

    public UnlockRecord getUnlockRecord(String shortTvId) {
        return RecordStore.find(UnlockRecord.class, "shortTvId", shortTvId);
    }

    public void saveUnlockRecord(UnlockRecord record) {
        // A null record or empty shortTvId is skipped.
        if (record == null || TextUtils.isEmpty(record.shortTvId)) {
            return;
        }
        RecordStore.put(record, "shortTvId", record.shortTvId);
    }

    // ---- shown cards and ids ----

    public boolean isProcessed(String fid) {
        // A card counts once saveBigCard has stored a BigCardBean with its fid.
        return RecordStore.exists(BigCardBean.class, "fid", fid);
    }

    public void saveBigCard(BigCardBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.fid)) {
            return;
        }
        RecordStore.put(bean, "fid", bean.fid);
    }

    /** The stored ids, the newest first. */
    public List<ItemIdBean> getItemIds() {
        ArrayList<ItemIdBean> list = RecordStore.all(ItemIdBean.class);
        Collections.sort(list, new Comparator<ItemIdBean>() {
            @Override
            public int compare(ItemIdBean a, ItemIdBean b) {
                // A larger insertTime comes first.
                return Long.compare(b.insertTime, a.insertTime);
            }
        });
        return list;
    }

    public void insertItem(ItemIdBean bean) {
        // Records without an id from getmID are skipped.
        if (bean == null || TextUtils.isEmpty(bean.getmID())) {
            return;
        }
        RecordStore.put(bean, "mID", bean.getmID());
    }

    // ---- search history (oldest first) ----

    public void addHistory(String keyword) {
        // A null, empty or blank keyword is ignored.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        // Words are stored trimmed, so " cat " and "cat" count as the same word.
        String word = keyword.trim();
        List<String> words = b.c(App.getContext(), KEY_SEARCH_HISTORY);
        // Removing an earlier copy before appending moves a repeated word to the end instead of
        // listing it twice.
        words.remove(word);
        words.add(word);
        // The oldest words go from the front: with 50 stored and a new one added, the list holds
        // 51 and its first entry is dropped.
        while (words.size() > MAX_SEARCH_HISTORY) {
            words.remove(0);
        }
        b.f(App.getContext(), KEY_SEARCH_HISTORY, words);
    }

    public List<HistoryItem> getSearchHistory() {
        List<HistoryItem> list = new ArrayList<>();
        // One HistoryItem per stored word, oldest first; getHistoryList builds the same list as
        // HistoryItem2.
        for (String word : b.c(App.getContext(), KEY_SEARCH_HISTORY)) {
            HistoryItem item = new HistoryItem();
            item.text = word;
            list.add(item);
        }
        return list;
    }

    public List<HistoryItem2> getHistoryList() {
        List<HistoryItem2> list = new ArrayList<>();
        for (String word : b.c(App.getContext(), KEY_SEARCH_HISTORY)) {
            HistoryItem2 item = new HistoryItem2();
            item.text = word;
            list.add(item);
        }
        return list;
    }

    /** Empties the search history; true when there was one. */
    public boolean clearSearchHistory() {
        // Checked before the write, so the result tells whether any words were there.
        boolean had = !b.c(App.getContext(), KEY_SEARCH_HISTORY).isEmpty();
        b.f(App.getContext(), KEY_SEARCH_HISTORY, (List<String>) null);
        return had;
    }

    // ---- channels ----

    public void addRecentChannel(ChannelBean2.ChannelInfo info) {
        // The channel is passed to ChannelService; nothing is kept here.
        ChannelService.getInstance().updateChannel(info);
    }

    private static long time(Date date) {
        // null maps to 0, which puts undated records last in the newest-first sorts.
        return date == null ? 0 : date.getTime();
    }
}
