/*
 * Wraps SearchMovieAdapter so that a search word and a raw result list are enough to fill it:
 * MovieListAdapter2.toMovies turns the results into movies, which are passed on with the word.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;

import com.priladex.plus.data.bean.SearchResultBean2.SearchMovieDetailBean2;

import java.util.List;

/** The movies found for a search word, in a grid of SearchMovieAdapter's cards. */
public class SearchResultGridAdapter extends SearchMovieAdapter {
    private String word = "";

    public SearchResultGridAdapter(Activity context) {
        super(context);
    }

    /** The searched word, passed on as the list title when a movie is opened. */
    public void setWord(String word) {
        // Null becomes the empty string.
        this.word = word == null ? "" : word;
    }

    public void setDatas(List<SearchMovieDetailBean2> results) {
        // The word is read at call time, so setWord has to come first for the word to go along.
        setDatas(MovieListAdapter2.toMovies(results), false, word, "", "", "", false, "", "", null);
    }
}
