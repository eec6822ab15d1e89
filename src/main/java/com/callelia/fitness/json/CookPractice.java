package com.callelia.fitness.json;

import java.io.Serializable;

/**
 * One cooking step of a course: its number, what to do and the minutes it takes.
 */
public class CookPractice implements Serializable {

	private static final long serialVersionUID = 1L;

	private String desc;
	private int step;
	private int usetime;

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public void setUsetime(int usetime) {
		this.usetime = usetime;
	}
}
