package com.callelia.fitness.view.charting.charts;

public class BarChart {
}
