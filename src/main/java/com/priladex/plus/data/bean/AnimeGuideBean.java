/*
 * Small serializable card with id, title, cover and sseps, filled from a movie-list entry by
 * formatData or through its setters.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class AnimeGuideBean implements Serializable {
    public String id;
    public String title;
    public String cover;
    public String sseps;

    /**
     * Copies only id, title and cover; sseps keeps its value, and a null bean throws
     * NullPointerException.
     */
    public void formatData(MovieListResponse2.DataBeanX.DataBean bean) {
        id = bean.id;
        title = bean.title;
        cover = bean.cover;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getSseps() {
        return sseps;
    }

    public String getTitle() {
        return title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
