/*
 * Records today's body weight, either typed on an on-screen keypad or read from a bound Bluetooth
 * LE scale, and saves it to the server and to local stores. A scale reading travels from
 * connectScale through scanning, the GATT connection and the characteristic writes, until an
 * ACTION_DATA_AVAILABLE broadcast reaches displayData, which decodes the weight. Both paths end in
 * recordWeight. On server success it updates the weight history, the chart data, the day task, the
 * user profile and, for stages 3 to 5, the stage end time, then closes the screen. Connection
 * state is shared through mConnected, the bound BluetoothLeService and the two characteristics
 * that were found.
 */
package com.callelia.fitness.ui.slim;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.litesuits.bluetooth.LiteBleGattCallback;
import com.litesuits.bluetooth.LiteBluetooth;
import com.litesuits.bluetooth.exception.BleException;
import com.litesuits.bluetooth.scan.PeriodMacScanCallback;
import com.litesuits.bluetooth.scan.PeriodScanCallback;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.db.UserWeightHistoryModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.business.mydevice.vo.DeviceDetailsVO;
import com.callelia.fitness.business.mydevice.weightingscale.WeightingScaleGuideActivity;
import com.callelia.fitness.business.mydevice.weightingscale.le.BlueToothGattConstant;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.bluetooth.BluetoolUtil;
import com.callelia.fitness.util.bluetooth.BluetoothConnectService;
import com.callelia.fitness.util.bluetooth.le.BluetoothLeService;
import com.callelia.fitness.util.qqhealth.UpdateToQqHealthHelper;
import com.callelia.fitness.view.KeyBoard;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录体重页面
 */
@TargetApi(18)
public class UpdateWeightActivity extends BaseActivity implements View.OnClickListener {

    private TextView mBack;

    /**
     * Shows both the Bluetooth progress messages and the input validation messages that getValue
     * writes, so either flow can replace the other's text.
     */
    private TextView mContectStateTextView;

    /**
     * Filled only by the custom keypad; initView turns off the system soft input for it.
     */
    private EditText mWeightInputEditText;

    private ISlimDao slimDao;
    private ISlimService slimService;
    private IFindDao findDao;
    private TextView mReLink;
    /**
     * Custom keypad whose KeyValue array maps a clicked grid position to a key label, such as a
     * digit, "." or the delete label.
     */
    private KeyBoard keyBoard;

    private TextView initWeightTextView;

    private TextView mFinishTextView;

    /**
     * currentUser, userDayTask, userSlimSchema and userSchemaStage are loaded once in initView and
     * changed in place by recordWeight after a successful save.
     */
    private UserModel currentUser;

    private UserDayTaskModel userDayTask;

    private UserSlimSchemaModel userSlimSchema;

    private UserSchemaStageModel userSchemaStage;

    /**
     * Supplies the server id written into the device log and binding records.
     */
    private UserModel mUserModel;

    private Button mEditWeightButton;

    /**
     * Set by mServiceConnection once the service is bound; null before that and after
     * onServiceDisconnected.
     */
    BluetoothLeService mBluetoothLeService;

    /**
     * Set true when scanThenConnect starts a connection or when scale data arrives, and false on a
     * disconnect broadcast. The scan timeout shows the retry link only while it is false, and
     * scanThenConnect proceeds only while it is false.
     */
    private boolean mConnected = false;
    private boolean mReceiverRegistered = false;
    /**
     * Set when scanThenConnect binds BluetoothLeService, so closeBluetoothGatt unbinds only a
     * service this screen actually bound.
     */
    private boolean mServiceBound = false;
    /**
     * Filled by displayGattServices by matching UUIDs; both must be non-null before the data
     * exchange starts.
     */
    BluetoothGattCharacteristic writeChara = null;
    BluetoothGattCharacteristic readChara = null;

    private BluetoothConnectService mConnectionService = null;

    LiteBluetooth liteBluetooth;

    /**
     * startSendData, displayGattServices and displayData act only while this equals esWeightName,
     * which is also its starting value.
     */
    public String weighName = BlueToothGattConstant.esWeightName;
    /**
     * Request code that onActivityResult matches to recognise the system prompt to enable
     * Bluetooth.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    // Stops scanning after 30 seconds.
    private static final long SCAN_PERIOD = 30000;
    private String mDeviceAddress;

    /**
     * Created lazily in connectScale. scanLeDevice(true) posts its timeout on this handler, so it
     * must exist before any scan starts.
     */
    private Handler mHandler;

