/*
 * Holds a user's exercise-challenge summary, filled from JSON by parseObject: a rules link,
 * earnings, counts of finished attempts and days, training time and a binding flag.
 */
package com.callelia.fitness.business.m7exercise.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class UserExerciseDto implements Serializable {

	/**
     * 挑战规则
     */
    private String challengRulesUrl;
    
    /**
     * 收益
     */
    private double earnAmount;
    
    /**
     * 挑战次数
     */
    private int finishCount;
    
    /**
     * 挑战天数
     */
    private int finishDay;
    

    /**
     * 训练时间
     */
    private int trainingTime;
    
    /**
     * 绑定状态
     */
    private int hasBinding;
    
    public String getChallengRulesUrl() {
        return challengRulesUrl;
    }

    public void setChallengRulesUrl(String challengRulesUrl) {
        this.challengRulesUrl = challengRulesUrl;
    }

    /**
     * Returned as a double, so amounts parsed from JSON carry binary floating-point rounding;
     * round them before showing or comparing.
     */
    public double getEarnAmount() {
        return earnAmount;
    }

    public void setEarnAmount(double earnAmount) {
        this.earnAmount = earnAmount;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getFinishDay() {
        return finishDay;
    }

    public void setFinishDay(int finishDay) {
        this.finishDay = finishDay;
    }

    public int getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(int trainingTime) {
        this.trainingTime = trainingTime;
    }
    /**
     * hasBinding is an int flag, not a boolean. Its values come from the JSON source and are not
     * checked here.
     */
    public int getHasBinding() {
		return hasBinding;
	}
	public void setHasBinding(int hasBinding) {
		this.hasBinding = hasBinding;
	}
	/**
	 * Parses with fastjson. Keys missing from the text leave the numeric fields at 0 and the rules
	 * URL null.
	 */
	public static UserExerciseDto parseObject(String message){
		return JSON.parseObject(message, UserExerciseDto.class);
	}
}
