/*
 * Adapts a list of titles to FragmentTabAdapter, which takes the titles as an array.
 */
package com.priladex.plus.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/** The tab pages of a screen with their titles (a FragmentTabAdapter taking the titles as a list). */
public class TabPagerAdapter extends FragmentTabAdapter {
    public TabPagerAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> frags, List<String> titles) {
        // A null list stays null and an empty list becomes an empty array; the titles keep their
        // order.
        super(fm, frags, titles == null ? null : titles.toArray(new String[0]));
    }
}
