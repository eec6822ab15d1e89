package com.callelia.fitness.view.scaleview;

/** Told the value a HorizontalRulerView shows each time it changes. */
public interface OnValueChangeListener {

    void onValueChange(float value);
}
