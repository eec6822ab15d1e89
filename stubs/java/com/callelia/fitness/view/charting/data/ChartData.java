/*
 * Stand-in for the chart library that the first commit vendored under view.charting and left out:
 * the x labels and the data sets a chart draws. Only what SportRecordChartActivity calls.
 */
package com.callelia.fitness.view.charting.data;

import java.util.ArrayList;

public class ChartData {

    private final ArrayList<String> xVals;
    private final ArrayList<DataSet> dataSets;

    public ChartData(ArrayList<String> xVals, ArrayList<DataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public ArrayList<String> getXVals() {
        return xVals;
    }

    public ArrayList<DataSet> getDataSets() {
        return dataSets;
    }
}
