/*
 * Extends MovieListAdapter2 for a paged star or tab list. Its six-argument setDatas stores the
 * title, video type and item type in the parent's fields, then hands the rows to the parent's own
 * setDatas.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;

import com.priladex.plus.data.bean.ListItem;

import java.util.List;

/**
 * The paged movie list of a star/tab page (a MovieListAdapter2 whose rows carry featureData), with the
 * list's title, video type and item type used when a movie is opened.
 */
public class VerticalListAdapter extends MovieListAdapter2 {
    public VerticalListAdapter(Activity context, String tabName, String type) {
        // The constructor passes type, tabName and an empty string on to MovieListAdapter2.
        super(context, type, tabName, "");
    }

    public void setDatas(List<ListItem> datas, String title, String videoType, String listTitle, String itemType, String scene) {
        // The fields are set before the rows are handed over, so rows bound after the update read
        // the new values.
        this.title = title;
        this.videoType = videoType;
        this.itemType = itemType;
        setDatas(datas);
    }
}
