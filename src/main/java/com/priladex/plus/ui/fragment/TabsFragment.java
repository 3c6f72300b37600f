/*
 * Holds a tab page's tab bar, list and containers for the b7tracking_minimum layout; its only
 * behavior is toggling the tab list.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.ui.widget.IconImageView;

/**
 * A tab page whose binding the first commit has but that no code shows: it holds the bound views,\nand its selector icon opens and closes the list of tabs.
 */
public class TabsFragment extends BaseFragment {
    TabLayout tabLayout;
    IconImageView selectorView;
    RecyclerView recyclerView;
    FrameLayout contentFrame;
    FrameLayout pageContainer;
    LinearLayout loadingView;
    Button buttonView;
    FrameLayout frameView;
    IconImageView iconView;
    TextView titleText;

    /** The selector icon opens and closes the list of all tabs. */
    public void onSelectorClick(View view) {
        // Other view ids are ignored. Anything not VISIBLE, including INVISIBLE, becomes VISIBLE,
        // and VISIBLE becomes GONE.
        if (view.getId() == R.id.dqcp) {
            recyclerView.setVisibility(recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b7tracking_minimum;
    }

    @Override
    protected void setViewText() {
    }
}
