/*
 * Forwards dialog cancellation to the activity: onCancel passes the cancelled DialogInterface
 * unchanged to onOpenGpsCancelled.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

import android.content.DialogInterface;

final class OpenGpsCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Final field set once in the constructor, so every instance stays bound to the activity it
     * was created with.
     */
    private final GpsMainActivity activity;

    private OpenGpsCancelListener(GpsMainActivity activity) {
        this.activity = activity;
    }

    private static DialogInterface.OnCancelListener create(GpsMainActivity activity) {
        return new OpenGpsCancelListener(activity);
    }

    public static DialogInterface.OnCancelListener lambdaFactory$(GpsMainActivity activity) {
        return new OpenGpsCancelListener(activity);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.activity.onOpenGpsCancelled(dialogInterface);
    }
}
