/*
 * Computes body-composition figures from weight, height, sex, age, a people type and an impedance
 * value. getBodyfatParameters checks the input ranges, then getParameters builds one HTPeopleModel
 * and runs each calculator in a fixed order. Later steps reuse earlier results: BMR comes from
 * BMI, body fat and bone from BMR, and muscle, visceral and water from body fat. Results are left
 * in the public fields.
 */
package com.fenroro.libHTBodyfat;

public class HTBodyfatGeneral {
	private double weightKg;
	private double heightCm;
	private int age;
	private int sex;
	private int peopleType;
	private int impedance;
	
	public double BMI;
	public int BMR;
	public double bodyfatPercentage;
	public double muscleKg;
	public double boneKg;
	public int VFAL;
	public double waterPercentage;
	
	public double ZTwoLegs;

	public HTBodyfatGeneral(double weightKg, double heightCm, int sex, int age,
			int peopleType, int impedance) {
		super();
		this.weightKg = weightKg;
		this.heightCm = heightCm;
		this.age = age;
		this.sex = sex;
		this.peopleType = peopleType;
		this.impedance = impedance;
	}
	
	// Returns 0 on success, 1 on impedance error, 2/4/3 when age/height/weight is out of range
	public int getBodyfatParameters(){
		// The checks run age, then height, then weight, so the first failure decides the code; for
		// example age 5 with weight 250 returns 2, not 3.
		if (age < 6 || age > 99)
			return 2;
		if (heightCm < 90 || heightCm > 220)
			return 4;
		if (weightKg < 10 || weightKg > 200)
			return 3;
		return getParameters();
	}
	
	private int getParameters(){
		HTPeopleModel peopleModel = new HTPeopleModel(weightKg, heightCm, sex, age, peopleType, impedance);
		
		BMI bmi = new BMI(peopleModel);
		BMI = bmi.getValue();
		
		BMR bmr = new BMR(peopleModel);
		BMR = bmr.getValue(BMI);
		
		Bodyfat bodyfat = new Bodyfat(peopleModel);
		bodyfatPercentage = bodyfat.getValue(BMR);
		
		Impedance Z = new Impedance(peopleModel);
		ZTwoLegs = Z.getValue(BMR);
		// On an impedance error only BMR and body fat are zeroed; BMI and ZTwoLegs stay set, and
		// the later fields are never computed on this call.
		if(Z.errorType != 0)
		{
			BMR = 0;
			bodyfatPercentage = 0;
			return 1;
		}
		
		Bone bone = new Bone(peopleModel);
		boneKg = bone.getValue(BMR);
		
		Muscle muscle = new Muscle(peopleModel);
		muscleKg = muscle.getValue(bodyfatPercentage);
		
		Visceral visceral = new Visceral(peopleModel);
		VFAL = visceral.getValue(bodyfatPercentage);
		
		Water water = new Water(peopleModel);
		waterPercentage = water.getValue(bodyfatPercentage);
		
		return 0;
	}
}
