/*
 * Serializable holder for a sport summary: a date code, minutes, kcal burned and number of
 * sessions, plus the list of detail items behind them.
 */
package com.callelia.fitness.business.datacenter.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class DataCenterSportVO implements Serializable {

	private static final long serialVersionUID = -1916434820738687526L;

	private String dateCode;		//日期
	private int time;					//时间，单位：分钟
	private int kcal;					//消耗热量，单位：大卡
	private int number;				//运动次数
	
	/**
	 * The setter keeps the given list object itself rather than a copy, so changes made through
	 * either reference are shared.
	 */
	private ArrayList<DCDetailDataListItemModel> detailDataList;

	public ArrayList<DCDetailDataListItemModel> getDetailDataList() {
		return detailDataList;
	}

	public void setDetailDataList(
			ArrayList<DCDetailDataListItemModel> detailDataList) {
		this.detailDataList = detailDataList;
	}

	public String getDateCode() {
		return dateCode;
	}

	public void setDateCode(String dateCode) {
		this.dateCode = dateCode;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getKcal() {
		return kcal;
	}

	public void setKcal(int kcal) {
		this.kcal = kcal;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}
	
}
