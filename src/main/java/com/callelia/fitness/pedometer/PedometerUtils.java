package com.callelia.fitness.pedometer;

/**
 * The pedometer screen's utility holder: one shared instance, taken by PedometerActivity.
 */
public class PedometerUtils {

	private static final PedometerUtils INSTANCE = new PedometerUtils();

	public static PedometerUtils getInstance() {
		return INSTANCE;
	}
}
