package com.callelia.fitness.view.scaleview;

public interface OnValueChangeListener {
}
