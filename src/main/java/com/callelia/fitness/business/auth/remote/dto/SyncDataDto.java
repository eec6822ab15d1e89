/*
 * Groups one user's synced data in one object: identity strings, a step count and calorie total,
 * and nested DTOs for plan, profile, invitation, devices and bindings. Nothing is derived or
 * checked; every field is set and read only through its accessor pair.
 */
package com.callelia.fitness.business.auth.remote.dto;

import java.util.List;

public class SyncDataDto {

	/**
	 * Stored and returned exactly as given, like every other field; no setter trims, validates or
	 * rejects null.
	 */
	private String tokenid;
	private String userid;//用户id
	private String codeid;
	private String nickname;
	private int step; //步数
	/**
	 * Kept as a double, so fractional calorie values are kept as they are; step is an int.
	 */
	private double totalcal;//calories
	private PlanInfoDto planInfoDto;//健身计划
	private FitUserDataDto fitUserDataDto;//用户信息
	private InvitationDto invitationDto;//邀请码
	private List<UserDeviceDto> userDeviceDtos;//设备
	private List<BindInfoDto> bindInfoDto;//绑定信息
	
	public String getTokenid() {
		return tokenid;
	}
	public void setTokenid(String tokenid) {
		this.tokenid = tokenid;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getCodeid() {
		return codeid;
	}
	public void setCodeid(String codeid) {
		this.codeid = codeid;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public int getStep() {
		return step;
	}
	public void setStep(int step) {
		this.step = step;
	}
	public double getTotalcal() {
		return totalcal;
	}
	public void setTotalcal(double totalcal) {
		this.totalcal = totalcal;
	}
	public PlanInfoDto getPlanInfoDto() {
		return planInfoDto;
	}
	public void setPlanInfoDto(PlanInfoDto planInfoDto) {
		this.planInfoDto = planInfoDto;
	}
	public FitUserDataDto getFitUserDataDto() {
		return fitUserDataDto;
	}
	public void setFitUserDataDto(FitUserDataDto fitUserDataDto) {
		this.fitUserDataDto = fitUserDataDto;
	}
	public InvitationDto getInvitationDto() {
		return invitationDto;
	}
	public void setInvitationDto(InvitationDto invitationDto) {
		this.invitationDto = invitationDto;
	}
	/**
	 * Returns the stored list reference itself, so a caller who changes this list changes the one
	 * held here.
	 */
	public List<UserDeviceDto> getUserDeviceDtos() {
		return userDeviceDtos;
	}
	/**
	 * Keeps the caller's list reference rather than a copy; passing null leaves the field null,
	 * and callers must check for that before iterating.
	 */
	public void setUserDeviceDtos(List<UserDeviceDto> userDeviceDtos) {
		this.userDeviceDtos = userDeviceDtos;
	}
	public List<BindInfoDto> getBindInfoDto() {
		return bindInfoDto;
	}
	/**
	 * Same reference handling as setUserDeviceDtos: the given list is kept as is, null included.
	 */
	public void setBindInfoDto(List<BindInfoDto> bindInfoDto) {
		this.bindInfoDto = bindInfoDto;
	}
}
