/*
 * Connects the app to a Bluetooth LE scale advertising the name in XS_IF_B2A and relays what the
 * scale sends to a caller-supplied Handler. The constructor configures the shared BleManager scan
 * rule. startScanAndConnect scans and connects, stores the device, and on the handler's thread
 * finds the write and read characteristics by UUID and subscribes to indications on the read one.
 * Each indication is forwarded as an MSG_DATA hex string and triggers a write of a fixed user-data
 * frame; a successful write turns on notifications on the write characteristic. The logging,
 * binding and write methods dereference mBleDevice and writeChara, so they need a completed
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
import java.util.Random;

/**
 * 向山的蓝牙秤业务逻辑处理
 */

public class XSScaleBluetoothHelper {

    //发送到设备的蓝牙信息，开头部分
    public static String Bool_Code = "100000c5";
    /**
     * Of these codes only FUNC_CODE_0301 is read in this class, in assembingData;
     * interruptTemporaryWeightSend embeds 0300 as part of a literal.
     */
    public static String FUNC_CODE_0300 = "0300";//中断临时体重指令
    public static String FUNC_CODE_0301 = "0301";//同步用户数据到向山蓝牙秤
    public static String FUNC_CODE_0302 = "0302";//向山蓝牙秤请求历史体重数据
    public static String FUNC_CODE_0380 = "0380";//向山蓝牙秤回复中断临时体重
    public static String FUNC_CODE_0381 = "0381";//向山蓝牙秤回复同步用户数据
    public static String FUNC_CODE_0382 = "0382";//向山蓝牙秤回复向山蓝牙秤请求历史体重数据
    //向山IF_B2A设备的蓝牙名字
    public static String XS_IF_B2A = "IF_B2A";

    //Handler 消息
    public static final int MSG_CONNECTED_TRANSFER = 1;
    public static final int MSG_DISCONNECTED = 2;
    public static final int MSG_FIND_DEVICE = 3;
    public static final int MSG_DATA = 4;
    public static final int MSG_SEARCH_DEVICE = 5;
    public static final int MSG_CONNECT_OVERTIME = 6;
    public static final int MSG_ONLY_WEIGHT = 7;//只要正常体重不要体脂等其它数据
    public static final int MSG_DATA_WEIGHT = 8;
    public static final int MSG_DATA_BODY = 9;

    /**
     * Used only to initialise BleManager; mHandler receives every status and data message and also
     * runs the posted GATT handling.
     */
    private Application mApplication;
    private Handler mHandler;
    //BleManager
    private BleDevice mBleDevice;

    /**
     * Compared with UUID.toString(), which yields lowercase text, so these constants must stay
     * lowercase to match.
     */
    private String XS_READ_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
    private String XS_WRITE_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";
    private String MAIN_SERICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";

    private long submitTime = 0;

    /**
     * Set only in handleXiangShanB2AScale and not cleared here; the write and notify methods
     * dereference writeChara with no null check.
     */
    private BluetoothGattCharacteristic writeChara = null;
    private BluetoothGattCharacteristic readChara = null;

    /**
     * Cleared by startScanAndConnect and set by the first successful user-data write; while true,
     * a failed write is not retried.
     */
    boolean userWriteSucdess = false;

    /**
     * Reset before each indication-triggered sync, so each indication allows at most one retry.
     */
    private boolean userWriteRetried = false;

    /**
     * BleManager is a singleton, so each new helper re-initialises it and replaces the scan rule
     * for every user of it.
     */
    public XSScaleBluetoothHelper(Application application, Handler handler) {
        mApplication = application;
        mHandler = handler;
        initBleManager();
    }

    /**
     * Saves one log record marked "N" for the connected device, then reloads every record still
     * marked "N" and uploads them as one batch.
     */
    public void updataDeviceLog(Context context, int type) {

        DeviceLogModel deviceLogModel = new DeviceLogModel();
        deviceLogModel.setPrivatedeviceName(mBleDevice.getName());
        deviceLogModel.setUserId(ApplicationEx.getInstance().getServerId());
        deviceLogModel.setDeviceId(mBleDevice.getDevice().getAddress());
        String currentVersion = QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance()).versionName;
        deviceLogModel.setAppVersion("" + currentVersion);
        deviceLogModel.setDeviceType(type);
        deviceLogModel.setDeviceActor("2");
        // The time is formatted and parsed back, so the stored value has whole-second precision
        // and matches logTimeString.
        deviceLogModel.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
        deviceLogModel.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        deviceLogModel.setSyncStatus("N");
        ApplicationEx.getInstance().getDBService().saveDeviceLogModel(deviceLogModel);


