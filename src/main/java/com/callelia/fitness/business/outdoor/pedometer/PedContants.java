/*
 * Names the SharedPreferences file and the keys for the pedometer's stored steps, distance and
 * calories, plus a polling interval.
 */
package com.callelia.fitness.business.outdoor.pedometer;

public class PedContants {

	/** Polling interval. */
    public static long PED_POLLING_INTERVAL_MILLIS = 60;
	
    public static String SP_STATE = "state";
	 
	 public static String SP_STATE_CALORIES = "calories";
	 
	 public static String SP_STATE_STEP = "steps";
	 
	 public static String SP_STATE_DISTANCE = "distance";
	
}
