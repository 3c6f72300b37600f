/*
 * Runs downloads as an Android Service, keeping a queue of DownloadTask objects keyed by movie id
 * and starting at most one at a time through DownloadController. onCreate rebuilds the queue from
 * unfinished rows of the two ORM tables. onStartCommand receives intents carrying an action string
 * and a serialized DownloadTask; each action changes task statuses in the in-memory map, saves
 * them through DownloadManager3, and usually calls startNextTask to pick the next eligible task.
 * DownloadProgressListener receives progress and result callbacks, throttles progress to about one
 * post per second, and on completion moves the file, marks rows finished and advances the queue.
 * Every status change is posted as a Message on EventBus, and also sent to a client Messenger once
 * one has registered; an ongoing notification shows pending and finished counts recounted from the
 * database.
 */
package com.priladex.plus.dservice.mservice;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.common.file.FileSizeUtil;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.data.bean.DownloadItem;
import com.priladex.plus.database.AppCache;
import com.priladex.plus.database.DatabaseRepository;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.ui.activity.HomeActivity;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.FileUtils;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Works both as a started service, driven by intents to onStartCommand, and as a bound service
 * whose binder hands back this instance directly, so binding callers must run in the same process.
 */
public class DownloadService extends Service {
    /**
     * Set only by messageHandler when it receives a message with what 2; sendStatus forwards every
     * status Message to it while it is non-null.
     */
    private Messenger clientMessenger;
    /**
     * The Handler is created on the thread that constructs the service and handles a single
     * message kind, taking the sender's reply-to Messenger as the status listener.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // A registration message without replyTo sets this back to null, which stops
                    // forwarding to any client.
                    clientMessenger = msg.replyTo;
                    break;
            }
        }
    };
    /**
     * Insertion order matters: startNextTask walks the values in this order, so the earliest added
     * eligible task starts first. Putting an existing key again replaces the task but keeps its
     * original position, as LinkedHashMap does on re-insertion.
     */
    private LinkedHashMap<String, DownloadTask> tasks = new LinkedHashMap<>();
    private int maxTasks = 3;
    /**
     * Stays null until buildNotification runs; cancelNotification does nothing while it is null.
     */
    private NotificationManager notificationManager;
    /**
     * Each action string is computed once when the class loads and is compared with
     * Intent.getAction in onStartCommand; senders must use these same constants.
     */
    public static final String ACTION_ADD = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_UPDATE = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_UPDATE_URL = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_ERROR = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_STOP_ALL = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_START_ALL = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_RESET_ALL = StringResolver.decode(new byte[]{},
            new byte[]{});
    /**
     * Read by the START_ALL and RESET_ALL branches; when the extra is absent (null), both branches
     * skip their pass over the in-memory tasks.
     */
    public static final String EXTRA_KEY = StringResolver.decode(new byte[]{},
            new byte[]{});
    /**
     * Set to true only by promoteToForeground and back to false by stopForegroundAndSelf;
     * showForegroundNotification also calls startForeground but leaves this flag alone.
     */
    private boolean isForeground;

    /**
     * Lets bound callers in the same process call the service's public methods on the returned
     * instance.
     */
    public final class LocalBinder extends Binder {
        @NotNull
        public final DownloadService getService() {
            return DownloadService.this;
        }
    }
    public static final String ACTION_DELETE = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_DELETE_LIST = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_CHECK = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_PAUSE_ALL = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_RESUME_PENDING = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_FOREGROUND = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_STOP_SELF = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_FORCE_START = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_SHOW_NOTIFICATION = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_CLOSE = StringResolver.decode(new byte[]{},
            new byte[]{});
    /**
     * Set in onDestroy and nowhere reset, so it stays true for the rest of the object's life.
     */
    boolean destroyed = false;

