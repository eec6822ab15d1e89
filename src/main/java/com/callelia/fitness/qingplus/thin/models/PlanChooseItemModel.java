/*
 * Shows one plan-set card in an Epoxy-driven list. It fills the name, description, join count,
 * duration and cover image from a PlanSetDto. It draws the checkbox as selected when the item's id
 * equals the static PlanChooseActivity.checkedId, which holds the single current selection. A
 * click writes this item's id into that shared field and asks the AdapterNotifyListener to
 * refresh, so the cards rebind against the new selection.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.PlanChooseActivity;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanSetDto;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;

public class PlanChooseItemModel extends EpoxyModelWithHolder<PlanChooseItemModel.ViewHolder> implements View.OnClickListener {

    @EpoxyAttribute
    PlanSetDto item;
    /**
     * With hash = false, only whether the listener is null takes part in equals and hashCode, so
     * passing a new listener instance is not seen as a model change.
     */
    @EpoxyAttribute(hash = false)
    AdapterNotifyListener listener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_choose;
    }

    @Override
    public void bind(ViewHolder holder) {

        if (item != null){
            // getId() must not be null because equals is called on it; while checkedId is null,
            // every card shows the unselected background.
            if (!item.getId().equals(PlanChooseActivity.checkedId)){
                holder.checkboxPlan.setBackgroundResource(R.mipmap.plan_btn_unsl);
            }else {
                holder.checkboxPlan.setBackgroundResource(R.mipmap.plan_btn_sl);
            }

            holder.textPlanName.setText(item.getName());
            holder.textPlanRemark.setText(item.getDesc());

            holder.textPlanCount.setText(item.getJoinNum());
            holder.textPlanDuration.setText(item.getDuration());
            GlideUtil.loadCommonImage(holder.getContext(), item.getPic(), R.mipmap.banner_ic_empty, holder.imgPlanBg);

            // Routes clicks on the whole row to onClick below, so the card itself acts as the
            // checkbox.
            Utils.setRxViewClicks(this, holder.itemView);
        }

    }

    @Override
    public void onClick(View v) {
        if (item != null ){
            // Clicking the already-selected card neither rewrites the id nor triggers a refresh.
            if (!item.getId().equals(PlanChooseActivity.checkedId)) {
                PlanChooseActivity.checkedId = item.getId();
                if (listener != null) {
                    listener.notifyModelsChanged(0, this);
                }
            }
        }
    }

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.text_plan_name)
        TextView textPlanName;
        @BindView(R.id.text_plan_remark)
        TextView textPlanRemark;
        @BindView(R.id.checkbox_plan)
        View checkboxPlan;
        @BindView(R.id.img_plan_bg)
        ImageView imgPlanBg;
        @BindView(R.id.text_plan_count)
        TextView textPlanCount;
        @BindView(R.id.text_plan_duration)
        TextView textPlanDuration;
    }
}
