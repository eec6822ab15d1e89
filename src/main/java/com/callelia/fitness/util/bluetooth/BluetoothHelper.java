/*
 * Runs a Bluetooth LE scan, connect and data-exchange cycle for two kinds of scale, told apart by
 * advertised name, and reports each stage to the caller's Handler as one of the MSG_ codes. init()
 * must return true before any scan or connection call, because it sets the adapter and the
 * BluetoothLeClass wrapper and registers the three listeners on it. The scan callback stores the
 * matched device in BluetoolUtil.lastDevice, stops scanning and connects. The service-discovery
 * callback then picks a write protocol by device name, and later notifications from the expected
 * characteristic reach the Handler as hex strings. The log and binding helpers save a record built
 * from lastDevice in the local database and upload every record still marked "N".
 */
package com.callelia.fitness.util.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothHelper {

    /**
     * Codes used as Message.what on the caller's Handler; MSG_FIND_DEVICE is sent both when a scan
     * starts and again when a matching device is seen.
     */
    public static final int MSG_CONNECTED_TRANSFER = 1;
    public static final int MSG_DISCONNECTED = 2;
    public static final int MSG_FIND_DEVICE = 3;
    public static final int MSG_DATA = 4;
    public static final int MSG_SEARCH_DEVICE = 5;
    public static final int MSG_CONNECT_OVERTIME = 6;

    /**
     * Scan timeout in milliseconds: 1000 * 30 = 30 000, so 30 seconds.
     */
    private static final long SCAN_PERIOD = 1000 * 30;

    /**
     * Advertised names compared exactly with device.getName(); a match starts a connection, and
     * the matching name later picks which protocol runs after service discovery.
     */
    public static String esWeightName = "Electronic Scale";
    public static String AliWeightName = "Health Scale";

    private Handler mHandler;
    private BluetoothLeClass mBluetoothLeClass;
    private boolean mScanning;
    private BluetoothAdapter mBluetoothAdapter;
    Context mContext;
    private Handler timeoutHandler;
    /**
     * Hex form of the last notification payload seen, used to drop a payload identical to the one
     * before it.
     */
    String dataString;

    public BluetoothHelper(Context context, Handler handler){
        this.mContext = context;
        this.mHandler = handler;
        // The timeout handler shares the caller's looper, so timeout runnables run on the same
        // thread as the caller's messages, while removeCallbacksAndMessages(null) on it clears
        // only what was posted through timeoutHandler.
        timeoutHandler = new Handler(mHandler.getLooper());
    }

    public boolean init(){
        BluetoothManager mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(mContext, "设备不支持蓝牙...", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Asks the adapter to switch on; if that request is refused, a toast is shown and init
        // reports failure.
        if(!mBluetoothAdapter.enable()){
            Toast.makeText(mContext, "请打开蓝牙...", Toast.LENGTH_SHORT).show();
            return false;
        }
        mBluetoothLeClass = new BluetoothLeClass(mContext);
        if (!mBluetoothLeClass.initialize()) {
            Toast.makeText(mContext, "蓝牙初始化失败...", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Listeners are registered only after initialize() succeeds, so a failed init leaves no
        // callbacks attached.
        mBluetoothLeClass.setOnServiceDiscoverListener(mOnServiceDiscover);
        mBluetoothLeClass.setOnDataAvailableListener(mOnDataAvailableListener);
        mBluetoothLeClass.setOnDisconnectListener(mOnDisconnectListener);

        return true;
    }

    /** 判断蓝牙是否打开 */
    public boolean isBluetoothEnable() {
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            return true;
        }
        return false;
    }

    public boolean startScan(){
        mScanning = true;
        // Clears any earlier scan and its pending timeout before a new scan starts, so only one
        // 30-second timeout is ever queued.
        stopScan();

        boolean result = false;
        result = mBluetoothAdapter.startLeScan(mLeScanCallback);

        mHandler.sendEmptyMessage(MSG_FIND_DEVICE);
        LogUtils.e("ScaleLog", "startScan result = " + result);
        // If no connection clears this first, the scan is stopped after SCAN_PERIOD and the caller
        // gets MSG_CONNECT_OVERTIME.
        timeoutHandler.postDelayed(() -> {
            stopScan();
            mHandler.sendEmptyMessage(MSG_CONNECT_OVERTIME);
        }, SCAN_PERIOD);
        return result;
    }

    public void stopScan(){
        mScanning = false;
        // Removing the pending timeout here means a scan stopped because a device matched no
        // longer raises MSG_CONNECT_OVERTIME.
        timeoutHandler.removeCallbacksAndMessages(null);
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
    }

    public void  disconnect() {
        if(mBluetoothLeClass != null) {
            mBluetoothLeClass.disconnect();
        }
    }

    public void  close() {
        if(mBluetoothLeClass != null) {
            mBluetoothLeClass.close();
        }
    }

    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback(){
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            LogUtils.e("ScaleLog", (StringUtils.isEmpty(device.getName())?"Unknown device":device.getName()) + ",address : "+device.getAddress());
            //通过device.getName()判断扫描到的设备是否是目标设备
            if(esWeightName.equals(device.getName()) || AliWeightName.equals(device.getName())){
                LogUtils.e("ScaleLog", "onLeScan : " + device.getName());
                // The matched device is kept in a shared static, which updataDeviceLog and
                // saveBindingState read later.
                BluetoolUtil.lastDevice = device;
                //目标设备
                mHandler.sendEmptyMessage(MSG_FIND_DEVICE);
                // Stopping the scan and connecting are posted to the caller's looper rather than
                // done inside the scan callback; each further advertisement with a matching name
                // posts another stop-and-connect.
                mHandler.post(() -> {
                    stopScan();
                    mBluetoothLeClass.connect(device.getAddress());
                });
            }
        }
    };

    public void listenAliScale(BluetoothGatt bluetoothGatt){
        // Looks up characteristic "2a9c" in the first service whose UUID segment is "181b", then
        // turns on indications for it through the wrapper.
        BluetoothGattCharacteristic characteristic = getCharacteristicNew(bluetoothGatt.getServices(), "2a9c");
        LogUtils.i("ScaleLog", "listenAliScale , characteristic = " + (characteristic==null?" null ":characteristic.getUuid()));
        mBluetoothLeClass.setCharacteristicIndaicate(characteristic, true);
    }


    public void sendDateToScale(BluetoothGatt bluetoothGatt, String data) {
        // Nothing is sent for empty data or before init() has created the wrapper.
        if (TextUtils.isEmpty(data) || mBluetoothLeClass == null) {
            return;
        }
        // Notifications for "fff4" are enabled straight on the BluetoothGatt, not through the
        // wrapper, before anything is written.
        BluetoothGattCharacteristic characteristic = getCharacteristic(bluetoothGatt.getServices(), "fff4");
        if (characteristic != null) {
            //注册通知
            bluetoothGatt.setCharacteristicNotification(characteristic, true);
        }
        //发送数据
        try {
            // The two sleeps (400 ms before the first write and 500 ms before the second) block
            // the calling thread; on the Health Scale path that is the caller's looper.
            Thread.sleep(400);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        characteristic = getCharacteristic(bluetoothGatt.getServices(), "fff1");
        if (characteristic != null) {
            characteristic.setValue(BlueStringUtils.hexStringToByteArray(data));
            mBluetoothLeClass.writeCharacteristic(characteristic);
            int charaProp = characteristic.getProperties();
        }
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Writes the same bytes a second time to the same "fff1" characteristic found above.
        if (characteristic != null) {
            characteristic.setValue(BlueStringUtils.hexStringToByteArray(data));
            mBluetoothLeClass.writeCharacteristic(characteristic);
            int charaProp = characteristic.getProperties();
        }
    }

    /**
     * Finds the first service whose UUID characters 4 to 8 are "fff0" and returns its
     * characteristic built from the short id; for example, "fff1" gives
     * "0000fff1-0000-1000-8000-00805f9b34fb". If that service lacks it, null is returned without
     * checking later services.
     */
    private BluetoothGattCharacteristic getCharacteristic(List<BluetoothGattService> gattServices, String string) {
        if (gattServices == null) return null;
        for (BluetoothGattService service : gattServices) {
            String uuid = service.getUuid().toString();

            // substring(4, 8) is always four characters, so endsWith with a four-character value
            // acts as equality; "0000fff0-..." yields "fff0".
            if (uuid.substring(4, 8).endsWith("fff0")) {
                return service.getCharacteristic(UUID.fromString("0000" + string + "-0000-1000-8000-00805f9b34fb"));
            }
        }
        return null;
    }
    /**
     * Same lookup as getCharacteristic, but it matches a service whose UUID segment is "181b".
     */
    private BluetoothGattCharacteristic getCharacteristicNew(List<BluetoothGattService> gattServices, String string) {
        if (gattServices == null) return null;
        for (BluetoothGattService service : gattServices) {
            String uuid = service.getUuid().toString();
            if (uuid.substring(4, 8).endsWith("181b")) {
                return service.getCharacteristic(UUID.fromString("0000" + string + "-0000-1000-8000-00805f9b34fb"));
            }
        }
        return null;
    }

    private String esWriteUuid = "0000fff1-0000-1000-8000-00805f9b34fb";
    private String esReadUuid = "0000fff4-0000-1000-8000-00805f9b34fb";
    private String aliReadUuid = "00002a9c-0000-1000-8000-00805f9b34fb";

    /**
     * Cached across calls and never reset, so characteristics found on an earlier connection stay
     * set if a later service list lacks them.
     */
    private BluetoothGattCharacteristic writeChara = null,  readChara = null;

    private void displayGattServices(List<BluetoothGattService> gattServices) {
        if (gattServices == null)
            return;
        // Walks every characteristic of every service; if a UUID occurs more than once, the last
        // one found is kept.
        for (final BluetoothGattService gattService : gattServices) {
            // 从当前循环所指向的服务中读取特征值列表
            List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
            //遍历每个服务所拥有的特性
            for (final BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                if (gattCharacteristic.getUuid().toString().equals(esWriteUuid)) {
                    writeChara = gattCharacteristic;
                }

                if (gattCharacteristic.getUuid().toString().equals(esReadUuid)) {
                    readChara = gattCharacteristic;
                }
            }
        }
        // Writes only when both characteristics were found: the write characteristic first, then
        // the read characteristic 500 ms later on the caller's Handler.
        if ((writeChara != null) && (readChara != null)) {
            sendData(writeChara);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendData(readChara);
                }
            }, 500);
        }
    }

    /**
     * Writes the current user's data, built by assembingData and turned from hex into bytes, with
     * acknowledged writes; it then enables notifications only when the characteristic is
     * esReadUuid and has the NOTIFY property.
     */
    private void sendData(BluetoothGattCharacteristic characteristic) {
        //查看属性是那种方法
        int charaProp = characteristic.getProperties();
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        characteristic.setValue(BlueStringUtils.hexStringToByteArray(BlueStringUtils.assembingData(ApplicationEx.getInstance().getCurrentUser())));
        mBluetoothLeClass.writeCharacteristic(characteristic);
        if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
            if (characteristic.getUuid().toString().equals(esReadUuid)) {
                mBluetoothLeClass.setCharacteristicNotification(characteristic, true);
            }
        }
    }


    private BluetoothLeClass.OnServiceDiscoverListener mOnServiceDiscover = new BluetoothLeClass.OnServiceDiscoverListener() {
        @Override
        public void onServiceDiscover(BluetoothGatt gatt) {
            LogUtils.e("ScaleLog", "onServiceDiscover");
            // A discovered service cancels the pending scan timeout before the caller is told the
            // connection is ready.
            timeoutHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessage(MSG_CONNECTED_TRANSFER);
            // The protocol is chosen by device name on the caller's looper; a name matching
            // neither constant gets MSG_CONNECTED_TRANSFER but no writes.
            mHandler.post(() -> {
                if(esWeightName.equals(gatt.getDevice().getName())){
                    displayGattServices(gatt.getServices());
                } else if(AliWeightName.equals(gatt.getDevice().getName())){
                    listenAliScale(gatt);
                    String data = BlueStringUtils.assemblyAliData("00","01");
                    sendDateToScale(gatt, data);
                }
            });
        }
    };

    private BluetoothLeClass.OnDisconnectListener mOnDisconnectListener = new BluetoothLeClass.OnDisconnectListener() {
        @Override
        public void onDisconnect(BluetoothGatt gatt) {
            LogUtils.e("ScaleLog", "onDisconnect");
            // The caller learns of the disconnect 500 ms after it happens.
            mHandler.sendEmptyMessageDelayed(MSG_DISCONNECTED, 500);
        }
    };

    private BluetoothLeClass.OnDataAvailableListener mOnDataAvailableListener = new BluetoothLeClass.OnDataAvailableListener() {

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            LogUtils.e("ScaleLog", "onCharacteristicRead , from " + characteristic.getUuid());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            LogUtils.e("ScaleLog", "onCharacteristicWrite , from " + characteristic.getUuid());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] data = characteristic.getValue();
            if(data == null){
                LogUtils.e("ScaleLog","onCharacteristicChanged : data = " + data);
            } else {
                String hexString = BlueStringUtils.bytes2HexString(data);
                LogUtils.e("ScaleLog", "onCharacteristicChanged : data = " + hexString + " , from " + characteristic.getUuid());
                //格式化获取最后的数据
                if(hexString != null && !hexString.equals(dataString)){
                    dataString = hexString;
                    // Only the characteristic paired with the device's name is forwarded:
                    // esReadUuid for "Electronic Scale", aliReadUuid for "Health Scale".
                    if((esWeightName.equals(gatt.getDevice().getName()) && esReadUuid.equals(characteristic.getUuid().toString()))
                            || (AliWeightName.equals(gatt.getDevice().getName()) && aliReadUuid.equals(characteristic.getUuid().toString()))){
                        Message message = new Message();
                        message.what = MSG_DATA;
                        Bundle bundle = new Bundle();
                        // The Bundle carries the hex payload under "data" and the device name
                        // under "deviceName".
                        bundle.putString("data", dataString);
                        bundle.putString("deviceName", gatt.getDevice().getName());
                        message.setData(bundle);
                        mHandler.sendMessage(message);
                    }
                }
            }
        }
    };

    /**
     * For a payload starting with "cf", drops those two characters and parses [begain, end) of the
     * rest as hex; "cf0a1b" with 0 and 2 gives "0a", which is 10. Any other prefix returns 0, and
     * bad indexes or non-hex text throw.
     */
    public int subStringData(String data,int begain ,int end){
        if(data.startsWith("cf")){
            return Integer.valueOf(data.substring(2).substring(begain,end),16);
        }else {
            return 0;
        }
    }

    /**
     * Requires BluetoolUtil.lastDevice to be set by a scan match, since the device's name and
     * address are read from it.
     */
    public void updataDeviceLog(Context context,int deviceType){
        DeviceLogModel model = new DeviceLogModel();
        model.setPrivatedeviceName(BluetoolUtil.lastDevice.getName());
        model.setUserId(ApplicationEx.getInstance().getServerId());
        model.setDeviceId(BluetoolUtil.lastDevice.getAddress());
        model.setAppVersion((QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance()).versionName)+"");
        model.setDeviceType(deviceType);
        model.setDeviceActor("2");
        // The current time is formatted to the second and parsed back, so logTime keeps only whole
        // seconds and matches logTimeString.
        model.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
        model.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        model.setSyncStatus("N");
        // The new record is saved as unsynced ("N") first, so the query below includes it along
        // with any earlier records not yet uploaded.
        ApplicationEx.getInstance().getDBService().saveDeviceLogModel(model);
        ArrayList<DeviceLogModel> deviceLogModels = new ArrayList<>();
        //根据 状态 选择 DeviceLog
        deviceLogModels = (ArrayList) ApplicationEx.getInstance().getDBService().selectDeviceLogModelByState("N");
        if(deviceLogModels.size()>0){
            //发送 未上传的 DeviceLog 给服务器
            ApplicationEx.getInstance().getServiceHelper().getFindService().sendDeviceLogDate(context,deviceLogModels);
        }
    }

    /**
     * 保存绑定 电子秤 记录
     * @param context
     * @param deviceName
     * @param deviceType
     */
    public void saveBindingState(Context context,String deviceName, int deviceType){
        // A binding is inserted only when the lookup by address returns an empty, non-null list;
        // an existing binding or a null result skips the insert.
        if(ApplicationEx.getInstance().getDBService().selectDeviceBindingModelById(BluetoolUtil.lastDevice.getAddress())!=null&&ApplicationEx.getInstance().getDBService().selectDeviceBindingModelById(BluetoolUtil.lastDevice.getAddress()).size()==0){
            DeviceBindingModel model = new DeviceBindingModel();
            model.setAppVersion((QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance()).versionName)+"");
            // Binding date is taken at day precision: today's "yyyy-MM-dd" string is parsed back
            // to a long.
            model.setBindingDate(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"),"yyyy-MM-dd"));
            model.setBindingDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
            model.setDeviceId(BluetoolUtil.lastDevice.getAddress());
            model.setDeviceName(deviceName);
            model.setDeviceType(deviceType);       //设备类型_种类代码 对应绑定的类型
            model.setSyncStatus("N");
            model.setUserId(ApplicationEx.getInstance().getServerId());
            ApplicationEx.getInstance().getDBService().saveDeviceBindingModel(model);
        }

        ArrayList<DeviceBindingModel> deviceBindingModels = new ArrayList<>();
        // Every binding still marked "N" is uploaded, not only the one just saved.
        deviceBindingModels = (ArrayList) ApplicationEx.getInstance().getDBService().selectDeviceBindingModelByState("N");
        if(deviceBindingModels.size()>0){
            //发送 未上传的 DeviceBindingModel 记录给服务器
            ApplicationEx.getInstance().getServiceHelper().getFindService().sendWeightingScaleBind(context,deviceBindingModels);
        }
    }

}