    /**
     * The notification goes up before the database reads, because on Android O and later a service
     * started in the foreground must call startForeground soon after it starts. The rest of the
     * method rebuilds the queue from rows of both tables.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        showForegroundNotification();

        DataBase database = DatabaseHolder.getDatabase();
        // Each query returns every row of its table, and the result is cast to ArrayList; the null
        // checks below cover a null result.
        ArrayList<DownloadItemBean> videoBeanlists = (ArrayList<DownloadItemBean>) database.query(DownloadItemBean.class);
        ArrayList<DownloadItem> tvBeanlists = (ArrayList<DownloadItem>) database.query(DownloadItem.class);
        if (videoBeanlists != null && videoBeanlists.size() > 0) {
            for (int i = 0; i < videoBeanlists.size(); i++) {
                DownloadItemBean videoBean = videoBeanlists.get(i);
                // Only rows with type 3 that have not reached status 8 are restored. The row's
                // status is copied unchanged, so a row saved at status 2 comes back at status 2
                // and startNextTask will then hold back every other task.
                if (videoBean.type == 3 && videoBean.downStatus != 8) {
                    DownloadTask task = new DownloadTask();
                    // The movie id is prefixed only when the separator is missing, so the name is
                    // never prefixed twice. The bean is not written back, so the prefix exists
                    // only in this task's name.
                    if (!TextUtils.isEmpty(videoBean.fileName) && !videoBean.fileName.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        videoBean.fileName = videoBean.getMovie_id() + StringResolver.decode(new byte[]{}, new byte[]{}) + videoBean.fileName;
                    }
                    // Builds the on-disk name from the file name and the video type. For example,
                    // a file name "abc" with type "mp4" becomes the movie id, the separator, then
                    // "abc.mp4".
                    task.name = videoBean.fileName + "." + videoBean.getVideoType();
                    task.url = videoBean.downUrl;
                    task.path = videoBean.path;
                    task.movieId = videoBean.getMovie_id();
                    task.status = videoBean.downStatus;
                    task.rights = videoBean.getSpare3();
                    task.videoType = videoBean.getVideoType();
                    task.type = videoBean.videoFormat;
                    // videoFrom 0 marks tasks restored from the movie table and 1 those from the
                    // TV table; addTask branches on videoFrom == 0 to choose which table to check.
                    task.videoFrom = 0;
                    task.posterUrl = videoBean.downPosterUrl;
                    // A later row with the same movie id replaces the earlier task but keeps its
                    // slot in the map's order.
                    tasks.put(task.movieId, task);
                }
            }
        }
        if (tvBeanlists != null && tvBeanlists.size() > 0) {
            for (int i = 0; i < tvBeanlists.size(); i++) {
                DownloadItem tvBean = tvBeanlists.get(i);
                if (tvBean.type == 3 && tvBean.downStatus != 8) {
                    DownloadTask task = new DownloadTask();
                    // TV names are prefixed with list id, tv id and list title, joined by "&&",
                    // unless "&&" already appears. For list "L1", tv "T9", title "S1" and file
                    // "ep", the result is "L1&&T9&&S1&&ep".
                    if (!TextUtils.isEmpty(tvBean.fileName) && !tvBean.fileName.contains("&&")) {
                        tvBean.fileName = tvBean.getList_id() + "&&" + tvBean.getTvId() + "&&" + tvBean.listTitle
                                + "&&" + tvBean.fileName;
                    }
                    task.name = tvBean.fileName + "." + tvBean.getVideoType();
                    task.url = tvBean.downUrl;
                    task.path = tvBean.path;
                    // TV tasks use the tvId field as their key in the same map as movie ids, so a
                    // TV id equal to a movie id overwrites that movie's task.
                    task.movieId = tvBean.tvId;
                    task.status = tvBean.downStatus;
                    task.videoType = tvBean.getVideoType();
                    task.type = tvBean.videoFormat;
                    task.videoFrom = 1;
                    task.posterUrl = tvBean.downPosterUrl;
                    task.rights = tvBean.getSpare3();

                    tasks.put(task.movieId, task);
                }
            }
        }
    }

    /**
     * Builds a new Message for each call, with what set to the status code, obj set to the task
     * (null for bulk events) and arg1 set to 1002. The same Message is posted to EventBus and then
     * sent to the registered Messenger. Any exception, for example from Messenger.send, is printed
     * and swallowed, so callers never see a failure.
     */
    private void sendStatus(DownloadTask task, int status) {
        try {
            Message msg = new Message();
            msg.what = status;
            msg.obj = task;
            msg.arg1 = 1002;
            EventBus.getDefault().post(msg);
            if (clientMessenger != null) clientMessenger.send(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts rows in both tables whose type is not 6 and whose status is neither 8 nor 300, but
     * only while the notification is shown; otherwise it returns the last cached pendingCount. For
     * example, movie rows with statuses 1, 8 and 300 plus two TV rows of type 6 give a count of 1.
     */
    public int getPendingCount() {
        DataBase database = DatabaseHolder.getDatabase();
        ArrayList<DownloadItemBean> videoBeanlists = (ArrayList<DownloadItemBean>) database.query(DownloadItemBean.class);
        ArrayList<DownloadItem> tvBeanlists = (ArrayList<DownloadItem>) database.query(DownloadItem.class);
        // Both tables are queried before this check, so the database is read even when the cached
        // count is returned.
        if (isNotificationShown) {
            pendingCount = 0;
            for (int i = 0; i < videoBeanlists.size(); i++) {
                DownloadItemBean videoBean = videoBeanlists.get(i);
                if (videoBean.type != 6 && videoBean.downStatus != 8 && videoBean.downStatus != 300) {
                    pendingCount++;
                }
            }

            for (int i = 0; i < tvBeanlists.size(); i++) {
                DownloadItem tvBean = tvBeanlists.get(i);
                if (tvBean.type != 6 && tvBean.downStatus != 8 && tvBean.downStatus != 300) {
                    pendingCount++;
                }
            }
            // initialCount stays 0 until a recount yields a non-zero value; from then on it keeps
            // that first non-zero count.
            if (initialCount == 0) {
                initialCount = pendingCount;
            }
        }
        return pendingCount;

    }

    /**
     * Sets isNotificationShown before building, so buildNotification recounts pending rows. On O
     * and later, notificationId is read as the startForeground argument before buildNotification
     * increments it, so each call uses a new id (1, then 2, and so on). Older releases always post
     * under id 2, which cancelNotification cancels.
     */
    private void showForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isNotificationShown = true;
            startForeground(notificationId, buildNotification());
        } else {
            isNotificationShown = true;
            Notification notification = buildNotification();
            // buildNotification runs on the line above and stores notificationManager, so it is
            // already set when notify is called here.
            notificationManager.notify(2, notification);
        }


    }

    /**
     * Creates the channel before building, because on O and later a notification posted to a
     * channel that does not exist is not shown. The same notification is posted and then made the
     * foreground notification under one id, notificationId + 2.
     */
    public final void promoteToForeground() {
        createNotificationChannel2();

        // Intent fired when the notification is selected
        Intent intent = new Intent(this, HomeActivity.class);

        PendingIntent pIntent;
        // Android 12 and later require a mutability flag on every PendingIntent, so FLAG_IMMUTABLE
        // is used there; older releases accept 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pIntent = PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
            );
        } else {
            pIntent = PendingIntent.getActivity(this, 0, intent, 0);

        }
        this.isForeground = true;
        // Returns the cached count when no notification is flagged as shown, so the text may
        // reflect an earlier recount.
        int count = getPendingCount();
        String title = ResourceUtils.getString(R.string.app_name);
        String description = StringFormatter.format(StringResolver.getInstance().getText(157), count, finishedCount);
        Notification foregroundNotification = new NotificationCompat.Builder(this, notificationChannelId)
                .setSmallIcon(R.drawable.j7cheeks_forecasts)
                .setContentTitle(count == 0 ? title : StringResolver.getInstance().getText(171))
                .setContentText(count == 0 ? title : description)
                .setContentIntent(pIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

                .build();


        NotificationManagerCompat.from(this)
                .notify(notificationId + 2, foregroundNotification);

        // Run the service in the foreground with the notification shown.
        startForeground(notificationId + 2, foregroundNotification);

    }

    public final boolean isServiceForeground() {
        return this.isForeground;
    }

    boolean isNotificationShown = false;

    /**
     * Passing true removes the foreground notification together with the foreground state. Any
     * exception is printed and ignored, so the flag may still be true if stopForeground threw.
     */
    private final void stopForegroundAndSelf() {

        try {
            stopForeground(true);
            this.isForeground = false;
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until buildNotification has set the manager. On O and later the notification is
     * tied to startForeground, so stopForeground removes it; older releases cancel id 2, the id
     * that showForegroundNotification posts there.
     */
    private void cancelNotification() {
        if (notificationManager != null) {
            isNotificationShown = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true);
            } else {
                notificationManager.cancel(2);
            }
        }
    }

    /**
     * Returns whether the controller accepted the task; of the callers in this class, only
     * startNextTask uses the result, to decide whether to mark the task as started.
     */
    private boolean startDownload(DownloadTask task) {
        return DownloadController.startTask(task, progressListener);
    }

