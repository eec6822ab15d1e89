/*
 * Click listener carrying a single tips dialog, which it forwards with the clicked view to the
 * detail activity's static _lambda$downloadExplainTraining$328.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import com.callelia.fitness.view.dialog.CommonTipsDialog;

final class TrainingSportDetailActivity$$Lambda$7 implements View.OnClickListener {
    /**
     * Final and set only in the constructor, so the listener always targets the dialog it was
     * created with.
     */
    private final CommonTipsDialog arg$1;

    private TrainingSportDetailActivity$$Lambda$7(CommonTipsDialog commonTipsDialog) {
        this.arg$1 = commonTipsDialog;
    }

    private static View.OnClickListener get$Lambda(CommonTipsDialog commonTipsDialog) {
        return new TrainingSportDetailActivity$$Lambda$7(commonTipsDialog);
    }

    public static View.OnClickListener lambdaFactory$(CommonTipsDialog commonTipsDialog) {
        return new TrainingSportDetailActivity$$Lambda$7(commonTipsDialog);
    }

    @Override
    public void onClick(View view) {
        TrainingSportDetailActivity._lambda$downloadExplainTraining$328(this.arg$1, view);
    }
}
