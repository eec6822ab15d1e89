/*
 * Click listener that captures the detail activity, a tips dialog and a list, then calls
 * _lambda$downloadAllTraining$326 on that activity with all three plus the clicked view.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.List;

final class TrainingSportDetailActivity$$Lambda$5 implements View.OnClickListener {
    private final TrainingSportDetailActivity arg$1;
    private final CommonTipsDialog arg$2;
    /**
     * Raw List whose reference is stored as passed and not copied, so any later change the owner
     * makes to that list is seen at click time.
     */
    private final List arg$3;

    private TrainingSportDetailActivity$$Lambda$5(TrainingSportDetailActivity trainingSportDetailActivity, CommonTipsDialog commonTipsDialog, List list) {
        this.arg$1 = trainingSportDetailActivity;
        this.arg$2 = commonTipsDialog;
        this.arg$3 = list;
    }

    private static View.OnClickListener get$Lambda(TrainingSportDetailActivity trainingSportDetailActivity, CommonTipsDialog commonTipsDialog, List list) {
        return new TrainingSportDetailActivity$$Lambda$5(trainingSportDetailActivity, commonTipsDialog, list);
    }

    public static View.OnClickListener lambdaFactory$(TrainingSportDetailActivity trainingSportDetailActivity, CommonTipsDialog commonTipsDialog, List list) {
        return new TrainingSportDetailActivity$$Lambda$5(trainingSportDetailActivity, commonTipsDialog, list);
    }

    @Override
    public void onClick(View view) {
        // Values are passed in capture order: the dialog, then the list, then the view.
        this.arg$1._lambda$downloadAllTraining$326(this.arg$2, this.arg$3, view);
    }
}
