package com.callelia.fitness.view;

public class RoundProgressBar {
}
