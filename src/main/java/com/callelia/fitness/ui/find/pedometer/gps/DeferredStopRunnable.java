/*
 * Wraps the activity's deferredStop call as a Runnable so it can be passed wherever a Runnable is
 * accepted.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

final class DeferredStopRunnable implements Runnable {
    private final GpsMainActivity activity;

    private DeferredStopRunnable(GpsMainActivity activity) {
        this.activity = activity;
    }

    private static Runnable create(GpsMainActivity activity) {
        return new DeferredStopRunnable(activity);
    }

    public static Runnable lambdaFactory$(GpsMainActivity activity) {
        return new DeferredStopRunnable(activity);
    }

    @Override
    public void run() {
        // Nothing runs until run is called, and each call reaches the activity captured at
        // construction.
        this.activity.deferredStop();
    }
}
