package com.callelia.fitness.view.scaleview;

public class HorizontalRulerView {
}
