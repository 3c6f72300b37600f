/*
 * Lists cast targets and casts the video described by the launching Intent. The targets are
 * devices found on the local network by the Connect SDK's DiscoveryManager, plus four fixed
 * entries that hand playUrl to other apps. Discovery callbacks keep deviceList current and rebuild
 * datas as discovered devices followed by loaclDatas. Tapping a device checks a per-type cast
 * allowance, then startPlay launches the URL through MediaPlayer, and setCastBarStatus wires the
 * control bar to that device's MediaControl, polling position and duration every 500 ms. The
 * connected device is kept in the static StoragePaths.connectedDevice so a later instance can
 * restore the bar in onCreate. onDestroy stops polling, disconnects and tears down discovery.
 */
package com.priladex.plus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.share.ShareHandlerFactory;
import com.priladex.plus.share.ShareUtils;
import com.priladex.plus.ui.adapter.DeviceListAdapter;
import com.priladex.plus.ui.dialogs.ConfirmDialog;
import com.priladex.plus.ui.dialogs.InfoDialog;
import com.priladex.plus.ui.dialogs.MessageDialog2;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.NetworkUtils;
import com.priladex.plus.util.SpanUtil;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TimeFormatter;
import com.priladex.plus.util.chromecast.CastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The UI, the discovery work and the polling runnable all run on the main thread: discovery
 * results are posted through Util.runOnUI, and handler is bound to the looper of the thread that
 * creates the activity.
 */
public class CastActivity extends BaseActivity {

    private static final String TAG = CastActivity.class.getSimpleName();

    @BindView(R.id.dKry)
    RecyclerView deviceListView;
    @BindView(R.id.dIGE)
    TextView noDeviceText;

    @BindView(R.id.dCpH)
    TextView wifiStatusText;

    @BindView(R.id.dGOq)
    TextView titleText;
    @BindView(R.id.dcHo)
    TextView positionText;
    @BindView(R.id.dgUr)
    TextView durationText;
    @BindView(R.id.dRgj)
    IconImageView volumeButton;
    @BindView(R.id.dEcC)
    IconImageView rewindButton;
    @BindView(R.id.djpx)
    IconImageView playPauseButton;
    @BindView(R.id.dkiM)
    IconImageView forwardButton;
    @BindView(R.id.dary)
    IconImageView stopButton;
    @BindView(R.id.doxR)
    IconImageView castIconButton;
    @BindView(R.id.dAZZ)
    IconImageView refreshButton;
    @BindView(R.id.dKyc)
    TextView hintText;
    @BindView(R.id.doNe)
    LinearLayout castBarLayout;
    @BindView(R.id.dEGQ)
    SeekBar progressBar1;

    /**
     * Set to the activity itself in init, and used as the Context when opening SearchActivity2
     * from inside the click listener.
     */
    private Activity mContext;
    private DeviceListAdapter mDevicesAdapter;
    private DiscoveryManager mDiscoveryManager;
    /**
     * Read from the launching Intent in init. playUrl is what gets sent to devices and apps,
     * movieId and movieName go into every event report, and movieName is the cast title.
     */
    private String movieName;
    private String movieId;
    private String playUrl;

    /**
     * Used both as list entry ids and as package names in goOtherCastApp (setPackage,
     * isPackageInstalled, store lookup), so each must equal the package of the app that entry
     * opens.
     */
    public static final String APP_1 = StringResolver.resolveBytes(new byte[]{}, new byte[]{});
    public static final String APP_2 = StringResolver.resolveBytes(new byte[]{}, new byte[]{});


    /**
     * Cast type from the Intent, 0 when absent. It selects the counters read from AppConfig and is
     * passed to every CastHelper call.
     */
    private int mType;
    private boolean isHaveShare;

    /**
     * What the adapter shows: deviceList followed by loaclDatas, rebuilt on each accepted device
     * add.
     */
    List<ConnectableDevice> datas = new ArrayList<>();
    /**
     * The four fixed entries built in initView. Each carries the IP "000", which the click handler
     * uses to tell them apart from discovered devices.
     */
    List<ConnectableDevice> loaclDatas = new ArrayList<>();

    /**
     * Drives the position and duration poll. runnable holds the current poll so it can be removed
     * before a new one starts, and on stop, finish or destroy.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * Set by the first onError3 and cleared when the confirm dialog appears, so each failure cycle
     * gets one automatic retry before the user is asked.
     */
    private boolean isStartAppType = false; // 是否已自动重试过一次投屏

    /**
     * Holds only discovered devices, never the fixed entries. It is merged with loaclDatas into
     * datas after each accepted add.
     */
    List<ConnectableDevice> deviceList = new ArrayList<>();

