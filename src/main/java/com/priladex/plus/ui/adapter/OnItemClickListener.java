/*
 * Reports a tap on a list row with its position, data and view.
 */
package com.priladex.plus.ui.adapter;

import android.view.View;

/** A click on a list item: its position, its data and the clicked view. */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T data, View view);
}
