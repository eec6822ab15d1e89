/*
 * Runs a Bluetooth LE session with no screen of its own: it finds a scale by its advertised name,
 * binds BluetoothLeService to connect to it, exchanges commands over two GATT characteristics and
 * returns the parsed reading to the caller. onCreate checks the adapter or asks the user to enable
 * it, then scanLeDevice starts a 30-second scan whose timeout finishes the activity. When
 * mLeScanCallback sees a matching name it calls startConnect, and the service connection then
 * connects to the stored address. Service broadcasts reach mGattUpdateReceiver, which calls
 * displayGattServices to pick characteristics and send user data, and calls displayData to send
 * the close command, set RESULT_OK with the raw message and weight, and finish. Progress text goes
 * to views shared through applicationEx.
 */
package com.callelia.fitness.ui.find.mydevice.weightingscale.le;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.weightingscale.le.BlueToothGattConstant;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.bluetooth.BluetoolUtil;
import com.callelia.fitness.util.bluetooth.BluetoothConnectService;
import com.callelia.fitness.util.bluetooth.le.BluetoothLeService;

import java.util.List;
import java.util.Locale;

public class BlueToothGattContectionNoViewActivity extends BaseActivity {

	private final static int REQUEST_ENABLE_BT = 1;// <自定义>请求打开蓝牙的请求码用于onActivityResult()回调

	private static final long SCAN_PERIOD = 30000;// <自定义>一个常量，用以指定搜索的时长

	private Handler mHandler;// <自定义>负责调度执行延时的Runnable

	private BluetoothAdapter mBluetoothAdapter;// 手机蓝牙总开关，Android4.3以上具体设备的总管理者
	private BluetoothConnectService mConnectionService = null;

	/**
	 * Address of the matched scale, set by startConnect; the service connection connects to it,
	 * and the receiver reconnects to it after a disconnect.
	 */
	private String mDeviceAddress;
	private BluetoothLeService mBluetoothLeService;
	/**
	 * Becomes true only when data arrives, not on GATT connect, so the scan timeout treats a
	 * connected scale that has sent nothing as a failure.
	 */
	private boolean mConnected = false;

	/**
	 * Filled by displayGattServices from UUID matches; displayData later writes the close command
	 * through writeChara.
	 */
	BluetoothGattCharacteristic writeChara = null;
	BluetoothGattCharacteristic readChara = null;
	
	/**
	 * The scan matches devices by this exact name, and displayGattServices and startSendData use
	 * it to choose which UUID constants apply.
	 */
	private String weighName = BlueToothGattConstant.esWeightName;
	
	private String writeUuid = BlueToothGattConstant.esWriteUuid;
	private String readUuid = BlueToothGattConstant.esReadUuid;

