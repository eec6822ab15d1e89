package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One row per weight entry, keyed only by the generated id. Nothing here limits entries to one per
 * date or per user.
 */
@DatabaseTable(tableName = "userWeightHistory")
public class UserWeightHistoryModel implements Serializable {
	
	/**
	 * Changing this value breaks deserialization of instances serialized with the current one.
	 */
	private static final long serialVersionUID = 1528192359417388274L;
	/**
	 * -1 marks an instance that has not been stored yet. The database supplies the generated key
	 * on create.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;
	
	@DatabaseField(columnName = UserWeightHistoryModel.FIELD_STAGESERVERID)
	private String stageServerId;
	
	@DatabaseField(columnName = UserWeightHistoryModel.FIELD_USERID)
	private String  userId;
	
	@DatabaseField(columnName = UserWeightHistoryModel.FIELD_TASKCODE)
	private int taskCode;
	
	@DatabaseField(columnName = UserWeightHistoryModel.FIELD_STAGECODE)
	private int stageCode;
	
	/**
	 * The weight is stored as given, with no unit or range check. Zero, negatives and NaN are all
	 * accepted.
	 */
	@DatabaseField(columnName = UserWeightHistoryModel.FIELD_WEIGHT)
	private double weight; 
	
	/**
	 * weightTime and weightDate are separate columns, and nothing keeps them in step.
	 */
	@DatabaseField(columnName = UserWeightHistoryModel.FIELD_WEIGHTTIME)
	private long weightTime; 
	
	@DatabaseField(columnName = UserWeightHistoryModel.FIELD_WEIGHTDATE)
	private String weightDate; 
	
	/**
	 * Held as an int, not a boolean, so any int value is accepted.
	 */
	@DatabaseField(columnName = UserWeightHistoryModel.FIELD_ISSUBMIT)
	private int isSubmit;
	
	/**
	 * Column names shared with UserExerciseHistoryModel belong to a different table, so identical
	 * strings do not clash.
	 */
	public static final String FIELD_USERID = "userId";
	public static final String FIELD_ISSUBMIT = "isSubmit";
	public static final String FIELD_TASKCODE ="taskCode";
	public static final String FIELD_STAGECODE="stageCode";
	public static final String FIELD_STAGESERVERID = "stageServerId";
	public static final String FIELD_WEIGHT="weight";
	public static final String FIELD_WEIGHTTIME="weightTime";
	public static final String FIELD_WEIGHTDATE="weightDate";
	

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
	 * @return the weight
	 */
	public double getWeight() {
		return weight;
	}

	/**
	 * @param weight the weight to set
	 */
	public void setWeight(double weight) {
		this.weight = weight;
	}

	/**
	 * @return the weightTime
	 */
	public long getWeightTime() {
		return weightTime;
	}

	/**
	 * @param weightTime the weightTime to set
	 */
	public void setWeightTime(long weightTime) {
		this.weightTime = weightTime;
	}

	/**
	 * @return the weightDate
	 */
	public String getWeightDate() {
		return weightDate;
	}

	/**
	 * @param weightDate the weightDate to set
	 */
	public void setWeightDate(String weightDate) {
		this.weightDate = weightDate;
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
