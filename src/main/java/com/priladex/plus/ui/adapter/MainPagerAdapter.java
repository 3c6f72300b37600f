/*
 * Hands the pages to FragmentTabAdapter with null titles. A list that is already an ArrayList, or
 * null, is passed as is; any other list is copied into a new ArrayList.
 */
package com.priladex.plus.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/** The untitled main pages of the home screen (a FragmentTabAdapter without titles). */
public class MainPagerAdapter extends FragmentTabAdapter {
    public MainPagerAdapter(@NonNull FragmentManager fm, List<Fragment> pages) {
        super(fm, pages == null || pages instanceof ArrayList ? (ArrayList<Fragment>) pages : new ArrayList<>(pages), null);
    }
}
