/*
 * An abstract row with two image targets, whose click handlers come from the two listener fields.
 * bind copies these fields onto the holder's views every time a view is bound.
 */
package com.callelia.fitness.business.partner.model;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public abstract class ToFindPartnerModel extends EpoxyModelWithHolder<ToFindPartnerModel.ToFindPartnerHolder> {

    View.OnClickListener onWeixinFindClickListener;
    View.OnClickListener onAppFindClickListener;

    @Override
    public void bind(ToFindPartnerHolder holder) {
        super.bind(holder);

        // A null listener removes any handler left on a reused view.
        holder.model_find_partner_weixin.setOnClickListener(onWeixinFindClickListener);
        holder.model_find_partner_app.setOnClickListener(onAppFindClickListener);
    }

    static class ToFindPartnerHolder extends BaseEpoxyHolder {
        ImageView model_find_partner_weixin;
        ImageView model_find_partner_app;
    }
}
