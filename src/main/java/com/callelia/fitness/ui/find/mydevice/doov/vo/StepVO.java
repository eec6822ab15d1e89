/*
 * Serializable value object for one step record: a creation date string, a step count, kcal and a
 * distance value, with getDistance turning that distance into text.
 */
package com.callelia.fitness.ui.find.mydevice.doov.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class StepVO implements Serializable {

    @JSONField
    private static final long serialVersionUID = 1L;
    private String createDate;
    private int step;
    private int kcal;
    private double kmNum;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public double getKmNum() {
        return kmNum;
    }

    public void setKmNum(double kmNum) {
        this.kmNum = kmNum;
    }
    
    /**
     * kmNum is treated as metres. Below 1000 it prints with the 米 suffix, e.g. 500 gives 500.0米.
     * From 1000 up it is divided by 1000 and given 公里, e.g. 2500 gives 2.5公里. Negative values or
     * NaN fail both tests and give an empty string.
     */
    public String getDistance() {
    	if(kmNum >= 0 && kmNum < 1000) {
    		return kmNum+"米";
    	}else if(kmNum >= 1000) {
    		return (kmNum/1000)+"公里";
    	}else {
    		return "";
    	}
    }

}
