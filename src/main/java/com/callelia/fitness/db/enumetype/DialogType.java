/*
 * Enum of dialog kinds, each carrying a fixed Chinese display label that getDisplayName returns
 * unchanged.
 */
package com.callelia.fitness.db.enumetype;

public enum DialogType {
	LOGINREWARD("连续登录"), PK("PK"),NOTICE("公告");
	private final String displayName;

	private DialogType(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}