        //上传日志信息
        ArrayList<DeviceLogModel> mList = new ArrayList<>();
        // The cast requires the DB service to return an ArrayList; the list created above is
        // discarded.
        mList = (ArrayList<DeviceLogModel>) ApplicationEx.getInstance().getDBService().selectDeviceLogModelByState("N");
        if (mList.size() > 0) {
            ApplicationEx.getInstance().getServiceHelper().getFindService().sendDeviceLogDate(context, mList);
        }
    }

    /**
     * Inserts a binding only when the lookup by MAC address returns a non-null empty list, so a
     * device is stored once per address, then uploads every binding still marked "N" whether or
     * not one was added.
     */
    public void saveBindingState(Context context, String name, int type) {
        if (ApplicationEx.getInstance().getDBService().selectDeviceBindingModelById(mBleDevice.getDevice().getAddress()) != null) {
            if (ApplicationEx.getInstance().getDBService().selectDeviceBindingModelById(mBleDevice.getDevice().getAddress()).size() == 0) {
                DeviceBindingModel deviceBindingModel1 = new DeviceBindingModel();
                String currentVersion = QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance()).versionName;
                deviceBindingModel1.setAppVersion("" + currentVersion);//app版本
                // The pattern drops the time of day, so the stored date is the start of the
                // current day.
                deviceBindingModel1.setBindingDate(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd"));//绑定日期
                deviceBindingModel1.setBindingDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
                deviceBindingModel1.setDeviceId(mBleDevice.getDevice().getAddress());//设备id
                deviceBindingModel1.setDeviceName(name);//设备名称
                deviceBindingModel1.setDeviceType(type);
                deviceBindingModel1.setSyncStatus("N");
                deviceBindingModel1.setUserId(ApplicationEx.getInstance().getServerId());
                ApplicationEx.getInstance().getDBService().saveDeviceBindingModel(deviceBindingModel1);
            }
        }

        //上传绑定信息
        ArrayList<DeviceBindingModel> mList1 = new ArrayList<>();
        mList1 = (ArrayList<DeviceBindingModel>) ApplicationEx.getInstance().getDBService().selectDeviceBindingModelByState("N");

        if (mList1.size() > 0) {
            ApplicationEx.getInstance().getServiceHelper().getFindService().sendWeightingScaleBind(context, mList1);
        }


    }


    /**
     * 初始化BleManager
     */
    private void initBleManager() {
        String[] filterDeviceName = {XS_IF_B2A};
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, filterDeviceName)   // 只扫描指定广播名的设备
                .setScanTimeOut(0)              // 扫描超时时间
                .build();

        //初始化化扫描规则
        BleManager.getInstance().init(mApplication);
        // init must come before these settings; this allows up to 7 connections and a 5000 ms
        // operation timeout.
        BleManager.getInstance()
                .enableLog(false)        //信息打印
                .setMaxConnectCount(7)   //最大连接数
                .setOperateTimeout(5000)
                .initScanRule(scanRuleConfig); //适配规则

    }

    /**
     * 扫描并连接
     */
    public void startScanAndConnect() {
        // A new scan gives the next connection a fresh chance for the user-data write to be
        // retried.
        userWriteSucdess = false;
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtils.i("开始扫描（主线程）");
                // Sent once at scan start and again for every scanned device, so the handler can
                // get many MSG_SEARCH_DEVICE messages.
                mHandler.sendEmptyMessage(MSG_SEARCH_DEVICE);
            }

            @Override
            public void onScanning(BleDevice result) {
                if (result != null) {
                    LogUtils.i("正在扫描（主线程）: " + result.getName());
                }
                mHandler.sendEmptyMessage(MSG_SEARCH_DEVICE);
            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                LogUtils.i("扫描结束，结果即为扫描到的第一个符合扫描规则的BLE设备，如果为空表示未搜索到（主线程）" + scanResult);
                // A null result means no matching device was found, reported with the same code as
                // a failed connection.
                if (scanResult == null) {
                    mHandler.sendEmptyMessage(MSG_CONNECT_OVERTIME);
                }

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

                // Stored before posting so that the posted runnable and every later callback use
                // this device.
                mBleDevice = bleDevice;
                mHandler.sendEmptyMessage(MSG_FIND_DEVICE);
                // Queued on the same handler after MSG_FIND_DEVICE, so the receiver sees that
                // message before service handling begins.
                mHandler.post(() -> {
                    // Devices with any other name connect but get no characteristic lookup or
                    // subscription.
                    if (XS_IF_B2A.equals(gatt.getDevice().getName())) {
                        LogUtils.i("处理" + gatt.getDevice().getName() + " 数据1");
                        handleXiangShanB2AScale(mBleDevice, gatt);
                    }
                });

            }


            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.i("连接断开，isActiveDisConnected是主动断开还是被动断开（主线程）" + isActiveDisConnected);

                // Guarded here, while the other scan callbacks use mHandler directly.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(MSG_DISCONNECTED);
                }
            }
        });
    }

    /**
     * 处理向山B2A秤的数据
     *
     * @param bleDevice
     * @param gatt
     */
    private void handleXiangShanB2AScale(BleDevice bleDevice, BluetoothGatt gatt) {
        List<BluetoothGattService> gattServices = gatt.getServices();
        //遍历所有设备的信息
        if (null == gattServices) {
            LogUtils.i("gattServices null");
            return;
        }

        // If several services carry a matching UUID, the last one seen wins.
        for (BluetoothGattService gattService : gattServices) {
            List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();

            for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                String charaString = gattCharacteristic.getUuid().toString();
                if (charaString.equals(XS_WRITE_UUID)) {
                    writeChara = gattCharacteristic;
                }
                if (charaString.equals(XS_READ_UUID)) {
                    readChara = gattCharacteristic;
                }
            }
        }

        // Both are needed; without them nothing is subscribed and no data reaches the handler.
        if (writeChara == null || readChara == null) {
            return;
        }
        //监听读取读取数据
        listenIndicateData();


    }

    private void listenIndicateData() {
        // The service UUID comes from the characteristic's own service, so it need not equal
        // MAIN_SERICE_UUID.
        BleManager.getInstance().indicate(mBleDevice, readChara.getService().getUuid().toString(), readChara.getUuid().toString(),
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
                    public void onCharacteristicChanged(byte[] value) {
                        if (value != null && mHandler != null) {
                            // Raw bytes become a hex string, which is what the handler gets under
                            // the "data" key.
                            String dataString = HexUtil.formatHexString(value);
                            LogUtils.i("onCharacteristicChanged : dataString = " + dataString);

                            Message msg = new Message();
                            msg.what = MSG_DATA;
                            Bundle b = new Bundle();
                            b.putString("data", dataString);
                            b.putString("deviceName", mBleDevice.getName());
                            msg.setData(b);
                            mHandler.sendMessage(msg);
                            //向秤同步用户信息
                            userWriteRetried = false;
                            syncUserDataToScale();
                        }


                    }
                });
    }


    /**
     * 中断临时体重数据的发送
     *
     * @param isInterrupt
     */
    private void interruptTemporaryWeightSend(boolean isInterrupt) {
        // Builds Bool_Code + "090300" + a flag byte + checksum, then writes it to the write
        // characteristic.
        StringBuffer sendDatabuffer = new StringBuffer();

        sendDatabuffer.append(Bool_Code);
        sendDatabuffer.append("090300");
        if (isInterrupt) {
            sendDatabuffer.append("0a");
        } else {
            sendDatabuffer.append("00");
        }

        // Chars 8 to 15 are everything after the 8-char Bool_Code prefix, e.g. "0903000a" when
        // interrupting or "09030000" otherwise, and only that part is checksummed.
        String markStr = sendDatabuffer.toString().substring(8, 16);

        LogUtils.i("mark: " + markStr);
        sendDatabuffer.append(BlueStringUtils.makeChecksum(markStr));
        LogUtils.i("sendData: " + sendDatabuffer.toString());
        BleManager.getInstance().write(mBleDevice,
                writeChara.getService().getUuid().toString(),
                writeChara.getUuid().toString(),
                HexUtil.hexStringToBytes(sendDatabuffer.toString()),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, final byte[] justWrite) {
                        LogUtils.i("interruptTemporaryWeightSend onWriteSuccess");

                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.i("interruptTemporaryWeightSend onWriteFailure" );



                    }
                });
    }

    /**
     * 同步用户信息到向山B2A蓝牙秤
     */
    private void syncUserDataToScale() {

        // Sends the fixed frame from getUserData, not a frame built by assembingData.
        BleManager.getInstance().write(mBleDevice,
                writeChara.getService().getUuid().toString(),
                writeChara.getUuid().toString(),
                HexUtil.hexStringToBytes(getUserData()),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, final byte[] justWrite) {

                        LogUtils.i("syncUserDataToScale onWriteSuccess");

                        // Set before notifications are enabled, so later failures in this
                        // connection are only logged.
                        userWriteSucdess = true;

                        // Runs after every successful write, so each indication re-requests
                        // notification on the write characteristic.
                        listenNotifyData();

                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.i("syncUserDataToScale onWriteFailure :" + exception.getDescription());

                        // Retries at once, a single time per incoming indication, as long as no
                        // user write has succeeded since the last startScanAndConnect. After one
                        // success, later failures are only logged.
                        if (!userWriteSucdess && !userWriteRetried) {
                            userWriteRetried = true;
                            syncUserDataToScale();
                        }
                    }
                });

    }


    private void listenNotifyData() {

        // Subscribes on the write characteristic, not the read one; what arrives here is only
        // logged and never sent to mHandler.
        BleManager.getInstance().notify(mBleDevice,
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
     * 组装健康称测量数据
     *
     * @param funcCode 功能码
     * @param data     数据内容
     * @return 返回组装好的数据
     */
    private String assemblyHealthScaleData(String funcCode, String data) {
        String header = "fd37";
        String end = "000000000000";
        // XOR over whole parsed values, not over single bytes. For example, funcCode "0301" is
        // XORed as 0x0301, and 0xfd ^ 0x37 = 0xca. The checksum has at least two hex digits. If
        // data is longer than eight hex digits, parsing fails.
        String checkSum = String.format("%02x", hexToTen("fd") ^ hexToTen("37") ^ hexToTen(funcCode) ^ hexToTen(data));
        // For funcCode "0301" and data "00": 0xca ^ 0x301 = 0x3cb, ^ 0 = 0x3cb, so checkSum is
        // "3cb", three digits, and the frame is 25 hex characters.
        return header + funcCode + data + end + checkSum;
    }

    /**
     * Returns 0 for null or empty input and otherwise parses base 16, e.g. "ff" gives 255; non-hex
     * text or values above "7fffffff" throw NumberFormatException.
     */
    public int hexToTen(String hex) {
        if (hex != null && !(hex == null || "".equals(hex))) {
            return Integer.valueOf(hex, 16).intValue();
        } else {
            return 0;
        }
    }

    /**
     * 用户信息
     * 更新向山蓝牙秤的用户信息
     */
    private String assembingData(UserModel userModel) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(Bool_Code);
        /**用户数据数据长度*/
        buffer.append("19");
        /*功能码:0301*/
        buffer.append(FUNC_CODE_0301);
        /*数据*/
        //新建一个暂存数据的序号
        int newIndex = new Random().nextInt(9999);
        String index = newIndex + "";

        String sex = "01";//性别
        // getGender must not be null; any value other than "女" yields "01".
        if (userModel.getGender().equals("女")) {
            sex = "00";
        }

        // Padding covers only values up to 15, e.g. 5 becomes "05" and 170 becomes "aa"; values
        // above 255 give three digits.
        String height = Integer.toHexString(userModel.getHeight());
        if (userModel.getHeight() <=15) {
            height = "0" + height;
        }
        // Same padding rule as height, e.g. age 30 becomes "1e".
        String age = Integer.toHexString(userModel.getAge());
        if (userModel.getAge() <=15) {
            age = "0" + age;
        }
        String dataHeader = "0001";
        String dataBuffer = dataHeader + index + sex + height + age;
        String dataFooter = "00000190";
        String data = dataBuffer + dataFooter;
        buffer.append(data);
        buffer.append(BlueStringUtils.makeChecksum(data));
        return "100000C51303010001345600A51900010190F2";
    }

    /**
     * Returns the same frame for every user, and syncUserDataToScale sends it as is.
     */
    private String getUserData() {
        return "100000c51303010000176601b9230100040e84";
    }

    /**
     * 验证GPS是否打开
     *
     * @param context 上下文
     * @return
     */
    public static boolean checkGPSIsOpen(Context context) {
        // Returns false when there is no location service; only the GPS provider is checked, so
        // network location alone counts as off.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

}
