/*
 * Runs the download center screen. It lists the short-video and short-drama records whose type is
 * not 6, lets the user start or stop all downloads through DownloadService, and offers an edit
 * mode with select-all and delete. The list is rebuilt from the ORM tables on every resume and on
 * certain EventBus messages. Per-task progress and status messages update the matching items in
 * place by movie id. dataList is shared with DownloadAdapter, which calls back through
 * onItemsChanged so the select-all label or the start/stop button can be refreshed. It also shows
 * external storage usage in a progress bar.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.database.orm.OrmHelper;
import com.priladex.plus.base.App;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.data.bean.ShortDramaRecord;
import com.priladex.plus.data.bean.DownloadInfo;
import com.priladex.plus.data.bean.ShortVideoRecord;
import com.priladex.plus.dservice.mservice.DownloadService;
import com.priladex.plus.dservice.mservice.DownloadTask;
import com.priladex.plus.dservice.mservice.DownloadTaskManager;
import com.priladex.plus.ui.adapter.DownloadAdapter;
import com.priladex.plus.ui.widget.IconView;
import com.priladex.plus.util.ActivityUtil;
import com.priladex.plus.util.Constants;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.SizeUtil;
import com.priladex.plus.util.SpUtil;
import com.priladex.plus.util.TextUtil;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 下载中心
 */
public class DownloadActivity extends BaseActivity {

    @BindView(R.id.dfUd)
    ImageView backButton;

    @BindView(R.id.dlLf)
    TextView titleText;

    @BindView(R.id.dLTQ)
    IconView editButton;  // 编辑按钮

    @BindView(R.id.dKci)
    RecyclerView recyclerView;

    @BindView(R.id.djAL)
    LinearLayout startStopContainer;

    @BindView(R.id.dQyY)
    IconView startStopIcon;  // 开始停止按钮图标

    @BindView(R.id.dFSP)
    TextView startStopText; //开始停止按钮文字

    @BindView(R.id.dkBL)
    TextView cancelButton;  //编辑菜单的返回按钮

    @BindView(R.id.dkry)
    LinearLayout editBar;  //编辑菜单

    @BindView(R.id.dICE)
    TextView selectAllButton; //编辑菜单的全选文字

    @BindView(R.id.dBre)
    TextView deleteButton;  //编辑菜单的删除文字

    @BindView(R.id.dkGs)
    TextView totalSizeText; //已使用的存储空间

    @BindView(R.id.dMOp)
    TextView availableText;  //剩余存储空间

    @BindView(R.id.dGoH)
    ProgressBar progressBar;

    @BindView(R.id.dgun)
    TextView titleLabel;

    @BindView(R.id.dgBu)
    TextView descriptionText;

    /**
     * Passed to the adapter once in initView and afterwards only cleared and refilled in place,
     * never reassigned, so the adapter and this activity always work on the same list instance.
     */
    private List<DownloadInfo> dataList = new ArrayList<>();

    private DownloadAdapter mAdapter;

    /**
     * Set to this activity when the instance is built; used for starting the service and reading
     * preferences.
     */
    private Context context = this;

    /**
     * True when every item's status is 300 or 111, as recomputed by setDataType. The start/stop
     * click handler reads it to choose between starting and stopping all, and flips it before
     * sending the request.
     */
    private boolean isAllStop = true;

    /**
     * Edit mode flag, mirrored into the adapter with setEditType whenever it changes.
     */
    private boolean isEdit = false;

    private Handler mHandler;

    /**
     * True between onResume and onPause. The per-task updaters return early while it is false, and
     * onResume rebuilds the whole list through initData anyway.
     */
    boolean isOnResume;

