/*
 * Shows a single text, title, in the holder's textTag view, which
 * PrizeDetailTagModel$ViewHolder_ViewBinding fills in. Each bind overwrites the text of a reused
 * holder, and a null title shows as empty text.
 */
package com.callelia.fitness.business.plan.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

public class PrizeDetailTagModel extends EpoxyModelWithHolder<PrizeDetailTagModel.ViewHolder> {

    String title;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.textTag.setText(title);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_prize_detail_tag;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        TextView textTag;
    }
}
