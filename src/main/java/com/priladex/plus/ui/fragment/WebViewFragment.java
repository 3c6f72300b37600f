/*
 * Shows a single WebView that loads ApiUrls.WEB_URL each time the fragment's view is created.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.network.ApiUrls;

public class WebViewFragment extends BaseFragment {

    @BindView(R.id.dOJW)
    WebView webView;


    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.w7play_alignment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getData needs webView to be set, so it runs only once the view exists.
        getData();

    }

    /**
     * Public, so callers can reload the page; every call loads the same fixed URL again.
     */
    public void getData() {

        webView.loadUrl(ApiUrls.WEB_URL);
    }


}
