/*
 * Captures an activity and a Bundle at construction and, when run, passes that same Bundle to the
 * activity's initWithBundle.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

import android.os.Bundle;

final class InitWithBundleRunnable implements Runnable {
    private final GpsMainActivity activity;
    /**
     * Stored as given, not copied, so changes made to the Bundle after construction are visible
     * when run executes.
     */
    private final Bundle arg;

    private InitWithBundleRunnable(GpsMainActivity activity, Bundle bundle) {
        this.activity = activity;
        this.arg = bundle;
    }

    private static Runnable create(GpsMainActivity activity, Bundle bundle) {
        return new InitWithBundleRunnable(activity, bundle);
    }

    public static Runnable lambdaFactory$(GpsMainActivity activity, Bundle bundle) {
        return new InitWithBundleRunnable(activity, bundle);
    }

    @Override
    public void run() {
        this.activity.initWithBundle(this.arg);
    }
}
