/*
 * Adapts GpsMainActivity._lambda$isOpenGps$5 to DialogInterface.OnCancelListener, so a dialog
 * given this listener calls the activity when it is cancelled and passes the dialog along.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class GpsMainActivity$$Lambda$5 implements DialogInterface.OnCancelListener {
    private final GpsMainActivity arg$1;

    private GpsMainActivity$$Lambda$5(GpsMainActivity gpsMainActivity) {
        this.arg$1 = gpsMainActivity;
    }

    private static DialogInterface.OnCancelListener get$Lambda(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$5(gpsMainActivity);
    }

    /**
     * Each call yields a new listener bound to the given activity, and the reference is fixed at
     * construction.
     */
    public static DialogInterface.OnCancelListener lambdaFactory$(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$5(gpsMainActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onCancel(DialogInterface dialogInterface) {
        // Forwards the cancelled dialog unchanged, so the activity method receives the same
        // DialogInterface the dialog reported.
        this.arg$1._lambda$isOpenGps$5(dialogInterface);
    }
}
