/*
 * Binds the views of a WebFragment and connects its back, forward, home and refresh views to the
 * matching click methods through debouncing listeners. The constructor looks up each view by id in
 * the inflated source and writes it into the fragment's fields, keeping the four clickable views
 * so that unbind can detach their listeners. unbind clears the fragment fields and the listeners,
 * and may run only once.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.ui.widget.SearchEditText;

public class WebFragment_ViewBinding implements Unbinder {

	private WebFragment target;

	/**
	 * Kept beyond the constructor only so that unbind can remove their click listeners.
	 */
	private View backClickView;
	private View forwardClickView;
	private View homeClickView;
	private View refreshClickView;

	@UiThread
	public WebFragment_ViewBinding(final WebFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws IllegalStateException when the id is missing or the view
		// has a different type.
		target.webView = Utils.findRequiredViewAsType(source, R.id.dndU, "field 'fe320'", WebView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.dEGQ, "", ProgressBar.class);
		// A single lookup serves both the field and the listener: findRequiredView returns the
		// plain View, and castView checks its type for the field.
		backClickView = Utils.findRequiredView(source, R.id.dIKi, "field 'fg2cc' and method 'fg1ya'");
		target.backButton = Utils.castView(backClickView, R.id.dIKi, "", IconImageView.class);
		// ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before it
		// re-enables itself, so a fast double tap triggers the action only once.
		backClickView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClick();
			}
		});

		forwardClickView = Utils.findRequiredView(source, R.id.dJlC, "field 'fee3j' and method 'fgfvf'");
		target.forwardButton = Utils.castView(forwardClickView, R.id.dJlC, "", IconImageView.class);
		forwardClickView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onForwardClick();
			}
		});

		homeClickView = Utils.findRequiredView(source, R.id.dIyb, "field 'f7ios' and method 'fe5qh'");
		target.homeButton = Utils.castView(homeClickView, R.id.dIyb, "", IconImageView.class);
		homeClickView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onHomeClick();
			}
		});

		// The retry button gets no listener here; WebFragment.init sets its own click listener.
		target.retryButton = Utils.findRequiredViewAsType(source, R.id.dgiE, "", Button.class);
		refreshClickView = Utils.findRequiredView(source, R.id.dgYL, "field 'fgh3u' and method 'fgn08'");
		target.refreshButton = Utils.castView(refreshClickView, R.id.dgYL, "", IconImageView.class);
		refreshClickView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRefreshClick();
			}
		});

		target.headerBar = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);
		target.fullScreenContainer = Utils.findRequiredViewAsType(source, R.id.dnNY, "field 'ffese'", FrameLayout.class);
		target.webContainer = Utils.findRequiredViewAsType(source, R.id.dcGz, "", RelativeLayout.class);
		target.searchBar = Utils.findRequiredViewAsType(source, R.id.dlPN, "", SearchEditText.class);
		target.errorLayout = Utils.findRequiredViewAsType(source, R.id.dBNy, "field 'feevp'", LinearLayout.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.dOSD, "", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WebFragment target = this.target;
		// A second unbind finds the target already cleared and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.webView = null;
		target.progressBar = null;
		target.backButton = null;
		target.forwardButton = null;
		target.homeButton = null;
		target.retryButton = null;
		target.refreshButton = null;
		target.headerBar = null;
		target.fullScreenContainer = null;
		target.webContainer = null;
		target.searchBar = null;
		target.errorLayout = null;
		target.toolbar = null;

		// The listeners are removed before the references are dropped, so the views no longer
		// refer to the fragment through anonymous listener classes that capture it.
		backClickView.setOnClickListener(null);
		backClickView = null;
		forwardClickView.setOnClickListener(null);
		forwardClickView = null;
		homeClickView.setOnClickListener(null);
		homeClickView = null;
		refreshClickView.setOnClickListener(null);
		refreshClickView = null;
	}
}
