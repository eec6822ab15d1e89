/*
 * Holds a tips dialog and, on click, passes it with the clicked view to the activity's static
 * _lambda$downloadAllTraining$327; the activity itself is not captured.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import com.callelia.fitness.view.dialog.CommonTipsDialog;

final class TrainingSportDetailActivity$$Lambda$6 implements View.OnClickListener {
    private final CommonTipsDialog arg$1;

    private TrainingSportDetailActivity$$Lambda$6(CommonTipsDialog commonTipsDialog) {
        this.arg$1 = commonTipsDialog;
    }

    private static View.OnClickListener get$Lambda(CommonTipsDialog commonTipsDialog) {
        return new TrainingSportDetailActivity$$Lambda$6(commonTipsDialog);
    }

    public static View.OnClickListener lambdaFactory$(CommonTipsDialog commonTipsDialog) {
        return new TrainingSportDetailActivity$$Lambda$6(commonTipsDialog);
    }

    @Override
    public void onClick(View view) {
        // Because the handler is static, it works only from the dialog and the view it receives.
        TrainingSportDetailActivity._lambda$downloadAllTraining$327(this.arg$1, view);
    }
}
