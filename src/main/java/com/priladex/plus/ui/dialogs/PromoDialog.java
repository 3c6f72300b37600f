/*
 * A bottom-anchored promotion dialog driven by a CategoryData config. Its content comes from one
 * AnimeGuideBean, a list of them, or AppConfig's promoConfig, with an optional enter text reported
 * through OnEnterListener. onCreate reports a page view and fills the list and the banner. Unless
 * enter mode is on, it also counts shows in preferences and, from the fourth show, runs a
 * countdown that opens the config link by itself. Every tap reports an event. Install, root,
 * banner and list-item taps also open config's glink through AppUtils.buildUrlParams before
 * dismissing. dismiss disposes the countdown, so closing early stops the automatic jump.
 */
package com.priladex.plus.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.AnimeGuideBean;
import com.priladex.plus.data.bean.CategoryData;
import com.priladex.plus.ui.adapter.ItemAdapter;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.TextConstants;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PromoDialog extends BaseDialog {
	
	@BindView(R.id.dhng) RecyclerView listRecycler;
	@BindView(R.id.depy) RelativeLayout rootLayout;
	@BindView(R.id.dRIN) RelativeLayout bannerLayout;
	@BindView(R.id.dRcg) TextView cancelText;
	@BindView(R.id.daXk) TextView countdownText;
	@BindView(R.id.ddYR) ImageView bannerImage;
	@BindView(R.id.dPzZ) TextView enterText;
	@BindView(R.id.dLpw) TextView titleText;
	@BindView(R.id.dMSI) TextView descText;
	@BindView(R.id.dKen) ImageView logoImage;
	@BindView(R.id.dPlM) Button installButton;
	@BindView(R.id.dDIY) ImageView coverImage;
	/**
	 * A single featured entry; when it is non-null, onCreate shows the banner and banner taps
	 * carry its id and title.
	 */
	private AnimeGuideBean item;
	private CategoryData config;
	private String source = "";
	/**
	 * Starts at 2 even though the first countdown text shows 3. See the trace at the subscription
	 * in onCreate.
	 */
	private int countdown = 2;
	/**
	 * Kept so that both the final tick and dismiss can stop the interval.
	 */
	private Disposable countdownDisposable;
	private List<AnimeGuideBean> items;
	/**
	 * When true, populateViews shows the enter text instead of the cancel text, and onCreate skips
	 * the show counter and the countdown entirely.
	 */
	private boolean showEnter = false;
	private OnEnterListener listener;
	
	public PromoDialog(Context context, String source, AnimeGuideBean item, CategoryData config){
		super(context, R.style.NoBackGroundDialog);
		this.source = source;
		this.config = config;
		this.item = item;
	}
	
	private void reportEvent(String eventId, String animeId, String animeName){
		EventReporter.reportErrorDetail(source, eventId, animeId, animeName);
	}
	
	private void reportPageView(){
		EventReporter.reportSearchEvent(source);
	}
	
	public PromoDialog(Context context, String source, List<AnimeGuideBean> items, CategoryData config){
		super(context, R.style.NoBackGroundDialog);
		this.source = source;
		this.config = config;
		this.items = items;
	}

	/**
	 * Reads promoConfig when constructed and calls getCldata on it without a check, so promoConfig
	 * must be set before this constructor runs. item stays null here, so no banner is shown.
	 */
	public PromoDialog(Context context, String source, boolean showEnter, OnEnterListener listener){
		super(context, R.style.NoBackGroundDialog);
		this.config = AppConfig.getInstance().promoConfig.getCldata();
		this.items = AppConfig.getInstance().promoConfig.getMtv();
		this.source = source;
		this.showEnter = showEnter;
		this.listener = listener;
	}
	
	@Override
	public void dismiss(){
		// When the countdown itself dismisses, it has already disposed, and disposing an RxJava
		// Disposable again has no further effect.
		super.dismiss();
		if(countdownDisposable != null){
			countdownDisposable.dispose();
		}
	}
	
	@SuppressLint("SetTextI18n")
	@Override
	public void populateViews() {
		if(config != null) {
			ImageLoader2.load(context, logoImage, config.getLogo());
			titleText.setText(config.getTitle1());
			descText.setText(config.getTitle2());
			installButton.setText(config.getIbtn());
			if(showEnter){
				enterText.setText(config.getEbtn());
				enterText.setVisibility(View.VISIBLE);
			} else {
				cancelText.setText(config.getCbtn());
				cancelText.setPaintFlags(cancelText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				cancelText.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@OnClick({2131362992, 2131363304, 2131362919, 2131363012, 2131362929})
	public void onClick(View v) {
		// glink is read at tap time and is null when config is null. It is passed to
		// buildUrlParams as is.
		String glink = config == null ? null : config.getGlink();
		switch (v.getId()){
			// The enter tap reports "10" and leaves the dialog open; what follows is up to the
			// listener.
			case R.id.dPzZ:
				reportEvent("10", "", "");
				if(listener != null){
					listener.onEnter();
				}
				break;
			case R.id.dPlM:
				reportEvent("1", "", "");
				// Install and root taps carry the single item's id and title when one was given,
				// and empty strings otherwise.
				if(item != null){
					ScreenUtils.openLink(context, AppUtils.buildUrlParams(glink, item.getId(), item.getTitle(), source));
				} else {
					ScreenUtils.openLink(context, AppUtils.buildUrlParams(glink, "", "", source));
				}
				dismiss();
				break;
			case R.id.depy:
				reportEvent("12", "", "");
				if(item != null){
					ScreenUtils.openLink(context, AppUtils.buildUrlParams(glink, item.getId(), item.getTitle(), source));
				} else {
					ScreenUtils.openLink(context, AppUtils.buildUrlParams(glink, "", "", source));
				}
				dismiss();
				break;
			case R.id.dRIN:
				// The banner is made visible in onCreate only when item is non-null, and this path
				// reads item directly.
				reportEvent("6", item.getId(), item.getTitle());
				ScreenUtils.openLink(context, AppUtils.buildUrlParams(glink, item.getId(), item.getTitle(), source));
				dismiss();
				break;
			case R.id.dRcg:
				// Cancel reports "9" and closes without opening any link.
				if(item != null) {
					reportEvent("9", item.getId(), item.getTitle());
				} else {
					reportEvent("9", "", "");
				}
				dismiss();
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The page view is reported before any other step, so enter-mode dialogs report it too.
		reportPageView();
		if(items != null && items.size() > 0){
			listRecycler.setVisibility(View.VISIBLE);
			ItemAdapter itemAdapter = new ItemAdapter(context);
			itemAdapter.setDatas(items);
			// In this path the event is reported before the link opens, and glink is read when the
			// item is clicked.
			itemAdapter.setLister(clicked -> {
				reportEvent("6", clicked.getId(), clicked.getTitle());
				String glink = config == null ? null : config.getGlink();
				ScreenUtils.openLink(context, AppUtils.buildUrlParams(glink, clicked.getId(), clicked.getTitle(), source));
				dismiss();
			});
			listRecycler.setAdapter(itemAdapter);
			LinearLayoutManager layoutManager = new LinearLayoutManager(context);
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			listRecycler.setLayoutManager(layoutManager);
		}
		if(item != null){
			bannerLayout.setVisibility(View.VISIBLE);
			// The same cover URL is loaded into both image views.
			ImageLoader2.load(context, coverImage, item.getCover());
			ImageLoader2.load(context, bannerImage, item.getCover());
		}
		// Enter mode returns here, so the stored show count is neither read nor raised.
		if(showEnter){
			return;
		}
		// 前三次展示只计数, 之后显示倒计时并自动跳转
		int showTime = PreferenceUtil.getInt2(App.getContext(), TextConstants.KEY_PROMO_SHOW_COUNT, 0);
		// The stored count rises to 3 over the first three shows and then stays there. From the
		// fourth show on, every show with a config runs the countdown.
		if(showTime < 3){
			PreferenceUtil.putInt2(App.getContext(), TextConstants.KEY_PROMO_SHOW_COUNT, showTime + 1);
		} else if(config != null) {
			countdownText.setVisibility(View.VISIBLE);
			countdownText.setText(config.getText5().replace("&", "3"));
			//倒计时文本
			countdownDisposable = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aLong -> {
				if(countdown == 0){
					reportEvent("13", "", "");
					ScreenUtils.openLink(context, AppUtils.buildUrlParams(config.getGlink(), "", "", source));
					//取消倒计时sub
					if(countdownDisposable != null) {
						countdownDisposable.dispose();
					}
					dismiss();
				} else {
					countdownText.setText(config.getText5().replace("&", "" + countdown));
					countdown--;
				}
			});
		}
	}
	
	@Override
	public void show() {
		if (((Activity) context).isFinishing()) {
			return;
		}
		super.show();
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// The window spans the full width and only as much height as the content needs, pinned to
		// the bottom.
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(wl);
		window.setGravity(Gravity.BOTTOM);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.x11publish_inactive;
	}

	public interface OnEnterListener{
		void onEnter();
	}
}
