/*
 * Shows a web page in a WebView with a progress bar and a toolbar title, reading the address and
 * an optional title from the launching intent. The two static starters differ only in whether a
 * result is expected. onCreate configures the WebView client, progress callback and settings
 * before loading the address. onKeyDown makes the back key step back through the page history
 * before the activity itself is left.
 */
package com.priladex.plus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.StringResolver;

public class WebPageActivity2 extends BaseActivity {

    /**
     * Extra keys read by onCreate; when the title extra is absent or empty, the toolbar shows the
     * app name instead.
     */
    public static final String WEB_URL = StringResolver.decode(new byte[]{}, new byte[]{});
    public static final String WEB_TITLE = StringResolver.decode(new byte[]{}, new byte[]{});

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, WebPageActivity2.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), url);
        context.startActivity(intent);
    }

    /**
     * Uses startActivityForResult, so the calling activity's onActivityResult receives the given
     * request code when this page finishes.
     */
    public static void startActivity(Activity context, String url, int code) {
        Intent intent = new Intent(context, WebPageActivity2.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), url);
        context.startActivityForResult(intent, code);
    }

    public static final int STRIP_CODE = 182;

    @BindView(R.id.dndU)
    WebView webView;
    @BindView(R.id.dEGQ)
    ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.h15disable_truncation;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String webUrl = getIntent().getStringExtra(WEB_URL);
        String webTitle = getIntent().getStringExtra(WEB_TITLE);

        webView.requestFocus();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.requestFocusFromTouch();
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progressBar != null) {
                    // At 100 the bar is hidden, and any lower value shows it again, so a new
                    // navigation reporting, say, 10 makes it reappear.
                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }
        });

        WebSettings webSettings = webView.getSettings();

        // setMixedContentMode exists only from API 21 (LOLLIPOP), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //设置js可用
        webSettings.setJavaScriptEnabled(true);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放

        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A wide viewport together with overview mode lets the page use its own viewport width and
        // start zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        // This later call overrides the NARROW_COLUMNS set above, so SINGLE_COLUMN is the
        // algorithm that takes effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //支持JS打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLoadsImagesAutomatically(true);

        // TextUtils.isEmpty is true for null as well as for an empty string, so either case falls
        // back to the app name.
        if (!TextUtils.isEmpty(webTitle)) {
            initToolBar(webTitle);
        } else {
            initToolBar(ResourceUtils.getString(R.string.app_name));
        }

        // Nothing is loaded for a null or empty address, leaving the page blank.
        if (!TextUtils.isEmpty(webUrl)) {
            webView.loadUrl(webUrl);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        webView.getUrl();

        // Back steps through the WebView history first; only when there is no earlier page does
        // the default handling run and leave the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
