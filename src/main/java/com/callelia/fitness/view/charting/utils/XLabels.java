package com.callelia.fitness.view.charting.utils;

public class XLabels {
}
