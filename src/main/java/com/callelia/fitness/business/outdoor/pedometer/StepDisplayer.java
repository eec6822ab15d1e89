package com.callelia.fitness.business.outdoor.pedometer;

import java.util.ArrayList;

/**
 * Counts the steps of the day: each detected step adds one, a hardware counter reading sets the
 * total, and every change goes to the listeners.
 */
public class StepDisplayer implements StepListener {

	/** Today's steps, shared with AutoSubmitStepUtils.resetValues. */
	public static int mCount = 0;

	private final ArrayList<Listener> mListeners = new ArrayList<Listener>();

	public StepDisplayer(PedometerSettings settings) {
	}

	public void setSteps(int steps) {
		mCount = steps;
		notifyListener();
	}

	public void addListener(Listener l) {
		mListeners.add(l);
	}

	public void reloadSettings() {
		notifyListener();
	}

	@Override
	public void onStep() {
		mCount++;
		notifyListener();
	}

	@Override
	public void onStepCounter(int step) {
		mCount = step;
		notifyListener();
	}

	@Override
	public void passValue() {
		for (Listener l : mListeners) {
			l.passValue();
		}
	}

	private void notifyListener() {
		for (Listener l : mListeners) {
			l.stepsChanged(mCount);
		}
	}

	public interface Listener {
		void stepsChanged(int value);

		void passValue();
	}
}
