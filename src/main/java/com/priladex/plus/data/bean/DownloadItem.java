/*
 * Download record kept by the ORM in the download_item table, with a database-assigned id. It
 * holds identity strings, file and URL locations, status and progress numbers, spare fields and
 * two flags; setData copies progress from another instance, and the other methods read or write
 * single fields without checks.
 */
package com.priladex.plus.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

@Table("download_item")
public class DownloadItem implements Serializable {
    /**
     * The database assigns it on insert; on a fresh object it is 0.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;
    public String tvId;
    public String list_id;
    public String title;
    public String listTitle;
    public String fileName;
    public String downUrl;
    public String path;
    public String address;
    public String downPosterUrl;
    public String videoType;
    public String error_Analytical_Info;
    /**
     * stringSpare1 has a getter but no setter; spare2 has a setter but no getter.
     */
    public String stringSpare1;
    public int type;
    public int downStatus;
    public int videofrom;
    public int videoFormat;
    public int progress;
    public int spare3;
    /**
     * playingType and isPlayNowUrlType have no accessors; they start at 0 and change only by
     * direct writes.
     */
    public int playingType;
    public int isPlayNowUrlType;
    public long loadingLength;
    public long totalSize;
    public long speed;
    public long spare2;
    /**
     * read has only a setter and isSelect no accessor; both start false.
     */
    public boolean read;
    public boolean isSelect;

    /**
     * Refreshes only downStatus, progress, loadingLength, totalSize, speed, address and
     * error_Analytical_Info; ids, names, URLs and flags stay, and a null other throws
     * NullPointerException.
     */
    public void setData(DownloadItem other) {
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

    public int getProgress() {
        return progress;
    }

    public int getSpare3() {
        return spare3;
    }

    public long getSpeed() {
        return speed;
    }

    public String getStringSpare1() {
        return stringSpare1;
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

    public String getVideoType() {
        return videoType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLoadingLength(long loadingLength) {
        this.loadingLength = loadingLength;
    }

    /**
     * Any int is accepted; nothing here ties progress to loadingLength or totalSize.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSpare2(long spare2) {
        this.spare2 = spare2;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
