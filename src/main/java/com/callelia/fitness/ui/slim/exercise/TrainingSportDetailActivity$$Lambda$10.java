/*
 * Click listener that holds only a tips dialog and hands it, with the clicked view, to the
 * activity's static _lambda$startTraining$331; no activity instance is kept.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import com.callelia.fitness.view.dialog.CommonTipsDialog;

final class TrainingSportDetailActivity$$Lambda$10 implements View.OnClickListener {
    private final CommonTipsDialog arg$1;

    private TrainingSportDetailActivity$$Lambda$10(CommonTipsDialog commonTipsDialog) {
        this.arg$1 = commonTipsDialog;
    }

    private static View.OnClickListener get$Lambda(CommonTipsDialog commonTipsDialog) {
        return new TrainingSportDetailActivity$$Lambda$10(commonTipsDialog);
    }

    public static View.OnClickListener lambdaFactory$(CommonTipsDialog commonTipsDialog) {
        return new TrainingSportDetailActivity$$Lambda$10(commonTipsDialog);
    }

    @Override
    public void onClick(View view) {
        // Because the call is static, the handler has nothing from the activity to work with
        // beyond the captured dialog and the view passed here.
        TrainingSportDetailActivity._lambda$startTraining$331(this.arg$1, view);
    }
}
