/*
 * Adapts GpsMainActivity._lambda$getMapScreenShot$12 to Runnable, holding only the activity, so
 * the call can be queued and executed later.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class GpsMainActivity$$Lambda$10 implements Runnable {
    private final GpsMainActivity arg$1;

    private GpsMainActivity$$Lambda$10(GpsMainActivity gpsMainActivity) {
        this.arg$1 = gpsMainActivity;
    }

    private static Runnable get$Lambda(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$10(gpsMainActivity);
    }

    /**
     * Returns a fresh wrapper on every call, and the constructor is private, so outside code in
     * the package gets instances only through this factory.
     */
    public static Runnable lambdaFactory$(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$10(gpsMainActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // Forwards with no arguments, and the held activity stays reachable as long as this
        // Runnable does.
        this.arg$1._lambda$getMapScreenShot$12();
    }
}
