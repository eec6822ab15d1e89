/*
 * Callback contract receiving drag offsets, fling start points with their velocities, and a scale
 * factor with its focus point.
 */
package com.callelia.fitness.img.gestures;

public interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
            float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
