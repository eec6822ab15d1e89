/*
 * Enum of seven sport kinds, each holding a fixed Chinese label given to its constructor and
 * returned unchanged by getDisplayName.
 */
package com.callelia.fitness.db.enumetype;

public enum SportType {
	THIGH("大腿"), BELLY("腹部"), CALF("小腿"), BUST("胸部"), WAIST("腰部"), ARM(
			"手臂"), HIP("臀部");

	private final String displayName;

	private SportType(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}
