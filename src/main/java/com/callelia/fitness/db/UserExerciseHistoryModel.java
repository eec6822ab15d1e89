package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One row per exercise entry, keyed only by the generated id. userId, taskCode and stageCode are
 * plain columns with no uniqueness, so duplicate entries for the same user and stage are stored
 * side by side.
 */
@DatabaseTable(tableName = "userExerciseHistory")
public class UserExerciseHistoryModel implements Serializable {
	
	/**
	 * Changing this value breaks deserialization of instances serialized with the current one.
	 */
	private static final long serialVersionUID = 1762043627605479594L;
	/**
	 * -1 marks an instance that has not been stored yet. The database supplies the generated key
	 * on create.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;
	
	/**
	 * The server-side stage id is text, while stageCode is an int. Both are stored exactly as set.
	 */
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_STAGESERVERID)
	private String stageServerId;
	
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_USERID)
	private String  userId;
	
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_TASKCODE)
	private int taskCode;
	
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_STAGECODE)
	private int stageCode;
	//运动类型
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_EXERCISETYPE)
	private int exerciseType;
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_EXERCISENAME)
	private String exerciseName;
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_EXERCISECODE)
	private String exerciseCode;
	//运动的组别
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_EXERCISESECTION)
	private String exerciseSection;
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_EXERCISEORDER)
	private int exerciseOrder;
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_EXERCISENUM)
	private int exerciseNum;
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_EXERCISEPERIOD)
	private int exercisePeriod;
	/**
	 * Calories are a double while gold and experience are ints, so only calories keep fractional
	 * values.
	 */
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_EXERCISECAL)
	private double exerciseCal;
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_EXERCISEGOLD)
	private int exerciseGold;
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_EXERCISEEXP)
	private int exerciseExp;
	/**
	 * exerciseTime and exerciseDate are independent columns. Setting one does not update the
	 * other.
	 */
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_EXERCISETIME)
	private long exerciseTime;
	//运动的日期
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_EXERCISEDATE)
	private String exerciseDate;
	
	/**
	 * Held as an int, not a boolean, so any int value is accepted and stored.
	 */
	@DatabaseField(columnName = UserExerciseHistoryModel.FIELD_ISSUBMIT)
	private int isSubmit;
	
	/**
	 * Some of these strings match those in UserWeightHistoryModel. They name columns in a
	 * different table, so they do not collide.
	 */
	public static final String FIELD_USERID = "userId";
	public static final String FIELD_ISSUBMIT = "isSubmit";
	public static final String FIELD_TASKCODE ="taskCode";
	public static final String FIELD_STAGECODE="stageCode";
	public static final String FIELD_STAGESERVERID = "stageServerId";
	public static final String FIELD_EXERCISETYPE="exerciseType";
	public static final String FIELD_EXERCISENAME="exerciseName";
	public static final String FIELD_EXERCISECODE="exerciseCode";
	public static final String FIELD_EXERCISESECTION="exerciseSection";
	public static final String FIELD_EXERCISEORDER="exerciseOrder";
	public static final String FIELD_EXERCISENUM="exerciseNum";
	public static final String FIELD_EXERCISEPERIOD="exercisePeriod";
	public static final String FIELD_EXERCISECAL="exerciseCal";
	public static final String FIELD_EXERCISEGOLD="exerciseGold";
	public static final String FIELD_EXERCISEEXP="exerciseExp";
	public static final String FIELD_EXERCISETIME="exerciseTime";
	public static final String FIELD_EXERCISEDATE="exerciseDate";
	
	
	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the stageServerId
	 */
	public String getStageServerId() {
		return stageServerId;
	}

	/**
	 * @param stageServerId the stageServerId to set
	 */
	public void setStageServerId(String stageServerId) {
		this.stageServerId = stageServerId;
	}


	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return the taskCode
	 */
	public int getTaskCode() {
		return taskCode;
	}

	/**
	 * @param taskCode the taskCode to set
	 */
	public void setTaskCode(int taskCode) {
		this.taskCode = taskCode;
	}

	/**
	 * @return the stageCode
	 */
	public int getStageCode() {
		return stageCode;
	}

	/**
	 * @param stageCode the stageCode to set
	 */
	public void setStageCode(int stageCode) {
		this.stageCode = stageCode;
	}

	/**
	 * @return the exerciseType
	 */
	public int getExerciseType() {
		return exerciseType;
	}

	/**
	 * @param exerciseType the exerciseType to set
	 */
	public void setExerciseType(int exerciseType) {
		this.exerciseType = exerciseType;
	}

	/**
	 * @return the exerciseName
	 */
	public String getExerciseName() {
		return exerciseName;
	}

	/**
	 * @param exerciseName the exerciseName to set
	 */
	public void setExerciseName(String exerciseName) {
		this.exerciseName = exerciseName;
	}

	/**
	 * @return the exerciseCode
	 */
	public String getExerciseCode() {
		return exerciseCode;
	}

	/**
	 * @param exerciseCode the exerciseCode to set
	 */
	public void setExerciseCode(String exerciseCode) {
		this.exerciseCode = exerciseCode;
	}

	/**
	 * @return the exerciseSection
	 */
	public String getExerciseSection() {
		return exerciseSection;
	}

	/**
	 * @param exerciseSection the exerciseSection to set
	 */
	public void setExerciseSection(String exerciseSection) {
		this.exerciseSection = exerciseSection;
	}

	/**
	 * @return the exerciseOrder
	 */
	public int getExerciseOrder() {
		return exerciseOrder;
	}

	/**
	 * @param exerciseOrder the exerciseOrder to set
	 */
	public void setExerciseOrder(int exerciseOrder) {
		this.exerciseOrder = exerciseOrder;
	}

	/**
	 * @return the exerciseNum
	 */
	public int getExerciseNum() {
		return exerciseNum;
	}

	/**
	 * @param exerciseNum the exerciseNum to set
	 */
	public void setExerciseNum(int exerciseNum) {
		this.exerciseNum = exerciseNum;
	}

	/**
	 * @return the exercisePeriod
	 */
	public int getExercisePeriod() {
		return exercisePeriod;
	}

	/**
	 * @param exercisePeriod the exercisePeriod to set
	 */
	public void setExercisePeriod(int exercisePeriod) {
		this.exercisePeriod = exercisePeriod;
	}

	/**
	 * @return the exerciseCal
	 */
	public double getExerciseCal() {
		return exerciseCal;
	}

	/**
	 * @param exerciseCal the exerciseCal to set
	 */
	public void setExerciseCal(double exerciseCal) {
		this.exerciseCal = exerciseCal;
	}

	/**
	 * @return the exerciseGold
	 */
	public double getExerciseGold() {
		// Widens the stored int to double, and every int fits exactly: 7 is returned as 7.0.
		// Passing the result back to setExerciseGold needs an explicit cast.
		return exerciseGold;
	}

	/**
	 * @param exerciseGold the exerciseGold to set
	 */
	public void setExerciseGold(int exerciseGold) {
		this.exerciseGold = exerciseGold;
	}

	/**
	 * @return the exerciseExp
	 */
	public double getExerciseExp() {
		// Same widening as getExerciseGold: the int is returned exactly as a double, and the
		// setter still takes an int.
		return exerciseExp;
	}

	/**
	 * @param exerciseExp the exerciseExp to set
	 */
	public void setExerciseExp(int exerciseExp) {
		this.exerciseExp = exerciseExp;
	}

	/**
	 * @return the exerciseTime
	 */
	public long getExerciseTime() {
		return exerciseTime;
	}

	public String getExerciseDate() {
		return exerciseDate;
	}

	public void setExerciseDate(String exerciseDate) {
		this.exerciseDate = exerciseDate;
	}

	/**
	 * @param exerciseTime the exerciseTime to set
	 */
	public void setExerciseTime(long exerciseTime) {
		this.exerciseTime = exerciseTime;
	}

	/**
	 * @return the isSubmit
	 */
	public int getIsSubmit() {
		return isSubmit;
	}

	/**
	 * @param isSubmit the isSubmit to set
	 */
	public void setIsSubmit(int isSubmit) {
		this.isSubmit = isSubmit;
	}

	
	
}
