/*
 * A plain holder for one day's Misfit totals, filled through its setters and read through its
 * getters with no checks or conversion.
 */
package com.callelia.fitness.business.mydevice.misfit;

import java.util.Date;

/**
 * One day of the Misfit activity summary: steps, distance in miles and calories.
 */
public class MisfitActivityVO {
    /**
     * Fields default to null for date and zero for the numbers, so an object that was never set
     * reads as a day with no activity.
     */
    private Date date;
    private int steps;
    private float distance;
    private float calories;
    /**
     * Kept apart from calories; nothing here relates the two values.
     */
    private float activityCalories;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public float getActivityCalories() {
        return activityCalories;
    }

    public void setActivityCalories(float activityCalories) {
        this.activityCalories = activityCalories;
    }
}
