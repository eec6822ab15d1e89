/*
 * Forwards a click to the activity's onShowGpsTipsClicked along with the clicked view.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

import android.view.View;

final class ShowGpsTipsClickListener implements View.OnClickListener {
    private final GpsMainActivity activity;

    private ShowGpsTipsClickListener(GpsMainActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(GpsMainActivity activity) {
        return new ShowGpsTipsClickListener(activity);
    }

    /**
     * Each call makes a new listener bound to the given activity, so two calls give two distinct
     * objects.
     */
    public static View.OnClickListener lambdaFactory$(GpsMainActivity activity) {
        return new ShowGpsTipsClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onShowGpsTipsClicked(view);
    }
}
