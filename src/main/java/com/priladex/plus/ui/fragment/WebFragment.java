/*
 * Shows a web page in a WebView inside a fragment, with back, forward, home and refresh controls,
 * a retry button and full-screen video support. onCreateView binds the views through ButterKnife,
 * then onActivityCreated calls init(), which reads the start URL from the host activity's intent,
 * configures the WebView, installs a WebChromeClient and the PageClient, and loads the URL. The
 * chrome client drives the progress bar, the titles and the full-screen swap, while PageClient
 * flags errors and, when url_type is 1, blocks links that do not match. The static mBaseurl and
 * the isError flag are shared between these callbacks and the click handlers, and onDestroyView
 * unbinds the views, so later callbacks check for null or isAdded().
 */
package com.priladex.plus.ui.fragment;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.ui.activity.WebPageActivity;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.ui.widget.SearchEditText;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class WebFragment extends BaseFragment {

	@BindView(R.id.dndU)
	WebView webView;

	@BindView(R.id.dEGQ)
	ProgressBar progressBar;

	@BindView(R.id.dIKi)
	IconImageView backButton;

	@BindView(R.id.dJlC)
	IconImageView forwardButton;

	@BindView(R.id.dIyb)
	IconImageView homeButton;

	@BindView(R.id.dgiE)
	Button retryButton;

	@BindView(R.id.dgYL)
	IconImageView refreshButton;

	@BindView(R.id.dBNy)
	LinearLayout errorLayout;

	@BindView(R.id.dfLv)
	LinearLayout headerBar;

	@BindView(R.id.dnNY)
	FrameLayout fullScreenContainer;

	@BindView(R.id.dcGz)
	RelativeLayout webContainer;

	@BindView(R.id.dlPN)
	SearchEditText searchBar;

	@BindView(R.id.dOSD)
	LinearLayout toolbar;

	/**
	 * Last page title, written both by onProgressChanged and by onReceivedTitle, so it holds
	 * whichever of the two ran most recently.
	 */
	private String mtitle;
	private String mSource;
	/**
	 * Assigned only after init() returns, so onReceivedTitle returns early while it is still null.
	 */
	private Activity mativity;
	
	/**
	 * Static, so it is shared by every instance; init overwrites it only with a non-empty URL,
	 * which means a fragment started without a URL loads and treats as home the URL from the
	 * previous instance.
	 */
	public static String mBaseurl = "";

	Unbinder unbinder;
	/**
	 * init inserts the start URL at index 0 on each call.
	 */
	private List<String> urlList = new ArrayList<String>();

	/**
	 * Cleared before each load or reload, set by either onReceivedError overload when the
	 * description matches, and read in onPageFinished to show or hide the retry button.
	 */
	private boolean isError = false;
	/** 1 restricts navigation to links allowed by shouldOverrideUrlLoading */
	private int url_type;

	/**
	 * Precondition: the views are already bound and the fragment is attached, because
	 * getActivity() is dereferenced without a null check.
	 */
	private void init() {
		homeButton.setMyImageDrawable(393);
		refreshButton.setMyImageDrawable(102);
		// The URL and the source come from intent extras whose keys are produced by
		// StringResolver.
		String url = getActivity().getIntent().getStringExtra(StringResolver.resolve(new byte[]{}, new byte[]{}));
		mSource = getActivity().getIntent().getStringExtra(StringResolver.resolve(new byte[]{}, new byte[]{}));

		String textUrl = getActivity().getIntent().getStringExtra(Intent.EXTRA_TEXT);
		String title = getActivity().getIntent().getStringExtra(Intent.EXTRA_TITLE);
		String type = getActivity().getIntent().getType();
		// When the intent type equals a resolved string, the shared text is split and its first
		// element replaces the URL; a null or empty split result keeps the URL from the extra.
		if (StringResolver.resolve(new byte[]{}, new byte[]{}).equals(type)) {
			List<String> msgList = StringFormatter.split(textUrl);
			if (msgList != null && msgList.size() > 0) {
				url = msgList.get(0);
			}
		}
		// url_type stays 0 unless the fragment was created with newInstance(int), so only that
		// factory can enable link filtering.
		Bundle bundle = getArguments();
		if (bundle != null) {
			url_type = bundle.getInt(StringResolver.resolve(new byte[]{}, new byte[]{}));
		}

		// A null or empty URL leaves mBaseurl unchanged, so the page loaded is whatever the static
		// field already holds.
		if (url != null && url.length() > 0) {
			mBaseurl = url;
		}
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.supportMultipleWindows();
		webSettings.setAllowContentAccess(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setSavePassword(true);
		webSettings.setSaveFormData(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadsImagesAutomatically(true);; //支持自动加载图片
	
        //通过支持缩放，设置此选项将启用WebView中的放大和缩小机制。默认值为false。
		webSettings.setSupportZoom(true);
		// LOAD_NO_CACHE makes every load, including reload and home, fetch from the network
		// instead of the cache.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setDatabaseEnabled(true);


		webView.setWebChromeClient(new WebChromeClient() {
			// Non-null only while a custom full-screen view is shown, so a hide callback with no
			// matching show leaves the layout untouched.
			private View customView = null;

			@Override
			public void onHideCustomView() {
				super.onHideCustomView();
				if (customView != null) {
					// The order undoes onShowCustomView: the custom view is dropped, the WebView
					// is put back into webContainer, and then the portrait layout is restored.
					fullScreenContainer.removeAllViews();
					webContainer.addView(webView);
					fullScreenContainer.setVisibility(View.GONE);
					customView = null;
					quitFullScreen();
				}
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				mtitle = view.getTitle(); // 获取标题
				if (progressBar != null) {
					// The bar is hidden only at exactly 100; any lower value shows it again, so a
					// new navigation makes it reappear. The null check covers callbacks that
					// arrive after unbind.
					if (newProgress == 100) {
						progressBar.setVisibility(View.GONE);
					} else {
						progressBar.setVisibility(View.VISIBLE);
					}
					progressBar.setProgress(newProgress);

					// The back and forward icons are refreshed on every progress tick because
					// history can change while a page loads.
					setUI();
				}

				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				super.onShowCustomView(view, callback);
				((ViewGroup) webView.getParent()).removeView(webView);
				fullScreenContainer.addView(view);
				fullScreenContainer.setVisibility(View.VISIBLE);
				customView = view;
				setFullScreen();
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				// Returns early when the fragment is detached, the activity is finishing, or the
				// views have been unbound.
				if (!isAdded()) {
					return;
				}
				if (mativity == null || mativity.isFinishing() || headerBar == null) {
					return;
				}
				headerBar.setVisibility(View.GONE);
				// A resolved substring is removed from the title before it is stored.
				if (title.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
					title = title.replace(StringResolver.resolve(new byte[]{}, new byte[]{}), "");
				}
				mtitle = title;

				if (getActivity() instanceof WebPageActivity) {
					WebPageActivity activity = (WebPageActivity) getActivity();
					// The host activity's title text is updated only when it is a WebPageActivity
					// and mBaseurl contains a resolved substring.
					if (mBaseurl.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
						activity.titleText.setText(mtitle);
					}
				}

				if (!isAdded()) {
					return;
				}
				super.onReceivedTitle(view, title);
			}
		});
		webView.setWebViewClient(new PageClient());

		isError = false;
		// isError is reset first, so an error from an earlier page does not show the retry button
		// on this load.
		webView.loadUrl(mBaseurl);

		urlList.add(0, mBaseurl);
		webView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only ACTION_DOWN of the back key is consumed, and only while there is history;
				// otherwise false is returned and the activity handles back, for example by
				// closing.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								webView.goBack();
							}
						});
						return true;
					}
				}
				return false;
			}
		});
		// Reloads the current page, clears the error flag and hides the button; onPageFinished
		// shows it again if the reload fails the same way.
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (webView != null) {
					isError = false;
					webView.reload();
					retryButton.setVisibility(View.GONE);
				}
			}
		});

		errorLayout.setVisibility(View.GONE);
	}

	/**
	 * Creates the fragment without arguments, so url_type is 0 and every link may load.
	 */
	public static WebFragment newInstance() {
		WebFragment fragment = new WebFragment();
		return fragment;
	}

	/**
	 * Forwards page events to the fragment, but the load and finish callbacks do nothing once the
	 * fragment is detached.
	 */
	public class PageClient extends WebViewClient {
		@Override
		public void onLoadResource(WebView view, String url) {

			if (!isAdded()) {
				return;
			}
			super.onLoadResource(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (!isAdded()) {
				return;
			}
			super.onPageFinished(view, url);
			// isError reflects only errors reported since the last load or reload started.
			if(isError) {
				retryButton.setVisibility(View.VISIBLE);
			}else {
				retryButton.setVisibility(View.GONE);
			}
			setUI();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		@RequiresApi(api = Build.VERSION_CODES.M)
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
			String errorDescription = error.getDescription().toString();
			if (errorDescription.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))
					|| errorDescription.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))
					|| errorDescription.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
				isError = true;
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			if (description.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))
					|| description.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))
					|| description.contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
				isError = true;
			}
		}

		@Override
		@Nullable
		public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
			return super.shouldInterceptRequest(view, request);
		}

		@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
		@Override
		public boolean shouldOverrideUrlLoading(final WebView webView, WebResourceRequest request) {
			if (url_type == 1) {
				if (request.getUrl().toString().contains(StringResolver.resolve(new byte[]{}, new byte[]{}))) {
					return super.shouldOverrideUrlLoading(webView, request);
				}
				// Not an allowed page: block the load and step back instead
				ThreadUtils.post(new Runnable() {
					@Override
					public void run() {
						if (webView != null && webView.canGoBack()) {
							webView.goBack();
						}
					}
				});
				return true;
			}
			return false;
		}
	}

	/**
	 * Reloads the start URL stored in mBaseurl, not the first entry of the WebView history.
	 */
	@OnClick(R.id.dIyb)
	public void onHomeClick() {
		if (webView != null) {
			webView.loadUrl(mBaseurl);
		}
	}

	@OnClick(R.id.dIKi)
	public void onBackClick() {
		if (webView == null) {
			return;
		}
		if (webView.canGoBack()) {
			webView.goBack();
		}
	}

	@OnClick(R.id.dJlC)
	public void onForwardClick() {
		if (webView == null) {
			return;
		}
		if (webView.canGoForward()) {
			webView.goForward();
		}
	}

	@OnClick(R.id.dgYL)
	public void onRefreshClick() {
		// Clears the error flag first, so the retry button state after the reload depends only on
		// the new attempt.
		if (webView != null) {
			isError = false;
			webView.reload();
		}
	}

	/*
	 * 退出全屏恢复需要显示的控件
	 * */
	private void quitFullScreen() {
		// Forces portrait and shows the toolbar and the host's content layout again, which
		// setFullScreen hid.
		getActivity().setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
		toolbar.setVisibility(View.VISIBLE);
		if (getActivity() instanceof WebPageActivity) {
			WebPageActivity webPageActivity = (WebPageActivity) getActivity();
			webPageActivity.contentLayout.setVisibility(View.VISIBLE);
		}
	}
	/*
	 * 进入全屏除去需要隐藏的控件
	 * */

	private void setFullScreen() {
		// Forces landscape and hides the fragment toolbar and, when the host is a WebPageActivity,
		// its content layout, so the custom view gets the whole screen.
		getActivity().setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
		toolbar.setVisibility(View.GONE);
		if (getActivity() instanceof WebPageActivity) {
			WebPageActivity webPageActivity = (WebPageActivity) getActivity();
			webPageActivity.contentLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Switches the back and forward icons between two drawables each, depending on whether the
	 * WebView history allows that step; it is called on progress and on page finish.
	 */
	private void setUI() {
		if (webView == null) {
			return;
		}
		if (webView.canGoBack()) {
			backButton.setMyImageDrawable(67);
		} else {
			backButton.setMyImageDrawable(383);
		}
		if (webView.canGoForward()) {
			forwardButton.setMyImageDrawable(25);
		} else {
			forwardButton.setMyImageDrawable(357);
		}
	}


	/**
	 * Steps back in the WebView history when possible; otherwise, or once the views are unbound,
	 * it finishes the host activity.
	 */
	public void getCanGoBack() {
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			getActivity().finish();
		}
	}


	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// init() runs before mativity is assigned, so any title callback that arrives in between
		// is ignored.
		init();
		mativity = getActivity();
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.z25crash_edge;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The binding fills the @BindView fields and click handlers; it must exist before init()
		// touches the views.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// After this call the view fields are null; a second call to unbind throws
		// IllegalStateException.
		unbinder.unbind();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void setViewText() {
		// The search hint text comes from StringResolver by index.
		searchBar.setHint(StringResolver.getInstance().get(720));
	}

	public void setWebviewonResume(){
		if(webView == null) {
			return;
		}

		// The WebView is resumed only when the last load reached 100 percent; during a load this
		// call does nothing.
		if(progressBar != null && progressBar.getProgress() == 100) {
			webView.onResume();
		}
	}

	/**
	 * Stores url_type in the arguments under a resolved key, which init reads back; 1 turns on
	 * link filtering in shouldOverrideUrlLoading.
	 */
	public static WebFragment newInstance(int url_type) {
		Bundle bundle = new Bundle();
		bundle.putInt(StringResolver.resolve(new byte[]{}, new byte[]{}), url_type);

		WebFragment fragment = new WebFragment();
		fragment.setArguments(bundle);
		return fragment;
	}


	}
