/*
 * Fills SearchMovieAdapter's cards with an artist's movies, passing the artist's name as the title
 * and the artist id as the list id.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;

import com.priladex.plus.data.bean.MovieListResponse2.DataBeanX.DataBean.Movies20Bean;

import java.util.List;

/**
 * The movies of an artist in a three-column grid (SearchMovieAdapter's cards, opened with the artist
 * as list id and name).
 */
public class MovieGridAdapter3 extends SearchMovieAdapter {
    private final String artistId;
    private final String artistName;

    public MovieGridAdapter3(Activity context, String artistId, String artistName) {
        super(context);
        this.artistId = artistId;
        this.artistName = artistName;
    }

    /** The artist's movies under the current filter (order, genre, release date, country). */
    public void setDatas(List<Movies20Bean> datas, String orderby, String genre, String pubdate, String country) {
        // The artist name goes in the title slot and also in the ninth slot, which
        // MovieListAdapter2 leaves empty.
        setDatas(datas, false, artistName, artistId, "", "", false, "", artistName, null);
    }
}
