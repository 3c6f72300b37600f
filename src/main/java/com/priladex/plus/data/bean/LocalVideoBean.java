/*
 * Maps a saved video into the LiteOrm table named local_video, keyed by movieId, and orders
 * instances by savedate.
 */
package com.priladex.plus.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.Date;

@Table("local_video")
public class LocalVideoBean implements Comparable<LocalVideoBean>, Serializable {
    /**
     * BY_MYSELF keeps the key caller-assigned, so movieId must be set before saving.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String movieId;
    public String title;
    public String postUrl;
    public String path;
    public String new_flag;
    public String ss_eps;
    public int videofrom;
    public Date savedate;

    /**
     * Sorting ascending puts the oldest first, and a null savedate counts as 0, so undated entries
     * come before dated ones. For example, a savedate of 5000 against a null gives compare(5000,
     * 0), a positive result. Using Long.compare avoids the overflow that subtracting the two
     * values could cause.
     */
    @Override
    public int compareTo(LocalVideoBean other) {
        long mine = savedate == null ? 0 : savedate.getTime();
        long theirs = other.savedate == null ? 0 : other.savedate.getTime();
        return Long.compare(mine, theirs);
    }

    public String getNew_flag() {
        return new_flag;
    }

    public String getSs_eps() {
        return ss_eps;
    }
}
