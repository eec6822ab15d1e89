/*
 * Serializable bean that groups one date string, an integer total and a list of CaloricIntake
 * entries. It holds no logic: values arrive through the all-fields constructor or the setters and
 * leave through the getters.
 */
package com.callelia.fitness;

import com.callelia.fitness.db.CaloricIntake;

import java.io.Serializable;
import java.util.List;

/**
 * 摄入热量实体类
 */
public class CaloricIntakesRecordModel implements Serializable {

	/**
	 * Kept fixed so serialized copies stay readable; changing it makes earlier serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1708609446144557905L;

	private String sportMonthDate;  //记录时间
	private int sportMonthNum;		//总量
	private List<CaloricIntake> caloricIntakes;
	
	public CaloricIntakesRecordModel(){
		
	}

	public CaloricIntakesRecordModel(String sportMonthDate, int sportMonthNum,
			List<CaloricIntake> caloricIntakes) {
		super();
		this.sportMonthDate = sportMonthDate;
		this.sportMonthNum = sportMonthNum;
		// The list is stored by reference, and nothing checks it against sportMonthNum.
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
