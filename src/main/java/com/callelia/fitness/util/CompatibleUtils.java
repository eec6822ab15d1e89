package com.callelia.fitness.util;

import android.view.View;

/** View calls that differ between Android versions. */
public class CompatibleUtils {

    public static void setBackgroundNull(View view) {
        view.setBackground(null);
    }
}
