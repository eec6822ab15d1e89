/*
 * Serializable holder for a weight edit with an initial weight, a target weight and the
 * isResetPaln flag, which stay 0.0, 0.0 and false until their setters are called.
 */
package com.callelia.fitness.business.weightmanage.vo;

import java.io.Serializable;

public class EditWeightVO implements Serializable{


	private double initWeight;
	
	private double targetWeight;

	private boolean isResetPaln;

	public boolean isResetPaln() {
		return isResetPaln;
	}

	public void setResetPaln(boolean isResetPaln) {
		this.isResetPaln = isResetPaln;
	}

	public double getInitWeight() {
		return initWeight;
	}

	public void setInitWeight(double initWeight) {
		this.initWeight = initWeight;
	}

	public double getTargetWeight() {
		return targetWeight;
	}

	public void setTargetWeight(double targetWeight) {
		this.targetWeight = targetWeight;
	}
	

}
