package com.callelia.fitness.business.outdoor.pedometer;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

/**
 * Turns steps into the kilocalories burnt today: walking burns about half a kcal per kg of body
 * weight and km, a woman's step being a little shorter than a man's at the same height.
 */
public class CaloriesNotifier implements StepListener {

	private static final double KCAL_PER_KG_KM = 0.5;

	/** Today's kcal, shared with AutoSubmitStepUtils.resetValues. */
	public static float mCalories = 0;

	private final Listener mListener;
	private String mGender;
	private int mWeight;
	private int mHeight;

	public CaloriesNotifier(Listener listener, PedometerSettings settings) {
		mListener = listener;
	}

	/** kcal of the steps; gender "女" is a woman, height in cm, weight in kg. */
	public static double getCalories(String gender, int steps, int weight, int height) {
		double stepLength = height * ("女".equals(gender) ? 0.413 : 0.415) / 100;
		return KCAL_PER_KG_KM * weight * stepLength * steps / 1000;
	}

	public void setCalories(float calories) {
		mCalories = calories;
		notifyListener();
	}

	public void reloadSettings() {
		UserModel user = ApplicationEx.getInstance() == null ? null : ApplicationEx.getInstance().getCurrentUser();
		mGender = user == null ? null : user.getGender();
		mWeight = user == null ? 0 : (int) user.getCurrentWeight();
		mHeight = user == null ? 0 : user.getHeight();
		notifyListener();
	}

	@Override
	public void onStep() {
		mCalories += (float) getCalories(mGender, 1, mWeight, mHeight);
		notifyListener();
	}

	@Override
	public void onStepCounter(int step) {
		mCalories = (float) getCalories(mGender, step, mWeight, mHeight);
		notifyListener();
	}

	@Override
	public void passValue() {
		mListener.passValue();
	}

	private void notifyListener() {
		mListener.valueChanged(mCalories);
	}

	public interface Listener {
		void valueChanged(float value);

		void passValue();
	}
}
