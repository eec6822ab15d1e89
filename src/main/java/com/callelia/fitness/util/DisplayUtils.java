/*
 * Reads pixel sizes from the context's display metrics. dip2px scales dp by density and adds 0.5
 * before truncating, so 11 dp at density 1.5 (16.5) becomes 17.
 */
package com.callelia.fitness.util;

import android.content.Context;

/** Pixel sizes of the screen and dp conversion. */
public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
