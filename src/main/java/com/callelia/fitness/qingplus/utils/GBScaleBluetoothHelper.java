/*
 * Connects to a Bluetooth LE body scale with the fastble library and stores local device records.
 * startScanAndConnect finds the first device whose advertised name matches XS_IF_B7 and saves it
 * in mBleDevice. It then finds the read and write characteristics by UUID and subscribes to
 * indications on the read one. Each indicated packet goes to the caller's Handler as a MSG_DATA
 * message and is followed by a write of a fixed user-data command; a successful write turns on
 * notifications on the write characteristic. Progress and failures reach the Handler only as the
 * MSG_* codes, and the device-log and binding methods read mBleDevice, so they need a completed
 * connection first.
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
import com.blankj.utilcode.util.ObjectUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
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

/**
 * Holds one connection's state (device, characteristics, write flags) and reports to its owner
 * only through the Handler given at construction; Handler messages and posted work run on that
 * Handler's thread.
 */
public class GBScaleBluetoothHelper {

    /*功能码*/
    public static String FUNC_CODE_0300 = "0300";//实时体重传送
    public static String FUNC_CODE_0301 = "0301";//确定体重传送
    public static String FUNC_CODE_0302 = "0302";//体重数据移除确认
    public static String FUNC_CODE_0380 = "0380";//同步时间
    public static String FUNC_CODE_0381 = "0381";//同步时间结果确认
    public static String FUNC_CODE_0382 = "0382";//设置宝宝性别为男 功能码 （协议2）
    /**
     * Prefix of every outgoing frame built in interruptTemporaryWeightSend; it is 8 hex
     * characters, which is why the checksum there starts at index 8.
     */
    public static String Bool_Code = "100000c5";//蓝牙码头
    public static String XS_IF_B7 = "IF_B7";//设备名称
    public static final int MSG_CONNECTED_TRANSFER = 1;//连接并传送
    public static final int MSG_DISCONNECTED = 2;//连接断开
    public static final int MSG_FIND_DEVICE = 3;//发现设备
    public static final int MSG_DATA = 4;//设备数据
    public static final int MSG_SEARCH_DEVICE = 5;//正在搜索...
    public static final int MSG_CONNECT_OVERTIME = 6;//连接超时
    public static final int MSG_ONLY_WEIGHT = 7;//仅有体重数据
    public static final int MSG_DATA_WEIGHT = 8;
    public static final int MSG_DATA_BODY = 9;//体重+人体数据
    private Application mApplication;
    private BleDevice mBleDevice;
    private Handler mHandler;
    /**
     * Compared with characteristic.getUuid().toString(), which Java renders in lowercase, so these
     * constants must stay lowercase to match.
     */
    private String XS_READ_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
    private String XS_WRITE_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";
    private String MAIN_SERICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    private long submitTime = 0L;
    /**
     * Assigned only during service discovery and dereferenced by every read, write and notify
     * call, so those calls must come after both characteristics are found.
     */
    private BluetoothGattCharacteristic writeChara = null;
    private BluetoothGattCharacteristic readChara = null;

    /**
     * BleManager is a process-wide singleton, so each new helper re-runs init and replaces the
     * global scan rule and timeouts.
     */
    public GBScaleBluetoothHelper(Application application, Handler handler) {
        mApplication = application;
        mHandler = handler;
        initBleManager();
    }

    private void initBleManager() {
        String deviceName[] = {XS_IF_B7};

        // The name filter means only devices advertising exactly XS_IF_B7 reach the scan callbacks
        // and scanAndConnect.
        BleScanRuleConfig config = new BleScanRuleConfig.Builder()
                // 只扫描指定广播名的设备
                .setDeviceName(true, deviceName)
                // 扫描超时时间
                .setScanTimeOut(0)
                .build();
        BleManager.getInstance().init(mApplication);
        // The operate timeout is in milliseconds, so each read, write or notify setup may wait up
        // to 5 seconds.
        BleManager.getInstance()
                //是否输出debug日志
                .enableLog(false)
                //设置最大连接设备数量
                .setMaxConnectCount(7)
                //设置操作超时时间
                .setOperateTimeout(5000)
                //设置扫描规则
                .initScanRule(config);
    }


