/*
 * LiteOrm row of the watched_video table; its only column, videoId, is a primary key that the app
 * assigns, so each video id is stored at most once.
 */
package com.priladex.plus.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

@Table("watched_video")
public class WatchedVideo implements Serializable {
    @PrimaryKey(AssignType.BY_MYSELF)
    public String videoId;
}
