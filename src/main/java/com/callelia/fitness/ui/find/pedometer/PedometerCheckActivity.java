/*
 * Runs a screen-off test of whether the accelerometer keeps reporting while the screen is off,
 * then shows a success or failure panel when the screen comes back on. A screen-off broadcast
 * clears Y after 200 ms and starts a 1500 ms timer. When the timer fires, its handler sets
 * mIsFailed if no new Y reading has arrived since the reset. The sensor listener writes Y only
 * while mIsStop is false. A screen-on broadcast sets mIsStop, records "pedometer_check" as "1" in
 * appConfig, and shows the panel chosen by mIsFailed.
 */
package com.callelia.fitness.ui.find.pedometer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.Timer;
import java.util.TimerTask;

public class PedometerCheckActivity extends BaseActivity implements View.OnClickListener {
	
	private LinearLayout mStartLayout,mSucceedLayout,mFailedLayout;
	private Button mSucceedButton,mFailedButton,mNoCheckButton;
	private TextView mBackButton;
	
	private SensorEventListener mSensorEventListener;
	private SensorManager mSensorManager;
	/**
	 * Last nonzero Y-axis acceleration seen; 0.0 after a reset means no reading has arrived since
	 * the reset.
	 */
	private double Y = 0.0;
	/**
	 * mIsFailed holds the test result; mIsStop freezes Y once the screen is back on.
	 */
	private boolean mIsFailed = false,mIsStop = false;
	
	private TimerTask mCheckTimerTask;//静置检查计时器
	private Handler mCheckHandler;//静置检查handler
	private Timer mCheckTimer;//静置检测timer
	
	private CommonTipsDialog mTipsDialog;
	
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pedometer_check);
        IntentFilter mOffFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        // One receiver gets both screen actions; onReceive tells them apart by action.
        registerReceiver(mReceiver, mOffFilter);
        IntentFilter mOnFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        registerReceiver(mReceiver, mOnFilter);
        
		initView();
		registListener();
		initSensor();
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
		super.onDestroy();
		// Unregisters the receiver, the sensor listener and the pending timer so none of them
		// fires into a destroyed activity.
		unregisterReceiver(mReceiver);
		mSensorManager.unregisterListener(mSensorEventListener);
		if(mCheckTimer != null)
			mCheckTimer.cancel();
	}
	
	private void initView(){
		
		mStartLayout = (LinearLayout) findViewById(R.id.act_pedometer_check_start_layout);
		mSucceedLayout = (LinearLayout) findViewById(R.id.act_pedometer_check_suceed_layout);
		mFailedLayout = (LinearLayout) findViewById(R.id.act_pedometer_check_failed_layout);
		
		mSucceedButton = (Button) findViewById(R.id.act_pedometer_check_suceed_button);
		mFailedButton = (Button) findViewById(R.id.act_pedometer_check_failed_button);
		mBackButton = (TextView) findViewById(R.id.act_pedometer_check_back);
		mNoCheckButton = (Button) findViewById(R.id.act_pedometer_no_check_button);
		
		mSucceedButton.setOnTouchListener(onToucDarkListenerWithAnimation);
		mFailedButton.setOnTouchListener(onToucDarkListenerWithAnimation);
	}
	
	private void registListener(){
		mSucceedButton.setOnClickListener(this);
		mFailedButton.setOnClickListener(this);
		mBackButton.setOnClickListener(this);
		mNoCheckButton.setOnClickListener(this);
	}
	
	private void initSensor(){
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mSensorEventListener = new SensorEventListener() {
			
			@Override
			public void onSensorChanged(SensorEvent event) {
				
				// Updates Y only for a new nonzero value and only while the test is running, so
				// the value left after the screen turns on is the one checked.
				if(event.values[1] != 0 && event.values[1] != Y && !mIsStop)
					Y = event.values[1];
			}
			
			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
				
			}
		};
		mSensorManager.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
	}
	
	private BroadcastReceiver mReceiver = new BroadcastReceiver(){

    	@Override
    	public void onReceive(Context context, Intent intent) {
    		
    		if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)){
    			// Re-arms the sensor listener for a new test run.
    			mIsStop = false;
    			Handler mDelayHandler = new Handler();
    			Runnable mRunnable = new Runnable() {
					
					@Override
					public void run() {
						// Clears Y after a 200 ms delay, then starts the check timer, so only
						// readings after the reset count as proof.
						Y = 0.0;
						initHandler();
					}
				};
    			mDelayHandler.postDelayed(mRunnable, 200);
    		}else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)){
    			// Stops Y updates. If the screen comes back on before the timer fires, about 1.7 s
    			// after screen-off, mIsFailed still holds its earlier value, which is false on the
    			// first run.
    			mIsStop = true;
    			appConfig.set("pedometer_check", "1");
    			
    			if(!mIsFailed){
    				mStartLayout.setVisibility(View.GONE);
        			mSucceedLayout.setVisibility(View.VISIBLE);
        			mFailedLayout.setVisibility(View.GONE);
    			}else{
    				mStartLayout.setVisibility(View.GONE);
        			mFailedLayout.setVisibility(View.VISIBLE);
        			mSucceedLayout.setVisibility(View.GONE);
    			}
    		}
    	}
    };
    
    private void initHandler(){
    	// The handler is bound to the looper of the calling thread, so the Timer thread's message
    	// is handled there and mIsFailed is written on that thread.
    	mCheckHandler = new Handler(Looper.myLooper()){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Failure means Y stayed at 0.0, so no changed nonzero reading arrived in the 1500
				// ms window.
				mIsFailed = Y == 0.0?true:false;
			}
		};
		
		mCheckTimerTask = new TimerTask(){

			@Override
			public void run() {
				mCheckHandler.sendEmptyMessage(0);
			}
			
		};
		// Cancels an earlier timer so repeated screen-off events leave only one pending check.
		if(mCheckTimer != null)
			mCheckTimer.cancel();
		mCheckTimer = new Timer();
		mCheckTimer.schedule(mCheckTimerTask, 1500);
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Finishes on back and then still passes the event to the default handling.
    	if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
    		finish();
    	}
		return super.onKeyDown(keyCode, event);
	}
    
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.act_pedometer_check_back:
			finish();
			break;
		case R.id.act_pedometer_no_check_button:
			// Skipping asks for confirmation first; only the confirm button opens
			// PedometerActivity, passing true as the last jumpUI argument where the result buttons
			// pass false.
			mTipsDialog = AlertDialogUtil.getCommonTipsDialog(PedometerCheckActivity.this, "温馨提示", "跳过测试将无法判断您的手机是否能正常确定跳过测试吗？", "确定", "取消", (view)->{
				switch (view.getId()) {
				case R.id.cancle_btn:
					mTipsDialog.dismiss();
					break;
				case R.id.confirm_btn:
					mTipsDialog.close();
					Utils.jumpUI(PedometerCheckActivity.this, PedometerActivity.class, false, true);
					break;

				default:
					break;
				}
			});
			mTipsDialog.show();
			break;
		// The success and failure buttons both open PedometerActivity and finish this screen.
		case R.id.act_pedometer_check_suceed_button:
			Utils.jumpUI(PedometerCheckActivity.this, PedometerActivity.class, false, false);
			finish();
			break;
		case R.id.act_pedometer_check_failed_button:
			Utils.jumpUI(PedometerCheckActivity.this, PedometerActivity.class, false, false);
			finish();
			break;
		default:
			break;
		}
	}
}
