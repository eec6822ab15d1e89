/*
 * Maps one row of the SOLUTIONS table through ORMLite, holding a user's weight-loss plan. A row
 * stores the begin and end dates, the begin and end weights, the daily calories out and in, an
 * upper and lower standard-weight bound, and a perfect weight. Column names are upper-case
 * constants reused in the annotations. Every value is stored as set, and the class checks nothing
 * between the values.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户方案记录（个人计划减重方案）
 */
@DatabaseTable(tableName="SOLUTIONS")
public class SolutionsModel implements Serializable{
	/**
	 * Deserialization checks this value, so changing it breaks instances serialized earlier.
	 */
	private static final long serialVersionUID = -4987066355378293454L;
	
	public static final String FIELD_USER = "USER";
	public static final String FIELD_PLANBEGINDATE = "PLANBEGINDATE";
	public static final String FIELD_PLANENDDATE = "PLANENDDATE";
	public static final String FIELD_PLANBEGINWEIGHT = "PLANBEGINWEIGHT";
	public static final String FIELD_PLANENDWEIGHT = "PLANENDWEIGHT";
	public static final String FIELD_DAILYOUTCALS = "DAILYOUTCALS";
	public static final String FIELD_DAILYINCALS = "DAILYINCALS";
	public static final String FIELD_STANDARDWEIGHTLIMITUP = "STANDARDWEIGHTLIMITUP";
	public static final String FIELD_STANDARDWEIGHTLIMITDOWN = "STANDARDWEIGHTLIMITDOWN";
	public static final String FIELD_PERFECTWEIGHT = "PERFECTWEIGHT";
	
	/**
	 * An int key with no marker value, so a new plan reads 0 until ORMLite stores the database key
	 * on insert.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	
	/**
	 * The USER column holds only the user's id. foreignAutoRefresh loads the whole UserModel with
	 * each plan read, and that user must be Serializable for the plan to serialize.
	 */
	@DatabaseField(columnName = FIELD_USER, foreign = true,foreignAutoRefresh=true)
	private UserModel user;
	
	/**
	 * Both dates are null until set. Nothing here makes planEndDate fall after planBeginDate.
	 */
	@DatabaseField(columnName = FIELD_PLANBEGINDATE)
	private Date planBeginDate;
	
	@DatabaseField(columnName = FIELD_PLANENDDATE)
	private Date planEndDate;
	
	/**
	 * The weights default to 0.0. No rule ties planEndWeight to planBeginWeight, so a plan from
	 * 80.0 to 70.0 and one from 70.0 to 80.0 are both stored as given.
	 */
	@DatabaseField(columnName = FIELD_PLANBEGINWEIGHT)
	private double planBeginWeight;
	
	@DatabaseField(columnName = FIELD_PLANENDWEIGHT)
	private double planEndWeight;
	
	/**
	 * The daily calories out and in are stored values, not worked out from the weights or dates in
	 * this class.
	 */
	@DatabaseField(columnName = FIELD_DAILYOUTCALS)
	private double dailyOutCals;
	
	@DatabaseField(columnName = FIELD_DAILYINCALS)
	private double dailyInCals;
	
	/**
	 * The upper and lower limits are separate columns, and nothing checks that the lower one is
	 * not above the upper one.
	 */
	@DatabaseField(columnName = FIELD_STANDARDWEIGHTLIMITUP)
	private double standardWeightLimitUp;
	
	@DatabaseField(columnName = FIELD_STANDARDWEIGHTLIMITDOWN)
	private double standardWeightLimitDown;
	
	/**
	 * perfectWeight is its own stored value, and nothing keeps it between the two limits.
	 */
	@DatabaseField(columnName = FIELD_PERFECTWEIGHT)
	private double perfectWeight;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UserModel getUser() {
		return user;
	}

	public void setUser(UserModel user) {
		this.user = user;
	}

	public Date getPlanBeginDate() {
		return planBeginDate;
	}

	public void setPlanBeginDate(Date planBeginDate) {
		this.planBeginDate = planBeginDate;
	}

	public Date getPlanEndDate() {
		return planEndDate;
	}

	public void setPlanEndDate(Date planEndDate) {
		this.planEndDate = planEndDate;
	}

	public double getPlanBeginWeight() {
		return planBeginWeight;
	}

	public void setPlanBeginWeight(double planBeginWeight) {
		this.planBeginWeight = planBeginWeight;
	}

	public double getPlanEndWeight() {
		return planEndWeight;
	}

	public void setPlanEndWeight(double planEndWeight) {
		this.planEndWeight = planEndWeight;
	}

	public double getDailyOutCals() {
		return dailyOutCals;
	}

	public void setDailyOutCals(double dailyOutCals) {
		this.dailyOutCals = dailyOutCals;
	}

	public double getDailyInCals() {
		return dailyInCals;
	}

	public void setDailyInCals(double dailyInCals) {
		this.dailyInCals = dailyInCals;
	}

	public double getStandardWeightLimitUp() {
		return standardWeightLimitUp;
	}

	public void setStandardWeightLimitUp(double standardWeightLimitUp) {
		this.standardWeightLimitUp = standardWeightLimitUp;
	}

	public double getStandardWeightLimitDown() {
		return standardWeightLimitDown;
	}

	public void setStandardWeightLimitDown(double standardWeightLimitDown) {
		this.standardWeightLimitDown = standardWeightLimitDown;
	}

	public double getPerfectWeight() {
		return perfectWeight;
	}

	public void setPerfectWeight(double perfectWeight) {
		this.perfectWeight = perfectWeight;
	}
}
