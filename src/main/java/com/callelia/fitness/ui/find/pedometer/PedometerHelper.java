/*
 * Static helpers that start, stop and detect the StepService step counter and filter out short
 * bursts of step signals. A shared screen on/off receiver restarts the service on either event
 * when the user is logged in and the service is not paused. isStepServiceWork finds the service by
 * class name among the running services, and the start/stop helpers send StepService an "op" extra
 * of 1 or 2. isStartUsefulStep keeps a static running count and a saved last-step time, and
 * reports steps as real only once enough arrive without a long gap.
 */
package com.callelia.fitness.ui.find.pedometer;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.Utils;

import java.util.Date;
import java.util.List;

public class PedometerHelper {

	/**
	 * Fully qualified class name compared against running services to detect StepService.
	 */
	private static String setpPakcageName = "com.callelia.fitness.ui.find.pedometer.StepService";

	/**
	 * 是否有用的计步，防止手机震动引起的脚步信号
	 */
	public static int startUsefulStep = 0;

    public static BroadcastReceiver pedometerActionReceiver =  new BroadcastReceiver() {  
        private String TAG = "ScreenActionReceiver";  
        @Override  
        public void onReceive(Context context, Intent intent) {  
            String action = intent.getAction();  
            
            if (action.equals(Intent.ACTION_SCREEN_ON)) {  
            	
            	//去开计步服务
            	startStepServiceWorkByReceiver(context);
            	
                LogUtil.d(TAG, "屏幕解锁广播...");  
            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {  
            	
            	//去开计步服务
            	startStepServiceWorkByReceiver(context);
                LogUtil.d(TAG, "屏幕加锁广播...");  
            }
        }  
    	
    };  
    
    
    
	/**
	 * 判断计步服务是否工作
	 * @param mContext
	 */
	public static boolean isStepServiceWork(Context mContext) {
		boolean isWork = false;
		ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		
		// Looks at up to 40 running services; the loop stops at the first class name equal to
		// setpPakcageName.
		List<ActivityManager.RunningServiceInfo> myList = myManager.getRunningServices(40);
		
		if (myList.size() <= 0) {
			
			return false;
		}else{
		
			for (int i = 0; i < myList.size(); i++) {
	
				String mName = myList.get(i).service.getClassName().toString();
	
				if (mName.equals(setpPakcageName)) {
					isWork = true;
					break;
				}
			}
			return isWork;
		}
	}

	
	/**
	 * 关闭计步服务
	 * @param mContext
	 */
	public static void closeStepservice(Context mContext){
		//退出登录时去判断计步服务是否关闭
		if(!Utils.isLogin()){
			if(PedometerHelper.isStepServiceWork(mContext)){
				
				Intent intent = new Intent(mContext, StepService.class);
				Bundle bundle = new Bundle();
				bundle.putInt("op", 2);
				intent.putExtras(bundle);
				mContext.startService(intent);
			}
		}
	}
	
	
	/**
	 * 开启计步服务
	 * @param mContext
	 */
	public static void startStepServiceWork(Context mContext){
		//登录之后判断计步服务是否开启
		if(Utils.isLogin()){
			// Starts with op 1 only if logged in, not already running, and not paused in
			// PedometerSettings.
			if(!PedometerHelper.isStepServiceWork(mContext)){
				
				SharedPreferences mSetting= PreferenceManager.getDefaultSharedPreferences(mContext);
				PedometerSettings mPedometerSettings = new PedometerSettings(mSetting,ApplicationEx.getInstance());
				boolean mIsPause = mPedometerSettings.isServicePause();
				if(!mIsPause){
					LogUtil.i("startStepServiceWork===>", "ApplicationEx里计步服务关闭，重启服务");
					Intent intent = new Intent(mContext, StepService.class);
					Bundle bundle = new Bundle();
					bundle.putInt("op", 1);
					intent.putExtras(bundle);
					mContext.startService(intent);
				}
				
			}
		}
	}

	
	
	/**
	 * 接收到广播 去开计步服务
	 * @param mContext
	 */
	public static void startStepServiceWorkByReceiver(Context mContext){
		if(Utils.isLogin()){
			SharedPreferences mSetting= PreferenceManager.getDefaultSharedPreferences(mContext);
			PedometerSettings mPedometerSettings = new PedometerSettings(mSetting,ApplicationEx.getInstance());
			boolean mIsPause = mPedometerSettings.isServicePause();
			if(!mIsPause){
				LogUtil.i("startStepServiceWorkByReceiver===>", "计步相关监听的广播中，强制重启服务");
				Intent intent = new Intent(mContext, StepService.class);
				Bundle bundle = new Bundle();
				bundle.putInt("op", 1);
				intent.putExtras(bundle);
				mContext.startService(intent);
			}
		}
	}
	
	public static boolean isStartUsefulStep(int step){
		boolean isStartPed = false;
		
		PedometerSettings mPedometerSettings = null;
		if(mPedometerSettings == null || mPedometerSettings == null)
			{
			SharedPreferences mSetting= PreferenceManager.getDefaultSharedPreferences(ApplicationEx.getInstance());
			mPedometerSettings = new PedometerSettings(mSetting,ApplicationEx.getInstance());
		}
		
		// The new step is added before the gap check, so a gap longer than 5000 ms resets the
		// count to 0 and drops that step as well.
		startUsefulStep += step;
		LogUtil.d("startUsefulStep=======", startUsefulStep+"");
		LogUtil.d("getLastPedTime=======", (new Date().getTime() - mPedometerSettings.getLastPedTime())+"");
		
		//距上次计步超过5秒则重新累计
		if((new Date().getTime() - mPedometerSettings.getLastPedTime())>5000){
			startUsefulStep = 0;
		}
		// The time is saved on every call, so the 5 s gap is measured from the latest call, not
		// from the first step of the run.
		mPedometerSettings.saveLastPedTime(new Date().getTime());

		if(startUsefulStep >=10){
			isStartPed = true;
		}
		
		return isStartPed;
	}
	
	public static void registerScreenActionReceiver(Context mContext){
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		// Registers the one static receiver; unRegisterScreenActionReceiver must be called on the
		// same context that registered it.
		mContext.registerReceiver(pedometerActionReceiver, filter);
	}
	
	public static void unRegisterScreenActionReceiver(Context mContext){
		mContext.unregisterReceiver(pedometerActionReceiver);
	}
}
