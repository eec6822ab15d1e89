/*
 * Stand-in for the chart library that the first commit vendored under view.charting and left out:
 * the entries of one series and its label. Only what SportRecordChartActivity calls.
 */
package com.callelia.fitness.view.charting.data;

import java.util.ArrayList;

public class DataSet {

    private final ArrayList<Entry> yVals;
    private final String label;

    public DataSet(ArrayList<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public ArrayList<Entry> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }
}
