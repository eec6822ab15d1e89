/*
 * Callback target for StepDetector, whose onSensorChanged calls onStep for each step.
 */
package com.callelia.fitness.pedometer;

public interface StepListener {
	public void onStep();
	public void passValue();
}
