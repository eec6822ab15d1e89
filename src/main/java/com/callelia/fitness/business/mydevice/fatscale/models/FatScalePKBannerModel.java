/*
 * Epoxy list model for a tappable banner card. Binding attaches a click listener that records
 * analytics event 8011 and opens FatScaleDataPKActivity, and both calls use the Activity held in
 * context.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.view.View;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleDataPKActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;

public abstract class FatScalePKBannerModel extends EpoxyModelWithHolder<FatScalePKBannerModel.FatScalePKBannerHolder> {

    Activity context;

    @Override
    public void bind(FatScalePKBannerHolder holder) {
        super.bind(holder);
        // Each bind replaces any earlier listener, and context is read when the card is clicked,
        // not when it is bound.
        holder.fatscale_pk_banner_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QJAnalyticsUtils.recordEvent(context,"8011");
                FatScaleDataPKActivity.launchActivity(context,false);
            }
        });
    }

    static class FatScalePKBannerHolder extends BaseEpoxyHolder{

        CardView fatscale_pk_banner_cardview;
    }
}
