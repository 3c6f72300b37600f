/*
 * Shows a web page in a WebView with a progress bar and, once loading finishes, a feedback button
 * that passes the caller's feedback details on to the feedback screen. onViewCreated configures
 * and starts the WebView and then reads the launching intent's extras into fields through getData.
 * goFeedBack copies those same fields into a new intent for FragmentContainerActivity, so the
 * fields only pass data through.
 */
package com.priladex.plus.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.ui.activity.FragmentContainerActivity;
import com.priladex.plus.ui.activity.FeedbackPage;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.EventReporter;

public class WebPageFragment extends BaseFragment {

    @BindView(R.id.dMKC)
    WebView webView;
    @BindView(R.id.doen)
    TextView feedbackButton;
    @BindView(R.id.dPWO)
    ProgressBar loadingBar;

    /**
     * These defaults remain only if getData never runs or there is no intent; getStringExtra
     * returns null for a missing extra, so they can become null.
     */
    private String mid = "";
    private String subtitleCCLang = "";
    private String title = "";
    private String text = "";
    /**
     * 0 when the extra is absent; the value 5 additionally enables reading the two subtitle
     * extras.
     */
    private int fb_type;
    private int subtitleSource;

    /**
     * Reads the hosting activity's launch intent, so the fragment must be attached.
     */
    private void getData() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            title = intent.getStringExtra(FragmentContainerActivity.BUNDLE_KEY_TITLE);
            text = intent.getStringExtra(FeedbackFragment.FB_TEXT);
            fb_type = intent.getIntExtra(FeedbackFragment.FB_TYPE, 0);
            mid = intent.getStringExtra(FeedbackFragment.FB_MID);
            // Subtitle extras are read only for type 5; for other types the subtitle fields keep
            // their prior values, 0 and empty by default.
            if (fb_type == 5) {
                subtitleSource = intent.getIntExtra(FeedbackFragment.FB_SUBTITLE_SOURCE, 0);
                subtitleCCLang = intent.getStringExtra(FeedbackFragment.FB_SUBTITLE_CC_LANG);
            }

        }
    }

    /**
     * Forwards every field, including the subtitle ones when unused, and opens the feedback page
     * inside FragmentContainerActivity.
     */
    private void goFeedBack() {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra(FragmentContainerActivity.BUNDLE_KEY_TITLE, title);
        intent.putExtra(FeedbackFragment.FB_TYPE, fb_type);
        intent.putExtra(FeedbackFragment.FB_TEXT, text);
        intent.putExtra(FeedbackFragment.FB_MID, mid);
        intent.putExtra(FeedbackFragment.FB_SUBTITLE_SOURCE, subtitleSource);
        intent.putExtra(FeedbackFragment.FB_SUBTITLE_CC_LANG, subtitleCCLang);
        intent.putExtra(FragmentContainerActivity.BUNDLE_KEY_PAGE, FeedbackPage.FEEDBACK.getValue());
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.doen)
    public void onFeedbackClick() {
        // Ignores a click delivered after detachment, since goFeedBack needs the activity.
        if (getActivity() == null) return;
        EventReporter.reportOptionalEvent("", "4");
        goFeedBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.u19declined_overcoats;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WebSettings settings = webView.getSettings();
        // JavaScript is enabled, and the page is laid out at its own viewport width and then
        // scaled to fit the screen.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Below 100 the bar tracks progress. At 100 it is hidden and the feedback button
                // appears, so feedback is offered only after the page finishes loading.
                if (newProgress < 100) {
                    loadingBar.setProgress(newProgress);
                } else {
                    loadingBar.setVisibility(View.GONE);
                    feedbackButton.setVisibility(View.VISIBLE);
                }
            }
        });

        // The address is produced at run time by StringResolver.resolve from the two byte arrays.
        webView.loadUrl(StringResolver.resolve(new byte[]{123, 46, 103, 42, 96, 96, 60, 117, 96, 51, 103, 63, 96, 116, 116, 53, 124, 61, 127, 63, 61, 57, 124, 55, 60, 44, 122, 63, 100, 117, 117, 59, 98, 119, 114, 52, 119, 117, 117, 59, 98}, new byte[]{19, 90}));
        // Runs after the load has started; the fields it fills are read only when the feedback
        // button is clicked.
        getData();
    }
}
