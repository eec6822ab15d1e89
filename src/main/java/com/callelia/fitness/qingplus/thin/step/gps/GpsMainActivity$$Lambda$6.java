/*
 * Adapts GpsMainActivity._lambda$startRunning$6 to the RxJava Action1 callback, so it can receive
 * values from an rx stream.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class GpsMainActivity$$Lambda$6 implements Action1 {
    private final GpsMainActivity arg$1;

    private GpsMainActivity$$Lambda$6(GpsMainActivity gpsMainActivity) {
        this.arg$1 = gpsMainActivity;
    }

    private static Action1 get$Lambda(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$6(gpsMainActivity);
    }

    /**
     * Creates a new Action1 per call, holding only the activity.
     */
    public static Action1 lambdaFactory$(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$6(gpsMainActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The raw Object is cast to Boolean, so a value of any other type throws
        // ClassCastException before the activity method runs, while a null passes the cast and is
        // forwarded.
        this.arg$1._lambda$startRunning$6((Boolean) obj);
    }
}
