/*
 * Holds one point of the weight curve: its date text, weight, milestone and record flags, and
 * whether its weight label is drawn.
 */
package com.callelia.fitness.ui.find.datacenter.linechart;

/**
 * 曲线图item
 *
 */
public class WeightGraphItem {

	// 日期
	public String date;

	// 体重
	public double weight;

	// 是否里程碑
	public int isMilestone;

	// 是否记录点
	public int isRecord;

	// 是否要显示体重
	public boolean isShowWeight;

	/**
	 * Leaves every field at its Java default.
	 */
	public WeightGraphItem() {

	}

	public WeightGraphItem(String date, double weight, int isMilestone, int isRecord, boolean isShowWeight) {
		this.date = date;
		this.weight = weight;
		this.isMilestone = isMilestone;
		this.isRecord = isRecord;
		this.isShowWeight = isShowWeight;
	}
}
