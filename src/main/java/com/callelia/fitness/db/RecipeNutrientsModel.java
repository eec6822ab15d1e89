/*
 * Maps one row of the recipenutrients table through ORMLite. A row records one nutrient for a
 * recipe day task: its name, the total taken in, the suggested amount and the share of that
 * suggestion. Each FIELD_ constant names a column reused in the annotations. Every value except
 * the id and the parent task is a String, so callers parse amounts before any arithmetic.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 一天内摄入营养素
 * @FileName: com.callelia.fitness.db.RecipeNutrientsModel.java
 */
@DatabaseTable(tableName="recipenutrients")
public class RecipeNutrientsModel implements Serializable{

	/**
	 * Deserialization checks this value, so changing it breaks instances serialized earlier.
	 */
	private static final long serialVersionUID = 3623075562648625635L;

	/**
	 * 所属食谱日任务
	 */
	public static final String FIELD_RECIPEDAYTASK = "recipeDayTask";
	
	/**
	 * 份序号
	 */
	public static final String FIELD_CLASSDAY = "classDay";
	
	/**
	 * 营养素名
	 */
	public static final String FIELD_NUTRINAME = "nutriName";
	
	/**
	 * 总摄入量
	 */
	public static final String FIELD_TOTALINTAKE = "totalIntake";
	
	/**
	 * 建议摄入量
	 */
	public static final String FIELD_TARGETVALUE = "targetValue";
	
	/**
	 * 建议摄入量占比
	 */
	public static final String FIELD_TARGETPER = "targetPer";
	
	/**
	 * -1 marks a row not yet inserted. ORMLite replaces it with the database key on insert.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;

	/**
	 * Only the task's id is stored. foreignAutoRefresh loads the full task with each row read, and
	 * a task set here must be Serializable for this object to serialize.
	 */
	@DatabaseField(columnName = FIELD_RECIPEDAYTASK, foreign = true,foreignAutoRefresh=true)
	private RecipeDayTaskModel recipeDayTask;
	
	@DatabaseField(columnName = FIELD_CLASSDAY, index = true)
	private String classDay;
	
	/**
	 * Nothing here stops two rows of one task from having the same nutrient name.
	 */
	@DatabaseField(columnName = FIELD_NUTRINAME, index = true)
	private String nutriName;
	
	/**
	 * Amounts are indexed text, so sorting compares strings: "9" comes after "10". targetPer is
	 * stored as given, and this class does not compute it from totalIntake and targetValue.
	 */
	@DatabaseField(columnName = FIELD_TOTALINTAKE, index = true)
	private String totalIntake;
	
	@DatabaseField(columnName = FIELD_TARGETVALUE, index = true)
	private String targetValue;
	
	@DatabaseField(columnName = FIELD_TARGETPER, index = true)
	private String targetPer;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public RecipeDayTaskModel getRecipeDayTask() {
		return recipeDayTask;
	}

	public void setRecipeDayTask(RecipeDayTaskModel recipeDayTask) {
		this.recipeDayTask = recipeDayTask;
	}

	public String getClassDay() {
		return classDay;
	}

	public void setClassDay(String classDay) {
		this.classDay = classDay;
	}

	public String getNutriName() {
		return nutriName;
	}

	public void setNutriName(String nutriName) {
		this.nutriName = nutriName;
	}

	public String getTotalIntake() {
		return totalIntake;
	}

	public void setTotalIntake(String totalIntake) {
		this.totalIntake = totalIntake;
	}

	public String getTargetValue() {
		return targetValue;
	}

	public void setTargetValue(String targetValue) {
		this.targetValue = targetValue;
	}

	public String getTargetPer() {
		return targetPer;
	}

	public void setTargetPer(String targetPer) {
		this.targetPer = targetPer;
	}
}
