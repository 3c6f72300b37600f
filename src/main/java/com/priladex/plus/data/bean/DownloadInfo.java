/*
 * Single view of a download from either source: setData copies a ShortVideoRecord or a
 * ShortDramaRecord into the shared fields and keeps the record itself in mBean or ttBean. Later,
 * setData(DownloadInfo) refreshes only the progress fields from another instance, leaving ids,
 * names and the record links in place. The accessors are plain field reads and writes with no
 * checks.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class DownloadInfo implements Serializable {
    public String tvId;
    public String list_id;
    public String movie_id;
    public String title;
    public String listTitle;
    public String fileName;
    public String path;
    public String address;
    public String downUrl;
    public String downPosterUrl;
    public String error_Analytical_Info;
    public int type;
    public int videofrom;
    public int downStatus;
    public int progress;
    /**
     * spare1 has a getter but no setter and no setData copies it, so it changes only by direct
     * field writes.
     */
    public int spare1;
    public long loadingLength;
    public long totalSize;
    public long speed;
    /**
     * Starts false; no setData overload copies it, so selection survives a refresh.
     */
    public boolean isSelect;
    public DownloadItemBean mBean;
    public DownloadItem ttBean;

    /**
     * ShortVideoRecord fits mBean, so it is a DownloadItemBean; tvId and movie_id both get
     * record.movie_id, while list_id, listTitle and ttBean keep their old values.
     */
    public void setData(ShortVideoRecord record) {
        mBean = record;
        tvId = record.movie_id;
        movie_id = record.movie_id;
        title = record.title;
        fileName = record.fileName;
        path = record.path;
        address = record.address;
        downUrl = record.downUrl;
        downPosterUrl = record.downPosterUrl;
        error_Analytical_Info = record.error_Analytical_Info;
        type = record.type;
        videofrom = record.videofrom;
        downStatus = record.downStatus;
        progress = record.progress;
        loadingLength = record.loadingLength;
        totalSize = record.totalSize;
        speed = record.speed;
    }

    /**
     * ShortDramaRecord fits ttBean, so it is a DownloadItem; movie_id and mBean are left
     * untouched, so an instance filled from both record types holds both references.
     */
    public void setData(ShortDramaRecord record) {
        ttBean = record;
        tvId = record.tvId;
        list_id = record.list_id;
        title = record.title;
        listTitle = record.listTitle;
        fileName = record.fileName;
        path = record.path;
        address = record.address;
        downUrl = record.downUrl;
        downPosterUrl = record.downPosterUrl;
        error_Analytical_Info = record.error_Analytical_Info;
        type = record.type;
        videofrom = record.videofrom;
        downStatus = record.downStatus;
        progress = record.progress;
        loadingLength = record.loadingLength;
        totalSize = record.totalSize;
        speed = record.speed;
    }

    /**
     * Copies status, progress, byte counts, speed, address and error info only; a null other
     * throws NullPointerException.
     */
    public void setData(DownloadInfo other) {
        downStatus = other.downStatus;
        progress = other.progress;
        loadingLength = other.loadingLength;
        totalSize = other.totalSize;
        speed = other.speed;
        address = other.address;
        error_Analytical_Info = other.error_Analytical_Info;
    }

    public String getAddress() {
        return address;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public String getList_id() {
        return list_id;
    }

    public long getLoadingLength() {
        return loadingLength;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public int getProgress() {
        return progress;
    }

    public int getSpare1() {
        return spare1;
    }

    public long getSpeed() {
        return speed;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getTvId() {
        return tvId;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setLoadingLength(long loadingLength) {
        this.loadingLength = loadingLength;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setType(int type) {
        this.type = type;
    }
}
