package com.callelia.fitness.db.enumetype;

/** Which kind of achievement a medal counts. */
public enum MedalCategory {
	COUNTSPORT
}
