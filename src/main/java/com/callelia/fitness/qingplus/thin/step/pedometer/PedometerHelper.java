/*
 * Starts and stops StepService with intents whose "op" extra is 1 from the start paths and 2 from
 * closeStepservice. These calls are gated on login state and on the pause flag in
 * PedometerSettings. Whether the service runs is found by scanning running services for its class
 * name. isStartUsefulStep keeps a static running step total that decides when enough steps have
 * been counted.
 */
package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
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
	 * Full class name, which isStepServiceWork compares with each running service's class name.
	 */
	private static String setpPakcageName = StepService.class.getName();
	/**
	 * Shared by every isStartUsefulStep call in the process; nothing else in this class resets it.
	 */
	public static int startUsefulStep = 0;
	
	
	/**
	 * service是否启动
	 * @param mContext
	 * @return
	 */
	public static boolean isStepServiceWork(Context mContext) {
		boolean isWork = false;
		ActivityManager myAM = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 40 running services are searched; a StepService beyond them reads as not
		// running.
		List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(40);
		if (myList.size() <= 0) {
			return false;
		}

		for (int i = 0; i < myList.size(); i++) {
			String mName = myList.get(i).service.getClassName().toString();
			if (mName.equals(setpPakcageName)) {
				isWork = true;
				break;
			}
		}
		return isWork;
	}
	
	
	/**
	 * 关闭计步service
	 * @param mContext
	 */
	public static void closeStepservice(Context mContext){
		//如果未登录,且计步服务启动，关闭计步服务
		if(!Utils.isLogin()){
			if (PedometerHelper.isStepServiceWork(mContext) == true){
	            Intent intent = new Intent(mContext,StepService.class);
	            Bundle bundle = new Bundle();
	            bundle.putInt("op", 2);
	            intent.putExtras(bundle);
	            mContext.startService(intent);
        	}
		}
	}
	
	
	/**
	 * 开启计步service
	 * @param mContext
	 */
	public static void startStepServiceWork(Context mContext) {
		//如果已登录,服务未启动，启动并且不是暂停中
		if(Utils.isLogin()){
			// Unlike startStepServiceWorkByReceiver, this checks the running list first, so no
			// start intent is sent to a service it already finds.
			if (PedometerHelper.isStepServiceWork(mContext) == false) {
				SharedPreferences mSetting = PreferenceManager.getDefaultSharedPreferences(mContext);
		        PedometerSettings mPedometerSettings = new PedometerSettings(mSetting,ApplicationEx.getInstance());
		        boolean mIsPause = mPedometerSettings.isServicePause();
		        if(!mIsPause){
					LogUtil.i("startStepServiceWork===>", "ApplicationEx里计步服务关闭，重启服务");
		        	startStepService(mContext);
		        }
			}
		}
	}
	
	/**
	 * 强制开启计步service
	 * @param mContext
	 */
	public static void startStepServiceWorkByReceiver(Context mContext) {
		//如果已登录,不是暂停中
		if(Utils.isLogin()){
			// There is no running check here, so the start intent is sent even while the service
			// runs; PedometerAlarmReceiver calls this on each polling cycle.
			SharedPreferences mSetting = PreferenceManager.getDefaultSharedPreferences(mContext);
	        PedometerSettings mPedometerSettings = new PedometerSettings(mSetting,ApplicationEx.getInstance());
	        boolean mIsPause = mPedometerSettings.isServicePause();
	        if(!mIsPause){
				LogUtil.i("startStepServiceWorkByReceiver===>", "计步相关监听的广播中，强制重启服务");
	        	startStepService(mContext);
	        }
		}
	}

	
	/**
	 * 计步服务启动，累计step >= 10则true
	 * @param step
	 * @return
	 */
	public static boolean isStartUsefulStep(int step){
		boolean isStartPed = false;
		String oldString = "";
		PedometerSettings mPedometerSettings = null;
		// oldString is always empty, so the settings are always built and mPedometerSettings is
		// non-null below.
		if(oldString == null || oldString.equals("")){
			SharedPreferences mSetting = PreferenceManager.getDefaultSharedPreferences(ApplicationEx.getInstance());
			mPedometerSettings = new PedometerSettings(mSetting,ApplicationEx.getInstance());
		}
		// Steps are added before the gap check. Example: total 8, last call 6 s ago, step 4 gives
		// 12, which is then restarted from this call's 4 steps, so this call returns false.
		startUsefulStep += step;
		LogUtil.d("startUsefulStep=======", startUsefulStep + "");
		LogUtil.d("getLastPedTime=======", (new Date().getTime() - mPedometerSettings.getLastPedTime()) + "");
		//若5秒内没有继续计步，则重新累计
		if((new Date().getTime() - mPedometerSettings.getLastPedTime()) > 5000){
			// Gap is measured from the previous call's saved time; after a longer gap the total
			// restarts from this call's steps.
			startUsefulStep = step;
		}
		// The time is saved after the gap check, so the next call measures its gap from this call.
		mPedometerSettings.saveLastPedTime(new Date().getTime());
		// Example: calls of 4, 3 and 3 steps, each within 5 s of the last, give totals of 4, 7 and
		// 10, so only the third returns true.
		if(startUsefulStep >= 10){
			isStartPed = true;
		}
		
		return isStartPed;
	}
	
	/**
	 * 开启计步服务
	 * @param mContext
	 */
	public static void startStepService(Context mContext){
		// Sends op 1 directly with no login, pause or running checks; the callers above apply
		// those first.
		Intent intent = new Intent(mContext,StepService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("op", 1);
        intent.putExtras(bundle);
        mContext.startService(intent);
	}
	
}
