package com.fenroro.libHTBodyfat;

/** Body water percentage: 73 % of the fat-free share of the body. */
class Water {
	private final HTPeopleModel people;

	Water(HTPeopleModel people) {
		this.people = people;
	}

	double getValue(double bodyfatPercentage) {
		return people.checkValueOverflow((100 - bodyfatPercentage) * 0.73, 20, 85);
	}
}
