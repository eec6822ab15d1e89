package com.callelia.fitness.view.charting.data;

public class DataSet {
}
