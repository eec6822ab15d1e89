/*
 * Holds the data for a weight chart: a list of LineChartModel points plus the target, initial and
 * current weight as doubles. The class is Serializable, so writing it also needs the list and each
 * LineChartModel in it to be serializable.
 */
package com.callelia.fitness.business.weightmanage.linechart.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class LineChartDataVO implements Serializable {

    /**
     * Declared as ArrayList rather than List, so whatever list is set here is itself Serializable.
     */
    private ArrayList<LineChartModel> weightDtoList;
    /**
     * An unset weight stays 0.0, which looks the same as a real zero.
     */
    private double targetWeight;
    private double initWeight;
    private double currentWeight;

    public ArrayList<LineChartModel> getWeightDtoList() {
        return weightDtoList;
    }

    public void setWeightDtoList(ArrayList<LineChartModel> weightDtoList) {
        this.weightDtoList = weightDtoList;
    }

    public double getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public double getInitWeight() {
        return initWeight;
    }

    public void setInitWeight(double initWeight) {
        this.initWeight = initWeight;
    }

    public double getCurrentWeight() {
        return currentWeight;
    }

    public void setCurrentWeight(double currentWeight) {
        this.currentWeight = currentWeight;
    }
}
