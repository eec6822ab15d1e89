/*
 * Finds a watch over Bluetooth Low Energy and reports each step to the caller as a Message on the
 * handler passed in. service_init checks BLE support and, unless binding checks are turned off
 * with setCheckBinding(false), that the user is logged in and has a bound watch. It then gets the
 * VwatchService singleton, starting the service if needed, and calls scanLeDevice. A found device
 * is kept in the static mDevice, so later scans on any instance skip scanning until service_close
 * clears it. The message codes are 0 for scan started, 1 for device found, 2 for cached device
 * reused and -1 for nothing found within ten seconds.
 */
package com.callelia.fitness.ui.find.mydevice.doov.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.business.mydevice.DeviceListActivity;
import com.callelia.fitness.ui.find.mydevice.doov.service.VwatchService;
import com.callelia.fitness.ui.find.mydevice.doov.vo.VwatchCommandVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.VwatchCommandUtil;
import com.callelia.fitness.util.WeakHandler;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

public class ScannVwatchUtil {
	private Context ctx;
	public BluetoothAdapter mBluetoothAdapter;
	private boolean mScanning;

	public VwatchService mVwatchService;
	private Handler mStopSacnHandler = new Handler();
	public static final int REQUEST_ENABLE_BT = 3;

	private WeakHandler mHandler;
	public static String mDeviceSN = "";
	private boolean isSupportBluetooth4;
	
	private CommonTipsDialog tipsDialog;
	
	/**
	 * When true, service_init will not start unless a watch is bound, and it prompts the user
	 * otherwise.
	 */
	private boolean isCheckBinding = true;
	
	public static BluetoothDevice mDevice;
	
	public static final String errorMsg = "请轻敲表盘，点击<img src=\"2130838488\">重连";
	
	public void setCheckBinding(boolean checkBinding) {
    	this.isCheckBinding = checkBinding;
    }

	public ScannVwatchUtil(Context context, WeakHandler handler) {
		ctx = context;
		mHandler = handler;
		isSupportBluetooth4 = Utils.isSupportBluetooth4();
		final BluetoothManager bluetoothManager = (BluetoothManager) ctx
				.getSystemService(Context.BLUETOOTH_SERVICE);
		mBluetoothAdapter = bluetoothManager.getAdapter();
		if(!isSupportBluetooth4){
        }
	}

	public static void openBluetooth(Activity act) {
        Intent enableIntent = new Intent(
                BluetoothAdapter.ACTION_REQUEST_ENABLE);
        act.startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
    }
	
	public boolean isConnected = false;

