/*
 * Exposes GpsMainActivity._lambda$isOpenGps$4 as a View.OnClickListener holding the activity, so a
 * click on the view it is set on runs that method.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class GpsMainActivity$$Lambda$4 implements View.OnClickListener {
    private final GpsMainActivity arg$1;

    private GpsMainActivity$$Lambda$4(GpsMainActivity gpsMainActivity) {
        this.arg$1 = gpsMainActivity;
    }

    private static View.OnClickListener get$Lambda(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$4(gpsMainActivity);
    }

    /**
     * Returns a new listener per call, and the constructor is private, so instances come only from
     * this class's factories.
     */
    public static View.OnClickListener lambdaFactory$(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$4(gpsMainActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The clicked View is passed straight through to the activity method.
        this.arg$1._lambda$isOpenGps$4(view);
    }
}
