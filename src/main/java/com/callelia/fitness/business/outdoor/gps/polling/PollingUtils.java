/*
 * Schedules and cancels broadcast alarms that wake the app at a fixed interval for GPS or
 * pedometer polling. Both methods share one lazily fetched AlarmManager. An alarm is matched by
 * its receiver class and action, so stop must be called with the same pair that was passed to
 * start.
 */
package com.callelia.fitness.business.outdoor.gps.polling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.callelia.fitness.business.outdoor.pedometer.PedometerSettings;
import com.callelia.fitness.main.ApplicationEx;

public class PollingUtils {

	public final static String GPS_ACTION = "GPS_TIMER_ALARM";
	public final static String PEDOMETER_ACTION = "PACER_PEDOMETER_TIMER_ALARM";

	static AlarmManager aManager = null;
	
	public static void startPollingReceiver(Context context, long seconds,
			String action, Class<?> cls) {
		// A startTime of 0 makes the first alarm fire seconds from now.
		startPollingReceiver(context, 0, seconds, action, cls, null);
	}
	

	public static void startPollingReceiver(Context context, long startTime,
			long seconds, String action, Class<?> cls, Bundle bundle) {
		// Pedometer alarms are not scheduled while the pedometer service is paused; other actions
		// skip this check.
		if(action.equals(PEDOMETER_ACTION)){
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			PedometerSettings mSettings = new PedometerSettings(prefs, ApplicationEx.getInstance());
			if(mSettings.isServicePause()){
				return;
			}
		}
		
		if (aManager == null) {
			aManager = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
		}
		
		Intent intent = new Intent(context, cls);
		intent.setAction(action);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// Request code 0 with FLAG_UPDATE_CURRENT reuses any pending intent for the same class and
		// action, so scheduling again replaces the earlier alarm and updates its extras.
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		// E.g. seconds 30 with startTime 0 fires 30000 ms after now; a non-zero startTime is used
		// as an absolute wall-clock time in ms.
		long triggerAtMillis = startTime == 0 ? (System.currentTimeMillis() + seconds * 1000) : startTime;
		
		// From KitKat on, setWindow fires once somewhere within a window of seconds*1000 ms and
		// does not repeat; older versions repeat every seconds*1000 ms.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			aManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAtMillis,
					seconds * 1000, pi);
		} else {
			aManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis,
					seconds * 1000, pi);
		}
	}

	public static void stopPollingReceiver(Context context, String action,
			Class<?> cls) {
		if (aManager == null) {
			aManager = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
		}
		
		Intent intent = new Intent(context, cls);
		intent.setAction(action);
		PendingIntent sender = PendingIntent.getBroadcast(context, 0,
				intent, 0);
		aManager.cancel(sender);
		aManager = null;
	}
}
