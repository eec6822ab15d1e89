/*
 * Carries one opponent's profile, money and day-by-day progress, decoded by fastjson through the
 * setters. The progress fields totalDay, currentDay and items use the same names and item type as
 * MyChallengerDto, so day entries read the same way in both.
 */
package com.callelia.fitness.business.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * A user who took up the current user's challenge in the arena, with their progress.
 */
public class UserChallengerDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;
    private String userChallengerId;
    private String nickName;
    private String userPic;
    private String userSex;
    private long startDate;
    private double receiveAmount;
    /**
     * Raw status int as delivered; its values are not checked here.
     */
    private int receiveStatus;
    private int totalDay;
    private int currentDay;
    /**
     * Uses the same UserChallengerItemDto as MyChallengerDto, so one set of day status values
     * applies to both.
     */
    private List<UserChallengerItemDto> items;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserChallengerId() {
        return userChallengerId;
    }

    public void setUserChallengerId(String userChallengerId) {
        this.userChallengerId = userChallengerId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public double getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(double receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public List<UserChallengerItemDto> getItems() {
        return items;
    }

    public void setItems(List<UserChallengerItemDto> items) {
        this.items = items;
    }

    /**
     * Decodes a JSON array of opponents, each with its nested items; a null json gives null.
     */
    public static List<UserChallengerDto> parseArray(String json) {
        return JSON.parseArray(json, UserChallengerDto.class);
    }
}
