/*
 * Shows the stored top-level notices in a list and lets the user open them, mark them read or
 * delete them. onCreate builds the RecyclerView with NoticeAdapter over the shared mNotices list,
 * then runs loadData, which refills that list on the main thread. onResume separately looks up the
 * first unread reply for the comment box and re-shows the notification tip when needed. The edit
 * icon switches edit mode through resetUI, and the only record of that mode is checkAllLayout's
 * visibility. In edit mode item taps are ignored, and the update and delete buttons act on the
 * adapter's checked items, then reload the list and leave edit mode.
 */
package com.priladex.plus.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.database.DatabaseRepository;
import com.priladex.plus.base.App;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.data.bean.ActionBean;
import com.priladex.plus.ui.adapter.NoticeAdapter;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.FlagRouter;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.NotificationUtil;
import com.priladex.plus.util.StatsTracker;
import com.priladex.plus.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Also receives row taps and checkbox changes from NoticeAdapter through its listener interface.
 */
public class NoticeListActivity extends BaseActivity implements NoticeAdapter.OnItemClickListener {

    @BindView(R.id.dgXt)
    LinearLayout editLayout;


    @BindView(R.id.dkVt)
    TextView updateButton;

    @BindView(R.id.dMKq)
    RelativeLayout commentBoxLayout;

    @BindView(R.id.dbVS)
    IconImageView checkAllIcon;

    @BindView(R.id.dlLf)
    TextView titleText;

    @BindView(R.id.djlz)
    TextView hintText;

    @BindView(R.id.dEqv)
    LinearLayout adContainer;

    @BindView(R.id.dRNp)
    TextView helpText;

    @BindView(R.id.dIoo)
    IconImageView helpIcon;

    @BindView(R.id.dRpL)
    TextView tipText;

    @BindView(R.id.dGCv)
    RecyclerView recyclerView;

    @BindView(R.id.dIcu)
    TextView deleteButton;

    @BindView(R.id.dQXi)
    LinearLayout checkAllLayout;

    @BindView(R.id.dlwK)
    IconImageView noticeIcon;

    @BindView(R.id.daft)
    View commentBoxDivider;

    @BindView(R.id.dLTQ)
    IconImageView editIcon;

    @BindView(R.id.dHqN)
    TextView commentText;

    @BindView(R.id.dIeK)
    RelativeLayout tipLayout;

    /**
     * 信息适配器
     */
    private NoticeAdapter messageNewAdapter;
    /**
     * 数据集合
     */
    private List<ActionBean.DataBean> mNotices;
    /**
     * The select-all state flipped by checkAllLayout's click listener; resetUI sets the adapter
     * and icon directly and leaves this field unchanged.
     */
    boolean isCheck = true;

    /**
     * The first notice with a non-empty root id whose unread value is not 1, found by
     * reSetCommentBox; it stays null when no stored notice matches.
     */
    private ActionBean.DataBean commentBoxBean;

    /**
     * Deletes the adapter's checked notices off the main thread. Only onCompleted reloads the list
     * and leaves edit mode through resetUI, so with nothing checked, or on an error, the screen
     * stays as it was.
     */
    private void deleteData() {
        if(messageNewAdapter!=null ){
            // The event is reported on every press, even when no item is checked.
            StatsTracker.reportNumberedEvent("",5);
            List<ActionBean.DataBean> checkedResources = messageNewAdapter.getCheckedResources();
            if(checkedResources.size() > 0){
                DatabaseRepository.getInstance().deleteDataBeans(checkedResources)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<ActionBean.DataBean>>() {
                            @Override
                            public void onCompleted() {
                                loadData();
                                resetUI();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(List<ActionBean.DataBean> m) {
                            }
                        });
            }
        }
    }


    private void iniView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter gets this same list instance, cast to ArrayList, so loadData can clear and
        // refill mNotices and then only has to notify the adapter.
        mNotices = new ArrayList<>();
        messageNewAdapter = new NoticeAdapter(this, (ArrayList<ActionBean.DataBean>) mNotices);
        messageNewAdapter.setItemOnClickListener(this);
        recyclerView.setAdapter(messageNewAdapter);


        checkAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips isCheck, swaps the icon to match and checks or unchecks every
                // row.
                isCheck = !isCheck;
                if(isCheck){
                    checkAllIcon.setMyImageDrawable(272);
                }else{
                    checkAllIcon.setMyImageDrawable(352);
                }
                if(messageNewAdapter!=null ){
                    messageNewAdapter.setCheckAlls(isCheck);
                }
            }
        });

    }

    /**
     * Reads every stored notice on an io thread and delivers the result on the main thread, where
     * mNotices is rebuilt.
     */
    private void loadData() {
        DatabaseRepository.getInstance().getDataBeans()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ActionBean.DataBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ActionBean.DataBean> m) {
                        // A non-empty result replaces mNotices with only the top-level items: an
                        // empty root id and a non-empty job id. For example, of three rows, one
                        // with a root id, one with only a job id and one with neither, only the
                        // second is kept and marked selected. A null or empty result instead asks
                        // the adapter to clear its data.
                        if (m != null && m.size() > 0) {
                            mNotices.clear();
                            for(ActionBean.DataBean dataBean : m){
                                if(TextUtils.isEmpty(dataBean.getRoot_id()) && !TextUtils.isEmpty(dataBean.getJobid())){
                                    dataBean.setSelect(true);
                                    mNotices.add(dataBean);
                                }
                            }
                            if(messageNewAdapter!=null ){
                                messageNewAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if(messageNewAdapter!=null ){
                                messageNewAdapter.clearDatas();
                            }
                        }
                    }
                });
    }

    /**
     * Resets commentBoxBean, then shows or hides the divider from the SHOW_COMMENT_BOX preference,
     * which defaults to true.
     */
    private void reSetCommentBox(){
        commentBoxBean = null;

        boolean isShowCommentBox = PreferenceUtil.getBoolean2(this, TextConstants.SHOW_COMMENT_BOX,true);
        commentBoxDivider.setVisibility(isShowCommentBox ? View.VISIBLE: View.GONE);

        DatabaseRepository.getInstance()
                .getDataBeans()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ActionBean.DataBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ActionBean.DataBean> m) {
                        // Stops at the first reply, meaning a non-empty root id, whose unread
                        // value is not 1, so older matches later in the list are never shown.
                        for(ActionBean.DataBean dataBean : m){
                            if(!TextUtils.isEmpty(dataBean.getRoot_id()) && dataBean.getUnread() != 1 ){
                                if(commentBoxBean == null){
                                    commentBoxBean = dataBean;
                                    break;
                                }
                            }
                        }

                        if(commentBoxBean !=null){
                            commentBoxLayout.setVisibility(View.VISIBLE);
                            // The text is the sender name and content joined by " : ", passed
                            // through StringFormatter with the value 20.
                            commentText.setText(StringFormatter.format(NoticeListActivity.this, commentBoxBean.getUname() +" : "+commentBoxBean.getContent(),20));

                            // The first code is 0 when notifications are enabled and 1 otherwise.
                            // The second is "1" only when a box is shown and the preference allows
                            // it, and "2" in every other case.
                            StatsTracker.reportCodedEvent(NotificationUtil.areNotificationsEnabled(NoticeListActivity.this) ?0:1,
                                    isShowCommentBox? "1":"2");
                        }else {
                            StatsTracker.reportCodedEvent(NotificationUtil.areNotificationsEnabled(NoticeListActivity.this) ? 0: 1,
                                    "2");
                            commentBoxLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k3final_subtitle;
    }

    @Override
    protected void setViewText() {
        // Icons and labels are looked up by numeric keys through IconImageView and StringResolver,
        // not from layout text.
        noticeIcon.setMyImageDrawable(270);
        checkAllIcon.setMyImageDrawable(272);

        titleText.setText(StringResolver.getInstance().getString(582));
        updateButton.setText(StringResolver.getInstance().getString(369));
        deleteButton.setText(StringResolver.getInstance().getString(661));
        hintText.setText(StringResolver.getInstance().getString(540));

        editIcon.setMyImageDrawable(220);
        helpIcon.setMyImageDrawable(222);
        deleteButton.setText(StringResolver.getInstance().getString(661));
        tipText.setText(StringResolver.getInstance().getString(708));
        helpText.setText(StringResolver.getInstance().getString(701));
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // iniView must run before loadData, because loadData's callback clears mNotices, and
        // iniView is what creates that list.
        iniView();
        loadData();

        // Opening the list clears the NOTICE_UNSEEN flag.
        PreferenceUtil.putBoolean2(App.g(), TextConstants.NOTICE_UNSEEN,false);
    }

    /**
     * Toggles edit mode. Leaving it hides the check-all and edit bars and unchecks every row.
     * Entering it shows them and checks all rows. itemOnClickListener and onBackPressed read the
     * same visibility test to tell which mode is active.
     */
    private void resetUI() {
        if (checkAllLayout.getVisibility() == View.VISIBLE) {

            checkAllLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);

            messageNewAdapter.setEditAll(false);
            messageNewAdapter.setCheckAlls(false);

            checkAllIcon.setMyImageDrawable(352);
        } else {
            checkAllLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.VISIBLE);

            messageNewAdapter.setEditAll(true);
            messageNewAdapter.setCheckAlls(true);

            checkAllIcon.setMyImageDrawable(272);
        }
    }

    /**
     * dceD hides the notification tip until a later onResume shows it again. dMKq opens
     * NoticeListActivity2 with "1". dfUd closes the screen.
     */
    @OnClick({R.id.dLTQ, R.id.dkVt, R.id.dIcu, R.id.dRNp, R.id.dceD, R.id.dMKq, R.id.dfUd})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.dfUd:
                finish();
                break;
            case R.id.dLTQ:
                resetUI();
                break;
            case R.id.dkVt:
                updateData();
                break;
            case R.id.dIcu:
                deleteData();
                break;
            case R.id.dRNp:
                StatsTracker.reportNumberedEvent("",7);
                NotificationUtil.openAppNotificationSettings(this);
                break;
            case R.id.dceD:
                StatsTracker.reportNumberedEvent("",8);
                tipLayout.setVisibility(View.GONE);
                break;
            case R.id.dMKq:
                StatsTracker.reportNumberedEvent("",10);
                NoticeListActivity2.startActivity(this,"1");
                break;
        }
    }

    /**
     * Follows the same flow as deleteData, but marks the checked notices read through markAllRead
     * before reloading the list and leaving edit mode.
     */
    private void updateData() {
        if(messageNewAdapter!=null ){
            StatsTracker.reportNumberedEvent("",6);
            List<ActionBean.DataBean> checkedResources = messageNewAdapter.getCheckedResources();
            if(checkedResources.size() > 0){
                DatabaseRepository.getInstance().markAllRead(checkedResources)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<ActionBean.DataBean>>() {
                            @Override
                            public void onCompleted() {
                                loadData();
                                resetUI();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(List<ActionBean.DataBean> m) {
                            }
                        });
            }
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Paired with resumeAd in onResume, so the ad in adContainer only runs while the screen is
        // in front.
        AdManager.getInstance().pauseAd();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed on every resume, so the box reflects replies read in NoticeListActivity2 or
        // changes made elsewhere.
        reSetCommentBox();

        AdManager.getInstance().resumeAd(adContainer,this);
        // onResume only ever shows the tip, and only while notifications are disabled; the tip is
        // hidden only by its close button.
        if(!NotificationUtil.areNotificationsEnabled(this)){
            tipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the adapter when a checkbox changes. Both action buttons take color aeP when at
     * least one item is checked and aie when none are.
     */
    @Override
    public void checkItemOnClickListener() {
        if(messageNewAdapter!=null ){
            if(messageNewAdapter.getCheckedResources().size() > 0){
                deleteButton.setTextColor(getResources().getColor(R.color.aeP));
                updateButton.setTextColor(getResources().getColor(R.color.aeP));
            }else{
                deleteButton.setTextColor(getResources().getColor(R.color.aie));
                updateButton.setTextColor(getResources().getColor(R.color.aie));
            }
        }
    }

    @Override
    public void itemOnClickListener(ActionBean.DataBean item, int position) {
        // In edit mode a tap only affects the checkboxes and does not open the notice.
        if (checkAllLayout.getVisibility() == View.VISIBLE) {
            return;
        }


        // The database write runs in the background. The in-memory bean is set to unread 1 and its
        // row redrawn at once without waiting for the write, and then FlagRouter handles the item.
        DatabaseRepository.getInstance().markRead(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ActionBean.DataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ActionBean.DataBean m) {

                    }
                });

        item.setUnread(1);
        if (messageNewAdapter != null) {
            messageNewAdapter.notifyItemChanged(position);
        }

        FlagRouter.handleFlag(this, item);
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode first; only a press outside edit mode closes the
        // screen.
        if (checkAllLayout.getVisibility() == View.VISIBLE) {
            resetUI();
        } else {
            super.onBackPressed();
        }
    }

}
