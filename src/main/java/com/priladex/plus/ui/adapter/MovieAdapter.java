/*
 * Passes an empty list id to MovieListAdapter2 and keeps the type and tab name.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;

/** The paged movie list of a movie-list page (a MovieListAdapter2 without list id). */
public class MovieAdapter extends MovieListAdapter2 {
    public MovieAdapter(Activity context, String type, String tabName) {
        super(context, type, tabName, "");
    }
}
