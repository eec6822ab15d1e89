/*
 * Enum of four states for a remote call, each carrying a fixed Chinese label that getDisplayName
 * returns.
 */
package com.callelia.fitness.db.enumetype;

public enum RemoteInvokeStatus {
	NEW("新建"), ONGOING("进行中"), SUCCEED("成功"), FAILED("失败");

	private final String displayName;

	private RemoteInvokeStatus(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}
