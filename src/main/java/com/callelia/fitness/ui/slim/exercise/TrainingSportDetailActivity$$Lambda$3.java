/*
 * Click listener binding the detail activity and a tips dialog, so that a click calls
 * _lambda$resumeTraining$324 on that activity with the dialog and the clicked view.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import com.callelia.fitness.view.dialog.CommonTipsDialog;

final class TrainingSportDetailActivity$$Lambda$3 implements View.OnClickListener {
    private final TrainingSportDetailActivity arg$1;
    /**
     * Captured when the listener is built, so the handler receives this exact dialog rather than
     * looking one up at click time.
     */
    private final CommonTipsDialog arg$2;

    private TrainingSportDetailActivity$$Lambda$3(TrainingSportDetailActivity trainingSportDetailActivity, CommonTipsDialog commonTipsDialog) {
        this.arg$1 = trainingSportDetailActivity;
        this.arg$2 = commonTipsDialog;
    }

    private static View.OnClickListener get$Lambda(TrainingSportDetailActivity trainingSportDetailActivity, CommonTipsDialog commonTipsDialog) {
        return new TrainingSportDetailActivity$$Lambda$3(trainingSportDetailActivity, commonTipsDialog);
    }

    public static View.OnClickListener lambdaFactory$(TrainingSportDetailActivity trainingSportDetailActivity, CommonTipsDialog commonTipsDialog) {
        return new TrainingSportDetailActivity$$Lambda$3(trainingSportDetailActivity, commonTipsDialog);
    }

    @Override
    public void onClick(View view) {
        // Arguments go in the handler's parameter order: the dialog first, then the view.
        this.arg$1._lambda$resumeTraining$324(this.arg$2, view);
    }
}
