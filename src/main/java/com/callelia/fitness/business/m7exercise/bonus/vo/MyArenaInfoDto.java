/*
 * Holds an award record, made of a rules URL, two integer flags and a profit amount. parse fills
 * it from JSON with fastjson by property name.
 */
package com.callelia.fitness.business.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 获奖信息
 */
public class MyArenaInfoDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String winnerRulesUrl;

    /**
     * Both int flags read 0 when their key is missing from the JSON.
     */
    private int hasProfit;

    private int isWinner;

    /**
     * Stored as a double, so an amount like 0.1 is not held exactly. It reads 0.0 when absent.
     */
    private double profitAmount;


    public String getWinnerRulesUrl() {
        return winnerRulesUrl;
    }

    public void setWinnerRulesUrl(String winnerRulesUrl) {
        this.winnerRulesUrl = winnerRulesUrl;
    }

    public int getHasProfit() {
        return hasProfit;
    }

    public void setHasProfit(int hasProfit) {
        this.hasProfit = hasProfit;
    }

    public int getIsWinner() {
        return isWinner;
    }

    public void setIsWinner(int isWinner) {
        this.isWinner = isWinner;
    }

    public double getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(double profitAmount) {
        this.profitAmount = profitAmount;
    }

    /**
     * Keys are matched to property names, and keys that match no property are ignored.
     */
    public static MyArenaInfoDto parse(String jsonString) {
        return JSON.parseObject(jsonString, MyArenaInfoDto.class);
    }
}
