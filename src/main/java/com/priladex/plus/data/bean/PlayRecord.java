/*
 * Serializable play record that LiteOrm maps to the play_record table, one row per movieId. It
 * holds display text, source and type codes, progress values, a saved date and a list of related
 * Movies20Bean entries. Only title has a getter; everything else is read and written as public
 * fields.
 */
package com.priladex.plus.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Table("play_record")
public class PlayRecord implements Serializable {
    /**
     * BY_MYSELF means the ORM does not generate this key, so movieId must be set before the record
     * is stored, and records sharing a movieId address the same row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String movieId;
    public String title;
    public String postUrl;
    public String sName;
    public String eName;
    public String s_quality;
    public String s_new_flag;
    public String s_ss_eps;
    public String s_update;
    public int videofrom;
    public int dataType;
    /**
     * playProgress is an int while totalPlayProgress is a long, so only the total can hold values
     * above Integer.MAX_VALUE.
     */
    public int playProgress;
    public long totalPlayProgress;
    public boolean isSelect;
    public Date savedate;
    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> youMayAlsoLike;
    public String rate;

    public String getTitle() {
        return title;
    }
}
