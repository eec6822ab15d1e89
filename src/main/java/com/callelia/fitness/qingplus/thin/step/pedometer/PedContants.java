/*
 * Holds the pedometer polling interval, a mutable static set to 60.
 */
package com.callelia.fitness.qingplus.thin.step.pedometer;

public class PedContants {

    public static long PED_POLLING_INTERVAL_MILLIS=60;//轮询时间间隔
}
