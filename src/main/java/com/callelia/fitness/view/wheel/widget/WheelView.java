package com.callelia.fitness.view.wheel.widget;

public class WheelView {
}
