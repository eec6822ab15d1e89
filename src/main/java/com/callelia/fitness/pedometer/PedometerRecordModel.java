/*
 * Holds one month of outdoor pedometer history: a display label, the month's total steps and that
 * month's individual sport records. The history screen uses one instance per expandable group. It
 * reads the label and total for the header and the list for the child rows. Because the class is
 * Serializable, the record list and its elements must also be serializable for an instance to be
 * written.
 */
package com.callelia.fitness.pedometer;

import com.callelia.fitness.db.SportRecordModel;

import java.io.Serializable;
import java.util.List;

/**
 * 户外计步历史记录
 */
public class PedometerRecordModel implements Serializable{

	/**
	 * A fixed serial version keeps serialized instances readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1708609446144557905L;
	private String sportMonthDate;//日期
	private int sportMonthNum;//总步数
	private List<SportRecordModel> sportRecordModels;//每天的记录
	
	public PedometerRecordModel(){
		super();
	}
	
	public PedometerRecordModel(String sportMonthDate,int sportMonthNum,List<SportRecordModel> sportRecordModels){
		super();
		this.sportMonthDate = sportMonthDate;
		this.sportMonthNum = sportMonthNum;
		this.sportRecordModels = sportRecordModels;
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

	public List<SportRecordModel> getSportRecordModels() {
		return sportRecordModels;
	}

	public void setSportRecordModels(List<SportRecordModel> sportRecordModels) {
		this.sportRecordModels = sportRecordModels;
	}
	
}
