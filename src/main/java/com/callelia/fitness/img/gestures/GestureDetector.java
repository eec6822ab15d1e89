/*
 * Contract for a detector that consumes touch events, reports whether scaling is under way and
 * forwards gestures to the listener given to setOnGestureListener.
 */
package com.callelia.fitness.img.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();
    
    void setOnGestureListener(OnGestureListener listener);
}
