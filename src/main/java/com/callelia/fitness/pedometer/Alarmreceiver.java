/*
 * Registers itself for accelerometer updates at the normal rate when it receives a broadcast whose
 * action matches PACER_PEDOMETER_TIMER_ALARM, ignoring case, then unregisters on the first sensor
 * event, so each alarm gives one short sensor registration.
 */
package com.callelia.fitness.pedometer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.callelia.fitness.main.ApplicationEx;

public class Alarmreceiver  extends BroadcastReceiver implements SensorEventListener {
    /**
     * These initialisers run when the receiver is constructed, so the sensor lookup happens once
     * per receiver instance and comes from the application-wide context.
     */
    protected SensorManager sm = (SensorManager)ApplicationEx.getInstance().getSystemService(Context.SENSOR_SERVICE);
    protected Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("PACER_PEDOMETER_TIMER_ALARM")) {
            sm.registerListener( this, sensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        sm.unregisterListener(this);
    }

}
