package com.priladex.plus.dservice.mservice;

import android.content.Context;
import android.text.TextUtils;

import com.priladex.plus.base.App;
import com.priladex.plus.data.bean.DownloadItem;
import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.data.bean.HistoryRecord;
import com.priladex.plus.data.bean.PlayHistoryItem;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.util.DownloadHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The episode downloads (DownloadItem) and the episode play history (HistoryRecord) in the local database.
 * An episode's tvId is "episodeId@@seasonId@@movieId", its list_id "movieId@@seasonId"; a download's
 * task name joins list_id, tvId, list title and file name with "&&".
 */
public class DownloadManager2 {
    static final String COLUMN_TV_ID = "tvId";
    static final String COLUMN_LIST_ID = "list_id";
    private static final String SEPARATOR = "@@";

    private static volatile DownloadManager2 instance;

    private DownloadManager2() {
    }

    public static DownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2();
                }
            }
        }
        return instance;
    }

    public void init() {
        DatabaseHolder.getDatabase();
    }

    /** After a restart: a download that was running waits again, one still without address asks for it again. */
    public void restore() {
        for (DownloadItem item : RecordStore.all(DownloadItem.class)) {
            if (item.type == DownloadManager3.TYPE_DONE) {
                continue;
            }
            if (item.type == DownloadManager3.TYPE_WAITING) {
                resolveDownload(App.getContext(), item);
            } else if (item.downStatus == 2) {
                item.downStatus = 1;
                DatabaseHolder.getDatabase().update(item);
            }
        }
    }

    public boolean hasDownloading() {
        for (DownloadItem item : RecordStore.all(DownloadItem.class)) {
            if (item.type == DownloadManager3.TYPE_WAITING
                    || (item.type == DownloadManager3.TYPE_DOWNLOADING && (item.downStatus == 1 || item.downStatus == 2))) {
                return true;
            }
        }
        return false;
    }

    /** Tells the screens that the episode downloads changed. */
    public void refresh() {
        DownloadManager3.getInstance().notifyChanged();
    }

    /** Lets the queue of episodes that wait for their address go on. */
    public void updateQueue() {
        DownloadManager4.getInstance().notifyQueue();
    }

    /**
     * Stores an episode download and asks for its address; false when the episode is stored already.
     */
    public boolean addTask(Context context, String movieId, String seasonId, String episodeId, String cover,
                           String title, String seasonTitle, String episodeTitle) {
        String tvId = tvId(movieId, seasonId, episodeId);
        if (RecordStore.exists(DownloadItem.class, COLUMN_TV_ID, tvId)) {
            return false;
        }
        DownloadItem item = new DownloadItem();
        item.tvId = tvId;
        item.list_id = movieId + SEPARATOR + seasonId;
        item.listTitle = TextUtils.isEmpty(seasonTitle) ? title : title + " " + seasonTitle;
        item.title = episodeTitle;
        item.fileName = episodeTitle;
        item.downPosterUrl = cover;
        item.videofrom = 1;
        item.type = DownloadManager3.TYPE_WAITING;
        item.downStatus = 1;
        DatabaseHolder.getDatabase().insert(item);
        refresh();
        resolveDownload(context, item);
        return true;
    }

    /** Asks the server for the episode's address and hands the download to the download service. */
    public void resolveDownload(final Context context, final DownloadItem item) {
        if (item == null || TextUtils.isEmpty(item.tvId)) {
            return;
        }
        item.type = DownloadManager3.TYPE_WAITING;
        DatabaseHolder.getDatabase().update(item);
        DownloadManager3.resolveAddress(getTvKey(item.tvId), new DownloadManager3.AddressCallback() {
            @Override
            public void onAddress(String url) {
                DownloadHelper.getInstance(context.getApplicationContext())
                        .saveTvDownload(context, item.fileName, item.tvId, item.getVideoType(), url);
                refresh();
            }

            @Override
            public void onFailed(String message) {
                DownloadItem stored = RecordStore.find(DownloadItem.class, COLUMN_TV_ID, item.tvId);
                if (stored != null) {
                    stored.type = DownloadManager3.TYPE_ADDRESS_FAILED;
                    stored.error_Analytical_Info = message;
                    DatabaseHolder.getDatabase().update(stored);
                }
                refresh();
            }
        });
    }

    /** Stops the episode's running transfer, if any, and asks for its address anew. */
    public void cancelTask(Context context, DownloadItem item) {
        if (item == null) {
            return;
        }
        DownloadController.removeRecord(item.tvId);
        resolveDownload(context, item);
    }

    // ---- stored episodes ----

    public List<DownloadItem> getItemsByMovieId(String tvId) {
        return RecordStore.findAll(DownloadItem.class, COLUMN_TV_ID, tvId);
    }

    /** The stored episodes of one list (one season of a series). */
    public List<DownloadItem> getDownloadList(String listId) {
        return RecordStore.findAll(DownloadItem.class, COLUMN_LIST_ID, listId);
    }

    public List<DownloadItem> getItems(String listId) {
        return getDownloadList(listId);
    }

    public List<DownloadItem> queryTvDownloads(String listId) {
        return getDownloadList(listId);
    }

    private DownloadItem firstOfList(String listId) {
        return RecordStore.find(DownloadItem.class, COLUMN_LIST_ID, listId);
    }

    public String getListName(String listId) {
        DownloadItem item = firstOfList(listId);
        return item == null || item.listTitle == null ? "" : item.listTitle;
    }

    public String getSeriesTitle(String listId) {
        return getListName(listId);
    }

    /** The folder the list's episodes are stored in. */
    public String getSeriesUrl(String listId) {
        DownloadItem item = firstOfList(listId);
        return item == null || item.path == null ? "" : item.path;
    }

    /** The file of a stored episode. */
    public String getEpisodeUrl(String tvId) {
        DownloadItem item = RecordStore.find(DownloadItem.class, COLUMN_TV_ID, tvId);
        return item == null || item.address == null ? "" : item.address;
    }

    /** The local file of a finished download of this id (a movie or an episode), "" when there is none. */
    public String getPlayPath(String id) {
        DownloadItemBean bean = RecordStore.find(DownloadItemBean.class, DownloadManager3.COLUMN_MOVIE_ID, id);
        if (bean != null && bean.type == DownloadManager3.TYPE_DONE && bean.address != null) {
            return bean.address;
        }
        DownloadItem item = RecordStore.find(DownloadItem.class, COLUMN_TV_ID, id);
        if (item != null && item.type == DownloadManager3.TYPE_DONE && item.address != null) {
            return item.address;
        }
        return "";
    }

    public String getPlayUrl(String id) {
        return getPlayPath(id);
    }

    // ---- ids ----

    private static String part(String id, int index) {
        if (id == null) {
            return "";
        }
        String[] parts = id.split(SEPARATOR, -1);
        return index < parts.length ? parts[index] : "";
    }

    /** The tvId of an episode (the id its download and its history are stored under). */
    public static String tvId(String movieId, String seasonId, String episodeId) {
        return episodeId + SEPARATOR + seasonId + SEPARATOR + movieId;
    }

    /** The server's episode id of a tvId. */
    public String getTvKey(String tvId) {
        return part(tvId, 0);
    }

    public String getTvData(String tvId) {
        return part(tvId, 0);
    }

    /** The server's movie id of a list id. */
    public String getListKey(String listId) {
        return part(listId, 0);
    }

    public String getListData(String listId) {
        return part(listId, 0);
    }

    /** The season id of a list id. */
    public String getListExtra(String listId) {
        return part(listId, 1);
    }

    public String getMovieKey(String movieId) {
        return DownloadManager3.getMovieKey(movieId);
    }

    public String toMovieKey(String movieId) {
        return getMovieKey(movieId);
    }

    public String encodeId(String movieId) {
        return getMovieKey(movieId);
    }

    /** The parts of a task name (list id, tvId, list title, file name). */
    public List<String> splitTitle(String title) {
        if (title == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(title.split("&&", -1)));
    }

    public List<String> getTitleParts(String title) {
        return splitTitle(title);
    }

    public List<String> parseFileName(String title) {
        return splitTitle(title);
    }

    // ---- episode play history ----

    public ArrayList<HistoryRecord> getRecords() {
        ArrayList<HistoryRecord> list = RecordStore.all(HistoryRecord.class);
        java.util.Collections.reverse(list);
        return list;
    }

    public ArrayList<HistoryRecord> getHistory() {
        return getRecords();
    }

    public ArrayList<HistoryRecord> getLocalItems() {
        return getRecords();
    }

    public ArrayList<HistoryRecord> getCachedItems() {
        return getRecords();
    }

    public ArrayList<HistoryRecord> getDownloadList() {
        return getRecords();
    }

    public HistoryRecord getHistoryRecord(String movieId) {
        return RecordStore.find(HistoryRecord.class, "movieId", movieId);
    }

    void saveRecords(List<HistoryRecord> records) {
        if (records == null) {
            return;
        }
        for (HistoryRecord record : records) {
            if (!TextUtils.isEmpty(record.movieId)) {
                RecordStore.put(record, "movieId", record.movieId);
            }
        }
    }

    public void deleteRecords(List<HistoryRecord> records, boolean notify) {
        if (records != null) {
            for (HistoryRecord record : records) {
                RecordStore.delete(HistoryRecord.class, "movieId", record.movieId);
                RecordStore.delete(PlayHistoryItem.class, "shortTvId", record.movieId);
            }
        }
        if (notify) {
            refresh();
        }
    }
}
