/*
 * Serializable single point on the line chart: a date code string, an index and a kcal value.
 * Instances are built and filled field by field in LineChartModelList.parse, one per JSON element.
 */
package com.callelia.fitness.business.datacenter.linechart.vo;

import java.io.Serializable;

public class LineChartModel implements Serializable {
	
	private static final long serialVersionUID = -1916434820738687526L;
	
	private String dateCode;
    private int index;
    private int kcal;

    public String getDateCode() {
        return dateCode;
    }

    public void setDateCode(String dateCode) {
        this.dateCode = dateCode;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

}
