/*
 * An abstract Epoxy model for one row of the challenge history. Its package-visible fields must be
 * set before bind, which copies them into the recycled holder's views. ModelHolder's views are
 * filled by the matching ViewBinding class.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.challenge.dto.ChallengeRecordDTO;

/**
 * One past challenge: its icon, name and time span. A tap on the row opens its detail.
 */
public abstract class ChallengeHistoryItemModel extends EpoxyModelWithHolder<ChallengeHistoryItemModel.ModelHolder> {

    Context context;
    /**
     * Read in bind without a null check, so it must be set before the model is bound; the title
     * model, by contrast, falls back to zeros.
     */
    ChallengeRecordDTO challengeRecordDTO;
    View.OnClickListener onDetailClickListener;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // The click listener is set again on every bind because holders are reused. A null
        // listener removes the previous row's listener.
        holder.itemView.setOnClickListener(onDetailClickListener);
        // The icon is loaded through the shared image helper with this model's context. The 0 is
        // passed through to that helper unchanged.
        StImageUtils.loadCommonImage(context, challengeRecordDTO.getIcon(), 0, holder.challenge_history_item_icon_iv);
        holder.challenge_history_item_name_tv.setText(challengeRecordDTO.getProjectName());
        holder.challenge_history_item_time_tv.setText(challengeRecordDTO.getTimeInterval());
    }

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.challenge_history_item_icon_iv)
        ImageView challenge_history_item_icon_iv;
        @BindView(R.id.challenge_history_item_name_tv)
        TextView challenge_history_item_name_tv;
        @BindView(R.id.challenge_history_item_time_tv)
        TextView challenge_history_item_time_tv;
    }
}
