/*
 * Packages GpsMainActivity._lambda$null$8 as a Runnable bound to one activity, so the call can be
 * deferred to whoever executes the Runnable.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class GpsMainActivity$$Lambda$14 implements Runnable {
    private final GpsMainActivity arg$1;

    private GpsMainActivity$$Lambda$14(GpsMainActivity gpsMainActivity) {
        this.arg$1 = gpsMainActivity;
    }

    private static Runnable get$Lambda(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$14(gpsMainActivity);
    }

    /**
     * Returns a new instance for each call, holding the activity passed here.
     */
    public static Runnable lambdaFactory$(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$14(gpsMainActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // Forwards to the activity with no arguments on the thread that invokes run().
        this.arg$1._lambda$null$8();
    }
}
