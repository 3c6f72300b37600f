/*
 * Artist detail answer: a status, and a DataBean with the scover string, the cast_info list of
 * movie-list entries and a filter typed from ExploreResponse. The getters hand back the stored
 * references as they are, so a missing part reads as null.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class ArtistDetailResponse implements Serializable {
    public int status;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String scover;
        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> cast_info;
        public ExploreResponse.MovieOrTVScreenBean2 filter;

        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getCast_info() {
            return cast_info;
        }

        public ExploreResponse.MovieOrTVScreenBean2 getFilter() {
            return filter;
        }

        public String getScover() {
            return scover;
        }
    }
}
