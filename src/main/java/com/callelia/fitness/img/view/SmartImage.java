/*
 * Contract for an image source that produces a Bitmap when given an Android Context.
 */
package com.callelia.fitness.img.view;

import android.content.Context;
import android.graphics.Bitmap;

public interface SmartImage {
    Bitmap getBitmap(Context context);
}
