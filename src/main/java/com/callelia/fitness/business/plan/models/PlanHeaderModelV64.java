/*
 * A plain header row. bind copies the title and desc strings into the holder's two TextViews,
 * which PlanHeaderModelV64$Holder_ViewBinding fills from views with the title and desc ids.
 */
package com.callelia.fitness.business.plan.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

public class PlanHeaderModelV64 extends EpoxyModelWithHolder<PlanHeaderModelV64.Holder> {

    String title;

    String desc;

    static class Holder extends BaseEpoxyHolder {
        TextView tvTitle;
        TextView tvDesc;
    }


    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    public void bind(Holder holder) {
        // A null title or desc shows as empty text, because TextView treats a null CharSequence as
        // empty.
        holder.tvTitle.setText(title);
        holder.tvDesc.setText(desc);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_header_v64;
    }
}
