/*
 * Eager singleton with one operation: remove deletes the part file at the address plus
 * DownloadTask.PART_SUFFIX if it exists, sets downStatus to 1 and passes the bean to
 * DownloadManager3.startTask.
 */
package com.priladex.plus.dservice.mservice;

import com.priladex.plus.data.bean.DownloadItemBean;

import java.io.File;

/**
 * Retries a failed movie download: the broken part file goes, and the movie asks for its address again.
 */
public class DownloadHelper {
    private static final DownloadHelper instance = new DownloadHelper();

    private DownloadHelper() {
    }

    public static DownloadHelper getInstance() {
        return instance;
    }

    public void remove(DownloadItemBean bean) {
        if (bean == null) {
            return;
        }
        // A null address skips the file step but still restarts the task.
        if (bean.getAddress() != null) {
            File part = new File(bean.getAddress() + DownloadTask.PART_SUFFIX);
            if (part.exists()) {
                part.delete();
            }
        }
        bean.downStatus = 1;
        DownloadManager3.getInstance().startTask(bean);
    }
}
