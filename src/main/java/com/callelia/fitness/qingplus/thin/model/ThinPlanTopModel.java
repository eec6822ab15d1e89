/*
 * Binds the top card of the slimming plan screen: weight change, its explanation, target weight,
 * and either the current plan or an entry to set one up. bind reads context, thinTopDto and
 * thinTopTargetDto without null checks, so all three must be set first. thinTopTargetDto's open
 * sign decides which of the two plan views is shown. Each tappable area records an analytics event
 * and opens another activity, and the click handlers read the model fields when tapped, not at
 * bind time.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.datacenter.DataCenterActivity;
import com.callelia.fitness.business.plan.GeneratedPlanDetailActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.thin.dto.ThinTopDto;
import com.callelia.fitness.qingplus.thin.dto.ThinTopTargetDto;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;

import butterknife.BindView;

public abstract class ThinPlanTopModel extends EpoxyModelWithHolder<ThinPlanTopModel.ModelHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @EpoxyAttribute
    ThinTopDto thinTopDto;

    @EpoxyAttribute
    ThinTopTargetDto thinTopTargetDto;

    @Override
    public void bind(ModelHolder holder) {
        // The base bind runs before this model's views are filled in.
        super.bind(holder);
        //减重数值
        holder.model_thin_plan_top_loseweight_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event is recorded before the activity is launched; the setup handler below
                // does these in the other order.
                QJAnalyticsUtils.recordEvent(context, "1018");

                DataCenterActivity.launchActivity(context, DataCenterActivity.EXTRA_WEIGHT);

            }
        });
        // The font is loaded from assets on every bind. The same instance is used for the weight
        // change and the target weight.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Fitness.ttf");
        holder.model_thin_plan_top_loseweight_num.setTypeface(tf);
        // String concatenation turns the weight change into text, whatever numeric type the getter
        // returns.
        holder.model_thin_plan_top_loseweight_num.setText(thinTopDto.getWeightChange() + "");
        holder.model_thin_plan_top_loseweight_tip.setText(thinTopDto.getWeightExplain());

        // An open sign of 0 shows the named plan with a link to its detail page and hides the
        // setup entry. Any other value, such as 1, shows the setup entry and hides the plan.
        if (thinTopTargetDto.getOpenSign() == 0) {
            holder.model_thin_plan_top_planset_layout.setVisibility(View.GONE);
            holder.model_thin_plan_top_plan_detail.setVisibility(View.VISIBLE);
            holder.model_thin_plan_top_plan_name.setText(thinTopTargetDto.getPlanName());
            holder.model_thin_plan_top_plan_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    QJAnalyticsUtils.recordEvent(context, "1020");

                    // The plan id is read when the view is tapped, so it follows whatever
                    // thinTopTargetDto holds at that moment.
                    GeneratedPlanDetailActivity.launchSharePage(context, thinTopTargetDto.getPlanId());
                }
            });
        } else {
            holder.model_thin_plan_top_planset_layout.setVisibility(View.VISIBLE);
            holder.model_thin_plan_top_plan_detail.setVisibility(View.GONE);
            holder.model_thin_plan_top_planset_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes false to the profile-completion screen, then records event 1019.
                    CompleteUserInfoActivity.launchActivity(context, false);

                    QJAnalyticsUtils.recordEvent(context, "1019");
                }
            });
        }
        holder.model_thin_plan_top_targetweight.setTypeface(tf);
        // Set in both branches, so the target weight shows whether or not a plan is open.
        holder.model_thin_plan_top_targetweight.setText(thinTopTargetDto.getRemainWeightLoseChange());
    }

    /**
     * Its fields are filled from the layout's views with the matching ids by
     * ThinPlanTopModel$ModelHolder_ViewBinding, and nulled again by that class's unbind.
     */
    static class ModelHolder extends BaseEpoxyHolder {

        @BindView(R.id.model_thin_plan_top_loseweight_layout)
        LinearLayout model_thin_plan_top_loseweight_layout;

        @BindView(R.id.model_thin_plan_top_loseweight_num)
        TextView model_thin_plan_top_loseweight_num;

        @BindView(R.id.model_thin_plan_top_loseweight_tip)
        TextView model_thin_plan_top_loseweight_tip;

        @BindView(R.id.model_thin_plan_top_planset_layout)
        RelativeLayout model_thin_plan_top_planset_layout;

        @BindView(R.id.model_thin_plan_top_plan_detail)
        LinearLayout model_thin_plan_top_plan_detail;

        @BindView(R.id.model_thin_plan_top_targetweight)
        TextView model_thin_plan_top_targetweight;

        @BindView(R.id.model_thin_plan_top_plan_name)
        TextView model_thin_plan_top_plan_name;

    }
}
