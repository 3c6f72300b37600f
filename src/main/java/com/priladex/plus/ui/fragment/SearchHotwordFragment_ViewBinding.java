/*
 * Connects SearchHotwordFragment to its inflated layout. The constructor finds each required view
 * by id and assigns it to the fragment. It attaches debounced click listeners that call
 * onRetryClick for the retry button and onClearHistoryClick for the clear control. unbind nulls
 * those fields, removes both listeners and rejects a second call.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.view.TagLayout;

public class SearchHotwordFragment_ViewBinding implements Unbinder
{
    private SearchHotwordFragment target;

    /**
     * Kept so unbind can detach their listeners. The clear control has no matching field in the
     * fragment.
     */
    private View retryButtonView;
    private View clearButtonView;

    @UiThread
    public SearchHotwordFragment_ViewBinding(final SearchHotwordFragment target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong class, so a layout
        // change that drops a view fails at bind time.
        target.historyTags = Utils.findRequiredViewAsType(source, R.id.dFHL, "", TagLayout.class);
        target.historySection = Utils.findRequiredViewAsType(source, R.id.dbrz, "", LinearLayout.class);
        target.historyFooter = Utils.findRequiredViewAsType(source, R.id.detN, "", LinearLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dDnR, "field 'ffbby'", TextView.class);
        target.expandButton = Utils.findRequiredViewAsType(source, R.id.dalm, "", ImageView.class);
        target.hotwordHeaderText = Utils.findRequiredViewAsType(source, R.id.dnpG, "", TextView.class);
        target.hotwordList = Utils.findRequiredViewAsType(source, R.id.dAcD, "", RecyclerView.class);
        View retryView = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
        // The same view is stored as the fragment's retryButton, which loadData shows and hides,
        // and it also receives the retry click.
        target.retryButton = Utils.castView(retryView, R.id.dgiE, "field 'fgrys'", Button.class);
        retryButtonView = retryView;
        retryView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onRetryClick();
            }
        });
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);

        // This view is looked up only for its click listener. onClearHistoryClick checks its id
        // before clearing history.
        clearButtonView = Utils.findRequiredView(source, R.id.drAq, "method 'ffr03'");
        clearButtonView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClearHistoryClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SearchHotwordFragment target = this.target;
        // Clearing target first makes a repeated unbind fail fast instead of touching a released
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.historyTags = null;
        target.historySection = null;
        target.historyFooter = null;
        target.titleText = null;
        target.expandButton = null;
        target.hotwordHeaderText = null;
        target.hotwordList = null;
        target.retryButton = null;
        target.loadingView = null;

        // Removing the listeners stops a pending click from calling into the fragment after its
        // view fields are null.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;

        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
    }
}
