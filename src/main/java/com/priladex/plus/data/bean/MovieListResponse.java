/*
 * Wraps a single DataBeanX section with a status code, whereas MovieListResponse2 holds a list of
 * sections.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class MovieListResponse implements Serializable {
    public int status;
    public MovieListResponse2.DataBeanX data;

    public MovieListResponse2.DataBeanX getData() {
        return data;
    }
}
