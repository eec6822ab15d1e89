/*
 * Serializable JSON value object holding a step count for a year, month and day, plus a list of
 * StepVO entries. It has plain getters and setters, and getDate formats the three date fields as
 * one string.
 */
package com.callelia.fitness.ui.find.mydevice.doov.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class StepListVO implements Serializable {

    @JSONField
    private static final long serialVersionUID = 1L;
    private int step;
    private int month;
    private int year;
    private int day;
    private List<StepVO> braceletStepDto;

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public List<StepVO> getBraceletStepDto() {
        return braceletStepDto;
    }

    public void setBraceletStepDto(List<StepVO> braceletStepDto) {
        this.braceletStepDto = braceletStepDto;
    }
    
    /**
     * Pads month and day to two digits only when they are 9 or less, so year Y, month 3 and day 12
     * give Y-03-12. The year is never padded.
     */
    public String getDate() {
		return year + "-" + (month > 9 ? month : "0"+month) + "-" +(day > 9 ? day : "0"+day);
	}
}
