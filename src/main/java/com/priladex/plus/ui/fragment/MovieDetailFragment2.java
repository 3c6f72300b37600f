/*
 * Shows a movie's detail screen from a MovieDetailBean passed in through the arguments Bundle.
 * newInstance stores the bean. onActivityCreated reads it back with the same key expression and
 * then calls initView. initView fills the text views, requests a banner ad into premiumContainer
 * and builds a one-section list for the RecyclerView. The view fields are assigned and cleared by
 * MovieDetailFragment2_ViewBinding.
 */
package com.priladex.plus.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.ModuleBean;
import com.priladex.plus.data.bean.MovieDetailBean;
import com.priladex.plus.ui.adapter.PlayDetailAdapter;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.PremiumViewBuilder;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class MovieDetailFragment2 extends BaseFragment {

	/**
	 * Bean read from the arguments in onActivityCreated; it is null before that and stays null
	 * when no arguments were set.
	 */
	MovieDetailBean mMovieHomeBean;

	@BindView(R.id.dCRe)
	ScrollView scrollView;

	@BindView(R.id.dlnm)
	RecyclerView recyclerView;

	@BindView(R.id.ddsc)
	TextView countryText;

	@BindView(R.id.deGz)
	TextView tagsText;

	@BindView(R.id.dohd)
	TextView descriptionText;

	@BindView(R.id.ddas)
	TextView rateText;

	@BindView(R.id.dNWh)
	TextView titleText;

	@BindView(R.id.dDQQ)
	LinearLayout rateLayout;

	@BindView(R.id.dgHU)
	ImageView backButton;

	@BindView(R.id.dIlt)
	IconImageView loadingView;

	@BindView(R.id.dmAj)
	RelativeLayout premiumContainer;

	private PlayDetailAdapter playDetailAdapter;

	/**
	 * Every step dereferences mMovieHomeBean or a bound view, so this runs only after the bean has
	 * been read and the views are bound.
	 */
	private void initView() {

		// Only when the banner reports ready is a mode button added to the same container. The
		// getActivity() check covers a callback that runs while the fragment has no activity.
		AdManager.getInstance().showBanner(premiumContainer, new AdManager.AdCallback() {
			@Override
			public void onAdReady() {
				if (getActivity() == null) {
					return;
				}
				PremiumViewBuilder.addModeButton(getActivity(), premiumContainer, 2, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clicking the button empties premiumContainer, removing both the banner
						// and the button, then reports the pair (2, 7). Any exception from either
						// call is caught, so the click never propagates an error.
						try {
							premiumContainer.removeAllViews();
							EventReporter.reportIntPairPlain(2, 7

							);
						}
						catch (Exception e) {	}
                    }
				});
			}
		},
				getActivity()
		);
		// The list gets at most one item of type 5, taken from the first module in data_3 that has
		// non-null data and whose key matches the decoded key. Modules with null data are skipped
		// even when their key matches, and a null or empty data_3 leaves the list empty.
		ArrayList<ListItem> listItem = new ArrayList<>();
		List<ModuleBean> data_3 = mMovieHomeBean.data_3;
		if (data_3 != null && data_3.size() > 0) {
			for (ModuleBean module : data_3) {
				if (module.getData() == null) {
					continue;
				}
				if (TextUtils.equals(module.getModule_key(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
					ListItem item = new ListItem();
					item.type = 5;
					item.data_type = module.getData_type();
					item.secname = module.getSecname();
					item.featureData = module.getData();
					listItem.add(item);
					// The break keeps the list to one item even when later modules carry the same
					// key.
					break;
				}
			}
		}
		// setNestedScrollingEnabled exists on View only from API 21, so older devices skip this
		// call.
		if (Build.VERSION.SDK_INT >= 21) {
			scrollView.setNestedScrollingEnabled(true);
		}
		playDetailAdapter = new PlayDetailAdapter(getActivity());
		playDetailAdapter.setDatas(listItem);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(playDetailAdapter);
		// Each text view is made visible and filled only when its field is non-empty; for a null
		// or empty field its visibility is left as the layout sets it.
		if (!TextUtils.isEmpty(mMovieHomeBean.data.country)) {
			countryText.setVisibility(View.VISIBLE);
			countryText.setText(mMovieHomeBean.data.country);
		}
		if (!TextUtils.isEmpty(mMovieHomeBean.data.rate)) {
			rateLayout.setVisibility(View.VISIBLE);
			rateText.setText(mMovieHomeBean.data.rate);
		}
		if (!TextUtils.isEmpty(mMovieHomeBean.data.description)) {
			descriptionText.setVisibility(View.VISIBLE);
			descriptionText.setText(mMovieHomeBean.data.description);
		}
		if (!TextUtils.isEmpty(mMovieHomeBean.data.title)) {
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(mMovieHomeBean.data.title);
		}
		if (!TextUtils.isEmpty(mMovieHomeBean.data.tags)) {
			tagsText.setVisibility(View.VISIBLE);
			tagsText.setText(mMovieHomeBean.data.tags);
		}

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getActivity() is null once the fragment is detached, so a late click does
				// nothing instead of throwing.
				if (getActivity() == null) {
					return;
				}
				getActivity().onBackPressed();
			}
		});

	}

	/**
	 * Nothing is loaded lazily; all setup happens in onActivityCreated.
	 */
	@Override
	protected void lazyLoad() {

	}

	/**
	 * The bean is put as a Serializable under the key that onActivityCreated reads with the same
	 * decode expression.
	 */
	public static MovieDetailFragment2 newInstance(MovieDetailBean bean) {
		Bundle args = new Bundle();
		MovieDetailFragment2 fragment = new MovieDetailFragment2();
		args.putSerializable(StringResolver.decode(new byte[]{}, new byte[]{}), bean);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The bean is read before initView, which needs it for every field it fills.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getArguments() != null) {
			mMovieHomeBean = (MovieDetailBean) getArguments().getSerializable(StringResolver.decode(new byte[]{}, new byte[]{}));
		}
		initView();
	}

	@Override
	protected void setViewText() {
		loadingView.setMyImageDrawable(292);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.l23data_manual;
	}

}