    /**
     * Scans without connecting. Each matching device only triggers a log line and another
     * MSG_SEARCH_DEVICE, and the finished list is only logged, so nothing found here reaches the
     * Handler.
     */
    public void startScan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtils.i("开始扫描（主线程）");
                mHandler.sendEmptyMessage(MSG_SEARCH_DEVICE);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {

                if (!ObjectUtils.isEmpty(bleDevice)) {
                    LogUtils.i("正在扫描（主线程）: " + bleDevice.getName());


                    if (bleDevice.getName().equals(XS_IF_B7)) {
                        LogUtils.i("recordString :" + HexUtil.formatHexString(bleDevice.getScanRecord()));
                    }
                }
                mHandler.sendEmptyMessage(MSG_SEARCH_DEVICE);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {

                if (!ObjectUtils.isEmpty(scanResultList)) {

                    for (BleDevice bleDevice : scanResultList) {

                        if (bleDevice.getName().equals(XS_IF_B7)) {
                            LogUtils.i("recordString :" + HexUtil.formatHexString(bleDevice.getScanRecord()));
                        }
                    }

                }
            }
        });

    }


    public void startScanAndConnect() {
        // Clearing the flag re-enables the retry path in syncUserDataToScale's failure callback
        // for this new connection.
        userWriteSucdess = false;
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {

                LogUtils.i("开始扫描（主线程）");
                mHandler.sendEmptyMessage(MSG_SEARCH_DEVICE);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (bleDevice != null)
                    LogUtils.i("正在扫描（主线程）: " + bleDevice.getName());

                mHandler.sendEmptyMessage(MSG_SEARCH_DEVICE);
            }

            @Override
            public void onScanFinished(BleDevice scanResult) {

                LogUtils.i("扫描结束，结果即为扫描到的第一个符合扫描规则的BLE设备，如果为空表示未搜索到（主线程）" + scanResult);
                // A null result means no device matched the name rule, and it is reported with the
                // same MSG_CONNECT_OVERTIME code as a failed connect, so the Handler cannot tell
                // the two apart.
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
                // Kept for all later calls; the log and binding methods read its name and MAC
                // address.
                mBleDevice = bleDevice;


                mHandler.sendEmptyMessage(MSG_FIND_DEVICE);

                // Posting to the same Handler queues the characteristic lookup behind
                // MSG_FIND_DEVICE, so the owner sees the device before any data arrives.
                mHandler.post(() -> {
                    handleXiangShanB2AScale(bleDevice, gatt);
                });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.i("连接断开，isActiveDisConnected是主动断开还是被动断开（主线程）" + isActiveDisConnected);

                if (mHandler != null) {

                    mHandler.sendEmptyMessage(MSG_DISCONNECTED);
                }

            }
        });
    }


    /**
     * Walks every discovered service without checking the service UUID; if several services carry
     * a matching characteristic, the last one seen wins.
     */
    private void handleXiangShanB2AScale(BleDevice bleDevice, BluetoothGatt mBluetoothGatt) {

        //通过该方法拿到你想要的特征值
        List<BluetoothGattService> gattServices = mBluetoothGatt.getServices();

        if (gattServices == null) {
            LogUtils.i("gattServices null");
            return;
        }

        for (BluetoothGattService gattService : gattServices) {

            List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();

            for (BluetoothGattCharacteristic characteristic : characteristics) {

                if (characteristic.getUuid().toString().equals(XS_WRITE_UUID)) {
                    writeChara = characteristic;
                }

                if (characteristic.getUuid().toString().equals(XS_READ_UUID)) {
                    readChara = characteristic;
                }

            }
        }


        // If either characteristic is missing, the connection stays open but no subscription
        // starts and the Handler gets no message about it.
        if (writeChara != null && readChara != null) {

            listenIndicateData();


        }
    }


    private void listenIndicateData() {
        // Subscribes using the read characteristic's own service UUID, so the helper uses
        // whichever service that characteristic was found in.
        BleManager.getInstance().indicate(
                mBleDevice,
                readChara.getService().getUuid().toString(),
                readChara.getUuid().toString(),
                new BleIndicateCallback() {
                    @Override
                    public void onIndicateSuccess() {
                        LogUtils.i("listenIndicateData : onIndicateSuccess = success");
                    }

                    @Override
                    public void onIndicateFailure(BleException exception) {
                        LogUtils.i("onCharacteristicChanged : dataString = fail" + exception.getDescription());
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {

                        if (data == null || mHandler == null)
                            return;

                        String dataString = HexUtil.formatHexString(data);

                        LogUtils.i("onCharacteristicChanged : dataString = " + dataString);

                        // Receivers read the payload from the Bundle keys "data" (the hex string)
                        // and "deviceName"; renaming a key breaks them.
                        Message msg = new Message();
                        msg.what = MSG_DATA;
                        Bundle b = new Bundle();
                        b.putString("data", dataString);//往Bundle中存放数据
                        b.putString("deviceName", mBleDevice.getName());
                        msg.setData(b);//mes利用Bundle传递数据
                        mHandler.sendMessage(msg);

                        // Reset for every packet, so each packet allows one fresh retry of the
                        // user-data write.
                        userWriteRetried = false;
                        // The user-data command is sent again after every indicated packet, not
                        // only once per connection.
                        syncUserDataToScale();

                    }
                });
    }

    /**
     * 手机控制体脂称终止称重 与 发送实时体重
     */
    private void interruptTemporaryWeightSend(boolean isEnter) {
        // Builds a hex frame of prefix, "090300" and a one-byte flag, then appends a checksum.
        // Example: isEnter true gives "100000c5090300" + "0a", so mark is "0903000a" and the
        // checksum from makeChecksum is computed over those 8 characters only.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(Bool_Code);
        stringBuffer.append("090300");

        if (isEnter) {
            stringBuffer.append("0a");
        } else {
            stringBuffer.append("00");
        }

        String mark = stringBuffer.toString().substring(8, stringBuffer.toString().length());
        LogUtils.i("mark: " + mark);

        String sum = BlueStringUtils.makeChecksum(mark);

        stringBuffer.append(sum);

        String sendData = stringBuffer.toString();


        LogUtils.i("sendData: " + sendData);
        // hexStringToBytes needs an even-length hex string, so makeChecksum must return whole
        // bytes for the frame to convert.
        BleManager.getInstance().write(
                mBleDevice,
                writeChara.getService().getUuid().toString(),
                writeChara.getUuid().toString(),
                HexUtil.hexStringToBytes(sendData),
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils.i("interruptTemporaryWeightSend onWriteSuccess");

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils.i("interruptTemporaryWeightSend onWriteFailure");

                    }
                });
    }


    /**
     * 给体脂称同步用户信息
     */
    private void syncUserDataToScale() {

        // Sends the fixed command from getUserData on the write characteristic; a failure retries
        // at most once for each indicated packet, controlled by userWriteRetried.
        BleManager.getInstance().write(
                mBleDevice,
                writeChara.getService().getUuid().toString(),
                writeChara.getUuid().toString(),
                HexUtil.hexStringToBytes(getUserData()),
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils.i("syncUserDataToScale onWriteSuccess");
                        userWriteSucdess = true;
                        // Runs after every successful write, so notify is requested again each
                        // time a packet triggers a new user-data write.
                        listenNotifyData();
                    }

                    // Calls itself again once per indicated packet after a failure. A
                    // successful write sets userWriteSucdess, which ends the retries.
                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils.i("syncUserDataToScale onWriteFailure :" + exception.getDescription());

                        // 未写入成功前一直重试
                        if (!userWriteSucdess && !userWriteRetried) {
                            userWriteRetried = true;
                            syncUserDataToScale();
                        }
                    }
                });
    }


    /**
     * Package-private and reset only in startScanAndConnect; once set, a later failed write on the
     * same connection is not retried.
     */
    boolean userWriteSucdess = false;

    /**
     * Limits the failure path to one immediate retry; listenIndicateData clears it before each
     * write.
     */
    private boolean userWriteRetried = false;


    private void listenNotifyData() {
        // Notifications are enabled on the write characteristic, not on the read one, and incoming
        // bytes are only logged.
        BleManager.getInstance().notify(
                mBleDevice,
                writeChara.getService().getUuid().toString(),
                writeChara.getUuid().toString(),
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
                        LogUtils.e("onCharacteristicChanged : data = " + HexUtil.formatHexString(data));
                    }

                });
    }


    /**
     * 固定的用户信息命令
     */
    private String getUserData() {
        // Always the same frame; nothing about the current user is put into it.
        return "100000c51303010000176601b9230100040e84";
    }


    /**
     * 1. 同步用户身份
     */
    private String assembingData(UserModel userModel) {
        return "100000C51303010001345600A51900010190F2";
    }


    /**
     * 上传健康体脂称历史数据
     */
    private String assemblyHealthScaleData(String value1, String value2) {

        // 异或校验：fd ^ 37 ^ value1 ^ value2
        String newData = String.format("%02x", hexToTen("fd") ^ hexToTen("37") ^ hexToTen(value1) ^ hexToTen(value2));

        // The checksum is two hex digits. Example: value1 "01", value2 "02" gives fd^37 = ca,
        // ca^01 = cb, cb^02 = c9, so the result is "fd370102000000000000c9".
        return "fd37" + value1 + value2 + "000000000000" + newData;
    }


    //16进制转十进制
    public int hexToTen(String hex) {
        // Null or "" give 0; otherwise the text is parsed as base 16, e.g. "fd" gives 253. Text
        // that is not hex makes Integer.valueOf throw NumberFormatException.
        int ten = 0;

        if (hex != null && (hex == null || !"".equals(hex))) {
            ten = Integer.valueOf(hex, 16);
        }
        return ten;

    }


    /**
     * 判断GPS是否开启
     *
     * @param context
     * @return true 表示开启
     */
    public static boolean checkGPSIsOpen(Context context) {

        // Only the GPS provider is checked, so network-based location being on still returns
        // false; a missing LocationManager also gives false.
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // 返回开启状态
        return locationManager == null ? false : locationManager
                .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);

    }


    /**
     * 上传日志
     */
    public void updataDeviceLog(Context context, int type) {


        // Reads mBleDevice directly, so it must only run after onConnectSuccess has stored the
        // device.
        DeviceLogModel deviceLogModel = new DeviceLogModel();
        deviceLogModel.setPrivatedeviceName(mBleDevice.getName());
        deviceLogModel.setUserId(ApplicationEx.getInstance().getServerId());
        deviceLogModel.setDeviceId(mBleDevice.getDevice().getAddress());
        deviceLogModel.setAppVersion(QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance()).versionName + "");
        deviceLogModel.setDeviceType(type);
        deviceLogModel.setDeviceActor("2");
        // The timestamp is built from a formatted date string, so it carries second precision and
        // no milliseconds.
        deviceLogModel.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
        deviceLogModel.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        // "N" marks a record as not yet sent to the server; the query below picks it up together
        // with any earlier unsent logs.
        deviceLogModel.setSyncStatus("N");
        ApplicationEx.getInstance().getDBService().saveDeviceLogModel(deviceLogModel);

        // 获取数据库中未同步的日志
        ArrayList<DeviceLogModel> allDeviceLog = new ArrayList<>();
        allDeviceLog = (ArrayList<DeviceLogModel>) ApplicationEx.getInstance().getDBService().selectDeviceLogModelByState("N");
        // Every unsent log is uploaded, not just the one saved above.
        if (allDeviceLog.size() > 0) {
            //有的话主动上传到服务器
            ApplicationEx.getInstance().getServiceHelper().getFindService().sendDeviceLogDate(context, allDeviceLog);

        }


    }

    /**
     * Saves a binding row for the connected MAC address only when the lookup returns an empty
     * list; a null lookup result skips the insert. Whether or not a row was added, every binding
     * still marked "N" is then uploaded.
     */
    public void saveBindingState(Context context, String deviceName, int type) {

        //添加选中的设备到本地
        if (ApplicationEx.getInstance().getDBService().selectDeviceBindingModelById(mBleDevice.getDevice().getAddress()) != null &&
                ApplicationEx.getInstance().getDBService().selectDeviceBindingModelById(mBleDevice.getDevice().getAddress()).size() == 0) {

            DeviceBindingModel deviceBindingModel = new DeviceBindingModel();
            deviceBindingModel.setAppVersion(QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance()).versionName + "");
            // Built from today's date formatted as yyyy-MM-dd, so the stored binding date carries
            // no time of day.
            deviceBindingModel.setBindingDate(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd"));
            deviceBindingModel.setBindingDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));//当前时间字符串

            deviceBindingModel.setDeviceId(mBleDevice.getDevice().getAddress());
            deviceBindingModel.setDeviceName(deviceName);
            deviceBindingModel.setDeviceType(type);
            deviceBindingModel.setSyncStatus("N");
            deviceBindingModel.setUserId(ApplicationEx.getInstance().getServerId());
            ApplicationEx.getInstance().getDBService().saveDeviceBindingModel(deviceBindingModel);

        }

        // 获取数据库中未同步的绑定记录
        ArrayList<DeviceBindingModel> allBinding = new ArrayList<>();
        allBinding = (ArrayList<DeviceBindingModel>) ApplicationEx.getInstance().getDBService().selectDeviceBindingModelByState("N");
        // An empty result skips the upload call entirely.
        if (allBinding.size() > 0) {
            //有的话主动上传到服务器
            ApplicationEx.getInstance().getServiceHelper().getFindService().sendWeightingScaleBind(context, allBinding);

        }


    }
}
