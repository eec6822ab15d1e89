/*
 * Wraps the activity's takeMapScreenShot call as a Runnable; each run call invokes it once, with
 * no arguments.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

final class TakeMapScreenShotRunnable implements Runnable {
    private final GpsMainActivity activity;

    private TakeMapScreenShotRunnable(GpsMainActivity activity) {
        this.activity = activity;
    }

    private static Runnable create(GpsMainActivity activity) {
        return new TakeMapScreenShotRunnable(activity);
    }

    /**
     * Returns a new Runnable bound to the given activity on every call.
     */
    public static Runnable lambdaFactory$(GpsMainActivity activity) {
        return new TakeMapScreenShotRunnable(activity);
    }

    @Override
    public void run() {
        this.activity.takeMapScreenShot();
    }
}
