/*
 * Forwards the day selector popup's dismiss callback to the detail activity, passing the int it
 * receives to _lambda$onClick$323 on the activity captured by lambdaFactory$.
 */
package com.callelia.fitness.ui.slim.exercise;

import com.callelia.fitness.ui.slim.view.DaySelectorPopupWindow;

final class TrainingSportDetailActivity$$Lambda$2 implements DaySelectorPopupWindow.OnPopupWindowDismissListener {
    /**
     * Set once by the private constructor; outside this class, lambdaFactory$ is the only way to
     * create an instance.
     */
    private final TrainingSportDetailActivity arg$1;

    private TrainingSportDetailActivity$$Lambda$2(TrainingSportDetailActivity trainingSportDetailActivity) {
        this.arg$1 = trainingSportDetailActivity;
    }

    private static DaySelectorPopupWindow.OnPopupWindowDismissListener get$Lambda(TrainingSportDetailActivity trainingSportDetailActivity) {
        return new TrainingSportDetailActivity$$Lambda$2(trainingSportDetailActivity);
    }

    public static DaySelectorPopupWindow.OnPopupWindowDismissListener lambdaFactory$(TrainingSportDetailActivity trainingSportDetailActivity) {
        return new TrainingSportDetailActivity$$Lambda$2(trainingSportDetailActivity);
    }

    @Override
    public void onDismiss(int i) {
        // The dismiss value is passed through unchanged.
        this.arg$1._lambda$onClick$323(i);
    }
}
