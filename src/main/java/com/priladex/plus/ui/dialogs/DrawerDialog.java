/*
 * A drawer dialog pinned to the end edge of the screen that shows two titles and two horizontal
 * lists taken from a DrawerData. The constructor only stores its arguments. onCreate attaches a
 * SectionAdapter to each RecyclerView, and both adapters share one AdapterListener. show sets the
 * window size from the drawer type and installs a swipe handler on the decor view. Every dismiss,
 * from the close button or a right swipe, reports an event and then notifies the listener when one
 * is set.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselib.util.DisplayUtil;
import com.priladex.plus.R;
import com.priladex.plus.data.bean.DrawerData;
import com.priladex.plus.ui.adapter.AdapterListener;
import com.priladex.plus.ui.adapter.SectionAdapter;
import com.priladex.plus.util.EventReporter;

public class DrawerDialog extends BaseDialog{
	
	@BindView(R.id.dMGY) TextView mainTitle;
	@BindView(R.id.dAOR) RecyclerView secondList;
	@BindView(R.id.dMFL) TextView subTitle;
	@BindView(R.id.dqex) RecyclerView firstList;
	@BindView(R.id.dMsV) RelativeLayout closeLayout;
	private DrawerData data;
	private SectionAdapter firstAdapter;
	private SectionAdapter secondAdapter;
	private AdapterListener listener;
	private String sourceTag;
	private String drawerType;
	
	/**
	 * The type is stored as given and is joined with "" when reported, so a null type is sent as
	 * the text "null".
	 */
	public DrawerDialog(String type, Activity activity, DrawerData data, String sourceTag, AdapterListener listener) {
		super(activity, R.style.right_to_left2);
		this.listener = listener;
		this.data = data;
		this.drawerType = type;
		this.sourceTag = sourceTag;
	}
	
	@Override
	public int getLayoutRes() {
		return R.layout.l21play_initial;
	}
	
	@Override
	public void populateViews() {
	
	}
	
	@OnClick(2131362762)
	public void onCloseClick(){
		dismiss();
	}
	
	@Override
	public void dismiss(){
		super.dismiss();
		// This runs after super.dismiss(), with the drawer type and "4" as the first two arguments
		// and empty strings for the rest.
		EventReporter.reportErrorDetail(drawerType + "", "4", "", "");
		if(listener != null)
			listener.onDismiss();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each list gets its own LayoutManager because a LayoutManager can be attached to only one
		// RecyclerView at a time.
		LinearLayoutManager mlayoutManager = new LinearLayoutManager(context);
		mlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		LinearLayoutManager flayoutManager = new LinearLayoutManager(context);
		flayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		firstList.setLayoutManager(mlayoutManager);
		secondList.setLayoutManager(flayoutManager);
		// The cast requires the dialog's context to be an Activity. The first list gets the int 1
		// with data.als, and the second gets 0 with data.mls.
		firstAdapter = new SectionAdapter((Activity) context, 1, listener);
		firstAdapter.setDatas(data.als);
		firstList.setAdapter(firstAdapter);
		secondAdapter = new SectionAdapter((Activity) context, 0, listener);
		secondAdapter.setDatas(data.mls);
		secondList.setAdapter(secondAdapter);
		// getDimension already returns pixels scaled for the device, so the size is applied as
		// COMPLEX_UNIT_PX; passing it as SP would scale it a second time.
		float titleSize = context.getResources().getDimension(R.dimen.sp_16);
		subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
		mainTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
		subTitle.setText(data.atitle);
		mainTitle.setText(data.mtitle);
	}
	
	@Override
	public void show() {
		// For a finishing activity, show returns without showing anything, sizing the window or
		// reporting.
		if (((Activity) context).isFinishing()) {
			return;
		}
		super.show();
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// TextUtils.equals accepts null. Example: on a 1080 px wide screen, type "3" gives a 540
		// px drawer, while any other type, null included, fills the width.
		if (TextUtils.equals(drawerType, "3")) {
			wl.width = DisplayUtil.getScreenWidth(context) / 2;
		}else {
			wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		}
		wl.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setGravity(Gravity.END);
		setCanceledOnTouchOutside(true);
		window.setAttributes(wl);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		EventReporter.reportSearchEvent(drawerType + "");
		// 右滑关闭, 左滑展开为全屏宽度
		window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
			// A new tracker is obtained on each ACTION_DOWN and recycled on ACTION_UP or
			// ACTION_CANCEL, so each gesture has its own tracker.
			private VelocityTracker tracker;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()){
					case MotionEvent.ACTION_DOWN:
						tracker = VelocityTracker.obtain();
						tracker.addMovement(event);
						break;
					case MotionEvent.ACTION_MOVE:
						tracker.addMovement(event);
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						// Velocity is in pixels per second. Faster than 20 to the right dismisses
						// the drawer, and faster than 20 to the left widens it. Anything from -20
						// to 20 changes nothing.
						tracker.computeCurrentVelocity(1000);
						float xVelocity = tracker.getXVelocity();
						float yVelocity = tracker.getYVelocity();
						if(xVelocity > 20){
							dismiss();
						}
						else if(xVelocity < -20){
							// wl is the LayoutParams object captured in show, so setting its width
							// and reapplying it is enough to widen a half-width drawer. On a
							// drawer that is already full width this has no visible effect.
							wl.width = WindowManager.LayoutParams.MATCH_PARENT;
							window.setAttributes(wl);
						}
						tracker.recycle();
						break;
				}
				// Returning true consumes every event, so the decor view keeps receiving the rest
				// of each gesture.
				return true;
			}
		});
	}
}
