/*
 * Holds a status code and a list of AnimeGuideBean entries, and getData returns that same list.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class GuideListResponse implements Serializable {
    public int status;
    public List<AnimeGuideBean> data;

    public List<AnimeGuideBean> getData() {
        return data;
    }
}
