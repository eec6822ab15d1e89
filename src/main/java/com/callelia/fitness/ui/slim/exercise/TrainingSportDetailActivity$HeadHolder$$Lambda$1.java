/*
 * Click listener that keeps a HeadHolder and a LabelVO captured at creation. A click forwards the
 * stored label and the clicked view to the holder's _lambda$setTag$332, so each label view gets
 * its own listener instance.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import com.callelia.fitness.business.feed.vo.LabelVO;

final class TrainingSportDetailActivity$HeadHolder$$Lambda$1 implements View.OnClickListener {
    private final TrainingSportDetailActivity.HeadHolder holder;
    private final LabelVO vo;

    private TrainingSportDetailActivity$HeadHolder$$Lambda$1(TrainingSportDetailActivity.HeadHolder holder, LabelVO vo) {
        this.holder = holder;
        this.vo = vo;
    }

    private static View.OnClickListener getInstance(TrainingSportDetailActivity.HeadHolder holder, LabelVO vo) {
        return new TrainingSportDetailActivity$HeadHolder$$Lambda$1(holder, vo);
    }

    /**
     * Each call builds a new listener through the private getInstance; no instance is shared or
     * cached.
     */
    public static View.OnClickListener lambdaFactory$(TrainingSportDetailActivity.HeadHolder holder, LabelVO vo) {
        return getInstance(holder, vo);
    }

    public void onClick(View view) {
        this.holder._lambda$setTag$332(this.vo, view);
    }
}
