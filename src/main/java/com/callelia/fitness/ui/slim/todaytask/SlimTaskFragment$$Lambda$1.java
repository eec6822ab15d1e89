/*
 * Click listener that holds a SlimTaskFragment and passes each click, with the clicked view, to
 * that fragment's _lambda$showIntroduceDialogByData$160 method. Both static factories return a new
 * instance wrapping the given fragment.
 */
package com.callelia.fitness.ui.slim.todaytask;

import android.view.View;

final class SlimTaskFragment$$Lambda$1 implements View.OnClickListener {
    private final SlimTaskFragment arg$1;

    private SlimTaskFragment$$Lambda$1(SlimTaskFragment slimTaskFragment) {
        this.arg$1 = slimTaskFragment;
    }

    private static View.OnClickListener get$Lambda(SlimTaskFragment slimTaskFragment) {
        return new SlimTaskFragment$$Lambda$1(slimTaskFragment);
    }

    public static View.OnClickListener lambdaFactory$(SlimTaskFragment slimTaskFragment) {
        return new SlimTaskFragment$$Lambda$1(slimTaskFragment);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showIntroduceDialogByData$160(view);
    }
}
