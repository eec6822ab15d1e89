/*
 * Turns a view click into a call to the activity's onStopGpsClicked, passing the clicked view.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

import android.view.View;

final class StopGpsClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor, so the listener cannot be rebound to another activity after
     * creation.
     */
    private final GpsMainActivity activity;

    private StopGpsClickListener(GpsMainActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(GpsMainActivity activity) {
        return new StopGpsClickListener(activity);
    }

    public static View.OnClickListener lambdaFactory$(GpsMainActivity activity) {
        return new StopGpsClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onStopGpsClicked(view);
    }
}
