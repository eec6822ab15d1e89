/*
 * Captures the detail activity, a tips dialog and a list, and a click calls
 * _lambda$startTraining$330 with them and the view; this is a different handler from the one
 * reached through Lambda$8, even though the captured values are the same kind.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.List;

final class TrainingSportDetailActivity$$Lambda$9 implements View.OnClickListener {
    private final TrainingSportDetailActivity arg$1;
    private final CommonTipsDialog arg$2;
    /**
     * Raw List held by reference; a null passed to the factory is stored and forwarded as null,
     * since nothing here checks it.
     */
    private final List arg$3;

    private TrainingSportDetailActivity$$Lambda$9(TrainingSportDetailActivity trainingSportDetailActivity, CommonTipsDialog commonTipsDialog, List list) {
        this.arg$1 = trainingSportDetailActivity;
        this.arg$2 = commonTipsDialog;
        this.arg$3 = list;
    }

    private static View.OnClickListener get$Lambda(TrainingSportDetailActivity trainingSportDetailActivity, CommonTipsDialog commonTipsDialog, List list) {
        return new TrainingSportDetailActivity$$Lambda$9(trainingSportDetailActivity, commonTipsDialog, list);
    }

    public static View.OnClickListener lambdaFactory$(TrainingSportDetailActivity trainingSportDetailActivity, CommonTipsDialog commonTipsDialog, List list) {
        return new TrainingSportDetailActivity$$Lambda$9(trainingSportDetailActivity, commonTipsDialog, list);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$startTraining$330(this.arg$2, this.arg$3, view);
    }
}
