/*
 * Stand-in for the chart library that the first commit vendored under view.charting and left out:
 * one value of a data set at its x index. Only what SportRecordChartActivity calls.
 */
package com.callelia.fitness.view.charting.data;

public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
