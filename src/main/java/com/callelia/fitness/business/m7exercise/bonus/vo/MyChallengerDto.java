/*
 * Groups one challenge's summary, its per-day items and its winner, all decoded together by
 * fastjson. Nested values come from matching JSON keys: items becomes a list of
 * UserChallengerItemDto, and winnerInfoDto a WinnerInfoDto, which stays null when the key is
 * absent. Neither totalDay nor currentDay is checked against the size of items.
 */
package com.callelia.fitness.business.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * One of the user's bonus challenges: its progress day by day, its money and its winner.
 */
public class MyChallengerDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private int status;
    private int totalDay;
    /**
     * Plain counts as delivered; nothing here keeps currentDay within 1 to totalDay.
     */
    private int currentDay;
    private long startDate;
    private double receiveAmount;
    /**
     * receiveAmount and deductMoney are doubles, so sums of them carry binary rounding, e.g. 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double deductMoney;
    private List<UserChallengerItemDto> items;
    private WinnerInfoDto winnerInfoDto;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public double getDeductMoney() {
        return deductMoney;
    }

    public void setDeductMoney(double deductMoney) {
        this.deductMoney = deductMoney;
    }

    public List<UserChallengerItemDto> getItems() {
        return items;
    }

    public void setItems(List<UserChallengerItemDto> items) {
        this.items = items;
    }

    public WinnerInfoDto getWinnerInfoDto() {
        return winnerInfoDto;
    }

    public void setWinnerInfoDto(WinnerInfoDto winnerInfoDto) {
        this.winnerInfoDto = winnerInfoDto;
    }

    /**
     * Decodes a JSON array of challenges, including each one's items and winner, in one pass.
     */
    public static List<MyChallengerDto> parseArray(String json) {
        return JSON.parseArray(json, MyChallengerDto.class);
    }
}
