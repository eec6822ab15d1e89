/*
 * Maps one row of the exerciseSport table through ORMLite: one exercise of a day in a stage's
 * plan. Five columns have public name constants: stage code, plan flag, day, order and section.
 * The other annotated fields take their Java names as column names. The class only stores values
 * and does no checks.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One exercise of a slimming stage's day plan: which stage, plan (isMstage) and day it belongs to,
 * its order and section (X, Y or Z) in the day, what to do (a count of times, or seconds) and the
 * videos and music that show it.
 */
@DatabaseTable(tableName = "exerciseSport")
public class ExerciseSportModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * These constants are column names. An annotated field without a columnName is named after the
	 * Java field, so renaming such a field also renames its column.
	 */
	public static final String FIELD_STAGECODE = "stageCode";
	public static final String FIELD_ISMSTAGE = "isMstage";
	public static final String FIELD_DAY = "day";
	/**
	 * The order field is stored under this name rather than under order, which is an SQL keyword.
	 */
	public static final String FIELD_ORDER = "exerciseOrder";
	public static final String FIELD_SECTION = "section";

	/**
	 * Starts at -1 on a new object. With generatedId, the database makes the key on create and
	 * ORMLite writes it back to this field.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;
	@DatabaseField(columnName = FIELD_STAGECODE)
	private int stageCode;
	@DatabaseField(columnName = FIELD_ISMSTAGE)
	private int isMstage;
	@DatabaseField(columnName = FIELD_DAY)
	private int day;
	@DatabaseField(columnName = FIELD_ORDER)
	private int order;
	/**
	 * The class comment names X, Y and Z, but the field accepts any string. sectionName is a
	 * separate column holding the section's name.
	 */
	@DatabaseField(columnName = FIELD_SECTION)
	private String section;
	@DatabaseField
	private String sectionName;
	@DatabaseField
	private String exerciseCode;
	@DatabaseField
	private String exerciseName;
	@DatabaseField
	private String exerciseDesc;
	@DatabaseField
	private String exercisePoint;
	/**
	 * times and seconds are both stored on every row. The class does not mark which one applies,
	 * so a row can hold values in both.
	 */
	@DatabaseField
	private int times;
	@DatabaseField
	private int seconds;
	/** "否" when the exercise is not counted by shaking the phone. */
	@DatabaseField
	private String isSence;
	/**
	 * Four URL strings, each stored as given; none is checked or fetched here.
	 */
	@DatabaseField
	private String explainVideoUrl;
	@DatabaseField
	private String explainVideoImageUrl;
	@DatabaseField
	private String repeatVideoUrl;
	@DatabaseField
	private String repeatMusicUrl;

	public int getStageCode() {
		return stageCode;
	}

	public void setStageCode(int stageCode) {
		this.stageCode = stageCode;
	}

	public int getIsMstage() {
		return isMstage;
	}

	public void setIsMstage(int isMstage) {
		this.isMstage = isMstage;
	}

	public int getDay() {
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

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getSectionName() {
		return sectionName;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public String getExerciseCode() {
		return exerciseCode;
	}

	public void setExerciseCode(String exerciseCode) {
		this.exerciseCode = exerciseCode;
	}

	public String getExerciseName() {
		return exerciseName;
	}

	public void setExerciseName(String exerciseName) {
		this.exerciseName = exerciseName;
	}

	public String getExerciseDesc() {
		return exerciseDesc;
	}

	public void setExerciseDesc(String exerciseDesc) {
		this.exerciseDesc = exerciseDesc;
	}

	public String getExercisePoint() {
		return exercisePoint;
	}

	public void setExercisePoint(String exercisePoint) {
		this.exercisePoint = exercisePoint;
	}

	public int getTimes() {
		return times;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	public int getSeconds() {
		return seconds;
	}

	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	public String getIsSence() {
		return isSence;
	}

	public void setIsSence(String isSence) {
		this.isSence = isSence;
	}

	public String getExplainVideoUrl() {
		return explainVideoUrl;
	}

	public void setExplainVideoUrl(String explainVideoUrl) {
		this.explainVideoUrl = explainVideoUrl;
	}

	public String getExplainVideoImageUrl() {
		return explainVideoImageUrl;
	}

	public void setExplainVideoImageUrl(String explainVideoImageUrl) {
		this.explainVideoImageUrl = explainVideoImageUrl;
	}

	public String getRepeatVideoUrl() {
		return repeatVideoUrl;
	}

	public void setRepeatVideoUrl(String repeatVideoUrl) {
		this.repeatVideoUrl = repeatVideoUrl;
	}

	public String getRepeatMusicUrl() {
		return repeatMusicUrl;
	}

	public void setRepeatMusicUrl(String repeatMusicUrl) {
		this.repeatMusicUrl = repeatMusicUrl;
	}
}
