/*
 * Maps one row of the trainingSportRecord table through ORMLite, with each annotated field
 * becoming a column whose name is also exposed as a public FIELD_ constant for query code. The
 * getters and setters only move values in and out, except getDay, which rewrites a zero day to 1
 * before returning it. The sportCount field has no annotation, so ORMLite neither writes nor reads
 * it, and objects loaded from the table start with sportCount at 0.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "trainingSportRecord")
public class TrainingSportRecordModel implements Serializable {

	/**
	 * Fixed version for Java serialization; changing it makes instances serialized under the old
	 * value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * generatedId makes this the key column, which the database assigns when ORMLite creates the
	 * row.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;

	/**
	 * Each FIELD_ constant is both the column name in the annotation below it and the name callers
	 * pass in queries. Changing a value renames the column, so existing tables would no longer
	 * match.
	 */
	public final static String FIELD_SPORTID = "sportId";
	@DatabaseField(columnName = FIELD_SPORTID)
	private String sportId;
	
	public final static String FIELD_SPORTNAME = "sportName";
	@DatabaseField(columnName = FIELD_SPORTNAME)
	private String sportName;
	
	public final static String FIELD_SPORTTYPE = "sportType";
	@DatabaseField(columnName = FIELD_SPORTTYPE)
	private String sportType;
	
	public final static String FIELD_STAGECODE = "stageCode";
	@DatabaseField(columnName = FIELD_STAGECODE)
	private int stageCode;
	
	public final static String FIELD_TASKCODE = "taskCode";
	@DatabaseField(columnName = FIELD_TASKCODE)
	private int taskCode;

	public final static String FIELD_DAY = "day";
	@DatabaseField(columnName = FIELD_DAY)
	private int day;
	
	/**
	 * The value is used verbatim as the column name, so any query on it must go through this
	 * constant.
	 */
	public final static String FIELD_ORDER = "order";
	@DatabaseField(columnName = FIELD_ORDER)
	private int order;
	
	
	public final static String FIELD_SECONDS = "seconds";
	@DatabaseField(columnName = FIELD_SECONDS)
	private int seconds;
	
	public final static String FIELD_CALORIES = "calories";
	@DatabaseField(columnName = FIELD_CALORIES)
	private int calories;
	
	public final static String FIELD_SPORTTIME = "sportTime";
	@DatabaseField(columnName = FIELD_SPORTTIME)
	private long sportTime;
	
	public final static String FIELD_SPORTDATE = "sportDate";
	@DatabaseField(columnName = FIELD_SPORTDATE)
	private String sportDate;
	
	public final static String FIELD_ISFINISH = "isFinish";
	@DatabaseField(columnName = FIELD_ISFINISH)
	private int isFinish;
	
	/**
	 * 不存入数据库，仅在内存中使用
	 */
	private int sportCount;
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getSportId() {
		return sportId;
	}

	public void setSportId(String sportId) {
		this.sportId = sportId;
	}

	public String getSportName() {
		return sportName;
	}

	public void setSportName(String sportName) {
		this.sportName = sportName;
	}

	public String getSportType() {
		return sportType;
	}

	public void setSportType(String sportType) {
		this.sportType = sportType;
	}

	public int getStageCode() {
		return stageCode;
	}

	public void setStageCode(int stageCode) {
		this.stageCode = stageCode;
	}

	public int getTaskCode() {
		return taskCode;
	}

	public void setTaskCode(int taskCode) {
		this.taskCode = taskCode;
	}

	public int getDay() {
		// A day of 0 is turned into 1 and written back to the field, so reading changes the
		// object. For example, a record built without setDay reports day 1, and saving it
		// afterwards stores 1 instead of 0.
		if(day == 0) day = 1;
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int getSeconds() {
		return seconds;
	}

	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	public int getCalories() {
		return calories;
	}

	public void setCalories(int calories) {
		this.calories = calories;
	}

	public long getSportTime() {
		return sportTime;
	}

	public void setSportTime(long sportTime) {
		this.sportTime = sportTime;
	}

	public String getSportDate() {
		return sportDate;
	}

	public void setSportDate(String sportDate) {
		this.sportDate = sportDate;
	}

	public int getIsFinish() {
		return isFinish;
	}

	public void setIsFinish(int isFinish) {
		this.isFinish = isFinish;
	}

	/**
	 * Not persisted, so it is only meaningful between being set and being read on the same object.
	 */
	public int getSportCount() {
		return sportCount;
	}

	public void setSportCount(int sportCount) {
		this.sportCount = sportCount;
	}
	
}
