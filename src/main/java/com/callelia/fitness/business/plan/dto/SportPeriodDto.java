/*
 * Holds one period's sport entry (stage, cycle, picture, target and training time), all as strings
 * with plain getters and setters.
 */
package com.callelia.fitness.business.plan.dto;

/**
 * 每周期的运动
 */
public class SportPeriodDto {

	/**
	 * 阶段
	 */
	private String stage;
	/**
	 * 周期
	 */
	private String cycle;
	/**
	 * 运动图片
	 */
	private String pic;
	/**
	 * 运动目标
	 */
	private String target;
	/**
	 * 训练时间
	 */
	private String traningTime;

	public String getCycle() {
		return cycle;
	}

	public void setCycle(String cycle) {
		this.cycle = cycle;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getStage() {
		return stage;
	}

	public void setStage(String stage) {
		this.stage = stage;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * The accessor keeps the field's spelling "traningTime", so any property-name binding must use
	 * that spelling.
	 */
	public String getTraningTime() {
		return traningTime;
	}

	public void setTraningTime(String traningTime) {
		this.traningTime = traningTime;
	}

}
