/*
 * Lets GpsMainActivity._lambda$showMiuiGpsSetDialog$14 serve as a View.OnClickListener, so it can
 * be set on a view and is invoked with the clicked view on each click.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class GpsMainActivity$$Lambda$12 implements View.OnClickListener {
    private final GpsMainActivity arg$1;

    private GpsMainActivity$$Lambda$12(GpsMainActivity gpsMainActivity) {
        this.arg$1 = gpsMainActivity;
    }

    private static View.OnClickListener get$Lambda(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$12(gpsMainActivity);
    }

    /**
     * Each call yields a separate listener bound to the given activity, and the activity reference
     * is fixed at creation.
     */
    public static View.OnClickListener lambdaFactory$(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$12(gpsMainActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Hands the clicked View to the activity method unchanged.
        this.arg$1._lambda$showMiuiGpsSetDialog$14(view);
    }
}
