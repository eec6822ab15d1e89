/*
 * An abstract Epoxy model for the summary row at the top of the challenge history. bind writes
 * each of the three counts of the HistoricalDataDTO as text into the holder's TextViews.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.challenge.dto.HistoricalDataDTO;

/**
 * Summary row above the challenge history: how many challenges, medals and check-in days the user
 * has. A null summary shows zeros.
 */
public abstract class ChallengeHistoryTitleModel extends EpoxyModelWithHolder<ChallengeHistoryTitleModel.ModelHolder> {

    Context context;
    HistoricalDataDTO historicalDataDTO;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // The fallback is a new, empty DTO whose int fields are 0. A null summary therefore shows
        // "0", "0" and "0", and no per-field null checks are needed below.
        HistoricalDataDTO data = historicalDataDTO == null ? new HistoricalDataDTO() : historicalDataDTO;
        // String.valueOf turns the int into its text, so 12 challenges is shown as "12", with no
        // formatting.
        holder.challenge_history_challenges_tv.setText(String.valueOf(data.getChallenges()));
        holder.challenge_history_medals_tv.setText(String.valueOf(data.getMedals()));
        holder.challenge_history_clocks_tv.setText(String.valueOf(data.getClocks()));
    }

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.challenge_history_challenges_tv)
        TextView challenge_history_challenges_tv;
        @BindView(R.id.challenge_history_medals_tv)
        TextView challenge_history_medals_tv;
        @BindView(R.id.challenge_history_clocks_tv)
        TextView challenge_history_clocks_tv;
    }
}
