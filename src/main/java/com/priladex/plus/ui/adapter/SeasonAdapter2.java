/*
 * Fills TitleListAdapter's rows with the title of each season bean; the item list and row views
 * come from the base class.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.priladex.plus.data.bean.TvDetailBean.MovieTVSeriesMyflixerDetailBean4;

/** The seasons of a series in the season picker list, one title each. */
public class SeasonAdapter2 extends TitleListAdapter<MovieTVSeriesMyflixerDetailBean4> {

    public SeasonAdapter2(Context context) {
        super(context);
    }

    @Override
    void bindTitle(TextView view, MovieTVSeriesMyflixerDetailBean4 item) {
        // A null title leaves the row empty.
        view.setText(item.title);
    }
}
