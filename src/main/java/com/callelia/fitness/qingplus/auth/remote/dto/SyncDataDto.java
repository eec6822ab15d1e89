/*
 * Server payload for login and register results, consumed by AuthService.syncUserData. There the
 * nested objects and lists are optional: each is null-checked, and a missing one leaves the
 * matching local data untouched.
 */
package com.callelia.fitness.qingplus.auth.remote.dto;

import java.util.List;

public class SyncDataDto {

    /**
     * Stored as both the token and the auth token of the app.
     */
    private String tokenid;

    private String userid;
    private String codeid;
    private String nickname;
    /**
     * Primitive, so an absent value reads as 0 and syncUserData writes zero steps.
     */
    private int step;
    private double totalcal;
    private PlanInfoDto planInfoDto;
    /**
     * When present, supplies the user's server id, which also names the per-user database file.
     */
    private FitUserDataDto fitUserDataDto;

    private InvitationDto invitationDto;
    /**
     * Each element is saved as its own DeviceBindingModel; null and empty both skip the save.
     */
    private List<UserDeviceDto> userDeviceDtos;
    /**
     * Saved whole as one fastjson array string, and only when non-empty.
     */
    private List<BindInfoDto> bindInfoDto;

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

    public List<UserDeviceDto> getUserDeviceDtos() {
        return userDeviceDtos;
    }

    public void setUserDeviceDtos(List<UserDeviceDto> userDeviceDtos) {
        this.userDeviceDtos = userDeviceDtos;
    }

    public List<BindInfoDto> getBindInfoDto() {
        return bindInfoDto;
    }

    public void setBindInfoDto(List<BindInfoDto> bindInfoDto) {
        this.bindInfoDto = bindInfoDto;
    }
}
