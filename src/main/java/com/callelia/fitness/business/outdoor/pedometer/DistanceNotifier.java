package com.callelia.fitness.business.outdoor.pedometer;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

/**
 * Turns steps into the distance walked today, in kilometres, from the user's height.
 */
public class DistanceNotifier implements StepListener {

	/** Share of the body height that one step covers. */
	private static final float STEP_LENGTH_RATIO = 0.415f;

	/** Today's distance in km, shared with AutoSubmitStepUtils.resetValues. */
	public static float mDistance = 0;

	private final Listener mListener;
	private int mHeight;

	public DistanceNotifier(Listener listener, PedometerSettings settings) {
		mListener = listener;
	}

	/** Metres covered by the steps at a height in cm, e.g. 170 cm and 10000 steps give "7055". */
	public static String getDistance(int height, int steps) {
		return String.valueOf(Math.round(height * STEP_LENGTH_RATIO / 100.0 * steps));
	}

	public void setDistance(float distance) {
		mDistance = distance;
		notifyListener();
	}

	public void reloadSettings() {
		UserModel user = ApplicationEx.getInstance() == null ? null : ApplicationEx.getInstance().getCurrentUser();
		mHeight = user == null ? 0 : user.getHeight();
		notifyListener();
	}

	@Override
	public void onStep() {
		mDistance += mHeight * STEP_LENGTH_RATIO / 100000f;
		notifyListener();
	}

	@Override
	public void onStepCounter(int step) {
		mDistance = Float.parseFloat(getDistance(mHeight, step)) / 1000;
		notifyListener();
	}

	@Override
	public void passValue() {
		mListener.passValue();
	}

	private void notifyListener() {
		mListener.valueChanged(mDistance);
	}

	public interface Listener {
		void valueChanged(float value);

		void passValue();
	}
}
