/*
 * Runs a watch firmware upgrade as a five-step checklist shown in a ListView: connect, read the
 * battery, compare versions, fetch the package, then flash it. Control moves from scan and
 * connection events (vWatchHandler) to GATT broadcasts (mBroadcastReceiver), then to an HTTP
 * version check, a download handler, a reboot-and-rescan, and finally a DFU service whose
 * broadcasts mDfuUpdateReceiver reads. Each stage reports through updateDeviceUpgradeVOData, which
 * also records the last completed step in nowIndex. The version check sets filePath and the later
 * upload reads it, so an upload can only happen after that check has found a newer package.
 */
package com.callelia.fitness.ui.find.mydevice.doov;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.find.mydevice.doov.adapter.DeviceUpgradeAdapter;
import com.callelia.fitness.ui.find.mydevice.doov.service.VwatchService;
import com.callelia.fitness.ui.find.mydevice.doov.service.VwatchUpdateService;
import com.callelia.fitness.ui.find.mydevice.doov.vo.DeviceUpgradeVO;
import com.callelia.fitness.business.mydevice.vo.DeviceDetailsVO;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.ui.find.mydevice.doov.utils.ScannVwatchUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.VwatchCommandUtil;
import com.callelia.fitness.util.WeakHandler;
import com.callelia.fitness.util.media.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeviceUpgradeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The four preference keys are written together in uploadDevice just before the DFU service
     * starts; this class never reads them back.
     */
    private static final String PREFS_FILE_NAME = "no.nordicsemi.android.nrftoolbox.dfu.PREFS_FILE_NAME";
    private static final String PREFS_DEVICE_NAME = "no.nordicsemi.android.nrftoolbox.dfu.PREFS_DEVICE_NAME";
    private static final String PREFS_FILE_SIZE = "no.nordicsemi.android.nrftoolbox.dfu.PREFS_FILE_SIZE";
    private static final String PREFS_FILE_TYPE = "no.nordicsemi.android.nrftoolbox.dfu.PREFS_FILE_TYPE";

    private TextView title_left;

    private ListView listview;

    private DeviceUpgradeAdapter adapter;
    /**
     * Step rows are indexed 0 to 4 in checklist order. The list stays empty unless the device type
     * is "1", and while it is empty every status update is ignored.
     */
    private List<DeviceUpgradeVO> data = new ArrayList<DeviceUpgradeVO>();

    private DeviceDetailsVO vo;

    private BluetoothAdapter mBtAdapter = null;

    private ScannVwatchUtil mVwatchUtil;

    /**
     * Local path of the firmware package, set only once the server reports a different version. It
     * stays empty until then, which blocks the upload in vWatchHandler case 3.
     */
    private String filePath;

    /**
     * Version string read from the watch's "a2" reply and compared with the server's version.
     */
    private String localVersion;

    /**
     * Index of the most recently completed step (status 2). It starts at 0, so it reads 0 both
     * before and after the connect step completes; the connecting and disconnect messages use it
     * to touch step 0 only while no later step has completed.
     */
    private int nowIndex;

    /**
     * Tracks whether mBtStateReceiver is registered, so that the receiver itself, connect or
     * onDestroy unregisters it exactly once.
     */
    private boolean mBtStateRegistered;

    private final BroadcastReceiver mBtStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the change to STATE_ON matters. The receiver removes itself first, so a later
            // off-on cycle cannot initialise the service a second time.
            if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
                unregisterReceiver(this);
                mBtStateRegistered = false;
                if (!isDestroy && mVwatchUtil != null) {
                    mVwatchUtil.service_init();
                }
            }
        }
    };

    private Handler mDownRomHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isDestroy) {
                switch (msg.what) {
                    // Download callbacks use -1 for failure, 0 for progress with the percentage in
                    // msg.obj, and 1 for finished. Completion goes straight into rebootDevice, the
                    // same path taken when the file is already cached. Messages that arrive after
                    // destroy are dropped.
                    case -1:
                        updateDeviceUpgradeVOData(3, 3, "升级包下载失败!");
                        break;
                    case 0:
                        updateDeviceUpgradeVOData(3, 1, new StringBuffer().append("已下载").append(msg.obj.toString()).append("%").toString());
                        break;
                    case 1:
                        updateDeviceUpgradeVOData(3, 2, "升级包下载完成!");
                        rebootDevice();
                        break;
                }
                super.handleMessage(msg);
            }
        }
    };

    private ValidationHttpResponseHandler getDeviceUpdateInfoHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);

            // A network failure marks the version-check step (2) as failed, using the handler's
            // message.
            updateDeviceUpgradeVOData(2, 3, errorMessage);
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);

            if(result.OK()) {
                JSONObject json = JSONObject.parseObject(result.getData());
                String version = json.getString("version");
                String url = json.getString("url");

                // An empty local version also lands in the up-to-date branch. A download therefore
                // starts only when the watch has reported its version and that version differs
                // from the server's.
                if(!TextUtils.isEmpty(localVersion)
                        && !version.equals(localVersion)) {
                    updateDeviceUpgradeVOData(2, 2, "发现新版本" + version);
                    updateDeviceUpgradeVOData(3, 1, "正在下载升级包...");

                    filePath = AppConfig.Path.DEVICEROMPATH + "/" + url.replace(":","").replace(File.separator, "_");
                    LogUtil.e("onComplete", filePath);

                    // A file already present under that name is reused without downloading it
                    // again; DownloadTask reports back through mDownRomHandler.
                    if(!FileUtils.checkFileExists(filePath)) {
                        DownloadTask task = new DownloadTask(url, 2, filePath, mDownRomHandler);
                        task.start();
                    }
                    else {
                        updateDeviceUpgradeVOData(3, 2, "升级包下载完成!");
                        rebootDevice();
                    }
                }
                else {
                    updateDeviceUpgradeVOData(2, 3, "您的手表已经是最新版本");
                }
            }
            else {
                updateDeviceUpgradeVOData(2, 3, "请求失败");
                toast("升级失败，请退出重新尝试");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_upgrade);

        // The ROM directory must exist before any package is downloaded into it.
        FileUtils.createDirFile(AppConfig.Path.DEVICEROMPATH);

        mBtAdapter = BluetoothAdapter.getDefaultAdapter();

        // The DFU receiver is registered system-wide, while the GATT receiver goes through
        // LocalBroadcastManager; onDestroy removes each of them in the matching way.
        registerReceiver(mDfuUpdateReceiver, makeDfuUpdateIntentFilter());
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, ScannVwatchUtil.makeGattUpdateIntentFilter());

        initView();
        setListener();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mDfuUpdateReceiver);

        if (mBtStateRegistered) {
            unregisterReceiver(mBtStateReceiver);
            mBtStateRegistered = false;
        }

        // rebootDevice may already have removed and nulled mBroadcastReceiver, hence the null
        // check.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }

        if(mVwatchUtil != null) {
            mVwatchUtil.service_close();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                this.finish();
                break;
            default:
                break;
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            LogUtil.e("mBroadcastReceiver", action);
            // A device named "DfuTarg" is excluded here, so connecting to it does not mark the
            // connect step done or send the command below.
            if (action.equals("com.callelia.fitness.service.ACTION_GATT_CONNECTED") && ScannVwatchUtil.mDevice != null && !"DfuTarg".equals(ScannVwatchUtil.mDevice.getName())) {
                updateDeviceUpgradeVOData(0, 2, "手表连接成功!");
                updateDeviceUpgradeVOData(1, 1, "获取手表电量");
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The command (12, 1) is sent 2 s after connection from a main-thread
                        // Handler, and is skipped if the activity is gone by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(!isDestroy) {
                                    mVwatchUtil.sendCommand(12, 1);
                                }
                            }
                        }, 2000);
                    }
                });
            }
            if (action.equals("com.callelia.fitness.service.ACTION_GATT_DISCONNECTED")) {
                // A disconnect is shown as a failure only while nowIndex is still 0, that is while
                // no step beyond connecting has completed; later disconnects leave the list
                // unchanged.
                if(nowIndex == 0) {
                    updateDeviceUpgradeVOData(0, 3, "手表连接失败");
                }
            }
            if (action.equals("com.callelia.fitness.service.ACTION_GATT_SERVICES_DISCOVERED")) {
                // Notifications are enabled once services are discovered, before any reply is
                // expected as ACTION_DATA_AVAILABLE.
                if (mVwatchUtil.mVwatchService != null)
                    mVwatchUtil.mVwatchService.enableTXNotification();
            }
            if (action.equals("com.callelia.fitness.service.ACTION_DATA_AVAILABLE")) {
                final byte[] txValue = intent.getByteArrayExtra("com.callelia.fitness.service.EXTRA_DATA");

                String resultCode = VwatchCommandUtil.getCommandResult(txValue);

                LogUtil.e("resultCode", resultCode);
                VwatchCommandUtil.printResult(txValue);

                // An "ab" reply carries the power level: at 10 or more the command (5, 1) is sent
                // and step 2 begins, while below 10 the flow stops at step 1. An "a2" reply
                // carries the version and starts the server check.
                if (resultCode.equals("ab")) {
                    if (VwatchCommandUtil.getPower(txValue) >= 10) {
                        updateDeviceUpgradeVOData(1, 2, "手表当前电量大于10%");

                        mVwatchUtil.sendCommand(5, 1);
                        updateDeviceUpgradeVOData(2, 1, "正在检测手表版本号...");
                    } else {
                        updateDeviceUpgradeVOData(1, 3, "手表当前电量小于10%");
                    }
                }
                else if (resultCode.equals("a2")) {
                    localVersion = VwatchCommandUtil.getVersion(txValue);

                    getDeviceUpdateInfo();
                }
            }
        }
    };

    /**
     * Handles scan and connection events from ScannVwatchUtil. Codes -1 and 0 update the connect
     * row (0 only while nowIndex is 0), codes 1 and 2 carry a BluetoothDevice to connect over
     * GATT, and code 3 carries a device to receive the firmware.
     */
    private WeakHandler vWatchHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!isDestroy) {
                switch (msg.what) {
                    case -1:
                        updateDeviceUpgradeVOData(0, 1, "手表连接失败...");

                        break;
                    case 0:
                        if(nowIndex == 0) {
                            updateDeviceUpgradeVOData(0, 1, "手表连接中...");
                        }
                        break;
                    case 1:
                    case 2:
                        final BluetoothDevice device = (BluetoothDevice) msg.obj;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // If the service is not bound yet, the connect request is dropped.
                                if (!isDestroy && mVwatchUtil.mVwatchService != null) {
                                    mVwatchUtil.mVwatchService.connect(device.getAddress());
                                }
                            }
                        });
                        break;
                    case 3:
                        // Device is in DFU mode
                        if(!TextUtils.isEmpty(filePath) && msg.obj != null) {
                            LogUtil.e("vWatchHandler", "连接到dfu");
                            uploadDevice(new File(filePath), (BluetoothDevice) msg.obj);
                        }
                        break;
                }
            }
            return false;
        }
    });

    private final BroadcastReceiver mDfuUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            // Progress broadcasts carry either a percentage or a negative state code in the same
            // extra. Both go to updateProgressBar, which acts only on the negative codes.
            if ("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS".equals(action)) {
                final int progress = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", 0);
                final int currentPart = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_PART_CURRENT", 1);
                final int totalParts = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_PARTS_TOTAL", 1);

                updateProgressBar(progress, currentPart, totalParts, false);
            } else if ("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR".equals(action)) {
                final int error = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", 0);
                // Error values pass through the same switch as progress states, so an error that
                // matches none of its cases leaves the list unchanged.
                updateProgressBar(error, 0, 0, true);

                // Cancel the DFU notification shortly after an error
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroy) {
                            final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            manager.cancel(283);
                        }
                    }
                }, 200);
            }
        }
    };

    public void initView() {
        title_left = (TextView) findViewById(R.id.title_left);
        listview = (ListView) findViewById(R.id.listview);
    }

    public void setListener() {
        title_left.setOnClickListener(this);
    }

    /**
     * vo comes from the "vo" extra. Without extras the checklist stays empty, but the connection
     * still starts.
     */
    public void initData() {
        adapter = new DeviceUpgradeAdapter(this, data);
        listview.setAdapter(adapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vo = (DeviceDetailsVO) bundle.getSerializable("vo");
            initDeviceUpgradeVOData(vo);
        }

        connect();
    }

    /**
     * 初始化升级步骤数据
     */
    private void initDeviceUpgradeVOData(DeviceDetailsVO vo) {
        // Only type "1" gets the five steps, each starting at status 0; the order of this switch
        // fixes the indexes that the rest of the class updates by number.
        if(vo.getType().equals("1")) {
            for (int i = 0; i < 5; i++) {
                DeviceUpgradeVO upvo = new DeviceUpgradeVO();
                upvo.setStatus(0);
                switch (i) {
                    case 0:
                        upvo.setContent("连接手环");
                        break;
                    case 1:
                        upvo.setContent("检测手环电量");
                        break;
                    case 2:
                        upvo.setContent("检测升级版本号");
                        break;
                    case 3:
                        upvo.setContent("下载升级包");
                        break;
                    case 4:
                        upvo.setContent("进入升级模式");
                        break;
                }
                data.add(upvo);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 升级步骤数据改变
     */
    private void updateDeviceUpgradeVOData(int index, int status, String content) {

        // Out-of-range indexes are ignored, which makes every update a no-op while the list is
        // empty. Only status 2 moves nowIndex; for example, (3, 2, ...) sets it to 3.
        if(index >= 0 && index <= data.size() - 1) {
            DeviceUpgradeVO upvo = data.get(index);
            if(status == 2) {
                nowIndex = index;
            }
            upvo.setStatus(status);
            upvo.setContent(content);
            data.set(index, upvo);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取升级包信息
     */
    private void getDeviceUpdateInfo() {
        // The result arrives in getDeviceUpdateInfoHandler.
        applicationEx.getServiceHelper().getFindService().getDeviceUpdateInfo(getDeviceUpdateInfoHandler);
    }

    /**
     * Sends (13, "doov") to the watch, clears two stored pedometer values and the cached device,
     * then after 5 s stops VwatchService and starts a new scan, whose result reaches the upload
     * through vWatchHandler case 3.
     */
    private void rebootDevice() {
        updateDeviceUpgradeVOData(4, 1, "准备升级");
        mVwatchUtil.sendCommand(13, "doov");
        appConfig.set("doov_pedometer_data", "0");
        appConfig.set("vwatch_pedometer_time", "");
        ScannVwatchUtil.mDevice = null;

        WeakHandler handler = new WeakHandler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isDestroy) {
                    VwatchService mVwatchService = VwatchService.getInstance();
                    if (mVwatchService != null) {
                        // Removing the GATT receiver here stops the old service's broadcasts from
                        // changing the list, and nulling it makes onDestroy skip it; this happens
                        // only when a service instance exists.
                        if (mBroadcastReceiver != null) {
                            LocalBroadcastManager.getInstance(DeviceUpgradeActivity.this).unregisterReceiver(mBroadcastReceiver);
                            mBroadcastReceiver = null;
                        }
                        mVwatchService.stopSelf();
                    }
                    mVwatchUtil.scanLeDevice(true);
                }
            }
        }, 5000);
    }

    private void connect() {
        // Without Bluetooth 4 support nothing starts and mVwatchUtil stays null.
        if (Utils.isSupportBluetooth4()) {
            mVwatchUtil = new ScannVwatchUtil(this, vWatchHandler);

            if (!mBtAdapter.isEnabled()) {
                // The state receiver is registered before enable() so that the STATE_ON broadcast
                // cannot be missed.
                registerReceiver(mBtStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
                mBtStateRegistered = true;
                mBtAdapter.enable();
            }

            // An adapter that is on at once after enable() needs no broadcast.
            if (mBtAdapter.isEnabled()) {
                if (mBtStateRegistered) {
                    unregisterReceiver(mBtStateReceiver);
                    mBtStateRegistered = false;
                }
                mVwatchUtil.service_init();
            }
        }
    }

    /**
     * A null device marks step 4 as failed. Otherwise the method records the target in preferences
     * and starts VwatchUpdateService with the address, name, file path, URI and file type 4;
     * progress comes back through mDfuUpdateReceiver.
     */
    private void uploadDevice(final File file, BluetoothDevice device) {
        if (device == null) {
            updateDeviceUpgradeVOData(4, 3, "找不到设备，请重试");
        }
        else {
            final String deviceName = TextUtils.isEmpty(device.getName()) ? "" : device.getName();
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            preferences.getBoolean("no.nordicsemi.android.dfu.PREFS_DFU_IN_PROGRESS", false);

            preferences.edit()
                    .putString(PREFS_DEVICE_NAME, deviceName)
                    .putString(PREFS_FILE_NAME, file.getName())
                    .putString(PREFS_FILE_TYPE, "4")
                    .putString(PREFS_FILE_SIZE, FileUtils.getFileSize(file.getAbsolutePath()) + " bytes")
                    .commit();
            updateDeviceUpgradeVOData(4, 1, "升级中...");

            final Intent service = new Intent(this, VwatchUpdateService.class);
            service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", device.getAddress());
            service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", deviceName);
            service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_MIME_TYPE", "application/octet-stream");
            service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_TYPE", 4);
            service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", file.getAbsolutePath());
            service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_URI", Uri.fromFile(file));

            startService(service);
        }
    }

    /**
     * Only the state code in progress is used: -8 retries the upload, -6 reports success and
     * closes the activity, -5 marks failure, and -4, -2 and -1 show the step as in progress.
     * currentPart, totalParts and error are not read.
     */
    private void updateProgressBar(final int progress, final int currentPart, final int totalParts, final boolean error) {
        switch (progress) {
            case -8:
                // Device disconnected: retry the upload
                updateDeviceUpgradeVOData(4, 3, "重新开始");
                WeakHandler handler = new WeakHandler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isDestroy) {
                            // The retry uses ScannVwatchUtil.mDevice, which rebootDevice set to
                            // null; if nothing has set it again, uploadDevice reports that the
                            // device cannot be found.
                            uploadDevice(new File(filePath), ScannVwatchUtil.mDevice);
                        }
                    }
                }, 600);
                break;
            case -6:
                toast("升级成功！");
                updateDeviceUpgradeVOData(4, 2, "设备升级完成！");
                finish();
                break;
            case -5:
                updateDeviceUpgradeVOData(4, 3, "设备升级失败！");
                break;
            case -4:
            case -2:
            case -1:
                updateDeviceUpgradeVOData(4, 1, "升级中...");
                break;
            default:
                break;
        }
    }

    /**
     * The log action is registered, but mDfuUpdateReceiver ignores it.
     */
    private static IntentFilter makeDfuUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS");
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR");
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_LOG");
        return intentFilter;
    }

}
