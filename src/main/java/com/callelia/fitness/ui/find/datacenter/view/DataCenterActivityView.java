/*
 * Contract for a data-center screen: callers push calendar entries, chart points and weight text
 * into it, ask it to load one date's details, and drive its progress and toast feedback.
 */
package com.callelia.fitness.ui.find.datacenter.view;

import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;

import java.util.List;

public interface DataCenterActivityView {
	/**
	 * 更新日历
	 * @param mDataCenterModelList
	 */
	public void updateCalendarData(List<DataCenterModel> mDataCenterModelList);
	/**
	 * 获取详情数据
	 * @param date
	 */
	public void getDetailData(String date,String isMilestonesStr);
	/**
	 * 初始化折线图
	 */
	public void initLineChart(List<LineChartModel> mLineChartModelList,String dataDate);
	/**
	 * 显示进度条
	 * @param mMsg
	 */
	public void showProgress(String mMsg);
	/**
	 * 取消进度条
	 */
	public void disProgress();
	/**
	 * 显示Toast提示信息
	 */
	public void showToast(String mMsg);
	public void setWeightText(String weightStr);
}
