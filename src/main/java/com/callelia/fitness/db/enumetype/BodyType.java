package com.callelia.fitness.db.enumetype;

/**
 * Body shape by BMI, each with the label that is shown.
 */
public enum BodyType {
	THIN("偏瘦"), STANDARD("标准"), OVER("超重"), FAT("肥胖");

	private final String displayName;

	private BodyType(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}
