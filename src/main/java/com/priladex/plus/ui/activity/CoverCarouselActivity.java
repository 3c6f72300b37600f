/*
 * Shows a horizontally paged carousel of cover images taken from an AdConfigBean in the launching
 * intent, with an icon, title, subtitle and action button filled from the same bean. onCreate
 * reads the intent extras, reports a view event, then calls initView, which wires all views.
 * initView dereferences beanData and its bgcovers list without a check, so a launch must carry a
 * non-null bean with a cover list. Scrolling updates a dot indicator, and a touch listener sets
 * isRecyclerScroll so the three-second auto-advance loop started at the end of initView skips
 * steps while a finger is down.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.data.bean.AdConfigBean;
import com.priladex.plus.ui.adapter.CoverAdapter;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.view.DotIndicatorView;
import com.priladex.plus.view.ViewPagerLayoutManager;

public class CoverCarouselActivity extends BaseActivity{

    @BindView(R.id.dfUd)
    IconImageView backButton;
    @BindView(R.id.ddOZ)
    IconImageView iconView;
    @BindView(R.id.dqoy)
    TextView titleText;
    @BindView(R.id.dbyG)
    TextView subtitleText;
    @BindView(R.id.dREf)
    TextView actionButton;
    @BindView(R.id.dKpU)
    RecyclerView recyclerView;

    @BindView(R.id.dQRH)
    DotIndicatorView indicator;

    private CoverAdapter madapter;

    private ViewPagerLayoutManager linearLayoutManager;


    /**
     * Deserialized from the intent in onCreate; read by both click handlers, by the indicator
     * setup and by the scroll listener on every scroll.
     */
    private AdConfigBean beanData;

    private String mSource;
    private String mType;
    /**
     * Starts as an empty string, but onCreate overwrites it with getStringExtra, which yields null
     * when the extra is absent.
     */
    private String game_name="";

    /**
     * True from ACTION_DOWN or ACTION_MOVE until ACTION_UP or ACTION_CANCEL; only the touch
     * listener writes it and only timeLoop reads it.
     */
    private boolean isRecyclerScroll = false;



    private void initView(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button reports flag 1 and a cover tap reports flag 2; after that both
                // run the same link-opening code.
                EventReporter.reportIntWithFlag(1, mSource, mType, "");
                // Nothing opens when link1 is empty; a missing or empty cId is sent as an empty
                // string rather than null.
                if(beanData!=null&&!TextUtils.isEmpty(beanData.link1)){
                    String cid = "";
                    if(!TextUtils.isEmpty(beanData.cId)){
                        cid=beanData.cId;
                    }
                    StoragePaths.openUrl(CoverCarouselActivity.this, AppUtils.buildStatParams(beanData.link1,beanData.app_name,cid,"1","","","",""));
                }
            }
        });

        // The dot count equals the number of covers; the scroll listener later selects a dot
        // within that range.
        indicator.setDateSize(beanData.bgcovers.size());



        actionButton.setText(beanData.text3);

        titleText.setText(beanData.text1);
        subtitleText.setText(beanData.text2);
        ImageLoader2.load(this,iconView,beanData.icon1,R.drawable.y19welcomed_maggot);

        madapter = new CoverAdapter(this);
        // The adapter gets the bean's own cover list, the same list whose size the indicator and
        // the modulo below use.
        madapter.setDatas(beanData.bgcovers);

        madapter.setClickList(new CoverAdapter.CoverClickListener() {
            @Override
            public void click() {
                EventReporter.reportIntWithFlag(2, mSource, mType, "");
                if(beanData!=null&&!TextUtils.isEmpty(beanData.link1)){
                    String cid = "";
                    if(!TextUtils.isEmpty(beanData.cId)){
                        cid=beanData.cId;
                    }
                    StoragePaths.openUrl(CoverCarouselActivity.this, AppUtils.buildStatParams(beanData.link1,beanData.app_name,cid,"1","","","",""));
                }
            }
        });


        linearLayoutManager = new ViewPagerLayoutManager(this, RecyclerView.HORIZONTAL);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(madapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int currentSelect = linearLayoutManager.findFirstVisibleItemPosition();
                // The modulo folds any layout position back onto a dot index, e.g. with three
                // covers position 7 selects dot 1.
                indicator.setSelectNum(currentSelect%beanData.bgcovers.size());

            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event to the RecyclerView, so dragging still works;
                // the flag only pauses the auto-advance.
                if(event.getAction()==MotionEvent.ACTION_DOWN||event.getAction()==MotionEvent.ACTION_MOVE){
                    isRecyclerScroll = true;

                }else if(event.getAction()==MotionEvent.ACTION_UP||event.getAction()==MotionEvent.ACTION_CANCEL){
                    isRecyclerScroll = false;
                }
                return false;
            }
        });

        // Started once per initView, which only onCreate calls; each run reposts itself, so one
        // chain runs per activity instance.
        timeLoop();

    }


    @Override
    protected void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.y16directed_conspired;
    }

    public static void startMyActivity(Context context, AdConfigBean data, String source, int position){
        Intent intent = new Intent(context,CoverCarouselActivity.class);
        // The position is put as a String (position+""), so the receiving side must read it with
        // getStringExtra.
        intent.putExtra(StringResolver.resolve(new byte[]{},new byte[]{}),source);
        intent.putExtra(StringResolver.resolve(new byte[]{},new byte[]{}),data);
        intent.putExtra(StringResolver.resolve(new byte[]{},new byte[]{}),position+"");
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument launcher, plus one more string extra carrying the name.
     */
    public static void startMyActivity(Context context, AdConfigBean data, String source, int position,String name){
        Intent intent = new Intent(context,CoverCarouselActivity.class);
        intent.putExtra(StringResolver.resolve(new byte[]{},new byte[]{}),source);
        intent.putExtra(StringResolver.resolve(new byte[]{},new byte[]{}),data);
        intent.putExtra(StringResolver.resolve(new byte[]{},new byte[]{}),position+"");
        intent.putExtra(StringResolver.resolve(new byte[]{},new byte[]{}),name);
        context.startActivity(intent);
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSource = getIntent().getStringExtra(StringResolver.resolve(new byte[]{},new byte[]{}));
        game_name = getIntent().getStringExtra(StringResolver.resolve(new byte[]{},new byte[]{}));
        mType = getIntent().getStringExtra(StringResolver.resolve(new byte[]{},new byte[]{}));
        beanData = (AdConfigBean)getIntent().getSerializableExtra(StringResolver.resolve(new byte[]{},new byte[]{}));
        // The view event is reported before any view is set up, with whatever the extras yielded,
        // including nulls.
        EventReporter.reportThreeStrings(mSource, mType, game_name);

        initView();
    }


    // Advances the carousel by one item every 3 seconds while the user is not touching it.
    private void timeLoop(){
        // Each run posts a fresh Runnable on a new Handler bound to the calling thread's looper,
        // here the main thread, so the view calls inside run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // While a touch is in progress the step is skipped, but the loop is kept alive by
                // rescheduling.
                if(isRecyclerScroll){
                    timeLoop();
                }else{
                    // Once the activity is finishing, the loop stops by not reposting.
                    if (isFinishing()) {
                        return;
                    }
                    // Scrolls one item past the first visible one; e.g. if item 4 is first visible
                    // the target is 5, and the scroll listener then moves the dot.
                    int pos = linearLayoutManager.findFirstVisibleItemPosition();
                    recyclerView.smoothScrollToPosition(pos+1);
                    timeLoop();
                }
            }
        },3000);
    }


}
