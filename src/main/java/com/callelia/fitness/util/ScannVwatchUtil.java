/*
 * Finds one Bluetooth LE watch by its advertised name and reports results to a WeakHandler as
 * message codes: 0 when a scan starts, 1 when the watch is found, 2 when a device is already
 * known, 3 for a device named "DfuTarg", and -1 when nothing is found within 10 seconds.
 * service_init turns the adapter on and gets the VwatchService singleton. If the singleton is
 * missing, it starts the service and retries once after two seconds, then scans. The found device
 * is kept in a static field, so later scans report it at once until service_close clears it.
 * sendCommand writes through the service obtained there, so it does nothing until service_init or
 * checkService has run.
 */
package com.callelia.fitness.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.callelia.fitness.ui.find.mydevice.doov.service.VwatchService;
import com.callelia.fitness.ui.find.mydevice.doov.vo.VwatchCommandVO;

import java.util.List;

public class ScannVwatchUtil {
	public VwatchService mVwatchService;
	
	/**
	 * Request code for the enable-Bluetooth activity; the caller's onActivityResult must check for
	 * 3.
	 */
	public static final int REQUEST_ENABLE_BT = 3;
	
	/**
	 * Static, so all instances share it. Once it is set, scanLeDevice only reports it with code 2.
	 */
	public static BluetoothDevice mDevice = null;
	
	public static String mDeviceSN = "";
	
	private Context ctx;
	
	private WeakHandler mHandler;
	
	/** 是否正在扫描 **/
	private boolean mScanning;
	/**
	 * Bound to the thread that builds this object, so the 10-second timeout runs there even though
	 * it is posted from the scan thread.
	 */
	private Handler mStopSacnHandler = new Handler();
	
	/** 是否支持蓝牙4.0 **/
	private boolean isSupportBluetooth4 = true;
	
	private BluetoothAdapter mBluetoothAdapter;
	
	public ScannVwatchUtil(Context ctx ,WeakHandler handler){
		this.ctx = ctx;
		this.mHandler = handler;
		// Without LE support the adapter stays null, and service_init, sendCommand and
		// scanLeDevice all do nothing.
		isSupportBluetooth4 = Utils.isSupportBluetooth4();
		if(isSupportBluetooth4){
			//初始化蓝牙服务
			final BluetoothManager mBluetoothManager = (BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);
			mBluetoothAdapter = mBluetoothManager.getAdapter();
		}
	}
	
	/**
	 * 请求打开蓝牙
	 * @param act
	 */
	public static void openBluetooth(Activity act){
		Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
		act.startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
	}

	/**
	 * 初始化服务
	 */
	public void service_init() {
		if(isSupportBluetooth4){
			if (!mBluetoothAdapter.isEnabled()) {
				mBluetoothAdapter.enable();
			}
			/** 开启蓝牙服务 **/
			mVwatchService = VwatchService.getInstance();
			if(mVwatchService != null){
				//初始化
				mVwatchService.initialize();
				LogUtil.e("service_init", "服务不为空");
				//扫描设备
				scanLeDevice(true);
			}else{
				LogUtil.e("service_init", "服务为空");
				ctx.startService(new Intent(ctx, VwatchService.class));
				//启动2秒后在初始化
				new Handler().postDelayed(new Runnable(){
		            public void run() {
						mVwatchService = VwatchService.getInstance();
						if(mVwatchService != null){
							//初始化
							mVwatchService.initialize();
							//扫描设备
							scanLeDevice(true);
						}
		            } 
		       }, 2000L);
			}
		}
	}
	
	/**
	 * 检测服务
	 */
	public void checkService() {
		mVwatchService = VwatchService.getInstance();
		if(mVwatchService != null){
			//初始化
			mVwatchService.initialize();
			LogUtil.e("service_init", "服务不为空");
			//扫描设备
			scanLeDevice(true);
		}
	}

	public void service_close() {
		mVwatchService = VwatchService.getInstance();
		// Clearing the static device makes the next scanLeDevice search again instead of reporting
		// code 2.
		mDevice = null;
		mDeviceSN = "";
		if (mVwatchService != null) {
			mVwatchService.stopSelf();
		}
	}

