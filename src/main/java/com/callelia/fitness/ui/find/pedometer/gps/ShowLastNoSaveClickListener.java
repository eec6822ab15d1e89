/*
 * Passes a click, with its view, to the activity's onShowLastNoSaveClicked.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

import android.view.View;

final class ShowLastNoSaveClickListener implements View.OnClickListener {
    private final GpsMainActivity activity;

    private ShowLastNoSaveClickListener(GpsMainActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(GpsMainActivity activity) {
        return new ShowLastNoSaveClickListener(activity);
    }

    public static View.OnClickListener lambdaFactory$(GpsMainActivity activity) {
        return new ShowLastNoSaveClickListener(activity);
    }

    /**
     * Keeps no state beyond the activity, so the same instance can handle repeated clicks, and
     * each click produces one call.
     */
    @Override
    public void onClick(View view) {
        this.activity.onShowLastNoSaveClicked(view);
    }
}
