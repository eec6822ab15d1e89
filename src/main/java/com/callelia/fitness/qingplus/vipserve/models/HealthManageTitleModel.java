/*
 * Epoxy header row for the health management block. Bind shows the bonus amount, rounded through
 * DoubleUtil, inside fixed Chinese text. The holder finds the one text view when a view is created
 * for it.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.util.DoubleUtil;

/** The title of the health management entries, with the bonus the user has won there. */
@EpoxyModelClass(layout = R.layout.model_health_manage_title)
public abstract class HealthManageTitleModel extends EpoxyModelWithHolder<HealthManageTitleModel.ModelHolder> {

    @EpoxyAttribute
    double bonus;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // The rounded value is joined to the text by string concatenation, so the digits shown
        // follow the string form of DoubleUtil.round's result.
        holder.bonus.setText("已获奖金" + DoubleUtil.round(bonus, 2) + "元");
    }

    static class ModelHolder extends BaseEpoxyHolder {
        TextView bonus;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            bonus = (TextView) itemView.findViewById(R.id.health_manage_title_bonus_tv);
        }
    }
}
