/*
 * An ORMLite-mapped record of one stage of a user's plan. Each field carries a @DatabaseField
 * whose column name comes from one of the FIELD_ constants. Most accessors only read or write
 * fields. getStageDayNo, getTotalDay and getStageRemainingDays, however, treat stage codes 1 and 2
 * as fixed-length stages that use stored or constant counts, and derive every other code's counts
 * from timestamps through DateUtils. For those other codes the day number and remaining days
 * depend on the current clock, so the same row gives different values on different days.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.callelia.fitness.util.DateUtils;

import java.io.Serializable;

/**
 * 
 * <p>
 * Description:用户-历程表
 * <p>
 */
public class UserSchemaStageModel implements Serializable{

	/**
	 * Fixed so serialized instances stay compatible as long as this value is unchanged.
	 */
	private static final long serialVersionUID = -8156414505443857543L;

	public static final String FIELD_USSID = "ussId";
	public static final String FIELD_STAGESERVERID = "stageServerId";
	public static final String FIELD_USERID = "userId";
	public static final String FIELD_STAGECODE = "stageCode";
	public static final String FIELD_STAGEDAYNO = "stageDayNo";
	public static final String FIELD_CURRENTSTAGE = "currentStage";
	public static final String FIELD_STAGESTARTDATE = "stageStartDate";
	public static final String FIELD_STAGEENDDATE = "stageEndDate";
	public static final String FIELD_FIRSTSTAGESTARTTIME = "firstStageStartTime";
	public static final String FIELD_STAGESTARTTIME = "stageStartTime";
	public static final String FIELD_STAGEENDTIME = "stageEndTime";	
	public static final String FIELD_MENSSTARTDATE = "mensStartDate";
	public static final String FIELD_MENSENDDATE = "mensEndDate";
	public static final String FIELD_MENSSTARTTIME = "mensStartTime";
	public static final String FIELD_MENSENDTIME = "mensEndTime";
	public static final String FIELD_STAGEREMAININGDAYS = "stageRemainingDays";
	public static final String FIELD_CREATETIME = "createTime";
	public static final String FIELD_UPDATETIME = "updateTime";
	public static final String FIELD_ISSUBMIT = "isSubmit";

	/**
	 * Key generated through ORMLite; it holds -1 on an object that has not been given one.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;
	
	/**
	 * 用户阶段表示ID
	 */
	@DatabaseField(columnName = FIELD_USSID)
	private String ussId;

	/**
	 * 阶段信息返回的服务器ID
	 */
	@DatabaseField(columnName = FIELD_STAGESERVERID)
	private String stageServerId;
	
	
	@DatabaseField(columnName = FIELD_USERID)
	private String userId;
	
	/**
	 * 阶段代码</br> 1.生理期,2.安全区,3.发展阶段,4.爆发阶段,5.稳定输出阶段,6.塑性阶段
	 */
	@DatabaseField(columnName = FIELD_STAGECODE)
	private int stageCode;

	/**
	 * 当前阶段第几天
	 */
	@DatabaseField(columnName = FIELD_STAGEDAYNO)
	private int stageDayNo;
	
	/**
	 * 是否为当前阶段:1
	 * 不是:0
	 */
	@DatabaseField(columnName = FIELD_CURRENTSTAGE)
	private int  currentStage;
	
	/**
	 * 阶段 -开始日期/名称
	 */
	@DatabaseField(columnName = FIELD_STAGESTARTDATE)
	private String stageStartDate;
	
	/**
	 * 阶段-结束日期/目标
	 */
	@DatabaseField(columnName = FIELD_STAGEENDDATE)
	private String stageEndDate;
	
	/**
	 * 用户第一次收到方案的开始时间(时间戳)
	 */
	@DatabaseField(columnName = FIELD_FIRSTSTAGESTARTTIME)
	private long firstStageStartTime;
	
	/**
	 * 阶段开始时间(时间戳)
	 */
	@DatabaseField(columnName = FIELD_STAGESTARTTIME)
	private long stageStartTime;
	
	/**
	 * 阶段结束时间
	 */
	@DatabaseField(columnName = FIELD_STAGEENDTIME)
	private long stageEndTime;
	
	/**
	 * 经期开始日期
	 */
	@DatabaseField(columnName = FIELD_MENSSTARTDATE)
	private String mensStartDate;
	
	/**
	 * 经期结束日期
	 */
	@DatabaseField(columnName = FIELD_MENSENDDATE)
	private String mensEndDate;	

	/**
	 * 经期开始/结束日期(时间戳)
	 */
	@DatabaseField(columnName = FIELD_MENSSTARTTIME)
	private long mensStartTime;
	
