/*
 * Binds the views of a HomeTabFragment by copying twelve views, looked up by resource id in the
 * given source view, into the fragment's fields, and clears them again on unbind. The constructor
 * runs on the UI thread after the layout is inflated; unbind may be called only once, after which
 * this binding no longer refers to the fragment.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.google.android.material.tabs.TabLayout;

public class HomeTabFragment_ViewBinding implements Unbinder {
	/**
	 * Holds the bound fragment until unbind and is null afterwards, which is how a second unbind
	 * is detected.
	 */
	private HomeTabFragment target;

	@UiThread
	public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
		this.target = target;

		// ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is absent
		// from source or the view has another type, so a layout missing any of these views fails
		// here rather than later with a NullPointerException.
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dgpT, "", TabLayout.class);
		target.tabBackground = Utils.findRequiredViewAsType(source, R.id.dDIJ, "", FrameLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.dLCJ, "", ViewPager.class);
		target.loadingFrame = Utils.findRequiredViewAsType(source, R.id.dfgn, "", FrameLayout.class);
		target.contentLayout = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);
		target.retryButton = Utils.findRequiredViewAsType(source, R.id.dgiE, "", Button.class);
		target.headerImage = Utils.findRequiredViewAsType(source, R.id.dhHb, "", IconImageView.class);
		target.collectRecordLayout = Utils.findRequiredViewAsType(source, R.id.dBnT, "", RelativeLayout.class);
		target.historyLayout = Utils.findRequiredViewAsType(source, R.id.dPVw, "", LinearLayout.class);
		target.collectRecordText = Utils.findRequiredViewAsType(source, R.id.dlCN, "", TextView.class);
		target.collectRecyclerView = Utils.findRequiredViewAsType(source, R.id.dpUD, "", RecyclerView.class);
		target.closeImage = Utils.findRequiredViewAsType(source, R.id.dAHy, "", IconImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// The reference is copied and cleared before the fields are nulled, so a repeated call
		// sees null and throws instead of silently running twice.
		HomeTabFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("");
		}
		this.target = null;

		// After these fields are nulled, the views can be released while the fragment object lives
		// on, so fragment code that runs later must expect null views.
		target.tabLayout = null;
		target.tabBackground = null;
		target.viewPager = null;
		target.loadingFrame = null;
		target.contentLayout = null;
		target.retryButton = null;
		target.headerImage = null;
		target.collectRecordLayout = null;
		target.historyLayout = null;
		target.collectRecordText = null;
		target.collectRecyclerView = null;
		target.closeImage = null;
	}
}
