/*
 * Binds a GpsMainActivity and a Bundle into a Runnable whose run calls _lambda$null$0 with that
 * Bundle, so the call can be deferred while keeping the argument chosen at creation.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.os.Bundle;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class GpsMainActivity$$Lambda$15 implements Runnable {
    private final GpsMainActivity arg$1;
    private final Bundle arg$2;

    private GpsMainActivity$$Lambda$15(GpsMainActivity gpsMainActivity, Bundle bundle) {
        this.arg$1 = gpsMainActivity;
        this.arg$2 = bundle;
    }

    private static Runnable get$Lambda(GpsMainActivity gpsMainActivity, Bundle bundle) {
        return new GpsMainActivity$$Lambda$15(gpsMainActivity, bundle);
    }

    /**
     * Each call creates a new instance, and both references are stored as given and are not
     * replaced later.
     */
    public static Runnable lambdaFactory$(GpsMainActivity gpsMainActivity, Bundle bundle) {
        return new GpsMainActivity$$Lambda$15(gpsMainActivity, bundle);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // Passes the stored Bundle, which may be null if null was supplied to the factory.
        this.arg$1._lambda$null$0(this.arg$2);
    }
}