	/**
	 * Returns true once the checks pass, even if the service is still starting, so the result does
	 * not mean a device was found. If the singleton is not up yet, the service is started and
	 * fetched again once after 2000 ms; if it is still absent then, nothing more happens.
	 */
	public boolean service_init() {
		boolean isOk = false;
		// Because of short-circuiting, checkIsBinding and its dialog run only when binding checks
		// are on.
		if(isSupportBluetooth4 == true && (isCheckBinding == false || (isCheckBinding == true && checkIsBinding() == true))){
			isOk = true;
			mBluetoothAdapter.enable();
			mVwatchService = VwatchService.getInstance();
			if (mVwatchService != null) {
				mVwatchService.initialize();
				LogUtil.e("service_init", "服务不为空");
				scanLeDevice(true);
			} else {
				LogUtil.e("service_init", "服务为空");
				ctx.startService(new Intent(ctx, VwatchService.class));
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						mVwatchService = VwatchService.getInstance();
						if (mVwatchService != null) {
							mVwatchService.initialize();
							scanLeDevice(true);
						} 
					}
				}, 2000);
				
			}
		}
		return isOk;
	}
	
	/**
	 * A logged-out user gets false with no prompt. A logged-in user without a bound watch gets
	 * false plus a dialog whose confirm button opens the device list. The dialog is built the
	 * first time it is needed and reused after that.
	 */
	private boolean checkIsBinding(){
		boolean flag = false;
		if(Utils.isLogin(ctx) == false){//未登录的不显示
			flag = false;
		}else{
			flag = isBindedVwatch();
			if(flag == false){
				if(tipsDialog == null){
					tipsDialog = AlertDialogUtil.getCommonTipsDialog(ctx, "温馨提示", "一键连接朵唯手表，运动起来更方便！", "确定", "取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							switch (v.getId()) {
							case R.id.cancle_btn:
								tipsDialog.dismiss();
								break;
							case R.id.confirm_btn:
								tipsDialog.dismiss();
								Utils.jumpUI(ctx, DeviceListActivity.class);
								break;

							default:
								break;
							}
						}
					});
				}
				tipsDialog.show();
			}
		}
		return flag;
	}
	
	public static boolean isBindedVwatch(){
		boolean flag = false;
		// Binding records of type 1 are counted, and one or more means a watch is bound.
		int size = ApplicationEx.getInstance().getDBService().selectDeviceBindingModelByType(1).size();
		if(size > 0){
			flag = true;
		}
		return flag;
	}
	
	/**
	 * Unlike service_init, this neither checks binding nor starts the service; it scans only if
	 * the singleton already exists.
	 */
	public void checkService(){
		mVwatchService = VwatchService.getInstance();
		if (mVwatchService != null) {
			mVwatchService.initialize();
			LogUtil.e("service_init", "服务不为空");
			scanLeDevice(true);
		} 
	}
	
	/**
	 * Clearing the static device and serial makes the next scanLeDevice, on any instance, scan
	 * anew instead of reusing the old device.
	 */
	public void service_close() {
		mVwatchService = VwatchService.getInstance();
		mDevice = null;
		mDeviceSN = "";
		if (mVwatchService != null) {
			mVwatchService.disconnect();
			mVwatchService.stopSelf();
		}
	}

	public static void destroy() {
	}

	public static IntentFilter makeGattUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter
				.addAction("com.callelia.fitness.service.ACTION_GATT_CONNECTED");
		intentFilter
				.addAction("com.callelia.fitness.service.ACTION_GATT_DISCONNECTED");
		intentFilter
				.addAction("com.callelia.fitness.service.ACTION_GATT_SERVICES_DISCOVERED");
		intentFilter
				.addAction("com.callelia.fitness.service.ACTION_DATA_AVAILABLE");
		intentFilter
				.addAction("com.callelia.fitness.service.DEVICE_DOES_NOT_SUPPORT_UART");
		return intentFilter;
	}

	/**
	 * Does nothing without BLE 4 support. An unknown command shows a toast, and a valid one is
	 * written only if the service has already been fetched.
	 */
	public void sendCommand(int command, Object value) {
		if(isSupportBluetooth4 == true){
			VwatchCommandVO vo = VwatchCommandUtil.sendCommand(command, value);
			if (vo == null) {//无效命令
				Toast.makeText(ctx, "无效指令", Toast.LENGTH_SHORT).show();
			} else {
				LogUtil.e("sendCommand", vo.getCommandName());
				if(mVwatchService != null){
					mVwatchService.writeRXCharacteristic(vo.getCommandByte());
				}
			}
		}
	}
	
	@SuppressLint("NewApi")
	private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
			// Devices without a name are skipped. The first device with the exact expected name is
			// cached, reported with code 1 and ends the scan, so the pending timeout later finds
			// mScanning false and stays quiet.
			if (device == null || TextUtils.isEmpty(device.getName()))
				return;
			if (device.getName().equals("DOOV X11")) {
				mDevice = device;
				sendMsg(1, device);
				mScanning = false;
				isConnected = false;
				mBluetoothAdapter.stopLeScan(mLeScanCallback);
			}
		}
	};

	public void scanLeDevice(final boolean enable) {
		if(isSupportBluetooth4 == true){
			// An already cached device skips scanning and is reported with code 2, whatever the
			// value of enable.
			if (mDevice != null) {
				isConnected = true;
				sendMsg(2, mDevice);
			} else {
				new Thread(new Runnable() {
					@Override
					public void run() {
						if (enable) {
							// Locking the instance keeps two concurrent enable calls from both
							// seeing mScanning false and starting two scans.
							synchronized (ScannVwatchUtil.this) {
							if (!mScanning) {
								sendMsg(0, "正在扫描设备...");
								// stop scanning after 10 seconds if nothing was found
								mStopSacnHandler.removeCallbacksAndMessages(null);
								// The timeout stops only a scan that is still running and then
								// reports -1. Removing pending callbacks first keeps a timeout
								// left from an earlier scan from ending this one early.
								mStopSacnHandler.postDelayed(new Runnable() {
									@Override
									public void run() {
										if (mScanning) {
											mScanning = false;
											mBluetoothAdapter
													.stopLeScan(mLeScanCallback);
											sendMsg(-1, "未发现设备");
										}
									}
								}, 10000);
								mScanning = true;
								mBluetoothAdapter.startLeScan(mLeScanCallback);
							}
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

	private void sendMsg(int what, Object obj) {
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		mHandler.sendMessage(message);
	}
}
