/*
 * Holds the views of a pull-to-refresh list layout plus one retry handler that swaps the error
 * state for the loading indicator and asks the layout to refresh; it loads no data and sets no
 * listeners of its own.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A refreshable list page whose binding the first commit has but that no code shows (its siblings\nare MovieFilterFragment and CategoryFilterFragment).
 */
public class RefreshListFragment2 extends BaseFragment {
    /**
     * Never assigned here; onRetryClick dereferences them without null checks, so they must be
     * bound before a retry click.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View loadingView;
    Button retryButton;
    View emptyView;
    TextView messageText;
    View statusView;
    RelativeLayout containerLayout;
    View placeholderView;

    /** Retry hides the error state and starts the refresh that the list's owner listens to. */
    public void onRetryClick() {
        retryButton.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v5auto_limited;
    }

    @Override
    protected void setViewText() {
    }
}
