package com.fenroro.libHTBodyfat;

/** Visceral fat level, 1-59: grows with body fat and age, a step lower for women. */
class Visceral {
	private final HTPeopleModel people;

	Visceral(HTPeopleModel people) {
		this.people = people;
	}

	int getValue(double bodyfatPercentage) {
		double level = 0.3 * bodyfatPercentage + 0.15 * people.age - (people.sex == 1 ? 4 : 7);
		return (int) Math.round(people.checkValueOverflow(level, 1, 59));
	}
}