    /**
     * Both callbacks look up the task in the shared map using the url argument as the key, and
     * ignore callbacks whose key is no longer present, for example after a delete.
     */
    private final class DownloadProgressListener implements FileDownloader.DownloadListener {
        @Override
        public void onProgress(String url, long totalBytes, long downloadedBytes, long downloadSpeed) {
            DownloadTask task = tasks.get(url);
            if (task == null) return;
            task.totalSize = totalBytes;
            task.loadingLength = downloadedBytes;
            // Speeds from every callback in the current window are summed here and reset to 0
            // after each flush below, so the posted value is the sum over the window.
            task.speed += downloadSpeed;
            // Percentage from the byte counts; 25 MB of 100 MB gives 25. If totalBytes is 0, the
            // float division yields Infinity or NaN, which the int cast turns into
            // Integer.MAX_VALUE or 0.
            task.progress = (int) (((float) downloadedBytes / totalBytes) * 100);
            long currentTime = new Date().getTime();
            // The first callback only starts the timing window and zeroes the speed that was just
            // added, so the first posted sum covers whole windows.
            if (task.currentTime == 0) {
                task.currentTime = currentTime;
                task.speed = 0;
            } else if (currentTime - task.currentTime > 1000) {
                DownloadTask job = new DownloadTask();
                job.speed = task.speed;
                job.totalSize = task.totalSize;
                job.loadingLength = task.loadingLength;
                job.progress = task.progress;
                job.status = task.status;
                job.url = task.url;
                job.movieId = task.movieId;
                job.name = task.name;
                job.path = task.path;
                job.posterUrl = task.posterUrl;
                job.videoFrom = task.videoFrom;
                job.rights = task.rights;
                // Status 16 is the progress event here; receivers tell it apart by Message.what.
                sendStatus(job, 16);
                persistProgress(job);
                task.currentTime = currentTime;
                task.speed = 0;
            }
        }

        /**
         * Runs on a ThreadUtils worker so that database writes stay off the callback thread. The
         * movie row is looked up by the "mid" column and only the first match is changed.
         */
        public void persistProgress(final DownloadTask task) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    ArrayList<DownloadItemBean> videoBeanlists = DatabaseHolder.getDatabase().query(QueryBuilder.create(DownloadItemBean.class).whereIn("mid", task.movieId));
                    if (videoBeanlists != null && videoBeanlists.size() > 0) {
                        DownloadItemBean videoBean = videoBeanlists.get(0);
                        videoBean.setProgress(task.progress);
                        videoBean.setLoadingLength(task.loadingLength);
                        videoBean.setTotalSize(task.totalSize);
                        DatabaseHolder.getDatabase().update(videoBean, ConflictAlgorithm.Replace);
                    }
                    List<DownloadItem> queryList = DownloadManager2.getInstance().getItemsByMovieId(task.movieId);

