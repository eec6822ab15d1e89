package com.fenroro.libHTBodyfat;

/** Bone mass (kg): about 5.5 % (men) or 5 % (women) of the lean mass behind the BMR. */
class Bone {
	private final HTPeopleModel people;

	Bone(HTPeopleModel people) {
		this.people = people;
	}

	double getValue(int bmr) {
		return people.checkValueOverflow(BMR.leanKg(bmr) * (people.sex == 1 ? 0.055 : 0.05), 0.5, 8);
	}
}
