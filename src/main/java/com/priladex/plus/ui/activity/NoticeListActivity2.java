/*
 * Shows a list of stored notices, merges in new ones fetched from the server, and lets the user
 * select and delete rows. On create, loadData(true) reads filtered rows from the local database on
 * an io thread. It marks them read, then asks the server for items newer than a saved date.
 * Duplicates are merged and the new items saved back. The shared mNotices list backs
 * MessageNewAdapter, so every change to it is followed by notifyDataSetChanged. An edit bar
 * toggles a selection mode in which checked rows can be deleted, and a banner appears while app
 * notifications are disabled.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.data.bean.ActionBean;
import com.priladex.plus.data.bean.comment.NoticeListResponse;
import com.priladex.plus.data.event.CommentClearEvent;
import com.priladex.plus.database.DatabaseRepository;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.receiver.FlagCodes;
import com.priladex.plus.ui.adapter.MessageNewAdapter;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.FlagRouter;
import com.priladex.plus.util.NotificationUtil;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NoticeListActivity2 extends BaseActivity implements MessageNewAdapter.ItemClickListener {
    @BindView(R.id.dgXt)
    LinearLayout editBar;
    @BindView(R.id.dBre)
    TextView deleteButton;
    @BindView(R.id.dlLf)
    TextView titleText;
    @BindView(R.id.dRNp)
    TextView emptyTitleText;
    @BindView(R.id.dIoo)
    IconImageView emptyIcon;
    @BindView(R.id.dRpL)
    TextView emptyText;
    @BindView(R.id.dGCv)
    RecyclerView noticeList;
    @BindView(R.id.dgQU)
    RelativeLayout loadingLayout;
    @BindView(R.id.dLTQ)
    IconImageView editIcon;
    @BindView(R.id.dbOM)
    TextView selectAllText;
    @BindView(R.id.dIeK)
    RelativeLayout bannerLayout;
    /**
     * Created in iniView; null checks elsewhere cover callbacks that arrive before or after the
     * views exist.
     */
    private MessageNewAdapter messageNewAdapter;
    /**
     * The same list instance is handed to the adapter, so the code mutates it in place and never
     * reassigns it after iniView.
     */
    private List<ActionBean.DataBean> mNotices;
    /**
     * Read from the launching intent in onCreate and passed both to the adapter and to each
     * analytics event.
     */
    private String mSource;

    /**
     * Deletes the rows checked in the adapter from the database. Once that completes, it reloads
     * the local rows without contacting the server and leaves edit mode through resetUI. With
     * nothing checked, only the analytics event is sent.
     */
    private void deleteData() {
        if (messageNewAdapter != null) {
            EventReporter.reportNumberedEvent("", 5);
            List<ActionBean.DataBean> checkedResources = messageNewAdapter.getCheckedResources();
            if (checkedResources.size() > 0) {
                DatabaseRepository.getInstance().deleteDataBeans(checkedResources)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<ActionBean.DataBean>>() {
                            @Override
                            public void onCompleted() {
                                // The reload must run after the deletion completes; otherwise the
                                // list could still show rows that have just been removed.
                                loadData(false);
                                resetUI();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(List<ActionBean.DataBean> deletedBeans) {

                            }
                        });
            }
        }
    }

    /**
     * Receives the rows loadData just read and merges newer server items into them before they are
     * shown. On failure, only the local rows appear.
     */
    private void getServerData(final List<ActionBean.DataBean> dbData) {
        // Reads the date saved by a previous successful fetch; "0" is passed when nothing has been
        // saved yet.
        String date = PreferenceUtil.getString2(this, TextConstants.encodedString155, "0");
        ApiRequests.fetchPayChannel(date, new ResultCallback() {
            @Override
            public void onFailed(int statusCode, String msg) {
                // The view fields may already be cleared if the activity is gone when the callback
                // arrives, so they are null-checked first.
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
                mNotices.addAll(dbData);
                if (messageNewAdapter != null) {
                    messageNewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(int code, String data) {
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
                // A parse failure or a response without data skips the merge, and the local rows
                // are still shown below.
                NoticeListResponse res = JsonParser.fromJson(data, NoticeListResponse.class);

                if (res != null && res.getData() != null) {
                    List<ActionBean.DataBean> list = res.getData().getList();

                    List<ActionBean.DataBean> duplicates = new ArrayList<>();
                    //判断重复数据
                    if (list != null && list.size() > 0) {
                        for (ActionBean.DataBean bean : list) {
                            // Copies server fields onto the local-record fields: an empty date
                            // gives push_time 0, and the id becomes the job id.
                            if (TextUtils.isEmpty(bean.getDate())) {
                                bean.setPush_time(0);
                            } else {
                                bean.setPush_time(Integer.parseInt(bean.getDate()));
                            }
                            bean.setJobid(bean.getId());
                            // a_type "1" marks a movie item and "2" a TT item, each with its own
                            // id and name fields; any other value leaves the flag unset.
                            if (TextUtils.equals(bean.getA_type(), "1")) {
                                bean.setFlag(FlagCodes.FLAG_MOVIE);
                                bean.setMid(bean.getV_id());
                                bean.setMname(bean.getTitle());
                            } else if (TextUtils.equals(bean.getA_type(), "2")) {
                                bean.setFlag(FlagCodes.FLAG_TT);
                                bean.setTTid(bean.getTid());
                                bean.setTTname(bean.getTitle());
                            }
                            // Collects the local copy of any server item with the same id, so it
                            // is replaced by the fresh server version instead of appearing twice.
                            for (int i = 0; i < dbData.size(); i++) {
                                if (TextUtils.equals(bean.getId(), dbData.get(i).getId())) {
                                    duplicates.add(dbData.get(i));
                                    break;
                                }
                            }
                        }
                        if (dbData.size() > 0) {
                            dbData.removeAll(duplicates);
                        }
                        // Saves the first server item's date, which the next fetch sends instead
                        // of the default "0".
                        PreferenceUtil.putString2(NoticeListActivity2.this, TextConstants.encodedString155, list.get(0).getDate());
                        //最顶端添加新数据
                        if (dbData.size() == 1) {
                            dbData.addAll(list);
                        } else {
                            dbData.addAll(0, list);
                        }
                        // Only the server items are saved; the merged local rows are already
                        // stored. Subscribing with no callbacks ignores both the result and any
                        // error.
                        DatabaseRepository.getInstance().saveDataBeans(list)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe();
                    }
                }
                // Runs whether or not the response held a list, so local rows appear even when the
                // server returned nothing new.
                mNotices.addAll(dbData);
                if (messageNewAdapter != null) {
                    messageNewAdapter.notifyDataSetChanged();
                }
                // Posted after every successful fetch, including empty ones, for any RxBus
                // subscriber listening for CommentClearEvent.
                RxBus.getInstance().post(new CommentClearEvent());
            }
        });
    }

    /**
     * Must run before loadData, because every load callback writes into mNotices and the adapter
     * created here.
     */
    private void iniView() {
        loadingLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        noticeList.setLayoutManager(layoutManager);
        mNotices = new ArrayList<>();
        messageNewAdapter = new MessageNewAdapter(this, mNotices, mSource);
        messageNewAdapter.setItemOnClickListener(this);
        noticeList.setAdapter(messageNewAdapter);
    }

    /**
     * Reads all stored rows on an io thread and keeps only those with a non-empty root id whose
     * unread value is not 1. With getserver true, the kept rows are marked read and then merged
     * with server data. With false, they simply replace the shown list.
     */
    private void loadData(final boolean getserver) {
        DatabaseRepository.getInstance().getDataBeans()
                .subscribeOn(Schedulers.io())
                .map(new Func1<List<ActionBean.DataBean>, List<ActionBean.DataBean>>() {
                    @Override
                    public List<ActionBean.DataBean> call(List<ActionBean.DataBean> dataBeans) {
                        List<ActionBean.DataBean> list = new ArrayList<>();
                        if (dataBeans != null) {
                            for (ActionBean.DataBean bean : dataBeans) {
                                if (!TextUtils.isEmpty(bean.getRoot_id()) && bean.getUnread() != 1) {
                                    list.add(bean);
                                }
                            }
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ActionBean.DataBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final List<ActionBean.DataBean> dataBeans) {
                        // getServerData adds to mNotices without clearing it, so this branch
                        // relies on being used only for the first load in onCreate.
                        if (getserver) {
                            updateData(dataBeans);
                            getServerData(dataBeans);
                        } else {
                            // Clearing first is what lets reloads after a delete show only the
                            // remaining rows rather than appending them a second time.
                            mNotices.clear();
                            mNotices.addAll(dataBeans);
                            messageNewAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Toggles edit mode. Leaving it hides the bar and unchecks every row; entering it shows the
     * bar and turns on editing in the adapter.
     */
    private void resetUI() {
        if (editBar.getVisibility() == View.VISIBLE) {
            editBar.setVisibility(View.GONE);
            messageNewAdapter.setEditAll(false);
            messageNewAdapter.setCheckAlls(false);
        } else {
            editBar.setVisibility(View.VISIBLE);
            messageNewAdapter.setEditAll(true);
        }
    }

    /**
     * Writes the source under the same key expression that onCreate reads, so the value reaches
     * mSource in the new activity.
     */
    public static void startActivity(Context context, String source) {
        Bundle bundle = new Bundle();
        Intent favouriteIntent = new Intent(context, NoticeListActivity2.class);
        bundle.putString(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        favouriteIntent.putExtras(bundle);
        context.startActivity(favouriteIntent);
    }

    /**
     * Skips the database call for an empty list; the result is ignored.
     */
    private void updateData(List<ActionBean.DataBean> dataBeans) {
        if (dataBeans.size() > 0) {
            DatabaseRepository.getInstance().markCommentsRead(dataBeans)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    /**
     * Refreshes the edit-bar labels after a row's check state changes. Example: with 5 notices and
     * 3 checked, the delete label gets "(3)" appended and text 540 is kept on select-all. With all
     * 5 checked, select-all shows text 246.
     */
    @Override
    public void checkItemOnClickListener() {
        if (messageNewAdapter != null) {
            List<ActionBean.DataBean> checkData = messageNewAdapter.getCheckedResources();

            // With nothing checked, the delete label loses its count and switches to the colour
            // acD.
            if (checkData.size() <= 0) {
                selectAllText.setText(StringResolver.getInstance().getText(540));
                deleteButton.setText(StringResolver.getInstance().getText(583));
                deleteButton.setTextColor(getResources().getColor(R.color.acD));
            } else {
                deleteButton.setTextColor(getResources().getColor(R.color.agW));
                deleteButton.setText(StringResolver.getInstance().getText(583) + "(" + checkData.size() + ")");
                if (checkData.size() == mNotices.size()) {
                    selectAllText.setText(StringResolver.getInstance().getText(246));
                } else {
                    selectAllText.setText(StringResolver.getInstance().getText(540));
                }
            }
        }
    }

    /**
     * Despite the name, this marks the single row read in the database rather than deleting it.
     * The reload that follows then drops it from the list, because loadData keeps only rows whose
     * unread value is not 1.
     */
    @Override
    public void deleteItem(ActionBean.DataBean dataBean, int position) {
        EventReporter.reportPairEvent3("4", mSource);
        DatabaseRepository.getInstance().markRead(dataBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ActionBean.DataBean>() {
                    @Override
                    public void onCompleted() {
                        loadData(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ActionBean.DataBean dataBean) {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.u10cloister_logged;
    }

    @OnClick({R.id.dBre, R.id.dLTQ, R.id.dRNp, R.id.dceD, R.id.dbOM, R.id.dfUd})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.dfUd:
                finish();
                break;
            case R.id.dbOM:
                // Acts as a toggle. Example: with 5 notices and 2 checked, check is true and every
                // row is checked; with all 5 checked, it is false and every row is cleared.
                boolean check = messageNewAdapter.getCheckedResources().size() != mNotices.size();
                messageNewAdapter.setCheckAlls(check);
                break;
            case R.id.dBre:
                deleteData();
                break;
            case R.id.dLTQ:
                EventReporter.reportPairEvent3("5", mSource);
                resetUI();
                break;
            case R.id.dRNp:
                EventReporter.reportNumberedEvent("", 7);
                NotificationUtil.openAppNotificationSettings(this);
                break;
            case R.id.dceD:
                EventReporter.reportNumberedEvent("", 8);
                bannerLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode, and only a second press closes the screen.
        if (editBar.getVisibility() == View.VISIBLE) {
            resetUI();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before iniView, which passes mSource to the adapter.
        mSource = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        iniView();
        loadData(true);
        // Sets three stored flags to false each time the screen opens.
        PreferenceUtil.putBoolean2(this, TextConstants.encodedString156, false);
        PreferenceUtil.putBoolean2(this, TextConstants.encodedString157, false);
        PreferenceUtil.putBoolean2(this, TextConstants.encodedString158, false);
        // Reports 0 when notifications are enabled and 1 when they are disabled.
        EventReporter.reportIdAndText(NotificationUtil.areNotificationsEnabled(this) ? 0 : 1, mSource);

    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is only ever shown here; it is hidden only by its dceD click, so it reappears
        // on the next resume while notifications stay disabled.
        if (NotificationUtil.areNotificationsEnabled(this)) {

        } else {
            bannerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void itemOnClickListener(ActionBean.DataBean dataBean, int position) {
        // While the edit bar is visible, taps are not routed, so selecting rows never opens their
        // targets.
        if (editBar.getVisibility() == View.VISIBLE) {
            //编辑状态
        } else {
            EventReporter.reportPairEvent3("1", mSource);
            FlagRouter.handleFlag(this, dataBean);
        }

    }

    @Override
    protected void setViewText() {
        // Fills static labels and icons; the numbers are keys looked up through StringResolver and
        // setMyImageDrawable.
        titleText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
        selectAllText.setText(StringResolver.getInstance().getText(540));
        editIcon.setMyImageDrawable(220);
        emptyIcon.setMyImageDrawable(222);
        emptyText.setText(StringResolver.getInstance().getText(708));
        emptyTitleText.setText(StringResolver.getInstance().getText(701));
    }
}
