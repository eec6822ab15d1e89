/*
 * Serializable holder for one line chart: a list of per-day points plus four whole-number totals.
 * Every field is set and read only through plain setters and getters, so nothing here derives one
 * value from another; perKcal, for example, is stored exactly as the caller sets it. The point
 * list is filled elsewhere, for example from LineChartModelList.parse.
 */
package com.callelia.fitness.business.datacenter.linechart.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class LineChartDataVO implements Serializable {

    private static final long serialVersionUID = -1916434820738687526L;
    
    /**
     * Stays null until setCurveDataList is called.
     */
    private ArrayList<LineChartModel> curveDataList;
    private int totalDay;
    private int totalKcal;
    private int totalTime;
    private int perKcal;
    
    public ArrayList<LineChartModel> getCurveDataList() {
        return curveDataList;
    }

    public void setCurveDataList(ArrayList<LineChartModel> curveDataList) {
        this.curveDataList = curveDataList;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public int getTotalKcal() {
        return totalKcal;
    }

    public void setTotalKcal(int totalKcal) {
        this.totalKcal = totalKcal;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getPerKcal() {
        return perKcal;
    }

    public void setPerKcal(int perKcal) {
        this.perKcal = perKcal;
    }
    
}
