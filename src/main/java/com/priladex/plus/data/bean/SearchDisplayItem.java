/*
 * One entry of a search display list: an int type, a title with an isNoTitle flag, CastInfo for
 * cast and topic, the same-named lists that SearchResultBean.DataBean has, and replenish_data as
 * SearchResultBean2 items.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchDisplayItem implements Serializable {
    public int type;
    public String title;
    public boolean isNoTitle;
    public CastInfo castInfo;
    public CastInfo topicInfo;
    public List<SearchResultBean.SearceAllSearchMovieDetail> mtt_list;
    public List<SearchResultBean.SearceAllSearchMovieDetail> mat_list;
    public List<SearchResultBean.SearceAllSearchMovieDetail> rltd_like;
    public List<SearchResultBean.SearceAllSearchMovieDetail> rltd_cast;
    public List<String> rltd_word;
    public List<SearchResultBean2.SearchMovieDetailBean2> replenish_data;
}
