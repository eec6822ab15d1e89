package com.callelia.fitness.view;

public class CircleProgressBar {
}
