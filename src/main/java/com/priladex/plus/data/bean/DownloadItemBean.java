/*
 * Download record kept by the ORM in the download_item_bean table, with a database-assigned id,
 * and the type DownloadInfo stores in mBean. Beside the movie and file fields it holds downType,
 * status, progress and size numbers; every method is a plain getter or setter with no checks, and
 * unlike DownloadItem it has no setData.
 */
package com.priladex.plus.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

@Table("download_item_bean")
public class DownloadItemBean implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;
    /**
     * The field is movie_id but the column is mid, so raw column lookups on this table must use
     * mid.
     */
    @Column("mid")
    public String movie_id;
    /**
     * yid has no accessor and is written only directly.
     */
    public String yid;
    public String title;
    public String fileName;
    public String downUrl;
    public String path;
    public String address;
    public String downPosterUrl;
    public String videoType;
    public String error_Analytical_Info;
    /**
     * type and downType are separate ints with their own setters; neither has a getter here.
     */
    public int type;
    public int downType;
    public int downStatus;
    public int videofrom;
    public int videoFormat;
    public int progress;
    public int spare3;
    public long loadingLength;
    public long totalSize;
    public long speed;
    public long spare2;
    /**
     * Starts false; it has a setter but no getter here.
     */
    public boolean read;

    public String getAddress() {
        return address;
    }

    public int getDownStatus() {
        return downStatus;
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

    public int getSpare3() {
        return spare3;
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

    public String getVideoType() {
        return videoType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public void setDownType(int downType) {
        this.downType = downType;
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

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    /**
     * Stored as given, without clamping or any link to the byte counts.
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

    /**
     * spare3 has both a setter and a getter here; spare2 only a setter.
     */
    public void setSpare3(int spare3) {
        this.spare3 = spare3;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
