/*
 * Serializable reply holding an int status and data_2, a list of Movies20Bean. That is the same
 * element type PlayRecord uses for youMayAlsoLike, so the list can be passed across without
 * conversion.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendResponse implements Serializable {
    public int status;
    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> data_2;

    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getData_2() {
        return data_2;
    }
}