	@DatabaseField(columnName = FIELD_MENSENDTIME)
	private long mensEndTime;
	
	/**
	 * 阶段剩余天数
	 */
	@DatabaseField(columnName = FIELD_STAGEREMAININGDAYS)
	private int stageRemainingDays;
	
	@DatabaseField(columnName = FIELD_CREATETIME)
	private long createTime;
	
	@DatabaseField(columnName = FIELD_UPDATETIME)
	private long updateTime;
	
	@DatabaseField(columnName = FIELD_ISSUBMIT)
	private long isSubmit;
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	
	public String getUssId() {
		return ussId;
	}

	public void setUssId(String ussId) {
		this.ussId = ussId;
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

	public int getStageCode() {
		return stageCode;
	}

	public void setStageCode(int stageCode) {
		this.stageCode = stageCode;
	}

	public int getStageDayNo() {
		// For stage codes other than 1 and 2, the stored value is replaced by the day count
		// DateUtils reports from firstStageStartTime to now, and the method returns that count
		// plus one so the start day is day 1: a count of 4 returns 5 while the field keeps 4.
		// Codes 1 and 2 return the stored field as set through setStageDayNo.
		if(getStageCode()!=1 && getStageCode()!=2){
			stageDayNo= DateUtils.getDaysOfTwoAcrossYear(getFirstStageStartTime(), DateUtils.getCurrentLong());
			return stageDayNo+1;
		}

		return stageDayNo;
	}
	
	//总天数
	public int getTotalDay(){
		// Code 1 is fixed at 3 days and code 2 at 4; other codes count inclusively from
		// firstStageStartTime, not stageStartTime, to stageEndTime, so a reported gap of 20 days
		// gives 21.
		return getStageCode()==1?3
				:getStageCode()==2?4
				:DateUtils.getDaysOfTwoAcrossYear(getFirstStageStartTime(), getStageEndTime())+1;
		
	}

	public void setStageDayNo(int stageDayNo) {
		this.stageDayNo = stageDayNo;
	}

	public int getCurrentStage() {
		return currentStage;
	}

	public void setCurrentStage(int currentStage) {
		this.currentStage = currentStage;
	}

	public String getStageStartDate() {
		return stageStartDate;
	}

	public void setStageStartDate(String stageStartDate) {
		this.stageStartDate = stageStartDate;
	}

	public String getStageEndDate() {
		return stageEndDate;
	}

	public void setStageEndDate(String stageEndDate) {
		this.stageEndDate = stageEndDate;
	}

	public long getFirstStageStartTime() {
		return firstStageStartTime;
	}

	public void setFirstStageStartTime(long firstStageStartTime) {
		this.firstStageStartTime = firstStageStartTime;
	}

	public long getStageStartTime() {
		return stageStartTime;
	}

	public void setStageStartTime(long stageStartTime) {
		this.stageStartTime = stageStartTime;
	}

	public long getStageEndTime() {
		return stageEndTime;
	}

	public void setStageEndTime(long stageEndTime) {
		this.stageEndTime = stageEndTime;
	}

	
	public String getMensStartDate() {
		return mensStartDate;
	}

	public void setMensStartDate(String mensStartDate) {
		this.mensStartDate = mensStartDate;
	}

	public String getMensEndDate() {
		return mensEndDate;
	}

	public void setMensEndDate(String mensEndDate) {
		this.mensEndDate = mensEndDate;
	}

	public long getMensStartTime() {
		return mensStartTime;
	}

	public void setMensStartTime(long mensStartTime) {
		this.mensStartTime = mensStartTime;
	}

	public long getMensEndTime() {
		return mensEndTime;
	}

	public void setMensEndTime(long mensEndTime) {
		this.mensEndTime = mensEndTime;
	}

	public int getStageRemainingDays() {
		// For codes other than 1 and 2 the result is the day count DateUtils reports from now to
		// stageEndTime, recomputed on each call and not written back; codes 1 and 2 return the
		// stored stageRemainingDays, which UserSlimSchemaModel.getStageRemainingDays computes as 3
		// or 4 minus the day number for those codes.
		if(getStageCode()!=1 && getStageCode()!=2)
			return DateUtils.getDaysOfTwoAcrossYear(DateUtils.getCurrentLong(),getStageEndTime());
		return stageRemainingDays;
	}

	public void setStageRemainingDays(int stageRemainingDays) {
		this.stageRemainingDays = stageRemainingDays;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	

	public long getIsSubmit() {
		return isSubmit;
	}

	public void setIsSubmit(long isSubmit) {
		this.isSubmit = isSubmit;
	}

}
