/*
 * Static registry of running FileDownloader tasks, keyed by movie id and guarded by the records
 * map's own lock; each downloader runs on a cached thread pool. startTask registers a task before
 * running it, and the finish listener or removeRecord takes the entry out again.
 */
package com.priladex.plus.dservice.mservice;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the running file downloads of DownloadService, one record per movie id.
 */
public class DownloadController {
    private static final Map<String, FileDownloader> records = new HashMap<>();
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private static final FileDownloader.FinishListener finishListener = new FileDownloader.FinishListener() {
        @Override
        public void onFinished(FileDownloader downloader) {
            synchronized (records) {
                // Removes the entry only while it is still this downloader. If removeRecord
                // cancelled it and startTask has since registered a new one for the same id, the
                // old one finishing leaves the new entry in place.
                if (records.get(downloader.getKey()) == downloader) {
                    records.remove(downloader.getKey());
                }
            }
        }
    };

    private DownloadController() {
    }

    /** Starts the task's download; false when it has no address or already runs. */
    public static boolean startTask(DownloadTask task, FileDownloader.DownloadListener listener) {
        if (task == null || TextUtils.isEmpty(task.movieId) || TextUtils.isEmpty(task.url)
                || TextUtils.isEmpty(task.path) || TextUtils.isEmpty(task.name)) {
            return false;
        }
        FileDownloader downloader;
        synchronized (records) {
            // The check and the put share one lock, so two calls for the same id cannot both start
            // a download.
            if (records.containsKey(task.movieId)) {
                return false;
            }
            downloader = new FileDownloader(task, listener, finishListener);
            records.put(task.movieId, downloader);
        }
        // Runs outside the lock; a cached pool makes a new thread when none is idle, so a started
        // task does not wait behind others.
        executor.execute(downloader);
        return true;
    }

    public static boolean isActive() {
        synchronized (records) {
            return !records.isEmpty();
        }
    }

    /** True when no download of this id runs, so it can be started. */
    public static boolean isReady(String movieId) {
        return !hasRecord(movieId);
    }

    public static boolean hasRecord(String movieId) {
        synchronized (records) {
            return records.containsKey(movieId);
        }
    }

    /** Stops the download of this id, if one runs; the part file stays for a later resume. */
    public static void removeRecord(String movieId) {
        FileDownloader downloader;
        synchronized (records) {
            downloader = records.remove(movieId);
        }
        if (downloader != null) {
            // cancel is called after the lock is released, so a slow cancel does not hold up other
            // callers.
            downloader.cancel();
        }
    }
}
