/*
 * Adapts a View.OnClickListener to the activity: each click calls onBackClicked with the clicked
 * view.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final GpsMainActivity activity;

    private BackClickListener(GpsMainActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(GpsMainActivity activity) {
        return new BackClickListener(activity);
    }

    /**
     * Builds a fresh listener bound to the given activity on every call; nothing is cached or
     * shared between instances.
     */
    public static View.OnClickListener lambdaFactory$(GpsMainActivity activity) {
        return new BackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClicked(view);
    }
}
