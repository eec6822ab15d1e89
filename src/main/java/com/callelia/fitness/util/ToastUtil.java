/*
 * Shows short toasts without the caller holding a context: the one-argument methods fetch the
 * application context from StCoreAppContext. The warning, failure and completion variants all go
 * through one private helper that centres the toast.
 */
package com.callelia.fitness.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.alveren.stcore.StCoreAppContext;

/**
 * Short toasts on the application context. Warning, failure and completion toasts stand in the
 * middle of the screen.
 */
public class ToastUtil {

    public static void show(String message) {
        show(StCoreAppContext.getAppContext(), message);
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showWarningToast(String message) {
        showCentered(message);
    }

    public static void showFailureToast(String message) {
        showCentered(message);
    }

    public static void showCompleteToast(String message) {
        showCentered(message);
    }

    /**
     * Gravity.CENTER with zero x and y offsets puts the toast in the middle of the screen instead
     * of the platform's default spot near the bottom.
     */
    private static void showCentered(String message) {
        Toast toast = Toast.makeText(StCoreAppContext.getAppContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
