/*
 * Stand-in for the chart library that the first commit vendored under view.charting and left out:
 * how a chart places its x labels. Only what SportRecordChartActivity calls.
 */
package com.callelia.fitness.view.charting.utils;

public class XLabels {

    public enum XLabelPosition {
        TOP, BOTTOM
    }

    private boolean centerXLabelText;
    private XLabelPosition position = XLabelPosition.TOP;

    public void setCenterXLabelText(boolean centerXLabelText) {
        this.centerXLabelText = centerXLabelText;
    }

    public void setPosition(XLabelPosition position) {
        this.position = position;
    }

    public boolean isCenterXLabelText() {
        return centerXLabelText;
    }

    public XLabelPosition getPosition() {
        return position;
    }
}