	private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(final BluetoothDevice device, int rssi,
				byte[] scanRecord) {// 当我们的 LeScanCallback 返回时，它会提供扫描到的设备与一个代表这个设备的蓝牙 BLE
									// 发送的信号着的值的 RSSI.
			// onLeScan这个方法比较消耗蓝牙资源，在搜到需要的设备后记得关闭扫描，
			// 扫描30秒后SCAN_PERIOD没有发现正常的设备也关闭扫描。

			runOnUiThread(new Runnable() {// 在UI主线程中执行Runnable，可以直接使用控件
				@Override
				public void run() {
					// Devices without an advertised name are skipped. A device whose name equals
					// weighName is stored in BluetoolUtil.lastDevice and bound to, and the scan is
					// then stopped.
					if(device != null) {
						if(!StringUtils.isEmpty(device.getName())) {
							if(device.getName().equals(weighName)) {
								BluetoolUtil.lastDevice = device;
								startConnect(device.getName(), device.getAddress());
								scanLeDevice(false); // 停止搜索
							} 
						}
					} 
				}
			});
		}

	};

	/**
	 * Connecting has to wait until the bind completes, so connect(mDeviceAddress) is issued here
	 * rather than in startConnect.
	 */
	private final ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName componentName,
				IBinder service) {
			mBluetoothLeService = ((BluetoothLeService.LocalBinder) service)
					.getService();
			if (!mBluetoothLeService.initialize()) {
				finish();
			}
			// Automatically connects to the device upon successful start-up
			// initialization.
			mBluetoothLeService.connect(mDeviceAddress);
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			mBluetoothLeService = null;
		}
	};

	// Handles various events fired by the Service.
	// ACTION_GATT_CONNECTED: connected to a GATT server.
	// ACTION_GATT_DISCONNECTED: disconnected from a GATT server.
	// ACTION_GATT_SERVICES_DISCOVERED: discovered GATT services.
	// ACTION_DATA_AVAILABLE: received data from the device. This can be a
	// result of read
	// or notification operations.
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			// A bare connection changes nothing; progress waits for service discovery and data.
			if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
				
				
			} else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED"
					.equals(action)) {
				// Reset so that a scan timeout firing after a disconnect still counts as a
				// failure.
				mConnected = false;
				// 当断开连接时，执行重连机制
				mBluetoothLeService.connect(mDeviceAddress);
			} else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
					.equals(action)) {
				// Characteristics can only be looked up once discovery has finished, so the lookup
				// and the first writes start from this event.
				displayGattServices(mBluetoothLeService
						.getSupportedGattServices());
			} else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
				mConnected = true;
				displayData(intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATA"));
			}
		}
	};
	
	/**
	 * One of three paths runs: with no adapter the activity finishes at once, a disabled adapter
	 * asks the user and continues in onActivityResult, and an enabled one starts scanning
	 * immediately.
	 */
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bluetooth_contection_no_view);
		init();

		mHandler = new Handler();// 指定主线程为消息队列调度者

		final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		mBluetoothAdapter = bluetoothManager.getAdapter();
		
		if (mBluetoothAdapter == null) {// 设备不支持蓝牙

			Toast.makeText(BlueToothGattContectionNoViewActivity.this, "设备蓝牙不可用",
					Toast.LENGTH_LONG).show();
			finish();

		} else if (!mBluetoothAdapter.isEnabled()) {
			Intent enableBtIntent = new Intent(
					BluetoothAdapter.ACTION_REQUEST_ENABLE);// 蓝牙未开启则弹出对话框请求用户开启蓝牙
			startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);// 打开另外一个Activity(窗口),此处会走onActivityResult()
		} else {
			scanLeDevice(true);
		}
	}

	private void init() {
	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press finishes the activity; auto-repeat events fall through to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void back() {
		finish();
	}
	
	/**
	 * With true, shows the connect prompt, schedules the timeout and starts scanning; with false,
	 * only stops the scan.
	 */
	private void scanLeDevice(boolean enable) {
		if (enable) {
			applicationEx.mWeightConnectLayout.setVisibility(View.VISIBLE);
			applicationEx.mWeightConnectTextView.setText("连接中，请光脚站上秤哦~");
			// Fires SCAN_PERIOD (30000 ms) after the scan starts. If no data has arrived,
			// pref_scaleBleType is set to "2.1" when it was "4.0" and to "4.0" otherwise, and the
			// retry prompt is shown; in both cases the activity finishes.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if(!mConnected) {
						// 超时未连接则切换蓝牙类型
						if(applicationEx.getAppConfig("pref_scaleBleType").equals("4.0")) {
		    				applicationEx.setAppConfig("pref_scaleBleType", "2.1");
		    			} else {
		    				applicationEx.setAppConfig("pref_scaleBleType", "4.0");
		    			}
						mBluetoothAdapter.stopLeScan(mLeScanCallback);
						applicationEx.mWeightConnectTextView.setText("蓝牙开小差了，点击");
						applicationEx.mWeightConnectAgainTextView.setVisibility(View.VISIBLE);
					}
					finish();
				}
			}, SCAN_PERIOD);
			mBluetoothAdapter.startLeScan(mLeScanCallback);
		} else {
			mBluetoothAdapter.stopLeScan(mLeScanCallback);
		}
	}

	/**
	 * Only stores the address and binds; the connect happens in onServiceConnected.
	 * BIND_AUTO_CREATE creates the service if it is not running.
	 */
	private void startConnect(String mDeviceName, String mDeviceAddress) {
		this.mDeviceAddress = mDeviceAddress;
		Intent gattServiceIntent = new Intent(
				BlueToothGattContectionNoViewActivity.this,
				BluetoothLeService.class);
		bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE);
	}
	
	/**
	 * Called for every data broadcast, and a null payload is ignored. A non-null payload sends the
	 * close command, reports upload success, hides the prompt and returns the result.
	 */
	private void displayData(String data) {
		if (data != null) {
			startSendData(writeChara, true);
			mBluetoothAdapter.stopLeScan(mLeScanCallback);
			applicationEx.mWeightConnectTextView.setText("数据上传成功！");
			applicationEx.mWeightConnectLayout.setVisibility(View.GONE);
			
			// Example: if the characters at positions 6 to 9 after the "cf" prefix are "02bc",
			// subStringData returns 0x2bc = 700. Dividing by 10 gives 70.0f, which is formatted as
			// "70.0" and parsed to 70.0. Locale.US keeps the decimal point a dot so that
			// parseFloat accepts it, and a message without the prefix yields 0.0.
			double mWeight = Float.parseFloat(String.format(Locale.US, "%.1f", (float)subStringData(data, 6, 10) / 10).trim());
			Intent resultIntent = new Intent();
			resultIntent.putExtra("readMessage", data);
			resultIntent.putExtra("mWeight", mWeight);
			setResult(Activity.RESULT_OK, resultIntent);
			finish();
		}
	}

	/**
	 * Walks every characteristic of every discovered service and keeps those whose UUID strings
	 * equal the configured write and read UUIDs; a later match overwrites an earlier one.
	 */
	private void displayGattServices(List<BluetoothGattService> gattServices) {
		if (gattServices == null)
			return;
		for (BluetoothGattService gattService : gattServices) {
			List<BluetoothGattCharacteristic> gattCharacteristics = gattService
					.getCharacteristics();
			for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
				if(!StringUtils.isEmpty(weighName) && weighName.equals(BlueToothGattConstant.isWeightName)) {
					// 获取写入特征值的Characteristic
					if(gattCharacteristic.getUuid().toString().equals(writeUuid)) {
						writeChara = gattCharacteristic;
					}
					
					// 获取读取特征值的Characteristic
					if(gattCharacteristic.getUuid().toString().equals(readChara)) {
						readChara = gattCharacteristic;
					}
				}  else if(!StringUtils.isEmpty(weighName) && weighName.equals(BlueToothGattConstant.esWeightName)) {
					// 获取写入特征值的Characteristic
					if(gattCharacteristic.getUuid().toString().equals(writeUuid)) {
						writeChara = gattCharacteristic;
					}
					
					// 获取读取特征值的Characteristic
					if(gattCharacteristic.getUuid().toString().equals(readUuid)) {
						readChara = gattCharacteristic;
					}
				}
			}
		}
		// Nothing is sent until both characteristics are found. User data goes to the write
		// characteristic first, and the read characteristic is handled 1000 ms later, which also
		// enables its notifications.
		if(!StringUtils.isEmpty(weighName) && weighName.equals(BlueToothGattConstant.esWeightName)) {
			if (readChara != null && writeChara != null) {
				startSendData(writeChara, false);
				//延迟1秒发送指令
				new Handler().postDelayed(new Runnable() {
					public void run() {
						startSendData(readChara, false);
					}
				}, 1000);
			}
		} else if(!StringUtils.isEmpty(weighName) && weighName.equals(BlueToothGattConstant.isWeightName)) {
			if (readChara != null && writeChara != null) {
				startSendData(writeChara, false);
				//延迟1秒发送指令
				new Handler().postDelayed(new Runnable() {
					public void run() {
						startSendData(readChara, false);
					}
				}, 1000);
			}
		}
	}

	/**
	 * Shows the uploading text, then acts according to the UUID. The write characteristic gets the
	 * close command when isCloseLe is true and otherwise the hex string assembled from the current
	 * user. The read characteristic also gets the user data. Hex strings are turned into bytes
	 * before setValue, and each write goes through the bound service.
	 */
	private void startSendData(BluetoothGattCharacteristic service, boolean isCloseLe) {
		BluetoothGattCharacteristic characteristic = service;
		int charaProp = characteristic.getProperties();
		applicationEx.mWeightConnectTextView.setText("数据正在上传，耐心等一小会儿哦");
		
		if(!StringUtils.isEmpty(weighName) && weighName.equals(BlueToothGattConstant.esWeightName)) {
			// 获取写入特征值的Characteristic
			if (characteristic.getUuid().toString().equals(BlueToothGattConstant.esWriteUuid)) {
				if(isCloseLe) {
					String mData = BlueToothGattConstant.closeWeightCommand;
					byte[] dataArray = com.callelia.fitness.util.bluetooth.StringUtils.hexStringToByteArray(mData);
					characteristic.setValue(dataArray);
					mBluetoothLeService.wirteCharacteristic(characteristic);
				}  else {
					// 向特征值的Characteristic中写入数据
					String mData = com.callelia.fitness.util.bluetooth.StringUtils.assembingData(applicationEx.getCurrentUser());
					byte[] dataArray = com.callelia.fitness.util.bluetooth.StringUtils.hexStringToByteArray(mData);
					characteristic.setValue(dataArray);
					mBluetoothLeService.wirteCharacteristic(characteristic);
				}
			}
			// 获取读取特征值的Characteristic
			if (characteristic.getUuid().toString().equals(BlueToothGattConstant.esReadUuid)) {
				// 向特征值的Characteristic中写入数据
				String mData = com.callelia.fitness.util.bluetooth.StringUtils.assembingData(applicationEx.getCurrentUser());
				byte[] dataArray = com.callelia.fitness.util.bluetooth.StringUtils.hexStringToByteArray(mData);
				characteristic.setValue(dataArray);
				mBluetoothLeService.wirteCharacteristic(characteristic);
			}
			
			//具备notifacation属性
			if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
				// 激活可通知的特征值
				if (characteristic.getUuid().toString().equals(BlueToothGattConstant.esReadUuid)) {
					mBluetoothLeService.setCharacteristicNotification(characteristic,
							true);
				}
			}
		} else if(!StringUtils.isEmpty(weighName) && weighName.equals(BlueToothGattConstant.isWeightName)) {
			// 获取写入特征值的Characteristic
			if (characteristic.getUuid().toString().equals(BlueToothGattConstant.isWriteUuid)) {
				if(isCloseLe) {
					String mData = BlueToothGattConstant.closeWeightCommand;
					byte[] dataArray = com.callelia.fitness.util.bluetooth.StringUtils.hexStringToByteArray(mData);
					characteristic.setValue(dataArray);
					mBluetoothLeService.wirteCharacteristic(characteristic);
				}  else {
					// 向特征值的Characteristic中写入数据
					String mData = com.callelia.fitness.util.bluetooth.StringUtils.assembingData(applicationEx.getCurrentUser());
					byte[] dataArray = com.callelia.fitness.util.bluetooth.StringUtils.hexStringToByteArray(mData);
					characteristic.setValue(dataArray);
					mBluetoothLeService.wirteCharacteristic(characteristic);
				}
			}
			// 获取读取特征值的Characteristic
			if (characteristic.getUuid().toString().equals(BlueToothGattConstant.isReadUuid)) {
				// 向特征值的Characteristic中写入数据
				String mData = com.callelia.fitness.util.bluetooth.StringUtils.assembingData(applicationEx.getCurrentUser());
				byte[] dataArray = com.callelia.fitness.util.bluetooth.StringUtils.hexStringToByteArray(mData);
				characteristic.setValue(dataArray);
				mBluetoothLeService.wirteCharacteristic(characteristic);
			}
			
			//具备notifacation属性
			if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
				// 激活可通知的特征值
				if (characteristic.getUuid().toString().equals(BlueToothGattConstant.isReadUuid)) {
					mBluetoothLeService.setCharacteristicNotification(characteristic,
							true);
				}
			}
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled enable request ends the activity; an accepted one starts the scan that
		// onCreate skipped.
		if (requestCode == REQUEST_ENABLE_BT
				&& resultCode == Activity.RESULT_CANCELED) {
			toast("蓝牙不可用");
			finish();
		} else if (requestCode == REQUEST_ENABLE_BT
				&& resultCode == Activity.RESULT_OK) {
			scanLeDevice(true);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered here on every resume but unregistered only in onDestroy.
		registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops only the scan; the pending timeout stays queued on mHandler.
		scanLeDevice(false);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(mGattUpdateReceiver);
		// mDeviceAddress is set only where the scale's service is bound
		if (mDeviceAddress != null) {
			unbindService(mServiceConnection);
		}

		if (mConnectionService != null) {
			mConnectionService.stop();
		}
		// Runs on every destroy, so the shared views end up showing the retry prompt even after a
		// successful reading.
		applicationEx.mWeightConnectTextView.setText("蓝牙开小差了，点击");
		applicationEx.mWeightConnectAgainTextView.setVisibility(View.VISIBLE);
		super.onDestroy();
	}

	/**
	 * These action strings must match the ones compared in mGattUpdateReceiver; an action not
	 * listed here never reaches it.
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

	// 以"cf"开头的数据去掉前缀后，截取[beginIndex, endIndex)按十六进制解析
	private int subStringData(String message, int beginIndex, int endIndex) {
		// Returns 0 when the message lacks the "cf" prefix. Indexes count from after the prefix,
		// so 6 to 10 reads characters 8 to 11 of the full string. A message that is too short
		// throws StringIndexOutOfBoundsException, and non-hex characters throw
		// NumberFormatException.
		int integerData = 0;
		if (message.startsWith("cf")) {
			String regWeight = message.substring(2);
			String dataString = regWeight.substring(beginIndex, endIndex);
			Integer datas = Integer.valueOf(dataString, 16);
			integerData = datas.intValue();
		}
		return integerData;
	}

}
