/*
 * Small search response whose mtt_list holds SearchMovieDetailBean2 items; that nested class also
 * maps to the LiteOrm table search_movie.
 */
package com.priladex.plus.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;
import java.util.List;

public class SearchResultBean2 implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<SearchMovieDetailBean2> mtt_list;
    }

    @Table("search_movie")
    public static class SearchMovieDetailBean2 implements Serializable {
        /**
         * BY_MYSELF makes LiteOrm take the key from id as the app sets it instead of generating
         * one, so each id is one row.
         */
        @PrimaryKey(AssignType.BY_MYSELF)
        public String id;
        public String title;
        public String m_type_2;
    }
}
