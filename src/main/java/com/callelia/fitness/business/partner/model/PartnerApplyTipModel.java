/*
 * Epoxy model for a header row showing how many partner applications there are, with a clear
 * button; bind fills the holder's two TextViews from applyNum and onClearApplyClickListener.
 */
package com.callelia.fitness.business.partner.model;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

public abstract class PartnerApplyTipModel extends EpoxyModelWithHolder<PartnerApplyTipModel.PartnerApplyTipHolder> {

    @EpoxyAttribute
    View.OnClickListener onClearApplyClickListener;

    @EpoxyAttribute
    int applyNum;

    @Override
    public void bind(PartnerApplyTipHolder holder) {
        super.bind(holder);
        holder.model_partner_apply_clear.setOnClickListener(onClearApplyClickListener);
        // The count goes into a fixed message, so 3 yields the message with 3 in it.
        holder.model_partner_apply_num.setText("您有" + applyNum + "个拍档申请");

        // Both branches set visibility, because a recycled view keeps its previous state; 0 hides
        // the button, and any other value, negatives included, shows it.
        if(applyNum == 0){
            holder.model_partner_apply_clear.setVisibility(View.GONE);
        }else{
            holder.model_partner_apply_clear.setVisibility(View.VISIBLE);
        }
    }

    static class PartnerApplyTipHolder extends BaseEpoxyHolder {
        @BindView(R.id.model_partner_apply_num)
        TextView model_partner_apply_num;
        @BindView(R.id.model_partner_apply_clear)
        TextView model_partner_apply_clear;
    }
}
