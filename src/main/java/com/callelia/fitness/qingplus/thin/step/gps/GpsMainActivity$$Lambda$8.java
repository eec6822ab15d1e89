/*
 * Wraps GpsMainActivity._lambda$stopGpsAndSave$9 as a Runnable holding the activity, so the call
 * can be scheduled and run later.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class GpsMainActivity$$Lambda$8 implements Runnable {
    private final GpsMainActivity arg$1;

    private GpsMainActivity$$Lambda$8(GpsMainActivity gpsMainActivity) {
        this.arg$1 = gpsMainActivity;
    }

    private static Runnable get$Lambda(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$8(gpsMainActivity);
    }

    /**
     * Returns a new instance for every call, and nothing is shared between instances.
     */
    public static Runnable lambdaFactory$(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$8(gpsMainActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // Calls the activity method with no arguments on whichever thread runs this.
        this.arg$1._lambda$stopGpsAndSave$9();
    }
}
