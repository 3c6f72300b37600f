/*
 * Behaves exactly like FilterAdapter and adds only its own listener type.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;

/** A row of filter options of the country, year and genre filters (same behaviour as FilterAdapter). */
public class FilterAdapter2 extends FilterAdapter {

    /**
     * Adds no methods to OnFilterItemClickListener, so an instance can be passed to
     * setItemClickLister.
     */
    public interface ItemClickListener extends OnFilterItemClickListener {
    }

    public FilterAdapter2(Context context) {
        super(context);
    }
}
