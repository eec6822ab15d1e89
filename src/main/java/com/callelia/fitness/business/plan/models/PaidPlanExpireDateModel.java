/*
 * Epoxy list row that shows a paid plan's end date. The endDate attribute is written into the one
 * TextView of the holder that createNewHolder builds for the layout named by getDefaultLayout.
 */
package com.callelia.fitness.business.plan.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

/**
 * epoxy使用--瘦身计划
 * 维度：会员计划到期时间
 */
public class PaidPlanExpireDateModel extends EpoxyModelWithHolder<PaidPlanExpireDateModel.ViewHolder> {

    /**
     * Shown as given, with no formatting; a null value is passed straight to setText.
     */
    @EpoxyAttribute
    String endDate;

    @Override
    public void bind(ViewHolder holder) {
        // Runs the base Epoxy bind before the text is set.
        super.bind(holder);
        holder.textExpireDate.setText(endDate);
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_paid_plan_expire_date;
    }


    static class ViewHolder extends BaseEpoxyHolder {
        /**
         * Filled by ButterKnife from R.id.text_expire_date; bind reads it, so the layout must
         * contain that id.
         */
        @BindView(R.id.text_expire_date)
        TextView textExpireDate;
    }
}
