package com.callelia.fitness.business.thin.dto;

import java.io.Serializable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class TargetDto implements Serializable {

    private int day;
    private int step;
    private int isFinish;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }
}
