/*
 * Connects a SearchFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches a debounced click handler
 * that forwards to the fragment's clear-history method. unbind reverses all of it. The constructor
 * must run on the UI thread after inflation, and unbind may be called only once per binding.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.view.TagLayout;
import com.google.android.material.tabs.TabLayout;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * Kept so unbind can detach the click listener from the clear-history view, which has no field
     * of its own on the fragment.
     */
    private View viewClearHistory;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.dFHL, "", TagLayout.class);
        target.historyPanel = Utils.findRequiredViewAsType(source, R.id.dbrz, "", LinearLayout.class);
        target.historyContainer = Utils.findRequiredViewAsType(source, R.id.detN, "", LinearLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dDnR, "", TextView.class);
        target.expandButton = Utils.findRequiredViewAsType(source, R.id.dalm, "", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dgpT, "", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.dLCJ, "", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.drAq, "");
        viewClearHistory = view;
        // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so one
        // tap clears history once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearHistoryClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // Clearing target first makes a second unbind fail here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("");
        this.target = null;

        target.tagLayout = null;
        target.historyPanel = null;
        target.historyContainer = null;
        target.titleText = null;
        target.expandButton = null;
        target.tabLayout = null;
        target.viewPager = null;

        viewClearHistory.setOnClickListener(null);
        viewClearHistory = null;
    }
}