    private String writeUuid = BlueToothGattConstant.esWriteUuid;
    private String readUuid = BlueToothGattConstant.esReadUuid;
    PeriodScanCallback callBack = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window when an input method appears, so the layout shrinks instead of being
        // covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_slim_update_weight);
        // Read before initView so the user is available to any later device-log and binding
        // writes.
        mUserModel = applicationEx.getCurrentUser();
        initView();
        registListener();
    }

    // Code to manage Service lifecycle.
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        // Casts the binder to BluetoothLeService.LocalBinder to get the running service. If
        // initialize returns false, the screen closes.
        @Override
        public void onServiceConnected(ComponentName componentName,
                                       IBinder service) {
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service)
                    .getService();
            if (!mBluetoothLeService.initialize()) {
                finish();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Cleared so that the null checks in onDestroy and in the disconnect branch of the
            // receiver skip a service that is gone.
            mBluetoothLeService = null;
        }
    };

    /**
     * 设备扫描
     *
     * @param enable true 开始扫描，false 停止扫描
     */
    public void scanLeDevice(final boolean enable) {
        // A new LeScanHelper is built on each call, and its mLeScanCallback is passed to the
        // adapter. When enabling, the timeout is posted before the scan starts. When disabling,
        // nothing is done if liteBluetooth was never created, as happens when onPause runs before
        // the scale button was ever pressed.
        LeScanHelper le = new LeScanHelper(this);
        if (enable) {
            // Stops scanning after a pre-defined scan period.
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // After 30000 ms without a connection, the scan stops and the retry link
                    // appears. A reading arriving first sets mConnected, which suppresses this.
                    if (!mConnected) {
                        liteBluetooth.getBluetoothAdapter().stopLeScan(le.mLeScanCallback);
                        mContectStateTextView.setVisibility(View.VISIBLE);
                        mReLink.setVisibility(View.VISIBLE);
                        mContectStateTextView.setText("蓝牙开小差了，再试一次！");
                    }

                }
            }, SCAN_PERIOD);

            // Needs liteBluetooth, which connectScale creates, so scanning before connectScale has
            // run would have no adapter source.
            liteBluetooth.getBluetoothAdapter().startLeScan(le.mLeScanCallback);
        } else {
            if (liteBluetooth != null) {
                liteBluetooth.getBluetoothAdapter().stopLeScan(le.mLeScanCallback);
                liteBluetooth.getBluetoothAdapter().cancelDiscovery();
            }
        }
    }

    public void scanThenConnect(final String mac) {
        // mConnected is set at once, so repeated calls do nothing until a disconnect broadcast
        // clears it.
        if (mConnected == false) {
            mConnected = true;
            Intent gattServiceIntent = new Intent(this,
                    BluetoothLeService.class);
            // BIND_AUTO_CREATE starts the service if it is not running. onServiceConnected arrives
            // later and asynchronously, after this method has already moved on to scanning.
            bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
            mServiceBound = true;
            mContectStateTextView.setText("连接中，请光脚站上秤哦~~");
            liteBluetooth.refreshDeviceCache();
            // Scans only for the given MAC address for SCAN_PERIOD. On a timeout the callback does
            // nothing, so the status text stays at the connecting message.
            liteBluetooth.startLeScan(new PeriodMacScanCallback(mac, SCAN_PERIOD) {
                @Override
                public void onScanTimeout() {
                }

                @Override
                public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
                    liteBluetooth.connect(device, false, new LiteBleGattCallback() {
                        @Override
                        public void onConnectSuccess(BluetoothGatt bluetoothGatt, int i) {
                            // Service discovery is asynchronous; its result arrives in
                            // onServicesDiscovered below.
                            bluetoothGatt.discoverServices();
                        }

                        @Override
                        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                            LogUtil.d("onServicesDiscovered=========", "连接成功！");
                            // Hands the live gatt and its address to BluetoothLeService and adds
                            // the service's gatt callback, so later GATT events also reach the
                            // service. mBluetoothLeService must already be bound here.
                            BluetoothLeService.initGatt(gatt,gatt.getDevice().getAddress());
                            liteBluetooth.addGattCallback(mBluetoothLeService.mGattCallback);
                            // displayGattServices ends up setting TextView text through
                            // startSendData, so it is posted to the main looper instead of running
                            // on the GATT callback thread.
                            new Handler(Looper.getMainLooper()).post(()->{
                                displayGattServices(gatt.getServices());
                            });


                        }

                        @Override
                        public void onConnectFailure(BleException exception) {
                        }
                    });

                }
            });
        }


    }

    private void displayData(String data) {
        // Only payloads starting with "cf" count as a weight frame; null and any other payload are
        // ignored. The steps run in order: send the close command to the scale, log and bind the
        // device, disconnect, then decode and record the weight.
        if (data != null && data.startsWith("cf")) {
            startSendData(writeChara, true);
            if (!StringUtils.isEmpty(weighName)
                    && weighName
                    .equals(BlueToothGattConstant.esWeightName)) {
                // Device type 0 is the type that hasBindDevice queries, so after the first reading
                // this scale counts as bound.
                updataDeviceLog(0);
                saveBindingState(weighName, 0);
            }
            mBluetoothLeService.disconnect();
            mContectStateTextView.setText("数据上传成功！");
            // 体重
            double mWeight = Float.parseFloat(String.format(Locale.US,
                    "%.1f",
                    subStringData(data, 6, 10) / 10f)
                    .trim());
            // subStringData strips "cf" and reads hex characters 6 to 9 as tenths of a kilogram.
            // For example, "02BC" is 700, and 700 / 10f gives 70.0. Formatting with Locale.US
            // keeps "." as the decimal separator so parseFloat accepts "70.0", and decimalOne then
            // keeps one decimal.
            recordWeight(DoubleUtil.decimalOne(mWeight));

        }
    }

    /**
     * 获取Ble秤设备的 GATT 服务和特征
     *
     * @param gattServices
     */
    final void displayGattServices(List<BluetoothGattService> gattServices) {
        // Walks every service and characteristic, keeping the characteristic whose UUID string
        // equals writeUuid or readUuid. A later match overwrites an earlier one, and a null list
        // does nothing.
        if (gattServices != null) {
            for (BluetoothGattService gattService : gattServices) {
                List<BluetoothGattCharacteristic> gattCharacteristics = gattService
                        .getCharacteristics();
                for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    // 标准秤
                    if (!StringUtils.isEmpty(weighName)
                            && weighName
                            .equals(BlueToothGattConstant.esWeightName)) {
                        if (gattCharacteristic
                                .getUuid()
                                .toString()
                                .equals(writeUuid)) {
                            writeChara = gattCharacteristic;
                        }
                        if (gattCharacteristic
                                .getUuid()
                                .toString()
                                .equals(readUuid)) {
                            readChara = gattCharacteristic;
                        }
                    }
                }
            }
            // The user data is written to the write characteristic first, then 1000 ms later to
            // the read characteristic, which also turns on notifications. The delay spaces the two
            // GATT operations, because the Android stack accepts one outstanding operation at a
            // time.
            if (readChara != null && writeChara != null) {
                startSendData(writeChara, false);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        startSendData(readChara, false);
                    }
                }, 1000);
            }
        }
    }

    /**
     * 根据设备类型 和 特征值标识符发数据
     *
     * @param characteristic
     * @param isCloseLe
     */
    private void startSendData(BluetoothGattCharacteristic characteristic, boolean isCloseLe) {
        // Compares UUIDs against the BlueToothGattConstant values directly; these are the same
        // values writeUuid and readUuid start with. The write characteristic gets either the close
        // command or the user data, depending on isCloseLe. The read characteristic always gets
        // the user data, built from the current user by assembingData and converted from hex to
        // bytes.
        int charaProp = characteristic.getProperties();
        // The closing call leaves the status text alone, so displayData can set the final message
        // itself.
        if (!isCloseLe) {
            mContectStateTextView.setText("连接成功 , 正在传输数据...");
        }
        // 标准秤
        if (!StringUtils.isEmpty(weighName)
                && weighName
                .equals(BlueToothGattConstant.esWeightName)) {
            if (characteristic
                    .getUuid()
                    .toString()
                    .equals(BlueToothGattConstant.esWriteUuid)) {
                if (isCloseLe) {
                    String mData = BlueToothGattConstant.closeWeightCommand;
                    byte[] dataArray = com.callelia.fitness.util.bluetooth.StringUtils.hexStringToByteArray(mData);
                    characteristic.setValue(dataArray);
                    LogUtil.d("closeWeightCommand====>","关闭体脂秤");
                    mBluetoothLeService.wirteCharacteristic(characteristic);

                } else {
                    String mData = com.callelia.fitness.util.bluetooth.StringUtils.assembingData(applicationEx.getCurrentUser());
                    byte[] dataArray = com.callelia.fitness.util.bluetooth.StringUtils.hexStringToByteArray(mData);
                    characteristic.setValue(dataArray);
                    mBluetoothLeService.wirteCharacteristic(characteristic);
                }
            }
            if (characteristic
                    .getUuid()
                    .toString()
                    .equals(BlueToothGattConstant.esReadUuid)) {
                String mData = com.callelia.fitness.util.bluetooth.StringUtils.assembingData(applicationEx.getCurrentUser());
                byte[] dataArray = com.callelia.fitness.util.bluetooth.StringUtils.hexStringToByteArray(mData);
                characteristic.setValue(dataArray);
                mBluetoothLeService.wirteCharacteristic(characteristic);
            }
            // Masks the PROPERTY_NOTIFY bit (16). Notifications are turned on only for the read
            // characteristic, and only if it advertises that bit.
            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                if (characteristic
                        .getUuid()
                        .toString()
                        .equals(BlueToothGattConstant.esReadUuid)) {
                    mBluetoothLeService.setCharacteristicNotification(
                            characteristic, true);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Declining the Bluetooth prompt closes the screen, and accepting it starts the scan; any
        // other request falls through to the base class.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_CANCELED) {
            //用户不同意打开蓝牙
            toast("蓝牙不可用");
            finish();
        } else if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            scanLeDevice(true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered only on BLE-capable phones that already have a bound scale,
        // so scale broadcasts are otherwise ignored.
        if (Utils.isSupportBluetoothLe(this)) {
            // 判断手机是否绑定过秤设备
            if (hasBindDevice()) {
                // The receiver is registered once, only when a scale is bound. onDestroy
                // unregisters it when mReceiverRegistered is set.
                if (!mReceiverRegistered) {
                    registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
                    mReceiverRegistered = true;
                }
            }

        }
        // Replays the keypad animation on every resume, not just the first.
        keyBoard.showAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running scan when the screen leaves the foreground; scanLeDevice(false)
        // tolerates a null liteBluetooth.
        if (Utils.isSupportBluetoothLe(this)) {
            scanLeDevice(false);
        }
    }

    @Override
    public void onDestroy() {
        if (Utils.isSupportBluetoothLe(this)) {
            // Unregisters only when onResume registered it. If unregisterReceiver is called for
            // a receiver that was never registered, it throws.
            if (mReceiverRegistered) {
                unregisterReceiver(mGattUpdateReceiver);
                mReceiverRegistered = false;
            }
            // Drops the pending 30 s scan timeout, so it cannot update views after the screen is
            // destroyed.
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            // Disconnects and stops the bound scale service before closeBluetoothGatt unbinds it.
            if (mBluetoothLeService != null) {
                mBluetoothLeService.disconnect();
                mBluetoothLeService.stopSelf();
            }
            if (mConnectionService != null) {
                mConnectionService.stop();
            }
            closeBluetoothGatt();
        }
        super.onDestroy();
    }

    private void closeBluetoothGatt() {
        // The gatt is closed only when liteBluetooth reports a connection in progress or
        // established. The service is unbound whenever scanThenConnect bound it.
        if (liteBluetooth != null && liteBluetooth.isConnectingOrConnected()) {
            liteBluetooth.closeBluetoothGatt();
        }
        if (mServiceBound) {
            unbindService(mServiceConnection);
            mServiceBound = false;
        }
        if (callBack != null) {
            callBack = null;
        }
    }

    private void initView() {

        // 连接状态/体脂扫描提示
        mContectStateTextView = (TextView) findViewById(R.id.status_textview);
        mBack = (TextView) findViewById(R.id.act_contecting_back);
        mReLink = (TextView) findViewById(R.id.relink);

        // 完成
        mFinishTextView = (TextView) findViewById(R.id.finish_button);
        mEditWeightButton = (Button) findViewById(R.id.iband_weight_button);
        mWeightInputEditText = (EditText) findViewById(R.id.weight_edittext);

        initWeightTextView = (TextView) findViewById(R.id.weight_hint_text);

        keyBoard = (KeyBoard) findViewById(R.id.keybord);

        // The scale button appears only on BLE-capable phones. Its background shows whether a
        // scale is bound, and it is chosen only once, here at creation.
        if (Utils.isSupportBluetoothLe(this)) {
            mEditWeightButton.setVisibility(View.VISIBLE);
            if (hasBindDevice()) {
                mEditWeightButton.setBackgroundResource(R.drawable.icon_iband_bind_success_selector);
            } else {
                mEditWeightButton.setBackgroundResource(R.drawable.icon_iband_bind_fail_selector);
            }
        } else {
            mEditWeightButton.setVisibility(View.GONE);
        }

        // The DAOs, services and models are fetched once. recordWeight dereferences
        // userSchemaStage, userDayTask, userSlimSchema and currentUser, so these lookups must
        // return objects.
        slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        slimService = applicationEx.getServiceHelper().getSlimService();
        findDao = applicationEx.getUserDaoHelper().getFindDao();

        currentUser = applicationEx.getCurrentUser();
        userDayTask = this.slimDao.getUserDayTask(applicationEx);
        userSlimSchema = this.slimDao.getUserSlimSchema();
        userSchemaStage = this.slimDao.getCurrentUserSchemaStage();

        UserSlimSchemaModel mUserSlimSchemaModel = slimDao.getUserSlimSchema();
        initWeightTextView.setText(Html.fromHtml("初始体重：" + mUserSlimSchemaModel.getInitWeight() + " kg"));

        // Keyboard
        keyBoard.disableShowSoftInput(mWeightInputEditText);
        // The key label comes from the clicked position. Delete, the one-decimal limit and
        // appending are handled in that order.
        keyBoard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String mWeight = mWeightInputEditText.getText().toString();
                String item = keyBoard.KeyValue[position];

                // Delete removes the last character only when the field is non-empty. It runs
                // before the isAllowInput check, so it still works after getValue has blocked
                // input, for example after "300" is typed.
                if (!TextUtils.isEmpty(mWeight)) {
                    if (item.equals("删除")) {
                        mWeightInputEditText.setText(mWeight.substring(0, mWeight.length() - 1));
                    }
                }
                // isAllowInput holds the result of the last getValue call, which afterTextChanged
                // runs on every text change, including the one that delete causes.
                if (isAllowInput) {
                    if (!item.equals(".") && mWeight.contains(".")) {
                        // Counts the characters from the dot to the end, dot included. With "70."
                        // the length is 1 and a digit is accepted. With "70.5" it is 2, so a
                        // further digit is refused and only the cursor moves.
                        int length = mWeight.length() - mWeight.indexOf(".");
                        LogUtil.e("length", length + "");
                        if (length >= 2) {
                            mWeightInputEditText.setSelection(mWeightInputEditText.getText().toString().length());
                            return;
                        }
                    }
                    // The delete label is never appended. A second "." is appended, and getValue
                    // then reports a format error and blocks further keys until delete is pressed.
                    if (!item.equals("删除")) {
                        mWeightInputEditText.setText(mWeight + item);
                    }
                    mWeightInputEditText.setSelection(mWeightInputEditText.getText().toString().length());


                }

            }
        });

        // 软键盘完成按钮事件
        mWeightInputEditText.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Runs the same validation and save as the finish button. It returns true only when a
            // weight was recorded, so invalid input and other actions keep default handling.
            boolean result = false;
            if (i == EditorInfo.IME_ACTION_DONE) {
                CustomEventUtil.onEvent(UpdateWeightActivity.this, "保存体重5_2");
                // 获取填写的字符串
                String mWeightStr = getValue();
                if (StringUtils.isEmpty(mWeightStr)) {
                    mContectStateTextView.setVisibility(View.VISIBLE);
                } else {
                    mContectStateTextView.setVisibility(View.GONE);
                    recordWeight(DoubleUtil.decimalOne(Double.parseDouble(mWeightStr)));
                    result = true;
                }
            }
            return result;
        });
        // Each change runs getValue, which rewrites the status message, hides the retry link and
        // updates isAllowInput. The status stays visible only while the value is invalid.
        mWeightInputEditText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {

                // A null result from getValue means invalid or empty input, so the message
                // getValue just set is shown.
                if (StringUtils.isEmpty(getValue())) {
                    mContectStateTextView.setVisibility(View.VISIBLE);
                } else {
                    mContectStateTextView.setVisibility(View.GONE);
                }
            }
        });

    }

    private void registListener() {
        mBack.setOnClickListener(this);
        mFinishTextView.setOnClickListener(this);
        mReLink.setOnClickListener(this);
        mEditWeightButton.setOnClickListener(this);
    }

    /**
     * 判断手机是否绑定过秤设备
     */
    private boolean hasBindDevice() {
        // Type 0 is the scale type that updataDeviceLog and saveBindingState write; any row of
        // that type counts as bound.
        return applicationEx.getDBService().selectDeviceBindingModelByType(0).size() > 0;
    }

    /**
     * 转发到绑定设备页面
     */
    private void forwardBindDevice() {
        // The dialog is dismissed on every failure path, and on success when the result parses as
        // OK. The guide screen opens with a buy link if the device list contains the matching
        // device id.
        showProgressDialog("加载中");
        final IFindService findService = applicationEx.getServiceHelper().getFindService();
        ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String responseString) throws Exception {
                super.onSuccess(statusCode, responseString);
                // isDestroy means the screen is already gone, so only the dialog is dismissed and
                // nothing new is started.
                if (isDestroy) {
                    dismissProgressDialog();
                } else {
                    Result result = Result.parse(responseString);
                    if (result.OK()) {
                        try {
                            dismissProgressDialog();
                            // If "data" is missing, optJSONObject returns null and data.has
                            // throws. The catch swallows that, and the guide opens below without a
                            // buy link.
                            JSONObject data = new JSONObject(responseString).optJSONObject("data");
                            // 判断服务器数据是否更新
                            if (data.has("deviceDetails")) {
                                DeviceDetailsVO mDeviceDetailsDto = DeviceDetailsVO.parse(responseString);
                                List<DeviceDetailsVO> mDeviceList = mDeviceDetailsDto.getmDeviceDetailsDtos();
                                // Caches the parsed device list and stores its version, which the
                                // next request sends back.
                                applicationEx.saveObject(mDeviceDetailsDto, "http_mall-ws_callelia_com_ws_fit_device_getdevice");
                                applicationEx.setAppConfig("device_version", mDeviceDetailsDto.getVertion());
                                String buyUrl = "";
                                // buyUrl stays empty when no entry has the matching device id.
                                for (DeviceDetailsVO deviceDetailsVO : mDeviceList) {
                                    if ("iBandG1".equals(deviceDetailsVO.getDeviceid())) {
                                        buyUrl = deviceDetailsVO.getBuyUrl();
                                        break;
                                    }
                                }
                                Intent mIntent = new Intent(UpdateWeightActivity.this, WeightingScaleGuideActivity.class);
                                mIntent.putExtra("buyUrl", buyUrl);
                                startActivity(mIntent);
                                return;
                            }
                        } catch (Exception e) {
                            //ignore
                        }
                        // Reached when the response lacks deviceDetails or parsing threw.
                        startActivity(new Intent(UpdateWeightActivity.this, WeightingScaleGuideActivity.class));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);

                // Both branches dismiss the dialog; the error toast is shown only while the screen
                // is alive.
                if (isDestroy) {
                    dismissProgressDialog();
                } else {
                    dismissProgressDialog();
                    toast("" + errorMessage);
                }
            }
        };
        // Sends the stored device_version and the user's server id along with the request.
        findService.getDeviceList(this, mHandler, applicationEx.getAppConfig("device_version"), applicationEx.getServerId());
    }

    /**
     * 更新手机最近连接秤设备信息
     */
    private void updataDeviceLog(int deviceType) {
        // 更新本地日志
        DeviceLogModel mDeviceLogModel = new DeviceLogModel();
        // Takes the name and address from BluetoolUtil.lastDevice, which must already be set when
        // a reading arrives.
        mDeviceLogModel.setPrivatedeviceName(BluetoolUtil.lastDevice.getName());
        mDeviceLogModel.setUserId(mUserModel.getServerId());
        mDeviceLogModel.setDeviceId(BluetoolUtil.lastDevice.getAddress());
        mDeviceLogModel.setAppVersion("" + applicationEx.getPackageInfo().versionName);
        mDeviceLogModel.setDeviceType(deviceType);
        mDeviceLogModel.setDeviceActor("2");
        mDeviceLogModel.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
        mDeviceLogModel.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        // "N" marks a log entry as not yet synced. Every unsynced entry, including ones left from
        // earlier calls, is sent again below.
        mDeviceLogModel.setSyncStatus("N");
        applicationEx.getDBService().saveDeviceLogModel(mDeviceLogModel);

        ArrayList<DeviceLogModel> mDeviceLogModelList = (ArrayList<DeviceLogModel>) applicationEx.getDBService().selectDeviceLogModelByState("N");
        if (mDeviceLogModelList.size() > 0) {
            applicationEx.getServiceHelper().getFindService().sendDeviceLogDate(this, mDeviceLogModelList);
        }
    }

    /**
     * 保存绑定纪录
     *
     * @param deviceName 绑定设备名称
     * @param deviceType 绑定设备类型
     */
    private void saveBindingState(String deviceName, int deviceType) {
        // A new binding is inserted only when the query for this address returns a non-null, empty
        // list, so each address is stored at most once. All unsynced bindings are then sent.
        if (applicationEx.getDBService().selectDeviceBindingModelById(BluetoolUtil.lastDevice.getAddress()) != null) {
            if (applicationEx.getDBService().selectDeviceBindingModelById(BluetoolUtil.lastDevice.getAddress()).size() == 0) {
                // 保存绑定纪录 保存到数据库
                DeviceBindingModel mDeviceBindingModel = new DeviceBindingModel();
                mDeviceBindingModel.setAppVersion("" + applicationEx.getPackageInfo().versionName);
                mDeviceBindingModel.setBindingDate(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd"));
                mDeviceBindingModel.setBindingDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
                mDeviceBindingModel.setDeviceId(BluetoolUtil.lastDevice.getAddress());
                mDeviceBindingModel.setDeviceName(deviceName);
                mDeviceBindingModel.setDeviceType(deviceType);
                mDeviceBindingModel.setSyncStatus("N");
                mDeviceBindingModel.setUserId(mUserModel.getServerId());

                applicationEx.getDBService().saveDeviceBindingModel(mDeviceBindingModel);
            }
        }
        ArrayList<DeviceBindingModel> mDeviceBindingModelList = (ArrayList<DeviceBindingModel>) applicationEx.getDBService().selectDeviceBindingModelByState("N");
        if (mDeviceBindingModelList.size() > 0) {
            applicationEx.getServiceHelper().getFindService().sendWeightingScaleBind(this, mDeviceBindingModelList);
        }
    }

    /**
     * CONNECTED is ignored. DISCONNECTED clears mConnected and, if the service exists, closes it
     * and rescans. SERVICES_DISCOVERED reads the service's GATT list. DATA_AVAILABLE marks the
     * connection live and passes EXTRA_DATA to displayData.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            LogUtil.d("action==========>", action + "");
            if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                // 连接成功

            } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                // 连接断开，重新扫描
                mConnected = false;
                if (mBluetoothLeService != null) {
                    mBluetoothLeService.close();
                    LogUtil.d("==================>", "重新连接");
                    scanLeDevice(true);
                }

            } else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
                    .equals(action)) {
                // Uses the service's own GATT list; this is the second route into
                // displayGattServices, alongside the direct LiteBluetooth path.
                displayGattServices(mBluetoothLeService.getSupportedGattServices());

            } else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                // Set before decoding, so a pending scan timeout does not show the retry link once
                // data has arrived.
                mConnected = true;
                displayData(intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATA"));
            }
        }
    };


    /**
     * The action strings must match those broadcast to this receiver exactly; any other action
     * never reaches onReceive.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter
                .addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    /**
     * s and e index the string after the "cf" prefix, with e exclusive, and the slice is read as
     * hex. So 6 and 10 cover raw characters 8 to 11. The method returns 0 without the prefix. A
     * string too short throws StringIndexOutOfBoundsException, and non-hex text throws
     * NumberFormatException; neither is caught here.
     */
    private int subStringData(String data, int s, int e) {
        int ts = 0;
        if (data.startsWith("cf")) {
            data = data.substring(2);
            String t = data.substring(s, e);
            ts = Integer.valueOf(t, 16);
        }
        return ts;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the first back-key event closes the screen; repeats from a held key go to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.back();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    private void back() {
        this.finish();
    }

    /**
     * Without a bound scale, the binding guide is opened instead. Otherwise the Bluetooth helpers
     * are created if needed and either the enable prompt or the scan starts.
     */
    private void connectScale() {
        // 判断手机是否绑定过秤设备
        if (!hasBindDevice()) {
            forwardBindDevice();
        } else {
            CustomEventUtil.onEvent(UpdateWeightActivity.this, "脂肪秤记录5_2");
            mContectStateTextView.setVisibility(View.VISIBLE);
            // liteBluetooth and mHandler are created only once and then reused.
            if (liteBluetooth == null) {
                liteBluetooth = new LiteBluetooth(this);
            }
            if (mHandler == null) {
                mHandler = new Handler();
            }
            // If Bluetooth is off, the system prompt is shown; onActivityResult then starts the
            // scan or closes the screen.
            if (!liteBluetooth.getBluetoothAdapter().isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            } else {
                scanLeDevice(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_contecting_back: // 返回
                back();
                break;
            case R.id.relink:
                // Whatever the fromSlim extra holds, the retry shows the status, hides the link,
                // and either requests Bluetooth or rescans.
                if (getIntent().getStringExtra("fromSlim") != null && getIntent().getStringExtra("fromSlim").equals("true")) {
                    mContectStateTextView.setVisibility(View.VISIBLE);
                    mReLink.setVisibility(View.GONE);
                    if (liteBluetooth != null && !liteBluetooth.getBluetoothAdapter().isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                    } else {
                        scanLeDevice(true);
                    }
                } else {
                    mContectStateTextView.setVisibility(View.VISIBLE);
                    mReLink.setVisibility(View.GONE);
                    if (liteBluetooth != null && !liteBluetooth.getBluetoothAdapter().isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                    } else {
                        scanLeDevice(true);
                    }
                }
                break;
            case R.id.finish_button:
                CustomEventUtil.onEvent(UpdateWeightActivity.this, "保存体重5_2");
                // 获取填写的字符串
                String mWeightStr = getValue();
                // getValue returns null for empty, badly formed or out-of-range input, and in that
                // case the message it set stays visible.
                if (StringUtils.isEmpty(mWeightStr)) {
                    mContectStateTextView.setVisibility(View.VISIBLE);
                } else {
                    mContectStateTextView.setVisibility(View.GONE);
                    recordWeight(DoubleUtil.decimalOne(Double.parseDouble(mWeightStr)));
                }

                break;
            case R.id.iband_weight_button:
                connectScale();
                break;

            default:
                break;
        }
    }

    /**
     * Set by getValue: true for empty input, for a valid weight, and for values above 0 up to 20,
     * so "7" can still grow into "70". A value of 0 or below, a value over 220, or a bad format
     * blocks further keys until delete.
     */
    private boolean isAllowInput = true;

    /**
     * Trims the text, hides the retry link, and returns String.valueOf of the parsed double only
     * for 20 to 220 inclusive. For example, "75" returns "75.0" and "250" returns null with the
     * range message.
     */
    public String getValue() {
        String result = null;
        int count = 0;
        String valueString = mWeightInputEditText.getText().toString().trim();
        mReLink.setVisibility(View.GONE);
        isAllowInput = false;
        if (StringUtils.isEmpty(valueString) || !DoubleUtil.isDouble(valueString)) {
            mContectStateTextView.setText("您输入的体重数据格式有误，请重新输入！");
            if (StringUtils.isEmpty(valueString)) {
                isAllowInput = true;
                mContectStateTextView.setText("请先输入您的当前体重！");
            }
        } else {
            // Counts the dots in the trimmed text; more than one is reported as a format error.
            for (int i = 0; i < valueString.trim().length(); i++) {
                if (String.valueOf(valueString.charAt(i)).equals(".")) {
                    count++;
                }
            }
            if (count > 1) {
                mContectStateTextView.setText("您输入的体重数据格式有误，请重新输入！");
            } else {
                double vlaue = Double.parseDouble(valueString);
                // Both ends are inclusive, so exactly 20 or 220 is accepted.
                if (20 <= vlaue && vlaue <= 220) {
                    isAllowInput = true;
                    result = String.valueOf(vlaue);
                } else {
                    // Input of 0, a negative value or a value above 220 leaves isAllowInput false,
                    // while 0 < v < 20 keeps typing possible.
                    if (vlaue <= 20 && vlaue > 0) {
                        isAllowInput = true;
                    }
                    mContectStateTextView.setText("体重必须在20~220kg之间");


                }

            }
        }
        return result;
    }

    /**
     * 保存体重记录，成功后更新本地的体重、打卡任务和用户资料。<br>
     * 当前阶段代码为3、4、5时，若已可升级到下一阶段，则当前阶段的结束时间改为当前时间，
     * 否则按起始体重重新计算结束时间，并将结果同步到服务器。
     */
    private void recordWeight(double todayWeight) {

        // The history record ties today's weight to the current stage, task code and user before
        // it is sent.
        final UserWeightHistoryModel userWeightHistory = new UserWeightHistoryModel();
        userWeightHistory.setStageServerId(userSchemaStage.getStageServerId());
        userWeightHistory.setUserId(currentUser.getServerId());
        userWeightHistory.setTaskCode(userDayTask.getTaskCode());
        userWeightHistory.setStageCode(userSchemaStage.getStageCode());
        userWeightHistory.setWeight(todayWeight);
        userWeightHistory.setWeightTime(DateUtils.getCurrentLong());
        userWeightHistory.setWeightDate(DateUtils.getCurrentDate());

        final ValidationHttpResponseHandler saveWeightHandler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                dismissProgressDialog();
                showShortToast("记录失败，请重新记录");
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                dismissProgressDialog();
                // A non-OK result only dismisses the dialog, so the screen stays open and the
                // input can be sent again.
                if (result.OK()) {

                    // The stage code is read before any local updates, so the stage checks below
                    // use the stage that was current when the weight was saved.
                    int currentStageCode = userSchemaStage.getStageCode();

                    DataCenterModel dataCenter = new DataCenterModel();
                    dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));//今天是当月的第几天
                    dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
                    dataCenter.setIsMilestone(1);
                    dataCenter.setIsRecord(0);
                    dataCenter.setIsAchieveTarget(1);
                    dataCenter.setStageCode(userSchemaStage.getStageCode());

                    findDao.saveDataCenterModel(dataCenter);
                    // 保存体重相关数据
                    slimDao.saveUserWeightHistory(userWeightHistory);

                    // 存入折线图
                    LineChartModel lineChartModel = new LineChartModel();
                    lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
                    lineChartModel.setIsMilestone(1);
                    lineChartModel.setIsRecord(0);
                    lineChartModel.setIsAchieveTarget(1);
                    lineChartModel.setStageCode(userSchemaStage.getStageCode());
                    lineChartModel.setWeight(String.valueOf(todayWeight));
                    lineChartModel.setIsShowWeight(true);
                    findDao.saveLineChartModel(lineChartModel, true);

                    // Local copies are written only after server success, keeping the slim schema,
                    // day task and user in line with the saved record.
                    userSlimSchema.setCurrentWeight(todayWeight);
                    slimDao.updateUserSlimSchema(userSlimSchema);

                    // 打卡任务
                    userDayTask.setWeightComplete(0);
                    userDayTask.setWeightCompleteTime(DateUtils.getCurrentLong());
                    userDayTask.setIsSubmit(0);
                    slimDao.saveUserDayTask(userDayTask);
                    // 更新个人资料
                    updateUserModelCurrentWeight(todayWeight);
                    currentUser.setCurrentWeight(todayWeight);
                    applicationEx.getDBService().updateUser(currentUser);
                    // Only stages 3, 4 and 5 get their end time recomputed.
                    if (currentStageCode == 3
                            || currentStageCode == 4
                            || currentStageCode == 5) {
                        // If the new weight already qualifies for a higher stage, the current
                        // stage ends now.
                        if (userSlimSchema.upgradeStageCode() > currentStageCode) {
                            userSchemaStage.setStageEndTime(DateUtils.getCurrentLong());
                            userSchemaStage.setStageEndDate(DateUtils.getCurrentDate());
                        } else {
                            long stageStartTime = userSchemaStage.getStageStartTime();
                            double startWeight = 0;
                            if (currentStageCode == 3) {
                                startWeight = userSlimSchema.getFirstStartWeight();
                            } else if (currentStageCode == 4) {
                                startWeight = userSlimSchema.getSecondStartWeight();
                            } else if (currentStageCode == 5) {
                                startWeight = userSlimSchema.getThirdStartWeight();
                            }
                            // A start weight of 0 for the stage falls back to today's weight
                            // before the end time is computed.
                            if (startWeight == 0) {
                                startWeight = todayWeight;
                            }
                            long stageEndTime = userSlimSchema.upgradeStageEndTime(currentStageCode, stageStartTime, startWeight);
                            // The computed end time is also stored as a yyyy-MM-dd date string.
                            String stageEndDate = DateUtils.convertDate(stageEndTime, "yyyy-MM-dd");
                            userSchemaStage.setStageEndTime(stageEndTime);
                            userSchemaStage.setStageEndDate(stageEndDate);
                        }
                        slimDao.updateUserSchemaStage(userSchemaStage);
                        // 将更新过的阶段结束时间同步到服务器
                        slimService.updateStageDay(UpdateWeightActivity.this, new ValidationHttpResponseHandler(), userSchemaStage);
                    }


                    showShortToast("记录成功");
                    // Uploads to the external health service only when both accesstoken and openid
                    // are non-empty and not "0".
                    if (!StringUtils.isEmpty(applicationEx.getAppConfig("accesstoken")) &&
                            !applicationEx.getAppConfig("accesstoken").equals("0") &&
                            !StringUtils.isEmpty(applicationEx.getAppConfig("openid")) &&
                            !applicationEx.getAppConfig("openid").equals("0")) {

                        long mCurrentDataLong = DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");
                        // 将体重记录上传到qq健康
                        BlueToothWeightingModel qqWeightModel = new BlueToothWeightingModel();
                        qqWeightModel.setUserId(currentUser.getServerId());
                        qqWeightModel.setAge(currentUser.getAge());
                        qqWeightModel.setHeigh(currentUser.getHeight());
                        qqWeightModel.setSex(currentUser.getGender());
                        qqWeightModel.setIsUpdate(0);
                        qqWeightModel.setRecordDate(mCurrentDataLong);
                        qqWeightModel.setRecordDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
                        qqWeightModel.setRbmi(caculateBMI(todayWeight, currentUser.getHeight()));
                        qqWeightModel.setRweight(todayWeight);
                        // Only weight and BMI are filled; the other body measures are sent as 0.
                        qqWeightModel.setRbodyfat(0);
                        qqWeightModel.setRbodywater(0);
                        qqWeightModel.setRbone(0);
                        qqWeightModel.setRmuscle(0);
                        qqWeightModel.setRvisceralfat(0);
                        qqWeightModel.setRbmr(0);
                        UpdateToQqHealthHelper qqHealthHelper = new UpdateToQqHealthHelper(UpdateWeightActivity.this);
                        qqHealthHelper.createWeightDataToQQHeath(qqWeightModel, applicationEx);
                    }
                    // The screen closes only after a successful save, whether or not the upload
                    // above happened.
                    UpdateWeightActivity.this.finish();
                }
            }
        };
        // The dialog is dismissed in both onFailure and onComplete.
        showProgressDialog("保存中");
        slimService.saveUserWeightHistory(this, saveWeightHandler, userWeightHistory);
    }

    /**
     * 更新用户当前体重
     *
     * @param todayWeight
     */
    private void updateUserModelCurrentWeight(final double todayWeight) {
        // Sends {"weight": todayWeight}. JSONObject.put throws only for NaN or infinity, which
        // getValue and the scale decoding do not produce.
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("weight", todayWeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final UserModel user = applicationEx.getCurrentUser();
        ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                // The local user is updated only when the server accepts the change; the base
                // handler then runs.
                if (result.OK()) {
                    user.setCurrentWeight(todayWeight);
                    applicationEx.getDBService().updateUser(user);
                }
                super.onComplete(result);
            }
        };
        applicationEx.getServiceHelper().getMyService().setPersonalInfo(UpdateWeightActivity.this, mHandler, paramObject);
    }

    /**
     * BMI is weight divided by the square of height in metres, written as 10000 * kg / cm². For 70
     * kg at 175 cm it is 22.857…, formatted as "22.9", giving 22.9. When height is 0 or less, 0.0
     * is formatted as ".0" and parses back to 0.0. Locale.US keeps "." so parseDouble succeeds.
     */
    private double caculateBMI(double mWeight, int mHeight) {
        double bmi = 0.0;
        DecimalFormat format = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
        if (bmi == 0.0 && mHeight > 0) {
            bmi = (10000 * mWeight) / (mHeight * mHeight);
        }

        return Double.parseDouble(format.format(bmi));
    }

}
