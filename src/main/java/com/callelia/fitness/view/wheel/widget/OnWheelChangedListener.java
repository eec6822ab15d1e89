package com.callelia.fitness.view.wheel.widget;

/** Told when a wheel's current item changes. */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
