package com.fenroro.libHTBodyfat;

/**
 * The two-leg impedance (ohm) the scale measured. errorType is 1 when it lies outside what a body
 * gives (200-1200 ohm, e.g. bare feet missing) or no BMR could be found, else 0.
 */
class Impedance {
	private final HTPeopleModel people;
	int errorType;

	Impedance(HTPeopleModel people) {
		this.people = people;
	}

	double getValue(int bmr) {
		int z = people.impedanceCoefficient;
		errorType = (z < 200 || z > 1200 || bmr <= 0) ? 1 : 0;
		return z;
	}
}
