/*
 * Shows one challenge medal in a list row. bind sets the row click listener, loads the medal
 * picture, colours the name and count by whether any medals were earned, and writes the
 * explanation and the count. context and challengeMedalDTO must be set before bind, because both
 * are dereferenced without a null check.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.challenge.dto.ChallengeMedalDTO;

public abstract class ChallengeMedalItemModel extends EpoxyModelWithHolder<ChallengeMedalItemModel.ModelHolder> {

    View.OnClickListener onClickListener;
    Context context;
    ChallengeMedalDTO challengeMedalDTO;

    @Override
    public void bind(ChallengeMedalItemModel.ModelHolder holder) {
        super.bind(holder);
        // Set on every bind, so a recycled row gets this model's listener. A null listener clears
        // the handler left by an earlier row.
        holder.medal_list_item_layout.setOnClickListener(onClickListener);
        StImageUtils.loadCommonImage(context, challengeMedalDTO.getMedalPic(), 0, holder.medal_list_item_iv);
        // Medals not yet earned are shown greyed out
        if (challengeMedalDTO.getMedals() == 0) {
            // Both branches set a colour, so a recycled view never keeps the colour from a
            // previous medal.
            holder.medal_list_item_name_tv.setTextColor(context.getResources().getColor(R.color.text_disable));
            holder.medal_list_item_count_tv.setTextColor(context.getResources().getColor(R.color.text_disable));
        } else {
            holder.medal_list_item_name_tv.setTextColor(context.getResources().getColor(R.color.text_content));
            holder.medal_list_item_count_tv.setTextColor(context.getResources().getColor(R.color.text_content));
        }
        holder.medal_list_item_name_tv.setText(challengeMedalDTO.getMedalExplain());
        // A count of 2 shows as "X 2". A count of 0 shows as "X 0" in the disabled colour.
        holder.medal_list_item_count_tv.setText("X " + challengeMedalDTO.getMedals());
    }

    static class ModelHolder extends BaseEpoxyHolder {

        LinearLayout medal_list_item_layout;
        ImageView medal_list_item_iv;
        TextView medal_list_item_name_tv;
        TextView medal_list_item_count_tv;

    }
}
