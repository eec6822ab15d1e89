package com.fenroro.libHTBodyfat;

/**
 * Basal metabolic rate (kcal a day) by Katch-McArdle, 370 + 21.6 x lean mass, the lean mass taken
 * from the BMI estimate of body fat (Deurenberg: 1.2 BMI + 0.23 age - 10.8 sex - 5.4).
 */
class BMR {
	private final HTPeopleModel people;

	BMR(HTPeopleModel people) {
		this.people = people;
	}

	int getValue(double bmiTenths) {
		double fat = people.checkValueOverflow(1.2 * bmiTenths / 10 + 0.23 * people.age - 10.8 * people.sex - 5.4, 5, 75);
		return (int) Math.round(370 + 21.6 * people.weight * (1 - fat / 100));
	}

	/** The lean mass that a BMR stands for, the inverse of getValue. */
	static double leanKg(int bmr) {
		return (bmr - 370) / 21.6;
	}
}