	/**
	 * A receiver registered with this filter gets the service's five connection and data actions.
	 */
	public static IntentFilter makeGattUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.callelia.fitness.service.ACTION_GATT_CONNECTED");
		intentFilter.addAction("com.callelia.fitness.service.ACTION_GATT_DISCONNECTED");
		intentFilter.addAction("com.callelia.fitness.service.ACTION_GATT_SERVICES_DISCOVERED");
		intentFilter.addAction("com.callelia.fitness.service.ACTION_DATA_AVAILABLE");
		intentFilter.addAction("com.callelia.fitness.service.DEVICE_DOES_NOT_SUPPORT_UART");
		return intentFilter;
	}
	
	/**
	 * 发送指令
	 * @param commandCode
	 */
	public void sendCommand(int commandCode,Object obj){
		if(isSupportBluetooth4){
			VwatchCommandVO vo = VwatchCommandUtil.sendCommand(commandCode, obj);
			// A null result means the code was not recognised and shows a toast. A valid command
			// is silently dropped while the service is null.
			if(vo == null){
				Toast.makeText(ctx, "无效指令", Toast.LENGTH_SHORT).show();
			}else{
				if (mVwatchService != null) {
					mVwatchService.writeRXCharacteristic(vo.getCommandByte());
				}
			}
		}
	}
	
	/**
	 * 扫描设备
	 * @param enable
	 */
	public void scanLeDevice(final boolean enable) {
		if(isSupportBluetooth4){
			/* 判断是否已经获取到设备信息 */
			if(mDevice != null){
				sendMsg(2, mDevice);
			}else{
				new Thread(new Runnable() {
					public void run() {
						if (enable) {
							boolean start;
							// The check and the set happen together under the lock, so when scans
							// are requested at the same time only one thread starts the adapter
							// scan and the timeout.
							synchronized (ScannVwatchUtil.this) {
								start = !mScanning;
								mScanning = true;
							}
							if (start) {
								sendMsg(0, "正在扫描设备...");
								mStopSacnHandler.postDelayed(new Runnable() {
									public void run() {
										// If the callback has already found a device, the flag is
										// false and no "-1" is sent.
										if(mScanning){
											mScanning = false;
											mBluetoothAdapter.stopLeScan(mLeScanCallback);
											sendMsg(-1, "未发现设备");
										}
									}
								}, 10000L);

								mScanning = true;
								mBluetoothAdapter.startLeScan(mLeScanCallback);
							}
						} else {
							mScanning = false;
							mBluetoothAdapter.stopLeScan(mLeScanCallback);
						}
					}
				}).start();
			}
		}
	}
	
	private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
		@SuppressLint("NewApi")
		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
			// Only two exact names count, and any other advertiser is ignored. Either match stores
			// the device and ends the scan, which stops the pending timeout from reporting -1.
			if(device != null && "DOOV X11".equals(device.getName())){
				mDevice = device;
				sendMsg(1, device);
				mScanning = false;
				mBluetoothAdapter.stopLeScan(mLeScanCallback);
			}else if(device != null && "DfuTarg".equals(device.getName())){
				mDevice = device;
				mScanning = false;
				mBluetoothAdapter.stopLeScan(mLeScanCallback);
				sendMsg(3, device);
			}

		}
	};

	public void destroy() {
		if (isSupportBluetooth4) {
		}
	}
	
	private void sendMsg(int resultCode,Object result){
		// The code goes in what and the payload (a status string or the device) in obj.
		Message msg = new Message();
		msg.what = resultCode;
		msg.obj = result;
		mHandler.sendMessage(msg);
	}
	
	/**
	* 判断服务是否启动
	* @param mContext
	* @param className 判断的服务名字
	* @return true 在运行 false 不在运行
	*/
	public static boolean isServiceRunning(Context mContext,String className) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager)
		mContext.getSystemService(Context.ACTIVITY_SERVICE);
		@SuppressWarnings("deprecation")
		List<ActivityManager.RunningServiceInfo> serviceList 
		= activityManager.getRunningServices(30);
		if (!(serviceList.size()>0)) {
			return false;
		}
		for (int i=0; i<serviceList.size(); i++) {
			if (serviceList.get(i).service.getClassName().equals(className) == true) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}
}
