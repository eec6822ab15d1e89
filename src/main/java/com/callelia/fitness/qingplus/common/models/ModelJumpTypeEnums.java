/*
 * Maps each jump type to a fixed int code and a display description, with get resolving a code
 * back to its constant.
 */
package com.callelia.fitness.qingplus.common.models;

public enum ModelJumpTypeEnums {

	DIET(0, "饮食方案"),
	SPORT(1, "运动方案"),
	PRO_SPORT(2, "奖金挑战"),
	H5(3, "h5"),
	STAGE_SPORT(4, "阶段运动"),
	PLAN_COURSE(5, "计划课"),
	PLAN_DIET(6, "计划饮食"),
	SINGLE_COURSE(7, "单课"),
	SYSTEM_COURSE(8, "系统课"),
	FIT_NOTE(9,"干货");
	private final int value;

	private final String desc;

	public int getValue() {
		return value;
	}

	public String getDesc() {
		return desc;
	}

	private ModelJumpTypeEnums(Integer value, String desc) {
		this.value = value;
		this.desc = desc;
	}

	/**
	 * Scans all constants in order. Any code outside 0 to 9 returns null, so callers must handle
	 * null.
	 */
	public static ModelJumpTypeEnums get(int value) {
		for (ModelJumpTypeEnums status : ModelJumpTypeEnums.values()) {
			if (status.getValue() == value) {
				return status;
			}
		}

		return null;
	}
}
