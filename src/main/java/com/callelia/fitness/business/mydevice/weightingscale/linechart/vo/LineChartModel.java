/*
 * One point of the weight line chart: a date label, a weight kept as text and an isShowWeight
 * flag, filled and read through the getters and setters.
 */
package com.callelia.fitness.business.mydevice.weightingscale.linechart.vo;

import java.io.Serializable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class LineChartModel implements Serializable {

    private String date;
    /**
     * Weight is stored as a String and is not parsed here, so whatever text arrives is kept as is.
     */
    private String weight;
    private boolean isShowWeight;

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

    public boolean getIsShowWeight() {
        return isShowWeight;
    }

    public void setIsShowWeight(boolean isShowWeight) {
        this.isShowWeight = isShowWeight;
    }
}
