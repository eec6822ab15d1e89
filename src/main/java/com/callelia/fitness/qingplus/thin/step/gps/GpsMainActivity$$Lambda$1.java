/*
 * Wraps a GpsMainActivity and a Bundle as a Runnable, so that code accepting only a Runnable can
 * later call the activity's _lambda$init$1 with the Bundle fixed when the wrapper was made.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.os.Bundle;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class GpsMainActivity$$Lambda$1 implements Runnable {
    private final GpsMainActivity arg$1;
    private final Bundle arg$2;

    private GpsMainActivity$$Lambda$1(GpsMainActivity gpsMainActivity, Bundle bundle) {
        this.arg$1 = gpsMainActivity;
        this.arg$2 = bundle;
    }

    private static Runnable get$Lambda(GpsMainActivity gpsMainActivity, Bundle bundle) {
        return new GpsMainActivity$$Lambda$1(gpsMainActivity, bundle);
    }

    /**
     * Each call builds a new instance, and the Bundle reference given here is the one used on
     * every run.
     */
    public static Runnable lambdaFactory$(GpsMainActivity gpsMainActivity, Bundle bundle) {
        return new GpsMainActivity$$Lambda$1(gpsMainActivity, bundle);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // Runs on whichever thread executes this Runnable and passes the stored Bundle, which is
        // null if null was given to the factory.
        this.arg$1._lambda$init$1(this.arg$2);
    }
}
