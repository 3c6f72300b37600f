/*
 * Carries an explore result whose data block holds a list of SearchResultBean2 entries and a
 * filter block. The filter holds six FilterOption lists, and each option can nest further options
 * through secondTitle.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class ExploreResponse implements Serializable {
    public MovieOrTVScreenBean1 data;

    public static class MovieOrTVScreenBean1 implements Serializable {
        public List<SearchResultBean2.SearchMovieDetailBean2> minfo;
        /**
         * The filter is a separate object, so it may be null even when minfo is filled.
         */
        public MovieOrTVScreenBean2 filter;
    }

    public static class MovieOrTVScreenBean2 implements Serializable {
        public List<FilterOption> type;
        public List<FilterOption> country;
        public List<FilterOption> genre;
        public List<FilterOption> orderby;
        public List<FilterOption> pub;
        public List<FilterOption> g1;
    }
}
