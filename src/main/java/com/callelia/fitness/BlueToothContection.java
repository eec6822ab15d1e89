/*
 * Drives one Bluetooth connect-and-measure session. onCreate builds the views and a pulsing
 * animation and shares the default adapter through BluetoolUtil. onStart either asks the user to
 * enable Bluetooth or creates and starts the BluetoothConnectService, and onResume starts
 * discovery through SelectDevice with a 30-second timeout. The service reports back through
 * mHandler: on state 3 the current user's data is written to the device, and on MESSAGE_READ the
 * bytes are hex-encoded, log and binding records are saved and uploaded, and
 * BodyPhysiologyActivity opens with them. MESSAGE_FAIL restarts discovery, and onDestroy stops the
 * timers, the service and the adapter.
 */
package com.callelia.fitness;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.bluetooth.BluetoolUtil;
import com.callelia.fitness.util.bluetooth.BluetoothConnectService;
import com.callelia.fitness.util.bluetooth.ClsUtils;
import com.callelia.fitness.util.bluetooth.SelectDevice;
import com.callelia.fitness.util.bluetooth.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 蓝牙设备连接页面: 连接成功后向设备发送用户数据, 收到测量数据后跳转到身体数据页面
 */
@SuppressLint("HandlerLeak")
public class BlueToothContection extends BaseActivity implements android.view.View.OnClickListener{

	// Message types sent from the BluetoothConnectService Handler
	public static final int MESSAGE_STATE_CHANGE = 1;
	/**
	 * These codes are matched against msg.what in mHandler, and the service must send the same
	 * values for its messages to be handled.
	 */
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;
	/**
	 * Handled in mHandler by starting a fresh discovery, bounded by mRepeatNum and
	 * mIsConnectFinish.
	 */
	public static final int MESSAGE_FAIL=6;

	// Key names received from the BluetoothConnectService Handler
	public static final String DEVICE_NAME = "device_name";
	/**
	 * Bundle key under which mHandler reads the text to show for MESSAGE_TOAST.
	 */
	public static final String TOAST = "toast";

	// Intent request codes
	private static final int REQUEST_ENABLE_BT = 3;
	// Layout Views
	private ImageView mBlueToothImage;
	private ImageView mBlueToothImageSecond;
	private TextView mContectState;
	private RelativeLayout mContectingLayout;
	private RelativeLayout mContectingErrorLayout;
	private ImageButton mBack;
	private Button mReLink;

	// Member object for the services
	private BluetoothConnectService mConnectionService = null;
	// BluetoothAdapter
	private BluetoothAdapter mBluetoothAdapter;
    /**
     * One-shot timer that fires after 1100 ms to start the second ring animation; its handler
     * cancels it after that single run.
     */
    private Timer mTimer;
    /**
     * One-shot 30-second timer from createTimeOutCheck; it is cancelled on MESSAGE_READ, on the
     * back key and in onDestroy, and replaced each time createTimeOutCheck runs.
     */
    private Timer mTimeOutTimer;
    /**
     * Current discovery helper; a new one is made on each resume, on relink and on each
     * MESSAGE_FAIL retry, and its discovery is cancelled once state 3 arrives.
     */
    private SelectDevice mSelectDevice;
    private Handler mTimerHandler;
    /**
     * Counts MESSAGE_FAIL retries; retries stop at 100 and the count is not reset while this
     * activity lives.
     */
    private int mRepeatNum = 0;
    /**
     * Set on MESSAGE_READ so that later MESSAGE_FAIL messages no longer restart discovery.
     */
    private boolean mIsConnectFinish = false;
    private Handler mTimeOutHandler;
    /**
     * Checked by the timeout handler, where an empty value counts as no data received.
     */
    private String mReciveData="";
    /**
     * Cached in onCreate; its server id goes into the saved device log and binding records, while
     * the state-3 branch reads the current user again.
     */
    private UserModel mUserModel;
    

