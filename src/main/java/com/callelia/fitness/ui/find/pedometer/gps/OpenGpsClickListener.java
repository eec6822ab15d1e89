/*
 * Routes a click to the activity's onOpenGpsClicked, handing over the view that was clicked.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

import android.view.View;

final class OpenGpsClickListener implements View.OnClickListener {
    private final GpsMainActivity activity;

    private OpenGpsClickListener(GpsMainActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(GpsMainActivity activity) {
        return new OpenGpsClickListener(activity);
    }

    /**
     * Creates a new instance per call, returned as the plain View.OnClickListener interface.
     */
    public static View.OnClickListener lambdaFactory$(GpsMainActivity activity) {
        return new OpenGpsClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onOpenGpsClicked(view);
    }
}
