/*
 * Wraps one SharedPreferences store with typed getters and savers under fixed keys, and asks the
 * sensor service which step source the device has. Every saver commits with apply, so the new
 * value can be read at once from the same store while the disk write finishes in the background.
 * The service_running flag and the last_seen time are written together, and isNewStart reads only
 * last_seen, so a caller marks a fresh start by clearing that time and a live session by stamping
 * it.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.callelia.fitness.main.ApplicationEx;

/**
 * The pedometer's stored settings and counters in the default preferences: calibration thresholds,
 * the hardware counter's baseline and offset, the time of the last step and the service state.
 */
public class PedometerSettings {

	private final SharedPreferences mSettings;
	private final ApplicationEx mApplication;

	public PedometerSettings(SharedPreferences settings, ApplicationEx application) {
		mSettings = settings;
		mApplication = application;
	}

	/** 2 when the phone has a hardware step counter (built-in pedometer), else 1 (accelerometer). */
	public int pedType() {
		// A null application skips the sensor lookup, so pedType falls back to 1.
		SensorManager sm = mApplication == null ? null
			: (SensorManager) mApplication.getSystemService(Context.SENSOR_SERVICE);
		return sm != null && sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null ? 2 : 1;
	}

	public boolean isServicePause() {
		return mSettings.getBoolean("service_pause", false);
	}

	public void saveServicePause(boolean pause) {
		mSettings.edit().putBoolean("service_pause", pause).apply();
	}

	public boolean isServiceRunning() {
		return mSettings.getBoolean("service_running", false);
	}

	/** A new start is one that no session left counting: no last-seen time stands. */
	public boolean isNewStart() {
		return mSettings.getLong("last_seen", 0) == 0;
	}

	public void saveServiceRunningWithTimestamp(boolean running) {
		// Stamping the current time makes isNewStart return false until a clear writes 0 again.
		mSettings.edit().putBoolean("service_running", running).putLong("last_seen", System.currentTimeMillis()).apply();
	}

	public void saveServiceRunningWithNullTimestamp(boolean running) {
		mSettings.edit().putBoolean("service_running", running).putLong("last_seen", 0).apply();
	}

	/**
	 * The mode and the desired value go into one edit, so both are stored together.
	 */
	public void savePaceOrSpeedSetting(int maintain, float desiredPaceOrSpeed) {
		mSettings.edit().putInt("maintain", maintain).putFloat("desired_pace_or_speed", desiredPaceOrSpeed).apply();
	}

	/**
	 * Writes the same two values as saveServiceRunningWithNullTimestamp(false).
	 */
	public void clearServiceRunning() {
		mSettings.edit().putBoolean("service_running", false).putLong("last_seen", 0).apply();
	}

	public int getHasStepCount() {
		return mSettings.getInt("has_step_count", 0);
	}

	public void saveHasStepCount(int count) {
		mSettings.edit().putInt("has_step_count", count).apply();
	}

	/**
	 * Returns 0 when nothing has been saved yet, as the other int and long getters here do.
	 */
	public int getPrviousStepCount() {
		return mSettings.getInt("previous_step_count", 0);
	}

	public void savePrviousStepCount(int count) {
		mSettings.edit().putInt("previous_step_count", count).apply();
	}

	public long getLastPedTime() {
		return mSettings.getLong("last_ped_time", 0);
	}

	public void saveLastPedTime(long time) {
		mSettings.edit().putLong("last_ped_time", time).apply();
	}

	public int getPedCalibrationSpeed() {
		return mSettings.getInt("ped_calibration_speed", 0);
	}

	public void savePedCalibrationSpeed(int speed) {
		mSettings.edit().putInt("ped_calibration_speed", speed).apply();
	}

	public int getPedCalibrationTime() {
		return mSettings.getInt("ped_calibration_time", 0);
	}

	public void savePedCalibrationTime(int time) {
		mSettings.edit().putInt("ped_calibration_time", time).apply();
	}
}
