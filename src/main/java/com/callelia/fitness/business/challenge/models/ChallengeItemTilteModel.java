/*
 * Binds a section title row: it sets the title text and a history icon whose visibility follows
 * showHistory and whose clicks go to onHistoryClickListener.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public abstract class ChallengeItemTilteModel extends EpoxyModelWithHolder<ChallengeItemTilteModel.ModelHolder> {

    Context context;
    String title;
    boolean showHistory;
    View.OnClickListener onHistoryClickListener;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        holder.challenge_item_title_tv.setText(title);
        // The listener is set even when the icon is hidden, and a null listener clears one left by
        // an earlier bind of the reused view.
        holder.challenge_item_title_iv.setOnClickListener(onHistoryClickListener);
        if (showHistory) {
            holder.challenge_item_title_iv.setVisibility(View.VISIBLE);
        } else {
            holder.challenge_item_title_iv.setVisibility(View.GONE);
        }
    }

    static class ModelHolder extends BaseEpoxyHolder {
        ImageView challenge_item_title_iv;
        TextView challenge_item_title_tv;
    }
}
