/*
 * Binds a TopicListFragment to its layout. The constructor looks up the list, the reload button,
 * the refresh container and the loading panel by id and assigns them to the fragment's fields. The
 * reload button's debounced click calls onReloadClick. unbind nulls those fields and detaches the
 * listener. Binding must happen before the fragment uses any of these fields, and unbind may run
 * only once.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TopicListFragment_ViewBinding implements Unbinder {
    private TopicListFragment target;

    private View viewReload;

    @UiThread
    public TopicListFragment_ViewBinding(final TopicListFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dAcD, "", RecyclerView.class);
        // The reload view is fetched once as a plain View, so the same reference can be cast into
        // the Button field and kept for removing its listener later.
        view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
        target.reloadButton = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
        viewReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReloadClick();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicListFragment target = this.target;
        // Nulling target right after this check makes any second call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.reloadButton = null;
        target.refreshLayout = null;
        target.loadingView = null;

        viewReload.setOnClickListener(null);
        viewReload = null;
    }
}
