/*
 * Shows the user's body weight in an Epoxy list card with two tap targets. The number area opens
 * the weight trend screen, and the record area opens the weight-recording screen with the current
 * value. context must be set before bind.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyWeightRecordActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.WeightTrendActivity;
import com.callelia.fitness.util.DoubleUtil;

public abstract class BodyFileWeightModel extends EpoxyModelWithHolder<BodyFileWeightModel.BodyFileWeightHolder> {

    Activity context;
    /**
     * Stays at the Java default 0.0 when never set.
     */
    double weight;

    @Override
    public void bind(BodyFileWeightHolder holder) {
        super.bind(holder);

        // context must be non-null here, and the font is reloaded from assets on each bind.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Fitness.ttf");
        holder.bodydegree_weight_data_tv.setTypeface(typeface);
        holder.bodydegree_weight_data_tv.setText("" + DoubleUtil.round(weight, 1));

        holder.bodydegree_weight_record_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw weight field, not the rounded value shown in the text view.
                BodyWeightRecordActivity.launchActivity(context, weight);
            }
        });

        holder.bodydegree_weight_data_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeightTrendActivity.launchActivity(context);
            }
        });

    }

    static class BodyFileWeightHolder extends BaseEpoxyHolder {

        LinearLayout bodydegree_weight_data_layout;
        TextView bodydegree_weight_data_tv;

        RelativeLayout bodydegree_weight_record_layout;

    }
}
