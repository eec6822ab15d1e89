/*
 * Holds a watermark photo helper whose only method ignores all its arguments and returns null.
 */
package com.callelia.fitness.qingplus.utils;

import android.content.Context;
import android.graphics.Bitmap;

public class QJWatermarkUtils {

    public static Bitmap creatPublishDefaultPhoto(Context context, int width, Bitmap src, Bitmap watermark, int targetHeight) {
        return null;
    }
}
