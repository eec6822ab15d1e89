/*
 * Connects a LongPressToFinishButton listener to the activity: when onFinish is invoked, the call
 * goes to the activity's onLongPressFinish, with no arguments and no return value.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

import com.callelia.fitness.view.LongPressToFinishButton;

final class LongPressFinishListener implements LongPressToFinishButton.OnFinishListener {
    private final GpsMainActivity activity;

    private LongPressFinishListener(GpsMainActivity activity) {
        this.activity = activity;
    }

    private static LongPressToFinishButton.OnFinishListener create(GpsMainActivity activity) {
        return new LongPressFinishListener(activity);
    }

    /**
     * Returns a new listener on each call, typed as the button's OnFinishListener interface, so
     * callers see only that type.
     */
    public static LongPressToFinishButton.OnFinishListener lambdaFactory$(GpsMainActivity activity) {
        return new LongPressFinishListener(activity);
    }

    @Override
    public void onFinish() {
        this.activity.onLongPressFinish();
    }
}
