/*
 * Serializable value object grouping a date string, an integer total and the list of CaloricIntake
 * records that belong with them. It has a no-argument constructor, a full constructor and plain
 * getters and setters. Nothing is validated or copied: the constructor and setters store the
 * references they receive, so changes a caller makes to the passed list show up through the model.
 */
package com.callelia.fitness.ui.find.foodcalorie;

import com.callelia.fitness.db.CaloricIntake;

import java.io.Serializable;
import java.util.List;

public class CaloricIntakesRecordModel implements Serializable{
	private static final long serialVersionUID = 1708609446144557905L;
	private String sportMonthDate;
	private int sportMonthNum;
	private List<CaloricIntake> caloricIntakes;
	
	public CaloricIntakesRecordModel() {}
	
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
