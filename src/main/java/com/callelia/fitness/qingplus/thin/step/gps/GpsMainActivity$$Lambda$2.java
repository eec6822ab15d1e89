/*
 * Adapts GpsMainActivity._lambda$initView$2 to LongPressToFinishButton.OnFinishListener, so the
 * activity can be registered as the listener that a LongPressToFinishButton calls through
 * onFinish.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import com.callelia.fitness.view.LongPressToFinishButton;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class GpsMainActivity$$Lambda$2 implements LongPressToFinishButton.OnFinishListener {
    private final GpsMainActivity arg$1;

    private GpsMainActivity$$Lambda$2(GpsMainActivity gpsMainActivity) {
        this.arg$1 = gpsMainActivity;
    }

    private static LongPressToFinishButton.OnFinishListener get$Lambda(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$2(gpsMainActivity);
    }

    /**
     * Produces a new listener on every call, tied to the given activity for its whole life.
     */
    public static LongPressToFinishButton.OnFinishListener lambdaFactory$(GpsMainActivity gpsMainActivity) {
        return new GpsMainActivity$$Lambda$2(gpsMainActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onFinish() {
        // Calls the activity method with no arguments, so nothing from the button reaches it
        // beyond the fact that onFinish ran.
        this.arg$1._lambda$initView$2();
    }
}
