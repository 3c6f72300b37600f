/*
 * Narrows SearchMovieAdapter's ten-argument setDatas to five arguments. The scene goes where
 * MovieListAdapter2 passes its tab name, and the video type and the ninth slot are left empty.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;

import com.priladex.plus.data.bean.MovieListResponse2.DataBeanX.DataBean.Movies20Bean;

import java.util.List;

/** The movies of a movie list page in a grid (SearchMovieAdapter's cards, opened with the list's id). */
public class MovieVerticalAdapter extends SearchMovieAdapter {
    public MovieVerticalAdapter(Activity context) {
        super(context);
    }

    public void setDatas(List<Movies20Bean> datas, String title, String listId, String scene, String itemType) {
        setDatas(datas, false, title, listId, "", itemType, false, scene, "", null);
    }
}
