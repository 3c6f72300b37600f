/*
 * Fills the about layout with the app name from resources and the version name from the build
 * config, and hides two other views of that layout each time the view is created. It loads
 * nothing, so the text hook and the lazy-load hook are both empty.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.priladex.plus.BuildConfig;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;

/**
 * The settings "about" page: the app's name and its version.
 */
public class AboutFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.p16rate_update;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.daaa)).setText(R.string.app_name);
        ((TextView) view.findViewById(R.id.dabs)).setText(BuildConfig.VERSION_NAME);
        view.findViewById(R.id.dNtq).setVisibility(View.GONE);
        view.findViewById(R.id.daBi).setVisibility(View.GONE);
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected void lazyLoad() {
    }
}
