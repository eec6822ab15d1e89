package com.fenroro.libHTBodyfat;

/**
 * Body fat percentage. With a usable impedance, the fat-free mass is 0.518 H^2/Z + 0.231 W
 * + 4.229 sex - 4.104 (H in cm, Z in ohm); otherwise the lean mass behind the BMR stands in.
 */
class Bodyfat {
	private final HTPeopleModel people;

	Bodyfat(HTPeopleModel people) {
		this.people = people;
	}

	double getValue(int bmr) {
		int z = people.impedanceCoefficient;
		double lean = (z >= 200 && z <= 1200)
				? 0.518 * people.height * people.height / z + 0.231 * people.weight + 4.229 * people.sex - 4.104
				: BMR.leanKg(bmr);
		return people.checkValueOverflow((people.weight - lean) / people.weight * 100, 5, 75);
	}
}
