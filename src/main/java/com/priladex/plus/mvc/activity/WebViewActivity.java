/*
 * Shows a single web page whose URL arrives in the BUNDLE_URL intent extra, under a title bar with
 * the app name and a back button that closes the screen. onCreate reads the URL, then initView
 * finds the views and loadData starts loading.
 */
package com.priladex.plus.mvc.activity;

import com.priladex.plus.base.BaseActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.priladex.plus.R;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.ResourceUtils;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    public static final String BUNDLE_URL = StringResolver.decrypt(new byte[]{}, new byte[]{});
    private String url;
    private ImageView backButton;
    private WebView webView;
    private TextView tv_tltle;

    @Override
    protected void setViewText() {
        // Fills the title with the app name; this needs tv_tltle, which initView assigns.
        tv_tltle.setText(ResourceUtils.getString(R.string.app_name));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s5cudgel_decompress);
        url = getIntent().getStringExtra(BUNDLE_URL);
        initView();
        loadData();
    }

    private void initView() {
        backButton = findViewById(R.id.dfUd);
        webView = findViewById(R.id.dClE);
        tv_tltle = findViewById(R.id.dpou);
        backButton.setOnClickListener(this);
    }

    private void loadData() {
        // With a null or empty URL nothing is loaded and the WebView stays blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
        // Passing the call to the default returns false, so links the page follows load inside
        // this WebView rather than in another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dfUd:
                finish();
                break;
        }
    }
}