	@Override
	protected void onStart() {
		super.onStart();
		// If Bluetooth is off, the enable request's result continues setup in onActivityResult,
		// which repeats the service start below.
		if (!mBluetoothAdapter.isEnabled()) {
			Intent enableIntent = new Intent(
					BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
			// Otherwise, setup the session
		} else {
			// The service is created once and reused on later onStart calls.
			if (mConnectionService == null) {
				initBlueToothConnectService();
			}
			// 服务处于未连接状态(0)时启动
			if (mConnectionService != null) {
				// onStart runs every time the page returns to view, so this check keeps a service
				// in any other state from being started again.
				if (mConnectionService.getState() == 0) {
					mConnectionService.start();
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 友盟统计
		MobclickAgent.onPageStart("蓝牙连接页面"); // 手动统计页面
		MobclickAgent.onResume(this); // 统计时长
		// Discovery and the timeout start here only when Bluetooth is already on; each resume
		// makes a new SelectDevice and reschedules the 30-second check.
		if (mBluetoothAdapter.isEnabled()){
			mSelectDevice = new SelectDevice(BlueToothContection.this);
			mSelectDevice.doDiscovery();
			createTimeOutCheck();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("蓝牙连接页面"); // 保证 onPageEnd 在onPause 之前调用
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onDestroy() {
		// Stop the Bluetooth connection service
		if (mConnectionService != null) {
			mConnectionService.stop();
		}
		// Turns the Bluetooth adapter off when the page is destroyed, through the shared reference
		// stored in onCreate.
		if (BluetoolUtil.mBluetoothAdapter!=null){
			BluetoolUtil.mBluetoothAdapter.disable();
		}
		if (mTimer != null) {
			mTimer.cancel();
		}
		if (mTimeOutTimer != null) {
			mTimeOutTimer.cancel();
		}
		
		super.onDestroy();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bluetooth_contection);
		mUserModel = applicationEx.getCurrentUser();
		// 初始化布局文件
		initView();
		// 注册监听器
		registListener();
		// 初始化动画
		initAnimation();
		// Get local Bluetooth adapter
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// If the adapter is null, then Bluetooth is not supported
		if (mBluetoothAdapter == null) {
			Toast.makeText(this, "设备蓝牙不可用", Toast.LENGTH_LONG).show();
			finish();
			return;
		} else {
			// Stored in BluetoolUtil so onDestroy and other code reach the same adapter.
			BluetoolUtil.mBluetoothAdapter = mBluetoothAdapter;	
		}
	}
	

	
	/**
	 * 注册配对请求的广播接收器
	 */
	private void registPingSetRecever(){		
		 // With this filter, mPingSetReceiver gets only pairing-request broadcasts.
		 IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST);
		 registerReceiver(mPingSetReceiver, filter);
	}
	
	/**
	 * 接收配对请求的广播
	 */
	private final BroadcastReceiver mPingSetReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// For each pairing request a pin is set and bonding is requested through ClsUtils,
			// then the pairing prompt is cancelled; exceptions from these calls are caught and
			// dropped, so nothing is shown to the user.
			if(intent.getAction().equals(BluetoothDevice.ACTION_PAIRING_REQUEST)){
				BluetoothDevice mBlueToothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				try {
					ClsUtils.setPin(mBlueToothDevice.getClass(), mBlueToothDevice, "0000");
					ClsUtils.createBond(mBlueToothDevice.getClass(),mBlueToothDevice);
					ClsUtils.cancelPairingUserInput(mBlueToothDevice.getClass(),mBlueToothDevice); 
				} catch (Exception e) {
				}
			}
		}
		
	};
	
	/**
	 * 30秒后若仍未收到数据, 显示连接失败布局
	 */
	private void createTimeOutCheck(){
		// The Handler is created on the calling main thread so its callback can change views; the
		// TimerTask runs on the Timer's own thread and only posts an empty message.
		mTimeOutHandler = new Handler(){
			public void handleMessage(Message msg){
				// Switches to the error layout only if mReciveData is still empty when the 30
				// seconds pass.
				if (mReciveData.equals("")){
					mContectingLayout.setVisibility(View.GONE);
					mContectingErrorLayout.setVisibility(View.VISIBLE);
				}
				super.handleMessage(msg);
			}
		};
		TimerTask mTimerTask = new TimerTask(){

			@Override
			public void run() {
				mTimeOutHandler.sendEmptyMessage(0);
			}
			
		};
		// Cancelling the previous timer keeps a single pending timeout when onResume and
		// onActivityResult both schedule one.
		if (mTimeOutTimer != null) {
			mTimeOutTimer.cancel();
		}
		mTimeOutTimer = new Timer();
		// 30*1000 ms is 30 seconds, and the task runs once.
		mTimeOutTimer.schedule(mTimerTask, 30*1000);
	}
	

	/**
	 * 初始化布局文件
	 */
	private void initView() {
		mBlueToothImage = (ImageView) findViewById(R.id.bluetooth_round);
		mBlueToothImageSecond = (ImageView) findViewById(R.id.bluetooth_round1);
		mContectState = (TextView) findViewById(R.id.bluetooth_contect_state);
		mContectingLayout = (RelativeLayout) findViewById(R.id.contecting_layout);
		mContectingErrorLayout = (RelativeLayout) findViewById(R.id.contect_error_layout);
		mBack = (ImageButton) findViewById(R.id.act_contecting_back);
		mReLink = (Button) findViewById(R.id.relink);
	}

	/**
	 * 注册监听器
	 */
	private void registListener() {
		mBack.setOnClickListener(this);
		mReLink.setOnClickListener(this);
	}

	/**
	 * 定义动画
	 * 
	 * @return
	 */
	private Animation createAnimation() {
		// Scales from 0.78x to 2x about the view centre while fading from opaque to transparent,
		// both over 2000 ms and repeating without end (repeat count -1), which gives a pulsing
		// ring.
		ScaleAnimation add = new ScaleAnimation(0.78f, 2f, 0.78f, 2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		add.setDuration(2000);
		add.setRepeatCount(-1);
		AlphaAnimation mAlphaAnimation = new AlphaAnimation(1, 0);
		mAlphaAnimation.setDuration(2000);
		mAlphaAnimation.setRepeatCount(-1);
		// Passing true makes both animations share the set's interpolator.
		AnimationSet mBlueToothAnimation = new AnimationSet(true);
		mBlueToothAnimation.addAnimation(add);
		mBlueToothAnimation.addAnimation(mAlphaAnimation);
		return mBlueToothAnimation;
	}

	/**
	 * 初始化动画
	 */
	private void initAnimation() {
		// The first ring pulses at once and the second starts 1100 ms later with its own
		// animation, so the two rings pulse out of step.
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
				// Cancelling the Timer after its single run ends its thread.
				mTimer.cancel();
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

	/**
	 * 初始化链接服务
	 */
	private void initBlueToothConnectService() {
		// mHandler receives the service's state, read, device-name, toast and fail messages; the
		// service is also stored in BluetoolUtil, and that stored value gates MESSAGE_FAIL
		// retries.
		mConnectionService = new BluetoothConnectService(this, mHandler);
		BluetoolUtil.mConnectionService = mConnectionService;
	}

    /**
     * 用于发送用户数据
     */
	private void sendMessage(String message,boolean mIsEnd) {
		// Check that there's actually something to send		
		if (message.length() > 0) {
			// Get the message bytes and tell the BluetoothConnectService to write
			byte[] dataArray = StringUtils.hexStringToByteArray(message);
			// Writes the bytes converted from the hex string; an empty message skips the write but
			// still honours mIsEnd.
			mConnectionService.write(dataArray);
		}if (mIsEnd){
			// With mIsEnd set, the service is stopped after the write and its shared reference
			// cleared, which also stops MESSAGE_FAIL retries.
			if (mConnectionService!=null){
				mConnectionService.stop();
			}
			BluetoolUtil.mConnectionService = null;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandle = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Only the first key-down of a held back key cancels both timers and closes the page;
			// repeats fall through to the default handling.
			if (event.getRepeatCount() == 0) {
				mTimer.cancel();
				mTimeOutTimer.cancel();
				back();
				isHandle = true;
			}
			break;
		}

		if (isHandle) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	
	private void back(){
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_contecting_back:
			// Clearing the shared reference stops later MESSAGE_FAIL retries.
			BluetoolUtil.mConnectionService = null;
			mTimer.cancel();
			back();
			break;
		case R.id.relink:
			// Relink swaps the error layout back to the connecting layout and restarts discovery
			// with a fresh SelectDevice after cancelling the old one.
			mContectingLayout.setVisibility(View.VISIBLE);
			mContectingErrorLayout.setVisibility(View.GONE);
			mSelectDevice.cancelDiscovery();
			mSelectDevice = new SelectDevice(BlueToothContection.this);
			mSelectDevice.doDiscovery();
			break;

		}
	}

	/**
	 * 状态广播处理
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MESSAGE_STATE_CHANGE:
				switch (msg.arg1) {
				// Going by the status text, 3 is the connected state: the current user's data is
				// assembled and sent without ending the session, and discovery is cancelled.
				case 3:
					mContectState.setText("连接成功 , 正在传输数据.....");
					String mData = StringUtils.assembingData(applicationEx.getCurrentUser());
					sendMessage(mData, false);
					mSelectDevice.cancelDiscovery();
					break;
				case 2:
					mContectState.setText("正在努力连接设备.....");
					break;
				case 0:
					mContectState.setText("设备未连接");
					break;
				}
				break;
			case MESSAGE_READ:
				// The flag is set and the timeout cancelled first, so neither a retry nor the
				// error layout follows a read.
				mIsConnectFinish = true;
				mTimeOutTimer.cancel();
				byte[] readBuf = (byte[]) msg.obj;

				// msg.arg1 is the byte count, and only that many bytes of the buffer are copied;
				// for example arg1 = 5 copies indices 0 to 4, and if arg1 exceeds the buffer
				// length the extra slots stay zero.
				byte[] readArray = new byte[msg.arg1];
				if (readArray != null) {
					for (int i = 0; i < readArray.length; i++) {
						if (i < readBuf.length) {
							readArray[i] = readBuf[i];
						}
					}
				}
				// The hex text goes to BodyPhysiologyActivity as the ReciveData extra.
				String readMessage = StringUtils.bytes2HexString(readArray);
				Intent mSendMessageIntent = new Intent(BlueToothContection.this, BodyPhysiologyActivity.class);
				mSendMessageIntent.putExtra("ReciveData",readMessage);
				//更新登记信息
				updataDeviceLog();
				saveBindingState();
				// Finishes every BodyPhysiologyActivity held in the application's list, so only
				// the one started below stays open.
				for (int i = 0;i<applicationEx.mBodyPhysiologyActivityList.size();i++){
					applicationEx.mBodyPhysiologyActivityList.get(i).finish();
				}
				
				startActivity(mSendMessageIntent);
				// A fixed hex command is written with mIsEnd true, which stops the service and
				// clears the shared reference before this page finishes.
				sendMessage("fd35000000000035",true);
				
				finish();
				break;
			case MESSAGE_DEVICE_NAME:
				// The name comes from BluetoolUtil.lastDevice, not from the message data.
				mContectState.setText("发现设备:  "
						+ BluetoolUtil.lastDevice.getName());
				break;
			case MESSAGE_TOAST:
				Toast.makeText(getApplicationContext(),
						msg.getData().getString(TOAST), Toast.LENGTH_SHORT)
						.show();
				break;
			case MESSAGE_FAIL:
				//连接失败后的重新连接处理
				if (mRepeatNum < 100 && !mIsConnectFinish && BluetoolUtil.mConnectionService != null){
					mSelectDevice = new SelectDevice(BlueToothContection.this);
					mSelectDevice.doDiscovery();
					mRepeatNum++;
				}			
				break;
			}
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After the user turns Bluetooth on, the same service setup as onStart runs, plus the
		// 30-second timeout.
		if (resultCode == Activity.RESULT_OK) {
			createTimeOutCheck();
			if (mConnectionService == null) {
				initBlueToothConnectService();
			}
			if (mConnectionService != null) {
				if (mConnectionService.getState() == 0) {
					// Start the Bluetooth connection service
					mConnectionService.start();
				}
			}
		} else {
			// User did not enable Bluetooth or an error occurred
			Toast.makeText(this, "蓝牙不可用", Toast.LENGTH_SHORT).show();
			// If the user refuses or enabling fails, the page closes.
			back();
		}
	}
	
	/**
	 * 用于上传数据
	 */
	private void updataDeviceLog() {
		// Saves one log entry with sync status N for the last device, then uploads every entry
		// still in state N, so entries left unsent before go out with it.
		DeviceLogModel mDeviceLogModel = new DeviceLogModel();
		//设备安装名
		mDeviceLogModel.setPrivatedeviceName(BluetoolUtil.lastDevice.getName());
		//用户Id
		mDeviceLogModel.setUserId(mUserModel.getServerId());
		//设备信息	
		mDeviceLogModel.setDeviceId(BluetoolUtil.lastDevice.getAddress());
		//App版本号
		mDeviceLogModel.setAppVersion(applicationEx.getPackageInfo().versionName+"");
		//设备类型
		mDeviceLogModel.setDeviceType(0);
		mDeviceLogModel.setDeviceActor("2");
		//日志时间
		mDeviceLogModel.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
		mDeviceLogModel.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
		//该条记录的同步状态
		mDeviceLogModel.setSyncStatus("N");
		
		applicationEx.getDBService().saveDeviceLogModel(mDeviceLogModel);
		
		ArrayList<DeviceLogModel> mDeviceLogModelList = new ArrayList<DeviceLogModel>();
		// The DB result is cast to ArrayList, so the DB service must return that type.
		mDeviceLogModelList = (ArrayList<DeviceLogModel>) applicationEx.getDBService().selectDeviceLogModelByState("N");
		
		if (mDeviceLogModelList.size()>0){
			applicationEx.sendDeviceLogDate(this, mDeviceLogModelList);
		}
	}
	
	

	/**
	 * 保存绑定设备信息,并将设备信息处理检测是否有未绑定的设备,有则提交做绑定处理
	 */
	private void saveBindingState(){
		// A binding row is added only when the lookup by the device address returns a non-null,
		// empty list; the same lookup runs twice.
		if (applicationEx.getDBService().selectDeviceBindingModelById(BluetoolUtil.lastDevice.getAddress())!=null){			
			if (applicationEx.getDBService().selectDeviceBindingModelById(BluetoolUtil.lastDevice.getAddress()).size()==0){
				DeviceBindingModel mDeviceBindingModel = new DeviceBindingModel();
				//app版本号
				mDeviceBindingModel.setAppVersion(applicationEx.getPackageInfo().versionName+"");
				//设备绑定日期
				mDeviceBindingModel.setBindingDate(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd"));
				mDeviceBindingModel.setBindingDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
				//设备Id （mac地址）
				mDeviceBindingModel.setDeviceId(BluetoolUtil.lastDevice.getAddress());
				//设备型号
				mDeviceBindingModel.setDeviceName("iBandG1");
				//设备类型
				mDeviceBindingModel.setDeviceType(0);
				//同步状态及用户Id
				mDeviceBindingModel.setSyncStatus("N");
				mDeviceBindingModel.setUserId(mUserModel.getServerId());
				
				applicationEx.getDBService().saveDeviceBindingModel(mDeviceBindingModel);
			}
		}
		
		ArrayList<DeviceBindingModel> mDeviceBindingModelList = new ArrayList<DeviceBindingModel>();
		
		// Every binding still marked N is uploaded, including ones saved before this session.
		mDeviceBindingModelList = (ArrayList<DeviceBindingModel>) applicationEx.getDBService().selectDeviceBindingModelByState("N");
		if (mDeviceBindingModelList.size()>0){
			applicationEx.sendWeightingScaleBind(this, mDeviceBindingModelList);
		}
	}
	
}
