/*
 * Click listener built from the content holder's callback object: it keeps that callback and a
 * Result, and a click calls the callback's _lambda$onComplete$333 with the Result and the view.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import com.callelia.fitness.api.Result;

final class TrainingSportDetailActivity$ContentHolder$1$$Lambda$1 implements View.OnClickListener {
    private final TrainingSportDetailActivity$ContentHolder$1 arg$1;
    /**
     * The Result is fixed at creation, so a later click acts on that Result and not on any newer
     * one delivered afterwards.
     */
    private final Result arg$2;

    private TrainingSportDetailActivity$ContentHolder$1$$Lambda$1(TrainingSportDetailActivity$ContentHolder$1 callback, Result result) {
        this.arg$1 = callback;
        this.arg$2 = result;
    }

    private static View.OnClickListener get$Lambda(TrainingSportDetailActivity$ContentHolder$1 callback, Result result) {
        return new TrainingSportDetailActivity$ContentHolder$1$$Lambda$1(callback, result);
    }

    public static View.OnClickListener lambdaFactory$(TrainingSportDetailActivity$ContentHolder$1 callback, Result result) {
        return new TrainingSportDetailActivity$ContentHolder$1$$Lambda$1(callback, result);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$onComplete$333(this.arg$2, view);
    }
}
