/*
 * A single shared instance. When either download manager reports a running download, syncTasks
 * sends the check action to the download service; when neither does, it does nothing.
 */
package com.priladex.plus.dservice.mservice;

/**
 * Brings the download service in line with the stored downloads: when one waits, the service starts it.
 */
public class DownloadTaskManager {
    private static final DownloadTaskManager instance = new DownloadTaskManager();

    private DownloadTaskManager() {
    }

    public static DownloadTaskManager getInstance() {
        return instance;
    }

    public void syncTasks() {
        if (DownloadManager3.getInstance().hasDownloading() || DownloadManager2.getInstance().hasDownloading()) {
            DownloadManager3.sendToService(DownloadService.ACTION_CHECK);
        }
    }
}
