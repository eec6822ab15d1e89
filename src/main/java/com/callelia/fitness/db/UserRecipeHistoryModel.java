/*
 * Maps one food entry of the userRecipeHistory table through ORMLite, with each column name kept
 * in a public FIELD_ constant and plain accessors for every column. An entry ties a food name,
 * calories and weight to a meal and its status, together with finish stamps and a submit flag. Its
 * stageServerId, taskCode, recipeDay, userId and stageCode columns use the same names as the
 * matching columns in UserDayTaskModel, so the same values can be used to query both tables.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "userRecipeHistory")
public class UserRecipeHistoryModel implements Serializable {

	/**
	 * Serialization version; changing it invalidates instances serialized before the change.
	 */
	private static final long serialVersionUID = -8404062785176788157L;

	/**
	 * Key column whose value the database assigns through ORMLite's generatedId.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;

	/**
	 * Shared by the annotation and by query code, so a changed value renames the column and must
	 * be matched in existing tables.
	 */
	public final static String FIELD_STAGESERVERID = "stageServerId";
	@DatabaseField(columnName = FIELD_STAGESERVERID)
	private String stageServerId;

	public final static String FIELD_TASKCODE = "taskCode";
	@DatabaseField(columnName = FIELD_TASKCODE)
	private int taskCode;
	
	public final static String FIELD_RECIPEDAY = "recipeDay";
	@DatabaseField(columnName = FIELD_RECIPEDAY)
	private int recipeDay;

	public final static String FIELD_USERID = "userId";
	@DatabaseField(columnName = FIELD_USERID)
	private String userId;

	public final static String FIELD_STAGECODE = "stageCode";
	@DatabaseField(columnName = FIELD_STAGECODE)
	private int stageCode;

	/**
	 * recipeType is an int while sourceType is text; neither is checked against a set of allowed
	 * values here.
	 */
	public final static String FIELD_RECIPETYPE = "recipeType";
	@DatabaseField(columnName = FIELD_RECIPETYPE)
	private int recipeType;

	public final static String FIELD_SOURCETYPE = "sourceType";
	@DatabaseField(columnName = FIELD_SOURCETYPE)
	private String sourceType;

	public final static String FIELD_MEALTIMES = "mealTimes";
	@DatabaseField(columnName = FIELD_MEALTIMES)
	private int mealTimes;

	/**
	 * mealTimes and mealTimesStatus are separate ints set independently, so nothing here ties a
	 * status to its meal.
	 */
	public final static String FIELD_MEALTIMESSTATUS = "mealTimesStatus";
	@DatabaseField(columnName = FIELD_MEALTIMESSTATUS)
	private int mealTimesStatus;

	public final static String FIELD_FOODNAME = "foodName";
	@DatabaseField(columnName = FIELD_FOODNAME)
	private String foodName;

	/**
	 * Calories are a double, so fractional values survive storage. foodWeight is text, so any
	 * arithmetic on it needs parsing first.
	 */
	public final static String FIELD_FOODCAL = "foodCal";
	@DatabaseField(columnName = FIELD_FOODCAL)
	private double foodCal;
	
	public final static String FIELD_FOODWEIGHT = "foodWeight";
	@DatabaseField(columnName = FIELD_FOODWEIGHT)
	private String foodWeight;
	
	/**
	 * finishTime (long) and finishDate (text) are set separately, and this class does not derive
	 * one from the other.
	 */
	public final static String FIELD_FINISHTIME = "finishTime";
	@DatabaseField(columnName = FIELD_FINISHTIME)
	private long finishTime;
	
	public final static String FIELD_FINISHDATE = "finishDate";
	@DatabaseField(columnName = FIELD_FINISHDATE)
	private String finishDate;
	
	public final static String FIELD_ISSUBMIT = "isSubmit";
	@DatabaseField(columnName = FIELD_ISSUBMIT)
	private int isSubmit;
	
	/**
	 * ORMLite needs a no-argument constructor to build objects from query results, so this
	 * constructor must stay.
	 */
	public UserRecipeHistoryModel()
	{
		
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getStageServerId() {
		return stageServerId;
	}

	public void setStageServerId(String stageServerId) {
		this.stageServerId = stageServerId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getTaskCode() {
		return taskCode;
	}

	public void setTaskCode(int taskCode) {
		this.taskCode = taskCode;
	}

	public int getStageCode() {
		return stageCode;
	}

	public void setStageCode(int stageCode) {
		this.stageCode = stageCode;
	}

	public int getRecipeDay() {
		return recipeDay;
	}

	public void setRecipeDay(int recipeDay) {
		this.recipeDay = recipeDay;
	}

	public int getRecipeType() {
		return recipeType;
	}

	public void setRecipeType(int recipeType) {
		this.recipeType = recipeType;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public int getMealTimes() {
		return mealTimes;
	}

	public void setMealTimes(int mealTimes) {
		this.mealTimes = mealTimes;
	}

	public int getMealTimesStatus() {
		return mealTimesStatus;
	}

	public void setMealTimesStatus(int mealTimesStatus) {
		this.mealTimesStatus = mealTimesStatus;
	}

	public String getFoodName() {
		return foodName;
	}

	public void setFoodName(String foodName) {
		this.foodName = foodName;
	}

	public double getFoodCal() {
		return foodCal;
	}

	public void setFoodCal(double foodCal) {
		this.foodCal = foodCal;
	}

	public String getFoodWeight() {
		return foodWeight;
	}

	public void setFoodWeight(String foodWeight) {
		this.foodWeight = foodWeight;
	}

	public long getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}

	public String getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(String finishDate) {
		this.finishDate = finishDate;
	}

	public int getIsSubmit() {
		return isSubmit;
	}

	public void setIsSubmit(int isSubmit) {
		this.isSubmit = isSubmit;
	}

}
