/*
 * A centered dialog whose logo, texts, link and optional horizontal list all come from AppConfig's
 * guideConfig. The config is read again on each use instead of being stored. onCreate fills the
 * list, populateViews fills the texts, and show sizes the window to four fifths of the screen
 * width and reports a view event. Taps on the install button, root layout or cancel text each
 * report an event and then dismiss. The first two also open guideConfig's link through
 * AppUtils.buildUrlParams. A list item opens the same link carrying that item's id and title.
 * Every report and link carries the fixed source "1".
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
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.ui.adapter.ItemAdapter;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ScreenUtils;

@SuppressLint("NonConstantResourceId")
public class GuideDialog extends BaseDialog {
	
	@BindView(R.id.dhng) RecyclerView listRecycler;
	@BindView(R.id.depy) RelativeLayout rootLayout;
	@BindView(R.id.dRcg) TextView cancelText;
	@BindView(R.id.dLpw) TextView titleText;
	@BindView(R.id.dMSI) TextView descText;
	@BindView(R.id.dKen) ImageView logoImage;
	@BindView(R.id.dPlM) Button installButton;
	/**
	 * The source is passed as the first argument of each EventReporter call and as the last
	 * argument of buildUrlParams.
	 */
	private final String sourceId = "1";
	
	/**
	 * The parameter order differs from the reporter's: the event id becomes the reporter's second
	 * argument.
	 */
	private void reportEvent(String animeId, String animeName, String eventId){
		EventReporter.reportErrorDetail(sourceId, eventId, animeId, animeName);
	}
	
	public GuideDialog(Context context) {
		super(context, R.style.NoBackGroundDialog);
	}
	
	@Override
	public void dismiss(){
		super.dismiss();
	}
	
	@OnClick({2131363304, 2131362919, 2131363012})
	public void onClick(View v) {
		// The install button reports "1", cancel reports "9" and the root layout reports "12".
		// With guideConfig null, no link opens but the dialog still closes.
		switch (v.getId()){
			case R.id.dPlM:
				reportEvent("", "", "1");
				if (AppConfig.getInstance().guideConfig != null) {
					// Outside a list item there is no item to describe, so the id and title
					// parameters are empty strings.
					ScreenUtils.openLink(context, AppUtils.buildUrlParams(AppConfig.getInstance().guideConfig.getCldata().getGlink(), "", "", sourceId));
				}
				dismiss();
				break;
			case R.id.dRcg:
				reportEvent("", "", "9");
				dismiss();
				break;
			case R.id.depy:
				reportEvent("", "", "12");
				if (AppConfig.getInstance().guideConfig != null) {
					ScreenUtils.openLink(context, AppUtils.buildUrlParams(AppConfig.getInstance().guideConfig.getCldata().getGlink(), "", "", sourceId));
				}
				dismiss();
				break;
		}
	}
	
	@SuppressLint("SetTextI18n")
	@Override
	public void populateViews() {
		// Without guideConfig, the views keep whatever the layout gives them, and the cancel
		// text's visibility is left unchanged.
		if(AppConfig.getInstance().guideConfig != null) {
			ImageLoader2.loadWithPlaceholder(context, logoImage, AppConfig.getInstance().guideConfig.getCldata().getLogo(), R.drawable.y19welcomed_maggot);
			titleText.setText(AppConfig.getInstance().guideConfig.getCldata().getTitle1());
			descText.setText(AppConfig.getInstance().guideConfig.getCldata().getTitle2());
			installButton.setText(AppConfig.getInstance().guideConfig.getCldata().getIbtn());
			cancelText.setText(AppConfig.getInstance().guideConfig.getCldata().getCbtn());
			// OR-ing the flag keeps the existing paint flags and only adds the underline.
			cancelText.setPaintFlags(cancelText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			cancelText.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The list stays hidden unless guideConfig is present and its mtv list is non-null and
		// non-empty. The checks run in that order, so getMtv is never called on null and isEmpty
		// is never called on a null list.
		if(AppConfig.getInstance().guideConfig != null && AppConfig.getInstance().guideConfig.getMtv() != null && !AppConfig.getInstance().guideConfig.getMtv().isEmpty()){
			listRecycler.setVisibility(View.VISIBLE);
			ItemAdapter itemAdapter = new ItemAdapter(context);
			itemAdapter.setDatas(AppConfig.getInstance().guideConfig.getMtv());
			// On an item tap the link opens before the event is reported, which is the reverse of
			// the button paths.
			itemAdapter.setLister(clicked -> {
				ScreenUtils.openLink(context, AppUtils.buildUrlParams(AppConfig.getInstance().guideConfig.getCldata().getGlink(), clicked.getId(), clicked.getTitle(), sourceId));
				reportEvent(clicked.getId(), clicked.getTitle(), "6");
				dismiss();
			});
			listRecycler.setAdapter(itemAdapter);
			LinearLayoutManager layoutManager = new LinearLayoutManager(context);
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			listRecycler.setLayoutManager(layoutManager);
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
		// Integer division runs first. A width of 1080 gives 1080 / 5 = 216, then 216 * 4 = 864
		// px, and 1081 also gives 864 because the remainder is dropped.
		wl.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(wl);
		window.setGravity(Gravity.CENTER);
		EventReporter.reportSearchEvent(sourceId);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.p10collection_link;
	}
}