    /**
     * Registered in initView before discovery starts and removed in onDestroy. Every callback
     * posts its work to the UI thread, because the lists and views are only touched there.
     */
    private DiscoveryManagerListener discoveryManagerListener = new DiscoveryManagerListener() {
        @Override
        public void onDeviceAdded(DiscoveryManager discoveryManager, final ConnectableDevice con) {
            // Each device event is reported as it arrives, before the list update runs on the UI
            // thread.
            EventReporter.reportFourStrings("1",movieId,movieName,"1");
            Util.runOnUI(new Runnable() {
                @Override
                public void run() {
                    // Scans deviceList for an entry with the same IP, friendly name and service
                    // id. Such a match is swapped for the new object and the method returns
                    // without rebuilding datas, so the adapter keeps its previous list until the
                    // next rebuild.
                    boolean found = false;
                    int i = 0;
                    while(i < deviceList.size())
                    {
                        ConnectableDevice device = deviceList.get(i);

                        String tvName = con.getFriendlyName();
                        String foundTVName = device.getFriendlyName();

                        // Missing friendly names fall back to the model name, so the comparison
                        // below has a value to compare.
                        if (tvName == null)
                            tvName = con.getModelName();

                        if (foundTVName == null)
                            foundTVName = device.getModelName();

                        //  device already exists in list
                        if (TextUtils.equals(device.getIpAddress(), con.getIpAddress()) && TextUtils.equals(device.getFriendlyName(), con.getFriendlyName()) && !discoveryManager.isServiceIntegrationEnabled() && TextUtils.equals(device.getServiceId(), con.getServiceId()))
                        {
                            // This branch also requires isServiceIntegrationEnabled() to be false,
                            // and initView sets it to true.
                            deviceList.remove(device);
                            deviceList.add(con);
                            return;
                        }

                        // The first listed device whose name sorts after the new one ends the
                        // scan, and the new device is then appended. For example, adding "Den" to
                        // ["Bedroom", "Kitchen"] passes "Bedroom", stops at "Kitchen" and yields
                        // ["Bedroom", "Kitchen", "Den"].
                        if (tvName.compareToIgnoreCase(foundTVName) < 0)
                        {
                            deviceList.add(con);
                            found = true;
                            break;
                        }
                        i++;
                    }

                    // Reached when no listed name sorts after the new one, including when
                    // deviceList is empty.
                    if (!found) {
                        deviceList.add(con);
                    }
                    // A device has arrived, so the empty-state text is hidden whatever
                    // startRefresh decided when its animation ended.
                    if (noDeviceText != null)
                        noDeviceText.setVisibility(View.GONE);
                    // Rebuilt with discovered devices first and the fixed entries last, so after
                    // each add the fixed entries end the list.
                    datas.clear();
                    datas.addAll(deviceList);
                    datas.addAll(loaclDatas);
                    mDevicesAdapter.setDatas(datas);
                    mDevicesAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onDeviceRemoved(DiscoveryManager discoveryManager, final ConnectableDevice con) {
            Util.runOnUI(new Runnable() {
                @Override
                public void run() {
                    // Removes the device from both lists directly instead of rebuilding datas from
                    // deviceList and loaclDatas.
                    deviceList.remove(con);
                    datas.remove(con);
                    mDevicesAdapter.setDatas(datas);
                    mDevicesAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onDiscoveryFailed(DiscoveryManager discoveryManager, final ServiceCommandError error) {
            Util.runOnUI(new Runnable() {
                @Override
                public void run() {
                    // Only shows the empty-state text; the list keeps whatever it already holds.
                    if (noDeviceText != null)
                        noDeviceText.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void onDeviceUpdated(DiscoveryManager discoveryManager, final ConnectableDevice con) {
            Util.runOnUI(new Runnable() {
                @Override
                public void run() {
                    // Four is the number of fixed entries initView adds, so the empty-state text
                    // appears only when datas holds no discovered device.
                    if (datas.size() == 4) {
                        if (noDeviceText != null)
                            noDeviceText.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

    };

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.n23morsels_increased;
    }

    @Override
    protected void setViewText() {

        // The play/pause button starts with icon 60, the same icon the play-state handlers use for
        // the paused state, while 12 marks playing.
        volumeButton.setMyImageDrawable(363);
        rewindButton.setMyImageDrawable(266);
        playPauseButton.setMyImageDrawable(60);
        forwardButton.setMyImageDrawable(190);
        stopButton.setMyImageDrawable(166);
        castIconButton.setMyImageDrawable(376);
        refreshButton.setMyImageDrawable(328);

        hintText.setText(StringResolver.instance().getString(977));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init reads the Intent and initialises DiscoveryManager before initView calls
        // DiscoveryManager.getInstance(), and the cast bar is set up only after initView has run.
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
        initView();

        // Type 0 restores the bar for a device cast to earlier and kept in the static
        // StoragePaths.connectedDevice. When that is null or lacks media control, the bar stays
        // hidden.
        setCastBarStatus(0,StoragePaths.connectedDevice);
    }

    private void init(Bundle savedInstanceState) {
        // Must run before DiscoveryManager.getInstance() is used in initView.
        DiscoveryManager.init(getApplicationContext());
        mContext = this;
        // Missing extras leave the strings null and mType at 0.
        playUrl = getIntent().getStringExtra(StringResolver.resolveBytes(new byte[]{}, new byte[]{}));
        movieId = getIntent().getStringExtra(StringResolver.resolveBytes(new byte[]{}, new byte[]{}));
        movieName = getIntent().getStringExtra(StringResolver.resolveBytes(new byte[]{}, new byte[]{}));
        mType = getIntent().getIntExtra(StringResolver.resolveBytes(new byte[]{}, new byte[]{}),0);
    }

    private void initView() {
        // Starts empty so that only the fixed entries are shown until discovery reports devices.
        datas.clear();
        checkWiFi();
        mDevicesAdapter = new DeviceListAdapter(this);

        // Fixed entries are not network devices. Each gets the IP "000" that the click handler
        // checks, and an id that goOtherCastApp dispatches on ("0", APP_1, APP_2 or "3").
        ConnectableDevice connectableDevice = new ConnectableDevice();
        connectableDevice.setId("0");
        connectableDevice.setIpAddress("000");
        connectableDevice.setFriendlyName(StringResolver.instance().getString(1404));
        loaclDatas.add(connectableDevice);
        //
        ConnectableDevice connectableDevice1 = new ConnectableDevice();
        connectableDevice1.setId(APP_1);
        connectableDevice1.setIpAddress("000");
        connectableDevice1.setFriendlyName(StringResolver.instance().getString(1066));
        loaclDatas.add(connectableDevice1);
        //
        ConnectableDevice connectableDevice2 = new ConnectableDevice();
        connectableDevice2.setId(APP_2);
        connectableDevice2.setIpAddress("000");
        connectableDevice2.setFriendlyName(StringResolver.instance().getString(1070));
        loaclDatas.add(connectableDevice2);
        //
        ConnectableDevice connectableDevice3 = new ConnectableDevice();
        connectableDevice3.setId("3");
        connectableDevice3.setIpAddress("000");
        connectableDevice3.setFriendlyName(StringResolver.instance().getString(1077));
        loaclDatas.add(connectableDevice3);

        // At this point datas holds only the four fixed entries.
        datas.addAll(loaclDatas);

        mDevicesAdapter.setDatas(datas);
        deviceListView.setAdapter(mDevicesAdapter);
        deviceListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDevicesAdapter.notifyDataSetChanged();
        mDevicesAdapter.setItemClickLister(new DeviceListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ConnectableDevice con) {
                // An IP of "000" marks a fixed entry from loaclDatas, which hands playUrl to
                // another app; any other IP is a discovered device that is cast to directly.
                if (TextUtils.equals("000", con.getIpAddress())) {

                    // Casting is allowed when AppConfig reports unlimited use or the counter for
                    // this mType is below castLimit; otherwise SearchActivity2 opens with 21. Apps
                    // and devices use separate counters, so with castLimit 3 a device counter of 3
                    // blocks device casts while an app counter of 1 still lets app casts through.
                    if (AppConfig.getInstance().isUnlimited()) {
                        goOtherCastApp(con);
                    }else if(AppConfig.getInstance().getAppCastCount(mType) < AppConfig.getInstance().castLimit){
                        goOtherCastApp(con);
                    }else{
                        SearchActivity2.startActivity(mContext, 21);
                    }

                } else {
                    // Stored before startPlay, because startPlay, its callbacks and the event
                    // reports all read myDevices.
                    myDevices = con;
                    if (AppConfig.getInstance().isUnlimited()) {
                        startPlay();
                    }else if(AppConfig.getInstance().getDeviceCastCount(mType) < AppConfig.getInstance().castLimit){
                        startPlay();
                    }else{
                        SearchActivity2.startActivity(mContext, 21);
                    }

                }
            }
        });

        // Discovery is configured before start(): default device types, pairing off and service
        // integration on. The listener is added before start() so that no early result is missed.
        mDiscoveryManager = DiscoveryManager.getInstance();
        mDiscoveryManager.registerDefaultDeviceTypes();
        mDiscoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.OFF);
        mDiscoveryManager.setServiceIntegration(true);
        mDiscoveryManager.addListener(discoveryManagerListener);
        DiscoveryManager.getInstance().start();

        // Plays the search animation once; discovery itself already runs from the start() call
        // above.
        startRefresh();
    }

    /**
     * Device last tapped in the list, null until then. It is disconnected in onDestroy.
     */
    private ConnectableDevice myDevices;


    private void startPlay() {
        try {
            // Nothing happens unless a device was chosen and supports MediaPlayer, and any
            // exception in this method is swallowed.
            if (myDevices != null) {

                if (myDevices.getCapability(MediaPlayer.class) != null) {
                    // The MIME type comes from StringResolver, and movieName serves as both title
                    // and description.
                    MediaInfo mediaInfo = new MediaInfo.Builder(playUrl, StringResolver.resolveBytes(new byte[]{}, new byte[]{})).setTitle(movieName).setDescription(movieName).build();

                    // shouldLoop is false, so the media plays once.
                    myDevices.getCapability(MediaPlayer.class).playMedia(mediaInfo, false, new MediaPlayer.LaunchListener() {
                        @Override
                        public void onError(final ServiceCommandError error) {
                            // An error does not always mean nothing is playing, so the play state
                            // is queried. Any state other than Unknown or Idle counts as success;
                            // otherwise, or when the state cannot be read, the original launch
                            // error is reported.
                            if (myDevices != null && myDevices.getMediaControl() != null) {
                                myDevices.getMediaControl().getPlayState(new MediaControl.PlayStateListener() {
                                    @Override
                                    public void onSuccess(MediaControl.PlayStateStatus playState) {
                                        if (playState != MediaControl.PlayStateStatus.Unknown && playState != MediaControl.PlayStateStatus.Idle) {
                                            noticeCastSuccess();
                                        } else {
                                            noticeCastFail(error);
                                        }
                                    }

                                    @Override
                                    public void onError(ServiceCommandError stateError) {
                                        noticeCastFail(error);
                                    }
                                });
                            } else {
                                noticeCastFail(error);
                            }
                        }

                        @Override
                        public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                            noticeCastSuccess();
                        }

                        @Override
                        public void onError2() {
                            // Shows MessageDialog2 without reporting the attempt as a success or a
                            // failure.
                            MessageDialog2 dialog = new MessageDialog2(CastActivity.this);
                            dialog.show();
                        }

                        @Override
                        public void onError3() {
                            // The first occurrence retries startPlay once after 3000 ms. The
                            // second clears the flag and asks the user through ConfirmDialog,
                            // whose onStart calls startPlay again; cancelling does nothing
                            // further.
                            if(!isStartAppType){
                                isStartAppType = true;
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        startPlay();
                                    }
                                }, 3000);
                            }else{
                                isStartAppType = false;
                                ConfirmDialog confirmDialog = new ConfirmDialog(CastActivity.this, new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onStart() {
                                        startPlay();
                                    }
                                });
                                confirmDialog.show();
                            }
                        }
                    });

                    // Set as soon as playMedia is issued, before any result arrives, so the bar
                    // appears at once for this device.
                    StoragePaths.connectedDevice = myDevices;
                    // Type 1 titles the bar with movieName instead of asking the device.
                    setCastBarStatus(1, StoragePaths.connectedDevice);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Type 0 reads the title from the device; any other value uses movieName. Each call replaces
     * every listener on the bar controls and starts a fresh poll, so the controls act on the last
     * device passed in.
     */
    private void setCastBarStatus(int type, ConnectableDevice connectableDevice) {
        try {
            // Cancels the previous poll so repeated calls do not stack several polling loops on
            // handler.
            if (runnable != null)
                handler.removeCallbacks(runnable);
            //非法参数,防止崩溃
            if (connectableDevice == null || connectableDevice.getCapability(MediaControl.class) == null || connectableDevice.getCapability(MediaControl.class).getMediaControl() == null) {
                // Without media control the bar is hidden, and no listeners or poll are set up.
                castBarLayout.setVisibility(View.GONE);
                return;
            }

            castBarLayout.setVisibility(View.VISIBLE);

            final MediaControl mediaControl = connectableDevice.getCapability(MediaControl.class).getMediaControl();
            if (type == 0) {
                // 12 is the icon shown while playing.
                playPauseButton.setMyImageDrawable(12);
                // Asks the device what it is playing; the title stays unchanged if that request
                // fails.
                connectableDevice.getCapability(MediaPlayer.class).getMediaPlayer().getMediaInfo(new MediaPlayer.MediaInfoListener() {
                    @Override
                    public void onSuccess(MediaInfo mediaInfo) {
                        titleText.setText(mediaInfo.getTitle());
                    }

                    @Override
                    public void onError(ServiceCommandError serviceCommandError) {

                    }
                });
            } else {
                titleText.setText(movieName);
            }

            volumeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports from the bar differ only in the fifth argument: 9 volume, 8 seek, 10
                    // stop, 6 rewind, 7 forward, 5 play/pause.
                    EventReporter.reportElevenStrings("2",movieId,movieName,"1","9","",connectableDevice.getFriendlyName(),"",playUrl,connectableDevice.getConnectedServiceNames(),connectableDevice.getModelName());
                    showChangeSoundPop(connectableDevice, volumeButton);
                }
            });

            progressBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only the label follows the thumb while dragging, and the device is seeked
                    // once, on release. Progress is in milliseconds, so 95000 is formatted from 95
                    // seconds.
                    if (fromUser) {
                        String stringTime = TimeFormatter.formatTime(progress/1000);
                        positionText.setText(stringTime);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    EventReporter.reportElevenStrings("2",movieId,movieName,"1","8","",connectableDevice.getFriendlyName(),"",playUrl,connectableDevice.getConnectedServiceNames(),connectableDevice.getModelName());
                    // Seeks to the thumb position and ignores errors; the next poll moves the bar
                    // to whatever position the device reports.
                    mediaControl.seek(seekBar.getProgress(), new ResponseListener<Object>() {
                        @Override
                        public void onError(ServiceCommandError error) {

                        }

                        @Override
                        public void onSuccess(Object object) {
                        }
                    });
                }
            });
            stopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventReporter.reportElevenStrings("2",movieId,movieName,"1","10","",connectableDevice.getFriendlyName(),"",playUrl,connectableDevice.getConnectedServiceNames(),connectableDevice.getModelName());
                    // Clears the shared device first so a later instance does not restore the bar,
                    // then stops polling, sends stop with no listener and hides the bar.
                    StoragePaths.connectedDevice=null;
                    if (handler != null && runnable != null)
                        handler.removeCallbacks(runnable);
                    mediaControl.stop(null);
                    castBarLayout.setVisibility(View.GONE);
                    CastHelper.onCastStopped(CastActivity.this);
                }
            });

            rewindButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Max stays 0 until a duration has been polled, so skipping is refused with a
                    // toast until then.
                    if (progressBar1.getMax() == 0){
                        ToastUtils.showLong(StringResolver.instance().getString(1266));
                        return;
                    }
                    EventReporter.reportElevenStrings("2",movieId,movieName,"1","6","",connectableDevice.getFriendlyName(),"",playUrl,connectableDevice.getConnectedServiceNames(),connectableDevice.getModelName());
                    // Steps are 10000 ms: at 42000, rewind seeks to 32000 and forward to 52000.
                    // The bar itself only moves on the next poll.
                    int progress = progressBar1.getProgress() - 10000;
                    mediaControl.seek(progress, new ResponseListener<Object>() {
                        @Override
                        public void onError(ServiceCommandError error) {
                        }

                        @Override
                        public void onSuccess(Object object) {
                        }
                    });
                }
            });

            forwardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (progressBar1.getMax() == 0){
                        ToastUtils.showLong(StringResolver.instance().getString(1266));
                        return;
                    }
                    EventReporter.reportElevenStrings("2",movieId,movieName,"1","7","",connectableDevice.getFriendlyName(),"",playUrl,connectableDevice.getConnectedServiceNames(),connectableDevice.getModelName());
                    int progress = progressBar1.getProgress();
                    progress+=10000;
                    mediaControl.seek(progress, new ResponseListener<Object>() {
                        @Override
                        public void onError(ServiceCommandError error) {
                        }

                        @Override
                        public void onSuccess(Object object) {
                        }
                    });
                }
            });

            playPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 播放/暫停
                    mediaControl.getPlayState(new MediaControl.PlayStateListener() {
                        @Override
                        public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
                            EventReporter.reportElevenStrings("2",movieId,movieName,"1","5","",connectableDevice.getFriendlyName(),"",playUrl,connectableDevice.getConnectedServiceNames(),connectableDevice.getModelName());

                            // The state is read from the device first, so the toggle follows the
                            // device rather than the icon. States other than Playing or Paused
                            // change nothing.
                            if (playStateStatus == MediaControl.PlayStateStatus.Playing) {
                                //暂停
                                mediaControl.pause(null);
                                // The icon changes right after the command is sent, without
                                // waiting for its result.
                                playPauseButton.setMyImageDrawable(12);
                            } else if (playStateStatus == MediaControl.PlayStateStatus.Paused) {
                                //播放
                                mediaControl.play(null);
                                playPauseButton.setMyImageDrawable(60);
                            }
                        }

                        @Override
                        public void onError(ServiceCommandError serviceCommandError) {
                        }
                    });
                }
            });

            //刚进入就检查播放状态
            mediaControl.getPlayState(new MediaControl.PlayStateListener() {
                @Override
                public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
                    // Sets the icon once for the current state; later changes arrive through the
                    // subscription below.
                    if (playStateStatus == MediaControl.PlayStateStatus.Playing) {
                        playPauseButton.setMyImageDrawable(12);
                    } else if (playStateStatus == MediaControl.PlayStateStatus.Paused) {
                        playPauseButton.setMyImageDrawable(60);
                    }
                }

                @Override
                public void onError(ServiceCommandError serviceCommandError) {
                }
            });

            //监听播放状态的改变,根据播放状态转换UI
            mediaControl.subscribePlayState(new MediaControl.PlayStateListener() {
                @Override
                public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
                    // Finished ends the session the same way the stop button does, except that no
                    // stop command is sent.
                    if (playStateStatus == MediaControl.PlayStateStatus.Finished) {
                        if (handler != null && runnable != null)
                            handler.removeCallbacks(runnable);
                        castBarLayout.setVisibility(View.GONE);
                        CastHelper.onCastStopped(CastActivity.this);
                        StoragePaths.connectedDevice=null;
                    } else if (playStateStatus == MediaControl.PlayStateStatus.Playing) {
                        playPauseButton.setMyImageDrawable(12);
                    } else if (playStateStatus == MediaControl.PlayStateStatus.Paused) {
                        playPauseButton.setMyImageDrawable(60);
                    }
                }

                @Override
                public void onError(ServiceCommandError serviceCommandError) {

                }
            });

            //不断获取当前的播放位置和播放总时长
            runnable = new Runnable() {
                @Override
                public void run() {
                    //获取当前位置
                    mediaControl.getPosition(new MediaControl.PositionListener() {
                        @Override
                        public void onSuccess(Long position) {
                            // Position and duration arrive as Long milliseconds and are narrowed
                            // to int for the SeekBar.
                            progressBar1.setProgress(position.intValue());
                            String stringTime = TimeFormatter.formatTime(position.intValue()/1000);
                            positionText.setText(stringTime);
                        }

                        @Override
                        public void onError(ServiceCommandError serviceCommandError) {

                        }
                    });
                    //获取当前播放总时长
                    mediaControl.getDuration(new MediaControl.DurationListener() {
                        @Override
                        public void onSuccess(Long duration) {
                            // Setting max here also enables rewind and forward, which refuse to
                            // act while max is 0.
                            progressBar1.setMax(duration.intValue());
                            String stringTime = TimeFormatter.formatTime(duration.intValue()/1000);
                            durationText.setText(stringTime);

                        }

                        @Override
                        public void onError(ServiceCommandError serviceCommandError) {
                        }
                    });
                    // Re-posts itself every 500 ms until removeCallbacks is called with this
                    // runnable.
                    handler.postDelayed(this, 500);
                }
            };

            // The first poll runs at once rather than after 500 ms.
            handler.post(runnable);
        } catch (Exception ex) {
            // Any failure while wiring the bar hides it instead of leaving it half set up.
            castBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Latest volume popup, kept so onConfigurationChanged can dismiss it.
     */
    private PopupWindow popupWindow;

    private void showChangeSoundPop(final ConnectableDevice connectableDevice, View anchor) {
        try {
            // Devices without VolumeControl get no popup.
            if (connectableDevice == null || connectableDevice.getCapability(VolumeControl.class) == null) {
                return;
            }
            final VolumeControl volumeControl = connectableDevice.getCapability(VolumeControl.class);
            View view = LayoutInflater.from(this).inflate(R.layout.j6badge_unnerved, null);
            // The popup is focusable and has a background drawable set, which lets a touch outside
            // it dismiss it.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // measure(0, 0) uses unspecified specs to get the popup's natural size before it is
            // shown, since the position is computed from that size.
            view.measure(0, 0);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // The popup sits 40 px above the anchor. In portrait it is centred on the anchor: an
            // anchor at x 500, y 1200 and width 100 with a 200 by 300 popup gives x 450, y 860. In
            // landscape its right edge sits 40 px left of the anchor centre, giving x 310.
            if (anchor.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + (anchor.getWidth() / 2 - width-40), location[1] - height-40);
            } else {
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + (anchor.getWidth() / 2 - width/2), location[1] - height-40);
            }

            IconImageView volumeIcon = view.findViewById(R.id.dRgj);
            volumeIcon.setMyImageDrawable(363);
            final SeekBar seekBar = view.findViewById(R.id.dIUf);
            // The bar runs 0 to 100 while device volume runs 0.0 to 1.0, so a volume of 0.35 shows
            // as 35 and moving the bar to 35 sends 0.35.
            seekBar.setMax(100);
            //获取声音值,每次点击都要.
            volumeControl.getVolume(new VolumeControl.VolumeListener() {
                @Override
                public void onSuccess(Float progress) {
                    seekBar.setProgress((int) (100 * progress));
                }

                @Override
                public void onError(ServiceCommandError serviceCommandError) {

                }
            });

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser is not checked, so the setProgress from getVolume above also sends
                    // that value back to the device.
                    volumeControl.setVolume(progress / 100.0f, null);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * dfUd closes the screen, while doxR (cast icon) and dAZZ (refresh button) replay the search
     * animation and refresh the Wi-Fi text and list. Device fields in the report stay empty
     * strings until a device is chosen.
     */
    @OnClick({R.id.dfUd, R.id.doxR,R.id.dAZZ})
    public void onCastBarClick(View v) {
        String deviceName ="";
        String services = "";
        String typeModel = "";
        if(myDevices!=null){
            deviceName = myDevices.getFriendlyName();
            services = myDevices.getConnectedServiceNames();
            typeModel = myDevices.getModelName();
        }
        switch (v.getId()) {
            case R.id.dfUd://退出
                finish();
                break;
            case R.id.dAZZ://refresh
            case R.id.doxR:
                EventReporter.reportElevenStrings("2",movieId,movieName,"1","1","",deviceName,"",playUrl,services,typeModel);
                // Does not restart discovery; DiscoveryManager keeps running from initView.
                startRefresh();
                refresh();
                break;
        }
    }

    //走搜索动画,动画结束后根据是否搜到设备显示或隐藏noDeviceText
    private void startRefresh() {
        // When the animation ends, the empty-state text is hidden if datas holds more than the
        // fixed entries (at least one discovered device) and shown otherwise.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.f21inviolate_entitle);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (datas.size() > loaclDatas.size()) {
                    if (noDeviceText != null)
                        noDeviceText.setVisibility(View.GONE);
                } else {
                    if (noDeviceText != null)
                        noDeviceText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        refreshButton.startAnimation(animation);
    }

    // 检查Wi-Fi连接情况
    private void checkWiFi() {
        // A null or empty SSID shows a fixed not-connected text. An SSID that contains the
        // resolved marker is replaced by NetworkUtils.getBlankValue() before it is appended to the
        // label.
        String connectedSSID = NetworkUtils.getWifiSsid();
        // 还未连接成功
        if (TextUtils.isEmpty(connectedSSID)) {
            wifiStatusText.setText(StringResolver.resolveBytes(new byte[]{}, new byte[]{}));
        } else {
            String ssid; // Wi-Fi名称
            if (connectedSSID.contains(StringResolver.resolveBytes(new byte[]{}, new byte[]{}))) {
                ssid = NetworkUtils.getBlankValue();
            } else {
                ssid = connectedSSID;
            }
            wifiStatusText.setText(StringResolver.resolveBytes(new byte[]{}, new byte[]{})+ssid);
        }
    }

    /**
     * Re-reads the Wi-Fi state and redraws the current list; called from onResume and from the
     * refresh buttons.
     */
    private void refresh() {
        checkWiFi();
        if (mDevicesAdapter != null) {
            mDevicesAdapter.notifyDataSetChanged();
        }
    }



    private void goOtherCastApp(ConnectableDevice con) {
        // APP_1 and APP_2 use their id as a package name. If that app is installed, playUrl is
        // sent to it as EXTRA_TEXT via ACTION_SEND; if not, its store page opens. Reports use 14
        // or 16 for sending and 13 or 15 for the store, for APP_1 and APP_2 respectively.
        if (TextUtils.equals(APP_1, con.getId()) || TextUtils.equals(APP_2, con.getId())) {
            if (ShareUtils.isPackageInstalled(CastActivity.this, con.getId())) {
                EventReporter.reportElevenStrings("1",movieId,movieName,"4",(TextUtils.equals(APP_1, con.getId()) ? "14" : "16"),"1","","",playUrl,"","");
                // CastHelper is notified before the chooser opens, so the cast is recorded even if
                // the user then cancels.
                CastHelper.onExternalCast(CastActivity.this,mType);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage(con.getId());
                intent.putExtra(Intent.EXTRA_TEXT, playUrl);// 分享内容
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType(StringResolver.resolveBytes(new byte[]{}, new byte[]{}));
                startActivity(Intent.createChooser(intent, StringResolver.resolveBytes(new byte[]{}, new byte[]{})));
            } else {
                EventReporter.reportElevenStrings("1",movieId,movieName,"4",(TextUtils.equals(APP_1, con.getId()) ? "13" : "15"),"1","","",playUrl,"","");
                AppUtils.openStoreUrl(CastActivity.this,con.getId());
            }
        } else if (TextUtils.equals("3",con.getId())){
            try {
                EventReporter.reportElevenStrings("1",movieId,movieName,"4","17","1","","",playUrl,"","");
                Intent localIntent = new Intent();
                localIntent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(playUrl);
                localIntent.setDataAndType(content_url, StringResolver.resolveBytes(new byte[]{}, new byte[]{}));
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(localIntent, StringResolver.resolveBytes(new byte[]{}, new byte[]{})));
                CastHelper.onExternalCast(CastActivity.this,mType);
            } catch (Exception e){

            }
        }
    }
    // 对话框引导
    private void showFireTVFailDialog() {
        // Both listener callbacks are empty, so the dialog only informs. After show(), the action
        // button is hidden and the message is replaced by a SpanUtil text built from a template,
        // three strings and colour akq.
        final InfoDialog infoDialog = new InfoDialog(this, StringResolver.instance().getString(1075), StringResolver.resolveBytes(new byte[]{}, new byte[]{}),
                "", new InfoDialog.Listener() {
            @Override
            public void onAction() {

            }

            @Override
            public void onOk() {

            }
        });

        infoDialog.show();
        infoDialog.hideAction();
        infoDialog.setSpannedMessage(SpanUtil.create(getResources().getColor(R.color.akq),
                StringResolver.instance().getString(1033),
                new String[]{StringResolver.instance().getString(1054),
                        StringResolver.instance().getString(1072),
                        StringResolver.instance().getString(1071)}));
    }

    /**
     * Reported with 1 in the sixth argument, then CastHelper.onDeviceCastSuccess is called with
     * mType.
     */
    private void noticeCastSuccess() {
        String deviceName ="";
        String services = "";
        String typeModel = "";
        if(myDevices!=null){
            deviceName = myDevices.getFriendlyName();
            services = myDevices.getConnectedServiceNames();
            typeModel = myDevices.getModelName();
        }
        EventReporter.reportElevenStrings("1",movieId,movieName,"1","2","1",deviceName,"",playUrl,services,typeModel);
        ToastUtils.show(StringResolver.resolveBytes(new byte[]{}, new byte[]{}));
        CastHelper.onDeviceCastSuccess(CastActivity.this,mType);
    }

    private void noticeCastFail(ServiceCommandError error) {
        String deviceName ="";
        String services = "";
        String typeModel = "";
        if(myDevices!=null){
            deviceName = myDevices.getFriendlyName();
            services = myDevices.getConnectedServiceNames();
            typeModel = myDevices.getModelName();
        }
        // The message and code are joined by a colon for the report.
        String errorCode = error.getMessage()+":"+error.getCode();
        EventReporter.reportElevenStrings("1",movieId,movieName,"1","2","2",deviceName,errorCode,playUrl,services,typeModel);
        // When the device's connected service names, lowercased, equal the resolved name, a
        // guidance dialog is shown; otherwise, including when services is empty, a toast with the
        // error message appears.
        if (!TextUtils.isEmpty(services) && TextUtils.equals(services.toLowerCase() , StringResolver.resolveBytes(new byte[]{}, new byte[]{}))) {
            showFireTVFailDialog();
        }else {
            ToastUtils.show("play fail:"+error.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll and drops every pending message on handler, including the 500 ms re-post.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        }
        if (datas.size() == 0) {// 投屏窗口关闭 但是没有扫描到设备
            EventReporter.reportFourStrings("2",movieId,movieName,"1");
        }
        // Disconnects only the device chosen on this screen.
        if(myDevices!=null){
            myDevices.disconnect();
        }
        // The listener is removed before discovery is stopped and destroyed, so no late callback
        // posts work for a finished activity.
        if (mDiscoveryManager != null) {
            mDiscoveryManager.removeListener(discoveryManagerListener);
        }
        DiscoveryManager.getInstance().stop();
        DiscoveryManager.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates the Wi-Fi text on return to this screen, for example after the network was
        // changed in settings.
        refresh();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The popup's position was computed for the old orientation, so it is dismissed rather
        // than left misplaced.
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On the result for request 256, casting to myDevices is retried when
        // ShareHandlerFactory.sharingEnabled is set, and isHaveShare records that this happened.
        if (requestCode == 256) {
            if (ShareHandlerFactory.sharingEnabled) {
                isHaveShare = true;
                startPlay();
            }
        }
    }
}
