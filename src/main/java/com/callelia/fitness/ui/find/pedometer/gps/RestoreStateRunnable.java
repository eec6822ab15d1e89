/*
 * Holds an activity and a saved-state Bundle and, when run, calls the activity's restoreState with
 * that Bundle, so restoring can be passed around as a Runnable.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

import android.os.Bundle;

final class RestoreStateRunnable implements Runnable {
    private final GpsMainActivity activity;
    /**
     * May be null if the caller passed null; it is forwarded without any check.
     */
    private final Bundle savedInstanceState;

    private RestoreStateRunnable(GpsMainActivity activity, Bundle bundle) {
        this.activity = activity;
        this.savedInstanceState = bundle;
    }

    private static Runnable create(GpsMainActivity activity, Bundle bundle) {
        return new RestoreStateRunnable(activity, bundle);
    }

    public static Runnable lambdaFactory$(GpsMainActivity activity, Bundle bundle) {
        return new RestoreStateRunnable(activity, bundle);
    }

    @Override
    public void run() {
        this.activity.restoreState(this.savedInstanceState);
    }
}
