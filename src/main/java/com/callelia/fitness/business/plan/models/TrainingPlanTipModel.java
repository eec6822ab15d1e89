/*
 * Shows the tip text of a plan day and keeps it current while the row is on screen. bind registers
 * the holder on the default RxBus and draws the model's dto. unbind removes the holder from the
 * bus before the holder can be reused, and refresh redraws the row from the dto carried by the
 * event.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;
import com.callelia.fitness.util.StringUtils;

/**
 * The tip of the selected plan day. A changed tip arrives as an RxBus event with the new dto and
 * rebinds the holder while it is bound; an empty tip hides the row's text.
 */
public class TrainingPlanTipModel extends EpoxyModelWithHolder<TrainingPlanTipModel.ViewHolder> {

    /**
     * Tag that a poster sends together with a TrainingPlanDetailDto to reach refresh on registered
     * holders.
     */
    public static final String RXBUS_EVENT_REFRESH_DAY_TIP = "RXBUS_EVENT_REFRESH_DAY_TIP";

    TrainingPlanDetailDto dto;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        RxBus.getDefault().register(holder);
        holder.bindData(dto);
    }

    @Override
    public void unbind(ViewHolder holder) {
        // Unregistering before super.unbind balances each register call made in bind with one
        // unregister.
        RxBus.getDefault().unregister(holder);
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_training_plan_tip;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_tip)
        TextView textTip;

        private void bindData(TrainingPlanDetailDto dto) {
            // A null dto is treated like an empty tip, so the view is hidden and its text cleared.
            String tips = dto == null ? null : dto.getTips();
            textTip.setVisibility(StringUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
            textTip.setText(tips);
        }

        @RxBusReact(clazz = TrainingPlanDetailDto.class, tag = RXBUS_EVENT_REFRESH_DAY_TIP)
        public void refresh(TrainingPlanDetailDto detailDto, String s) {
            bindData(detailDto);
        }
    }
}