                    if (queryList != null && queryList.size() > 0) {
                        DownloadItem tvBean = queryList.get(0);
                        tvBean.setProgress(task.progress);
                        tvBean.setLoadingLength(task.loadingLength);
                        tvBean.setTotalSize(task.totalSize);
                        // The whole list is written back, so every row returned is saved, but only
                        // the first one received new progress values.
                        DatabaseHolder.getDatabase().update(queryList, ConflictAlgorithm.Replace);
                    }
                }
            });
        }

        /**
         * Handles result codes 0 to 4. Unless a branch returns early, every code, including
         * unknown ones, ends at the shared tail below, which starts the next task and refreshes
         * both managers.
         */
        @Override
        public void onResult(String url, int code, String errorinfo) {
            DownloadTask task = tasks.get(url);
            if (task == null) return;
            if (code == 0) {
                // Files whose path ends with a particular suffix count as finished right away,
                // with no size check. They are reported, moved and removed from the queue, and
                // this method returns here, skipping the shared tail.
                if (task.getDownloadFilePath().endsWith(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    task.status = 8;
                    reportDownloadStats(task);
                    moveToCache(task);
                    AppCache.getInstance().removeSession(url);
                    tasks.remove(url);
                    // The task is removed before startNextTask runs so it cannot be picked again;
                    // if the map is now empty, startNextTask stops the service.
                    startNextTask();
                    // finishedCount grows only while the notification is shown, and the
                    // notification is then rebuilt with the new count.
                    if (isNotificationShown) {
                        finishedCount++;
                        showForegroundNotification();
                        if (tasks.size() == 0) {
                            stopSelf();
                        }
                    }
                    return;
                }
                // Normal completion requires the reported total and the loaded length to be
                // non-zero and equal; any other case marks the task with status 300 and saves it.
                if (task.totalSize != 0 && task.loadingLength != 0 && task.totalSize == task.loadingLength) {

                    // The reported length is checked against the actual size on disk; if the file
                    // does not exist, File.length returns 0.
                    File file = new File(task.getDownloadFilePath());
                    long size = file.length();

                    // If the file's size differs from the reported total, the task is stopped with
                    // status 300 and the next task is tried.
                    if (task.totalSize != size || (size < task.totalSize)) {
                        task.status = 300;
                        DownloadManager3.getInstance().updateTask(task);
                        startNextTask();
                        return;
                    } else {
                        task.status = 8;
                    }

                    downloadPoster(task);
                    if (file.exists()) {
                        // A file with fewer than 50 loaded bytes is sent back to the queue with
                        // status 1 instead of being finished.
                        if (task.loadingLength < 50) {
                            task.status = 1;
                            DownloadManager3.getInstance().updateTask(task);
                            startNextTask();
                            return;
                        }
                        reportDownloadStats(task);
                        // Reporting and moving run only when the file exists; the session and the
                        // map entry are cleared below in either case.
                        moveToCache(task);
                    }
                    AppCache.getInstance().removeSession(url);
                    tasks.remove(url);
                    // Execution then continues to the shared tail, which calls startNextTask
                    // again; that second call returns at once when a task now has status 2.
                    startNextTask();
                    if (isNotificationShown) {
                        finishedCount++;
                        showForegroundNotification();
                        if (tasks.size() == 0) {
                            stopSelf();
                        }
                    }
                } else {
                    task.status = 300;
                    DownloadManager3.getInstance().updateTask(task);
                    startNextTask();
                }
            }
            // Code 2 marks the task with status 500, saves it and sends event 8; no analytics
            // event is sent.
            if (code == 2) {

                task.status = 500;
                DownloadManager3.getInstance().updateTask(task);

                sendStatus(task, 8);
            }
            // Code 3 does the same as code 2 and also sends an analytics event that includes the
            // error text.
            if (code == 3) {
                task.status = 500;
                DownloadManager3.getInstance().updateTask(task);
                sendStatus(task, 8);

                // Ids containing "@@" are looked up among DownloadItem rows and reported in
                // category 14 with list and tv keys; all other ids are reported in category 13
                // with empty keys.
                if (!TextUtils.isEmpty(task.movieId) && task.movieId.contains("@@")) {
                    List<DownloadItem> queryLists = DownloadManager2.getInstance().getItemsByMovieId(task.movieId);
                    String cid = "";
                    String vid = "";
                    String tvid = "";
                    String vshowTitle = "";
                    String pid = "";
                    // When no row matches, the report still goes out, with empty strings for the
                    // list details.
                    if (queryLists != null && queryLists.size() > 0) {
                        DownloadItem tvBean = queryLists.get(0);
                        cid = DownloadManager2.getInstance().getTvKey(tvBean.getTvId());
                        vid = tvBean.title;
                        tvid = DownloadManager2.getInstance().getListKey(tvBean.getList_id());
                        pid = tvBean.title;
                        vshowTitle = DownloadManager2.getInstance().getListName(tvBean.getList_id());
                    }
                    EventReporter.reportVideoEvent(vshowTitle, StringResolver.decode(new byte[]{}, new byte[]{}) + errorinfo, FileUtils.formatSize(App.getContext(), task.totalSize), task.isAudio ? 1 : 2, task.videoType, 0, 14, cid, vid, tvid, pid, task.url);
                } else {
                    EventReporter.reportVideoEvent("" + task.movieId, StringResolver.decode(new byte[]{}, new byte[]{}) + errorinfo, "" + task.totalSize, task.isAudio ? 1 : 2, task.videoType, 0, 13, "", "", "", "", task.url);

                }
            }
            if (code == 4) {
                // Errors matching either of two markers are treated like code 2. Any other error
                // marks the task with status 16 and records the error text.
                if ((!TextUtils.isEmpty(errorinfo) && errorinfo.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) || errorinfo.contains(StringResolver.decode(new byte[]{}, new byte[]{})))
                {
                    task.status = 500;
                    DownloadManager3.getInstance().updateTask(task);
                    sendStatus(task, 8);
                }
                else {
                    // A task already at status 111 or 300 keeps that status, so a failure that
                    // arrives after a stop or a preemption does not overwrite it.
                    if (task.status != 111 && task.status != 300) {
                        task.status = 16;
                        task.errorinfo = errorinfo;

                        DownloadManager3.getInstance().updateTaskError(task, errorinfo);
                        // updateTaskError has already run above; depending on the marker, it runs
                        // again or updateTask saves the task.
                        if (!TextUtils.isEmpty(errorinfo) && errorinfo.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {

                            DownloadManager3.getInstance().updateTaskError(task, errorinfo);

                        } else {
                            DownloadManager3.getInstance().updateTask(task);
                        }
                        sendStatus(task, 17);
                    }
                }
                // Errors with this marker are not reported, and the return also skips the shared
                // tail, so no next task starts from this callback.
                if (errorinfo.contains(StringResolver.decode(new byte[]{}, new byte[]{})))
                    return;

                if (!TextUtils.isEmpty(task.movieId) && task.movieId.contains("@@")) {
                    List<DownloadItem> queryLists = DownloadManager2.getInstance().getItemsByMovieId(task.movieId);
                    String cid = "";
                    String vid = "";
                    String tvid = "";
                    String vshowTitle = "";
                    String pid = "";
                    if (queryLists != null && queryLists.size() > 0) {
                        DownloadItem tvBean = queryLists.get(0);
                        cid = DownloadManager2.getInstance().getTvKey(tvBean.getTvId());
                        vid = tvBean.title;
                        tvid = DownloadManager2.getInstance().getListKey(tvBean.getList_id());
                        pid = tvBean.title;
                        vshowTitle = DownloadManager2.getInstance().getListName(tvBean.getList_id());
                    }
                    EventReporter.reportVideoEvent(vshowTitle, StringResolver.decode(new byte[]{}, new byte[]{}) + errorinfo, FileUtils.formatSize(App.getContext(), task.totalSize), task.isAudio ? 1 : 2, task.videoType, 0, 14, cid, vid, tvid, pid, task.url);
                } else {
                    EventReporter.reportVideoEvent("" + task.movieId, StringResolver.decode(new byte[]{}, new byte[]{}) + errorinfo, "" + task.totalSize, task.isAudio ? 1 : 2, task.videoType, 0, 13, "", "", "", "", task.url);

                }
            }
            // Code 1 sends the task back to the queue with status 1 and sends event 7.
            if (code == 1) {
                task.status = 1;
                DownloadManager3.getInstance().updateTask(task);
                sendStatus(task, 7);
            }

            // Shared tail: tries to start another task, then tells both managers that their data
            // changed.
            startNextTask();
            DownloadManager3.getInstance().notifyChanged();
            DownloadManager2.getInstance().refresh();



        }
    }

    @Nullable
    @Override
    @SuppressLint("WrongConstant")
    public IBinder onBind(Intent intent) {
        // Every bind gets the same LocalBinder; the Messenger registration goes through
        // messageHandler, not through this binder.
        return binder;
    }

    private final LocalBinder binder = new LocalBinder();
    /**
     * One listener instance is shared by every download, so it tells tasks apart only by the url
     * key passed to each callback.
     */
    private FileDownloader.DownloadListener progressListener = new DownloadProgressListener();

    /**
     * The starting status depends on the stored row for the task's id. Row status 300 keeps the
     * task stopped but still queued and saved. Row status 2 starts the task right away. Row status
     * 111 drops the request. Anything else turns status 0 into 1. A null task stops the service.
     */
    private void addTask(DownloadTask task) {
        if (task != null) {
            DataBase database = DatabaseHolder.getDatabase();
            if (task.videoFrom == 0) {
                ArrayList<DownloadItemBean> videoBeanlists = (ArrayList<DownloadItemBean>) database.query(QueryBuilder.create(DownloadItemBean.class).whereIn(StringResolver.decode(new byte[]{}, new byte[]{}), task.movieId));
                if (videoBeanlists != null && videoBeanlists.size() > 0) {
                    DownloadItemBean videoBean = videoBeanlists.get(0);
                    if (videoBean.downStatus == 300) {
                        task.status = 300;
                    } else if (videoBean.downStatus == 2) {
                        task.status = 2;

                        tasks.put(task.movieId, task);
                        startDownload(task);
                        return;
                    } else if (videoBean.downStatus == 111) {

                        return;
                    } else {
                        // A non-zero status set by the caller is kept; only a task without a
                        // status becomes 1.
                        if (task.status == 0) {
                            task.status = 1;
                        }
                    }
                } else {
                    if (task.status == 0) {
                        task.status = 1;
                    }
                }
            } else {
                // The TV branch follows the same rules as the movie branch, using the DownloadItem
                // table.
                ArrayList<DownloadItem> tvBeanlists = (ArrayList<DownloadItem>) database.query(QueryBuilder.create(DownloadItem.class).whereIn("", task.movieId));
                if (tvBeanlists != null && tvBeanlists.size() > 0) {
                    DownloadItem tvBean = tvBeanlists.get(0);
                    if (tvBean.downStatus == 300) {
                        task.status = 300;
                    } else if (tvBean.downStatus == 2) {
                        task.status = 2;
                        tasks.put(task.movieId, task);
                        startDownload(task);

                        return;
                    } else if (tvBean.downStatus == 111) {

                        return;
                    } else {
                        if (task.status == 0) {
                            task.status = 1;
                        }
                    }
                } else {
                    if (task.status == 0) {
                        task.status = 1;
                    }
                }
            }
            // The task is queued and saved, and startNextTask then decides whether it starts now
            // or waits behind a task at status 2.
            tasks.put(task.movieId, task);
            DownloadManager3.getInstance().updateTask(task);

            startNextTask();
        } else {
            stopSelf();
        }
    }

    /**
     * Returns true when any row in either table is at status 2 without a download URL. START_ALL,
     * and the running-task case of UPDATE, skip automatic restarts while this holds.
     */
    private boolean hasBrokenTask() {
        DataBase database = DatabaseHolder.getDatabase();
        ArrayList<DownloadItemBean> videoBeanlists = (ArrayList<DownloadItemBean>) database.query(DownloadItemBean.class);
        ArrayList<DownloadItem> tvBeanlists = (ArrayList<DownloadItem>) database.query(DownloadItem.class);
        for (DownloadItemBean downloadItemBean : videoBeanlists) {
            if (downloadItemBean.getDownStatus() == 2 && TextUtils.isEmpty(downloadItemBean.downUrl)) {
                return true;
            }
        }
        for (DownloadItem downloadItem : tvBeanlists) {
            if (downloadItem.getDownStatus() == 2 && TextUtils.isEmpty(downloadItem.downUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the most recently built notification; each buildNotification call replaces it.
     */
    private Notification notification = null;
    private NotificationCompat.Builder notificationBuilder = null;
    /**
     * Incremented on every buildNotification call and used both as the PendingIntent request code
     * and as the foreground id in showForegroundNotification.
     */
    int notificationId = 1;
    /**
     * initialCount records the first non-zero pending count, finishedCount counts completions
     * while the notification is shown, and pendingCount caches the last recount.
     */
    private int initialCount = 0, finishedCount = 0, pendingCount = 0;


    /**
     * Repeats the pending count from getPendingCount (type not 6, status neither 8 nor 300), so
     * the two must change together. It also stores the NotificationManager for cancelNotification
     * and creates or updates the notification channel.
     */
    private Notification buildNotification() {
        DataBase database = DatabaseHolder.getDatabase();
        ArrayList<DownloadItemBean> videoBeanlists = (ArrayList<DownloadItemBean>) database.query(DownloadItemBean.class);
        ArrayList<DownloadItem> tvBeanlists = (ArrayList<DownloadItem>) database.query(DownloadItem.class);
        if (isNotificationShown) {
            pendingCount = 0;


            for (int i = 0; i < videoBeanlists.size(); i++) {
                DownloadItemBean videoBean = videoBeanlists.get(i);
                if (videoBean.type != 6 && videoBean.downStatus != 8 && videoBean.downStatus != 300) {
                    pendingCount++;
                }
            }


            for (int i = 0; i < tvBeanlists.size(); i++) {
                DownloadItem tvBean = tvBeanlists.get(i);
                if (tvBean.type != 6 && tvBean.downStatus != 8 && tvBean.downStatus != 300) {
                    pendingCount++;
                }
            }

            if (initialCount == 0) {
                initialCount = pendingCount;
            }
        }

        Intent ni_i = new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses HomeActivity when it is already on top instead of stacking a new copy.
        ni_i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ni_i.setAction(TextConstants.encodedString38);


        PendingIntent mynIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request code changes on every build, so each notification gets its own
            // PendingIntent; before S, FLAG_CANCEL_CURRENT replaces any matching earlier intent.
            mynIntent = PendingIntent.getActivity(this, notificationId, ni_i, PendingIntent.FLAG_IMMUTABLE);
        } else {
            mynIntent = PendingIntent.getActivity(this, notificationId, ni_i, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        String title = ResourceUtils.getString(R.string.app_name);
        String description = StringFormatter.format(StringResolver.getInstance().getText(157), pendingCount, finishedCount);

        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        this.notificationManager = mNotifyMgr;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description2 = StringResolver.getInstance().getText(171);

            String NOTIFICATION_CHANNEL_ID = "2";
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    title, NotificationManager.IMPORTANCE_DEFAULT);
            // A channel without sound keeps the frequent count updates silent.
            channel.setSound(null, null);
            // Creating a channel whose id already exists does not add a second one; the platform
            // only updates its name and description.
            mNotifyMgr.createNotificationChannel(channel);
            notificationBuilder = new NotificationCompat.Builder(this);
            // The build() at the end of this chain is not kept; the stored notification comes from
            // the build() call on the next line.
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID)
                    .setContentTitle(description2)
                    .setContentIntent(mynIntent)
                    .setContentText(description)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.j7cheeks_forecasts).build();
            notification = notificationBuilder.build();


        } else {
            String description2 = StringResolver.getInstance().getText(171);

            notification = new NotificationCompat.Builder(this).setContentTitle(description2)
                    .setContentIntent(mynIntent)
                    .setContentText(description)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.j7cheeks_forecasts).build();

        }

        // Incremented after the PendingIntent uses it, so the next call gets a new request code
        // and foreground id.
        notificationId++;
        return notification;

    }

    /**
     * Reports the size of the whole parent folder, not just the file, and must run before
     * moveToCache renames the file away from the download path.
     */
    private void reportDownloadStats(DownloadTask task) {
        File file = new File(task.getDownloadFilePath());
        long folderSize = FileSizeUtil.getDirectorySize(file.getParentFile());
        String fs = folderSize + "";
        if (!TextUtils.isEmpty(task.movieId) && task.movieId.contains("@@")) {
            List<DownloadItem> queryLists = DownloadManager2.getInstance().getItemsByMovieId(task.movieId);
            String cid = "";
            String vid = "";
            String tvid = "";
            String vshowTitle = "";
            String pid = "";
            if (queryLists != null && queryLists.size() > 0) {
                DownloadItem tvBean = queryLists.get(0);
                cid = DownloadManager2.getInstance().getTvKey(tvBean.getTvId());
                vid = tvBean.title;
                tvid = DownloadManager2.getInstance().getListKey(tvBean.getList_id());
                pid = tvBean.title;
                vshowTitle = DownloadManager2.getInstance().getListName(tvBean.getList_id());
            }
            EventReporter.reportVideoEvent(vshowTitle, StringResolver.decode(new byte[]{}, new byte[]{}), fs + "", task.isAudio ? 1 : 2, task.videoType, 0, 14, cid, vid, tvid, pid, task.url);
        } else {
            EventReporter.reportVideoEvent("" + task.movieId, StringResolver.decode(new byte[]{}, new byte[]{}), fs + "", task.isAudio ? 1 : 2, task.videoType, 0, 13, "", "", "", "", task.url);
        }
    }

    /**
     * An empty map stops the service. The copy is iterated instead of the live map, but it holds
     * the same task objects, so status changes made here apply to the queued tasks.
     */
    private void startNextTask() {
        if (tasks == null || tasks.size() < 1) {
            stopSelf();
        } else {
            LinkedHashMap<String, DownloadTask> tempTask = new LinkedHashMap<String, DownloadTask>();
            tempTask.putAll(tasks);
            // Only one task downloads at a time.
            for (DownloadTask task1 : tempTask.values()) {
                if (task1.status == 2) {
                    return;
                }
            }
            for (DownloadTask task : tempTask.values()) {
                // Tasks at status 1 or 111 are eligible, and the first one in insertion order that
                // the controller reports ready and accepts is started. A task that is not ready
                // has any leftover controller record cleared and is skipped; if startDownload
                // returns false, the loop moves on to the next task.
                if (task.status == 1 || task.status == 111) {
                    if (!DownloadController.isReady(task.movieId)) {
                        if (DownloadController.hasRecord(task.movieId)) {
                            DownloadController.removeRecord(task.movieId);
                        }
                        continue;
                    }

                    if (startDownload(task)) {
                        // Status 2 is what both the guard above and later calls check to see that
                        // a download is already running.
                        task.status = 2;
                        DownloadManager3.getInstance().updateTask(task);
                        sendStatus(task, 6);
                        downloadPoster(task);
                        break;
                    }
                }
            }
            tasks.putAll(tempTask);
        }
    }

    /**
     * The rename result is not checked; saveTaskResult runs either way and stores the cache path.
     */
    private void moveToCache(DownloadTask task) {
        File file = new File(task.getDownloadFilePath());
        task.name = Pattern.compile("").matcher(task.name).replaceAll("");
        file.renameTo(new File(task.getCashFilePath()));

        saveTaskResult(task, task.getCashFilePath());
    }

    /**
     * Marks the matching rows in both tables as type 6, which the pending counts exclude. It
     * copies the task status, sets the read flag and stores the current time in spare2; the
     * address is stored only when task.type is 4. It then sends event 5 and refreshes both
     * managers.
     */
    private void saveTaskResult(DownloadTask task, String filePath) {
        DataBase database = DatabaseHolder.getDatabase();
        ArrayList<DownloadItemBean> videoBeanlists = (ArrayList<DownloadItemBean>) database.query(QueryBuilder.create(DownloadItemBean.class).whereIn("mid", task.movieId));
        if (videoBeanlists != null && videoBeanlists.size() > 0) {
            DownloadItemBean videoBean = videoBeanlists.get(0);
            videoBean.type = 6;
            videoBean.downStatus = task.status;
            videoBean.setRead(true);
            videoBean.setSpare2(System.currentTimeMillis());
            if (task.type == 4) {
                videoBean.setAddress(filePath);
            }
            database.update(videoBean, ConflictAlgorithm.Replace);
            // onExit is called once for each table that had a matching row, so up to twice per
            // call.
            EventReporter.onExit();
        }
        List<DownloadItem> queryList = database.query(QueryBuilder.create(DownloadItem.class).whereIn("", task.movieId));
        if (queryList != null && queryList.size() > 0) {
            DownloadItem tvBean = queryList.get(0);
            tvBean.type = 6;
            tvBean.downStatus = task.status;
            tvBean.setRead(true);
            tvBean.setSpare2(System.currentTimeMillis());
            if (task.type == 4) {
                tvBean.setAddress(filePath);
            }
            database.update(tvBean, ConflictAlgorithm.Replace);
            EventReporter.onExit();
        }
        sendStatus(task, 5);
        DownloadManager3.getInstance().notifyChanged();
        DownloadManager2.getInstance().refresh();
    }

    /**
     * path and movieId must be non-null, since isEmpty is called on both. The poster is downloaded
     * only when its file does not already exist; the download runs on the io scheduler and is
     * observed on the main thread, and the empty callbacks ignore both the result and any error.
     */
    private void downloadPoster(DownloadTask task) {
        if(!task.path.isEmpty() && !task.movieId.isEmpty()){
            String filePath = task.path + StringResolver.decode(new byte[]{}, new byte[]{});
            File file = new File(filePath);
            if(!file.exists()){
                DatabaseRepository.getInstance().downloadFile(task.posterUrl, task.path).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<File>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(File file) {

                            }
                        });
            }
        }
    }

    /**
     * Sends an implicit broadcast carrying the action and a single serializable extra.
     */
    private void sendBroadcastWithExtra(String action, Serializable serializable) {
        Intent localIntent = new Intent();
        // 设置Intent的Action属性
        localIntent.setAction(action);
        localIntent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), serializable);
        sendBroadcast(localIntent);
    }

    /**
     * Every start command raises the notification first, which on O and later satisfies the
     * startForeground requirement. It then dispatches on the action and, at the end, stops the
     * service if the queue is empty; the return value is the base Service default.
     */
    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {
        showForegroundNotification();
        if (intent != null && intent.getAction() != null) {
            // The extra is read before dispatch for every action and must be a DownloadTask or
            // null; branches that read extra.movieId need it to be non-null.
            final DownloadTask extra = (DownloadTask) intent.getSerializableExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
            if (intent.getAction().equals(ACTION_ADD)) {
                // ADD requires a movie id, a name and a path; if any is missing, an ACTION_ERROR
                // broadcast carries a text message instead of queuing the task.
                if (TextUtils.isEmpty(extra.movieId) || TextUtils.isEmpty(extra.name) || TextUtils.isEmpty(extra.path)) {
                    sendBroadcastWithExtra(ACTION_ERROR, "Error address");
                } else {
                    addTask(extra);
                }
            } else if (intent.getAction().equals(ACTION_UPDATE)) {
                DownloadTask task = tasks.get(extra.movieId);
                if (task != null) {

                    // The URL is replaced only when the stored URL is non-null and different and
                    // the new one is non-empty.
                    if (task.url != null && !task.url.equals(extra.url)) {

                        if (extra != null && !TextUtils.isEmpty(extra.url)) {
                            task.url = extra.url;

                            DownloadManager3.getInstance().updateTask(task);
                        }
                    }
                }

                // Works as a toggle. A task at status 2 becomes 300, its record is cleared, and
                // the next task starts unless a broken task exists. A waiting task becomes 300.
                // Any other status, for example 300 or 16, becomes 1 and the queue is checked
                // again.
                if (task != null) {

                    if (task.status == 2) {
                        task.status = 300;
                        sendStatus(task, 7);
                        DownloadController.removeRecord(task.movieId);
                        if (tasks.size() != 0 && !hasBrokenTask()) {
                            startNextTask();
                        }
                    } else if (task.status == 1 || extra.status == 111) {
                        task.status = 300;
                        sendStatus(task, 7);
                        DownloadController.removeRecord(task.movieId);
                    } else {
                        task.status = 1;
                        sendStatus(task, 6);
                        if (tasks.size() != 0) {
                            startNextTask();
                        }
                    }
                    DownloadManager3.getInstance().updateTask(task);

                } else {
                    // A task not yet in the map is added as stopped (300) and saved, not started.
                    extra.status = 300;
                    DownloadManager3.getInstance().updateTask(extra);
                    tasks.put(extra.movieId, extra);
                    if (tasks.size() != 0) {
                        startNextTask();
                    }
                }
                DownloadManager3.getInstance().notifyChanged();
                DownloadManager2.getInstance().refresh();
            } else if (intent.getAction().equals(ACTION_STOP_ALL)) {

                intent.getStringExtra(EXTRA_KEY);
                // Every queued task becomes 300 with its controller record cleared. Then every
                // stored row whose type is not 6 is set to 300 directly in the database, which
                // also covers rows that are not in the map. Event 1793 goes out with no task.
                LinkedHashMap<String, DownloadTask> tempTask = new LinkedHashMap<String, DownloadTask>();
                tempTask.putAll(tasks);
                for (DownloadTask t : tempTask.values()) {
                    t.status = 300;
                    DownloadController.removeRecord(t.movieId);
                    DownloadManager3.getInstance().updateTask(t);
                }
                tasks.putAll(tempTask);
                DataBase database = DatabaseHolder.getDatabase();
                ArrayList<DownloadItemBean> videoBeanlists = database.query(DownloadItemBean.class);
                ArrayList<DownloadItem> tvBeanlists = database.query(DownloadItem.class);
                for (DownloadItemBean videoBean : videoBeanlists) {
                    if (videoBean.type != 6) {
                        videoBean.setDownStatus(300);
                        database.update(videoBean);
                    }
                }
                for (DownloadItem tvBean : tvBeanlists) {
                    if (tvBean.type != 6) {
                        tvBean.setDownStatus(300);
                        database.update(tvBean);
                    }
                }


                sendStatus(null, 1793);
            } else if (intent.getAction().equals(ACTION_START_ALL)) {
                // Runs only when no broken task exists and the key extra is present.
                String key = intent.getStringExtra(EXTRA_KEY);
                DownloadTask task = null;
                LinkedHashMap<String, DownloadTask> tempTask = new LinkedHashMap<String, DownloadTask>();
                if (!hasBrokenTask() && key != null) {
                    if (tasks != null) {

                        tempTask.putAll(tasks);
                        for (DownloadTask t : tempTask.values()) {
                            // The first task at status 2 is kept as the running task; any other
                            // task not at 300 or 16 becomes 1.
                            if (task == null && t.status == 2) {
                                task = t;
                            } else if (t.status != 300 && t.status != 16) {
                                t.status = 1;
                                DownloadManager3.getInstance().updateTask(t);
                                sendStatus(t, 6);
                            }
                        }

                        // A running task is restarted only when the controller reports nothing
                        // active, so a live download is not started twice.
                        if (task != null) {
                            if (!DownloadController.isActive()) {
                                startDownload(task);
                            }
                        } else {
                            // With no running task, this second pass also turns status 16 into 1.
                            // For statuses [300, 16, 1], the first pass leaves 16 alone, this pass
                            // sets the last two to 1, and startNextTask tries the 16-turned-1 task
                            // first.
                            for (DownloadTask t : tempTask.values()) {
                                if (t.status != 2 && t.status != 300) {
                                    t.status = 1;
                                    DownloadManager3.getInstance().updateTask(t);
                                    sendStatus(t, 6);
                                }
                            }
                            tasks.putAll(tempTask);
                            if (tasks.size() != 0) {
                                startNextTask();
                            } else {
                                stopSelf();
                            }
                        }
                    }
                }
            } else if (intent.getAction().equals(ACTION_RESET_ALL)) {
                // With a key present, every queued task not at status 2 becomes 1 and is saved,
                // and the queue is checked again.
                String key = intent.getStringExtra(EXTRA_KEY);
                LinkedHashMap<String, DownloadTask> tempTask = new LinkedHashMap<String, DownloadTask>();
                if (key != null) {
                    if (tasks != null) {

                        tempTask.putAll(tasks);
                        for (DownloadTask t : tempTask.values()) {
                            if (key.equals(500)) {
                                if (t.status == 500 || t.status == 800) {
                                    t.status = 1;
                                    sendStatus(t, 8);
                                }
                            } else {
                                if (t.status != 2) {
                                    t.status = 1;
                                    DownloadManager3.getInstance().updateTask(t);
                                }
                            }
                        }

                        tasks.putAll(tempTask);
                        if (tasks.size() != 0) {
                            startNextTask();
                        }
                    }
                }
                // Whatever the key, every stored row whose type is not 6 is set to status 1,
                // including the row of a task at status 2. Event 769 then goes out with no task.
                DataBase database = DatabaseHolder.getDatabase();
                ArrayList<DownloadItemBean> videoBeanlists = database.query(DownloadItemBean.class);
                ArrayList<DownloadItem> tvBeanlists = database.query(DownloadItem.class);
                for (DownloadItemBean videoBean : videoBeanlists) {
                    if (videoBean.type != 6) {
                        videoBean.setDownStatus(1);
                        database.update(videoBean);
                    }
                }
                for (DownloadItem tvBean : tvBeanlists) {
                    if (tvBean.type != 6) {
                        tvBean.setDownStatus(1);
                        database.update(tvBean);
                    }
                }

                DownloadManager3.getInstance().notifyChanged();
                DownloadManager2.getInstance().refresh();
                sendStatus(null, 769);
            } else if (intent.getAction().equals(ACTION_DELETE)) {
                // The removal runs on a ThreadUtils worker. Only the map entry and the controller
                // record are removed here; stored rows are left unchanged.
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        tasks.remove(extra.movieId);
                        DownloadController.removeRecord(extra.movieId);
                        DownloadManager3.getInstance().notifyChanged();
                        DownloadManager2.getInstance().refresh();
                        sendStatus(null, 7);
                    }
                });
            } else if (intent.getAction().equals(ACTION_DELETE_LIST)) {

                // The list extra must hold DownloadTask items. The removals run on a worker, while
                // notifyChanged and refresh below run on this thread without waiting for them.
                final List<DownloadTask> list = (List<DownloadTask>) intent.getSerializableExtra(StringResolver.decode(new byte[]{}, new byte[]{}));

                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < list.size(); i++) {
                            DownloadTask downloadTask = list.get(i);
                            AppCache.getInstance().removeSession(downloadTask.movieId);
                            tasks.remove(downloadTask.movieId);
                            DownloadController.removeRecord(downloadTask.movieId);
                        }

                    }
                });

                DownloadManager3.getInstance().notifyChanged();
                DownloadManager2.getInstance().refresh();

            } else if (intent.getAction().equals(ACTION_CHECK)) {
                startNextTask();
            } else if (intent.getAction().equals(ACTION_PAUSE_ALL)) {
                // Tasks not at 300 become 800, a status startNextTask never picks, so the whole
                // queue stays idle until another action resets it. Records are cleared, then event
                // 9 and a broadcast go out.
                LinkedHashMap<String, DownloadTask> tempTask = new LinkedHashMap<String, DownloadTask>();
                tempTask.putAll(tasks);
                for (DownloadTask t : tempTask.values()) {
                    if (t.status != 300) {
                        t.status = 800;
                    }
                    DownloadController.removeRecord(t.movieId);
                    DownloadManager3.getInstance().updateTask(t);
                }
                tasks.putAll(tempTask);
                sendStatus(null, 9);
                sendBroadcastWithExtra(ACTION_PAUSE_ALL, StringResolver.decode(new byte[]{}, new byte[]{}));
            } else if (intent.getAction().equals(ACTION_RESUME_PENDING)) {
                // Tasks not at 300 become 1 and their records are cleared, but nothing starts
                // here; the next call to startNextTask picks them up.
                LinkedHashMap<String, DownloadTask> tempTask = new LinkedHashMap<String, DownloadTask>();
                tempTask.putAll(tasks);
                for (DownloadTask t : tempTask.values()) {
                    if (t.status != 300) {
                        t.status = 1;
                    }
                    DownloadController.removeRecord(t.movieId);
                    DownloadManager3.getInstance().updateTask(t);
                }
                tasks.putAll(tempTask);
            } else if (intent.getAction().equals(ACTION_FOREGROUND)) {
                showForegroundNotification();
            } else if (intent.getAction().equals(ACTION_STOP_SELF)) {
                stopSelf();
            } else if (intent.getAction().equals(ACTION_UPDATE_URL)) {
                // An id missing from the map causes a NullPointerException, which is caught and
                // ignored.
                try {
                    if (extra != null && extra.url != null) {
                        DownloadTask task_1 = tasks.get(extra.movieId);

                        task_1.url = extra.url;
                        DownloadManager3.getInstance().updateTask(task_1);
                    }
                } catch (Exception npe) {

                }
            } else if (intent.getAction().equals(ACTION_FORCE_START)) {

                // Every other task at status 2 is preempted to 111, which startNextTask still
                // treats as eligible, so those tasks resume later. Their records are cleared and
                // event 18 goes out.
                DownloadTask downloadItem = tasks.get(extra.movieId);
                LinkedHashMap<String, DownloadTask> tempTask = new LinkedHashMap<String, DownloadTask>();
                tempTask.putAll(tasks);

                for (DownloadTask t : tempTask.values()) {
                    if (t.status == 2 && !t.movieId.equals(extra.movieId)) {
                        t.status = 111;
                        DownloadManager3.getInstance().updateTask(t);
                        sendStatus(t, 18);
                        DownloadController.removeRecord(t.movieId);
                    }
                }
                // A queued task is marked 2, saved and announced, and the download is started with
                // the incoming extra.
                if (downloadItem != null) {
                    downloadItem.status = 2;
                    DownloadManager3.getInstance().updateTask(downloadItem);
                    sendStatus(downloadItem, 18);

                    startDownload(extra);
                } else {
                    // For an unknown task, stored rows at status 2 are first set to 111 and
                    // announced through minimal tasks built from the rows. The extra is then
                    // queued at status 2 and started.
                    DataBase database = DatabaseHolder.getDatabase();
                    ArrayList<DownloadItemBean> videoBeanlists = database.query(DownloadItemBean.class);
                    ArrayList<DownloadItem> tvBeanlists = database.query(DownloadItem.class);
                    for (DownloadItemBean videoBean : videoBeanlists) {
                        if (videoBean.getDownStatus() == 2) {
                            videoBean.setDownStatus(111);
                            database.update(videoBean);
                            sendStatus(fromVideoBean(videoBean), 18);
                        }
                    }

                    for (DownloadItem tvBean : tvBeanlists) {

                        if (tvBean.getDownStatus() == 2) {
                            tvBean.setDownStatus(111);
                            database.update(tvBean);
                            sendStatus(fromTvBean(tvBean), 18);
                        }
                    }


                    extra.status = 2;
                    DownloadManager3.getInstance().updateTask(extra);
                    database.query(QueryBuilder.create(DownloadItem.class).whereIn("", extra.movieId));
                    sendStatus(extra, 18);
                    tasks.put(extra.movieId, extra);
                    startDownload(extra);
                }
            } else if (intent.getAction().equals(ACTION_SHOW_NOTIFICATION)) {
                promoteToForeground();

            } else if (intent.getAction().equals(ACTION_CLOSE)) {
                stopForegroundAndSelf();
            }
        }
        // Runs after every action, so any command that leaves the map empty stops the service.
        if (tasks == null || tasks.size() < 1) {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Channel id used by promoteToForeground and createNotificationChannel2.
     */
    private final String notificationChannelId = StringResolver.decode(new byte[]{}, new byte[]{});
    public static long sequence;

    /**
     * Builds a minimal task for status events, using the raw stored file name without the prefix
     * and extension added in onCreate.
     */
    private DownloadTask fromVideoBean(DownloadItemBean videoBean) {
        DownloadTask task = new DownloadTask();
        task.status = videoBean.downStatus;
        task.name = videoBean.fileName;
        task.url = videoBean.downUrl;
        task.movieId = videoBean.getMovie_id();
        task.path = videoBean.path;
        task.videoFrom = 0;
        task.rights = videoBean.getSpare3();
        return task;
    }

    /**
     * Same as fromVideoBean, for TV rows: keyed by tv id, with videoFrom set to 2.
     */
    private DownloadTask fromTvBean(DownloadItem tvBean) {
        DownloadTask task = new DownloadTask();
        task.status = tvBean.downStatus;
        task.name = tvBean.fileName;
        task.url = tvBean.downUrl;
        task.movieId = tvBean.getTvId();
        task.path = tvBean.path;
        task.videoFrom = 2;
        task.rights = tvBean.getSpare3();
        return task;
    }

    /**
     * Only the notification is cleared and the flag set; queued tasks and controller records are
     * left as they are.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onDestroy() {
        super.onDestroy();
        cancelNotification();
        destroyed = true;
    }

    /**
     * Runs only on O and later. The channel's name and description depend on the current pending
     * count, and calling this again with the same id only updates them. A missing notification
     * service throws NullPointerException.
     */
    private final void createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            int count = getPendingCount();
            String title = ResourceUtils.getString(R.string.app_name);
            String description = StringFormatter.format(StringResolver.getInstance().getText(157), count, finishedCount);

            NotificationChannel channel = new NotificationChannel(this.notificationChannelId, count == 0 ? title : StringResolver.getInstance().getText(171), NotificationManager.IMPORTANCE_DEFAULT);

            channel.setDescription(count == 0 ? title : description);

            Object systemService = getSystemService(Context.NOTIFICATION_SERVICE);
            if (systemService == null) {
                throw new NullPointerException(StringResolver.decode(new byte[]{}, new byte[]{}));
            } else {
                ((NotificationManager) systemService).createNotificationChannel(channel);
            }
        }
    }
}
