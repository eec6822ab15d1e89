package com.callelia.fitness.view.sliding;

public class SlidingMenu {
}
