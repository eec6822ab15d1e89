/*
 * Finds a body scale over Bluetooth LE by its advertised name, connects to it, subscribes to its
 * measurement characteristic and forwards each reading as hex text to the Handler given at
 * construction; it also stores and uploads device logs and binding records. startScanAndConnect
 * drives the flow: FastBle scans for either name, connects to the first match, and on success the
 * helper posts service setup onto the Handler, choosing the electronic-scale or health-scale path
 * by exact name. Connection state and data reach the owner only as Message codes. mBleDevice, set
 * on connection, must exist before the log or binding methods run, and submitTime is shared by the
 * data callbacks to throttle readings.
 */
package com.callelia.fitness.qingplus.utils;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.bluetooth.BlueStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class QJScaleBluetoothHelper {

    /**
     * Message.what codes for the Handler passed to the constructor; this class sends
     * MSG_SEARCH_DEVICE, MSG_CONNECT_OVERTIME, MSG_CONNECTED_TRANSFER, MSG_DATA and
     * MSG_DISCONNECTED, and the receiver switches on these values.
     */
    public static final int MSG_CONNECTED_TRANSFER = 1;
    public static final int MSG_DISCONNECTED       = 2;
    public static final int MSG_FIND_DEVICE        = 3;
    public static final int MSG_DATA               = 4;
    public static final int MSG_SEARCH_DEVICE      = 5;
    public static final int MSG_CONNECT_OVERTIME   = 6;
    public static final int MSG_ONLY_WEIGHT        = 7;
    /**
     * Also runs the post-connection service setup, so that setup and its 400 ms pause happen on
     * this Handler's thread.
     */
    private Handler mHandler;

    /**
     * Advertised names used both as the scan filter and, compared exactly, to pick the setup path
     * after connecting.
     */
    public static String esWeightName  = "Electronic Scale"; //电子称
    public static String AliWeightName = "Health Scale"; //健升线

    private Application mApplication;
    /**
     * Device of the latest successful connection; read by the data callbacks for the deviceName
     * bundle entry and by updataDeviceLog and saveBindingState for name and MAC address, so those
     * need a connection first.
     */
    private BleDevice   mBleDevice;

    /**
     * Full 128-bit forms of 16-bit UUIDs on the Bluetooth base UUID, kept lowercase because they
     * are compared as strings against UUID.toString(), which yields lowercase.
     */
    private String esWriteUuid = "0000fff1-0000-1000-8000-00805f9b34fb";

    private String esReadUuid = "0000fff4-0000-1000-8000-00805f9b34fb";

    private String aliReadUuid = "00002a9c-0000-1000-8000-00805f9b34fb";

    /**
     * Time in ms of the last reading sent to the Handler; the throttled callbacks drop any
     * notification arriving within 2000 ms of it, and the starting value 0 lets the first one
     * through.
     */
    private long     submitTime    = 0;

    /**
     * Write and notify characteristics found by handleElectronicScale; the write callback reads
     * readChara later, so it must stay set until that callback runs.
     */
    private BluetoothGattCharacteristic writeChara = null;
    private BluetoothGattCharacteristic readChara  = null;

    /**
     * FastBle is configured here, so BleManager is initialised as soon as a helper is created and
     * before any scan.
     */
    public QJScaleBluetoothHelper(Application application, Handler handler) {
        mApplication = application;
        mHandler = handler;
        initBleManager();
    }

    private void initBleManager() {
        // The true flag makes FastBle match names fuzzily, so a device whose name contains either
        // string is accepted; the scan gives up after 20000 ms.
        String[] names = {esWeightName, AliWeightName};
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, names)    //设备名
                .setScanTimeOut(20000)         //扫描超时
                .build();
        // init must come before the configuration calls on the same singleton; they allow up to 7
        // connections and 5000 ms per read, write or notify operation.
        BleManager.getInstance().init(mApplication);
        BleManager.getInstance()
                .enableLog(false)
                .setMaxConnectCount(7)
                .setOperateTimeout(5000)         //数据操作超时时间，单位ms
                .initScanRule(scanRuleConfig);
    }

    public void startScanAndConnect() {
        // scanAndConnect connects to the first device that passes the scan rule; the callbacks
        // below only log and report progress to the Handler.
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtils.i("开始扫描（主线程）");
                mHandler.sendEmptyMessage(MSG_SEARCH_DEVICE);
            }

            @Override
            public void onScanning(BleDevice result) {
                // Fires once per matching device seen, so MSG_SEARCH_DEVICE may be sent several
                // times during one scan.
                LogUtils.i("开始扫描（主线程）");
                mHandler.sendEmptyMessage(MSG_SEARCH_DEVICE);
            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                LogUtils.i("扫描结束，结果即为扫描到的第一个符合扫描规则的BLE设备，如果为空表示未搜索到（主线程）" + scanResult);
                // A null result means the scan ended without a match, reported with the same code
                // as a failed connection.
                if (scanResult == null)
                    mHandler.sendEmptyMessage(MSG_CONNECT_OVERTIME);
            }

            @Override
            public void onStartConnect() {
                LogUtils.i("开始连接（主线程）");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                LogUtils.i("连接失败（主线程）" + exception.getDescription());
                mHandler.sendEmptyMessage(MSG_CONNECT_OVERTIME);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtils.i("连接成功，BleDevice即为所连接的BLE设备（主线程）" + bleDevice.getName());
                // Stored before the messages below so the data callbacks and the log and binding
                // methods can read it.
                mBleDevice = bleDevice;
                mHandler.sendEmptyMessage(MSG_CONNECTED_TRANSFER);
                // Posted after MSG_CONNECTED_TRANSFER was queued, so the Handler processes that
                // message before service setup begins. A name that passed the fuzzy scan but
                // equals neither constant gets no setup.
                mHandler.post(() -> {
                    if (esWeightName.equals(gatt.getDevice().getName())) {
                        //电子称
                        handleElectronicScale(bleDevice, gatt);
                    } else if (AliWeightName.equals(gatt.getDevice().getName())) {
                        //健升线
                        handleHealthScale(bleDevice, gatt);
                    }
                });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected,
                                       BleDevice bleDevice,
                                       BluetoothGatt gatt,
                                       int status) {
                LogUtils.i("连接断开，isActiveDisConnected是主动断开还是被动断开（主线程）" + isActiveDisConnected);
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(MSG_DISCONNECTED);
                }
            }
        });
    }

    //电子称
    private void handleElectronicScale(BleDevice bleDevice, BluetoothGatt gatt) {
        // Walks every characteristic of every service; if a UUID occurs in several services, the
        // last one seen is kept.
        List<BluetoothGattService> gattServices = gatt.getServices();
        if (gattServices == null) return;
        for (BluetoothGattService gattService : gattServices) {
            List<BluetoothGattCharacteristic> gattCharacteristics =
                    gattService.getCharacteristics();
            for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                if (gattCharacteristic.getUuid().toString().equals(esWriteUuid)) {
                    writeChara = gattCharacteristic;
                }
                if (gattCharacteristic.getUuid().toString().equals(esReadUuid)) {
                    readChara = gattCharacteristic;
                }
            }
        }
        // The user profile write must succeed before notifications are enabled. A write failure
        // drops the connection, which reports MSG_DISCONNECTED.
        if (writeChara != null && readChara != null) {
            // The user frame carries the current user's gender, height and age.
            String data = BlueStringUtils.assembingData(ApplicationEx.getInstance().getCurrentUser());
            // The hex text from BlueStringUtils is converted to bytes by HexUtil and written to
            // the write characteristic's own service.
            BleManager.getInstance().write(
                    bleDevice,
                    writeChara.getService().getUuid().toString(),
                    writeChara.getUuid().toString(),
                    HexUtil.hexStringToBytes(data),
                    new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            LogUtils.e("onWriteSuccess");
                            BleManager.getInstance().notify(
                                    bleDevice,
                                    readChara.getService().getUuid().toString(),
                                    readChara.getUuid().toString(),
                                    new BleNotifyCallback() {
                                        @Override
                                        public void onNotifySuccess() {
                                            LogUtils.e("onNotifySuccess");
                                        }

                                        @Override
                                        public void onNotifyFailure(BleException exception) {
                                            LogUtils.e("onNotifyFailure");
                                        }

                                        @Override
                                        public void onCharacteristicChanged(byte[] data) {
                                            LogUtils.e("onCharacteristicChanged : data = " + data);
                                            // Throttle example: with a reading forwarded at 10000
                                            // ms, a notification at 11500 ms is dropped (1500 is
                                            // not over 2000) and one at 12100 ms is sent,
                                            // resetting submitTime.
                                            if (data != null && mHandler != null && (System.currentTimeMillis() - submitTime) > 2000) {
                                                // The payload reaches the Handler as HexUtil's hex
                                                // string form under key data, with the connected
                                                // scale's name under deviceName.
                                                String result = HexUtil.formatHexString(data);
                                                Message message = new Message();
                                                message.what = MSG_DATA;
                                                Bundle bundle = new Bundle();
                                                bundle.putString("data", result);
                                                bundle.putString("deviceName", mBleDevice.getName());
                                                message.setData(bundle);
                                                mHandler.sendMessage(message);
                                                submitTime = System.currentTimeMillis();
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            LogUtils.e("devtag", "onWriteFailure" + exception);
                            BleManager.getInstance().disconnect(bleDevice);
                        }
                    });
        }
    }

    //健升线
    private void handleHealthScale(BleDevice bleDevice, BluetoothGatt gatt) {
        // Prefers characteristic 2a9c in a service whose short UUID is 181b, subscribing by
        // indication with the shared throttled bleIndicateCallback; only when that is absent does
        // it fall back to notifications on fff4 in the fff0 service.
        BluetoothGattCharacteristic ff4 = get_181b_Characteristic(gatt.getServices(), "2a9c");
        if (ff4 != null) {
            BleManager.getInstance().indicate(bleDevice,
                    ff4.getService().getUuid().toString(),
                    ff4.getUuid().toString(),
                    bleIndicateCallback);
        } else {
            BluetoothGattCharacteristic characteristic =
                    get_fff0_Characteristic(gatt.getServices(), "fff4");
            if (characteristic != null) {
                // Turns on local notification delivery for this characteristic through the Gatt
                // directly, ahead of FastBle's own notify call.
                gatt.setCharacteristicNotification(characteristic, true);
                BleManager.getInstance()
                        .notify(bleDevice,
                                characteristic.getService()
                                        .getUuid()
                                        .toString(),
                                characteristic.getUuid().toString(),
                                new BleNotifyCallback() {
                                    @Override
                                    public void onNotifySuccess() {
                                        LogUtils.e("onNotifySuccess");
                                    }

                                    @Override
                                    public void onNotifyFailure(BleException exception) {
                                        LogUtils.e("onNotifyFailure");
                                    }

                                    @Override
                                    public void onCharacteristicChanged(byte[] data) {
                                        LogUtils.e("onCharacteristicChanged : data = " + data);
                                        // Unlike the other two data callbacks this one does not
                                        // check the 2000 ms window, so every notification is
                                        // forwarded, though it still updates submitTime.
                                        if (data != null && mHandler != null) {
                                            String result = HexUtil.formatHexString(data);
                                            Message message = new Message();
                                            message.what = MSG_DATA;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("data", result);
                                            bundle.putString("deviceName",
                                                    mBleDevice.getName());
                                            message.setData(bundle);
                                            mHandler.sendMessage(message);
                                            submitTime = System.currentTimeMillis();
                                        }
                                    }
                                });
            }
        }

        try {
            // Waits 400 ms after starting the subscription and before the command write, blocking
            // the Handler's thread for that time; an interrupt is only logged and the write still
            // follows.
            Thread.sleep(400);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The command is written to fff1 in the fff0 service whichever subscription path was
        // taken; empty data or a missing fff1 skips the write, and its outcome is only logged.
        String data = BlueStringUtils.assemblyAliData("00", "01");
        if (!StringUtils.isEmpty(data)) {
            BluetoothGattCharacteristic characteristic =
                    get_fff0_Characteristic(gatt.getServices(), "fff1");
            if (characteristic != null) {
                LogUtils.e("开始写入数据：" + data);
                BleManager.getInstance()
                        .write(bleDevice,
                                characteristic.getService()
                                        .getUuid()
                                        .toString(),
                                characteristic.getUuid().toString(),
                                HexUtil.hexStringToBytes(data),
                                new BleWriteCallback() {
                                    @Override
                                    public void onWriteSuccess(int current,
                                                               int total,
                                                               byte[] justWrite) {
                                        LogUtils.e("onWriteSuccess");
                                    }

                                    @Override
                                    public void onWriteFailure(BleException exception) {
                                        LogUtils.e("onWriteFailure");
                                    }
                                });
            }
        }
    }

    /**
     * 在fff0服务中查找UUID的Characteristic
     */
    private BluetoothGattCharacteristic get_fff0_Characteristic(List<BluetoothGattService> gattServices,
                                                                String characteristic_find) {
        // A null service list gives null.
        if (gattServices == null) {
            return null;
        }

        for (BluetoothGattService gattService : gattServices) {
            // Characters 4 to 8 of the canonical UUID string hold the 16-bit short form, so
            // 0000fff0-0000-1000-8000-00805f9b34fb gives fff0.
            String uuid =
                    gattService.getUuid()
                            .toString()
                            .substring(4, 8);
            if (uuid.endsWith("fff0")) {
                // The first matching service decides the result: if it lacks the characteristic,
                // null is returned without checking later services. With characteristic_find fff4
                // the lookup UUID is 0000fff4-0000-1000-8000-00805f9b34fb.
                return gattService.getCharacteristic(UUID.fromString(
                        "0000" + characteristic_find + "-0000-1000-8000-00805f9b34fb"));
            }
        }
        return null;
    }

    /**
     * 在181b服务中查找UUID的Characteristic
     */
    private BluetoothGattCharacteristic get_181b_Characteristic(List<BluetoothGattService> gattServices,
                                                                String characteristic_find) {
        if (gattServices == null) {
            return null;
        }

        for (BluetoothGattService gattService : gattServices) {
            String uuid =
                    gattService.getUuid()
                            .toString()
                            .substring(4, 8);
            // Same rule as get_fff0_Characteristic, but for services whose short UUID is 181b.
            if (uuid.endsWith("181b")) {
                return gattService.getCharacteristic(UUID.fromString(
                        "0000" + characteristic_find + "-0000-1000-8000-00805f9b34fb"));
            }
        }
        return null;
    }

    /**
     * 组装健升线数据
     */
    private String assemblyHealthScaleData(String function, String isMetric) {
        // Frame: fd37, the function and unit bytes, six zero bytes, then one XOR byte over fd, 37,
        // function and unit (the zero bytes would not change it). For function 00 and isMetric 01:
        // fd^37 = ca, ca^00^01 = cb, giving fd370001000000000000cb.
        String data = "fd37";
        data += function;
        data += isMetric;
        String mark = "000000000000";
        data += mark;
        int XOR         = 0;
        int prefix      = hexToTen("fd");
        int suffix      = hexToTen("37");
        int now_function = hexToTen(function);
        int now_metric  = hexToTen(isMetric);
        XOR = prefix ^ suffix ^ now_function ^ now_metric;
        // %02x keeps the checksum at two lowercase digits, so 5 becomes 05.
        data += String.format("%02x", XOR);
        return data;
    }

    /**
     * 16进制转10进制
     */
    public int hexToTen(String sixteenW) {
        // Null or empty input gives 0; other text is parsed as base 16, so fd gives 253, and
        // non-hex text throws NumberFormatException.
        if (sixteenW != null && (sixteenW == null || !"".equals(sixteenW))) {
            return Integer.valueOf(sixteenW, 16);
        } else {
            return 0;
        }
    }

    /**
     * Used by the indication path of handleHealthScale; applies the same 2000 ms throttle and
     * bundle layout as the electronic-scale notify callback.
     */
    private BleIndicateCallback bleIndicateCallback = new BleIndicateCallback() {
        @Override
        public void onIndicateSuccess() {
            LogUtils.i("onIndicateSuccess");
        }

        @Override
        public void onIndicateFailure(BleException exception) {
            LogUtils.i("onIndicateFailure : " + exception.getDescription());
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            LogUtils.e("onCharacteristicChanged : data = " + data);
            if (data != null && mHandler != null && (System.currentTimeMillis() - submitTime) > 2000) {
                String result = HexUtil.formatHexString(data);
                Message message = new Message();
                message.what = MSG_DATA;
                Bundle bundle = new Bundle();
                bundle.putString("data", result);
                bundle.putString("deviceName", mBleDevice.getName());
                message.setData(bundle);
                mHandler.sendMessage(message);
                submitTime = System.currentTimeMillis();
            }
        }
    };

    /**
     * 组装电子称数据
     */
    private String assembingData(UserModel model) {
        // Body of the frame, all as hex text: 01, a gender byte (00 when getGender() equals 女,
        // else 01), 00, height, age, then 01.
        StringBuffer buffer = new StringBuffer();

        buffer.append("01");
        if (model.getGender()
                .equals("女")) {
            buffer.append("00");
        } else {
            buffer.append("01");
        }
        buffer.append("00");

        int height = model.getHeight();
        // Values 0 to 15 give one hex digit and get a leading 0 so each field has two digits, so
        // 170 gives aa and 9 gives 09; values above 255 produce three digits.
        if (height > 15) {
            buffer.append(Integer.toHexString(height));
        } else {
            buffer.append("0" + Integer.toHexString(height));
        }

        int age = model.getAge();
        if (age > 15) {
            buffer.append(Integer.toHexString(age));
        } else {
            buffer.append("0" + Integer.toHexString(age));
        }
        buffer.append("01");

        // The check value from BlueStringUtils.getBCC covers only the body bytes, before FE is
        // prefixed, and is appended after the body; a female user of height 170 and age 30 gives
        // body 010000aa1e01.
        byte[] bit = BlueStringUtils.hexStringToByteArray(buffer.toString());

        String bccString = BlueStringUtils.getBCC(bit);

        StringBuffer buffer1 = new StringBuffer();

        buffer1.append("FE");
        buffer1.append(buffer.toString());
        buffer1.append(bccString);

        return buffer1.toString();
    }

    public int subStringData(String data, int startLocation, int endLoction) {
        int temp = 0;
        // Only strings starting with cf are parsed, and anything else gives 0. Offsets index the
        // text after cf, so cf01f4 with 0 and 4 slices 01f4, which gives 500; out-of-range offsets
        // throw StringIndexOutOfBoundsException.
        if (data.startsWith("cf")) {
            String subStr = data.substring(2)
                    .substring(startLocation, endLoction);
            temp = Integer.valueOf(subStr, 16);
        }
        return temp;
    }

    public static boolean checkGPSIsOpen(Context context) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // No location service gives false; otherwise the result is whether the GPS provider is
        // enabled.
        if (locationManager == null) return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }

    /**
     * 上传设备日志
     */
    public void updataDeviceLog(Context context, int deviceType) {
        DeviceLogModel logModel = new DeviceLogModel();
        // Name and MAC address come from mBleDevice, so a prior connection is required.
        logModel.setPrivatedeviceName(mBleDevice.getName());
        logModel.setUserId(ApplicationEx.getInstance()
                .getServerId());
        logModel.setDeviceId(mBleDevice.getDevice()
                .getAddress());
        logModel.setAppVersion("" + QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance())
                .versionName);
        logModel.setDeviceType(deviceType);
        logModel.setDeviceActor("2");
        // The time is taken from the current date formatted to whole seconds, stored both as
        // DateUtils' long and as the text itself.
        logModel.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"),
                "yyyy-MM-dd HH:mm:ss"));
        logModel.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        // N marks the record unsynced; after saving, every log still marked N is sent in one
        // batch, and nothing is sent when the query finds none.
        logModel.setSyncStatus("N");
        ApplicationEx.getInstance()
                .getDBService()
                .saveDeviceLogModel(logModel);//保存设备日志
        ArrayList<DeviceLogModel> deviceLogModels = new ArrayList<>();
        deviceLogModels =
                (ArrayList<DeviceLogModel>) ApplicationEx.getInstance()
                        .getDBService()
                        .selectDeviceLogModelByState("N");//查找所有未同步的设备日志
        if (deviceLogModels.size() > 0) {
            ApplicationEx.getInstance()
                    .getServiceHelper()
                    .getFindService()
                    .sendDeviceLogDate(context, deviceLogModels);
        }
    }

    /**
     * 保存绑定信息
     */
    public void saveBindingState(Context context, String bindingName, int bindingType) {
        // A new binding is saved only when the lookup by MAC address returns a non-null, empty
        // list; a null result or an existing binding skips the insert.
        if (ApplicationEx.getInstance()
                .getDBService()
                .selectDeviceBindingModelById(mBleDevice.getDevice()
                        .getAddress()) != null) {
            if (ApplicationEx.getInstance()
                    .getDBService()
                    .selectDeviceBindingModelById(mBleDevice.getDevice()
                            .getAddress())
                    .size() == 0) {
                DeviceBindingModel bindingModel = new DeviceBindingModel();
                bindingModel.setAppVersion("" + QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance())
                        .versionName);
                // The binding date has day precision, taken from the yyyy-MM-dd text.
                bindingModel.setBindingDate(DateUtils.date2long(DateUtils.getCurrentDate(
                        "yyyy-MM-dd"),
                        "yyyy-MM-dd"));
                bindingModel.setBindingDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
                bindingModel.setDeviceId(mBleDevice.getDevice()
                        .getAddress());
                bindingModel.setDeviceName(bindingName);
                bindingModel.setDeviceType(bindingType);
                bindingModel.setSyncStatus("N");
                bindingModel.setUserId(ApplicationEx.getInstance()
                        .getServerId());
                ApplicationEx.getInstance()
                        .getDBService()
                        .saveDeviceBindingModel(bindingModel);//保存绑定信息
            }
        }
        // Whether or not a binding was added, all bindings marked N are sent together when any
        // exist.
        ArrayList<DeviceBindingModel> bindingModels = new ArrayList<>();
        bindingModels =
                (ArrayList<DeviceBindingModel>) ApplicationEx.getInstance()
                        .getDBService()
                        .selectDeviceBindingModelByState("N");
        if (bindingModels.size() > 0) {
            ApplicationEx.getInstance()
                    .getServiceHelper()
                    .getFindService()
                    .sendWeightingScaleBind(context, bindingModels);
        }

    }
}
