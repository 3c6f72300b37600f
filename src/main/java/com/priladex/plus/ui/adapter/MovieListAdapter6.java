/*
 * Writes each movie's title into TitleListAdapter's rows and marks as selected the row whose id
 * equals movieId.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.priladex.plus.data.bean.MovieListResponse2.DataBeanX.DataBean.Movies20Bean;

/**
 * The list of a movie's items (episodes, parts) in an ItemListView, one title per row; the item of the
 * movie being shown (movieId) is marked selected. Its host hands the items in with setDatas.
 */
public class MovieListAdapter6 extends TitleListAdapter<Movies20Bean> {
    private final String movieId;

    public MovieListAdapter6(Activity context, String movieId) {
        super(context);
        this.movieId = movieId;
    }

    @Override
    void bindTitle(TextView view, Movies20Bean movie) {
        view.setText(movie.getTitle());
        // An empty or null movieId selects no row, not even a movie whose id is also empty.
        view.setSelected(!TextUtils.isEmpty(movieId) && TextUtils.equals(movieId, movie.getId()));
    }
}
