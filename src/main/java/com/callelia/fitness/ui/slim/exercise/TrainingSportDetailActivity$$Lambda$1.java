/*
 * Adapts the more-items popup's item click callback to the detail activity: a factory captures the
 * activity, and each onItemClick passes the clicked index to that activity's _lambda$onClick$322.
 */
package com.callelia.fitness.ui.slim.exercise;

import com.callelia.fitness.ui.slim.view.SportDetailMorePopupWindow;

final class TrainingSportDetailActivity$$Lambda$1 implements SportDetailMorePopupWindow.DetailMoreItemClickListener {
    /**
     * Activity captured when the listener is built; final, so every click goes to the same
     * instance.
     */
    private final TrainingSportDetailActivity arg$1;

    private TrainingSportDetailActivity$$Lambda$1(TrainingSportDetailActivity trainingSportDetailActivity) {
        this.arg$1 = trainingSportDetailActivity;
    }

    private static SportDetailMorePopupWindow.DetailMoreItemClickListener get$Lambda(TrainingSportDetailActivity trainingSportDetailActivity) {
        return new TrainingSportDetailActivity$$Lambda$1(trainingSportDetailActivity);
    }

    public static SportDetailMorePopupWindow.DetailMoreItemClickListener lambdaFactory$(TrainingSportDetailActivity trainingSportDetailActivity) {
        return new TrainingSportDetailActivity$$Lambda$1(trainingSportDetailActivity);
    }

    @Override
    public void onItemClick(int i) {
        // The index is forwarded exactly as received, with no range check here.
        this.arg$1._lambda$onClick$322(i);
    }
}
