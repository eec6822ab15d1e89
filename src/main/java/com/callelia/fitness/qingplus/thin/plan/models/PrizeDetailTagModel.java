/*
 * Shows a single tag: the holder binds text_tag from the model_prize_detail_tag layout, and bind
 * writes the title into it after the base bind, so a null title leaves the text empty.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

public class PrizeDetailTagModel extends EpoxyModelWithHolder<PrizeDetailTagModel.ViewHolder> {

    /**
     * The only value this model shows; it is set through the chainable setter of the subclass
     * below.
     */
    @EpoxyAttribute
    String title;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_prize_detail_tag;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.textTag.setText(title);
    }

    static class ViewHolder extends BaseEpoxyHolder {

        @Bind(R.id.text_tag)
        TextView textTag;

    }

}
