/*
 * Declares the main challenge title row model with a context, a count and a percent, plus a holder
 * with two text views and a question image. Its bind only delegates to the base class.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public abstract class ChallengeMainTitleModel extends EpoxyModelWithHolder<ChallengeMainTitleModel.ModelHolder> {
    Context context;
    int count;
    int percent;

    @Override
    public void bind(ChallengeMainTitleModel.ModelHolder holder) {
        super.bind(holder);
    }

    /**
     * These fields are filled by ChallengeMainTitleModel$ModelHolder_ViewBinding from the row's
     * view ids.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        TextView challenge_main_title_count_tv;
        TextView challenge_main_title_percent_tv;
        ImageView challenge_main_title_question_iv;

    }
}
