/*
 * Connects a body-fat scale over Bluetooth and turns the first reading it sends into either a
 * result for the caller or a hand-off to the body data screen. init stores the default adapter in
 * BluetoolUtil. onStart either asks the user to turn Bluetooth on or starts
 * BluetoothConnectService, and a successful enable result starts discovery and a 30 s timeout. The
 * service reports back through mHandler: failures restart discovery up to 20 times, the connected
 * state sends the user's data, and the first read cancels the timeout. The activity reads
 * BluetoolUtil.lastDevice and sets or clears BluetoolUtil.mBluetoothAdapter and
 * mConnectionService, while the intent extra "fromSlim" equal to "true" makes it return the weight
 * through setResult instead of logging and forwarding the reading.
 */
package com.callelia.fitness.business.mydevice.weightingscale;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.weightingscale.le.BlueToothConnectionActivity;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.bluetooth.BluetoolUtil;
import com.callelia.fitness.util.bluetooth.BluetoothConnectService;
import com.callelia.fitness.util.bluetooth.SelectDevice;
import com.callelia.fitness.util.bluetooth.StringUtils;
import com.callelia.fitness.view.ConnectingView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 蓝牙连接
 */
public class BlueToothContectionActivity extends BaseActivity implements View.OnClickListener {

    public static final String TOAST = "toast";
    public static final String DEVICE_NAME = "device_name";

    /**
     * Codes in msg.what that mHandler switches on; MESSAGE_WRITE has no case there, so such
     * messages are ignored.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_FAIL = 6;

    /**
     * Request code for the enable prompt; onActivityResult looks only at resultCode, so any result
     * delivered here is treated as the answer to that prompt.
     */
    private static final int REQUEST_ENABLE_BT = 3;

    /**
     * Created by initBlueToothConnectService with mHandler as its callback; the same instance is
     * published as BluetoolUtil.mConnectionService.
     */
    private BluetoothConnectService mConnectionService = null;

    private BluetoothAdapter mBluetoothAdapter;
    private TextView mContectState;

    private RelativeLayout mContectingErrorLayout;
    private RelativeLayout mContectingLayout;
    private Button mReLink;

    private ConnectingView mConnectingView;
    private ImageView mBlueToothImage;
    private ImageView mBlueToothImageSecond;

    // 查询设备
    private SelectDevice mSelectDevice;

    /**
     * Counts discovery restarts made after MESSAGE_FAIL; no more are made once it reaches 20.
     */
    private int mRepeatNum = 0;
    /**
     * Set by the first MESSAGE_READ; while it is true and the shared service is still set,
     * MESSAGE_FAIL no longer restarts discovery.
     */
    private boolean mIsConnectFinish = false;

    private UserModel mUserModel;
    /**
     * Built by createTimeOutCheck; the timer is cancelled by the first reading, by back() and by
     * onDestroy.
     */
    private Handler mTimeOutHandler;
    private Timer mTimeOutTimer;
    private Timer mTimer;

    private String mReciveData = "";

