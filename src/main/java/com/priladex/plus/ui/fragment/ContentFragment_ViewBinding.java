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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ContentFragment_ViewBinding implements Unbinder {
    private ContentFragment target;
    private View retryView;

    @UiThread
    public ContentFragment_ViewBinding(final ContentFragment fragment, View source) {
        this.target = fragment;
        fragment.filterBar = Utils.findRequiredViewAsType(source, R.id.deaH, "", LinearLayout.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
        fragment.contentRecycler = Utils.findRequiredViewAsType(source, R.id.dKci, "", RecyclerView.class);
        fragment.loadingView = Utils.findRequiredView(source, R.id.dfLv, "");
        View view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
        fragment.retryButton = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
        this.retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                fragment.onRetryClick();
            }
        });
        fragment.emptyView = Utils.findRequiredView(source, R.id.dAWU, "");
        fragment.orderbyLayout = Utils.findRequiredViewAsType(source, R.id.ddoj, "", LinearLayout.class);
        fragment.genreLayout = Utils.findRequiredViewAsType(source, R.id.daiU, "", LinearLayout.class);
        fragment.pubdateLayout = Utils.findRequiredViewAsType(source, R.id.ddSy, "field 'fe5l3'", LinearLayout.class);
        fragment.countryLayout = Utils.findRequiredViewAsType(source, R.id.dshf, "", LinearLayout.class);
        fragment.typeLayout = Utils.findRequiredViewAsType(source, R.id.doQl, "", LinearLayout.class);
        fragment.orderbyText = Utils.findRequiredViewAsType(source, R.id.dNfn, "", TextView.class);
        fragment.genreText = Utils.findRequiredViewAsType(source, R.id.dlzF, "", TextView.class);
        fragment.pubdateText = Utils.findRequiredViewAsType(source, R.id.dhdG, "", TextView.class);
        fragment.countryText = Utils.findRequiredViewAsType(source, R.id.dsmu, "", TextView.class);
        fragment.typeText = Utils.findRequiredViewAsType(source, R.id.dFSP, "", TextView.class);
        fragment.orderbyIcon = Utils.findRequiredViewAsType(source, R.id.dizh, "field 'fe23o'", ImageView.class);
        fragment.genreIcon = Utils.findRequiredViewAsType(source, R.id.dODu, "field 'fffub'", ImageView.class);
        fragment.pubdateIcon = Utils.findRequiredViewAsType(source, R.id.dqQB, "", ImageView.class);
        fragment.countryIcon = Utils.findRequiredViewAsType(source, R.id.dmuM, "", ImageView.class);
        fragment.typeIcon = Utils.findRequiredViewAsType(source, R.id.dQyY, "field 'fgepo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.filterBar = null;
            target.refreshLayout = null;
            target.contentRecycler = null;
            target.loadingView = null;
            target.retryButton = null;
            target.emptyView = null;
            target.orderbyLayout = null;
            target.genreLayout = null;
            target.pubdateLayout = null;
            target.countryLayout = null;
            target.typeLayout = null;
            target.orderbyText = null;
            target.genreText = null;
            target.pubdateText = null;
            target.countryText = null;
            target.typeText = null;
            target.orderbyIcon = null;
            target.genreIcon = null;
            target.pubdateIcon = null;
            target.countryIcon = null;
            target.typeIcon = null;
            this.retryView.setOnClickListener(null);
            this.retryView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
