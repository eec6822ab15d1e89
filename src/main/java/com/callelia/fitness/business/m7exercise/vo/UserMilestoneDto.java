/*
 * Describes a user's milestone state in a challenge, filled from JSON by parseObject. It holds
 * alert and milestone flags, a residual amount, day progress against a maximum, a button state and
 * a nested ShareInfoDto.
 */
package com.callelia.fitness.business.m7exercise.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class UserMilestoneDto implements Serializable{

	/**
     * 是否提示
     */
	private int isAlert;
	
    /**
     * Int flags such as this one and isAlert have no range check, so callers must interpret the
     * raw values from the JSON.
     */
    private int isMilestone;
    
    private String name;
    
    private double residualAmount;
    
    private int maxDay;
    
    private int finishDay;
  
    private int buttonStatus;
    
    /**
     * Nested share data. Its getters fill an empty content, icon URL or share URL from desc, pic
     * or url on the first read.
     */
    private ShareInfoDto shareInfoDto;

	public int getIsAlert() {
		return isAlert;
	}

	public void setIsAlert(int isAlert) {
		this.isAlert = isAlert;
	}

	public int getIsMilestone() {
		return isMilestone;
	}

	public void setIsMilestone(int isMilestone) {
		this.isMilestone = isMilestone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getResidualAmount() {
		return residualAmount;
	}

	public void setResidualAmount(double residualAmount) {
		this.residualAmount = residualAmount;
	}

	public int getMaxDay() {
		return maxDay;
	}

	public void setMaxDay(int maxDay) {
		this.maxDay = maxDay;
	}

	public int getFinishDay() {
		return finishDay;
	}

	public void setFinishDay(int finishDay) {
		this.finishDay = finishDay;
	}

	public int getButtonStatus() {
		return buttonStatus;
	}

	public void setButtonStatus(int buttonStatus) {
		this.buttonStatus = buttonStatus;
	}

	public ShareInfoDto getShareInfoDto() {
		return shareInfoDto;
	}

	public void setShareInfoDto(ShareInfoDto shareInfoDto) {
		this.shareInfoDto = shareInfoDto;
	}
	
	/**
	 * fastjson also parses the nested share object into a ShareInfoDto. If the key is absent,
	 * getShareInfoDto returns null.
	 */
	public static UserMilestoneDto parseObject(String message){
		return JSON.parseObject(message, UserMilestoneDto.class);
	}
}
