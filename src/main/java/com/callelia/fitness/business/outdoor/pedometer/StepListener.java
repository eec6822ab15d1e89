/*
 * Receives detector output: onStep for each detected step, and onStepCounter with today's total.
 */
package com.callelia.fitness.business.outdoor.pedometer;

public interface StepListener {
	
	public void onStep();

	public void passValue();

	public void onStepCounter(int step);
}
