/*
 * Serves a fixed list of fragments and their titles to a ViewPager; getItem and getPageTitle use
 * the same position, so titles must have at least as many entries as frags.
 */
package com.priladex.plus.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    String[] titles;
    ArrayList<Fragment> frags;
    public FragmentTabAdapter(@NonNull FragmentManager fm,ArrayList<Fragment> frags,String[] titles) {
        super(fm);
        this.frags = frags;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return frags == null ? 0 : frags.size();
    }

    @Override
    public Fragment getItem(int position) {
        // With frags null the count is 0, so this null branch is not reached through the pager.
        return frags == null ? null :  frags.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? "" : titles[position];
    }

    /**
     * The empty body skips the superclass detach, so fragments stay attached after paging away.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
