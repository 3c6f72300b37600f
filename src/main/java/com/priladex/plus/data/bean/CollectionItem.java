/*
 * Saved entry kept by the ORM in the collection_item table, with title, postUrl, s_ fields,
 * videofrom, season_id and a savedate.
 */
package com.priladex.plus.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.Date;

@Table("collection_item")
public class CollectionItem implements Serializable {
    /**
     * The key is not generated, so movieId must be set before saving; it names one row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String movieId;
    public String title;
    public String postUrl;
    public String s_quality;
    public String s_new_flag;
    public String s_ss_eps;
    public String s_update;
    public int videofrom;
    public long season_id;
    public Date savedate;
}
