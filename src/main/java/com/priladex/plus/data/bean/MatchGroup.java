/*
 * Groups SearchResultBean entries under a name; the getters return the name and the list itself,
 * so callers share the list.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class MatchGroup implements Serializable {
    public String name;
    public List<SearchResultBean.SearceAllSearchMovieDetail> data;

    public List<SearchResultBean.SearceAllSearchMovieDetail> getData() {
        return data;
    }

    public String getName() {
        return name;
    }
}
