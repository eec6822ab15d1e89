package com.fenroro.libHTBodyfat;

/** Body mass index, kept in tenths (22.5 is 225) as HTBodyfatGeneral.BMI holds it. */
class BMI {
	private final HTPeopleModel people;

	BMI(HTPeopleModel people) {
		this.people = people;
	}

	double getValue() {
		double heightM = people.height / 100;
		return Math.round(people.checkValueOverflow(people.weight / (heightM * heightM), 5, 90) * 10);
	}
}
