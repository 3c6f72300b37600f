/*
 * Message object holding a MovieListResponse2 Movies20Bean, set directly as a field.
 */
package com.priladex.plus.data.event;

import com.priladex.plus.data.bean.MovieListResponse2;

public class MovieClickEvent {
    public MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie;
}
