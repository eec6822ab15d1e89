package com.callelia.fitness.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Counts shakes of the phone from the accelerometer, one a swing: a swing starts with a change
 * faster than the threshold, swings back with one against it, and is counted when a change along
 * its start comes again (the next swing starts there); a second without a fast change ends it
 * uncounted. It listens from creation; pause() stops
 * listening and resume() starts it again.
 */
public class ShakeListener implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }

    private static final int SPEED_THRESHOLD = 45;
    private static final int UPDATE_INTERVAL_TIME = 20;
    private static final int SWING_TIME = 1000;

    private final SensorManager sensorManager;
    private OnShakeListener onShakeListener;
    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastUpdateTime;
    private boolean registered;
    /** The change the current swing started with, and whether the phone has swung back since. */
    private float[] swing;
    private boolean swungBack;
    private long lastSwingTime;

    public ShakeListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        resume();
    }

    public void setOnShakeListener(OnShakeListener onShakeListener) {
        this.onShakeListener = onShakeListener;
    }

    public void resume() {
        if (registered || sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            registered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void pause() {
        if (registered) {
            sensorManager.unregisterListener(this);
            registered = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = event.timestamp / 1000000; // when the sensor took the sample (ms), however late it is handed on
        long interval = now - lastUpdateTime;
        if (interval < UPDATE_INTERVAL_TIME) {
            return;
        }
        lastUpdateTime = now;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / interval * 100;
        if (speed < SPEED_THRESHOLD) {
            return;
        }
        if (now - lastSwingTime > SWING_TIME) {
            swing = null; // the phone came to rest: the swing it was in is over
        }
        lastSwingTime = now;
        float along = swing == null ? 0 : deltaX * swing[0] + deltaY * swing[1] + deltaZ * swing[2];
        if (swing == null || swungBack && along > 0) {
            if (swing != null && onShakeListener != null) {
                onShakeListener.onShake();
            }
            swing = new float[]{deltaX, deltaY, deltaZ};
            swungBack = false;
        } else if (along < 0) {
            swungBack = true;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