    @Override
    protected int getLayoutId() {
        return R.layout.b3refreshing_desc;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus raises an error when the same subscriber is registered twice, so registration
        // is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        DownloadTaskManager.getInstance().syncTasks();

        // initView must run before onResume, because initData, called from onResume, notifies
        // mAdapter, which initView creates.
        initView();
        readSDCard();
        sendPoint();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        // Starting state outside edit mode: the edit icon is shown and the cancel text is hidden.
        editButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        editButton.setMyImageDrawable(220);

        //编辑按钮跳转到编辑界面
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering edit mode swaps the edit icon for the cancel text, switches the adapter
                // to edit rows and shows the edit bar.
                EventReporter.reportDownloadClick(3, 0);

                editButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                isEdit = true;

                mAdapter.setEditType(isEdit);
                mAdapter.notifyDataSetChanged();

                editBar.setVisibility(View.VISIBLE);
            }
        });

        //编辑页面的返回按钮
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving edit mode reverses every step of entering it. Item isSelect flags are
                // left as they are.
                EventReporter.reportDownloadClick(3, 0);
                editButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                isEdit = false;

                mAdapter.setEditType(isEdit);
                mAdapter.notifyDataSetChanged();

                editBar.setVisibility(View.GONE);
            }
        });

        //title
        titleText.setText(TextUtil.getInstance().getText(18));

        //主页面的返回按钮
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                EventReporter.reportBackClick(1, 0);
            }
        });

        //全选
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles selection. If every item is already selected, all are cleared; otherwise
                // all are selected. With an empty list getEditSelectType returns true, so the
                // clearing branch runs over nothing.
                if (getEditSelectType()) {
                    for (DownloadInfo videoBean : dataList) {
                        videoBean.isSelect = false;
                    }
                } else {
                    for (DownloadInfo videoBean : dataList) {
                        videoBean.isSelect = true;
                    }
                }
                setSelectType();
                mAdapter.notifyDataSetChanged();
            }
        });

        //编辑页面的删除按钮
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportDownloadClick(6, 0);

                // Each selected item is handed to the adapter's sendDeleteFileInfo. The activity
                // itself does not remove entries from dataList here.
                for (DownloadInfo downloadInfo : dataList) {
                    if (downloadInfo.isSelect) {
                        mAdapter.sendDeleteFileInfo(downloadInfo);
                    }
                }


                // After deleting, the screen leaves edit mode exactly as the cancel button does.
                editButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                isEdit = false;

                mAdapter.setEditType(isEdit);
                mAdapter.notifyDataSetChanged();

                editBar.setVisibility(View.GONE);

            }
        });
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this);
        //设置方向,默认RecyclerView.VERTICAL纵向布局
        horizontalLayoutManager.setOrientation(RecyclerView.VERTICAL);
        //设置LayoutManager
        recyclerView.setLayoutManager(horizontalLayoutManager);

        //创建适配器
        mAdapter = new DownloadAdapter(this);

        // The adapter receives the shared list before it is filled; initData fills it later and
        // notifies the adapter.
        mAdapter.setDatas(dataList);

        mAdapter.setEditType(isEdit);

        // The adapter calls this when its items change. In edit mode only the select-all label
        // needs refreshing; otherwise the start/stop button state is recomputed.
        mAdapter.setItemClickLister(new DownloadAdapter.ItemClickListener() {
            @Override
            public void onItemsChanged() {
                if (isEdit) {
                    setSelectType();
                } else {
                    setDataType();
                }
            }
        });
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //加载适配器
        recyclerView.setAdapter(mAdapter);

        startStopContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If everything is stopped, all downloads are started; otherwise all are stopped.
                // The flag flips right away, but the button icon and text change only when
                // setDataType next runs, for example after a status message.
                if (isAllStop) {
                    isAllStop = !isAllStop;
                    starall();
                    EventReporter.reportDownloadClick(2, 0);
                } else {
                    isAllStop = !isAllStop;
                    stopAll();
                    EventReporter.reportDownloadClick(1, 0);
                }
            }
        });


    }

    /**
     * Counts records whose type is not 6 in each table, the same filter initData uses, and reports
     * the two counts once when the screen is created.
     */
    private void sendPoint() {
        ArrayList<ShortVideoRecord> list = OrmHelper.getInstance().query(ShortVideoRecord.class);
        ArrayList<ShortDramaRecord> maxList = OrmHelper.getInstance().query(ShortDramaRecord.class);
        int xiaoshipinNum = 0;
        int duanjuNum = 0;
        for (ShortVideoRecord record : list) {
            if (record.type != 6) {
                xiaoshipinNum++;
            }
        }
        for (ShortDramaRecord bean : maxList) {
            if (bean.type != 6) {
                duanjuNum++;
            }
        }
        EventReporter.reportDownloadCount(xiaoshipinNum, duanjuNum);
    }


    /**
     * The select-all label shows text 589 when every item is selected and text 540 otherwise,
     * matching what the next tap of the button will do.
     */
    private void setSelectType() {
        boolean isSelectAll = getEditSelectType();
        if (isSelectAll) {
            selectAllButton.setText(TextUtil.getInstance().getText(589));
        } else {
            selectAllButton.setText(TextUtil.getInstance().getText(540));
        }
    }

    /**
     * Returns true when no item has isSelect false, which includes an empty list. The loop does
     * not stop at the first unselected item, but the result is the same.
     */
    private boolean getEditSelectType() {
        boolean isSelectIsAll = true;

        for (DownloadInfo videoBean : dataList) {
            if (!videoBean.isSelect) {
                isSelectIsAll = false;
            }
        }

        return isSelectIsAll;
    }

    /**
     * The first item whose status is neither 300 nor 111 clears isAllStop and ends the scan. For
     * example, statuses [300, 111] give true and icon 249, while [300, 5] give false and icon 248.
     * An empty list gives true.
     */
    private void setDataType() {

        isAllStop = true;

        for (DownloadInfo downloadInfo : dataList) {
            if (downloadInfo.getDownStatus() == 300 || downloadInfo.getDownStatus() == 111) {
            } else {
                isAllStop = false;
                break;
            }
        }
        if (isAllStop) {
            startStopIcon.setMyImageDrawable(249);
            startStopText.setText(TextUtil.getInstance().getText(423));
        } else {
            startStopIcon.setMyImageDrawable(248);
            startStopText.setText(TextUtil.getInstance().getText(264));
        }
    }

    /**
     * Rebuilds the list from both tables, short-video records first and then short-drama records,
     * skipping type 6. It then notifies the adapter and recomputes the start/stop button.
     */
    private void initData() {

        dataList.clear();
        ArrayList<ShortVideoRecord> shortList = OrmHelper.getInstance().query(ShortVideoRecord.class);
        ArrayList<ShortDramaRecord> list = OrmHelper.getInstance().query(ShortDramaRecord.class);
        for (ShortVideoRecord record : shortList) {
            if (record.type != 6) {
                DownloadInfo dataBean = new DownloadInfo();
                dataBean.setData(record);
                dataList.add(dataBean);
            }
        }
        for (ShortDramaRecord bean : list) {
            if (bean.type != 6) {
                DownloadInfo dataBean = new DownloadInfo();
                dataBean.setData(bean);
                dataList.add(dataBean);
            }
        }
        mAdapter.notifyDataSetChanged();
        setDataType();
    }

    private void sortDataList() {
        Collections.sort(dataList, new Comparator<DownloadInfo>() {
            @Override
            public int compare(DownloadInfo o1, DownloadInfo o2) {
                if (o1.getDownStatus() > o2.getSpare1()) {
                    return 1;
                }
                if (o1.getDownStatus() < o2.getSpare1()) {
                    return -1;
                }
                return 0;
            }
        });
    }

    /**
     * Static entry point that stores selectedPosition as an intent extra and starts this screen
     * from the given context.
     */
    public static void startMyActivity(Context context, int selectedPosition) {
        Intent intent = new Intent(context, DownloadActivity.class);
        intent.putExtra(TextUtil.decode(new byte[]{}, new byte[]{}), selectedPosition);
        context.startActivity(intent);
    }

    /**
     * Runs only when external storage is mounted. Sizes are converted to GiB from StatFs block
     * counts, multiplied as longs before the float division. For example, a block size of 4096
     * with 262144 available blocks gives 1073741824 bytes, which is 1.0.
     */
    public void readSDCard() {
        String state = Environment.getExternalStorageState(); //设备暴露后的存储卡是否可用
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize(); //返回在该文件系统中每个块中的字节数
            long blockCount = sf.getBlockCount();//该文件系统上的块总数
            long availCount = sf.getAvailableBlocks();//返回可用块大小
            float availSize = (blockSize * availCount) / 1024.0f / 1024 / 1024; //剩余空间
            float totalSize = (blockSize * blockCount) / 1024.0f / 1024 / 1024;//总内存大小
            float useSize = (totalSize - availSize);
            // Any failure while updating these views is swallowed, and the storage views keep
            // their previous content.
            try {
                // A different progress drawable is used when 0.1 GiB or less remains.
                if (availSize <= 0.1) {
                    progressBar.setProgressDrawable(App.getInstance().getResources().getDrawable(R.drawable.n0mediation_manual));
                } else {
                    progressBar.setProgressDrawable(App.getInstance().getResources().getDrawable(R.drawable.l17surety_danser));
                }
                // The used share is truncated to a whole percent. For example, total 64 and
                // available 16 give used 48, so progress is 75.
                int progress = (int) ((useSize / totalSize) * 100);
                progressBar.setProgress(progress);
                SizeUtil.formatSize("", totalSize);
                String useSizeStr = SizeUtil.formatSize("", useSize);
                String availSizeStr = SizeUtil.formatSize("", availSize);
                totalSizeText.setText("  " + useSizeStr + "");
                availableText.setText("  " + availSizeStr + "");
            } catch (Exception e) {

            }
        }
    }


    @Subscribe
    public void onEvent(Message msg) {
        if (!ActivityUtil.isActivityAlive(this)) {
            return;
        }
        if (null == msg || msg.arg1 != 1002) {
            return;
        }

        switch (msg.what) {
            case -2:
                initData();
                break;
            case -1:
                initData();
                break;
            case 5:
                initData();
                break;
            case 769:
                initData();
                break;
            case 1793:
                initData();
                break;
            case 16:
                upDataProgress((DownloadTask) msg.obj);
                break;
            case 17:
                exceptionTypeHandling((DownloadTask) msg.obj);
                break;
            case 18:
                upData((DownloadTask) msg.obj);
                break;
            case 6:
                upData((DownloadTask) msg.obj);
                break;
            case 7:
                upData((DownloadTask) msg.obj);
                break;
            case 8:
                upData((DownloadTask) msg.obj);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the per-task updaters from touching items while the screen is not in the
        // foreground.
        isOnResume = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOnResume = true;
        // The KEY_SHOW_POP preference defaults to false. When it is true, the adapter is told to
        // show its pop. The list is then reloaded so the screen reflects changes made while it was
        // away.
        boolean isShowPop = (Boolean) SpUtil.get(context, Constants.KEY_SHOW_POP, Boolean.FALSE);
        if (isShowPop) {
            if (mAdapter != null) {
                mAdapter.setIsShowPop(true);
            }
        }
        initData();
    }

    /**
     * Recomputes the start/stop button first, then copies the failed task's fields into its item
     * like a progress update.
     */
    private void exceptionTypeHandling(DownloadTask taskInfo) {
        setDataType();
        upError(taskInfo);
    }


    /**
     * setDataType is posted to the UI thread, while the item update below continues on the calling
     * thread. Every item whose tvId equals the task's movieId gets the task status, because the
     * loop does not stop at the first match.
     */
    private void upData(DownloadTask taskInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setDataType();
            }
        });
        if (taskInfo == null) {
            return;
        }

        if (!isOnResume) {
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            DownloadInfo downloadInfos = dataList.get(i);
            if (downloadInfos != null && downloadInfos.getTvId() != null && downloadInfos.getTvId().equals(taskInfo.movieId)) {
                downloadInfos.setDownStatus(taskInfo.status);
                mAdapter.upItemData(downloadInfos);
            }
        }
    }

    /**
     * Matching items get type 3 and the task's sizes, progress and speed. The task status is
     * copied only when the item's current status is not 300, 500 or 18. For example, an item at
     * 300 stays at 300 even when the task reports 5.
     */
    private void upDataProgress(DownloadTask taskInfo) {
        if (taskInfo == null) {
            return;
        }

        if (!isOnResume) {
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            DownloadInfo downloadInfos = dataList.get(i);
            if (downloadInfos != null && downloadInfos.getTvId() != null && downloadInfos.getTvId().equals(taskInfo.movieId)) {
                downloadInfos.setType(3);
                if (downloadInfos.getDownStatus() == 300 || downloadInfos.getDownStatus() == 500 || downloadInfos.getDownStatus() == 18) {

                } else {
                    downloadInfos.setDownStatus(taskInfo.status);
                }
                downloadInfos.setTotalSize(taskInfo.totalSize);
                downloadInfos.setLoadingLength(taskInfo.loadingLength);
                downloadInfos.setProgress(taskInfo.progress);
                downloadInfos.setSpeed(taskInfo.speed);
                mAdapter.upItemData(downloadInfos);
            }
        }
    }

    private void upDateAllUI(int status) {

        if (!isOnResume) {
            return;
        }

        for (DownloadInfo downloadInfo : dataList) {

            if (downloadInfo.getDownStatus() == 8) {
                continue;
            }
            if (downloadInfo.type == 6) {
                continue;
            }
            if (downloadInfo.type == 2) {
                continue;
            }

            if (downloadInfo.type == 1 || downloadInfo.type == 7.0 || downloadInfo.type == 5) {
                if (downloadInfo.type == 1) {
                    if (status == 300) {
                        downloadInfo.type = 7;
                        OrmHelper.getInstance().update(downloadInfo, ConflictAlgorithm.Replace);
                    }
                } else if (downloadInfo.type == 7) {
                    if (status != 300) {
                        downloadInfo.type = 1;
                        OrmHelper.getInstance().update(downloadInfo, ConflictAlgorithm.Replace);
                    }
                }
                continue;
            }

            downloadInfo.setType(3);

            if (status == 300) {
                downloadInfo.setDownStatus(status);
            } else {
                if (downloadInfo.getDownStatus() == 2) {
                } else {
                    downloadInfo.setDownStatus(status);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        if (context != null) {
            DownloadTaskManager.getInstance().syncTasks();
        }
    }


    /**
     * Same update as upDataProgress: a status of 300, 500 or 18 on the item is kept, and the other
     * task fields are always copied.
     */
    private void upError(DownloadTask taskInfo) {
        if (taskInfo == null) {
            return;
        }

        if (!isOnResume) {
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            DownloadInfo downloadInfos = dataList.get(i);
            if (downloadInfos != null && downloadInfos.getTvId() != null && downloadInfos.getTvId().equals(taskInfo.movieId)) {
                downloadInfos.setType(3);
                if (downloadInfos.getDownStatus() == 300 || downloadInfos.getDownStatus() == 500 || downloadInfos.getDownStatus() == 18) {

                } else {
                    downloadInfos.setDownStatus(taskInfo.status);
                }
                downloadInfos.setTotalSize(taskInfo.totalSize);
                downloadInfos.setLoadingLength(taskInfo.loadingLength);
                downloadInfos.setProgress(taskInfo.progress);
                downloadInfos.setSpeed(taskInfo.speed);
                mAdapter.upItemData(downloadInfos);
            }
        }
    }

    /**
     * Sends ACTION_START_ALL both as the intent action and under EXTRA_KEY. On API 26 and up
     * startForegroundService is used, which obliges the service to call startForeground soon after
     * starting.
     */
    private void starall() {
        Intent iDownloadService = new Intent(context, DownloadService.class);
        iDownloadService.setAction(DownloadService.ACTION_START_ALL);
        iDownloadService.putExtra(DownloadService.EXTRA_KEY, DownloadService.ACTION_START_ALL);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(iDownloadService);
        } else {
            context.startService(iDownloadService);
        }
    }

    /**
     * Mirrors starall with ACTION_STOP_ALL as both action and extra.
     */
    private void stopAll() {
        Intent iDownloadService = new Intent(context, DownloadService.class);
        iDownloadService.setAction(DownloadService.ACTION_STOP_ALL);
        iDownloadService.putExtra(DownloadService.EXTRA_KEY, DownloadService.ACTION_STOP_ALL);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(iDownloadService);
        } else {
            context.startService(iDownloadService);
        }
    }

    public void sendAllStart() {
        Intent iDownloadService = new Intent(this, DownloadService.class);
        iDownloadService.setAction(DownloadService.ACTION_RESUME_PENDING);
        iDownloadService.putExtra(DownloadService.EXTRA_KEY, DownloadService.ACTION_STOP_ALL);
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(iDownloadService);
        } else {
            startService(iDownloadService);
        }
    }

    @Override
    protected void setViewText() {
        // The select-all label starts with text 540, the same text setSelectType uses when not
        // every item is selected.
        selectAllButton.setText(TextUtil.getInstance().getText(540));
        deleteButton.setText(TextUtil.getInstance().getText(661));
        cancelButton.setText(TextUtil.getInstance().getText(756));
        titleLabel.setText(TextUtil.getInstance().getText(502));
        descriptionText.setText(TextUtil.getInstance().getText(414));
    }
}
