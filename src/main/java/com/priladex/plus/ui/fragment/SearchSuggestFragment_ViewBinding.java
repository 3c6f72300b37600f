/*
 * Looks up SearchSuggestFragment's views by id under a root view, writes them straight into that
 * fragment's fields, and routes the retry button's clicks to its onRetryClick. Because the fields
 * are written from this class, they cannot be private in the fragment. The constructor is marked
 * for the UI thread and runs against an inflated layout. unbind clears every field and the
 * listener, and it may be called only once for each binding.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.ui.widget.CustomRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchSuggestFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value here means the bindings were already cleared.
     */
    private SearchSuggestFragment target;

    /**
     * Held only so that unbind can detach the click listener from the same view.
     */
    private View retryButtonView;

    @UiThread
    public SearchSuggestFragment_ViewBinding(final SearchSuggestFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is absent or the view has a different class, so a layout
        // missing any of these views fails at bind time.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKci, "", CustomRecyclerView.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted; emptyView
        // below is bound the same way.
        target.loadingView = Utils.findRequiredView(source, R.id.dfLv, "");
        // Looked up once and used twice: it is cast to Button for the field, and the same object
        // is given the click listener.
        view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
        target.retryButton = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
        retryButtonView = view;
        // The debouncing listener drops any further click that arrives before the current one has
        // been handled, so one tap starts one retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryClick();
            }
        });
        target.emptyView = Utils.findRequiredView(source, R.id.dAWU, "");
        target.toastLayout = Utils.findRequiredViewAsType(source, R.id.dPHy, "", LinearLayout.class);
        target.toastText = Utils.findRequiredViewAsType(source, R.id.dOPB, "field 'fepp4'", TextView.class);
        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.dhvy, "", IconImageView.class);
        target.suggestLayout = Utils.findRequiredViewAsType(source, R.id.dgKx, "field 'ffsug'", LinearLayout.class);
        target.searchWordText = Utils.findRequiredViewAsType(source, R.id.dFEQ, "field 'feese'", TextView.class);
        target.feedbackButton = Utils.findRequiredViewAsType(source, R.id.dNZj, "field 'feec3'", TextView.class);
        target.suggestCloseImage = Utils.findRequiredViewAsType(source, R.id.drOw, "", ImageView.class);
        target.loadingText = Utils.findRequiredViewAsType(source, R.id.dCUv, "", TextView.class);
        target.guideLayout = Utils.findRequiredViewAsType(source, R.id.doWe, "field 'fewx8'", LinearLayout.class);
        target.guideBgImage = Utils.findRequiredViewAsType(source, R.id.dCxd, "field 'ffffu'", IconImageView.class);
        target.guideImage = Utils.findRequiredViewAsType(source, R.id.dRUT, "field 'ffrab'", IconImageView.class);
        target.guideClickLayout = Utils.findRequiredViewAsType(source, R.id.dCIx, "", RelativeLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dMPG, "", TextView.class);
        target.guideNameText = Utils.findRequiredViewAsType(source, R.id.dbyG, "", TextView.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.dNXs, "", TextView.class);
        target.leftImage = Utils.findRequiredViewAsType(source, R.id.ddpJ, "field 'fe80c'", IconImageView.class);
        target.rightImage = Utils.findRequiredViewAsType(source, R.id.ddPO, "", IconImageView.class);
        target.spanText1 = Utils.findRequiredViewAsType(source, R.id.ditM, "field 'fggup'", TextView.class);
        target.tipText = Utils.findRequiredViewAsType(source, R.id.divJ, "", TextView.class);
        target.spanText2 = Utils.findRequiredViewAsType(source, R.id.diUY, "", TextView.class);
        target.hintText1 = Utils.findRequiredViewAsType(source, R.id.diRv, "", TextView.class);
        target.hintText2 = Utils.findRequiredViewAsType(source, R.id.diRC, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchSuggestFragment target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree. Fragment code
        // that runs later sees null for each of these fields.
        target.refreshLayout = null;
        target.recyclerView = null;
        target.loadingView = null;
        target.retryButton = null;
        target.emptyView = null;
        target.toastLayout = null;
        target.toastText = null;
        target.bannerImage = null;
        target.suggestLayout = null;
        target.searchWordText = null;
        target.feedbackButton = null;
        target.suggestCloseImage = null;
        target.loadingText = null;
        target.guideLayout = null;
        target.guideBgImage = null;
        target.guideImage = null;
        target.guideClickLayout = null;
        target.titleText = null;
        target.guideNameText = null;
        target.headerText = null;
        target.leftImage = null;
        target.rightImage = null;
        target.spanText1 = null;
        target.tipText = null;
        target.spanText2 = null;
        target.hintText1 = null;
        target.hintText2 = null;

        // Removing the listener releases the view's hold on the fragment, because the anonymous
        // listener captured target.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
