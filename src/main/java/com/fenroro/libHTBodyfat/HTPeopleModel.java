/*
 * Holds one person's measurements for the body-fat calculators, plus a clamping helper they can
 * share.
 */
package com.fenroro.libHTBodyfat;

public class HTPeopleModel {
	protected double weight;
	protected double height;
	protected int age;
	protected int sex;
	protected int peopleType;
	protected int impedanceCoefficient;

	protected HTPeopleModel(double weightKg, double heightCm, int sex, int age,
			int peopleType, int impedanceCoefficient) {
		super();
		this.weight = weightKg;
		this.height = heightCm;
		this.age = age;
		this.sex = sex;
		this.peopleType = peopleType;
		this.impedanceCoefficient = impedanceCoefficient;
	}
	
	/**
	 * Clamps value into min..max, for example 250 with range 10 to 200 gives 200; if min exceeds
	 * max the result is always max.
	 */
	protected double checkValueOverflow(double value, double min, double max){
		if(value < min) value = min;
		if(value > max) value = max;
		
		return value;
	}
}
