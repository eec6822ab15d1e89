/*
 * Stand-in for the chart library that the first commit vendored under view.charting and left out:
 * the colours of a chart's data sets, one a set in turn. Only what SportRecordChartActivity calls.
 */
package com.callelia.fitness.view.charting.utils;

import android.content.Context;

import java.util.ArrayList;

public class ColorTemplate {

    /** Pale pastels (ARGB). */
    public static final int[] VORDIPLOM_COLORS = {0xFFC0FF8C, 0xFFFFF78C, 0xFFFFD08C, 0xFF8CEAFF, 0xFFFF8C9D};

    private final ArrayList<int[]> dataSetColors = new ArrayList<int[]>();

    public void addDataSetColors(int[] colors, Context context) {
        dataSetColors.add(colors);
    }

    /** The colour of the bar at index in data set dataSet. */
    public int getColor(int dataSet, int index) {
        if (dataSetColors.isEmpty()) {
            return 0xFF888888;
        }
        int[] colors = dataSetColors.get(dataSet % dataSetColors.size());
        return colors[index % colors.length];
    }
}
