/*
 * Plain data holder for one chart entry: a date string, a weight value and a display flag, set by
 * the constructor or directly.
 */
package com.callelia.fitness.business.mydevice.weightingscale.linechart;

/**
 * @Description:这是一个占位类，用以填充要画在图表上的数据。
 */
public class LineChartGraphItem {

    public String date;

    public double weight;

    public boolean isShowData;

    public LineChartGraphItem() {

    }

    public LineChartGraphItem(String date, double weight, boolean isShowData) {
        this.date = date;
        this.weight = weight;
        this.isShowData = isShowData;
    }

}
