/*
 * Wraps GpsMainActivity._lambda$null$11 as a Runnable holding only the activity, so the call can
 * be handed to code that runs Runnables later.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class GpsMainActivity$$Lambda$13 implements Runnable {
    private final GpsMainActivity arg$1;

    private GpsMainActivity$$Lambda$13(GpsMainActivity gpsMainActivity) {
        this.arg$1 = gpsMainActivity;
    }

    private static Runnable get$Lambda(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$13(gpsMainActivity);
    }

    /**
     * Creates a new wrapper each time, and the private constructor leaves this factory as the
     * entry point for other classes.
     */
    public static Runnable lambdaFactory$(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$13(gpsMainActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // Calls the activity method with no arguments.
        this.arg$1._lambda$null$11();
    }
}
