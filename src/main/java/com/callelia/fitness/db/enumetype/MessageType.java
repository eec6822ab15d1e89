/*
 * Enum of four system message kinds, each holding the fixed Chinese label passed to its
 * constructor and returned unchanged by getDisplayName.
 */
package com.callelia.fitness.db.enumetype;

public enum MessageType {

	SYS_LOGIN("连续登录奖励"), SYS_JUDGE("昨日运动消耗评价"), SYS_PK("昨日PK大赛排名"), SYS_GIFT(
			"赠送消息");

	private final String displayName;

	private MessageType(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}