    /**
     * Runs on every start: with Bluetooth off it only launches the system enable prompt and leaves
     * the rest to onActivityResult; with it on, it creates the service once and starts it, but
     * neither discovery nor the 30 s timeout is started on this path.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 如果蓝牙功能没有被打开, 请求打开蓝牙
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
            // 否则的话, 初始化蓝牙连接服务
        } else {
            if (mConnectionService == null) {
                initBlueToothConnectService();
            }
            if (mConnectionService != null) {
                // start() is skipped in any state other than 0 (shown by the handler as not
                // connected), so coming back to the activity while connecting or connected leaves
                // the service as it is.
                if (mConnectionService.getState() == 0) {
                    mConnectionService.start();
                }
            }
        }
    }

    /**
     * RESULT_OK starts discovery, arms the 30 s timeout, then creates the service if needed and
     * starts it if idle; any other result shows a toast and leaves through back().
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            mSelectDevice = new SelectDevice(this);
            mSelectDevice.doDiscovery();
            createTimeOutCheck();
            // 初始化蓝牙连接服务
            if (mConnectionService == null) {
                initBlueToothConnectService();
            }

            // 判断打开蓝牙功能设置状态
            if (mConnectionService != null) {
                if (mConnectionService.getState() == 0) {
                    mConnectionService.start();
                }
            }
        } else {
            Toast.makeText(this, "蓝牙不可用", Toast.LENGTH_SHORT).show();
            back();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mConnectionService != null) {
            mConnectionService.stop();
        }

        if (BluetoolUtil.mBluetoothAdapter != null) {
            // Any discovery still running is cancelled when the screen is destroyed; Bluetooth
            // itself stays on.
            BluetoolUtil.mBluetoothAdapter.cancelDiscovery();
        }
        if (BluetoolUtil.mConnectionService != null) {
            BluetoolUtil.mConnectionService.stop();
            BluetoolUtil.mConnectionService = null;
        }
        if (mSelectDevice != null) {
            mSelectDevice.unRegistReceiver();
        }

        if (mTimeOutTimer != null) {
            mTimeOutTimer.cancel();
            mTimeOutTimer = null;
        }

        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_contection;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("连接脂肪秤");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Supplies the server id written into the device log and binding records.
        mUserModel = applicationEx.getCurrentUser();

        initView();

        registListener();

        // 获取默认蓝牙适配器
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "设备蓝牙不可用", Toast.LENGTH_LONG).show();
            finish();
        } else {
            // 保存该adapter,以后在蓝牙连接服务中会使用到
            BluetoolUtil.mBluetoothAdapter = mBluetoothAdapter;
        }
    }

    /**
     * The handler is created on the calling UI thread while Timer runs its task on a background
     * thread, so the task only posts a message and the layout changes run on the UI thread. If no
     * reading has arrived within 30000 ms, because the first MESSAGE_READ cancels this timer, the
     * error layout replaces the connecting layout.
     */
    private void createTimeOutCheck() {
        mTimeOutHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (mReciveData.equals("")) {
                    mContectingLayout.setVisibility(View.GONE);
                    mContectingErrorLayout.setVisibility(View.VISIBLE);

                    // On devices that support BLE the timeout flips pref_scaleBleType: "4.0"
                    // becomes "2.1", and anything else, including an unset value, becomes "4.0".
                    // onClick reads this value, so with "2.1" a timeout sets "4.0" and the next
                    // relink opens the LE connection screen.
                    if (Utils.isSupportBluetoothLe(BlueToothContectionActivity.this)) {
                        // 超时后切换蓝牙连接方式(4.0 / 2.1)
                        if (!com.callelia.fitness.util.StringUtils.isEmpty(applicationEx.getAppConfig("pref_scaleBleType")) && applicationEx
                                .getAppConfig("pref_scaleBleType").equals("4.0")) {
                            applicationEx.setAppConfig("pref_scaleBleType", "2.1");
                        } else {
                            applicationEx.setAppConfig("pref_scaleBleType", "4.0");
                        }

                        // Outside the fromSlim flow, discovery is cancelled on timeout.
                        if (getIntent().getStringExtra("fromSlim") == null
                                || !getIntent().getStringExtra("fromSlim").equals("true")) {
                            if (BluetoolUtil.mBluetoothAdapter != null) {
                                BluetoolUtil.mBluetoothAdapter.cancelDiscovery();
                            }
                        }
                    }
                }
                super.handleMessage(msg);
            }
        };

        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mTimeOutHandler.sendEmptyMessage(0);
            }
        };

        mTimeOutTimer = new Timer();
        // One-shot: fires once after 30 s, and nothing in this class arms it again, including
        // onClick.
        mTimeOutTimer.schedule(mTimerTask, 30000);
    }

    private void initView() {
        mContectState = (TextView) findViewById(R.id.bluetooth_contect_state);
        mContectingLayout = (RelativeLayout) findViewById(R.id.contecting_layout);
        mContectingErrorLayout = (RelativeLayout) findViewById(R.id.contect_error_layout);
        mReLink = (Button) findViewById(R.id.relink);
        mConnectingView = (ConnectingView) findViewById(R.id.connecting_view);
        mConnectingView.setDuration(4000);
        mConnectingView.setSpeed(1000); // 可以快速的控制波纹的扩散速度
        mConnectingView.setStyle(Paint.Style.FILL);// 可以是空心圆，环形，实心圆。
        mConnectingView.setColor(getResources().getColor(R.color.colorPrimary));
        // The ripple grows from 15 dp to half the screen width plus 20 dp; on a 1080 px wide
        // screen at density 3 that is 540 + 60 = 600 px.
        mConnectingView.setInitialRadius(DisplayUtils.dip2px(this, 15));
        mConnectingView.setMaxRadius(DisplayUtils.getScreenWidth(this) / 2 + DisplayUtils.dip2px(this, 20));
        mConnectingView.start();
    }

    private void registListener() {
        mReLink.setOnClickListener(this);
    }

    /**
     * 创建动画
     *
     * @return
     */
    private Animation createAnimation() {
        // This pulse scales from 0.78x to 2x around the centre while fading out over 2 s, and
        // repeats forever.
        ScaleAnimation mAnimation = new ScaleAnimation(0.78f, 2.0f, 0.78f, 2.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        mAnimation.setDuration(2000);
        mAnimation.setRepeatCount(Animation.INFINITE);

        AlphaAnimation mAlphaAnimation = new AlphaAnimation(1f, 0f);
        mAlphaAnimation.setDuration(2000);
        mAlphaAnimation.setRepeatCount(Animation.INFINITE);

        Animation mBlueToothAnimation = new AnimationSet(true);
        ((AnimationSet) mBlueToothAnimation).addAnimation(mAnimation);
        ((AnimationSet) mBlueToothAnimation).addAnimation(mAlphaAnimation);

        return mBlueToothAnimation;
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        Animation mBlueToothAnimation = createAnimation();
        mBlueToothImage.setAnimation(mBlueToothAnimation);
        mBlueToothAnimation.start();

        mTimerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mBlueToothImageSecond.setVisibility(View.VISIBLE);
                Animation mBlueToothAnimation = createAnimation();
                mBlueToothImageSecond.setAnimation(mBlueToothAnimation);
                mBlueToothAnimation.start();
                if (mTimer != null) {
                    mTimer.cancel();
                }
                super.handleMessage(msg);
            }
        };

        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                mTimerHandler.sendMessage(message);
            }
        };

        mTimer = new Timer();
        mTimer.schedule(mTimerTask, 1100);
    }

    private Handler mTimerHandler;

    /**
     * 初始化蓝牙连接服务
     */
    private void initBlueToothConnectService() {
        // 初始化蓝牙连接服务
        mConnectionService = new BluetoothConnectService(this, mHandler);
        // Publishing the instance lets onDestroy, sendMessage and the MESSAGE_FAIL check in
        // mHandler see it through BluetoolUtil.
        BluetoolUtil.mConnectionService = mConnectionService;
    }

    /**
     * Sends a message.
     * 发送数据
     *
     * @param message A hex string of data to send.
     */
    private void sendMessage(String message, boolean mIsEnd) {
        // message is a hex string turned into bytes; an empty one writes nothing, but the end flag
        // is still honoured. An end call stops the service and clears the shared reference, which
        // also makes the MESSAGE_FAIL retry condition true again while fewer than 20 retries have
        // run.
        if (message.length() > 0) {
            byte[] dataArray = StringUtils.hexStringToByteArray(message);

            mConnectionService.write(dataArray);
        }
        if (mIsEnd) {
            if (mConnectionService != null) {
                mConnectionService.stop();
            }
            BluetoolUtil.mConnectionService = null;
        }

    }

    /**
     * 保存设备日志到本地并上传未同步的日志
     */
    private void updataDeviceLog() {
        // Name and address come from BluetoolUtil.lastDevice, so discovery must have set it before
        // a reading reaches this method.
        DeviceLogModel mDeviceLogModel = new DeviceLogModel();
        mDeviceLogModel.setPrivatedeviceName(BluetoolUtil.lastDevice.getName());
        mDeviceLogModel.setUserId(mUserModel.getServerId());
        mDeviceLogModel.setDeviceId(BluetoolUtil.lastDevice.getAddress());
        mDeviceLogModel.setAppVersion(QJAppInfoUtils.getPackageInfo(applicationEx).versionName + "");
        mDeviceLogModel.setDeviceType(0);
        mDeviceLogModel.setDeviceActor("2");

        // The current time is formatted and parsed back, so logTime has whole-second precision and
        // matches logTimeString.
        mDeviceLogModel.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"),
                "yyyy-MM-dd HH:mm:ss"));
        mDeviceLogModel.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        // "N" marks the record unsynced; the query below returns it along with any earlier
        // unsynced logs, so each reading uploads the whole backlog.
        mDeviceLogModel.setSyncStatus("N");

        applicationEx.getDBService().saveDeviceLogModel(mDeviceLogModel);

        ArrayList<DeviceLogModel> mDeviceLogModelList = new ArrayList<DeviceLogModel>();
        mDeviceLogModelList = (ArrayList<DeviceLogModel>) applicationEx.getDBService()
                .selectDeviceLogModelByState("N");

        if (mDeviceLogModelList.size() > 0) {
            applicationEx.getServiceHelper().getFindService().sendDeviceLogDate(this, mDeviceLogModelList);
        }
    }

    /**
     * 保存绑定记录
     */
    private void saveBindingState() {
        // Starts as true, so a null lookup result counts as already bound and nothing is saved;
        // only an empty list leads to a new binding record.
        boolean isExist = true;
        if (applicationEx.getDBService().selectDeviceBindingModelById(BluetoolUtil.lastDevice.getAddress()) != null) {
            if (applicationEx.getDBService().selectDeviceBindingModelById(BluetoolUtil.lastDevice.getAddress())
                    .size() == 0) {
                isExist = false;
            } else {
                isExist = true;
            }
        }

        if (!isExist) {
            DeviceBindingModel mDeviceBindingModel = new DeviceBindingModel();
            mDeviceBindingModel
                    .setAppVersion(QJAppInfoUtils.getPackageInfo(applicationEx).versionName + "");

            // Binding date is kept at day precision, formatted then parsed back like the log time.
            mDeviceBindingModel.setBindingDate(DateUtils
                    .date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd"));
            mDeviceBindingModel.setBindingDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
            mDeviceBindingModel.setDeviceId(BluetoolUtil.lastDevice.getAddress());
            mDeviceBindingModel.setDeviceName("iBandG1");
            mDeviceBindingModel.setDeviceType(0);
            mDeviceBindingModel.setSyncStatus("N");
            mDeviceBindingModel.setUserId(mUserModel.getServerId());

            applicationEx.getDBService().saveDeviceBindingModel(mDeviceBindingModel);
        }

        // As with the logs, every binding still marked "N" is uploaded, not just the one saved
        // now.
        ArrayList<DeviceBindingModel> mDeviceBindingModelList = new ArrayList<DeviceBindingModel>();
        mDeviceBindingModelList = (ArrayList<DeviceBindingModel>) applicationEx.getDBService()
                .selectDeviceBindingModelByState("N");

        if (mDeviceBindingModelList.size() > 0) {
            applicationEx.getServiceHelper().getFindService()
                    .sendWeightingScaleBind(this, mDeviceBindingModelList);
        }

    }

    /**
     * back() already calls finish() and clears shared state before the base class handles the
     * press.
     */
    @Override
    public void onBackPressedSupport() {
        back();
        super.onBackPressedSupport();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key is consumed; repeated key events fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the shared service reference without stopping the service (onDestroy stops this
     * activity's own instance), cancels both timers and finishes.
     */
    private void back() {
        BluetoolUtil.mConnectionService = null;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimeOutTimer != null) {
            mTimeOutTimer.cancel();
            mTimeOutTimer = null;
        }
        finish();
    }

    // The Handler that gets information back from the
    // BluetoothConnectService
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MESSAGE_FAIL:
                    // A retry needs fewer than 20 earlier retries and either no reading yet or a
                    // cleared shared service; each one starts a fresh SelectDevice discovery, so
                    // with mRepeatNum at 19 one more retry runs and later failures are ignored.
                    if (mRepeatNum < 20 && (!mIsConnectFinish
                            || BluetoolUtil.mConnectionService == null)) {
                        mSelectDevice = new SelectDevice(
                                BlueToothContectionActivity.this);
                        mSelectDevice.doDiscovery();
                        mRepeatNum++;
                    }
                    break;
                case MESSAGE_STATE_CHANGE:
                    // States 3, 2 and 0 update the status text; any other value leaves it
                    // unchanged.
                    switch (msg.arg1) {
                        case 3:
                            mContectState.setText("连接成功 , 正在传输数据...");
                            // 发送自定义信息
                            String mData = StringUtils.assembingData(applicationEx.getCurrentUser());
                            BlueToothContectionActivity.this.sendMessage(mData, false);

                            if (mSelectDevice != null) {
                                mSelectDevice.cancelDiscovery();
                            }
                            break;
                        case 2:
                            mContectState.setText("正在努力连接设备...");
                            break;
                        case 0:
                            mContectState.setText("设备未连接");
                            break;
                    }
                    break;
                case MESSAGE_READ:
                    // The first reading marks the connection finished and disarms the 30 s
                    // timeout.
                    mIsConnectFinish = true;
                    if (mTimeOutTimer != null) {
                        mTimeOutTimer.cancel();
                        mTimeOutTimer = null;
                    }

                    byte[] readBuf = (byte[]) msg.obj;

                    // arg1 is the count of valid bytes; that many are copied from the buffer, and
                    // positions past its end stay zero, so arg1 of 4 with a 16-byte buffer yields
                    // 4 bytes and 8 hex characters.
                    byte[] read = new byte[msg.arg1];
                    if (read != null) {
                        for (int i = 0; i < read.length; i++) {
                            if (i < readBuf.length) {
                                read[i] = readBuf[i];// 赋值
                            }
                        }
                    }
                    String readMessage = StringUtils.bytes2HexString(read);

                    if (getIntent().getStringExtra("fromSlim") != null
                            && getIntent().getStringExtra("fromSlim").equals("true")) {

                        // Weight is hex digits 6 to 9 after a "cf" prefix, divided by 10: "02bc"
                        // is 700, giving "70.0" and 70.0. Locale.US keeps '.' as the decimal
                        // separator so Float.parseFloat accepts the text, and a message without
                        // the prefix gives 0.0.
                        String tempVal = String
                                .format(Locale.US, "%.1f",
                                        subStringData(readMessage, 6, 10) / 10f)
                                .trim();
                        double mWeight = Float.parseFloat(tempVal);

                        // The caller receives the raw hex reading and the weight as a double.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("readMessage", readMessage);
                        resultIntent.putExtra("mWeight", mWeight);

                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    } else {
                        // Order here: save the log, save the binding, start the body data screen,
                        // write the fixed frame with the end flag, then finish.
                        Intent mSendMessageIntent = new Intent(BlueToothContectionActivity.this,
                                BodyPhysiologyActivity.class);
                        mSendMessageIntent.putExtra("ReciveData", readMessage);
                        updataDeviceLog();

                        saveBindingState();

                        startActivity(mSendMessageIntent);
                        String mFineshedData = "fd35000000000035";
                        // The end flag makes sendMessage write the frame, stop the service and
                        // clear the shared reference.
                        BlueToothContectionActivity.this.sendMessage(mFineshedData, true);

                        finish();
                    }
                    break;
                case MESSAGE_DEVICE_NAME:
                    // Uses BluetoolUtil.lastDevice, which must already be set when the service
                    // sends this message.
                    mContectState.setText("发现设备:  " + BluetoolUtil.lastDevice.getName());
                    break;
                case MESSAGE_TOAST:
                    // The text is read from the message's data bundle under the TOAST key.
                    Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST),
                            Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    /**
     * In fromSlim mode, or when pref_scaleBleType is not "4.0", relink hides the error, cancels
     * the current discovery and starts a new one; with "4.0" it opens the LE connection activity
     * instead. Both restart paths call mSelectDevice directly, which is only assigned in
     * onActivityResult and by MESSAGE_FAIL retries.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relink:
                if (getIntent().getStringExtra("fromSlim") != null
                        && getIntent().getStringExtra("fromSlim").equals("true")) {
                    mContectingLayout.setVisibility(View.VISIBLE);
                    mContectingErrorLayout.setVisibility(View.GONE);
                    mSelectDevice.cancelDiscovery();
                    mSelectDevice = new SelectDevice(this);
                    mSelectDevice.doDiscovery();
                } else {
                    if (!com.callelia.fitness.util.StringUtils.isEmpty(applicationEx.getAppConfig("pref_scaleBleType"))
                            && applicationEx.getAppConfig("pref_scaleBleType")
                            .equals("4.0")) {
                        Utils.jumpUI(this, BlueToothConnectionActivity.class, false, true);
                    } else {
                        mContectingLayout.setVisibility(View.VISIBLE);
                        mContectingErrorLayout.setVisibility(View.GONE);
                        mSelectDevice.cancelDiscovery();
                        mSelectDevice = new SelectDevice(this);
                        mSelectDevice.doDiscovery();
                    }
                }
                break;
            default:
                break;
        }
    }

    // 去掉"cf"前缀后截取[start, end)并按十六进制解析
    private int subStringData(String message, int start, int end) {
        String msg = "";
        int itemTp = 0;
        // Indexes count from after the "cf" prefix, and a message without it yields 0; for "cf" +
        // "000000" + "02bc", substring(6, 10) is "02bc" and the result is 700.
        if (message.startsWith("cf")) {
            msg = message.substring(2);
            String mlist = msg.substring(start, end);
            itemTp = Integer.valueOf(mlist, 16).intValue();
        }
        return itemTp;
    }

}
