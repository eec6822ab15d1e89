/*
 * Enum of four entity kinds, each paired with a fixed display-name string that getDisplayName
 * returns as given to the constructor.
 */
package com.callelia.fitness.db.enumetype;

public enum EntityName {
	
	FITEXTUSER("FitExtuser"),
	FITNOTE("FitNote"),
	FITNEWS("FitNews"),
	FITCLUB("FitClub");
	
    private final String displayName;

	private EntityName(String displayName) {
		this.displayName = displayName;
	}
	
	public String getDisplayName() {
		return displayName;
	}

}
