/*
 * Arena result for the user: a rules link, profit and winner flags and the period's profit amount,
 * all filled from JSON by parse through fastjson.
 */
package com.callelia.fitness.ui.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class MyArenaInfoDto implements Serializable{
    
	private static final long serialVersionUID = 1L;
	
	private String winnerRulesUrl; // 赢家规则链接
	/**
	 * hasProfit and isWinner are int flags; an absent key leaves them at 0, and an absent
	 * profitAmount leaves 0.0.
	 */
	private int hasProfit;
	private int isWinner;
	private double profitAmount;  // 本期佣金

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

	public static MyArenaInfoDto parse(String json) {
		return JSON.parseObject(json,MyArenaInfoDto.class);
	}
	
}
