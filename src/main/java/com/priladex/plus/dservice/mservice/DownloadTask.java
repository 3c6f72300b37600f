/*
 * Keeps one download's state as a serializable record with public fields. The two getters build
 * the finished file from name under path and the in-progress file from that same path plus
 * PART_SUFFIX, so both files always sit in one directory.
 */
package com.priladex.plus.dservice.mservice;

import java.io.File;
import java.io.Serializable;

/**
 * One file download as DownloadService runs it. The file is written under {@link #getDownloadFilePath()}
 * and renamed to {@link #getCashFilePath()} once complete.
 */
public class DownloadTask implements Serializable {
    public static final String PART_SUFFIX = ".part";

    /**
     * FileDownloader uses this as the key it reports under.
     */
    public String movieId;
    public String name;
    public String url;
    public String path;
    public String posterUrl;
    public String videoType;
    public String errorinfo;
    public int status;
    public int progress;
    public int type;
    public int videoFrom;
    public int rights;
    public boolean isAudio;
    public long totalSize;
    public long loadingLength;
    public long speed;
    public long currentTime;

    public String getCashFilePath() {
        // For example, path "/sdcard/dl" and name "a.mp4" give "/sdcard/dl/a.mp4", and the part
        // file is then "/sdcard/dl/a.mp4.part".
        return new File(path, name).getPath();
    }

    public String getDownloadFilePath() {
        return getCashFilePath() + PART_SUFFIX;
    }
}
