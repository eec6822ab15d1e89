/*
 * Makes GpsMainActivity._lambda$onBackPressed$3 usable as a View.OnClickListener, so a view's
 * click calls into the activity with the clicked view.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class GpsMainActivity$$Lambda$3 implements View.OnClickListener {
    private final GpsMainActivity arg$1;

    private GpsMainActivity$$Lambda$3(GpsMainActivity gpsMainActivity) {
        this.arg$1 = gpsMainActivity;
    }

    private static View.OnClickListener get$Lambda(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$3(gpsMainActivity);
    }

    /**
     * Creates a fresh listener each call, and the activity reference it holds cannot change
     * afterwards.
     */
    public static View.OnClickListener lambdaFactory$(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$3(gpsMainActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The View received from the click is forwarded unchanged to the activity method.
        this.arg$1._lambda$onBackPressed$3(view);
    }
}
