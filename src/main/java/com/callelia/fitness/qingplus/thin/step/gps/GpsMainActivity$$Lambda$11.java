/*
 * Turns a call to GpsMainActivity._lambda$startPauseHandler$13 into a Runnable that holds the
 * activity, so the call can be posted or scheduled and run later.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class GpsMainActivity$$Lambda$11 implements Runnable {
    private final GpsMainActivity arg$1;

    private GpsMainActivity$$Lambda$11(GpsMainActivity gpsMainActivity) {
        this.arg$1 = gpsMainActivity;
    }

    private static Runnable get$Lambda(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$11(gpsMainActivity);
    }

    /**
     * Builds a new instance per call and does not cache or reuse one.
     */
    public static Runnable lambdaFactory$(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$11(gpsMainActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // Passes no arguments and runs on whatever thread calls run().
        this.arg$1._lambda$startPauseHandler$13();
    }
}
