/*
 * Holds the state of one free challenge as plain bean fields for Java serialization: the current
 * day, a finish value, accumulated bonus, a scheme id, a start URL, a lottery type and a list of
 * TargetDto entries.
 */
package com.callelia.fitness.business.thin.dto;

import java.io.Serializable;
import java.util.List;

public class FreeChallengeStatusDto implements Serializable {

    private int currentDay;
    /**
     * Kept as an int rather than a boolean, so any numeric value set is stored unchanged.
     */
    private int isFinish;
    private double totalBonus;
    private String schemeId;
    private String startUrl;

    private int lotteryType;

    /**
     * Stays null until set; serializing the object also serializes this list and its elements.
     */
    private List<TargetDto> targetDto;

    public int getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public List<TargetDto> getTargetDto() {
        return targetDto;
    }

    public void setTargetDto(List<TargetDto> targetDto) {
        this.targetDto = targetDto;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public double getTotalBonus() {
        return totalBonus;
    }

    public void setTotalBonus(double totalBonus) {
        this.totalBonus = totalBonus;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getStartUrl() {
        return startUrl;
    }

    public void setStartUrl(String startUrl) {
        this.startUrl = startUrl;
    }
}
