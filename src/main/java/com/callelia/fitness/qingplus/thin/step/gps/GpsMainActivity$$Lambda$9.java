/*
 * Lets GpsMainActivity._lambda$showLastNoSaveGPS$10 act as a View.OnClickListener, so a click on
 * the view it is set on calls the activity with that view.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class GpsMainActivity$$Lambda$9 implements View.OnClickListener {
    private final GpsMainActivity arg$1;

    private GpsMainActivity$$Lambda$9(GpsMainActivity gpsMainActivity) {
        this.arg$1 = gpsMainActivity;
    }

    private static View.OnClickListener get$Lambda(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$9(gpsMainActivity);
    }

    /**
     * Each call creates a new listener, and because the constructor is private, outside code must
     * use this factory.
     */
    public static View.OnClickListener lambdaFactory$(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$9(gpsMainActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The View delivered by the click is handed to the activity method as is.
        this.arg$1._lambda$showLastNoSaveGPS$10(view);
    }
}
