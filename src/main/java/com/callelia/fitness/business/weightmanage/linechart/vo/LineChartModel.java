/*
 * Carries one dated weight entry as set by its caller, with the date and the weight kept as
 * strings and hasRecord as an int; it only stores and returns values, with no checks or
 * conversion.
 */
package com.callelia.fitness.business.weightmanage.linechart.vo;

import java.io.Serializable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class LineChartModel implements Serializable {

    private String date;
    private String weight;
    private int hasRecord;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(int hasRecord) {
        this.hasRecord = hasRecord;
    }
}
