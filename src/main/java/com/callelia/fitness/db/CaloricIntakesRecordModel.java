/*
 * Groups one month's list of CaloricIntake entries with the month's text label and month number.
 * It is a plain serializable holder with no table mapping.
 */
package com.callelia.fitness.db;

import java.io.Serializable;
import java.util.List;

public class CaloricIntakesRecordModel implements Serializable {
	
	/**
	 * A fixed stream id keeps serialized instances readable while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1708609446144557905L;
	
	private String sportMonthDate;   //年月
	private int sportMonthNum;                 //每月运动的月份
	private List<CaloricIntake> caloricIntakes; //每月中具体的食物信息

	
	/**
	 * Lets code create an empty record and fill it through the setters.
	 */
	public CaloricIntakesRecordModel() {
		
	}
	
	/**
	 * Keeps the caller's list reference as given, so later changes to that list show through
	 * getCaloricIntakes.
	 */
	public CaloricIntakesRecordModel(String sportMonthDate, int sportMonthNum,
									List<CaloricIntake> caloricIntakes) {
		this.sportMonthDate = sportMonthDate;
		this.sportMonthNum = sportMonthNum;
		this.caloricIntakes = caloricIntakes;
	}
	
	public String getSportMonthDate() {
		return sportMonthDate;
	}
	public void setSportMonthDate(String sportMonthDate) {
		this.sportMonthDate = sportMonthDate;
	}
	public int getSportMonthNum() {
		return sportMonthNum;
	}
	public void setSportMonthNum(int sportMonthNum) {
		this.sportMonthNum = sportMonthNum;
	}
	public List<CaloricIntake> getCaloricIntakes() {
		return caloricIntakes;
	}
	public void setCaloricIntakes(List<CaloricIntake> caloricIntakes) {
		this.caloricIntakes = caloricIntakes;
	}
}
