/*
 * Shows the download items of one list whose type equals 6 and lets the user switch into an edit
 * mode to select and delete them. onCreate reads the list id and title from the launching intent
 * and asks the DownloadManager2 singleton to refresh. It then builds the views and adapter, fills
 * dataList, and reports how many such items exist. The activity and DownloadAdapter2 share
 * dataList and each item's isSelect flag: the adapter draws from them and calls back on item
 * actions, while the select-all and delete buttons read and write the same flags. Helpers that
 * bind to DownloadService through a Messenger and ask it to start all downloads are also defined
 * here.
 */
package com.priladex.plus.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.data.bean.DownloadItem;
import com.priladex.plus.dservice.mservice.DownloadService;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.ui.adapter.DownloadAdapter2;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.EventReporter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadListActivity extends BaseActivity {




    /**
     * Header views, edit-mode controls and the list are assigned by
     * DownloadListActivity_ViewBinding, whose required lookups throw if an id is missing from the
     * source view.
     */
    @BindView(R.id.dfUd)
    ImageView backButton;
    @BindView(R.id.dlLf)
    TextView titleText;
    @BindView(R.id.dLTQ)
    IconImageView editButton;
    @BindView(R.id.dKci)
    RecyclerView recyclerView;
    @BindView(R.id.dkry)
    LinearLayout editBottomBar;
    @BindView(R.id.dkBL)
    TextView doneButton;
    @BindView(R.id.dICE)
    TextView selectAllButton;
    @BindView(R.id.dBre)
    TextView deleteButton;

    private Context context = this;
    /**
     * Backing list passed to the adapter in initView; initData clears and refills this same object
     * in place rather than replacing it.
     */
    private List<DownloadItem> dataList = new ArrayList<>();
    private DownloadAdapter2 mAdapter;
    private String mtitle;
    /**
     * True while the edit bottom bar is shown; item callbacks only recompute the select-all label
     * while this is set.
     */
    private boolean isEdit = false;

    /**
     * Id of the download list to show, read from the intent in onCreate and passed to
     * getDownloadList by both initData and sendPoint.
     */
    private String list_id;

    private Handler mHandler;

    /**
     * Result of bindService; unbindServiceDownloadService only unbinds when this is true and then
     * resets it, so a second unbind call does nothing.
     */
    private boolean isConnected = false;
    /**
     * Messenger to the service, set when the connection comes up.
     */
    private Messenger mServiceMessenger;
    /**
     * Tracks whether the activity is between onResume and onPause.
     */
    boolean isOnResume;

    @Override
    protected int getLayoutId() {
        return R.layout.e22unleashed_liked;
    }


    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Order matters: refresh runs before any list is read, and initView must run before initData
     * because initData calls notifyDataSetChanged on the adapter that initView creates.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        list_id = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        mtitle = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));

        DownloadManager2.getInstance().refresh();

        initView();

        initData();

        sendPoint();

    }

    /**
     * Rebuilds dataList from the manager's list for list_id, keeping only items whose type equals
     * 6; for example, items with types 6, 2, 6 leave two entries. The adapter is then told that
     * the whole data set changed.
     */
    private void initData() {
        dataList.clear();

        List<DownloadItem> list = DownloadManager2.getInstance().getDownloadList(list_id);
        for (int i = 0; i < list.size(); i++) {
            DownloadItem downloadItem = list.get(i);
            if (downloadItem.type == 6) {
                dataList.add(downloadItem);
            }

        }

        mAdapter.notifyDataSetChanged();

    }


    /**
     * Edit and done flip the same three pieces of state in opposite directions: which of the two
     * header buttons is visible, isEdit (also pushed into the adapter before the redraw) and the
     * bottom bar's visibility.
     */
    private void initView() {
        editButton.setVisibility(View.VISIBLE);
        doneButton.setVisibility(View.GONE);
        editButton.setMyImageDrawable(220);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportEditAction(4);
                editButton.setVisibility(View.GONE);
                doneButton.setVisibility(View.VISIBLE);
                isEdit = true;
                mAdapter.setEditType(isEdit);
                mAdapter.notifyDataSetChanged();
                editBottomBar.setVisibility(View.VISIBLE);
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportEditAction(4);
                editButton.setVisibility(View.VISIBLE);
                doneButton.setVisibility(View.GONE);
                isEdit = false;
                mAdapter.setEditType(isEdit);
                mAdapter.notifyDataSetChanged();
                editBottomBar.setVisibility(View.GONE);
            }
        });

        // Select-all works as a toggle: if every item is already selected it clears all flags,
        // otherwise it sets all of them, then updates the button label to match.
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getEditSelectType()) {
                    for (DownloadItem item : dataList) {
                        item.isSelect = false;
                    }
                } else {
                    for (DownloadItem item : dataList) {
                        item.isSelect = true;
                    }
                }
                setSelectType();

                mAdapter.notifyDataSetChanged();
            }
        });
        // Each selected item is handed to the adapter's sendDeleteFileInfo; the activity does not
        // remove anything from dataList itself.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportEditAction(3);
                for (DownloadItem item : dataList) {
                    if (item.isSelect) {
                        //删除
                        mAdapter.sendDeleteFileInfo(item);
                    }
                }

            }
        });

        titleText.setText(mtitle);
        // Back runs the normal back handling first and then reports the click.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                EventReporter.reportBackClick(1,0);
            }
        });

        // Vertical list. Change animations are turned off so that frequent full refreshes redraw
        // rows in place instead of cross-fading them. The cast assumes the RecyclerView still uses
        // its default animator, which is a SimpleItemAnimator.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new DownloadAdapter2(this);
        mAdapter.setDatas(dataList);
        // The adapter calls onAction after an item interaction; in edit mode the select-all label
        // is recomputed because that item's selection may have changed.
        mAdapter.setItemClickLister(new DownloadAdapter2.ItemClickListener() {
            @Override
            public void onAction() {
                if (isEdit) {
                    setSelectType();
                }

            }
        });
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * Sets the select-all label to string 589 when every item is selected, otherwise to string
     * 540, the same text that setViewText shows at start.
     */
    private void setSelectType() {
        if (getEditSelectType()) {
            selectAllButton.setText(StringResolver.getInstance().getString(589));
        } else {
            selectAllButton.setText(StringResolver.getInstance().getString(540));
        }
    }

    /**
     * Returns true only if no item has isSelect false; with flags [true, false] it returns false.
     * An empty list returns true, so select-all on an empty screen switches the label to string
     * 589.
     */
    private boolean getEditSelectType() {
        boolean isSelect = true;
        for (DownloadItem item : dataList) {
            if (!item.isSelect) {
                isSelect = false;
            }
        }
        return isSelect;
    }




    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Binds with BIND_AUTO_CREATE, so the service is created if it is not running; the boolean
     * result records whether the bind request was accepted.
     */
    private void bindServiceDownloadService() {
        Intent intent = new Intent(context, DownloadService.class);
        isConnected = context.bindService(intent, sc, BIND_AUTO_CREATE);
    }

    /**
     * On connection, wraps the binder in a Messenger and sends message code 2 whose replyTo is a
     * Messenger over mHandler, so the service can answer through that handler. A RemoteException
     * from the send is only printed.
     */
    private ServiceConnection sc = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mServiceMessenger = new Messenger(iBinder);
            Messenger mActivityMessenger = new Messenger(mHandler);
            Message msg = new Message();
            msg.what = 2;
            msg.replyTo = mActivityMessenger;
            try {
                mServiceMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        isOnResume = false;
    }

    @Override

    protected void onResume() {
        super.onResume();
        isOnResume = true;
    }

    private void unbindServiceDownloadService() {
        if (isConnected) {
            context.unbindService(sc);
            isConnected = false;
        }
    }


    /**
     * Counts items whose type equals 6 in the manager's list for list_id, the same filter that
     * initData applies, and reports that count; two matching items report 2.
     */
    private void sendPoint() {


        int needDeleteCount = 0;

        List<DownloadItem> list = DownloadManager2.getInstance().getDownloadList(list_id);
        for (int i = 0; i < list.size(); i++) {
            DownloadItem downloadItem = list.get(i);
            if (downloadItem.type == 6) {
                needDeleteCount++;
            }

        }

        EventReporter.reportDeletableCount(needDeleteCount);

    }

    /**
     * Puts title, type and list_id into the intent as extras; onCreate reads back the list id and
     * the title.
     */
    public static void startMyActivity(Context context, String title, String list_id, int type) {
        Intent intent = new Intent(context, DownloadListActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), list_id);
        context.startActivity(intent);
    }

    /**
     * Sends ACTION_START_ALL to DownloadService. From API 26 a background start must go through
     * startForegroundService, which requires the service to call startForeground soon after it
     * starts.
     */
    public void sendAllStart() {
        Intent intent = new Intent(this, DownloadService.class);
        intent.setAction(DownloadService.ACTION_START_ALL);
        intent.putExtra(DownloadService.EXTRA_KEY, DownloadService.ACTION_STOP_ALL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * Applies the first localized labels; select-all starts with string 540, the label that
     * setSelectType uses when not every item is selected.
     */
    @Override
    protected void setViewText() {
        selectAllButton.setText(StringResolver.getInstance().getString(540));
        deleteButton.setText(StringResolver.getInstance().getString(661));
        doneButton.setText(StringResolver.getInstance().getString(756));
    }
}
