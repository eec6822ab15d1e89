package com.fenroro.libHTBodyfat;

/** Muscle mass (kg): the fat-free mass less the bone share of it (5 %). */
class Muscle {
	private final HTPeopleModel people;

	Muscle(HTPeopleModel people) {
		this.people = people;
	}

	double getValue(double bodyfatPercentage) {
		return people.weight * (1 - bodyfatPercentage / 100) * 0.95;
	}
}
