/*
 * One trending row: an int type, an MData list of movies and a dlData list of DownloadItemBean.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class TrendingItem implements Serializable {
    public int type;
    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> MData;
    public List<DownloadItemBean> dlData;
}
