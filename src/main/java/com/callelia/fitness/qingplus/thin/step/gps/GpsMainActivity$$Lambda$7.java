/*
 * Makes GpsMainActivity._lambda$stopGps$7 usable as a View.OnClickListener bound to one activity,
 * so clicks on the view it is set on are routed into that method.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class GpsMainActivity$$Lambda$7 implements View.OnClickListener {
    private final GpsMainActivity arg$1;

    private GpsMainActivity$$Lambda$7(GpsMainActivity gpsMainActivity) {
        this.arg$1 = gpsMainActivity;
    }

    private static View.OnClickListener get$Lambda(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$7(gpsMainActivity);
    }

    /**
     * Builds a separate listener each call, keeping the given activity for its whole life.
     */
    public static View.OnClickListener lambdaFactory$(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$7(gpsMainActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Passes the clicked View unchanged to the activity method.
        this.arg$1._lambda$stopGps$7(view);
    }
}
